package com.evrezo.platform.data.managers;

import android.content.Context;

import com.evrezo.platform.R;
import com.evrezo.platform.data.managers.interfaces.ICalendarDatesManager;
import com.evrezo.platform.data.vos.calendar.DayViewModelVo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Builds day view models for NUMBER_OF_MONTHS consecutive months, starting with the current one.
 * Each month is padded with days from its neighbors so that its list covers whole
 * Sunday-to-Saturday rows. dayMap holds each day once, keyed by formatted date. months holds one
 * list of those keys per month.
 */
public class CalendarDatesManager implements ICalendarDatesManager {

    /**
     * Keep this at 12 or less. buildMonthData finds the current month by month number alone, so a
     * thirteenth month would match it again.
     */
    private static final int NUMBER_OF_MONTHS = 3;

    /**
     * class to build neighbor months info with the year
     * nextMonth: index of the next month.
     * prevMonth: index of the previous month.
     */
    private class NeighborMonthsVo {

        //  number of days of each month of a non-leap year
        private final int[] daysOfMonth =  {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        public int nextMonth;
        public int prevMonth;

        public int daysInPrevMonth;
        public int daysInMonth;

        public int nextYear;
        public int prevYear;

        /**
         *  Build the neighbor months info of a month
         * @param month is the month, January = 0
         * @param year is the year of the month
         */
        public NeighborMonthsVo(int month, int year) {
            // if the month is December
            if (month == 11) {
                // the next month is January of next year
                // the next year is the current year plus one.
                this.nextMonth = 0;
                // December rolls forward into January of the next year.
                this.nextYear = year + 1;

                // the prev month is November of current year
                this.prevYear = year;
                this.prevMonth = month - 1;
                this.daysInPrevMonth = daysOfMonth[this.prevMonth];
                this.daysInMonth = daysOfMonth[month];


            } else if (month == 0) { // if the month is January
                // the next month is February of current year
                this.nextMonth = 1;
                // the prev month is December of previous year
                this.prevMonth = 11;
                // January looks back to December of the year before.
                this.prevYear = year - 1;
                this.nextYear = year;

                this.daysInPrevMonth = daysOfMonth[this.prevMonth];
                this.daysInMonth = daysOfMonth[month];

            } else { // another month

                this.prevMonth = month - 1;
                this.nextMonth = month + 1;

                //default to current year.
                this.nextYear = year;
                this.prevYear = year;

                this.daysInPrevMonth = daysOfMonth[this.prevMonth];
                this.daysInMonth = daysOfMonth[month];

                //  the leap year
                GregorianCalendar gc = new GregorianCalendar(year, month, 1);
                // Only February gains a leap day, and here prevYear equals year. The December and
                // January branches need no check because neither they nor their previous month is
                // February.
                if (this.prevMonth == 1 && gc.isLeapYear(year)) {
                    this.daysInPrevMonth++;
                }
                if (month == 1 && gc.isLeapYear(year)) {
                    this.daysInMonth++;
                }
            }
        }
    }

    /**
     * Insertion order is kept so getWeeks and getDays return days in build order. addToDayMap
     * keeps the first VO stored for each key.
     */
    protected final LinkedHashMap<String, DayViewModelVo> dayMap = new LinkedHashMap<>();
    /**
     * Lists are kept in build order; getMonths uses the list index as its key.
     */
    protected final List<List<String>> months = new LinkedList<>();
    private Context context;
    private String[] weekdaysAsString;
    private String[] monthsAsString;
    private String[] shortMonthsAsString;
    /**
     * Set while the current month is built, and the constructor builds that month first.
     */
    private DayViewModelVo today;

