/*
 * Connects MainMenuFragment's annotated view fields to the views in an inflated layout and clears
 * them again. The constructor looks each view up by id with its expected type and assigns it to
 * the fragment field. unbind sets those fields back to null, so the fragment holds no views after
 * its view is destroyed.
 */
package com.evrezo.platform.ui.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.base.components.MenuRowView;
import com.evrezo.platform.ui.profile.userAvatar.UserAvatar;

public class MainMenuFragment_ViewBinding implements Unbinder {
  private MainMenuFragment target;

  public MainMenuFragment_ViewBinding(MainMenuFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw,
    // naming the field in its message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.organization = Utils.findRequiredViewAsType(source, R.id.organization, "field 'organization'", TextView.class);
    target.gigsMenu = Utils.findRequiredViewAsType(source, R.id.ticket_scheduler, "field 'gigsMenu'", MenuRowView.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", MenuRowView.class);
    target.notifications = Utils.findRequiredViewAsType(source, R.id.notifications, "field 'notifications'", MenuRowView.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", MenuRowView.class);
    target.support = Utils.findRequiredViewAsType(source, R.id.support, "field 'support'", MenuRowView.class);
    target.notificationCount = Utils.findRequiredViewAsType(source, R.id.not, "field 'notificationCount'", TextView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", UserAvatar.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  public void unbind() {
    MainMenuFragment target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.organization = null;
    target.gigsMenu = null;
    target.calendar = null;
    target.notifications = null;
    target.profile = null;
    target.support = null;
    target.notificationCount = null;
    target.user = null;
    target.version = null;
  }
}
