/*
 * Gives typed access to the day-view fragment layout, along with the DayFragmentViewModel set on
 * it. The views are an add-block image, a tree image, a calendar toolbar and two frame containers,
 * one of them named for a map fragment. The static inflate and bind methods create or attach the
 * binding for the fragment_day_view layout id, and the short forms supply DataBindingUtil's
 * default component before delegating. The concrete subclass implements setViewmodel and stores
 * the model in mViewmodel for getViewmodel.
 */
package com.evrezo.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;
import com.evrezo.platform.module.calendar.menu.DayFragmentViewModel;
import com.evrezo.platform.ui.views.toolbars.ToolBarCalendar;

public abstract class FragmentDayViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addBlock;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout mapFragment;

  @NonNull
  public final ToolBarCalendar toolbar;

  @NonNull
  public final ImageView tree;

  /**
   * Null until a subclass's setViewmodel stores a model.
   */
  @Bindable
  protected DayFragmentViewModel mViewmodel;

  /**
   * Stores the five views passed in, and hands the base class the count of observed fields.
   */
  protected FragmentDayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addBlock, FrameLayout frameLayout, FrameLayout mapFragment,
      ToolBarCalendar toolbar, ImageView tree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBlock = addBlock;
    this.frameLayout = frameLayout;
    this.mapFragment = mapFragment;
    this.toolbar = toolbar;
    this.tree = tree;
  }

  public abstract void setViewmodel(@Nullable DayFragmentViewModel viewmodel);

  @Nullable
  public DayFragmentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDayViewBinding>inflateInternal(inflater, R.layout.fragment_day_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a hierarchy with no parent that is not attached anywhere.
    return ViewDataBinding.<FragmentDayViewBinding>inflateInternal(inflater, R.layout.fragment_day_view, null, false, component);
  }

  @NonNull
  public static FragmentDayViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_day_view, since the binding is looked up by that
    // layout id.
    return (FragmentDayViewBinding)bind(component, view, R.layout.fragment_day_view);
  }
}
