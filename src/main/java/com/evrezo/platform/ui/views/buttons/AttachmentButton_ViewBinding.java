/*
 * Assigns AttachmentButton's seven view fields from children found by id under a source view, and
 * clears them all on unbind. The one-argument constructor uses the button itself as the source.
 * Each instance can be unbound once.
 */
package com.evrezo.platform.ui.views.buttons;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.views.images.RectRoundedImage;

public class AttachmentButton_ViewBinding implements Unbinder {
  private AttachmentButton target;

  public AttachmentButton_ViewBinding(AttachmentButton target) {
    this(target, target);
  }

  public AttachmentButton_ViewBinding(AttachmentButton target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an error when the id is missing or the view has another type.
    // The quoted text names the field in that error.
    target.pdf = Utils.findRequiredViewAsType(source, R.id.pdf_type, "field 'pdf'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'img'", ImageView.class);
    target.filename = Utils.findRequiredViewAsType(source, R.id.filename, "field 'filename'", TextView.class);
    target.imgHolder = Utils.findRequiredViewAsType(source, R.id.img_holder, "field 'imgHolder'", RelativeLayout.class);
    target.photoHolder = Utils.findRequiredViewAsType(source, R.id.photo_holder, "field 'photoHolder'", RectRoundedImage.class);
    target.animSavingLoading = Utils.findRequiredViewAsType(source, R.id.loading_anim, "field 'animSavingLoading'", RelativeLayout.class);
    target.brokenLink = Utils.findRequiredViewAsType(source, R.id.broken_link, "field 'brokenLink'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AttachmentButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes a second unbind hit the
    // IllegalStateException above.
    this.target = null;

    target.pdf = null;
    target.img = null;
    target.filename = null;
    target.imgHolder = null;
    target.photoHolder = null;
    target.animSavingLoading = null;
    target.brokenLink = null;
  }
}
