/*
 * Declares actions on one ticket chosen by a string id. It can be loaded with an optional forced
 * refresh and a category, applied to in two forms, withdrawn from, unassigned, opted into and
 * marked as started. It also holds the ticket on display and reports its submitted state.
 */
package com.evrezo.platform.data.interfaces;

import com.evrezo.platform.data.vos.TicketVo;

public interface ISingleTicketModel {

    void loadSingleTicket(String id, boolean forceRefresh, TicketVo.TicketCategory category);

    void applyToTicket(String ticketId, String driverConfirmedArrivalOn);

    void applyToTicket(String ticketId, int position, String eta);

    void withdrawFromAppliedJob(String ticketId);

    void unassignFromTicket(String ticketId);

    void optinToTicket(String ticketId);

    void setTicketToDisplay(TicketVo ticketOrSession);

    void setTicketToDisplay(TicketVo ticketOrSession, boolean forMapDisplay);

    void clearModel();

    TicketVo getSelectedTicketBean();

    boolean isSubmitted();

    void setTicketStarted(String ticketId, String startedAt);
}
