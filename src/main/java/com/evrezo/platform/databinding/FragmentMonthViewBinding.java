/*
 * Declares the typed views and the bindable CalendarViewModel slot for the fragment_month_view
 * layout, plus static factories that inflate or bind it. Each factory reaches
 * ViewDataBinding.inflateInternal or bind with that layout id, and the cast takes the result as
 * this type. Overloads without a component pass DataBindingUtil.getDefaultComponent(), while the
 * deprecated ones take the component explicitly.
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
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import com.evrezo.platform.R;
import com.evrezo.platform.module.calendar.CalendarViewModel;
import com.evrezo.platform.ui.views.toolbars.ToolBarCalendar;

public abstract class FragmentMonthViewBinding extends ViewDataBinding {

  @NonNull
  public final PagerTitleStrip titlestrip;
  @NonNull
  public final ToolBarCalendar toolbar;
  @NonNull
  public final ViewPager viewpager;

  /**
   * Holds the bound view model; it is null until setViewmodel is called, and getViewmodel returns
   * it.
   */
  @Bindable
  protected CalendarViewModel mViewmodel;

  /**
   * The views arrive already resolved from the inflated layout; _localFieldCount passes unchanged
   * to ViewDataBinding as the number of observables tracked.
   */
  protected FragmentMonthViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagerTitleStrip titlestrip, ToolBarCalendar toolbar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlestrip = titlestrip;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  public abstract void setViewmodel(@Nullable CalendarViewModel viewmodel);

  @Nullable
  public CalendarViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMonthViewBinding>inflateInternal(inflater, R.layout.fragment_month_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMonthViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<FragmentMonthViewBinding>inflateInternal(inflater, R.layout.fragment_month_view, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMonthViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated view, which is expected to be the root of a fragment_month_view
    // layout.
    return (FragmentMonthViewBinding)bind(bindingComponent, view, R.layout.fragment_month_view);
  }
}
