/*
 * One schedule entry parsed from JSON. ScheduledDateVo reads eventType to decide whether the entry
 * is a block, and reads the nested ticket to get the ticket id it looks up.
 */
package com.evrezo.platform.data.vos.calendar;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;
import com.google.gson.annotations.SerializedName;

public class ScheduleVo extends JsonBean {
    public long id;
    @SerializedName("event_type")
    public String eventType;
    @SerializedName("customer_id")
    public long customerId;
    public String start;
    public String end;
    public String summary;
    public String recurrence;
    public String description;
    @SerializedName("ticket")
    public ScheduleTicketBeanVo scheduleTicketBean;
    public boolean generated;
}
