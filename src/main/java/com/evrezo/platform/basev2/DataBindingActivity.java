/*
 * Base Activity that inflates layoutRes through data binding in onCreate and hands the resulting
 * binding to the subclass's onBindContentView.
 */
package com.evrezo.platform.basev2;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindingActivity<B extends ViewDataBinding>
    extends Base2Activity {

  final int layoutRes;
  final String screenName;

  public DataBindingActivity(int layoutRes, String screenName) {
    this.layoutRes = layoutRes;
    this.screenName = screenName;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The superclass onCreate runs first, so the binding callback sees a fully created activity.
    onBindContentView(bindContentView());
  }

  B bindContentView() {
    return DataBindingUtil.setContentView(this, layoutRes);
  }

  protected abstract void onBindContentView(B binding);
}
