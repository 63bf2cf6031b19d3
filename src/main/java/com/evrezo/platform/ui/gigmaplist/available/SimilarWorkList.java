/*
 * Shows similar gigs in a vertical RecyclerView, backed by a SimilarGigCardAdapter built over the
 * inherited dataSource, in the same way as the available work list.
 */
package com.evrezo.platform.ui.gigmaplist.available;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrezo.platform.ui.gigmaplist.available.cards.SimilarGigCardAdapter;
import com.evrezo.platform.ui.gigmaplist.base.list.IListFragment;
import com.evrezo.platform.ui.gigmaplist.base.list.ListGigFragment;

public class SimilarWorkList extends ListGigFragment implements IListFragment {

    @Override
    protected void setAdapter() {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Uses the dataSource contents at the time the adapter is set.
        adapter = new SimilarGigCardAdapter(dataSource);
        list.setAdapter((RecyclerView.Adapter) adapter);
    }
}
