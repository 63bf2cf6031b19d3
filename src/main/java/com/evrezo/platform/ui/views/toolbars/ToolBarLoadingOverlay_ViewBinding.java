/*
 * Binding class for ToolBarLoadingOverlay that assigns its title view from source and clears it
 * again on unbind. It implements Unbinder directly because the overlay extends FrameLayout and has
 * no binding superclass.
 */
package com.evrezo.platform.ui.views.toolbars;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class ToolBarLoadingOverlay_ViewBinding implements Unbinder {

    private ToolBarLoadingOverlay target;

    public ToolBarLoadingOverlay_ViewBinding(ToolBarLoadingOverlay target) {
        this(target, target);
    }


    public ToolBarLoadingOverlay_ViewBinding(ToolBarLoadingOverlay target, View source) {
        this.target = target;

        target.loadingTitle = Utils.findRequiredViewAsType(source, R.id.loading_title, "field 'loadingTitle'", TextView.class);
    }


    @Override
    public void unbind() {
        ToolBarLoadingOverlay target = this.target;
        // Guards against a second unbind, which the overlay avoids by nulling its unbinder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingTitle = null;
    }
}
