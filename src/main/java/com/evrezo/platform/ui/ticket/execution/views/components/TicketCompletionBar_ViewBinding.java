/*
 * Binds and releases the completed and left frames of TicketCompletionBar. The constructor looks
 * each frame up by id in the source view and assigns it to the bar's field, and unbind clears both
 * fields.
 */
package com.evrezo.platform.ui.ticket.execution.views.components;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class TicketCompletionBar_ViewBinding implements Unbinder {
  private TicketCompletionBar target;

  public TicketCompletionBar_ViewBinding(TicketCompletionBar target) {
    this(target, target);
  }

  public TicketCompletionBar_ViewBinding(TicketCompletionBar target, View source) {
    this.target = target;

    target.completed = Utils.findRequiredViewAsType(source, R.id.completed, "field 'completed'", FrameLayout.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TicketCompletionBar target = this.target;
    // A second unbind throws, since target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completed = null;
    target.left = null;
  }
}
