/*
 * Holds typed references to the views of the change-password layout and to the
 * ChangePasswordViewModel that drives them, and offers static factories that either inflate
 * R.layout.activity_change_password_v2 or find the binding for a view already inflated from it.
 * Each factory without a component argument passes DataBindingUtil's default component on to its
 * deprecated overload, which does the work and casts the result to this type. Setting the model is
 * left to a subclass through setViewmodel, while getViewmodel only returns mViewmodel.
 */
package com.evrezo.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;
import com.evrezo.platform.module.profile.password.ChangePasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityChangePasswordV2Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonHolder;
    @NonNull
    public final TextInputEditText confirmPassword;
    @NonNull
    public final TextInputEditText current;
    @NonNull
    public final TextInputEditText newPassword;
    @NonNull
    public final TextView updateButton;
    /**
     * May be null; the binding then skips every model read and leaves all view values at null or
     * false.
     */
    @Bindable
    protected ChangePasswordViewModel mViewmodel;

    /**
     * _localFieldCount tells the base class how many observable model fields it must be able to
     * track at once; the five view references are stored as given and never reassigned.
     */
    protected ActivityChangePasswordV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                              LinearLayout buttonHolder, TextInputEditText confirmPassword,
                                              TextInputEditText current, TextInputEditText newPassword, TextView updateButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonHolder = buttonHolder;
        this.confirmPassword = confirmPassword;
        this.current = current;
        this.newPassword = newPassword;
        this.updateButton = updateButton;
    }

    /**
     * Implementations must store the model and schedule a rebind so the views pick up its values.
     */
    public abstract void setViewmodel(@Nullable ChangePasswordViewModel viewmodel);

    @Nullable
    public ChangePasswordViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityChangePasswordV2Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePasswordV2Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object bindingComponent) {
        // The cast relies on the layout's binding being this class or a subclass of it.
        return (ActivityChangePasswordV2Binding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_change_password_v2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangePasswordV2Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePasswordV2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the inflated root is not added to any
        // view group and the caller must place it.
        return (ActivityChangePasswordV2Binding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_change_password_v2, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityChangePasswordV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePasswordV2Binding bind(@NonNull View view,
                                                       @Nullable Object bindingComponent) {
        // Finds or creates the binding for a view inflated from the same layout; the cast assumes
        // that layout maps to this binding class.
        return (ActivityChangePasswordV2Binding) bind(bindingComponent, view, R.layout.activity_change_password_v2);
    }
}
