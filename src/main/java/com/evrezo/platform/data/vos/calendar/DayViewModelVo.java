/*
 * Describes one calendar day for display. The constructor fills the numeric year, month, date and
 * weekday fields, setLocalization adds localized month and weekday names, and the title methods
 * combine the two. Call setLocalization before getAsTitle or getAsJapaneseTitle, or they print
 * null for the names.
 */
package com.evrezo.platform.data.vos.calendar;

public class DayViewModelVo {
    public int day;
    public int month;
    public int date;
    public int year;
    public String monthStr;
    public String weekDayStr;
    public boolean isPast = false;
    public boolean isToday = false;

    public DayViewModelVo(){}

    /**
     * month is taken as zero-based here and shifted only when formatted; day is stored as given
     * and not checked against date.
     */
    public DayViewModelVo(int year, int month, int date, int day){
        this.year = year;
        this.month = month;
        this.date = date;
        this.day = day;
    }

    private String getDateString(){
        return (date < 10 ? "0"+date : ""+date);
    }

    /**
     * Shifts the zero-based month by one and pads it to two digits: month 0 gives "01" and month
     * 11 gives "12".
     */
    private String getMonthString(){
        return (month + 1 < 10 ? "0"+(month + 1) : ""+(month + 1));
    }

    public void setLocalization(String month, String day) {
        this.weekDayStr = day;
        this.monthStr = month;
    }

    /**
     * Builds a yyyy-MM-dd string; month 2 with date 5 gives "-03-05" after the year, because of
     * the shift and padding above.
     */
    public String getFormattedDate(){
        return year+"-"+getMonthString()+"-"+getDateString();
    }

    public String getAsTitle(){
        return weekDayStr +" "+ monthStr +" "+ date;
    }

    public String getAsJapaneseTitle(){
        return monthStr +" "+ date+"日"+" ("+weekDayStr+")";
    }

    @Override
    public String toString() {
        return "DayViewModelVo {" +
                "day: " + day +
                "\nmonth: " + month +
                "\ndate: " + date +
                "\nyear: " + year +
                "\nmonthStr: " + monthStr +
                "\nweekDayStr: " + weekDayStr +
                "\nisPast: " + isPast +
                "\nisToday: " + isToday +
                "\n" + "}";
    }
}
