/*
 * Binds ten view fields of a QuestionListItem to children found in that same view, and nulls them
 * again on unbind. The lookups run in the constructor, so the item's layout must be inflated into
 * it before the binding is made.
 */
package com.evrezo.platform.ui.ticket.execution.views.components;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

/**
 * Fills QuestionListItem's bound fields from the views in source. Each lookup throws if the id is
 * missing or the view has another type, so all ten ids must exist in question_list_item.
 */
public class QuestionListItem_ViewBinding implements Unbinder {

  private QuestionListItem target;

  public QuestionListItem_ViewBinding(QuestionListItem target) {
    // The item is both target and source, so the lookups search only the item's own children.
    this(target, target);
  }

  public QuestionListItem_ViewBinding(QuestionListItem target, View source) {
    this.target = target;

    // The types here must match the layout: firstLine, topLine and lastLine are FrameLayouts;
    // header and item are LinearLayouts; the number, texts and overdue label are TextViews.
    // Changing a tag in question_list_item means changing its class here too.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.firstLine = Utils.findRequiredViewAsType(source, R.id.first_line, "field 'firstLine'", FrameLayout.class);
    target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", FrameLayout.class);
    target.lastLine = Utils.findRequiredViewAsType(source, R.id.last_line, "field 'lastLine'", FrameLayout.class);
    target.questionNo = Utils.findRequiredViewAsType(source, R.id.question_no, "field 'questionNo'", TextView.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'questionText'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.overdueSubmitted = Utils.findRequiredViewAsType(source, R.id.overdue_submitted, "field 'overdueSubmitted'", TextView.class);
    target.questionTarget = Utils.findRequiredViewAsType(source, R.id.question_target, "field 'questionTarget'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a second unbind fails at the check
    // above rather than running twice.
    this.target = null;

    // After this, every bound field of the item is null, and any later use of them in the item
    // sees null.
    target.icon = null;
    target.firstLine = null;
    target.topLine = null;
    target.lastLine = null;
    target.questionNo = null;
    target.questionText = null;
    target.header = null;
    target.item = null;
    target.overdueSubmitted = null;
    target.questionTarget = null;
  }
}