    public CalendarDatesManager(Context context) {
        this.context = context;
        this.weekdaysAsString = context.getResources().getStringArray(R.array.week_days_short);
        this.monthsAsString = context.getResources().getStringArray(R.array.year_months);
        this.shortMonthsAsString = context.getResources().getStringArray(R.array.year_months_short);

        Calendar c = Calendar.getInstance();

        // Adding a month clamps the day but always advances the month. Example: Jan 31 becomes Feb
        // 28 (or 29), then Mar 28.
        for (int i = 0; i < NUMBER_OF_MONTHS; i++) {
            int month = c.get(Calendar.MONTH);
            int year = c.get(Calendar.YEAR);

            this.buildMonthData(month, year);

            // move to the next month
            c.add(Calendar.MONTH, 1);
        }
    }

    /**
     * Build the data for a month.
     * @param m month number. January = 0
     * @param y year yyyy number. Example: 2014
     */
    private void buildMonthData(int m, int y) {

        NeighborMonthsVo neighbors = new NeighborMonthsVo(m, y);

        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        // Re-read for each built month and compared with m by month only; see NUMBER_OF_MONTHS.
        int todaysMonth = c.get(Calendar.MONTH);
        int todaysYear = c.get(Calendar.YEAR);
        int todaysDate = c.get(Calendar.DAY_OF_MONTH);
        int todaysWeekDay = c.get(Calendar.DAY_OF_WEEK);
        String formattedDate;

        //  query for the current month to the Calendar Gregorian
        GregorianCalendar calendarLinkedToGregory = new GregorianCalendar(y, m, 1);

        //create 1 month with all the days
        List<String> month = this.setTrailingDaysVos(calendarLinkedToGregory, neighbors);

        // Order matters: trailing filler, then the month's own days, then leading filler. Example:
        // a 30-day month starting Wednesday, followed by a month starting Friday, gives 3 + 30 + 2
        // = 35 entries, which is five rows.
        for (int dayOfMonth = 1; dayOfMonth <= neighbors.daysInMonth; dayOfMonth++) {

            if (todaysMonth == m) {
                if (dayOfMonth == todaysDate) { //  it is today
                    formattedDate = this.setTodaysVo(
                            todaysYear,
                            todaysMonth,
                            todaysDate,
                            todaysWeekDay);
                    month.add(formattedDate);

                } else if (dayOfMonth < todaysDate) { // the previous days
                    // calendarLinkedToGregory is advanced at the end of every pass, including
                    // today's, so here it always points at dayOfMonth.
                    formattedDate = this.setPastDaysVo(calendarLinkedToGregory);
                    month.add(formattedDate);

                } else { // the future day
                    formattedDate = this.setFutureDaysVo(calendarLinkedToGregory);
                    month.add(formattedDate);
                }
            } else { // the future month
                formattedDate = this.setFutureDaysVo(calendarLinkedToGregory);
                month.add(formattedDate);
            }

            //increment the days
            calendarLinkedToGregory.add(GregorianCalendar.DAY_OF_MONTH, 1);
        }

        // Used only for its weekday. The filler days are numbered from 1 and take their year and
        // month from neighbors.
        GregorianCalendar nextMonthCalendar = new GregorianCalendar(neighbors.nextYear, neighbors.nextMonth, 1);
        month.addAll(this.setLeadingDaysVos(nextMonthCalendar, neighbors));

        this.months.add(month);
    }


    /**
     * Add the day to the dayMap
     * @param day a week day to add to the dayMap array.
     */
    private void addToDayMap(DayViewModelVo day) {
        // A key already present keeps its first VO and the new one is dropped. The caller still
        // records the key, so lookups return the earlier VO.
        String format = day.getFormattedDate();
        if (!dayMap.containsKey(format)) {
            dayMap.put(format, day);
        }
    }

