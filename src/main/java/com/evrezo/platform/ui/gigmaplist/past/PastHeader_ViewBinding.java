/*
 * Finds the R.id.header_text view in the inflated layout and stores it in PastHeader's headerText
 * field, clearing the field again on unbind.
 */
package com.evrezo.platform.ui.gigmaplist.past;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class PastHeader_ViewBinding implements Unbinder {
  private PastHeader target;

  public PastHeader_ViewBinding(PastHeader target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    PastHeader target = this.target;
    // Target is cleared on the first unbind, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
  }
}
