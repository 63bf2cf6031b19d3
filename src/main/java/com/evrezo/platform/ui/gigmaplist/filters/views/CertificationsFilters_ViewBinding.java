/*
 * Connects the flexbox field of CertificationsFilters to the R.id.container view under a source
 * view, and clears it again on unbind.
 */
package com.evrezo.platform.ui.gigmaplist.filters.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.google.android.flexbox.FlexboxLayout;

public class CertificationsFilters_ViewBinding implements Unbinder {
    private CertificationsFilters target;

    public CertificationsFilters_ViewBinding(CertificationsFilters target) {
        this(target, target);
    }

    public CertificationsFilters_ViewBinding(CertificationsFilters target, View source) {
        this.target = target;

        // Throws when no view with that id and type exists under source.
        target.flexbox = Utils.findRequiredViewAsType(source, R.id.container, "field 'flexbox'", FlexboxLayout.class);
    }

    @Override
    public void unbind() {
        CertificationsFilters target = this.target;
        // A second unbind finds target already null and fails.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.flexbox = null;
    }
}
