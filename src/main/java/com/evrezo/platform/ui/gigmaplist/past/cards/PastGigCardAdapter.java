/*
 * Builds list rows for past gigs: each new view holder wraps a freshly initialised PastGigCardItem
 * tagged Type.PAST_GIG, while GigCardAdapterBase holds the ticket array and handles the rest.
 */
package com.evrezo.platform.ui.gigmaplist.past.cards;

import android.view.ViewGroup;

import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.ui.gigmaplist.base.cards.GigCardAdapterBase;

/**
 * Adapter for Past Gig List
 */
public class PastGigCardAdapter extends GigCardAdapterBase {

    public PastGigCardAdapter(ILeanTicket[] ticketList) {
        super(ticketList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PastGigCardItem item = new PastGigCardItem(parent.getContext());
        item.initView(parent.getContext());

        return new ViewHolder(item, Type.PAST_GIG);
    }


}
