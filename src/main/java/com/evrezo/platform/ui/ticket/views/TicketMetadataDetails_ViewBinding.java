/*
 * Binds the twelve annotated view fields of TicketMetadataDetails by looking up each id in a
 * source view and casting it to the field's type, and sets them back to null in unbind.
 */
package com.evrezo.platform.ui.ticket.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.google.android.flexbox.FlexboxLayout;

public class TicketMetadataDetails_ViewBinding implements Unbinder {
  private TicketMetadataDetails target;

  public TicketMetadataDetails_ViewBinding(TicketMetadataDetails target) {
    // Uses the target itself as the view to search, matching ButterKnife.bind(this, this) in
    // initView.
    this(target, target);
  }

  public TicketMetadataDetails_ViewBinding(TicketMetadataDetails target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.attachmentsBlock = Utils.findRequiredViewAsType(source, R.id.attachments_block, "field 'attachmentsBlock'", LinearLayout.class);
    target.idsBlock = Utils.findRequiredViewAsType(source, R.id.ids_block, "field 'idsBlock'", LinearLayout.class);
    target.fullfilmentBlock = Utils.findRequiredViewAsType(source, R.id.fullfilment_block, "field 'fullfilmentBlock'", LinearLayout.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.download_button, "field 'downloadButton'", RelativeLayout.class);
    target.downloaded = Utils.findRequiredViewAsType(source, R.id.downloaded, "field 'downloaded'", RelativeLayout.class);
    target.attachmentsList = Utils.findRequiredViewAsType(source, R.id.attachments_list, "field 'attachmentsList'", FlexboxLayout.class);
    target.attachmentsTitle = Utils.findRequiredViewAsType(source, R.id.attachments_title, "field 'attachmentsTitle'", TextView.class);
    target.gigId = Utils.findRequiredViewAsType(source, R.id.gig_id, "field 'gigId'", TextView.class);
    target.projectId = Utils.findRequiredViewAsType(source, R.id.project_id, "field 'projectId'", TextView.class);
    target.requirements = Utils.findRequiredViewAsType(source, R.id.requirements, "field 'requirements'", TextView.class);
    target.moreInfo = Utils.findRequiredViewAsType(source, R.id.more_info, "field 'moreInfo'", TextView.class);
    target.teamInfo = Utils.findRequiredViewAsType(source, R.id.team_info, "field 'teamInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketMetadataDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind call throws instead of running twice.
    this.target = null;

    target.attachmentsBlock = null;
    target.idsBlock = null;
    target.fullfilmentBlock = null;
    target.downloadButton = null;
    target.downloaded = null;
    target.attachmentsList = null;
    target.attachmentsTitle = null;
    target.gigId = null;
    target.projectId = null;
    target.requirements = null;
    target.moreInfo = null;
    target.teamInfo = null;
  }
}
