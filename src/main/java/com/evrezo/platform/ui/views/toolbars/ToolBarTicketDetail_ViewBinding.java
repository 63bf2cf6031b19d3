/*
 * Binding class for ToolBarTicketDetail that extends the ToolBarBackOnly binding, so the
 * superclass binds the back-only views first and the action button is added here. unbind clears
 * the action button before releasing the superclass bindings.
 */
package com.evrezo.platform.ui.views.toolbars;

import android.view.View;

import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.views.buttons.SquareButtonWhite;

public class ToolBarTicketDetail_ViewBinding extends ToolBarBackOnly_ViewBinding {

    private ToolBarTicketDetail target;

    public ToolBarTicketDetail_ViewBinding(ToolBarTicketDetail target) {
        this(target, target);
    }


    public ToolBarTicketDetail_ViewBinding(ToolBarTicketDetail target, View source) {
        super(target, source);
        this.target = target;

        target.actionButton = Utils.findRequiredViewAsType(source, R.id.action_button, "field 'actionButton'", SquareButtonWhite.class);
    }


    @Override
    public void unbind() {
        ToolBarTicketDetail target = this.target;
        // A second call throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionButton = null;

        super.unbind();
    }
}
