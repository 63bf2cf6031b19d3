/*
 * Gives typed access to the item_notification layout through four public views: divider,
 * eventIcon, item and newNotification, plus a bindable NotificationItemViewModel. The inflate
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal with this layout id. bind wraps a view
 * that is already inflated. setViewmodel is abstract, so the subclass decides how a new model
 * marks views for rebinding.
 */
package com.evrezo.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;
import com.evrezo.platform.module.notification.NotificationItemViewModel;

public abstract class ItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final TextView item;

  @NonNull
  public final TextView newNotification;

  /**
   * Holds the model last passed to setViewmodel and stays null until the first call; the getter
   * only returns it.
   */
  @Bindable
  protected NotificationItemViewModel mViewmodel;

  /**
   * Assigns the four views in the order they are passed; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView eventIcon, TextView item, TextView newNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.eventIcon = eventIcon;
    this.item = item;
    this.newNotification = newNotification;
  }

  /**
   * Implementations must store the model in mViewmodel so that getViewmodel returns it.
   */
  public abstract void setViewmodel(@Nullable NotificationItemViewModel viewmodel);

  @Nullable
  public NotificationItemViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so the call behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view; attachToRoot true needs a
    // non-null root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the returned view is detached and gets no parent
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification, null, false, component);
  }

  public static ItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_notification.
    return (ItemNotificationBinding)bind(component, view, R.layout.item_notification);
  }
}
