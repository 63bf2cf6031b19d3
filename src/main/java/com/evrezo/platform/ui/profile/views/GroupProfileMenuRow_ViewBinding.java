/*
 * Finds the two header rows and the group list text of a GroupProfileMenuRow by id, typed as
 * ProfileMenuRow and TextView, and nulls them on unbind. A missing or wrongly typed child makes
 * construction fail at once.
 */
package com.evrezo.platform.ui.profile.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class GroupProfileMenuRow_ViewBinding implements Unbinder {
  private GroupProfileMenuRow target;

  public GroupProfileMenuRow_ViewBinding(GroupProfileMenuRow target) {
    // The row itself is the source, so the ids are searched within its own inflated layout.
    this(target, target);
  }

  public GroupProfileMenuRow_ViewBinding(GroupProfileMenuRow target, View source) {
    this.target = target;

    target.menuClosed = Utils.findRequiredViewAsType(source, R.id.menu_closed, "field 'menuClosed'", ProfileMenuRow.class);
    target.menuOpen = Utils.findRequiredViewAsType(source, R.id.menu_open, "field 'menuOpen'", ProfileMenuRow.class);
    target.groupList = Utils.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupProfileMenuRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw. GroupProfileMenuRow avoids this by
    // nulling its unbinder after unbinding.
    this.target = null;

    target.menuClosed = null;
    target.menuOpen = null;
    target.groupList = null;
  }
}
