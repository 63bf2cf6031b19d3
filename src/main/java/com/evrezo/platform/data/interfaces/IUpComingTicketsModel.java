/*
 * Declares the upcoming ticket list. It can be refreshed with or without a loading indicator,
 * checked for refresh age in minutes, narrowed to a resettable subset, and have single tickets
 * updated, looked up and removed. It also holds a ticket selection and answers whether all
 * tickets, or all subset tickets, are hard dated.
 */
package com.evrezo.platform.data.interfaces;

import com.evrezo.platform.data.models.SelectedTickets;
import com.evrezo.platform.data.vos.SelectedTicketVo;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.utils.ICallBack;

import java.util.ArrayList;
import java.util.List;

public interface IUpComingTicketsModel {

    TicketListVo[] getTickets();

    void hasUpComingTickets();

    boolean isDownloadingTickets();

    void refreshList(boolean showLoading);

    TicketListVo[] getSubsetTickets();

    void setTicketSubset(List<TicketListVo> tickets);

    void updateTicket(TicketVo ticketVo);

    /**
     * Removal reports its result through a Boolean callback, while removeTicket in the pending and
     * map models returns nothing.
     */
    void removeTicket(String ticketId, ICallBack<Boolean> callBack);

    Boolean hasRefreshedWithinMinutes(int refreshTime);

    TicketListVo getTicketById(String ticketId);

    void clearSelectedTickets();

    SelectedTickets getSelectedTickets();

    void updateSelection(ArrayList<SelectedTicketVo> selectedTicketVoArrayList);

    Boolean allTicketHardDated();

    Boolean allSubsetHardDated();

    void resetTicketSubset();

    void clearModel();
}
