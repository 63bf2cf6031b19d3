/*
 * Binds the button with id action_banner, found inside the source view, to the target's actionBtn
 * field, and clears that field on unbind. Because unbind nulls the stored target, a second unbind
 * throws instead of acting twice.
 */
package com.evrezo.platform.ui.views;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class BannerGigwalkers_ViewBinding implements Unbinder {
  private BannerGigwalkers target;

  public BannerGigwalkers_ViewBinding(BannerGigwalkers target) {
    // Uses the target itself as the view to search, so the button must lie inside the target's own
    // hierarchy.
    this(target, target);
  }

  public BannerGigwalkers_ViewBinding(BannerGigwalkers target, View source) {
    this.target = target;

    target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_banner, "field 'actionBtn'", Button.class);
  }

  @Override
  public void unbind() {
    BannerGigwalkers target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBtn = null;
  }
}
