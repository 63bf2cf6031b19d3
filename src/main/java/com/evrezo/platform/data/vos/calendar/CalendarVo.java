/*
 * Holds a calendar's id and account names; id defaults to -1 and the strings to empty text, and
 * toString prints each on its own line.
 */
package com.evrezo.platform.data.vos.calendar;

public class CalendarVo {
    public long id = -1;
    public String displayName = "";
    public String accountName = "";
    public String accountType = "";

    @Override
    public String toString() {
        return "CalendarVo" + '\n' + "id: " + id + '\n' + "displayName: " + displayName + '\n' + "accountName: " + accountName + '\n' + "accountType: " + accountType;
    }
}
