/*
 * Finds the loading frame and edit panel of an EditMode by id and assigns them to its fields, then
 * nulls both on unbind. Each lookup is required and typed, so a missing id fails at construction.
 */
package com.evrezo.platform.ui.profile.userAvatar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class EditMode_ViewBinding implements Unbinder {
  private EditMode target;

  public EditMode_ViewBinding(EditMode target) {
    // The view itself is the source, so the ids are searched within its inflated layout.
    this(target, target);
  }

  public EditMode_ViewBinding(EditMode target, View source) {
    this.target = target;

    target.editMode = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editMode'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EditMode target = this.target;
    // Target is nulled below, so a second unbind on the same instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMode = null;
    target.loading = null;
  }
}
