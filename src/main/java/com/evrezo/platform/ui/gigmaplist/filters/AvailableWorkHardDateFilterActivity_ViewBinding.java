/*
 * Connects nine fields of an AvailableWorkHardDateFilterActivity to views in its layout by
 * resource id and later disconnects them, as a Butterknife Unbinder. The constructor looks up each
 * view under a root view, checks its class and assigns it. unbind then clears the same fields and
 * the stored target, and it may run only once per binding.
 */
package com.evrezo.platform.ui.gigmaplist.filters;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.gigmaplist.filters.views.CertificationsFilters;
import com.evrezo.platform.ui.gigmaplist.filters.views.TodayTomorrowFilters;
import com.evrezo.platform.ui.views.toolbars.ToolBarFilters;

public class AvailableWorkHardDateFilterActivity_ViewBinding implements Unbinder {
  private AvailableWorkHardDateFilterActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * every lookup fails.
   */
  public AvailableWorkHardDateFilterActivity_ViewBinding(AvailableWorkHardDateFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AvailableWorkHardDateFilterActivity_ViewBinding(AvailableWorkHardDateFilterActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes Butterknife throw,
    // naming the field given in the quoted text.
    target.deadlineFilersGroup = Utils.findRequiredViewAsType(source, R.id.deadline_filers_group, "field 'deadlineFilersGroup'", TodayTomorrowFilters.class);
    target.certificationFiltersGroup = Utils.findRequiredViewAsType(source, R.id.certifications_filers_group, "field 'certificationFiltersGroup'", CertificationsFilters.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarFilters.class);
    target.fromField = Utils.findRequiredViewAsType(source, R.id.from_field, "field 'fromField'", TextView.class);
    target.toField = Utils.findRequiredViewAsType(source, R.id.to_field, "field 'toField'", TextView.class);
    target.fromBlock = Utils.findRequiredViewAsType(source, R.id.from_block, "field 'fromBlock'", LinearLayout.class);
    target.toBlock = Utils.findRequiredViewAsType(source, R.id.to_block, "field 'toBlock'", LinearLayout.class);
    target.fromToBlock = Utils.findRequiredViewAsType(source, R.id.from_to_block, "field 'fromToBlock'", LinearLayout.class);
    target.wordsField = Utils.findRequiredViewAsType(source, R.id.words_field, "field 'wordsField'", EditText.class);
  }

  @Override
  public void unbind() {
    AvailableWorkHardDateFilterActivity target = this.target;
    // A second unbind throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deadlineFilersGroup = null;
    target.certificationFiltersGroup = null;
    target.toolbar = null;
    target.fromField = null;
    target.toField = null;
    target.fromBlock = null;
    target.toBlock = null;
    target.fromToBlock = null;
    target.wordsField = null;
  }
}
