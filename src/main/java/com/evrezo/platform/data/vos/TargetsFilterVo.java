/*
 * Describes a filter on targets by answer status and search words, and reports whether it is still
 * in its default state.
 */
package com.evrezo.platform.data.vos;

import com.evrezo.platform.data.interfaces.IFilter;

public class TargetsFilterVo implements IFilter {

    public enum Status {

        ANY,
        ANSWERED,
        UNANSWERED,
        INCOMPLETE
    }

    public Status status = Status.ANY;
    public String[] wordToSearch;

    /**
     * Default means status ANY and no search words, with a null array and an empty array both
     * counting as none. ANSWERED, or any single word, makes it non-default.
     */
    @Override
    public boolean isDefault() {

        boolean isStatusDefault = (status == Status.ANY);
        boolean isWordToSearchDefault = (wordToSearch == null || wordToSearch.length == 0);
        return (isStatusDefault && isWordToSearchDefault);
    }

    @Override
    public String toString() {

        return "TargetsFilterVo" +
                "\nstatus: " + status +
                "\nwordToSearch: " + wordToSearch;
    }
}
