/*
 * Declares ways to order lists of ILeanTicket and one check over a TicketListVo array. The void
 * methods return nothing, so their effect can reach a caller only through the list passed in; the
 * Featured and Location variants instead return a List<ILeanTicket>.
 */
package com.evrezo.platform.utils.interfaces;

import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.TicketListVo;

import java.util.List;

public interface ITicketFilterUtil {
    void sortTicketsByDeadline(List<? extends ILeanTicket> tickets);
    List<ILeanTicket> sortTicketsByFeatured(List<? extends ILeanTicket> tickets);
    void sortTicketsByDistance(List<? extends ILeanTicket> tickets);
    void sortTicketsByEarnings(List<? extends ILeanTicket> tickets);
    List<ILeanTicket> sortTicketsByLocation(List<? extends ILeanTicket> tickets);
    void sortTicketsBystartDate(List<? extends ILeanTicket> tickets);
    void sortTicketsFromAtoZ(List<? extends ILeanTicket> tickets);
    void sortTicketsFromZtoA(List<? extends ILeanTicket> tickets);
    boolean checkIfAllHardDated(TicketListVo[] tickets);
}
