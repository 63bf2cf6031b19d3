/*
 * Binds HardDateFilterActivity's five view fields to views looked up by resource id and clears
 * them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails if an
 * id is missing or its view is of another class, naming the field in the message.
 */
package com.evrezo.platform.ui.gigmaplist.filters;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.gigmaplist.filters.views.StartDateFilters;
import com.evrezo.platform.ui.views.toolbars.ToolBarFilters;

public class HardDateFilterActivity_ViewBinding implements Unbinder {
  private HardDateFilterActivity target;

  public HardDateFilterActivity_ViewBinding(HardDateFilterActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HardDateFilterActivity_ViewBinding(HardDateFilterActivity target, View source) {
    this.target = target;

    target.startFilersGroup = Utils.findRequiredViewAsType(source, R.id.start_filers_group, "field 'startFilersGroup'", StartDateFilters.class);
    target.completion = Utils.findRequiredViewAsType(source, R.id.completion, "field 'completion'", LinearLayout.class);
    target.completionTime = Utils.findRequiredViewAsType(source, R.id.completion_time, "field 'completionTime'", TextView.class);
    target.wordsField = Utils.findRequiredViewAsType(source, R.id.words_field, "field 'wordsField'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarFilters.class);
  }

  @Override
  public void unbind() {
    HardDateFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    target.startFilersGroup = null;
    target.completion = null;
    target.completionTime = null;
    target.wordsField = null;
    target.toolbar = null;
  }
}
