/*
 * Binds AvailableListHeader's spinner, title and icon from the inflated view, on top of the base
 * header bindings, and clears them again on unbind.
 */
package com.evrezo.platform.ui.gigmaplist.available;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.gigmaplist.base.ListHeaderWithSort_ViewBinding;

public class AvailableListHeader_ViewBinding extends ListHeaderWithSort_ViewBinding {
  private AvailableListHeader target;

  public AvailableListHeader_ViewBinding(AvailableListHeader target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent or has a different view type; the field name is used in that
    // message.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AvailableListHeader target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.title = null;
    target.icon = null;

    // Subclass fields are cleared before the base class clears its own.
    super.unbind();
  }
}
