/*
 * Holds typed references to the views of the forgot-password layout and to the
 * ForgotPasswordViewModel they are bound to. The views include two RelativeLayout containers,
 * mainForm and resetForm, along with their titles, input fields, input layouts and buttons. Static
 * factories either inflate R.layout.activity_forgot_password_v2 or find the binding for a view
 * already inflated from it. Overloads without a component pass DataBindingUtil's default component
 * to the deprecated ones, which do the work and cast the result. Setting the model is left to a
 * subclass, while getViewmodel only returns mViewmodel.
 */
package com.evrezo.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;
import com.evrezo.platform.module.forgotpwd.ForgotPasswordViewModel;
import com.evrezo.platform.ui.views.buttons.TextButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityForgotPasswordV2Binding extends ViewDataBinding {
    @NonNull
    public final TextButton cancelButton;
    @NonNull
    public final TextInputLayout confirmEmailLayout;
    @NonNull
    public final TextInputEditText emailField;
    @NonNull
    public final RelativeLayout mainForm;
    @NonNull
    public final TextInputEditText password;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextInputEditText passwordVerify;
    @NonNull
    public final TextInputLayout passwordVerifyLayout;
    @NonNull
    public final RelativeLayout resetForm;
    @NonNull
    public final Button sendEmailButton;
    @NonNull
    public final Button setNewPwdButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleReset;
    /**
     * May be null; it is set through the subclass's setViewmodel and read back by getViewmodel.
     */
    @Bindable
    protected ForgotPasswordViewModel mViewmodel;

    /**
     * _localFieldCount tells the base class how many observable model fields it must track. The
     * thirteen views are stored in the order given, so a caller must pass them in exactly this
     * parameter order.
     */
    protected ActivityForgotPasswordV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                               TextButton cancelButton, TextInputLayout confirmEmailLayout,
                                               TextInputEditText emailField, RelativeLayout mainForm,
                                               TextInputEditText password, TextInputLayout passwordLayout,
                                               TextInputEditText passwordVerify, TextInputLayout passwordVerifyLayout,
                                               RelativeLayout resetForm, Button sendEmailButton,
                                               Button setNewPwdButton, TextView title, TextView titleReset) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmEmailLayout = confirmEmailLayout;
        this.emailField = emailField;
        this.mainForm = mainForm;
        this.password = password;
        this.passwordLayout = passwordLayout;
        this.passwordVerify = passwordVerify;
        this.passwordVerifyLayout = passwordVerifyLayout;
        this.resetForm = resetForm;
        this.sendEmailButton = sendEmailButton;
        this.setNewPwdButton = setNewPwdButton;
        this.title = title;
        this.titleReset = titleReset;
    }

    /**
     * Implementations must store the model and schedule a rebind so the views reflect it.
     */
    public abstract void setViewmodel(@Nullable ForgotPasswordViewModel viewmodel);

    @Nullable
    public ForgotPasswordViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityForgotPasswordV2Binding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForgotPasswordV2Binding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable Object bindingComponent) {
        // The cast relies on this layout's binding being this class or a subclass of it.
        return (ActivityForgotPasswordV2Binding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_forgot_password_v2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgotPasswordV2Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForgotPasswordV2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the caller must add the returned root
        // to a view group itself.
        return (ActivityForgotPasswordV2Binding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_forgot_password_v2, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityForgotPasswordV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForgotPasswordV2Binding bind(@NonNull View view,
                                                        @Nullable Object bindingComponent) {
        // Returns the binding for a view inflated from the same layout, creating it if needed; the
        // cast assumes that layout maps to this class.
        return (ActivityForgotPasswordV2Binding) bind(bindingComponent, view, R.layout.activity_forgot_password_v2);
    }
}
