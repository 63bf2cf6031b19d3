/*
 * Holds an id with start and end stored as long values.
 */
package com.evrezo.platform.data.vos.calendar;

public class PhoneCalendarVo {
    public String id;
    public long start;
    public long end;
}
