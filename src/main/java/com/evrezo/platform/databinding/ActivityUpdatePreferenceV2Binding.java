/*
 * Holds typed references to the views of the update-preference layout, among them a calendar sync
 * switch, a calendar spinner, two hour input fields and an update button, together with the
 * UpdatePreferencesViewModel bound to them. Instances come from the static factories. The inflate
 * overloads either take a component or fill in DataBindingUtil's default one, then call
 * ViewDataBinding.inflateInternal with the activity_update_preference_v2 layout id. The bind
 * methods attach to a view already built from that layout. A subclass supplies setViewmodel and
 * keeps the model in mViewmodel, which getViewmodel reads back.
 */
package com.evrezo.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;
import com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityUpdatePreferenceV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonHolder;

  @NonNull
  public final Spinner calendarList;

  @NonNull
  public final RelativeLayout calendarListBlock;

  @NonNull
  public final RelativeLayout calendarSwitchBlock;

  @NonNull
  public final TextInputEditText desiredHours;

  @NonNull
  public final TextInputEditText maxHours;

  @NonNull
  public final TextView selectCalendar;

  @NonNull
  public final Switch toggleCalSync;

  @NonNull
  public final TextView updateButton;

  /**
   * Stays null until a subclass's setViewmodel stores a model, so callers of getViewmodel must
   * handle null.
   */
  @Bindable
  protected UpdatePreferencesViewModel mViewmodel;

  /**
   * Each view argument is stored once into a final field in this parameter order, so reordering
   * the parameters means matching the subclass's super call.
   */
  protected ActivityUpdatePreferenceV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonHolder, Spinner calendarList,
      RelativeLayout calendarListBlock, RelativeLayout calendarSwitchBlock,
      TextInputEditText desiredHours, TextInputEditText maxHours, TextView selectCalendar,
      Switch toggleCalSync, TextView updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonHolder = buttonHolder;
    this.calendarList = calendarList;
    this.calendarListBlock = calendarListBlock;
    this.calendarSwitchBlock = calendarSwitchBlock;
    this.desiredHours = desiredHours;
    this.maxHours = maxHours;
    this.selectCalendar = selectCalendar;
    this.toggleCalSync = toggleCalSync;
    this.updateButton = updateButton;
  }

  public abstract void setViewmodel(@Nullable UpdatePreferencesViewModel viewmodel);

  @Nullable
  public UpdatePreferencesViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityUpdatePreferenceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePreferenceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityUpdatePreferenceV2Binding>inflateInternal(inflater, R.layout.activity_update_preference_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdatePreferenceV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePreferenceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return a hierarchy that is not attached anywhere.
    return ViewDataBinding.<ActivityUpdatePreferenceV2Binding>inflateInternal(inflater, R.layout.activity_update_preference_v2, null, false, component);
  }

  @NonNull
  public static ActivityUpdatePreferenceV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePreferenceV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was built from activity_update_preference_v2.
    return (ActivityUpdatePreferenceV2Binding)bind(component, view, R.layout.activity_update_preference_v2);
  }
}
