/*
 * Gives typed access to the item_my_certifications layout: the certToggle switch, the item text
 * view and a bindable MyCertificationItemViewModel. The inflate overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal with this layout id. bind wraps an existing view. setViewmodel
 * is abstract, so the subclass marks views dirty.
 */
package com.evrezo.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;
import com.evrezo.platform.module.profile.certification.MyCertificationItemViewModel;

public abstract class ItemMyCertificationsBinding extends ViewDataBinding {
  @NonNull
  public final Switch certToggle;

  @NonNull
  public final TextView item;

  /**
   * Holds the last model passed to setViewmodel, or null before any call; reading it starts no
   * binding pass.
   */
  @Bindable
  protected MyCertificationItemViewModel mViewmodel;

  /**
   * Stores both views before anything else can reach them; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ItemMyCertificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch certToggle, TextView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.certToggle = certToggle;
    this.item = item;
  }

  public abstract void setViewmodel(@Nullable MyCertificationItemViewModel viewmodel);

  @Nullable
  public MyCertificationItemViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ItemMyCertificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the call matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemMyCertificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true needs a non-null root; with false, root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_certifications, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyCertificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemMyCertificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root, so the caller must give the view layout params when adding it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_certifications, null, false, component);
  }

  public static ItemMyCertificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemMyCertificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_my_certifications.
    return (ItemMyCertificationsBinding)bind(component, view, R.layout.item_my_certifications);
  }
}
