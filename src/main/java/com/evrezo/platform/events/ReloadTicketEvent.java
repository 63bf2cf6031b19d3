/*
 * Event naming, by its id, the ticket to reload.
 */
package com.evrezo.platform.events;

public class ReloadTicketEvent
{
    public String ticketId;

    public ReloadTicketEvent(String ticketId)
    {
        this.ticketId = ticketId;
    }

}
