/*
 * Declares a ticket search around a MapRadiusVo. The load calls, optionally paged, and the
 * aggregation loads return nothing, so their results are read through the getters, while isLoading
 * and the has-flags report progress. Tickets can be sorted by distance or deadline, narrowed to a
 * subset that can be reset, and looked up or removed by id.
 */
package com.evrezo.platform.data.interfaces;

import com.evrezo.platform.data.vos.AggregationTicketsVo;
import com.evrezo.platform.data.vos.AggregationVo;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.MapRadiusVo;
import com.evrezo.platform.data.vos.TicketListVo;

import java.util.List;

public interface IMapSearchTicketModel {
    void clearModel();

    void load(MapRadiusVo mapRadius);

    void load(MapRadiusVo mapRadius, int page);

    boolean isLoading();

    boolean hasCategoriesLoaded();

    boolean hasTicketsSearched();

    AggregationTicketsVo[] getAggregationTickets();

    TicketListVo[] getTicketsSearched();

    void loadAggregations(MapRadiusVo mapRadius);

    AggregationVo[] getAggregations();

    TicketListVo getTicketById(String ticketId);

    void removeTicket(String ticketId);

    String getAlternativeAnywhereTicketId(TicketListVo sourceTicket);

    /**
     * Takes a long ticket id, unlike the String ids used by getTicketById and removeTicket.
     */
    List<TicketListVo> getSimilarTickets(long ticketId);

    TicketListVo[] getActiveCollection();

    ILeanTicket[] applyGrouping(ILeanTicket[] filteredTickets, boolean filtersEnabled);

    List<TicketListVo> sortTicketsByDistance(List<TicketListVo> ticketsSearched);

    List<TicketListVo> sortTicketsByDeadline(List<TicketListVo> ticketsSearched);

    List<TicketListVo> getTicketSubset();

    void setTicketSubset(List<TicketListVo> category);

    void resetTicketSubset();

    boolean haveSameDeadline(List<TicketListVo> ticketList);
}
