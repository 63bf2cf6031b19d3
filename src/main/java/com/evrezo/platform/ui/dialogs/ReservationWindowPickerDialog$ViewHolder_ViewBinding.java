/*
 * Binds the ViewHolder of ReservationWindowPickerDialog to views found in a source layout: the
 * NumberPicker with id options and the Button with id apply. unbind clears both fields again.
 */
package com.evrezo.platform.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class ReservationWindowPickerDialog$ViewHolder_ViewBinding implements Unbinder {
  private ReservationWindowPickerDialog.ViewHolder target;

  public ReservationWindowPickerDialog$ViewHolder_ViewBinding(
      ReservationWindowPickerDialog.ViewHolder target, View source) {
    this.target = target;

    target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", NumberPicker.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", Button.class);
  }

  @Override
  public void unbind() {
    ReservationWindowPickerDialog.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.options = null;
    target.apply = null;
  }
}
