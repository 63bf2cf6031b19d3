/*
 * Fills MenuRowView's icon and title fields from the inflated row layout when ButterKnife.bind
 * runs, and clears them again on unbind.
 */
package com.evrezo.platform.ui.base.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class MenuRowView_ViewBinding implements Unbinder {
  private MenuRowView target;

  public MenuRowView_ViewBinding(MenuRowView target) {
    this(target, target);
  }

  public MenuRowView_ViewBinding(MenuRowView target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or belongs to another view type, so the row layout
    // must contain both ids.
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuRowView target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewIcon = null;
    target.textViewTitle = null;
  }
}
