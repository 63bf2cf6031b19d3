/*
 * Binds the close button and chip container of a SelectedFiltersOverlay by id, with the overlay
 * itself as the view root, and nulls both on unbind.
 */
package com.evrezo.platform.ui.gigmaplist.filters.overlay;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Class to bind all properties of View to its id on XML.
 */
public class SelectedFiltersOverlay_ViewBinding implements Unbinder {
    private SelectedFiltersOverlay target;

    public SelectedFiltersOverlay_ViewBinding(SelectedFiltersOverlay target) {
        this(target, target);
    }

    public SelectedFiltersOverlay_ViewBinding(SelectedFiltersOverlay target, View source) {
        this.target = target;

        // Either lookup throws, naming its field, when the id is absent from the inflated layout
        // or has another view type.
        target.close = Utils.findRequiredViewAsType(source, R.id.imgbtn_close, "field 'close'", ImageButton.class);
        target.flexbox = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexbox'", FlexboxLayout.class);
    }

    @Override
    public void unbind() {
        SelectedFiltersOverlay target = this.target;
        if (target == null) {
            // A second unbind throws because target was cleared by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.close = null;
        target.flexbox = null;
    }
}
