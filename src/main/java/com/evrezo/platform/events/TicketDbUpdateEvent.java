/*
 * Event reporting that a ticket, given by its id, was added to or deleted from the database.
 */
package com.evrezo.platform.events;

public class TicketDbUpdateEvent
{
    public enum Type
    {
        DELETE,
        ADD
    }

    public Type type;
    public String ticketId;

    public TicketDbUpdateEvent( final Type type,
                                final String ticketId )
    {
        this.type = type;
        this.ticketId = ticketId;
    }
}
