/*
 * Declares the view fields and the TicketItemViewModel slot for the item_day_gigs layout. Its
 * static factories either inflate that layout or bind an existing view, and return the binding
 * typed as this class. A subclass must supply setViewmodel and hands the views to the protected
 * constructor, which stores them in the public fields.
 */
package com.evrezo.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;
import com.evrezo.platform.module.calendar.menu.TicketItemViewModel;

public abstract class ItemDayGigsBinding extends ViewDataBinding {
  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView group;

  @NonNull
  public final TextView groupExtra;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final RelativeLayout left;

  @NonNull
  public final RelativeLayout locationHeader;

  @NonNull
  public final TextView locationHeaderText;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout right;

  @NonNull
  public final RelativeLayout scheduleApprovalBlock;

  @NonNull
  public final TextView scheduleDate;

  @NonNull
  public final CheckBox select;

  @NonNull
  public final RelativeLayout ticketHolder;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeEstimate;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleSideBlock;

  /**
   * Written by a subclass's setViewmodel and returned by getViewmodel; it is null until a view
   * model is set.
   */
  @Bindable
  protected TicketItemViewModel mViewmodel;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable fields this
   * layout watches. The view arguments are stored exactly as given.
   */
  protected ItemDayGigsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView distance, TextView group, TextView groupExtra, ImageView labelIcon,
      RelativeLayout left, RelativeLayout locationHeader, TextView locationHeaderText,
      TextView price, RelativeLayout right, RelativeLayout scheduleApprovalBlock,
      TextView scheduleDate, CheckBox select, RelativeLayout ticketHolder, TextView time,
      TextView timeEstimate, TextView title, RelativeLayout titleSideBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distance = distance;
    this.group = group;
    this.groupExtra = groupExtra;
    this.labelIcon = labelIcon;
    this.left = left;
    this.locationHeader = locationHeader;
    this.locationHeaderText = locationHeaderText;
    this.price = price;
    this.right = right;
    this.scheduleApprovalBlock = scheduleApprovalBlock;
    this.scheduleDate = scheduleDate;
    this.select = select;
    this.ticketHolder = ticketHolder;
    this.time = time;
    this.timeEstimate = timeEstimate;
    this.title = title;
    this.titleSideBlock = titleSideBlock;
  }

  /**
   * Implementations store the view model in mViewmodel so that getViewmodel returns it.
   */
  public abstract void setViewmodel(@Nullable TicketItemViewModel viewmodel);

  @Nullable
  public TicketItemViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Without a component argument, the default DataBindingComponent from DataBindingUtil is used.
   */
  @NonNull
  public static ItemDayGigsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDayGigsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDayGigsBinding)ViewDataBinding.<ItemDayGigsBinding>inflateInternal(inflater, R.layout.item_day_gigs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDayGigsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This form inflates with no parent and attachToRoot false, so the caller must add the returned
   * root view itself.
   */
  @NonNull
  @Deprecated
  public static ItemDayGigsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDayGigsBinding)ViewDataBinding.<ItemDayGigsBinding>inflateInternal(inflater, R.layout.item_day_gigs, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_day_gigs instead of inflating a new one, using the
   * default component.
   */
  public static ItemDayGigsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDayGigsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDayGigsBinding)bind(component, view, R.layout.item_day_gigs);
  }
}
