/*
 * Looks up the activity's web view and toolbar in a view tree, assigns them to its fields, and
 * clears them again on unbind.
 */
package com.evrezo.platform.ui.Activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;

public class ProductHistoryActivity_ViewBinding implements Unbinder {
  private ProductHistoryActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  public ProductHistoryActivity_ViewBinding(ProductHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductHistoryActivity_ViewBinding(ProductHistoryActivity target, View source) {
    this.target = target;

    // This throws if the id is missing or the view has another type; the quoted text names the
    // field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarBackOnly.class);
  }

  @Override
  public void unbind() {
    ProductHistoryActivity target = this.target;
    // A second unbind call fails here because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
  }
}
