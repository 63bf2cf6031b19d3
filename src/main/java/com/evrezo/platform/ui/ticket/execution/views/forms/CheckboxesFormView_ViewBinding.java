/*
 * Binds and releases the options container of CheckboxesFormView. The constructor looks it up by
 * id in the source view as a LinearLayout, and unbind sets the field back to null.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class CheckboxesFormView_ViewBinding implements Unbinder {
  private CheckboxesFormView target;

  public CheckboxesFormView_ViewBinding(CheckboxesFormView target) {
    this(target, target);
  }

  public CheckboxesFormView_ViewBinding(CheckboxesFormView target, View source) {
    this.target = target;

    target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckboxesFormView target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.options = null;
  }
}
