/*
 * ButterKnife binding for ToolBarFilters. It implements Unbinder directly since the toolbar does
 * not extend ToolBarBase. The constructor assigns the title, cancel and reset views found in
 * source to the toolbar's public fields. unbind sets the same three back to null.
 */
package com.evrezo.platform.ui.views.toolbars;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.views.buttons.SquareButtonBlue;
import com.evrezo.platform.ui.views.buttons.SquareButtonWhite;

public class ToolBarFilters_ViewBinding implements Unbinder {
    private ToolBarFilters target;

    public ToolBarFilters_ViewBinding(ToolBarFilters target) {
        this(target, target);
    }

    public ToolBarFilters_ViewBinding(ToolBarFilters target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view is not of the
        // given class. For example, a cancel_button that is not a SquareButtonBlue fails here.
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", SquareButtonBlue.class);
        target.resetButton = Utils.findRequiredViewAsType(source, R.id.reset_button, "field 'resetButton'", SquareButtonWhite.class);
    }

    @Override
    public void unbind() {
        ToolBarFilters target = this.target;
        // A second unbind throws. ToolBarFilters avoids that by nulling its unbinder after use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarTitle = null;
        target.cancelButton = null;
        target.resetButton = null;
    }
}
