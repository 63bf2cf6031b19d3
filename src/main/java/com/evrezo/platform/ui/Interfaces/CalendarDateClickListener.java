/*
 * Callback receiving the DayViewModelVo of a clicked calendar date.
 */
package com.evrezo.platform.ui.Interfaces;

import com.evrezo.platform.data.vos.calendar.DayViewModelVo;

public interface CalendarDateClickListener {
    void onDateClicked(DayViewModelVo dayViewModelVo);
}
