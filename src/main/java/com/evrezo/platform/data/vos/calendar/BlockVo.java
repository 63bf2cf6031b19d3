/*
 * Holds one calendar block as JSON: start, end, text fields and ticket ids, with eventType and
 * timeZone mapped to the snake_case keys event_type and time_zone.
 */
package com.evrezo.platform.data.vos.calendar;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;
import com.google.gson.annotations.SerializedName;

public class BlockVo extends JsonBean {
    public String description;
    public String start;
    public String end;
    public String summary;
    public String[] ticketIds;
    @SerializedName("event_type")
    public String eventType;
    @SerializedName("time_zone")
    public String timeZone;
}
