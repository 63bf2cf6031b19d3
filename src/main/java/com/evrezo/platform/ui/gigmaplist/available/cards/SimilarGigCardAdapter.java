/*
 * Builds SimilarGigCardItem rows wrapped in ViewHolders tagged SIMILAR_WORK, in the same way as
 * the available-work adapter; binding and item counts are inherited from GigCardAdapterBase.
 */
package com.evrezo.platform.ui.gigmaplist.available.cards;

import android.view.ViewGroup;

import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.ui.gigmaplist.base.cards.GigCardAdapterBase;

public class SimilarGigCardAdapter extends GigCardAdapterBase {

    public SimilarGigCardAdapter(ILeanTicket[] dataSet) {
        super(dataSet);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimilarGigCardItem similarGigCardItem = new SimilarGigCardItem(parent.getContext());
        // The card is initialised with the parent's context before it is wrapped in the holder.
        similarGigCardItem.initView(parent.getContext());

        return new ViewHolder(similarGigCardItem, Type.SIMILAR_WORK);
    }

}