    /**
     * Fill the array with the leading days of the next month
     * the days will not be part of the new month data.
     * @param calendarLinkedToGregory first day of the next month
     * @param neighbors is the neighbor vo data
     */
    private List<String> setLeadingDaysVos(
            GregorianCalendar calendarLinkedToGregory,
            NeighborMonthsVo neighbors) {
        List<String> month = new LinkedList<>();

        String formattedDate;

        // Calendar.SUNDAY is 1, so a next month starting on Sunday needs no filler.
        int startingDayOfNextWeekMonth = calendarLinkedToGregory.get(GregorianCalendar.DAY_OF_WEEK);

        if (startingDayOfNextWeekMonth == 1) {
            return month;
        }

        DayViewModelVo day;


        //  the first day is always one for the next month
        int weekNumber = 1;

        // Example: a next month starting Thursday (5) gives weekIds 5, 6 and 7, dated 1, 2 and 3,
        // which closes the row on Saturday.
        for (int weekId = startingDayOfNextWeekMonth; weekId < 8; weekId++) {

            String nextMonth = monthsAsString[neighbors.nextMonth];
            String weekDay = weekdaysAsString[weekId - 1];
            day = new DayViewModelVo(
                    neighbors.nextYear,
                    neighbors.nextMonth,
                    weekNumber,
                    weekId
            );
            day.isPast = false;
            day.setLocalization(nextMonth, weekDay);
            this.addToDayMap(day);

            formattedDate = day.getFormattedDate();
            month.add(formattedDate);

            weekNumber++;

        }

        return month;
    }


    /**
     * Fill the array with the trailing days of the previous month
     * the days will not be part of the new month data.
     * @param calendarLinkedToGregory first day of the month.
     * @param neighbors is the neighbor vo data.
     */
    private List<String> setTrailingDaysVos(
            GregorianCalendar calendarLinkedToGregory,
            NeighborMonthsVo neighbors) {
        List<String> month = new LinkedList<>();

        String formattedDate;

        DayViewModelVo day;

        // Number of slots before the first day, with Sunday = 0. Example: a Wednesday start (4)
        // gives three filler days.
        int dayOfWeek = calendarLinkedToGregory.get(GregorianCalendar.DAY_OF_WEEK) - 1;

        int weekNumber = 1;
        for (int week = 0; week < dayOfWeek; week++) {
            String prevMonth = monthsAsString[neighbors.prevMonth];
            String weekDay = weekdaysAsString[weekNumber - 1];
            // Dates count back from the end of the previous month: after a 30-day month with three
            // slots, they are 28, 29 and 30. weekNumber runs from 1 and is passed as the 1-based
            // weekday.
            day = new DayViewModelVo(
                    neighbors.prevYear,
                    neighbors.prevMonth,
                    neighbors.daysInPrevMonth - dayOfWeek + week + 1,
                    weekNumber
            );
            day.isPast = true;
            day.setLocalization(prevMonth, weekDay);
            this.addToDayMap(day);

            formattedDate = day.getFormattedDate();
            month.add(formattedDate);
            weekNumber++;
        }

        return month;
    }


    /**
     * Add the today  day.
     * @param year is the year of the date.
     * @param month month number from 0 to 11
     * @param date number from 1 to 31
     * @param weekDay 1 for sunday, 7 for saturday
     * @return the formatted date.
     */
    private String setTodaysVo(int year, int month, int date, int weekDay) {

        String monthString = monthsAsString[month];
        // weekDay is 1-based like Calendar.DAY_OF_WEEK, hence the minus one.
        String weekString = weekdaysAsString[weekDay - 1];

        DayViewModelVo day = new DayViewModelVo(year, month, date, weekDay);
        day.isToday = true;
        day.setLocalization(monthString, weekString);
        this.addToDayMap(day);

        // set today.
        this.today = day;

        return day.getFormattedDate();
    }

    /**
     * Helper method to parse the GregorianCalendar
     * @param c is library GregorianCalendar.
     * @return DayViewModelVo .
     */
    private DayViewModelVo getDayByCalendarValue(GregorianCalendar c) {
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        int date = c.get(Calendar.DAY_OF_MONTH);
        int weekDay = c.get(Calendar.DAY_OF_WEEK);

        String monthString = monthsAsString[month];
        String weekString = weekdaysAsString[weekDay - 1];

        DayViewModelVo day = new DayViewModelVo(year, month, date, weekDay);
        day.setLocalization(monthString, weekString);

        return day;
    }

