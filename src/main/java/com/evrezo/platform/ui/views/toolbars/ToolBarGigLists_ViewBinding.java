/*
 * Binding class that ButterKnife.bind finds for ToolBarGigLists by its name. The constructor looks
 * up each annotated view in source and assigns it to the toolbar's fields, and unbind sets them
 * back to null. It extends the ToolBarBase binding, so the superclass constructor binds the base
 * toolbar's views first and super.unbind releases them last.
 */
package com.evrezo.platform.ui.views.toolbars;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class ToolBarGigLists_ViewBinding extends ToolBarBase_ViewBinding {

    private ToolBarGigLists target;


    public ToolBarGigLists_ViewBinding(ToolBarGigLists target) {
        this(target, target);
    }


    public ToolBarGigLists_ViewBinding(ToolBarGigLists target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup fails with an exception quoting the field description when the id is missing
        // from source or belongs to another view type.
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
        target.menuButton = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menuButton'", ImageView.class);
        target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", RelativeLayout.class);
        target.filtersDropdown = Utils.findRequiredViewAsType(source, R.id.filters_dropdown, "field 'filtersDropdown'", FrameLayout.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.filter_label, "field 'label'", TextView.class);
        target.bulkUpload = Utils.findRequiredViewAsType(source, R.id.bulk_upload, "field 'bulkUpload'", ImageView.class);
    }


    @Override
    public void unbind() {
        ToolBarGigLists target = this.target;
        // A second unbind throws, which is why the toolbar nulls its unbinder after calling it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarTitle = null;
        target.menuButton = null;
        target.toggle = null;
        target.filtersDropdown = null;
        target.label = null;
        target.bulkUpload = null;

        super.unbind();
    }

}
