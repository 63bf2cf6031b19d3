/*
 * Binds MultiChoiceFormView's options RadioGroup by id, and clears it on unbind; the one-argument
 * constructor searches the target view itself.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class MultiChoiceFormView_ViewBinding implements Unbinder {
  private MultiChoiceFormView target;

  public MultiChoiceFormView_ViewBinding(MultiChoiceFormView target) {
    this(target, target);
  }

  public MultiChoiceFormView_ViewBinding(MultiChoiceFormView target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a RadioGroup.
    target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MultiChoiceFormView target = this.target;
    // Unbinding a second time throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.options = null;
  }
}
