package com.evrezo.platform.utils.interfaces;

import android.content.Context;
import android.content.res.Resources;

import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.data.vos.TimeVo;

import org.joda.time.DateTime;

import java.util.Calendar;
import java.util.Date;

public interface IDateTools {
    String getSimpleDate(Date date, Resources resources);
    String normalizeDate(String date);
    Date getDate(String date);
    Date getDateNoTime(Date startDate);
    Date getDateNoTime(String date);
    Date getDateWithoutTimeZone(String date);
    long getDueDateWithGracePeriod(TicketListVo ticketListVo);
    boolean isBetweenStartAndDeadlineDate(TicketListVo ticketListVo, Date date);
    boolean isBetweenStartAndDeadlineDate(TicketListVo ticketListVo);
    Calendar getTodaysCalendar();
    Calendar getCalendarFromStringNoTime(String dateString);
    String convertToTextBased(long hours, long minutes, Context context, boolean shouldDisplayZeros);
    TimeVo getTimeVo(long seconds);
    String getFormatedStringForDate(Date date);
    String getFormatedStringForDateTime(long dateMillis);
    String getFormatedUtcTstringForDate(Date date);
    String getFormatedUtcStringForDate(Date date);
    boolean is24HourFormat(Context context);
    long getTimeZoneOffset();
    String formatDateTime(DateTime dateTime, String pattern);
    String getDateInMonthYear(DateTime dateTime);
    boolean isToday(DateTime dateTime);
    DateTime parse(String time, String pattern);
}
