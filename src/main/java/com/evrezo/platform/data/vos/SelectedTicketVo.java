/*
 * Wraps a list ticket with a selection flag, copying its id and turning its time estimate into
 * whole minutes.
 */
package com.evrezo.platform.data.vos;

public class SelectedTicketVo {

    public TicketListVo ticketBean;
    public String id = "-1";
    public boolean selected = false;
    public long totalTimeInMinutes = 0;

    /**
     * ticketBean must be non-null. The division truncates, so 150 seconds gives 2 minutes.
     */
    public SelectedTicketVo(TicketListVo ticketBean) {
        this.ticketBean = ticketBean;
        this.id = ticketBean.getId();
        // time estimate is in seconds
        this.totalTimeInMinutes = ticketBean.getTimeEstimate() / 60L;
    }

    @Override
    public String toString() {

        return "SelectedTicketVo" +
                "\nticketBean: " + ticketBean.toString() +
                "\nid: " + id +
                "\nselected: " + selected +
                "\ntotalTimeInMinutes: " + totalTimeInMinutes;
    }
}
