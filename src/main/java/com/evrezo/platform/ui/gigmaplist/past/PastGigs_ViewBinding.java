/*
 * Finds the R.id.toolbar view in the inflated layout and stores it in PastGigs' toolbar field,
 * clearing the field again on unbind.
 */
package com.evrezo.platform.ui.gigmaplist.past;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.views.toolbars.ToolBarSection;

public class PastGigs_ViewBinding implements Unbinder {
  private PastGigs target;

  public PastGigs_ViewBinding(PastGigs target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarSection.class);
  }

  @Override
  public void unbind() {
    PastGigs target = this.target;
    // Target is cleared on the first unbind, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
