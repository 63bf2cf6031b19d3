/*
 * Declares the unblockTime view and the PartialBlockItemViewModel slot for the
 * item_day_partial_block layout. Its factories inflate or bind that layout and return the binding
 * as this type, and a subclass supplies setViewmodel.
 */
package com.evrezo.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;
import com.evrezo.platform.module.calendar.menu.PartialBlockItemViewModel;

public abstract class ItemDayPartialBlockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView unblockTime;

  /**
   * Written by the subclass's setViewmodel and read back by getViewmodel.
   */
  @Bindable
  protected PartialBlockItemViewModel mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding as the count of watched observable fields;
   * ItemDayPartialBlockBindingImpl passes 1.
   */
  protected ItemDayPartialBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView unblockTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unblockTime = unblockTime;
  }

  public abstract void setViewmodel(@Nullable PartialBlockItemViewModel viewmodel);

  @Nullable
  public PartialBlockItemViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ItemDayPartialBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDayPartialBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDayPartialBlockBinding)ViewDataBinding.<ItemDayPartialBlockBinding>inflateInternal(inflater, R.layout.item_day_partial_block, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDayPartialBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view.
   */
  @NonNull
  @Deprecated
  public static ItemDayPartialBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDayPartialBlockBinding)ViewDataBinding.<ItemDayPartialBlockBinding>inflateInternal(inflater, R.layout.item_day_partial_block, null, false, component);
  }

  /**
   * Wraps an existing view from item_day_partial_block, using the default component.
   */
  public static ItemDayPartialBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDayPartialBlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDayPartialBlockBinding)bind(component, view, R.layout.item_day_partial_block);
  }
}
