/*
 * Declares the abstract binding for the certifications layout. It holds the noCertification
 * TextView and the bindable view model, and its static inflate and bind factories create instances
 * through ViewDataBinding for R.layout.view_my_certifications. A subclass supplies setViewmodel;
 * getViewmodel only returns the stored field, so it stays null until a model is set.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;

public abstract class ViewMyCertificationsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView noCertification;
    @Bindable
    protected com.evrezo.platform.module.profile.certification.MyCertificationsViewModel mViewmodel;

    protected ViewMyCertificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView noCertification
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noCertification = noCertification;
    }
    public abstract void setViewmodel(@Nullable com.evrezo.platform.module.profile.certification.MyCertificationsViewModel viewmodel);
    @Nullable
    public com.evrezo.platform.module.profile.certification.MyCertificationsViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static ViewMyCertificationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyCertificationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if this layout's binding is of this type; when attachToRoot is true,
        // the inflated view is added to root.
        return (ViewMyCertificationsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_my_certifications, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMyCertificationsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyCertificationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and detached, so the caller must add the view to a hierarchy.
        return (ViewMyCertificationsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_my_certifications, null, false, component);
    }
    @NonNull
    public static ViewMyCertificationsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyCertificationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_my_certifications layout for the cast to succeed.
        return (ViewMyCertificationsBinding)bind(component, view, R.layout.view_my_certifications);
    }
}
