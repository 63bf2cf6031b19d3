/*
 * Connects ten view fields of a TicketActivity to the views in its layout by resource id, and
 * clears them again on unbind. Construction looks up every view at once and fails if any is
 * missing or has another type. unbind nulls the fields and may succeed only once per binding.
 */
package com.evrezo.platform.ui.ticket;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.ticket.views.TicketCommentsDetails;
import com.evrezo.platform.ui.ticket.views.TicketInfoDetails;
import com.evrezo.platform.ui.ticket.views.TicketMapDetails;
import com.evrezo.platform.ui.ticket.views.TicketMetadataDetails;
import com.evrezo.platform.ui.views.toolbars.ToolBarTicketDetail;

public class TicketActivity_ViewBinding implements Unbinder {
  private TicketActivity target;

  /**
   * Uses the window's decor view as the root of every lookup, so the activity's content view must
   * already be set when this runs, or the required lookups below fail.
   */
  public TicketActivity_ViewBinding(TicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketActivity_ViewBinding(TicketActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws an
    // IllegalStateException. Its message uses the quoted string to name the field that could not
    // be bound.
    target.startButton = Utils.findRequiredViewAsType(source, R.id.start_ticket, "field 'startButton'", Button.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.main_scrollview, "field 'scrollView'", ScrollView.class);
    target.loadingAnim = Utils.findRequiredViewAsType(source, R.id.loading_anim, "field 'loadingAnim'", RelativeLayout.class);
    target.infoDetails = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoDetails'", TicketInfoDetails.class);
    target.mapDetails = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapDetails'", TicketMapDetails.class);
    target.metadataDetails = Utils.findRequiredViewAsType(source, R.id.metadata_view, "field 'metadataDetails'", TicketMetadataDetails.class);
    target.commentsDetails = Utils.findRequiredViewAsType(source, R.id.comments_view, "field 'commentsDetails'", TicketCommentsDetails.class);
    target.ticketLayout = Utils.findRequiredViewAsType(source, R.id.ticket_layout, "field 'ticketLayout'", RelativeLayout.class);
    target.commentsDivider = Utils.findRequiredViewAsType(source, R.id.comments_divider, "field 'commentsDivider'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarTicketDetail.class);
  }

  @Override
  public void unbind() {
    TicketActivity target = this.target;
    // Clearing target before the fields means a second unbind throws instead of quietly repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be garbage collected while the activity object may
    // still be held. Any later use of these fields in the activity then meets null.
    target.startButton = null;
    target.scrollView = null;
    target.loadingAnim = null;
    target.infoDetails = null;
    target.mapDetails = null;
    target.metadataDetails = null;
    target.commentsDetails = null;
    target.ticketLayout = null;
    target.commentsDivider = null;
    target.toolbar = null;
  }
}
