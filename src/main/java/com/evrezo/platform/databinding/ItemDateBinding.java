/*
 * Abstract binding for the item_date layout, holding one DayViewModel that a subclass sets through
 * setViewmodel. Every static inflate and bind overload targets item_date. The shorter forms
 * delegate to the longer ones with DataBindingUtil's default binding component.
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

public abstract class ItemDateBinding extends ViewDataBinding {
    /**
     * The field is protected so the subclass setter writes it; getViewmodel returns it unchanged,
     * which is null before any set.
     */
    @Bindable
    protected com.evrezo.platform.module.calendar.DayViewModel mViewmodel;
    /**
     * _localFieldCount sets how many observable slots the subclass may register.
     */
    protected ItemDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewmodel(@Nullable com.evrezo.platform.module.calendar.DayViewModel Viewmodel);
    @Nullable
    public com.evrezo.platform.module.calendar.DayViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; the binding is returned
        // either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemDateBinding)inflateInternal(inflater, R.layout.item_date, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the view is returned detached, and the caller
        // must attach it.
        return (ItemDateBinding)inflateInternal(inflater, R.layout.item_date, null, false, bindingComponent);
    }
    @NonNull
    public static ItemDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; the view must be the root of an item_date layout.
        return (ItemDateBinding)bind(bindingComponent, view, R.layout.item_date);
    }
}
