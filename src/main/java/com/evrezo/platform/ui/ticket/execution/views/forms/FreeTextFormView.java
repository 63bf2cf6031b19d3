/*
 * Plain free-text variant of InputFormView. initView inflates its own layout, assigns the
 * ValidableEditText with id input to the inherited input field, and then lets
 * super.initView(context) complete the setup, without adding filters or other views.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.content.Context;
import android.util.AttributeSet;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.ticket.execution.views.base.InputFormView;
import com.evrezo.platform.ui.views.inputs.ValidableEditText;

public class FreeTextFormView extends InputFormView {

  public FreeTextFormView(Context context) {
    super(context);
  }

  public FreeTextFormView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  public FreeTextFormView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void initView(Context context) {
    inflate(context, R.layout.task_freetext_form_view, this);
    input = (ValidableEditText) findViewById(R.id.input);
    super.initView(context);
  }
}
