/*
 * Binds ListHeaderWithSort's spinner, title and icon from a root view, where each id must be
 * present with the right class. unbind nulls all three fields and may be called only once.
 */
package com.evrezo.platform.ui.gigmaplist.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class ListHeaderWithSort_ViewBinding implements Unbinder {
  private ListHeaderWithSort target;

  public ListHeaderWithSort_ViewBinding(ListHeaderWithSort target, View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListHeaderWithSort target = this.target;
    // Nulling target first makes a repeated unbind throw rather than pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.title = null;
    target.icon = null;
  }
}
