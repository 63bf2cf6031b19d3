/*
 * Holds filter choices for available hard-dated items: a sort order, a start-date choice with
 * optional from and to date strings, a certification and search words. isDefault looks only at
 * startDate, certification and wordToSearch, so neither the sort order nor the date strings affect
 * it.
 */
package com.evrezo.platform.data.vos.filters;

import com.evrezo.platform.data.interfaces.IFilter;
import com.evrezo.platform.data.vos.CertificationVo;

public class FilterAvailableHardDatedVo implements IFilter {

    public enum ListOrder {START_DATE, A_to_Z, Z_to_A}
    public enum StartDate {NONE, TODAY, TOMORROW, CUSTOM}
    public ListOrder listOrder = ListOrder.START_DATE;
    public StartDate startDate = StartDate.NONE;
    public String fromDate;
    public String toDate;
    public CertificationVo certification;
    public String[] wordToSearch;

    @Override
    public boolean isDefault() {
        boolean emptyStartDate = startDate == StartDate.NONE;
        boolean emptyCertification = certification == null;
        boolean emptyWorldToSearch = wordToSearch == null || wordToSearch.length == 0;
        // For example, startDate CUSTOM with no certification and no words still gives false,
        // because startDate is not NONE.
        return emptyStartDate && emptyCertification && emptyWorldToSearch;
    }

    @Override
    public String toString() {
        return "FilterAvailableHardDatedVo" +
                "\nlistOrder: " + listOrder +
                "\nstartDate: " + startDate +
                "\nfromDate: " + fromDate +
                "\ntoDate: " + toDate +
                "\ncertification: " + certification +
                "\nwordToSearch: " + wordToSearch;
    }

}
