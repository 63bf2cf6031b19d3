/*
 * Connects the TicketInfoDetails fields to the views in its inflated layout and later releases
 * them. The constructor looks up each id under the source view, requires it to exist with the
 * declared type, and assigns it to the matching public field. unbind nulls those same fields and
 * drops the target.
 */
package com.evrezo.platform.ui.ticket.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class TicketInfoDetails_ViewBinding implements Unbinder {
  private TicketInfoDetails target;

  public TicketInfoDetails_ViewBinding(TicketInfoDetails target) {
    // The single-argument form searches the target's own view hierarchy.
    this(target, target);
  }

  /**
   * A view missing from the layout, or of another type, makes findRequiredViewAsType fail here.
   * The field description passed alongside names the field in the failure.
   */
  public TicketInfoDetails_ViewBinding(TicketInfoDetails target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.due_date, "field 'endDate'", TextView.class);
    target.viewingGig = Utils.findRequiredViewAsType(source, R.id.viewing_gig, "field 'viewingGig'", LinearLayout.class);
    target.viewingGigTxt = Utils.findRequiredViewAsType(source, R.id.viewing_gig_text, "field 'viewingGigTxt'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", HtmlTextViewNotScrolling.class);
    target.readMore = Utils.findRequiredViewAsType(source, R.id.read_more, "field 'readMore'", TextView.class);
    target.earningsBlock = Utils.findRequiredViewAsType(source, R.id.earnings_block, "field 'earningsBlock'", RelativeLayout.class);
    target.earningsText = Utils.findRequiredViewAsType(source, R.id.earning_text, "field 'earningsText'", TextView.class);
    target.earningsSeparation = Utils.findRequiredViewAsType(source, R.id.earnings_block_separation, "field 'earningsSeparation'", RelativeLayout.class);
    target.durationBlock = Utils.findRequiredViewAsType(source, R.id.duration_block, "field 'durationBlock'", RelativeLayout.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.duration_text, "field 'durationText'", TextView.class);
    target.distanceBlock = Utils.findRequiredViewAsType(source, R.id.distance_block, "field 'distanceBlock'", RelativeLayout.class);
    target.distanceText = Utils.findRequiredViewAsType(source, R.id.distance_text, "field 'distanceText'", TextView.class);
    target.distanceSeparation = Utils.findRequiredViewAsType(source, R.id.distance_block_separation, "field 'distanceSeparation'", RelativeLayout.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketInfoDetails target = this.target;
    // Unbinding is one-shot: the target reference is cleared before the fields. A second call
    // therefore throws IllegalStateException instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.startDate = null;
    target.endDate = null;
    target.viewingGig = null;
    target.viewingGigTxt = null;
    target.description = null;
    target.readMore = null;
    target.earningsBlock = null;
    target.earningsText = null;
    target.earningsSeparation = null;
    target.durationBlock = null;
    target.durationText = null;
    target.distanceBlock = null;
    target.distanceText = null;
    target.distanceSeparation = null;
    target.countdown = null;
  }
}
