/*
 * Connects DateFormView's three @BindView fields to the views in its layout, and clears them
 * again. The constructor looks up each view by id and type through ButterKnife's Utils, which
 * throws when a view is missing or has another type. unbind nulls the fields and forgets the
 * target, so a second call throws IllegalStateException.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class DateFormView_ViewBinding implements Unbinder {
  private DateFormView target;

  public DateFormView_ViewBinding(DateFormView target) {
    this(target, target);
  }

  public DateFormView_ViewBinding(DateFormView target, View source) {
    this.target = target;

    target.dateSet = Utils.findRequiredViewAsType(source, R.id.date_set, "field 'dateSet'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
    target.setButton = Utils.findRequiredViewAsType(source, R.id.set_button, "field 'setButton'", Button.class);
  }

  @Override public void unbind() {
    DateFormView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.dateSet = null;
    target.datePicker = null;
    target.setButton = null;
  }
}
