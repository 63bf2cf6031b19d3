/*
 * Abstract binding for the image_item layout. It holds an ImageViewModel and an item-click
 * listener, which subclasses must accept through setViewmodel and setListener. Every static
 * inflate and bind overload targets image_item. The shorter forms pass DataBindingUtil's default
 * binding component on to the longer ones.
 */
package com.evrezo.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;

public abstract class ImageItemBinding extends ViewDataBinding {
    /**
     * These fields are protected so the subclass setters write them directly; the getters here
     * only read them, and they return null before anything is set.
     */
    @Bindable
    protected com.evrezo.platform.module.camera.ImageViewModel mViewmodel;
    @Bindable
    protected com.evrezo.platform.utils.ViewUtil.OnItemClickListener mListener;
    /**
     * _localFieldCount sets how many observable slots the subclass may register.
     */
    protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewmodel(@Nullable com.evrezo.platform.module.camera.ImageViewModel Viewmodel);
    @Nullable
    public com.evrezo.platform.module.camera.ImageViewModel getViewmodel() {
        return mViewmodel;
    }
    public abstract void setListener(@Nullable com.evrezo.platform.utils.ViewUtil.OnItemClickListener Listener);
    @Nullable
    public com.evrezo.platform.utils.ViewUtil.OnItemClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; the binding is returned
        // either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ImageItemBinding)inflateInternal(inflater, R.layout.image_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the view comes back detached, so the caller
        // must add it to a parent.
        return (ImageItemBinding)inflateInternal(inflater, R.layout.image_item, null, false, bindingComponent);
    }
    @NonNull
    public static ImageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImageItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to a view that is already inflated; the view must come from
        // image_item.
        return (ImageItemBinding)bind(bindingComponent, view, R.layout.image_item);
    }
}
