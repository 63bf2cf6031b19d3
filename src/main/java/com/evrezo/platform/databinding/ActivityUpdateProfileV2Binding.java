/*
 * Exposes the views of the update-profile layout as public final fields, together with the
 * UpdateProfileViewModel bound to them. The views are text inputs for name, contact, address, bio,
 * occupation and payment details, spinners for demographic choices, a button holder and a progress
 * container. The static inflate and bind methods are the entry points: the short forms add
 * DataBindingUtil's default component and forward to the long forms. The long forms resolve the
 * binding through ViewDataBinding using the activity_update_profile_v2 layout id. setViewmodel is
 * abstract, so the concrete subclass decides how a new model reaches the views, and getViewmodel
 * only returns the stored field.
 */
package com.evrezo.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;
import com.evrezo.platform.module.profile.update.UpdateProfileViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityUpdateProfileV2Binding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final TextInputEditText bio;

  @NonNull
  public final LinearLayout buttonHolder;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final Spinner educationLevel;

  @NonNull
  public final Spinner employmentStatus;

  @NonNull
  public final TextInputEditText firstname;

  @NonNull
  public final Spinner gender;

  @NonNull
  public final Spinner householdIncome;

  @NonNull
  public final TextInputEditText lastname;

  @NonNull
  public final Spinner maritalStatus;

  @NonNull
  public final TextInputEditText occupation;

  @NonNull
  public final TextInputEditText paypal;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final TextInputEditText state;

  @NonNull
  public final TextInputEditText zip;

  /**
   * Protected so a subclass can assign it in setViewmodel; it is null before any model is set.
   */
  @Bindable
  protected UpdateProfileViewModel mViewmodel;

  /**
   * Takes seventeen view references in the order the subclass supplies them; each goes into a
   * final field and stays fixed for the binding's lifetime.
   */
  protected ActivityUpdateProfileV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText address, TextInputEditText bio,
      LinearLayout buttonHolder, TextInputEditText city, Spinner educationLevel,
      Spinner employmentStatus, TextInputEditText firstname, Spinner gender, Spinner householdIncome,
      TextInputEditText lastname, Spinner maritalStatus, TextInputEditText occupation,
      TextInputEditText paypal, TextInputEditText phone, LinearLayout progressBar,
      TextInputEditText state, TextInputEditText zip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.bio = bio;
    this.buttonHolder = buttonHolder;
    this.city = city;
    this.educationLevel = educationLevel;
    this.employmentStatus = employmentStatus;
    this.firstname = firstname;
    this.gender = gender;
    this.householdIncome = householdIncome;
    this.lastname = lastname;
    this.maritalStatus = maritalStatus;
    this.occupation = occupation;
    this.paypal = paypal;
    this.phone = phone;
    this.progressBar = progressBar;
    this.state = state;
    this.zip = zip;
  }

  public abstract void setViewmodel(@Nullable UpdateProfileViewModel viewmodel);

  @Nullable
  public UpdateProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityUpdateProfileV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateProfileV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateProfileV2Binding>inflateInternal(inflater, R.layout.activity_update_profile_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateProfileV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateProfileV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root gets no layout parameters from a container
    // and must be attached by the caller.
    return ViewDataBinding.<ActivityUpdateProfileV2Binding>inflateInternal(inflater, R.layout.activity_update_profile_v2, null, false, component);
  }

  @NonNull
  public static ActivityUpdateProfileV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateProfileV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding by layout id, so a view from a different layout does not yield this
    // type.
    return (ActivityUpdateProfileV2Binding)bind(component, view, R.layout.activity_update_profile_v2);
  }
}
