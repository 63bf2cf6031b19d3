/*
 * Turns an array of lean tickets into available-work cards: each row is an AvailableGigCardItem
 * wrapped in a ViewHolder tagged AVAILABLE_WORK, and binding and item counts are inherited from
 * GigCardAdapterBase.
 */
package com.evrezo.platform.ui.gigmaplist.available.cards;

import android.view.ViewGroup;

import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.ui.gigmaplist.base.cards.GigCardAdapterBase;

public class AvailableGigCardAdapter extends GigCardAdapterBase {

    public AvailableGigCardAdapter(ILeanTicket[] dataSet) {
        super(dataSet);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AvailableGigCardItem availableGigCardItem = new AvailableGigCardItem(parent.getContext());
        // The card is initialised with the parent's context before it is wrapped, so the holder
        // gets a view that is already built.
        availableGigCardItem.initView(parent.getContext());

        return new ViewHolder(availableGigCardItem, Type.AVAILABLE_WORK);
    }

}
