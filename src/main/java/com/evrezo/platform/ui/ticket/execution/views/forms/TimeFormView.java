/*
 * Records a time-of-day answer stored as a count of seconds. An underlined label shows the current
 * value, and tapping it swaps in a 24-hour TimePicker. The set button converts the picked hour and
 * minute to seconds, stores the result as the single answer value, persists it and notifies the
 * base class through onQuestionUpdated. setQuestion switches the picker to 24-hour mode, chooses
 * whether the label or the picker is shown, and loads the picker from the stored seconds.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.TimeVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.ui.ticket.execution.views.base.BaseFormView;
import com.evrezo.platform.utils.HtmlUtil;
import com.evrezo.platform.utils.TimePickerUtil;

public class TimeFormView extends BaseFormView {

    @BindView(R.id.time_set) public TextView timeSet;
    @BindView(R.id.picker_block) public LinearLayout pickerBlock;
    @BindView(R.id.time_picker) public TimePicker timePicker;
    @BindView(R.id.set_button) public Button setButton;

    //==============================================================================================
    // INITIALIZATION
    //==============================================================================================

    public TimeFormView(Context context) {
        super(context);
    }

    public TimeFormView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public TimeFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        inflate(context, R.layout.task_time_form_view, this);
        super.initView(context);
        unbinder = ButterKnife.bind(this, this);

        timeSet.setOnClickListener(v -> updateVisibility(true));
        setButton.setOnClickListener(v -> {
            updateVisibility(false);
            errorMsg.setVisibility(GONE);
            // The value is seconds since midnight: 60 × (hours × 60 + minutes). For example, 14:30
            // gives 60 × (840 + 30) = 52200.
            Long timeInSeconds = (long) (60 * ((TimePickerUtil.getHour(timePicker) * 60) + TimePickerUtil.getMinute(timePicker)));
            String value = String.valueOf(timeInSeconds);
            // Dirty is worked out before the value is overwritten. It is true when there was no
            // answer or when the old first value differs from the new one.
            question.answer.dirty = !hasAnswer() || !value.equals(question.answer.dataItemValue[0]);
            question.answer.dataItemValue = new String[]{value};
            // The label is rebuilt after the new value has been placed on the answer.
            timeSet.setText(HtmlUtil.fromHtml("<u>" + getTimeFormatted() + "</u>"));
            question.answer = database.updateDataItem(question.ticketId, question.answer);
            onQuestionUpdated();
        });
    }

    //==============================================================================================
    // GETTERS
    //==============================================================================================

    private void initTimePicker() {
        timePicker.setIs24HourView(true);
    }

    private String getTimeFormatted() {
        // A completed answer is parsed as a double and cut down to whole seconds, so "52200" is
        // formatted through the n_h_n_min string. Anything else shows "00" hours and "00" minutes.
        if (question.isCompleted()) {
            Long timeSeconds = (long) Double.parseDouble(getAnswer());
            return EvrezoApp.getAppComponent().getTicketViewUtils()
                    .getTimeFormatted(timeSeconds, getResources().getString(R.string.n_h_n_min));
        }
        return String.format(getResources().getString(R.string.n_h_n_min), "00", "00");
    }

    //==============================================================================================
    // SETTERS
    //==============================================================================================

    private void updateTimePicker() {
        // Stored seconds are split into hours and minutes for the picker. An unanswered question
        // resets the picker to 0:00.
        if (question.isCompleted()) {
            String answer = getAnswer();
            Long timeSeconds = (long) Double.parseDouble(answer);
            TimeVo timeVo = EvrezoApp.getAppComponent().getDateTools().getTimeVo(timeSeconds);
            TimePickerUtil.setTime(timePicker, timeVo.hours, timeVo.minutes);
        } else {
            TimePickerUtil.setTime(timePicker, 0, 0);
        }
    }

    private void updateVisibility(boolean editing) {
        if (editing) {
            timeSet.setVisibility(GONE);
            pickerBlock.setVisibility(VISIBLE);
            setButton.setVisibility(VISIBLE);
        } else {
            timeSet.setVisibility(VISIBLE);
            pickerBlock.setVisibility(GONE);
            setButton.setVisibility(GONE);
        }
    }

    @Override
    public void setQuestion(QuestionVo question) {
        // The 24-hour mode is set before the question is applied and the picker is filled.
        initTimePicker();
        super.setQuestion(question);
        // An unanswered question opens the picker straight away, while an answered one shows only
        // the label.
        updateVisibility(!question.isCompleted());
        timeSet.setText(HtmlUtil.fromHtml("<u>" + getTimeFormatted() + "</u>"));
        updateTimePicker();

        // Read-only questions disable both the label and the set button, so the picker cannot be
        // opened or applied.
        timeSet.setEnabled(question.editable);
        setButton.setEnabled(question.editable);
    }

}
