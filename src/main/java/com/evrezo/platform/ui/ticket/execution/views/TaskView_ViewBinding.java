/*
 * Connects TaskView's ten view fields to their children in the inflated task layout and clears
 * them again. The constructor resolves each id under the source view and fails when a child is
 * missing or has the wrong type. unbind nulls every field once and refuses a second call. TaskView
 * gets one through ButterKnife.bind in initBindings and unbinds it when detached.
 */
package com.evrezo.platform.ui.ticket.execution.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.google.android.flexbox.FlexboxLayout;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TaskView_ViewBinding implements Unbinder {
  private TaskView target;

  @UiThread
  public TaskView_ViewBinding(TaskView target) {
    // Uses the view itself as the root that its children are searched under.
    this(target, target);
  }

  @UiThread
  public TaskView_ViewBinding(TaskView target, View source) {
    this.target = target;

    // Each call also names its field, and that name appears in the error raised when the lookup
    // fails.
    target.attachmentsTitle = Utils.findRequiredViewAsType(source, R.id.attachments_title, "field 'attachmentsTitle'", TextView.class);
    target.labelType = Utils.findRequiredViewAsType(source, R.id.label_type, "field 'labelType'", TextView.class);
    target.iconType = Utils.findRequiredViewAsType(source, R.id.icon_type, "field 'iconType'", ImageView.class);
    target.filterImg = Utils.findRequiredViewAsType(source, R.id.filter_img, "field 'filterImg'", ImageView.class);
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", HtmlTextView.class);
    target.questionTarget = Utils.findRequiredViewAsType(source, R.id.question_target, "field 'questionTarget'", HtmlTextView.class);
    target.questionDescription = Utils.findRequiredViewAsType(source, R.id.question_description, "field 'questionDescription'", HtmlTextView.class);
    // This is the FrameLayout that TaskView adds its per-type answer forms to.
    target.answersHolder = Utils.findRequiredViewAsType(source, R.id.answer_holder, "field 'answersHolder'", FrameLayout.class);
    target.attachmentsHolder = Utils.findRequiredViewAsType(source, R.id.attachments_holder, "field 'attachmentsHolder'", LinearLayout.class);
    target.flexbox = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexbox'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above instead
    // of nulling the fields again.
    this.target = null;

    target.attachmentsTitle = null;
    target.labelType = null;
    target.iconType = null;
    target.filterImg = null;
    target.questionTitle = null;
    target.questionTarget = null;
    target.questionDescription = null;
    target.answersHolder = null;
    target.attachmentsHolder = null;
    target.flexbox = null;
  }
}
