/*
 * Connects a CategoryCard's five annotated view fields to the children found by id in a source
 * view, and clears them again on unbind. The one-argument constructor uses the card itself as the
 * source. Each lookup is required, so binding only works after the card's layout has been
 * inflated, and unbind may run only once.
 */
package com.evrezo.platform.ui.gigmaplist.available.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class CategoryCard_ViewBinding implements Unbinder {
  private CategoryCard target;

  public CategoryCard_ViewBinding(CategoryCard target) {
    this(target, target);
  }

  public CategoryCard_ViewBinding(CategoryCard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in its message.
    target.holder = Utils.findRequiredViewAsType(source, R.id.holder, "field 'holder'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'countText'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryCard target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holder = null;
    target.title = null;
    target.icon = null;
    target.description = null;
    target.countText = null;
  }
}
