/*
 * Binds the two state labels of a Chip to their TextViews by id and clears them on unbind.
 */
package com.evrezo.platform.ui.gigmaplist.filters.overlay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

/**
 * Class to bind all properties of View to its id on XML.
 */
public class Chip_ViewBinding implements Unbinder {
    private Chip target;

    public Chip_ViewBinding(Chip target) {
        // The chip is its own view root, because its layout is inflated into itself.
        this(target, target);
    }

    public Chip_ViewBinding(Chip target, View source) {
        this.target = target;

        target.label = Utils.findRequiredViewAsType(source, R.id.label_selected, "field 'label'", TextView.class);
        target.labelNonSelected = Utils.findRequiredViewAsType(source, R.id.label_non_selected, "field 'labelNonSelected'", TextView.class);
    }

    @Override
    public void unbind() {
        Chip target = this.target;
        if (target == null) {
            // Unbinding twice throws, since the target is set to null the first time.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.label = null;
        target.labelNonSelected = null;
    }
}
