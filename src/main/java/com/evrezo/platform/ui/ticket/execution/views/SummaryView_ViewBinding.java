/*
 * Connects SummaryView's questionList field to the R.id.question_list child and later clears it.
 * SummaryView gets one through ButterKnife.bind and calls unbind when it is detached.
 */
package com.evrezo.platform.ui.ticket.execution.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class SummaryView_ViewBinding implements Unbinder {
  private SummaryView target;

  @UiThread
  public SummaryView_ViewBinding(SummaryView target) {
    this(target, target);
  }

  @UiThread
  public SummaryView_ViewBinding(SummaryView target, View source) {
    this.target = target;

    target.questionList = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'questionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryView target = this.target;
    // A second unbind on the same instance throws, so callers drop the binder after unbinding, as
    // SummaryView does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionList = null;
  }
}
