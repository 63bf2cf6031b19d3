/*
 * Mutable holder for the text parts of a date and time. It can be reset and reused with cleanState
 * and dumped as multi-line text by toString.
 */
package com.evrezo.platform.data.vos;

public class DateElementsVo {
    public String day;
    public String hours;
    public String mins;
    public String month;
    public String shortMonth;
    public String year;
    public String ampm;

    /**
     * Resets every part to an empty string except ampm, which keeps its last value.
     */
    public void cleanState() {
        day = "";
        hours = "";
        mins = "";
        month = "";
        shortMonth = "";
        year = "";
    }

    @Override
    public String toString() {
        return "DateElementsVo\n" +
                "day: " + day + "\n" +
                "month: " + month + "\n" +
                "shortMonth: " + shortMonth + "\n" +
                "year: " + year + "\n" +
                "hours: " + hours + "\n" +
                "mins: " + mins + "\n" +
                "ampm: " + ampm;
    }
}
