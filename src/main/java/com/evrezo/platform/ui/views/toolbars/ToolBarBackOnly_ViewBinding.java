/*
 * ButterKnife binding for ToolBarBackOnly. The base binding fills the loading overlay, then this
 * one fills the title and back button. unbind clears these two before delegating to the base.
 */
package com.evrezo.platform.ui.views.toolbars;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class ToolBarBackOnly_ViewBinding extends ToolBarBase_ViewBinding  {
    private ToolBarBackOnly target;

    public ToolBarBackOnly_ViewBinding(ToolBarBackOnly target) {
        this(target, target);
    }

    public ToolBarBackOnly_ViewBinding(ToolBarBackOnly target, View source) {
        super(target, source);
        this.target = target;

        // Throws IllegalStateException if the view is missing or of another type, so the layout
        // must contain both ids.
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.action_bar_back, "field 'backButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ToolBarBackOnly target = this.target;
        // A second unbind throws. The toolbar avoids that by setting its unbinder to null after
        // unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarTitle = null;
        target.backButton = null;

        super.unbind();
    }
}
