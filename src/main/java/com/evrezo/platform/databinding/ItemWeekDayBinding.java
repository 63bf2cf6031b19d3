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
import com.evrezo.platform.module.calendar.DayViewModel;

/**
 * Binding for R.layout.item_week_day. It exposes the day label and the ticket info block.
 */
public abstract class ItemWeekDayBinding extends ViewDataBinding {
  @NonNull
  public final TextView day;

  @NonNull
  public final LinearLayout ticketInfo;

  @Bindable
  protected DayViewModel mViewmodel;

  protected ItemWeekDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView day, LinearLayout ticketInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day = day;
    this.ticketInfo = ticketInfo;
  }

  public abstract void setViewmodel(@Nullable DayViewModel viewmodel);

  @Nullable
  public DayViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ItemWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_week_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_week_day, null, false, component);
  }

  public static ItemWeekDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemWeekDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWeekDayBinding)bind(component, view, R.layout.item_week_day);
  }
}
