/*
 * Holds filter choices for hard-dated items: a sort order, a start-date bucket, a completion time
 * in hours and minutes, and search words. isDefault ignores listOrder, so only the other four
 * fields decide whether the filter counts as unset.
 */
package com.evrezo.platform.data.vos.filters;

import com.evrezo.platform.data.interfaces.IFilter;

public class FilterHardDatedVo implements IFilter {

    public enum ListOrder {START_DATE, A_to_Z, Z_to_A}
    public enum StartDate {ANY, TODAY, D1, D2, D7}
    public ListOrder listOrder = ListOrder.START_DATE;
    public StartDate startDate = StartDate.ANY;
    public int completionTimeHours = 0;
    public int completionTimeMins = 0;
    public String[] wordToSearch;

    @Override
    public boolean isDefault() {
        boolean emptyHours = completionTimeHours == 0;
        boolean emptyMinutes = completionTimeMins == 0;
        boolean emptyStartDate = startDate == StartDate.ANY;
        boolean emptyWorldToSearch = wordToSearch == null || wordToSearch.length == 0;
        // Any nonzero hour or minute makes this false; for example, 1 hour and 0 minutes with
        // start date ANY returns false.
        return emptyStartDate && emptyHours && emptyMinutes  && emptyWorldToSearch;
    }

    @Override
    public String toString() {
        return "FilterHardDatedVo" +
                "\nlistOrder: " + listOrder +
                "\nstartDate: " + startDate +
                "\ncompletionTimeHours: " + completionTimeHours +
                "\ncompletionTimeMins: " + completionTimeMins +
                "\nwordToSearch: " + wordToSearch;
    }

}
