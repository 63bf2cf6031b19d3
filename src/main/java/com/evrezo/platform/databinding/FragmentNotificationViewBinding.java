/*
 * Declares the typed views, a no-notifications TextView and a section toolbar, and the bindable
 * NotificationViewModel slot for the fragment_notification_view layout, plus static factories that
 * inflate or bind it. Each factory reaches ViewDataBinding.inflateInternal or bind with that
 * layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent(), while the
 * deprecated ones take the component explicitly.
 */
package com.evrezo.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;
import com.evrezo.platform.module.notification.NotificationViewModel;
import com.evrezo.platform.ui.views.toolbars.ToolBarSection;

public abstract class FragmentNotificationViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView noNotificationsText;
  @NonNull
  public final ToolBarSection toolbar;

  /**
   * Holds the bound view model; it is null until setViewmodel is called, and getViewmodel returns
   * it.
   */
  @Bindable
  protected NotificationViewModel mViewmodel;

  /**
   * The views arrive already resolved from the inflated layout; _localFieldCount passes unchanged
   * to ViewDataBinding.
   */
  protected FragmentNotificationViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noNotificationsText, ToolBarSection toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noNotificationsText = noNotificationsText;
    this.toolbar = toolbar;
  }

  public abstract void setViewmodel(@Nullable NotificationViewModel viewmodel);

  @Nullable
  public NotificationViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentNotificationViewBinding>inflateInternal(inflater, R.layout.fragment_notification_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller places the returned root view.
    return ViewDataBinding.<FragmentNotificationViewBinding>inflateInternal(inflater, R.layout.fragment_notification_view, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentNotificationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentNotificationViewBinding)bind(bindingComponent, view, R.layout.fragment_notification_view);
  }
}
