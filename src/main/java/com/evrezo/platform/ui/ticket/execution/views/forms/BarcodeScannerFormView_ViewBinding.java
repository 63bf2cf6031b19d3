/*
 * Binds and releases the scanner frame and retake button of BarcodeScannerFormView. The
 * constructor looks each view up by id in the source view, typed as FrameLayout and TextView, and
 * unbind sets both fields back to null.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class BarcodeScannerFormView_ViewBinding implements Unbinder {
  private BarcodeScannerFormView target;

  public BarcodeScannerFormView_ViewBinding(BarcodeScannerFormView target) {
    this(target, target);
  }

  public BarcodeScannerFormView_ViewBinding(BarcodeScannerFormView target, View source) {
    this.target = target;

    target.scannerFrame = Utils.findRequiredViewAsType(source, R.id.scanner_frame, "field 'scannerFrame'", FrameLayout.class);
    target.openScannerBtn = Utils.findRequiredViewAsType(source, R.id.retake_button, "field 'openScannerBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    BarcodeScannerFormView target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scannerFrame = null;
    target.openScannerBtn = null;
  }
}
