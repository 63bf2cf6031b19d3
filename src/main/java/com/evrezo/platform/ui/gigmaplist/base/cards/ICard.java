/*
 * Declares what a ticket card view must offer to the adapter and recycler: ticket binding, header
 * and footer display, its checkbox and ticket holder views, and clickability.
 */
package com.evrezo.platform.ui.gigmaplist.base.cards;

import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.evrezo.platform.data.interfaces.IFilterGroupHeader;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.TicketListVo;

public interface ICard {
    /**
     * As an interface field this is implicitly public static final and always null; per-card
     * ticket data comes from getTicketData.
     */
    TicketListVo ticketData = null;
    void setTicketData(ILeanTicket data, int position);
    void showHeader(IFilterGroupHeader headerData);
    void showFooter(boolean show);
    TicketListVo getTicketData();
    CheckBox getSelect();
    RelativeLayout getTicketHolder();
    void setInDueDate();
    void setClickable(boolean clickable);
}
