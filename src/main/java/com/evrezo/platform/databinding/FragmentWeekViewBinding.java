/*
 * Base binding for the week view layout. It holds the title strip, the calendar toolbar, the pager
 * and a bindable WeekViewModel. Its static methods inflate the fragment_week_view layout or attach
 * to a view already inflated from it, and return the binding. Overloads without a component use
 * DataBindingUtil's default component. A subclass provides setViewmodel and the work of pushing
 * model values into the views.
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
import com.evrezo.platform.module.calendar.menu.WeekViewModel;
import com.evrezo.platform.ui.views.toolbars.ToolBarCalendar;

public abstract class FragmentWeekViewBinding extends ViewDataBinding {
  @NonNull
  public final PagerTitleStrip titlestrip;

  @NonNull
  public final ToolBarCalendar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Holds the model last given to a subclass's setViewmodel; getViewmodel returns null until one
   * is set.
   */
  @Bindable
  protected WeekViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register.
   */
  protected FragmentWeekViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagerTitleStrip titlestrip, ToolBarCalendar toolbar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlestrip = titlestrip;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  public abstract void setViewmodel(@Nullable WeekViewModel viewmodel);

  @Nullable
  public WeekViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding made for it.
    return ViewDataBinding.<FragmentWeekViewBinding>inflateInternal(inflater, R.layout.fragment_week_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's layout parameters are not resolved against any container.
    return ViewDataBinding.<FragmentWeekViewBinding>inflateInternal(inflater, R.layout.fragment_week_view, null, false, component);
  }

  public static FragmentWeekViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeekViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets or creates the binding for a view already inflated from fragment_week_view and casts it
    // to this type.
    return (FragmentWeekViewBinding)bind(component, view, R.layout.fragment_week_view);
  }
}