    /**
     * Add the past day.
     * @param c is library GregorianCalendar.
     * @return the formatted date.
     */
    private String setPastDaysVo(GregorianCalendar c) {

        DayViewModelVo day = this.getDayByCalendarValue(c);
        this.addToDayMap(day);

        // Set on the same object just stored, so the flag shows in dayMap unless an earlier VO
        // already held this key.
        day.isPast = true;

        return day.getFormattedDate();
    }

    /**
     * Add the future day.
     * @param c is library GregorianCalendar.
     * @return the formatted date.
     */
    private String setFutureDaysVo(GregorianCalendar c) {

        DayViewModelVo day = this.getDayByCalendarValue(c);
        this.addToDayMap(day);

        return day.getFormattedDate();
    }

    /**
     * Return all the days grouped by week.
     * @return HashMap of the week number to its days.
     */
    @Override
    public HashMap<Integer, DayViewModelVo[]> getWeeks() {

        // Slices dayMap in insertion order into groups of seven, numbered from 0. A final group of
        // fewer than seven is never stored.
        Set<String> keys = dayMap.keySet();
        HashMap<Integer, DayViewModelVo[]> sortedHashMap = new HashMap<>();

        DayViewModelVo[] week = new DayViewModelVo[7];
        int weekDayCounter = 0;
        int weekNumber = 0;

        for (String key : keys) {
            week[weekDayCounter] = dayMap.get(key);
            weekDayCounter++;

            if (weekDayCounter == 7) {
                sortedHashMap.put(weekNumber, week);
                // A fresh array for each week, so weeks already stored are not overwritten.
                week = new DayViewModelVo[7];
                weekDayCounter = 0;
                weekNumber++;
            }
        }

        return sortedHashMap;
    }

    /**
     * Return all the month of the days.
     * @return HashMap for the months the id is the month and the days is the id
     */
    @Override
    public HashMap<Integer, DayViewModelVo[]> getMonths() {

        HashMap<Integer, DayViewModelVo[]> multiMonths = new HashMap<>();

        //  let cycle each months
        for (int m = 0; m < months.size(); m++) {

            List<String> month = months.get(m);
            DayViewModelVo[] days = new DayViewModelVo[month.size()];

            //cycle on each day
            for (int date = 0; date < month.size(); date++) {

                String reference = month.get(date);
                days[date] = dayMap.get(reference);
            }

            multiMonths.put(m, days);
        }

        return multiMonths;
    }

    /**
     * Return the days of a month.
     * @param month is the month of the date.
     * @param year is the year of the date.
     * @return the days of the month, empty if the month is not built.
     */
    @Override
    public DayViewModelVo[] getMonth(int month, int year) {

        DayViewModelVo[] days = {};

        //  let cycle each months
        for (int m = 0; m < months.size(); m++) {

            List<String> monthVo = months.get(m);

            // Slots 0 to 6 may be previous-month filler. Example: a month starting Saturday has
            // six, so slot 6 is day 1 and slot 7 is day 2.
            String referenceId = monthVo.get(7);//the first day of the second week, always inside the month.

            DayViewModelVo referenceDay= dayMap.get(referenceId);

            // With no match, the empty array is returned.
            if (referenceDay.month == month && referenceDay.year == year) {

                days = new DayViewModelVo[monthVo.size()];

                //cycle on each day
                for (int date = 0; date < monthVo.size(); date++) {
                    String reference = monthVo.get(date);
                    days[date] = dayMap.get(reference);
                }
            }
        }

        return days;
    }

    /**
     * Get all the days in the 3 months.
     * @return DayViewModelVo[].
     */
    @Override
    public DayViewModelVo[] getDays() {
        List<DayViewModelVo> days = new ArrayList<>();

        Set<String> keys = dayMap.keySet();

        for (String key : keys) {
            days.add(dayMap.get(key));
        }

        return days.toArray(new DayViewModelVo[days.size()]);
    }

    /**
     * Get the today day.
     * @return DayViewModelVo.
     */
    @Override
    public DayViewModelVo getToday() {
        return today;
    }
}
