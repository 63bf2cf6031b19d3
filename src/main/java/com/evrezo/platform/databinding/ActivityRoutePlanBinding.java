/*
 * Holds typed references to the views of the route-plan layout and to the RouteViewModel they
 * show, and offers static factories that either inflate that layout or attach to a view already
 * built from it. The inflate and bind overloads without a component fill in DataBindingUtil's
 * default component and forward to the overloads that take one. Those pass the activity_route_plan
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. setViewmodel is left to a
 * subclass, which stores the model in mViewmodel for getViewmodel to return.
 */
package com.evrezo.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;
import com.evrezo.platform.module.gigroute.RouteViewModel;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;

public abstract class ActivityRoutePlanBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomPart;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView duration;

  @NonNull
  public final Button goRoute;

  @NonNull
  public final ImageView manIcon;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final LinearLayout timeDistance;

  @NonNull
  public final ToolBarBackOnly toolbar;

  @Bindable
  protected RouteViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * view arguments are stored unchanged in final fields, so every public view reference is fixed
   * for the life of the binding.
   */
  protected ActivityRoutePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomPart, ImageView clockIcon, TextView distance, TextView duration,
      Button goRoute, ImageView manIcon, FrameLayout map, LinearLayout timeDistance,
      ToolBarBackOnly toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPart = bottomPart;
    this.clockIcon = clockIcon;
    this.distance = distance;
    this.duration = duration;
    this.goRoute = goRoute;
    this.manIcon = manIcon;
    this.map = map;
    this.timeDistance = timeDistance;
    this.toolbar = toolbar;
  }

  public abstract void setViewmodel(@Nullable RouteViewModel viewmodel);

  @Nullable
  public RouteViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityRoutePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoutePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRoutePlanBinding>inflateInternal(inflater, R.layout.activity_route_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoutePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoutePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return a root with no parent, which the caller must
    // add to a hierarchy itself.
    return ViewDataBinding.<ActivityRoutePlanBinding>inflateInternal(inflater, R.layout.activity_route_plan, null, false, component);
  }

  @NonNull
  public static ActivityRoutePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoutePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the activity_route_plan layout id, so the view must come from that
    // layout for the cast to hold.
    return (ActivityRoutePlanBinding)bind(component, view, R.layout.activity_route_plan);
  }
}
