/*
 * Request body for scheduling or unscheduling tickets. action holds SCHEDULE or UNSCHEDULE,
 * ticketIds lists the tickets, and setDateToSchedule stores the target day as a midnight
 * timestamp. That timestamp is read in the zone captured at creation. The getters return it raw,
 * with a numeric offset, or as the date alone.
 */
package com.evrezo.platform.data.vos.calendar;

import android.util.Log;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class TicketScheduleVo extends JsonBean {

    public static final String SCHEDULE = "schedule";
    public static final String UNSCHEDULE = "unschedule";

    public String action = SCHEDULE;
    @SerializedName("ticket_ids")
    public long[] ticketIds;

    public boolean force;
    @SerializedName("date_scheduled")
    private String dateScheduled;
    @SerializedName("time_zone")
    private String timeZone = TimeZone.getDefault().getID();


    /**
     * Expects a yyyy-MM-dd date and appends midnight, giving the "yyyy-MM-dd HH:mm:ss" form that
     * the offset getter parses.
     */
    public void setDateToSchedule(String date) {
        dateScheduled = date + " 00:00:00";
    }

    public String getDateScheduledWithTime() {
        return dateScheduled;
    }

    /**
     * Parses the stored value in timeZone and reformats it with a numeric offset such as +0900,
     * using the default zone for output; on failure it logs and returns the raw value.
     */
    public String getDateScheduledWithTimeAndOffset() {
        DateFormat dateFormatLocal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat dateFormatMod = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

        dateFormatLocal.setTimeZone(TimeZone.getTimeZone(timeZone));
        try {
            return dateFormatMod.format(dateFormatLocal.parse(dateScheduled));
        } catch (Exception e) {

            Log.e("val_logs", "ERROR TicketScheduleVo getDateScheduledWithTimeAndOffset " + e.toString());

        }

        return dateScheduled;
    }

    /**
     * dateScheduled starts null, so this throws unless setDateToSchedule was called; it cuts the
     * value back to its first ten characters.
     */
    public String getDateScheduled() {
        if (!dateScheduled.isEmpty()) {
            return dateScheduled.substring(0, 10);
        }
        return "";
    }

}
