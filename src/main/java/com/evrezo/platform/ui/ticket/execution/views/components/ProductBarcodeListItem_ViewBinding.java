/*
 * Assigns the eight view fields of a ProductBarcodeListItem to children found by id under a source
 * view, and nulls them again on unbind.
 */
package com.evrezo.platform.ui.ticket.execution.views.components;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class ProductBarcodeListItem_ViewBinding implements Unbinder {

  private ProductBarcodeListItem target;

  public ProductBarcodeListItem_ViewBinding(ProductBarcodeListItem target) {
    // Uses the item as both the binding target and the root searched for children.
    this(target, target);
  }

  public ProductBarcodeListItem_ViewBinding(ProductBarcodeListItem target, View source) {
    this.target = target;

    // A missing id or a child of the wrong class raises an exception whose message names the
    // field, such as field 'productImage'.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productHistory = Utils.findRequiredViewAsType(source, R.id.product_history_link, "field 'productHistory'", TextView.class);
    target.productInfo = Utils.findRequiredViewAsType(source, R.id.product_info_link, "field 'productInfo'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'title'", TextView.class);
    target.completion = Utils.findRequiredViewAsType(source, R.id.completion, "field 'completion'", TextView.class);
    target.separationLine = Utils.findRequiredViewAsType(source, R.id.separation_line, "field 'separationLine'", FrameLayout.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.clear_button, "field 'clearButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductBarcodeListItem target = this.target;
    // unbind works only once. It clears target before nulling the fields, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.productHistory = null;
    target.productInfo = null;
    target.selected = null;
    target.title = null;
    target.completion = null;
    target.separationLine = null;
    target.clearButton = null;
  }
}
