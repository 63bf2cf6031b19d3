/*
 * Connects the TicketMapDetails map frame, address block and text fields to their views by id,
 * requiring each to exist with the declared type. unbind nulls them once and throws
 * IllegalStateException if called again.
 */
package com.evrezo.platform.ui.ticket.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class TicketMapDetails_ViewBinding implements Unbinder {
  private TicketMapDetails target;

  public TicketMapDetails_ViewBinding(TicketMapDetails target) {
    this(target, target);
  }

  public TicketMapDetails_ViewBinding(TicketMapDetails target, View source) {
    this.target = target;

    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", FrameLayout.class);
    target.addressBlock = Utils.findRequiredViewAsType(source, R.id.address_block, "field 'addressBlock'", LinearLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketMapDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which makes a repeated call fail at the check
    // above.
    this.target = null;

    target.map = null;
    target.addressBlock = null;
    target.location = null;
    target.address = null;
    target.address2 = null;
  }
}
