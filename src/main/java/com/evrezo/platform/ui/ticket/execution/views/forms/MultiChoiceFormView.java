/*
 * Shows a question's propositions as radio buttons and saves the one the user picks as the answer.
 * setQuestion rebuilds the buttons with the listener detached and initialized false, so the stored
 * answer can be pre-checked without counting as a user choice. CheckListener then records the new
 * id and re-syncs every button's checked state. It writes the chosen text into question.answer,
 * marks it dirty when it differs, and posts the database update. initView must run before
 * setQuestion, because it binds options and creates the listener.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.ui.ticket.execution.views.base.BaseFormView;

public class MultiChoiceFormView extends BaseFormView {

    @BindView(R.id.options) public RadioGroup options;

    /**
     * Id of the button treated as selected; ids are 1-based positions assigned in setQuestion.
     */
    private int checkedId;
    /**
     * Stays false while buttons are rebuilt, and the listener ignores changes until it turns true.
     */
    public boolean initialized;
    private CheckListener listener;

    public MultiChoiceFormView(Context context) {
        super(context);
    }

    public MultiChoiceFormView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public MultiChoiceFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void initView(Context context) {
        // The layout is inflated before binding so ButterKnife can find R.id.options inside this
        // view.
        inflate(context, R.layout.task_multichoice_form_view, this);
        super.initView(context);
        unbinder = ButterKnife.bind(this, this);
        listener = new CheckListener();
    }

    @Override public void setQuestion(QuestionVo question) {
        super.setQuestion(question);
        int i = 0;
        options.removeAllViews();
        // Detached so the rebuild and any pre-checked button don't report a selection.
        options.setOnCheckedChangeListener(null);

        initialized = false;
        for (String choice : question.propositions) {
            i++;
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            AppCompatRadioButton radio = (AppCompatRadioButton) inflater.inflate(R.layout.custom_radio_button, null);
            // Example: with propositions ["Yes","No"] and answer "No", the second button gets id
            // 2, is checked, and checkedId becomes 2; duplicate matching texts leave checkedId on
            // the last one.
            boolean isAnswer = hasAnswer() && getAnswer().equals(choice);
            radio.setChecked(isAnswer);
            radio.setText(choice);
            // Ids run 1..n, so none equals -1, the group's "no selection" value.
            radio.setId(i);
            if (isAnswer) {
                checkedId = i;
            }
            radio.setEnabled(question.editable);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            options.addView(radio, params);
        }
        options.setOnCheckedChangeListener(listener);
        initialized = true;
    }

    private class CheckListener implements RadioGroup.OnCheckedChangeListener {
        @Override public void onCheckedChanged(RadioGroup radioGroup, int newId) {
            // -1 comes from a cleared group and carries no choice.
            if (newId == -1) return;
            if (initialized) {
                checkedId = newId;
                // Detached before clearCheck and the re-checks below so they don't call this
                // listener again.
                options.setOnCheckedChangeListener(null);
                options.clearCheck();
                // Keep exactly the selected button checked without re-triggering this listener
                for (int i = 0; i < options.getChildCount(); i++) {
                    AppCompatRadioButton radio = (AppCompatRadioButton) options.getChildAt(i);
                    if (radio.isChecked() != (radio.getId() == checkedId)) {
                        radio.setChecked(radio.getId() == checkedId);
                    }
                }
                options.setOnCheckedChangeListener(listener);

                AppCompatRadioButton radio = (AppCompatRadioButton) options.findViewById(newId);
                String prevAnswer = getAnswer();
                String newAnswer = radio.getText().toString();
                question.answer.dataItemValue = new String[]{newAnswer};
                // Reselecting the same text leaves dirty false.
                question.answer.dirty = !newAnswer.equals(prevAnswer);
                errorMsg.setVisibility(View.GONE);

                // Posted so the database write and onQuestionUpdated run after the current check
                // event finishes; the returned item replaces the answer.
                getHandler().post(() -> {
                    question.answer = database.updateDataItem(question.ticketId, question.answer);
                    onQuestionUpdated();
                });
            }
        }
    }
}
