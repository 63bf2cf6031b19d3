/*
 * Connects CommentAdapter's annotated view fields to the children of its inflated layout and
 * clears them again. ButterKnife.bind finds this class by name and runs the two-argument
 * constructor, and CommentAdapter stores the returned Unbinder.
 */
package com.evrezo.platform.ui.ticket.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.profile.userAvatar.UserAvatar;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CommentAdapter_ViewBinding implements Unbinder {
  private CommentAdapter target;

  public CommentAdapter_ViewBinding(CommentAdapter target) {
    this(target, target);
  }

  /**
   * Each lookup needs a view with the given id and type, and fails with the quoted field name
   * otherwise.
   */
  public CommentAdapter_ViewBinding(CommentAdapter target, View source) {
    this.target = target;

    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.commentBody = Utils.findRequiredViewAsType(source, R.id.comment_body, "field 'commentBody'", HtmlTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", UserAvatar.class);
    target.separator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'separator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    CommentAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.author = null;
    target.commentBody = null;
    target.date = null;
    target.delete = null;
    target.userAvatar = null;
    target.separator = null;
  }
}
