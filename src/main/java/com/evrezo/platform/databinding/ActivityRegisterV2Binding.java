/*
 * Holds the registration layout's views as final fields supplied by a subclass constructor, along
 * with a bindable RegisterViewModel that the subclass sets through setViewmodel. Callers get an
 * instance either from the static inflate methods, which inflate R.layout.activity_register_v2, or
 * from the bind methods, which wrap a view already inflated from that layout. Every factory casts
 * the library's result to this type.
 */
package com.evrezo.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;
import com.evrezo.platform.module.register.RegisterViewModel;
import com.evrezo.platform.ui.views.buttons.TextButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Declared abstract because setViewmodel and the logic that pushes values into views are left to a
 * subclass; this class only carries the view references and the view model field.
 */
public abstract class ActivityRegisterV2Binding extends ViewDataBinding {

    @NonNull
    public final TextButton cancelButton;
    @NonNull
    public final TextInputEditText confirmEmail;
    @NonNull
    public final TextInputLayout confirmEmailLayout;
    @NonNull
    public final ScrollView confirmForm;
    @NonNull
    public final RelativeLayout contentLink;
    @NonNull
    public final TextView email;
    @NonNull
    public final ScrollView finalizeForm;
    @NonNull
    public final Button finalizeSignupButton;
    @NonNull
    public final TextInputEditText firstname;
    @NonNull
    public final TextInputLayout firstnameLayout;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final TextInputEditText lastname;
    @NonNull
    public final TextInputLayout lastnameLayout;
    @NonNull
    public final TextView linkSent;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final TextInputEditText password;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextInputEditText passwordVerify;
    @NonNull
    public final TextInputLayout passwordVerifyLayout;
    @NonNull
    public final Button requestLink;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView youAreVerified;
    @Bindable
    protected RegisterViewModel mViewmodel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes the subclass's observable
     * registration slots; the views are stored in the order given.
     */
    protected ActivityRegisterV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextButton cancelButton
        , TextInputEditText confirmEmail
        , TextInputLayout confirmEmailLayout
        , ScrollView confirmForm
        , RelativeLayout contentLink
        , TextView email
        , ScrollView finalizeForm
        , Button finalizeSignupButton
        , TextInputEditText firstname
        , TextInputLayout firstnameLayout
        , RelativeLayout header
        , TextInputEditText lastname
        , TextInputLayout lastnameLayout
        , TextView linkSent
        , RelativeLayout mainLayout
        , TextInputEditText password
        , TextInputLayout passwordLayout
        , TextInputEditText passwordVerify
        , TextInputLayout passwordVerifyLayout
        , Button requestLink
        , TextView title
        , TextView youAreVerified
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmEmail = confirmEmail;
        this.confirmEmailLayout = confirmEmailLayout;
        this.confirmForm = confirmForm;
        this.contentLink = contentLink;
        this.email = email;
        this.finalizeForm = finalizeForm;
        this.finalizeSignupButton = finalizeSignupButton;
        this.firstname = firstname;
        this.firstnameLayout = firstnameLayout;
        this.header = header;
        this.lastname = lastname;
        this.lastnameLayout = lastnameLayout;
        this.linkSent = linkSent;
        this.mainLayout = mainLayout;
        this.password = password;
        this.passwordLayout = passwordLayout;
        this.passwordVerify = passwordVerify;
        this.passwordVerifyLayout = passwordVerifyLayout;
        this.requestLink = requestLink;
        this.title = title;
        this.youAreVerified = youAreVerified;
    }

    public abstract void setViewmodel(@Nullable RegisterViewModel viewmodel);

    /**
     * Returns null until setViewmodel has been called with a value.
     */
    public RegisterViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityRegisterV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component obtained from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout resource and casts the result to this type.
        return (ActivityRegisterV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_v2, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRegisterV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated root is not attached to anything.
        return (ActivityRegisterV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_v2, null, false, component);
    }
    public static ActivityRegisterV2Binding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one, again
        // using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterV2Binding bind(@NonNull View view, @Nullable Object component) {
        // Asks ViewDataBinding for the binding of the given view under this layout id and casts it
        // to this type.
        return (ActivityRegisterV2Binding)bind(component, view, R.layout.activity_register_v2);
    }
}
