/*
 * Connects the six child views of the calendar button to its fields by id and can release them
 * again. Each lookup fails with an exception naming the field when the view is missing or has
 * another type.
 */
package com.evrezo.platform.ui.gigmaplist.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class AddToCalendarButton_ViewBinding implements Unbinder {
  private AddToCalendarButton target;

  public AddToCalendarButton_ViewBinding(AddToCalendarButton target) {
    // With one argument, the button itself is the view that gets searched, which matches the
    // bind(this, this) call in init.
    this(target, target);
  }

  public AddToCalendarButton_ViewBinding(AddToCalendarButton target, View source) {
    this.target = target;

    target.addToButton = Utils.findRequiredViewAsType(source, R.id.add_to_button, "field 'addToButton'", RelativeLayout.class);
    target.addToButtonText = Utils.findRequiredViewAsType(source, R.id.add_to_button_text, "field 'addToButtonText'", TextView.class);
    target.ticketsIcon = Utils.findRequiredViewAsType(source, R.id.tickets_icon, "field 'ticketsIcon'", ImageView.class);
    target.ticketsCounter = Utils.findRequiredViewAsType(source, R.id.tickets_counter, "field 'ticketsCounter'", TextView.class);
    target.clock = Utils.findRequiredViewAsType(source, R.id.clock, "field 'clock'", ImageView.class);
    target.timerCounter = Utils.findRequiredViewAsType(source, R.id.timer_counter, "field 'timerCounter'", TextView.class);
  }

  @Override
  public void unbind() {
    AddToCalendarButton target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addToButton = null;
    target.addToButtonText = null;
    target.ticketsIcon = null;
    target.ticketsCounter = null;
    target.clock = null;
    target.timerCounter = null;
  }
}
