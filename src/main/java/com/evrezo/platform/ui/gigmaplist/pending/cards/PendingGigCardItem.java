/*
 * Defines the card shown for a pending ticket: it reuses the base card's binding, then adds the
 * address and distance, hides the title side block and shows the due time.
 */
package com.evrezo.platform.ui.gigmaplist.pending.cards;

import android.content.Context;
import android.util.AttributeSet;

import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.ui.gigmaplist.base.cards.MiniGigCardItemBase;

/**
 * A card inside the pending work list.
 */
public class PendingGigCardItem extends MiniGigCardItemBase {

    public PendingGigCardItem(Context context) {

        super(context);
    }

    public PendingGigCardItem(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public PendingGigCardItem(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    /**
     * Set the view data.
     */
    @Override
    public void setTicketData(ILeanTicket ticket, int position) {

        // The base binding must run first, so the address, distance, hidden side block and due
        // time are applied on top of whatever it set.
        super.setTicketData(ticket, position);
        setAddress();
        setDistance();
        titleSideBlock.setVisibility(GONE);
        showDueTimeForAvailableAndPending();
    }
}
