/*
 * ButterKnife binding for ToolBarBarcode. It implements Unbinder itself because the toolbar does
 * not extend ToolBarBase. The constructor looks up the barcode, delete, title and back views in
 * source and assigns them to the toolbar's public fields. unbind nulls the same four fields.
 */
package com.evrezo.platform.ui.views.toolbars;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class ToolBarBarcode_ViewBinding implements Unbinder  {
    private ToolBarBarcode target;

    public ToolBarBarcode_ViewBinding(ToolBarBarcode target) {
        // The toolbar serves as its own view source.
        this(target, target);
    }

    public ToolBarBarcode_ViewBinding(ToolBarBarcode target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when its id is missing or the view has another
        // type, leaving the later fields unset.
        target.barcode = Utils.findRequiredViewAsType(source, R.id.imgbtn_menu_barcode, "field 'barcode'", ImageButton.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.imgbtn_menu_delete, "field 'delete'", ImageButton.class);
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.action_bar_back, "field 'backButton'", ImageButton.class);

    }

    @Override
    public void unbind() {
        ToolBarBarcode target = this.target;
        // Guards against a second unbind, which throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barcode = null;
        target.delete = null;
        target.toolBarTitle = null;
        target.backButton = null;
    }
}
