/*
 * Declares the typed view handles and view-model slot for the profile screen layout, plus the
 * static ways to obtain a binding for it. The constructor receives fourteen views already located
 * in the layout and stores them in public final fields, while a subclass supplies setViewmodel and
 * the binding logic. The inflate overloads inflate R.layout.fragment_profile_view, and bind
 * attaches to a view already inflated from it. The overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.evrezo.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evrezo.platform.R;
import com.evrezo.platform.module.profile.ProfileViewModel;
import com.evrezo.platform.ui.profile.userAvatar.EditMode;
import com.evrezo.platform.ui.views.toolbars.ToolBarSection;
import com.google.android.material.tabs.TabLayout;

import ru.noties.scrollable.ScrollableLayout;

public abstract class FragmentProfileViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RelativeLayout containerUserInfo;

  @NonNull
  public final EditMode editMode;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView initial;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView organization;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final TabLayout tabTitle;

  @NonNull
  public final ToolBarSection toolbar;

  @NonNull
  public final RelativeLayout userAvatar;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected ProfileViewModel mViewmodel;

  /**
   * Views are stored exactly as passed, and six of the arguments are TextViews, so swapping two of
   * them would compile and silently put a view under the wrong field; the local field count goes
   * straight to ViewDataBinding.
   */
  protected FragmentProfileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ImageView background, RelativeLayout containerUserInfo, EditMode editMode,
      TextView email, TextView initial, TextView name, TextView organization, TextView phone,
      ScrollableLayout scrollableLayout, TabLayout tabTitle, ToolBarSection toolbar,
      RelativeLayout userAvatar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.background = background;
    this.containerUserInfo = containerUserInfo;
    this.editMode = editMode;
    this.email = email;
    this.initial = initial;
    this.name = name;
    this.organization = organization;
    this.phone = phone;
    this.scrollableLayout = scrollableLayout;
    this.tabTitle = tabTitle;
    this.toolbar = toolbar;
    this.userAvatar = userAvatar;
    this.viewpager = viewpager;
  }

  /**
   * Abstract so the subclass can record the new model and schedule its own rebind; getViewmodel
   * only returns the stored field.
   */
  public abstract void setViewmodel(@Nullable ProfileViewModel viewmodel);

  @Nullable
  public ProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the profile layout and returns its binding typed to this class.
    return ViewDataBinding.<FragmentProfileViewBinding>inflateInternal(inflater, R.layout.fragment_profile_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view stays detached until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileViewBinding>inflateInternal(inflater, R.layout.fragment_profile_view, null, false, component);
  }

  @NonNull
  public static FragmentProfileViewBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from the profile layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding returned by ViewDataBinding.bind to this type.
    return (FragmentProfileViewBinding)bind(component, view, R.layout.fragment_profile_view);
  }
}
