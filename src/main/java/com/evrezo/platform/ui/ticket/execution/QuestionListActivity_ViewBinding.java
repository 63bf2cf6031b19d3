/*
 * Binds the activity's toolbar, list, completion bar and loading view to views looked up by id,
 * and clears those fields on unbind.
 */
package com.evrezo.platform.ui.ticket.execution;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.ticket.execution.views.components.TicketCompletionBar;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;

public class QuestionListActivity_ViewBinding implements Unbinder {
  private QuestionListActivity target;

  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole layout. It
    // therefore needs the content view set first, as safelyOnCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionListActivity_ViewBinding(QuestionListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarBackOnly.class);
    target.questionList = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'questionList'", RecyclerView.class);
    target.completionBar = Utils.findRequiredViewAsType(source, R.id.completion_bar, "field 'completionBar'", TicketCompletionBar.class);
    target.loadingAnim = Utils.findRequiredViewAsType(source, R.id.loading_anim, "field 'loadingAnim'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuestionListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.questionList = null;
    target.completionBar = null;
    target.loadingAnim = null;
  }
}
