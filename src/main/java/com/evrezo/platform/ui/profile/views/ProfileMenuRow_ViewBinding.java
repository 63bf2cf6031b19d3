/*
 * Finds the icon, image and label children of a ProfileMenuRow by id, each checked against its
 * expected class, and nulls them on unbind. One instance serves a single bind and a single unbind.
 */
package com.evrezo.platform.ui.profile.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class ProfileMenuRow_ViewBinding implements Unbinder {
  private ProfileMenuRow target;

  public ProfileMenuRow_ViewBinding(ProfileMenuRow target) {
    this(target, target);
  }

  public ProfileMenuRow_ViewBinding(ProfileMenuRow target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileMenuRow target = this.target;
    // A second unbind throws here because target was already cleared. ProfileMenuRow nulls its
    // unbinder after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.image = null;
    target.label = null;
  }
}
