/*
 * Holds the filter state that FilterVo and CrowdsourceFiltersVo share: a schedule status, a
 * deadline bucket, a completion time split into hours and minutes, and search words. isDefault
 * tells callers whether every one of these still has its starting value.
 */
package com.evrezo.platform.data.vos.filters;

import com.evrezo.platform.data.interfaces.IFilter;

public class DefaultFilterVo implements IFilter {

    public enum TicketScheduleStatus {ANY, SCHEDULED, UNSCHEDULED}

    public enum Deadline {ANY, LESS_3_DAYS, BETWEEN_3_and_7_DAYS, MORE_7_DAYS }

    public TicketScheduleStatus ticketScheduleStatus = TicketScheduleStatus.ANY;

    public Deadline deadline = Deadline.ANY;
    public int completionTimeHours = 0;
    public int completionTimeMins = 0;
    /**
     * For isDefault, a null array and a zero-length array both mean no search words.
     */
    public String[] wordToSearch;

    @Override
    public boolean isDefault() {
        boolean emptyHours = completionTimeHours == 0;
        boolean emptyMinutes = completionTimeMins == 0;
        boolean emptyDeadline = deadline == Deadline.ANY;
        boolean emptySchedule = ticketScheduleStatus == TicketScheduleStatus.ANY;
        boolean emptyWorldToSearch = wordToSearch == null || wordToSearch.length == 0;
        // True only when all five checks pass; for example, 0 hours and 30 minutes with everything
        // else at its default gives false.
        return emptyHours && emptyMinutes && emptyDeadline && emptySchedule && emptyWorldToSearch;
    }

    @Override
    public String toString() {
        return "DefaultFilterVo" +
                "\nticketScheduleStatus: " + ticketScheduleStatus +
                "\ndeadline: " + deadline +
                "\ncompletionTimeHours: " + completionTimeHours +
                "\ncompletionTimeMins: " + completionTimeMins +
                "\nwordToSearch: " + wordToSearch;
    }
}
