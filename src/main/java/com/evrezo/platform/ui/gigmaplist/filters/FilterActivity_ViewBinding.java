/*
 * Looks up eight views of a FilterActivity by id, stores them in the activity's fields, and clears
 * those fields again on unbind. Using the one-argument constructor searches the window's decor
 * view, so the content view must already be set.
 */
package com.evrezo.platform.ui.gigmaplist.filters;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.gigmaplist.filters.views.DeadlineFilters;
import com.evrezo.platform.ui.gigmaplist.filters.views.ScheduleFilters;
import com.evrezo.platform.ui.views.toolbars.ToolBarFilters;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  /**
   * Calling getDecorView on the window gives the root of the activity's whole view tree, so every
   * id below is searched across the entire layout.
   */
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.deadlineFilersGroup = Utils.findRequiredViewAsType(source, R.id.deadline_filers_group, "field 'deadlineFilersGroup'", DeadlineFilters.class);
    target.scheduleFilersGroup = Utils.findRequiredViewAsType(source, R.id.schedule_filers_group, "field 'scheduleFilersGroup'", ScheduleFilters.class);
    target.completion = Utils.findRequiredViewAsType(source, R.id.completion, "field 'completion'", LinearLayout.class);
    target.completionTime = Utils.findRequiredViewAsType(source, R.id.completion_time, "field 'completionTime'", TextView.class);
    target.wordsField = Utils.findRequiredViewAsType(source, R.id.words_field, "field 'wordsField'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarFilters.class);
    target.schedule = Utils.findRequiredViewAsType(source, R.id.schedule, "field 'schedule'", LinearLayout.class);
    target.wordsContent = Utils.findRequiredViewAsType(source, R.id.words_content, "field 'wordsContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // Unbinding can only happen once; a second call throws because target was set to null the
    // first time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so the binding itself no longer holds the activity.
    this.target = null;

    // Clearing every view field drops the activity's references to the layout.
    target.deadlineFilersGroup = null;
    target.scheduleFilersGroup = null;
    target.completion = null;
    target.completionTime = null;
    target.wordsField = null;
    target.toolbar = null;
    target.schedule = null;
    target.wordsContent = null;
  }
}
