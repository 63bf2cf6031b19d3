/*
 * Base Fragment that inflates layoutRes through data binding in onCreateView. It keeps the binding
 * in a private field, passes it to onBindContentView, and returns the binding's root view as the
 * fragment view.
 */
package com.evrezo.platform.basev2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindingFragment<B extends ViewDataBinding>
    extends Base2Fragment {

  private B binding;

  final int layoutRes;
  final String screenName;

  public DataBindingFragment(int layoutRes, String screenName) {
    this.layoutRes = layoutRes;
    this.screenName = screenName;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // attachToParent is false, so the root is not added to container here and the fragment manager
    // attaches the returned view itself. A new binding replaces the stored one on each call.
    this.binding = DataBindingUtil.inflate(inflater, layoutRes, container, false);
    onBindContentView(binding);
    return binding.getRoot();
  }


  protected abstract void onBindContentView(B binding);
}
