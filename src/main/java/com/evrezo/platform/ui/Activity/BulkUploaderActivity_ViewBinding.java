/*
 * Binds the five views used by BulkUploaderActivity by id from a source view, or from the
 * activity's decor view by default. Each lookup must find a view of the expected type, and the
 * field name is passed for the error message if it does not. unbind nulls the fields and the
 * stored target.
 */
package com.evrezo.platform.ui.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;

public class BulkUploaderActivity_ViewBinding implements Unbinder {
  private BulkUploaderActivity target;

  public BulkUploaderActivity_ViewBinding(BulkUploaderActivity target) {
    // Defaults the lookup root to the window's decor view, so the layout must already be set when
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public BulkUploaderActivity_ViewBinding(BulkUploaderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarBackOnly.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    target.saving = Utils.findRequiredViewAsType(source, R.id.saving, "field 'saving'", RelativeLayout.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.no_work_txt, "field 'errorMsg'", TextView.class);
    target.uploaderButton = Utils.findRequiredViewAsType(source, R.id.upload_button, "field 'uploaderButton'", Button.class);
  }

  @Override
  public void unbind() {
    BulkUploaderActivity target = this.target;
    // A second unbind call throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.saving = null;
    target.errorMsg = null;
    target.uploaderButton = null;
  }
}
