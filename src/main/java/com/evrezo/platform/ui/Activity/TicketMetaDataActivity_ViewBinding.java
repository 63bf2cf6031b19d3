/*
 * Looks up the toolbar in the activity's view tree and assigns it to the activity's toolbar field,
 * then clears that field again on unbind, following ButterKnife's Unbinder contract.
 */
package com.evrezo.platform.ui.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;

public class TicketMetaDataActivity_ViewBinding implements Unbinder {
  private TicketMetaDataActivity target;

  public TicketMetaDataActivity_ViewBinding(TicketMetaDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketMetaDataActivity_ViewBinding(TicketMetaDataActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarBackOnly.class);
  }

  @Override
  public void unbind() {
    TicketMetaDataActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
