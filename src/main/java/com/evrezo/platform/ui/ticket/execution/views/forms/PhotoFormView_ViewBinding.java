/*
 * Connects PhotoFormView's three bound fields to the views with matching ids under a source view,
 * and sets them to null again on unbind. The one-argument constructor uses the target itself as
 * the source, and a missing id or wrong view type makes the lookup fail.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.google.android.flexbox.FlexboxLayout;

public class PhotoFormView_ViewBinding implements Unbinder {
  private PhotoFormView target;

  public PhotoFormView_ViewBinding(PhotoFormView target) {
    this(target, target);
  }

  public PhotoFormView_ViewBinding(PhotoFormView target, View source) {
    this.target = target;

    target.flexbox = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexbox'", FlexboxLayout.class);
    target.imageEnlarged = Utils.findRequiredViewAsType(source, R.id.image_enlarged, "field 'imageEnlarged'", ImageView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading_anim, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    PhotoFormView target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexbox = null;
    target.imageEnlarged = null;
    target.loadingView = null;
  }
}
