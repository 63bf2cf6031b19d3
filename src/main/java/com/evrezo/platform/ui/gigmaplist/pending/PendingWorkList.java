/*
 * Gives the pending list fragment's RecyclerView a vertical linear layout and a
 * PendingGigCardAdapter built over the inherited dataSource, cast so that setAdapter accepts it.
 */
package com.evrezo.platform.ui.gigmaplist.pending;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrezo.platform.ui.gigmaplist.base.list.IListFragment;
import com.evrezo.platform.ui.gigmaplist.base.list.ListGigFragment;
import com.evrezo.platform.ui.gigmaplist.pending.cards.PendingGigCardAdapter;

public class PendingWorkList extends ListGigFragment implements IListFragment {


    @Override
    protected void setAdapter() {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PendingGigCardAdapter(dataSource);
        list.setAdapter((RecyclerView.Adapter) adapter);
    }
}
