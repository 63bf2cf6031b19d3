/*
 * Keeps an array of pending tickets that can be loaded, loaded silently or set directly. Tickets
 * can be looked up or removed by id, and the list narrowed to a resettable subset.
 */
package com.evrezo.platform.data.interfaces;

import com.evrezo.platform.data.vos.TicketListVo;

import java.util.List;

public interface IPendingTicketsModel {

  boolean isLoading();

  TicketListVo[] getPendingTickets();

  void setPendingTickets(TicketListVo[] pendingTickets);

  TicketListVo getTicketById(String ticketId);

  TicketListVo[] getActiveCollection();

  void load();

  void loadSilently();

  void removeTicket(String ticketId);

  List<TicketListVo> getTicketSubset();

  void setTicketSubset(List<TicketListVo> category);

  void resetTicketSubset();

  void clearModel();
}
