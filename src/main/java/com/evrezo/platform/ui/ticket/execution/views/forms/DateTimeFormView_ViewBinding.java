/*
 * Connects DateTimeFormView's seven @BindView fields to views found by id in the given source
 * view: the answer text, the wheel container, the four wheels and the set button. Each lookup goes
 * through ButterKnife's Utils.findRequiredViewAsType, which throws when a view is missing or has
 * another type. unbind clears the stored target first and then nulls every field, so a second call
 * finds no target and throws IllegalStateException.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.evrezo.platform.R;

public class DateTimeFormView_ViewBinding implements Unbinder {
  private DateTimeFormView target;

  /**
   * Searches the target view itself for the bound views.
   */
  public DateTimeFormView_ViewBinding(DateTimeFormView target) {
    this(target, target);
  }

  public DateTimeFormView_ViewBinding(DateTimeFormView target, View source) {
    this.target = target;

    target.dateSet = Utils.findRequiredViewAsType(source, R.id.date_set, "field 'dateSet'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", LinearLayout.class);
    target.dayPicker = Utils.findRequiredViewAsType(source, R.id.day_picker, "field 'dayPicker'", WheelPicker.class);
    target.hourPicker = Utils.findRequiredViewAsType(source, R.id.hour_picker, "field 'hourPicker'", WheelPicker.class);
    target.minutePicker = Utils.findRequiredViewAsType(source, R.id.minute_picker, "field 'minutePicker'", WheelPicker.class);
    target.ampmPicker = Utils.findRequiredViewAsType(source, R.id.am_pm, "field 'ampmPicker'", WheelPicker.class);
    target.setButton = Utils.findRequiredViewAsType(source, R.id.set_button, "field 'setButton'", Button.class);
  }

  @Override public void unbind() {
    DateTimeFormView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.dateSet = null;
    target.datePicker = null;
    target.dayPicker = null;
    target.hourPicker = null;
    target.minutePicker = null;
    target.ampmPicker = null;
    target.setButton = null;
  }
}
