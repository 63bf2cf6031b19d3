/*
 * Binding class for ToolBarSection. Its constructor binds the ToolBarBase views through the
 * superclass, then assigns the title, menu and logout views from source. unbind nulls those three
 * and then calls the superclass to release the base views.
 */
package com.evrezo.platform.ui.views.toolbars;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class ToolBarSection_ViewBinding extends ToolBarBase_ViewBinding {

    private ToolBarSection target;

    public ToolBarSection_ViewBinding(ToolBarSection target) {
        this(target, target);
    }


    public ToolBarSection_ViewBinding(ToolBarSection target, View source) {
        super(target, source);
        this.target = target;

        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
        target.menuButton = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menuButton'", ImageView.class);
        target.logoutButton = Utils.findRequiredViewAsType(source, R.id.logout_button, "field 'logoutButton'", ImageView.class);
    }


    @Override
    public void unbind() {
        ToolBarSection target = this.target;
        // Throws on a second unbind; the toolbar clears its unbinder reference after the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarTitle = null;
        target.menuButton = null;
        target.logoutButton = null;

        super.unbind();
    }
}
