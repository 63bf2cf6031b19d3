/*
 * JSON holder for tickets awaiting scheduling, with their count and total time as text.
 */
package com.evrezo.platform.data.vos.calendar;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;

public class TicketsToScheduleVo extends JsonBean {
    public String totalTime;
    public String[] tickets;
    public int totalTickets;

}
