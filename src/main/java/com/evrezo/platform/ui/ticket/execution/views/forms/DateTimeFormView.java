/*
 * Lets the user pick a date and time as a question's answer and stores the result as a UTC string.
 * It uses wheels for the day, the hour from 01 to 12, the minute and AM or PM. initView builds the
 * list of selectable days once, around the day the view is created. setQuestion fills the wheels,
 * selects either today or the stored answer, and chooses between the underlined answer text and
 * the editing wheels. The set button turns the wheel positions into a time, saves the answer
 * through database.updateDataItem, refreshes the text and calls onQuestionUpdated.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.DateElementsVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.pools.DateElementsVoPool;
import com.evrezo.platform.ui.ticket.execution.views.base.BaseFormView;
import com.evrezo.platform.utils.HtmlUtil;
import com.evrezo.platform.utils.interfaces.IDateTools;
import com.evrezo.platform.utils.interfaces.ITicketViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateTimeFormView extends BaseFormView {

  @BindView(R.id.date_set)
  public TextView dateSet;

  @BindView(R.id.date_picker)
  public LinearLayout datePicker;

  @BindView(R.id.day_picker)
  public WheelPicker dayPicker;

  @BindView(R.id.hour_picker)
  public WheelPicker hourPicker;

  @BindView(R.id.minute_picker)
  public WheelPicker minutePicker;

  @BindView(R.id.am_pm)
  public WheelPicker ampmPicker;

  @BindView(R.id.set_button)
  public Button setButton;
  private IDateTools dateTools;

  /**
   * daysRange bounds the loop in getDates, and todaysPosition is today's index in the day wheel.
   */
  private int daysRange;
  private int todaysPosition;
  /**
   * Today at 12:00 local time, and its formatted string. Both are captured in getDates and used to
   * label and preselect today.
   */
  private Date localDateToday;
  private String localTimeToday;
  private Typeface typeface = Typeface.create(getResources().getString(R.string.app_font), Typeface.NORMAL);

  /**
   * datesStr holds the day wheel's labels, and dates holds the formatted date strings at the same
   * indices, so a wheel position picks the matching entry in dates.
   */
  private List<String> datesStr;
  private String[]dates;
  public DateTimeFormView(Context context) {
    super(context);
  }

  public DateTimeFormView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  public DateTimeFormView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void initView(Context context) {
    inflate(context, R.layout.task_datetime_form_view, this);
    super.initView(context);
    unbinder = ButterKnife.bind(this,this );
    dateTools = EvrezoApp.getAppComponent().getDateTools();

    daysRange = 366;
    // 366/2 is integer division, so this is 183, and Math.ceil leaves it unchanged.
    todaysPosition = (int) Math.ceil(366/2);

    // Computed once here, so the wheel's days and its "today" label stay tied to the day the view
    // was created.
    datesStr = getDates();

    dateSet.setOnClickListener(v -> updateVisibility(true));

    setButton.setOnClickListener(v -> {
      updateVisibility(false);
      saveDateToUtc();
      question.answer = database.updateDataItem(question.ticketId, question.answer);
      dateSet.setText(HtmlUtil.fromHtml("<u>" + getDateFormatted() + "</u>"));
      errorMsg.setVisibility(GONE);
      onQuestionUpdated();
    });
  }

  private void saveDateToUtc() {
    // Wheel positions index the parallel lists: dates gives the day, and the hour and minute
    // wheels give two-digit strings that are parsed to ints.
    String selectedDate = dates[dayPicker.getCurrentItemPosition()];
    String hourStr = (String) hourPicker.getData().get(hourPicker.getCurrentItemPosition());
    int hour = Integer.parseInt(hourStr);

    String amPm = (String)ampmPicker.getData().get(ampmPicker.getCurrentItemPosition());
    // Converts the 12-hour wheels to 24-hour time. For example, 03 PM becomes 15 and 12 AM becomes
    // 0, while 12 PM and the AM hours 1 to 11 stay as they are.
    if (amPm.equals("PM") && hour < 12) {
      hour +=12;
    } else if (hour == 12 && amPm.equals("AM")) {
      hour = 00;
    }

    String minuteStr = (String) minutePicker.getData().get(minutePicker.getCurrentItemPosition());
    int minute = Integer.parseInt(minuteStr);

    Date date = dateTools.getDateWithoutTimeZone(selectedDate);

    final Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, minute);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);

    String dateUtc = dateTools.getFormatedUtcTstringForDate(calendar.getTime());

    // Dirty is computed before the value is replaced. It is true when there was no answer, or when
    // the new UTC string differs from the first stored element.
    question.answer.dirty = !hasAnswer() || !dateUtc.equals(question.answer.dataItemValue[0]);
    question.answer.dataItemValue = new String[] {dateUtc};
  }

  private List<String> getDates() {
    Date now = new Date();
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(now);
    calendar.set(Calendar.HOUR_OF_DAY, 12);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);

    localDateToday = calendar.getTime();
    localTimeToday = dateTools.getFormatedStringForDate(localDateToday);

    List<String>datesInUtc = new ArrayList<>();
    // Starts 183 days before today, then the loop adds 367 more days (i from 0 to 366), giving 368
    // entries. Index k is today minus 183 plus k, so today sits at todaysPosition and the last
    // entry is 184 days ahead.
    calendar.add(Calendar.DAY_OF_MONTH, -todaysPosition);
    datesInUtc.add(dateTools.getFormatedStringForDate(calendar.getTime()));

    List<String>dates = new ArrayList<>();
    ITicketViewUtils utils = EvrezoApp.getAppComponent().getTicketViewUtils();
    DateElementsVo dateElements = utils.getDateElements(getContext(), calendar.getTime());
    dates.add(dateElements.shortMonth + " " + dateElements.day + ", " + dateElements.year);
    DateElementsVoPool.recycle(dateElements);

    for (int i = 0; i <= daysRange; i++) {
      calendar.add(Calendar.DAY_OF_MONTH, 1);

      dateElements = utils.getDateElements(getContext(), calendar.getTime());
      String date = dateTools.getFormatedStringForDate(calendar.getTime());
      // Today's entry is labelled with the localized "today" text instead of a date, while dates
      // still holds its formatted string.
      if (date.equals(localTimeToday)) {
        dates.add(getResources().getString(R.string.today));
      } else {
        dates.add(dateElements.shortMonth + " " + dateElements.day + ", " + dateElements.year);
      }
      DateElementsVoPool.recycle(dateElements);
      datesInUtc.add(date);
    }
    this.dates = datesInUtc.toArray(new String[datesInUtc.size()]);
    return dates;
  }

  private void initDatePicker() {
    List<String> hoursData = new ArrayList<>();
    ITicketViewUtils utils = EvrezoApp.getAppComponent().getTicketViewUtils();
    // Hour labels run 01 to 12 at indices 0 to 11, so hour h is at position h - 1. Minute labels
    // 00 to 59 sit at the position equal to their value.
    for (int i = 1; i <= 12; i++) {
      hoursData.add(i < 10 ? "0"+i : i+"");
    }
    hourPicker.setData(hoursData);
    hourPicker.setTypeface(typeface);

    List<String> minutesData = new ArrayList<>();
    for (int i = 0; i <= 59; i++) {
      minutesData.add(i < 10 ? "0"+i : i+"");
    }

    minutePicker.setData(minutesData);
    minutePicker.setTypeface(typeface);

    List<String> ampmData = new ArrayList<>();
    ampmData.add(getResources().getString(R.string.am_upper));
    ampmData.add(getResources().getString(R.string.pm_upper));
    ampmPicker.setData(ampmData);
    ampmPicker.setTypeface(typeface);

    dayPicker.setTypeface(typeface);
    dayPicker.setData(datesStr);
    // The new DateElementsVo is handed over here and recycled inside setDayPickerValues.
    setDayPickerValues(utils.getDateElements(getContext(), localDateToday));
  }

  private String getDateFormatted() {
    ITicketViewUtils utils = EvrezoApp.getAppComponent().getTicketViewUtils();
    DateElementsVo dateElements;
    String dateFormatted = "";
    // Text appears only once question.isCompleted(), and a null result from getDate leaves it
    // empty.
    if (question.isCompleted()) {
      Date date = dateTools.getDate(getAnswer());
      if (date != null) {
        dateElements = utils.getDateElements(getContext(), date);
        String hourStr = utils.getTime(getContext(), date);
        dateFormatted = dateElements.month + " " + dateElements.day + ", " + hourStr;
        DateElementsVoPool.recycle(dateElements);
      }
    }
    return dateFormatted;
  }

  private void setDayPickerValues(DateElementsVo dateElements) {
    String currenntDay = dateElements.shortMonth + " " + dateElements.day + ", " + dateElements.year;
    // Preselects today first, because today's entry carries the "today" text rather than a built
    // date string. A date that is not in the list also keeps this position.
    dayPicker.setSelectedItemPosition(todaysPosition);
    for (int i = 0; i < datesStr.size(); i++) {
      if(datesStr.get(i).equals(currenntDay)) {
        dayPicker.setSelectedItemPosition(i);
        break;
      }
    }
    // Hours 1 to 12 map to positions 0 to 11, and the minute value is its own position. Any value
    // other than "AM" selects the second, PM item.
    hourPicker.setSelectedItemPosition(Integer.parseInt(dateElements.hours) - 1);
    minutePicker.setSelectedItemPosition(Integer.parseInt(dateElements.mins));
    if (dateElements.ampm.equals("AM")) {
      ampmPicker.setSelectedItemPosition(0);
    } else {
      ampmPicker.setSelectedItemPosition(1);
    }

    // Recycles the DateElementsVo passed in, so callers must not use it after this call.
    DateElementsVoPool.recycle(dateElements);
  }

  private void updatePickerDate() {
    if (question.isCompleted()) {
      Date date = dateTools.getDate(getAnswer());
      ITicketViewUtils utils = EvrezoApp.getAppComponent().getTicketViewUtils();
      DateElementsVo dateElements = utils.getDateElements(getContext(), date);
      setDayPickerValues(dateElements);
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
    // initDatePicker resets every wheel to today, and updatePickerDate afterwards moves them to a
    // stored answer.
    initDatePicker();
    super.setQuestion(question);
    // Shows the wheels while the question is not completed, and the answer text once it is.
    updateVisibility(!question.isCompleted());
    dateSet.setText(HtmlUtil.fromHtml("<u>" + getDateFormatted() + "</u>"));
    updatePickerDate();
    dateSet.setEnabled(question.editable);
    setButton.setEnabled(question.editable);
  }
}
