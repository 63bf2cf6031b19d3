/*
 * Binds TimeFormView's four view fields by looking up their ids under the source view and casting
 * each one. unbind nulls these fields once and refuses to run a second time.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class TimeFormView_ViewBinding implements Unbinder {
  private TimeFormView target;

  public TimeFormView_ViewBinding(TimeFormView target) {
    this(target, target);
  }

  public TimeFormView_ViewBinding(TimeFormView target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or has a different view type.
    target.timeSet = Utils.findRequiredViewAsType(source, R.id.time_set, "field 'timeSet'", TextView.class);
    target.pickerBlock = Utils.findRequiredViewAsType(source, R.id.picker_block, "field 'pickerBlock'", LinearLayout.class);
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'timePicker'", TimePicker.class);
    target.setButton = Utils.findRequiredViewAsType(source, R.id.set_button, "field 'setButton'", Button.class);
  }

  @Override
  public void unbind() {
    TimeFormView target = this.target;
    // A second call to unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSet = null;
    target.pickerBlock = null;
    target.timePicker = null;
    target.setButton = null;
  }
}
