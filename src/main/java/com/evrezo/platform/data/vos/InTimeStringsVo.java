/*
 * Holder for the text shown for each time-left case, such as overdue, one hour left, under two
 * days and two days or more, plus an hour/minute text.
 */
package com.evrezo.platform.data.vos;

public class InTimeStringsVo {
    public String overdue;
    public String oneHourLeft;
    public String lessThan2Days;
    public String twoDaysPlus;
    public String hourMinute;

    public InTimeStringsVo() {}

    @Override
    public String toString() {
        return "InTimeStringsVo\n" +
                "overdue: " + overdue + "\n" +
                "oneHourLeft: " + oneHourLeft + "\n" +
                "lessThan2Days: " + lessThan2Days + "\n" +
                "twoDaysPlus: " + twoDaysPlus;
    }
}
