/*
 * Multiple-choice question shown as one checkbox per proposition; its answer is the array of
 * checked proposition texts. setQuestion rebuilds the boxes from the question and its current
 * answers. Each box's listener adds or removes its text and saves the answer at once.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.ui.ticket.execution.views.base.BaseFormView;

import org.apache.commons.lang3.ArrayUtils;

public class CheckboxesFormView extends BaseFormView {
    @BindView(R.id.options)
    public LinearLayout options;

    /**
     * False while setQuestion rebuilds the boxes; the listener ignores changes until it is true
     * again.
     */
    public boolean initialized;


    public CheckboxesFormView(Context context) {
        super(context);
    }

    public CheckboxesFormView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public CheckboxesFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        inflate(context, R.layout.task_multichoice_form_view, this);
        super.initView(context);
        unbinder = ButterKnife.bind(this, this);
    }

    @Override
    public void setQuestion(QuestionVo question) {
        super.setQuestion(question);
        final String[] answers = getAnswers();

        // Boxes from a previous question are dropped, so calling setQuestion again does not stack
        // them.
        options.removeAllViews();

        initialized = false;
        int index = 0;
        for (String proposition : question.propositions) {
            index++;
            // Inflated with no parent; the layout params are supplied in addView.
            final CheckBox checkBox = (CheckBox) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_checkbox, null);


            checkBox.setText(proposition);
            // Ids run 1, 2, 3 and so on in proposition order.
            checkBox.setId(index);
            checkBox.setChecked(ArrayUtils.contains(answers, proposition));

            checkBox.setOnCheckedChangeListener(new CheckListener());

            checkBox.setEnabled(question.editable);


            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);

            options.addView(checkBox, params);

        }
        initialized = true;

        updateIsValidated();
    }

    private class CheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!initialized) {
                return;
            }
            // Answers are matched by label text. For example, answers [A] with B checked give [A,
            // B], and then unchecking A gives [B]. A text already present is not added twice.
            String[] answers = getAnswers();
            String proposition = buttonView.getText().toString();

            if (isChecked && !ArrayUtils.contains(answers, proposition)) {
                answers = ArrayUtils.addAll(answers, proposition);
            } else if (!isChecked && ArrayUtils.contains(answers, proposition)) {
                answers = ArrayUtils.removeElement(answers, proposition);
            }

            question.answer.dataItemValue = answers;
            question.answer.dirty = true;
            // Saved on every toggle, replacing the answer with the object the update returns.
            question.answer = database.updateDataItem(question.ticketId, question.answer);
            onQuestionUpdated();
        }
    }

}
