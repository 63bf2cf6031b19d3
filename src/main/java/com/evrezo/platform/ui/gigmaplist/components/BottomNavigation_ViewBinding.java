/*
 * Fills the eighteen view fields of the bottom navigation fragment from an inflated layout and
 * clears them again. Each field is looked up by id in the given source view and cast to its
 * declared type. A missing id or a wrong type stops binding with an exception whose message
 * carries the field description. unbind drops the fragment's references into the old view tree,
 * and one object supports a single unbind.
 */
package com.evrezo.platform.ui.gigmaplist.components;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class BottomNavigation_ViewBinding implements Unbinder {
  /**
   * Set while the views are bound; null means the bindings have been cleared.
   */
  private BottomNavigation target;

  /**
   * Only a constructor that takes a source exists, because a fragment is not itself a view; the
   * source is the root returned by inflate.
   */
  public BottomNavigation_ViewBinding(BottomNavigation target, View source) {
    this.target = target;

    // Lookups run one after another, so a failure part way through leaves the earlier fields
    // already set.
    target.availableSelect = Utils.findRequiredViewAsType(source, R.id.available_select, "field 'availableSelect'", FrameLayout.class);
    target.availableIcon = Utils.findRequiredViewAsType(source, R.id.available_icon, "field 'availableIcon'", RelativeLayout.class);
    target.availableText = Utils.findRequiredViewAsType(source, R.id.available_text, "field 'availableText'", TextView.class);
    target.upcomingSelect = Utils.findRequiredViewAsType(source, R.id.upcoming_select, "field 'upcomingSelect'", FrameLayout.class);
    target.upcomingIcon = Utils.findRequiredViewAsType(source, R.id.upcoming_icon, "field 'upcomingIcon'", RelativeLayout.class);
    target.upcomingText = Utils.findRequiredViewAsType(source, R.id.upcoming_text, "field 'upcomingText'", TextView.class);
    target.pastSelect = Utils.findRequiredViewAsType(source, R.id.past_select, "field 'pastSelect'", FrameLayout.class);
    target.notification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'notification'", FrameLayout.class);
    target.pastIcon = Utils.findRequiredViewAsType(source, R.id.past_icon, "field 'pastIcon'", RelativeLayout.class);
    target.pastText = Utils.findRequiredViewAsType(source, R.id.past_text, "field 'pastText'", TextView.class);
    target.pendingSelect = Utils.findRequiredViewAsType(source, R.id.pending_select, "field 'pendingSelect'", FrameLayout.class);
    target.pendingIcon = Utils.findRequiredViewAsType(source, R.id.pending_icon, "field 'pendingIcon'", RelativeLayout.class);
    target.androidSection = Utils.findRequiredViewAsType(source, R.id.android_section, "field 'androidSection'", RelativeLayout.class);
    target.pendingText = Utils.findRequiredViewAsType(source, R.id.pending_text, "field 'pendingText'", TextView.class);
    // The four clickable tab containers; inflateView sets their click listeners right after
    // binding, so they must be non-null by then.
    target.past = Utils.findRequiredViewAsType(source, R.id.past, "field 'past'", FrameLayout.class);
    target.pending = Utils.findRequiredViewAsType(source, R.id.pending, "field 'pending'", FrameLayout.class);
    target.upcoming = Utils.findRequiredViewAsType(source, R.id.upcoming, "field 'upcoming'", FrameLayout.class);
    target.available = Utils.findRequiredViewAsType(source, R.id.available, "field 'available'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BottomNavigation target = this.target;
    // A second unbind fails fast here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled, so touching any of them after unbind throws
    // NullPointerException.
    target.availableSelect = null;
    target.availableIcon = null;
    target.availableText = null;
    target.upcomingSelect = null;
    target.upcomingIcon = null;
    target.upcomingText = null;
    target.pastSelect = null;
    target.notification = null;
    target.pastIcon = null;
    target.pastText = null;
    target.pendingSelect = null;
    target.pendingIcon = null;
    target.androidSection = null;
    target.pendingText = null;
    target.past = null;
    target.pending = null;
    target.upcoming = null;
    target.available = null;
  }
}
