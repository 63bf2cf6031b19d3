/*
 * Assigns SquareButtonBlue's label from the child with that id under the source view and clears it
 * on unbind. A second unbind throws because target is already null.
 */
package com.evrezo.platform.ui.views.buttons;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class SquareButtonBlue_ViewBinding implements Unbinder {
  private SquareButtonBlue target;

  public SquareButtonBlue_ViewBinding(SquareButtonBlue target) {
    this(target, target);
  }

  public SquareButtonBlue_ViewBinding(SquareButtonBlue target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    SquareButtonBlue target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
