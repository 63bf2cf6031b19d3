/*
 * Binds QuestionTasksActivity's view fields to views in its layout using ButterKnife. Construction
 * looks up fifteen view ids under a root view and assigns each, cast to the field's type. unbind
 * later nulls the same fields. The one-argument constructor uses the activity window's decor view
 * as the root, so the content view must already be set. The two-argument form searches any given
 * root.
 */
package com.evrezo.platform.ui.ticket.execution;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.ticket.execution.views.SummaryView;
import com.evrezo.platform.ui.ticket.execution.views.TaskView;
import com.evrezo.platform.ui.ticket.execution.views.components.TicketCompletionBar;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;

/**
 * Holds the bound activity only so unbind can clear its fields. It is nulled on unbind to mark the
 * binding as spent.
 */
public class QuestionTasksActivity_ViewBinding implements Unbinder {
  private QuestionTasksActivity target;

  public QuestionTasksActivity_ViewBinding(QuestionTasksActivity target) {
    // Looks views up from the decor view, which contains the whole window. Calling this before the
    // layout is inflated makes the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionTasksActivity_ViewBinding(QuestionTasksActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted field description is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarBackOnly.class);
    target.completionBar = Utils.findRequiredViewAsType(source, R.id.completion_bar, "field 'completionBar'", TicketCompletionBar.class);
    target.animSaving = Utils.findRequiredViewAsType(source, R.id.loading_anim, "field 'animSaving'", RelativeLayout.class);
    target.warningTicker = Utils.findRequiredViewAsType(source, R.id.warning_ticker, "field 'warningTicker'", RelativeLayout.class);
    target.warningText = Utils.findRequiredViewAsType(source, R.id.warning_text, "field 'warningText'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", LinearLayout.class);
    target.prevButton = Utils.findRequiredViewAsType(source, R.id.prev_button, "field 'prevButton'", LinearLayout.class);
    target.submitButtonHolder = Utils.findRequiredViewAsType(source, R.id.submit_button_holder, "field 'submitButtonHolder'", LinearLayout.class);
    target.navigationBackground = Utils.findRequiredViewAsType(source, R.id.navigation_background, "field 'navigationBackground'", FrameLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", FrameLayout.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
    target.scrollingTaskHolder = Utils.findRequiredViewAsType(source, R.id.scrolling_task_holder, "field 'scrollingTaskHolder'", ScrollView.class);
    target.fixedTaskHolder = Utils.findRequiredViewAsType(source, R.id.fixed_task_holder, "field 'fixedTaskHolder'", FrameLayout.class);
    target.taskView = Utils.findRequiredViewAsType(source, R.id.task_view, "field 'taskView'", TaskView.class);
    target.summaryView = Utils.findRequiredViewAsType(source, R.id.summary_view, "field 'summaryView'", SummaryView.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally and then nulled, so a second unbind call finds null and throws
    // "Bindings already cleared." instead of clearing twice.
    QuestionTasksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the views. Code that touches
    // these fields after unbind will see null.
    target.toolbar = null;
    target.completionBar = null;
    target.animSaving = null;
    target.warningTicker = null;
    target.warningText = null;
    target.nextButton = null;
    target.prevButton = null;
    target.submitButtonHolder = null;
    target.navigationBackground = null;
    target.navigation = null;
    target.submitButton = null;
    target.scrollingTaskHolder = null;
    target.fixedTaskHolder = null;
    target.taskView = null;
    target.summaryView = null;
  }
}
