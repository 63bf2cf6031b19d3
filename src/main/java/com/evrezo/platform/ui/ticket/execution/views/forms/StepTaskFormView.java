/*
 * A form view that keeps the constructors and initView of MultiChoiceFormView and only delegates
 * to them, so it behaves exactly like the multiple-choice form.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.content.Context;
import android.util.AttributeSet;

public class StepTaskFormView extends MultiChoiceFormView {

    public StepTaskFormView(Context context) {
        super(context);
    }

    public StepTaskFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepTaskFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
    }

}
