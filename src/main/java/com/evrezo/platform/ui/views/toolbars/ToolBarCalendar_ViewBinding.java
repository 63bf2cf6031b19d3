/*
 * ButterKnife binding for ToolBarCalendar. The base binding fills the loading overlay, and this
 * one fills the title, menu button and date spinner. unbind clears those three before the base
 * clears the overlay.
 */
package com.evrezo.platform.ui.views.toolbars;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class ToolBarCalendar_ViewBinding extends ToolBarBase_ViewBinding {
    private ToolBarCalendar target;

    public ToolBarCalendar_ViewBinding(ToolBarCalendar target){
        this(target, target);
    }

    public ToolBarCalendar_ViewBinding(ToolBarCalendar target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws IllegalStateException if its id is missing or the view has another
        // type.
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
        target.menuButton = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menuButton'", ImageView.class);
        target.menuOptions = Utils.findRequiredViewAsType(source, R.id.date_spinner, "field 'menuOptions'", Spinner.class);
    }

    @Override
    public void unbind() {
        ToolBarCalendar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind throws instead of nulling the fields
        // again.
        this.target = null;

        target.toolBarTitle = null;
        target.menuButton = null;
        target.menuOptions = null;

        // Clears the overlay. The base binding keeps its own target reference and its own guard.
        super.unbind();
    }
}
