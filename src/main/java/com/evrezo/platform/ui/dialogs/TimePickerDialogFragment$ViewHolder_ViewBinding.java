/*
 * Binds the ViewHolder of TimePickerDialogFragment to views found in a source layout: the hours
 * and minutes NumberPickers and the two buttons, button1 and button2. Each view is looked up by id
 * and type. unbind clears all four fields.
 */
package com.evrezo.platform.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class TimePickerDialogFragment$ViewHolder_ViewBinding implements Unbinder {
  private TimePickerDialogFragment.ViewHolder target;

  public TimePickerDialogFragment$ViewHolder_ViewBinding(TimePickerDialogFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.hours = Utils.findRequiredViewAsType(source, R.id.hours, "field 'hours'", NumberPicker.class);
    target.minutes = Utils.findRequiredViewAsType(source, R.id.minutes, "field 'minutes'", NumberPicker.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
  }

  @Override
  public void unbind() {
    TimePickerDialogFragment.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeated unbind fails loudly rather than clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hours = null;
    target.minutes = null;
    target.button2 = null;
    target.button1 = null;
  }
}
