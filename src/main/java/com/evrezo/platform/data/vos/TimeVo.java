/*
 * Holds an hour and minute pair as two public ints, with no range check.
 */
package com.evrezo.platform.data.vos;

public class TimeVo {

    public int hours;
    public int minutes;

    public TimeVo(int hours, int minutes) {
        this.hours = hours;
        this.minutes = minutes;
    }
}
