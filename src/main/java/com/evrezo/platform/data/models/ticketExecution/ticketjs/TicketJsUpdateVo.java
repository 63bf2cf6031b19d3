/*
 * Carries one change notification that TicketJs.updateState posts on the EventBus: the ticket id,
 * whether the ticket and the questions changed, and QuestionsJs's changed-question map.
 */
package com.evrezo.platform.data.models.ticketExecution.ticketjs;

import java.util.HashMap;

public class TicketJsUpdateVo {
    public String ticketId;
    public boolean ticketUpdated;
    public boolean questionsUpdated;
    /**
     * Holds the map reference that was passed in, and toString reports only its size.
     */
    public HashMap<String, QuestionJs> questionsJsUpdatedMap;

    public TicketJsUpdateVo(String ticketId, boolean ticketUpdated, boolean questionsUpdated, HashMap<String, QuestionJs> questionsJsUpdatedMap) {
        this.ticketId = ticketId;
        this.ticketUpdated = ticketUpdated;
        this.questionsUpdated = questionsUpdated;
        this.questionsJsUpdatedMap = questionsJsUpdatedMap;
    }

    @Override
    public String toString() {
        return "TicketJsUpdateVo" + "\n" +
               "ticketId: " + ticketId + "\n" +
               "ticketUpdated: " + ticketUpdated + "\n" +
               "questionsUpdated: " + questionsUpdated + "\n" +
               "questionsJsUpdatedMap: " + questionsJsUpdatedMap.size();
    }
}
