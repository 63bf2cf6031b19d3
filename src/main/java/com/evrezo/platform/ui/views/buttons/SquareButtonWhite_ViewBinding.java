/*
 * Assigns SquareButtonWhite's two label fields from children under the source view and nulls both
 * on unbind. Unbinding twice throws IllegalStateException.
 */
package com.evrezo.platform.ui.views.buttons;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class SquareButtonWhite_ViewBinding implements Unbinder {
  private SquareButtonWhite target;

  public SquareButtonWhite_ViewBinding(SquareButtonWhite target) {
    this(target, target);
  }

  public SquareButtonWhite_ViewBinding(SquareButtonWhite target, View source) {
    this.target = target;

    target.activeLabel = Utils.findRequiredViewAsType(source, R.id.active_label, "field 'activeLabel'", TextView.class);
    target.disabledLabel = Utils.findRequiredViewAsType(source, R.id.disabled_label, "field 'disabledLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    SquareButtonWhite target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activeLabel = null;
    target.disabledLabel = null;
  }
}
