/*
 * Connects the eight annotated view fields of TicketCommentsDetails to the children of its
 * inflated layout and clears them on unbind. ButterKnife.bind in TicketCommentsDetails finds this
 * class by name and runs the two-argument constructor, with the view itself as the source.
 */
package com.evrezo.platform.ui.ticket.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class TicketCommentsDetails_ViewBinding implements Unbinder {
  private TicketCommentsDetails target;

  public TicketCommentsDetails_ViewBinding(TicketCommentsDetails target) {
    this(target, target);
  }

  /**
   * Each lookup fails, naming the field, if the id is missing or the view has another type. So
   * comment_list must be a CommentsList, and comment_button and comment_expand must be
   * RelativeLayouts.
   */
  public TicketCommentsDetails_ViewBinding(TicketCommentsDetails target, View source) {
    this.target = target;

    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", CommentsList.class);
    target.commentButton = Utils.findRequiredViewAsType(source, R.id.comment_button, "field 'commentButton'", RelativeLayout.class);
    target.commentExpand = Utils.findRequiredViewAsType(source, R.id.comment_expand, "field 'commentExpand'", RelativeLayout.class);
    target.commentBlock = Utils.findRequiredViewAsType(source, R.id.comment_block, "field 'commentBlock'", LinearLayout.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    target.commentsTitle = Utils.findRequiredViewAsType(source, R.id.comments_title, "field 'commentsTitle'", TextView.class);
    target.addIcon = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'addIcon'", ImageView.class);
    target.removeIcon = Utils.findRequiredViewAsType(source, R.id.remove_icon, "field 'removeIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw. Afterwards every bound field is null,
    // so the views must not be used through them.
    TicketCommentsDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentList = null;
    target.commentButton = null;
    target.commentExpand = null;
    target.commentBlock = null;
    target.commentEdit = null;
    target.commentsTitle = null;
    target.addIcon = null;
    target.removeIcon = null;
  }
}
