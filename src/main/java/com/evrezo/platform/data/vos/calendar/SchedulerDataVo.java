/*
 * Groups schedule entries under string keys in two maps; blockedDates is a LinkedHashMap that
 * keeps insertion order, while scheduledDates has no defined order.
 */
package com.evrezo.platform.data.vos.calendar;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class SchedulerDataVo {
    public HashMap<String, List<ScheduledDateVo>> blockedDates;
    public HashMap<String, List<ScheduledDateVo>> scheduledDates;

    public SchedulerDataVo(){
        blockedDates = new LinkedHashMap<>();
        scheduledDates = new HashMap<>();
    }
}
