/*
 * Adds a crowdsource sort order, starting at DEADLINE, to the shared filter fields; the inherited
 * isDefault never looks at listOrder, so changing only the order still reports the filter as
 * default.
 */
package com.evrezo.platform.data.vos.filters;

public class CrowdsourceFiltersVo extends DefaultFilterVo {

    public enum ListOrder {DEADLINE, DISTANCE, EARNINGS}

    public ListOrder listOrder = ListOrder.DEADLINE;

    @Override
    public String toString() {
        return "CrowdsourceFiltersVo" +
                "\nlistOrder: " + listOrder +
                "\nticketScheduleStatus: " + ticketScheduleStatus +
                "\ndeadline: " + deadline +
                "\ncompletionTimeHours: " + completionTimeHours +
                "\ncompletionTimeMins: " + completionTimeMins +
                "\nwordToSearch: " + wordToSearch;
    }
}
