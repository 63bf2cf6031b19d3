/*
 * ButterKnife binding that fills and clears ToolBarBase's loading overlay. The back-only and
 * calendar toolbar bindings extend it, calling its constructor and its unbind.
 */
package com.evrezo.platform.ui.views.toolbars;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class ToolBarBase_ViewBinding implements Unbinder {
    private ToolBarBase target;

    public ToolBarBase_ViewBinding(ToolBarBase target) {
        this(target, target);
    }

    public ToolBarBase_ViewBinding(ToolBarBase target, View source) {
        this.target = target;

        // Throws IllegalStateException if the layout lacks a loading_overlay of that type, so
        // every subclass layout bound through this class must contain one.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading_overlay, "field 'loading'", ToolBarLoadingOverlay.class);
    }

    @Override
    public void unbind() {
        ToolBarBase target = this.target;
        // Throws on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading = null;
    }
}
