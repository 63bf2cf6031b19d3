/*
 * Ticket reference nested in a schedule, mapping the id, start_date and due_date JSON keys to
 * fields.
 */
package com.evrezo.platform.data.vos.calendar;

import com.google.gson.annotations.SerializedName;

public class ScheduleTicketBeanVo {
    @SerializedName("id")
    public String id;
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("due_date")
    public String dueDate;

}
