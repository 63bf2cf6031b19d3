/*
 * Connects a ProductMetaDataActivity to two views in its layout. The constructor looks each view
 * up by id under a root view and stores it in the activity's field, and unbind sets both fields
 * back to null. The one-argument constructor uses the window's decor view as root, so the content
 * view must already be set.
 */
package com.evrezo.platform.ui.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.views.ExpandableHeightGridView;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;

public class ProductMetaDataActivity_ViewBinding implements Unbinder {
  private ProductMetaDataActivity target;

  public ProductMetaDataActivity_ViewBinding(ProductMetaDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductMetaDataActivity_ViewBinding(ProductMetaDataActivity target, View source) {
    this.target = target;

    target.attachmentGrid = Utils.findRequiredViewAsType(source, R.id.examples, "field 'attachmentGrid'", ExpandableHeightGridView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarBackOnly.class);
  }

  @Override
  public void unbind() {
    ProductMetaDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attachmentGrid = null;
    target.toolbar = null;
  }
}
