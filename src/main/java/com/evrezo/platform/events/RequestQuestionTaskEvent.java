/*
 * Event pairing a ticket id with a question's string id; both fields are stored exactly as given.
 */
package com.evrezo.platform.events;

public class RequestQuestionTaskEvent
{
    public String ticketId;
    public String questionStringId;

    public RequestQuestionTaskEvent( final String ticketId,
                                     final String questionStringId )
    {
        this.ticketId          = ticketId;
        this.questionStringId   = questionStringId;
    }
}
