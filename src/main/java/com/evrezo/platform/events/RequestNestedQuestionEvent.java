/*
 * Event asking for the next or previous nested question of a ticket, given the ticket id and a
 * type string.
 */
package com.evrezo.platform.events;

public class RequestNestedQuestionEvent
{
    public enum Direction
    {
        next,
        prev;
    }

    /**
     * These defaults are always overwritten by the only constructor, so the fields can still end
     * up null.
     */
    public String ticketId = "";
    public String type = "";
    public Direction direction = Direction.next;

    public RequestNestedQuestionEvent( String ticketId, String type, Direction direction )
    {
        this.ticketId = ticketId;
        this.type = type;
        this.direction = direction;
    }
}
