/*
 * Gives typed access to the item_day_partial_block_time layout: the unblockTime image view and a
 * bindable PartialBlockItemViewModel. The inflate overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal with this layout id. bind wraps a view that is already inflated.
 * setViewmodel is abstract, so the subclass decides how a new model marks views for rebinding.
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

public abstract class ItemDayPartialBlockTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView unblockTime;

  /**
   * Holds the model last given to setViewmodel and stays null until then; the getter returns it
   * without starting any binding pass.
   */
  @Bindable
  protected PartialBlockItemViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, and it is passed
   * unchanged to ViewDataBinding.
   */
  protected ItemDayPartialBlockTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemDayPartialBlockTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers who never set one get the same result as
    // passing it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemDayPartialBlockTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view; attachToRoot true needs a
    // non-null root to attach to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_day_partial_block_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDayPartialBlockTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemDayPartialBlockTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater cannot apply parent layout params to the inflated root, so
    // the caller must size the view when adding it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_day_partial_block_time, null, false, component);
  }

  public static ItemDayPartialBlockTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemDayPartialBlockTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_day_partial_block_time.
    return (ItemDayPartialBlockTimeBinding)bind(component, view, R.layout.item_day_partial_block_time);
  }
}
