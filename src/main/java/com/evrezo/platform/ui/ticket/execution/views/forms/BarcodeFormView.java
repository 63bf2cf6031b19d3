/*
 * Barcode question form whose answer comes from an external scanner activity or from the text
 * field. The scan button hides the keyboard and launches the scanner. The code is later delivered
 * through setResult, which stores it as the answer. setQuestion enables the button only for
 * editable questions.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.ui.ticket.execution.views.base.InputFormView;
import com.evrezo.platform.utils.KeyboardUtils;

public class BarcodeFormView extends InputFormView {
    public Button openScanner;

    public BarcodeFormView(Context context) {
        super(context);
    }

    public BarcodeFormView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public BarcodeFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(final Context context) {
        inflate(context, R.layout.task_barcode_form_view, this);
        input = findViewById(R.id.input);
        openScanner = findViewById(R.id.open_scanner);
        super.initView(context);
        openScanner.setOnClickListener(view -> {
            KeyboardUtils.hideSoftKeyboard(getContext(), this);
            // The context is cast to Activity, so this view must be hosted with an Activity as its
            // context.
            EvrezoApp.getAppComponent().getIntentUtil().launchBarcodeScannerActivity((Activity) getContext());
        });
    }

    public void setResult(String result) {
        input.setText(result);
        // An empty result only clears the text field; the stored answer is left as it was.
        if (result.length() > 0) {

            errorMsg.setVisibility(GONE);
            question.answer.dataItemValue = new String[]{result};
            question.answer.dirty = true;
            // The answer is replaced by the object the database update returns.
            question.answer = database.updateDataItem(question.ticketId, question.answer);
            onQuestionUpdated();
        }
    }

    @Override
    public void setQuestion(QuestionVo question) {
        super.setQuestion(question);
        openScanner.setEnabled(question.editable);
    }

}
