/*
 * Parses, normalizes and formats server date strings and device dates, and answers ticket-window
 * and calendar questions. Most string input goes through normalizeDate first, which rewrites it to
 * a UTC "yyyy-MM-dd'T'HH:mm:ss" string that getDate and getDateWithoutTimeZone then parse. The
 * ticket checks read the server version from the database and the organisation from the session
 * through the app component, so that component must be ready before they run. Each call builds its
 * own SimpleDateFormat, so no formatter state is shared between calls.
 */
package com.evrezo.platform.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.data.vos.TimeVo;
import com.evrezo.platform.data.vos.VersionVo;
import com.evrezo.platform.utils.interfaces.IDateTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class DateTools implements IDateTools {

  /**
   * Shared UTC zone used by getTodaysCalendar and the offset calculation.
   */
  public static final TimeZone utcTZ = TimeZone.getTimeZone("UTC");

  public static final String DDD = "E";
  public static final String MMMM = "MMMM";
  public static final String MMM = "MMM";
  public static final String MMM_DD = MMM + " dd";
  public static final String MMMM_YYYY = MMMM + " yyyy";
  public static final String YYYY_MMMM = "yyyy " + MMMM;

  public static final String MM_DD_YYYY = "MM/dd/yyyy";


  @Override
  public String getSimpleDate(Date date, Resources resources) {

    String[] months = resources.getStringArray(R.array.year_months_short);
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    int month = cal.get(Calendar.MONTH);
    int day = cal.get(Calendar.DAY_OF_MONTH);
    String language = DeviceUtil.getLocale(resources).toString().toLowerCase();
    if (language.contains("ja") || language.equals(Locale.JAPANESE.getDisplayLanguage()))
    {
      return months[month] + day + "日";
    }
    return months[month] + day;
  }

  @Override
  public String normalizeDate(String date) {
    String dateTime;
    String time;
    String suffix = "";
    String datePattern;
    // A space only counts as the separator when the string has no T already.
    String normalize = date.contains(" ") && !date.contains("T")
        ? date.replace(" ", "T")
        : date;

    if (normalize.contains("T")) {
      dateTime = normalize.split("T")[0];
      time = normalize.split("T")[1];
      // Only the time part is checked, so the dashes in the date part don't count as an offset
      // sign.
      if (time.contains("+") || time.contains("-")) {
        if (time.contains("+")) {
          suffix = "+" + time.split("\\+")[1];
          time = time.split("\\+")[0];
        } else {
          if (time.contains("-")) {
            suffix = "-" + time.split("-")[1];
            time = time.split("\\+")[0];
          }
        }
      }
      // here we make yyyy-MM-dd'T'HH:mm:ss from yyyy-MM-dd'T'HH:mm:ss.0'Z'
      if (time.contains(".")) {
        time = time.split("\\.")[0];
      }

      normalize = dateTime + "T" + time + suffix;
    }

    // The ISO zone letter X is used only when an offset was split off; without one, the digits are
    // read as UTC.
    datePattern = !suffix.isEmpty()
        ? "yyyy-MM-dd'T'HH:mm:ssX"
        : "yyyy-MM-dd'T'HH:mm:ss";
    try {
      SimpleDateFormat formatter = new SimpleDateFormat(datePattern);
      formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
      Date formatDate = formatter.parse(normalize);
      date = getFormatedUtcTstringForDate(formatDate);

    } catch (Exception e) {
      try {
        // fall back to a pattern with an RFC 822 zone offset
        datePattern = "yyyy-MM-dd'T'HH:mm:ssZ";

        SimpleDateFormat formatter = new SimpleDateFormat(datePattern);
        Date formatDate = formatter.parse(normalize);
        date = getFormatedUtcTstringForDate(formatDate);
      } catch (Exception ee) {
        // After the second failure, date still holds the caller's original string, and that is
        // what is returned.
        EvrezoApp.trackException("DateTools_normalizeDate: ", normalize);
      }
    }

    return date;
  }



  @Override
  public Date getDate(String date) {

    String normalize = normalizeDate(date);
    String patern = "yyyy-MM-dd'T'HH:mm:ss";

    Date d = null;
    try {
      SimpleDateFormat formatter = new SimpleDateFormat(patern);
      formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
      d = formatter.parse(normalize);
    } catch (Exception e) {
      AppLogger.error("ERROR DateTools getDate " + e.getMessage());
    }



    return d;
  }

  @Override
  public Date getDateNoTime(Date startDate) {
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    String start = sdf.format(startDate);
    return getDateNoTime(start);
  }

  @Override
  public Date getDateNoTime(String date) {
    Date d = null;

    SimpleDateFormat sdf = new SimpleDateFormat(MM_DD_YYYY);

    try {
      d = sdf.parse(date);
    } catch (ParseException e) {
      Log.e("val_logs", "ERROR DateTools getDateNoTime " + e.toString());
    }

    return d;
  }

  @Override
  public Date getDateWithoutTimeZone(String date) {
    Date d = null;
    String normalize = normalizeDate(date).replace("T", " ");
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    try {
      d = sdf.parse(normalize);
    } catch (ParseException e) {
      Log.e("val_logs", "ERROR DateTools getDateWithoutTimeZone " + e.toString());
    }

    return d;
  }

  @Override
  public long getDueDateWithGracePeriod(TicketListVo ticketListVo) {
    Date dueDate;
    VersionVo serverVersion = EvrezoApp.getAppComponent().getDatabase().getServerVersion();
    boolean isCrossmark = EvrezoApp.getAppComponent().getSessionModel().getOrg().isCrossmark();

    if (serverVersion.getMajor() > 3
        || (serverVersion.getMajor() == 3 && serverVersion.getMinor() >= 14)) {
      dueDate = getDate(ticketListVo.getSubmitDeadline());
      return dueDate.getTime();
    } else if (!isCrossmark) {
      dueDate = getDate(ticketListVo.getDueDate());
      return dueDate.getTime();
    } else {
      Date due = getDate(ticketListVo.getDueDate());
      Calendar crossmarkDueDate = Calendar.getInstance();
      crossmarkDueDate.setTime(due);
      crossmarkDueDate.set(Calendar.HOUR_OF_DAY, 0);
      crossmarkDueDate.set(Calendar.MINUTE, 0);
      crossmarkDueDate.set(Calendar.SECOND, 0);
      crossmarkDueDate.set(Calendar.MILLISECOND, 0);
      // two days minus one minute after the start of the due day
      long graceperiod = 2 * 24 * 60 * 60 * 1000 - 60 * 1000;
      // 172,800,000 − 60,000 = 172,740,000 ms, so a due day starting at local midnight ends at
      // 23:59:00 the following day.
      return crossmarkDueDate.getTime().getTime() + graceperiod;
    }
  }

  @Override
  public boolean isBetweenStartAndDeadlineDate(TicketListVo ticketListVo, Date date) {
    Date startDate = getDate(ticketListVo.getStartDate());
    long deadline = getDueDateWithGracePeriod(ticketListVo);
    return startDate.getTime() <= date.getTime()
        && deadline >= date.getTime();
  }

  @Override
  public boolean isBetweenStartAndDeadlineDate(TicketListVo ticketListVo) {
    return isBetweenStartAndDeadlineDate(ticketListVo,  new Date(System.currentTimeMillis()));
  }

  @Override
  public Calendar getTodaysCalendar() {
    Date now = new Date();
    Calendar today = Calendar.getInstance(utcTZ);
    today.setTime(now);
    today.set(Calendar.HOUR_OF_DAY, 0);
    today.set(Calendar.MINUTE, 0);
    today.set(Calendar.SECOND, 0);
    today.set(Calendar.MILLISECOND, 0);
    return today;
  }

  @Override
  public Calendar getCalendarFromStringNoTime(String dateString) {

    Date date = getDateNoTime(dateString);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar;
  }

  @Override
  public String convertToTextBased(
      long hours, long minutes, Context context, boolean shouldDisplayZeros) {

    String hourLabel = context.getResources().getString(R.string.hour);
    String hoursLabel = context.getResources().getString(R.string.hours);
    String minuteLabel = context.getResources().getString(R.string.minute);
    String minutesLabel = context.getResources().getString(R.string.minutes);

    if (hours == 0 && minutes == 0) {

      return shouldDisplayZeros ? "0 " + hoursLabel + " 0 " + minutesLabel : "";
    } else if (hours == 1) {

      if (minutes == 1) {
        return "1 " + hourLabel + " 1" + " " + minuteLabel;
      } else {
        return "1 " + hourLabel + " " + minutes + " " + minutesLabel;
      }
    } else {

      if (minutes == 1) {
        return "" + hours + " " + hoursLabel + " 1" + " " + minuteLabel;
      } else {
        return "" + hours + " " + hoursLabel + " " + minutes + " " + minutesLabel;
      }
    }
  }

  @Override
  public TimeVo getTimeVo(long seconds) {
    long minutes = seconds / 60;
    int hours = (int) Math.ceil((double) (minutes / 60));
    minutes = (int) minutes - hours * 60;

    return new TimeVo(hours, (int) minutes);
  }

  @Override
  public String getFormatedStringForDate(Date date) {
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    return formatter.format(date);
  }

  @Override
  public String getFormatedStringForDateTime(long dateMillis) {

    Date date = new Date(dateMillis);
    return getFormatedStringForDate(date);
  }



  @Override
  public String getFormatedUtcTstringForDate(Date date) {
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    return formatter.format(date);
  }

  @Override
  public String getFormatedUtcStringForDate(Date date) {
    return getFormatedUtcTstringForDate(date).replace("T", " ");
  }

  @Override
  public boolean is24HourFormat(Context context) {
    try {
      return android.text.format.DateFormat.is24HourFormat(context);
    } catch (Exception e) {
      return true;
    }
  }

  /**
   * Every branch reduces to returnOffset − currentOffset, in milliseconds at currentTime. For
   * example, a current zone at +2 h (7,200,000) with UTC as the return zone gives −7,200,000.
   */
  private long getTimeZoneOffset(long currentTime, TimeZone currentTimeZone, TimeZone returnTimeZone) {
    final int currentOffset = currentTimeZone.getOffset(currentTime);
    final int returnOffset = returnTimeZone.getOffset(currentTime);
    return currentOffset >= 0
        ? -(currentOffset + (returnOffset > 0 ? -returnOffset : Math.abs(returnOffset)))
        : (returnOffset <= 0 ? -Math.abs(returnOffset) : returnOffset) + Math.abs(currentOffset);
  }

  @Override
  public long getTimeZoneOffset() {
    return getTimeZoneOffset(new Date().getTime(),
        TimeZone.getTimeZone(TimeZone.getDefault().getID()),
        utcTZ);
  }

  @Override
  public String formatDateTime(DateTime dateTime, String pattern) {
    return DateTimeFormat.forPattern(pattern).print(dateTime);
  }

  @Override
  public String getDateInMonthYear(DateTime dateTime) {
    return formatDateTime(dateTime, MMMM_YYYY);
  }

  @Override
  public boolean isToday(DateTime dateTime) {
    return LocalDate.now().compareTo(new LocalDate(dateTime)) == 0;
  }

  @Override
  public DateTime parse(String time, String pattern){
    return DateTimeFormat.forPattern(pattern).parseDateTime(time);
  }

  /**
   * True when both values fall on the same calendar day, each in its own zone; the time of day is
   * ignored.
   */
  public boolean isSameDate(DateTime dateTime1, DateTime dateTime2) {
    return new LocalDate(dateTime1).compareTo(new LocalDate(dateTime2)) == 0;
  }
}
