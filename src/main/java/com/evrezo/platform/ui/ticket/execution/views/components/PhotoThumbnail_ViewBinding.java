/*
 * Assigns each view field of a PhotoThumbnail to the child with the matching id found under a
 * source view, and nulls them all on unbind. The one-argument constructor uses the thumbnail
 * itself as the search root.
 */
package com.evrezo.platform.ui.ticket.execution.views.components;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.views.images.RectRoundedImage;

public class PhotoThumbnail_ViewBinding implements Unbinder {
  private PhotoThumbnail target;

  public PhotoThumbnail_ViewBinding(PhotoThumbnail target) {
    this(target, target);
  }

  public PhotoThumbnail_ViewBinding(PhotoThumbnail target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is missing or the view has a
    // different class. A layout mismatch therefore surfaces when binding is constructed.
    target.photoHolder = Utils.findRequiredViewAsType(source, R.id.photo_holder, "field 'photoHolder'", RectRoundedImage.class);
    target.animSavingLoading = Utils.findRequiredViewAsType(source, R.id.loading_anim, "field 'animSavingLoading'", RelativeLayout.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", RelativeLayout.class);
    target.errorGeoloc = Utils.findRequiredViewAsType(source, R.id.error_geoloc, "field 'errorGeoloc'", RelativeLayout.class);
    target.warning = Utils.findRequiredViewAsType(source, R.id.quality_warning, "field 'warning'", RelativeLayout.class);
    target.brokenLink = Utils.findRequiredViewAsType(source, R.id.broken_link, "field 'brokenLink'", RelativeLayout.class);
    target.mainHolder = Utils.findRequiredViewAsType(source, R.id.main_holder, "field 'mainHolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhotoThumbnail target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoHolder = null;
    target.animSavingLoading = null;
    target.deleteImg = null;
    target.errorGeoloc = null;
    target.warning = null;
    target.brokenLink = null;
    target.mainHolder = null;
  }
}
