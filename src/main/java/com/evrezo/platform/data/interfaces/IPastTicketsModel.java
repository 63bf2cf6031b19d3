/*
 * Loads past tickets into an array, with reset-then-load, clearing and a loading flag.
 */
package com.evrezo.platform.data.interfaces;

import com.evrezo.platform.data.vos.TicketListVo;

public interface IPastTicketsModel {

    void load();

    void resetAndLoad();

    void clearModel();

    boolean isLoading();

    TicketListVo[] getAllTickets();

}
