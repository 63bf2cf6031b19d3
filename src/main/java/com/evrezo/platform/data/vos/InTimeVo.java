/*
 * Mutable time-left result with display color, text and seconds remaining; cleanState restores the
 * defaults so an instance can be reused.
 */
package com.evrezo.platform.data.vos;

public class InTimeVo {

    public String color = "black";
    public String text = "";
    public long diffInSec = 0;

    public InTimeVo() {

    }

    public void cleanState() {
        color = "black";
        text = "";
        diffInSec = 0;
    }

    public boolean isOverdue() {
        // A negative seconds count means the deadline has passed.
        return diffInSec < 0;
    }

    /**
     * True for 0 up to 86399 seconds. For example, 3600 gives true, 86400 gives false and -1 gives
     * false because it is overdue.
     */
    public boolean islessThanAday() {
        return !isOverdue() && diffInSec < 24 * 60 * 60;
    }

    @Override
    public String toString() {
        return "InTimeVo\n" +
                "color: " + color + "\n" +
                "text: " + text;
    }
}
