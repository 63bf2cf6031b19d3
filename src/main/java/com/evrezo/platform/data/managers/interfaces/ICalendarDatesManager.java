/*
 * Declares lookups of DayViewModelVo data: a month by offset and session, today, days, and
 * Integer-keyed week and month maps.
 */
package com.evrezo.platform.data.managers.interfaces;

import com.evrezo.platform.data.vos.calendar.DayViewModelVo;

import java.util.HashMap;

public interface ICalendarDatesManager {
    DayViewModelVo[] getMonth(int offset, int session);
    DayViewModelVo[] getDays();
    DayViewModelVo getToday();
    HashMap<Integer, DayViewModelVo[]> getWeeks();
    HashMap<Integer, DayViewModelVo[]> getMonths();
}
