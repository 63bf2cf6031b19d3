/*
 * Adds a sort order, starting at DEADLINE, to the shared DefaultFilterVo fields; the inherited
 * isDefault ignores it, and toString lists it together with every inherited field.
 */
package com.evrezo.platform.data.vos.filters;

public class FilterVo extends DefaultFilterVo {

    public enum ListOrder {DEADLINE, A_to_Z, Z_to_A, LOCATION }

    public ListOrder listOrder = ListOrder.DEADLINE;

    @Override
    public String toString() {
        return "FilterVo" +
                "\nlistOrder: " + listOrder +
                "\nticketScheduleStatus: " + ticketScheduleStatus +
                "\ndeadline: " + deadline +
                "\ncompletionTimeHours: " + completionTimeHours +
                "\ncompletionTimeMins: " + completionTimeMins +
                "\nwordToSearch: " + wordToSearch;
    }
}
