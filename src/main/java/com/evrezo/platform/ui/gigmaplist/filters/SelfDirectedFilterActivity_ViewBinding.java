/*
 * Connects four fields of SelfDirectedFilterActivity to views found by id in its layout,
 * ButterKnife style, and unbind clears them again. The one-argument constructor searches the
 * window's decor view, so the activity's content must be set before binding or the lookups fail.
 */
package com.evrezo.platform.ui.gigmaplist.filters;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.gigmaplist.filters.views.StatusFilters;
import com.evrezo.platform.ui.views.toolbars.ToolBarFilters;

/**
 * Class to bind all properties of View to its id on XML.
 */
public class SelfDirectedFilterActivity_ViewBinding implements Unbinder {
    private SelfDirectedFilterActivity target;

    public SelfDirectedFilterActivity_ViewBinding(SelfDirectedFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelfDirectedFilterActivity_ViewBinding(SelfDirectedFilterActivity target, View view) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view has
        // another type. A layout change therefore breaks here rather than later with a null.
        target.statusFilersGroup = Utils.findRequiredViewAsType(view, R.id.status_filers_group, "field 'statusFilersGroup'", StatusFilters.class);
        target.wordsField = Utils.findRequiredViewAsType(view, R.id.words_field, "field 'wordsField'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", ToolBarFilters.class);
        target.wordsContent = Utils.findRequiredViewAsType(view, R.id.words_content, "field 'wordsContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelfDirectedFilterActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of doing nothing, because target was cleared by the
            // first call.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.statusFilersGroup = null;
        target.wordsField = null;
        target.toolbar = null;
        target.wordsContent = null;
    }
}
