/*
 * Lets the user pick a calendar date as a question's answer, switching between an underlined text
 * of the chosen date and an inline DatePicker with a set button. setQuestion prepares the picker
 * and chooses the mode from whether an answer exists. For some questions it also bounds the picker
 * by the ticket's start date and now. Each picker change writes the formatted date into
 * question.answer and marks it dirty when the value differs. The set button then saves the answer
 * through database.updateDataItem, shows the date text again and calls onQuestionUpdated.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.DateElementsVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.pools.DateElementsVoPool;
import com.evrezo.platform.ui.ticket.execution.views.base.BaseFormView;
import com.evrezo.platform.utils.GsonUtil;
import com.evrezo.platform.utils.HtmlUtil;
import com.evrezo.platform.utils.interfaces.IDateTools;
import com.evrezo.platform.utils.interfaces.ITicketViewUtils;

import java.util.Calendar;
import java.util.Date;

public class DateFormView extends BaseFormView {

  @BindView(R.id.date_set)
  public TextView dateSet;

  @BindView(R.id.date_picker)
  public DatePicker datePicker;

  @BindView(R.id.set_button)
  public Button setButton;
  private IDateTools dateTools;

  public DateFormView(Context context) {
    super(context);
  }

  public DateFormView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  public DateFormView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void initView(Context context) {
    inflate(context, R.layout.task_date_form_view, this);
    super.initView(context);
    // Binds the @BindView fields through DateFormView_ViewBinding and keeps the returned Unbinder
    // so the bindings can be cleared later.
    unbinder = ButterKnife.bind(this,this );
    dateTools = EvrezoApp.getAppComponent().getDateTools();


    dateSet.setOnClickListener(v -> updateVisibility(true));

    setButton.setOnClickListener(v -> {
      // With no answer yet, pressing set stores today's date as the answer and marks it dirty.
      if (!hasAnswer()) {
        Calendar calendar = Calendar.getInstance();
        String localDate = dateTools.getFormatedStringForDate(calendar.getTime());
        question.answer.dataItemValue = new String[] {localDate};
        question.answer.dirty = true;
      }

      errorMsg.setVisibility(GONE);
      dateSet.setText(HtmlUtil.fromHtml("<u>" + getDateFormatted() + "</u>"));
      updateVisibility(false);
      // The stored answer is replaced by the value updateDataItem returns, and later picker
      // changes write into that returned object.
      question.answer = database.updateDataItem(question.ticketId, question.answer);
      onQuestionUpdated();
    });
  }

  private void initDatePicker() {
    final Calendar calendar = Calendar.getInstance();
    final int year = calendar.get(Calendar.YEAR);
    final int month = calendar.get(Calendar.MONTH);
    final int day = calendar.get(Calendar.DAY_OF_MONTH);

    // Starts the picker at today. The listener reads the question field only when it fires, so
    // calling this before super.setQuestion works.
    datePicker.init(year, month, day,
        (view, year1, monthOfYear, dayOfMonth) -> {
          final Calendar calendar1 = Calendar.getInstance();
          // Hours, minutes and seconds are set to 0 so the answer carries the picked day at
          // midnight.
          calendar1.set(year1, monthOfYear, dayOfMonth, 0, 0, 0);
          String date = dateTools.getFormatedStringForDate(calendar1.getTime());
          String oldDataItemValue = "";
          if (question.answer.dataItemValue != null) {
            oldDataItemValue = GsonUtil.get().toJson(question.answer.dataItemValue);
          }
          question.answer.dataItemValue = new String[] {date};
          // Once dirty, the answer stays dirty. Otherwise it becomes dirty only when the JSON of
          // the new value array differs from the old one, and an unset old value counts as an
          // empty string.
          question.answer.dirty = question.answer.dirty ? true :
            !oldDataItemValue.equals(GsonUtil.get().toJson(question.answer.dataItemValue));
        });
  }

  private String getDateFormatted() {
    if (hasAnswer()) {
      // Builds "month day, year" from a pooled DateElementsVo and returns that object to the pool
      // right after, so it must not be touched later.
      Date date = dateTools.getDateWithoutTimeZone(getAnswer());
      ITicketViewUtils utils = EvrezoApp.getAppComponent().getTicketViewUtils();
      DateElementsVo dateElements = utils.getDateElements(getContext(), date);
      String dateFormatted = dateElements.month + " " + dateElements.day + ", " + dateElements.year;
      DateElementsVoPool.recycle(dateElements);
      return dateFormatted;
    }
    return "";
  }

  private void updatePickerDate() {
    if (hasAnswer()) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(dateTools.getDateWithoutTimeZone(getAnswer()));
      int year = calendar.get(Calendar.YEAR);
      int month = calendar.get(Calendar.MONTH);
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      datePicker.updateDate(year, month, day);
    }
  }

  private void updateVisibility(boolean isEdit) {
    if (isEdit) {
      datePicker.setVisibility(VISIBLE);
      setButton.setVisibility(VISIBLE);
      dateSet.setVisibility(GONE);
    } else {
      datePicker.setVisibility(GONE);
      setButton.setVisibility(GONE);
      dateSet.setVisibility(VISIBLE);
    }
  }

  @Override public void setQuestion(QuestionVo question) {
    initDatePicker();
    super.setQuestion(question);
    // Shows the picker when there is no answer and the date text when there is one.
    updateVisibility(!hasAnswer());
    dateSet.setText(HtmlUtil.fromHtml("<u>" + getDateFormatted() + "</u>"));
    updatePickerDate();

    // "Date Worked" must be between "Start Date" and Now.
    if (question.title.toLowerCase().equals("date worked")
        || question.templateId == 1) {
      // The bounds are set inside the getTicket callback, so they apply only once the ticket with
      // its start date is delivered.
      EvrezoApp.getAppComponent().getDatabase().getTicket(question.ticketId, ticket -> {
        Date startDate = dateTools.getDate(ticket.getStartDate());
        Date curDate = new Date();
        datePicker.setMinDate(startDate.getTime());
        datePicker.setMaxDate(curDate.getTime());
      });
    }

    dateSet.setEnabled(question.editable);
    setButton.setEnabled(question.editable);
  }
}
