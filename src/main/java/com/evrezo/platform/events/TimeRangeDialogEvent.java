/*
 * Event holding a time range string and a flag for adding a blocked day.
 */
package com.evrezo.platform.events;

public class TimeRangeDialogEvent
{
    public String date;
    public boolean addBlockDay;

    public TimeRangeDialogEvent( final String timeRangeString,
                                 boolean addBlockDay)
    {
        // The time range string is stored as given in a field named date.
        this.date = timeRangeString;
        this.addBlockDay = addBlockDay;
    }
}
