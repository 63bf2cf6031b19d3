/*
 * Connects a TeamInfoActivity to its four bound views. Each view is found by id under a root view
 * and written to the activity's field, and every field is cleared again on unbind.
 */
package com.evrezo.platform.ui.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;

public class TeamInfoActivity_ViewBinding implements Unbinder {
  private TeamInfoActivity target;

  public TeamInfoActivity_ViewBinding(TeamInfoActivity target) {
    // The decor view spans the whole window, so these ids resolve only after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public TeamInfoActivity_ViewBinding(TeamInfoActivity target, View source) {
    this.target = target;

    target.teamMembersList = Utils.findRequiredViewAsType(source, R.id.team_members_list, "field 'teamMembersList'", LinearLayout.class);
    target.failureTxt = Utils.findRequiredViewAsType(source, R.id.failure_text, "field 'failureTxt'", TextView.class);
    target.membersScroll = Utils.findRequiredViewAsType(source, R.id.members_scroll, "field 'membersScroll'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarBackOnly.class);
  }

  @Override
  public void unbind() {
    TeamInfoActivity target = this.target;
    // Unbinding is allowed once. The target reference is nulled before the fields, so a second
    // call throws here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamMembersList = null;
    target.failureTxt = null;
    target.membersScroll = null;
    target.toolbar = null;
  }
}
