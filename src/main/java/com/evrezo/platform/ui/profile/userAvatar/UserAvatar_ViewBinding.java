/*
 * Finds the thumbnail, initials text and edit overlay of a UserAvatar by id and assigns them to
 * its public fields, then nulls all three on unbind. Each lookup is required and checked against
 * its class, so a missing or mistyped child fails at bind time.
 */
package com.evrezo.platform.ui.profile.userAvatar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.views.images.CircleImage;

public class UserAvatar_ViewBinding implements Unbinder {
  private UserAvatar target;

  public UserAvatar_ViewBinding(UserAvatar target) {
    this(target, target);
  }

  public UserAvatar_ViewBinding(UserAvatar target, View source) {
    this.target = target;

    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", CircleImage.class);
    target.initial = Utils.findRequiredViewAsType(source, R.id.initial, "field 'initial'", TextView.class);
    target.editMode = Utils.findRequiredViewAsType(source, R.id.edit_mode, "field 'editMode'", EditMode.class);
  }

  @Override
  public void unbind() {
    UserAvatar target = this.target;
    // Clearing target makes any later unbind on this instance fail. UserAvatar creates a fresh
    // binding on every attach.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.initial = null;
    target.editMode = null;
  }
}
