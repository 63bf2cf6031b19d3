/*
 * An available-work card that shows a single distance and address even for grouped tickets,
 * because it replaces the group handling; everything else comes from AvailableGigCardItem.
 */
package com.evrezo.platform.ui.gigmaplist.available.cards;

import android.content.Context;
import android.util.AttributeSet;

import com.evrezo.platform.data.vos.ILeanTicket;

public class SimilarGigCardItem extends AvailableGigCardItem {

    public SimilarGigCardItem(Context context) {
        super(context);
    }

    public SimilarGigCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimilarGigCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void updateGroups() {
        if (ticketData.isRecycled()) return;
        // Group size and the ignore flag are not consulted here, so a ticket in a group of 3 still
        // shows its own distance and address.
        setDistance();
        setAddress();
    }

    @Override
    public void setTicketData(ILeanTicket ticketData, int position) {
        // Defers to the parent, whose setTicketData calls the updateGroups override above.
        super.setTicketData(ticketData, position);
    }

}
