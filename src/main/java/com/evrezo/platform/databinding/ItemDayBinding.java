/*
 * Declares the binding type for the item_day layout. It exposes five view references and a
 * DayItemViewModel variable whose setter is left to a subclass. Its static inflate and bind
 * factories return the binding, using either the default component or a given one.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemDayBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView addToButtonText;
  @NonNull
  public final android.widget.LinearLayout emptyDay;
  @NonNull
  public final android.widget.LinearLayout nr;
  @NonNull
  public final android.widget.ImageView ticketsIcon;
  @NonNull
  public final android.widget.LinearLayout time;
  /**
   * Holds the current model; getViewmodel returns it, and a subclass assigns it in setViewmodel.
   */
  @Bindable
  protected com.evrezo.platform.module.calendar.menu.DayItemViewModel mViewmodel;

  protected ItemDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addToButtonText, android.widget.LinearLayout emptyDay,
      android.widget.LinearLayout nr, android.widget.ImageView ticketsIcon,
      android.widget.LinearLayout time) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToButtonText = addToButtonText;
    this.emptyDay = emptyDay;
    this.nr = nr;
    this.ticketsIcon = ticketsIcon;
    this.time = time;
  }
  public abstract void setViewmodel(@Nullable com.evrezo.platform.module.calendar.menu.DayItemViewModel Viewmodel);
  @Nullable
  public com.evrezo.platform.module.calendar.menu.DayItemViewModel getViewmodel() {
    return mViewmodel;
  }
  @NonNull
  public static ItemDayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component; root and attachToRoot follow LayoutInflater's
    // meaning.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemDayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemDayBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.evrezo.platform.R.layout.item_day, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemDayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemDayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates without a parent, so the new view is not attached and gets no layout params from a
    // parent.
    return (ItemDayBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.evrezo.platform.R.layout.item_day, null, false, bindingComponent);
  }
  @NonNull
  public static ItemDayBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemDayBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
    // Returns the binding for an already inflated view, matched against the item_day layout, and
    // casts it to this type.
    return (ItemDayBinding)bind(bindingComponent, view, com.evrezo.platform.R.layout.item_day);
  }
}
