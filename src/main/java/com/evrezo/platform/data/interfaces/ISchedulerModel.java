/*
 * Declares calendar scheduling state. Events load with an optional forced reload, and dates or
 * time ranges given as strings can be blocked or unblocked. Blocks are read back as maps from a
 * string key to lists of ScheduledDateVo, split into partial and full blocks.
 */
package com.evrezo.platform.data.interfaces;

import com.evrezo.platform.data.vos.calendar.ScheduledDateVo;
import com.evrezo.platform.data.vos.calendar.SchedulerDataVo;
import com.evrezo.platform.data.vos.calendar.TicketScheduleVo;

import java.util.HashMap;
import java.util.List;

public interface ISchedulerModel {
    SchedulerDataVo getScheduledDates();

    boolean isDataRefreshed();

    void loadCalendarEvents(boolean forceLoad);

    void blockTimeOfDay(String date, String startTime, String endTime);

    void unblockDate(String value, boolean state, String reason);

    void blockDate(String date);

    void clearModel();

    HashMap<String, List<ScheduledDateVo>> getPartialBlocks();

    HashMap<String, List<ScheduledDateVo>> getFullBlocks();

    void scheduleTickets(TicketScheduleVo scheduleData);
}
