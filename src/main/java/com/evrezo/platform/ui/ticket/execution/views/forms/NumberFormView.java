/*
 * A number-entry form that reuses InputFormView's behaviour and supplies only its own layout.
 * initView inflates that layout and assigns the input field from it before handing over to the
 * base initialization.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.content.Context;
import android.util.AttributeSet;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.ticket.execution.views.base.InputFormView;

public class NumberFormView extends InputFormView {

    public NumberFormView(Context context) {
        super(context);
    }

    public NumberFormView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public NumberFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void initView(Context context) {
        inflate(context, R.layout.task_number_form_view, this);
        // Assigned before super.initView, so input already refers to this layout's field when the
        // base setup runs.
        input = findViewById(R.id.input);
        super.initView(context);
    }
}
