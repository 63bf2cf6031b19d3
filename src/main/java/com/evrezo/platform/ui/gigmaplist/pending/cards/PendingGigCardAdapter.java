/*
 * Supplies the pending list adapter: the ticket array goes to the shared base adapter, and each
 * row is built as a pending card view.
 */
package com.evrezo.platform.ui.gigmaplist.pending.cards;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.ui.gigmaplist.base.cards.GigCardAdapterBase;

public class PendingGigCardAdapter extends GigCardAdapterBase {

    public PendingGigCardAdapter(ILeanTicket[] tickets) {

        super(tickets);
    }

    /**
     * Setup the card item view.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        PendingGigCardItem card = new PendingGigCardItem(parent.getContext());
        card.initView(parent.getContext());
        // Every row gets the same card class tagged PENDING_WORK, whatever viewType is passed, and
        // its view is initialised before wrapping.
        return new ViewHolder(card, Type.PENDING_WORK);
    }
}
