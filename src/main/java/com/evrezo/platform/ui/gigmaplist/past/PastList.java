/*
 * Shows past tickets in a RecyclerView with a linear layout. The parent pushes whole arrays
 * through ticketsLoaded, which replaces the adapter data, jumps back to the top and hides the
 * loading state. Scrolling to the last item triggers the callback the parent registers for loading
 * more.
 */
package com.evrezo.platform.ui.gigmaplist.past;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.ui.gigmaplist.base.cards.GigCardAdapterBase;
import com.evrezo.platform.ui.gigmaplist.base.list.IListFragment;
import com.evrezo.platform.ui.gigmaplist.base.list.ListFragmentAbstract;
import com.evrezo.platform.ui.gigmaplist.past.cards.PastGigCardAdapter;
import com.evrezo.platform.utils.ICallBack;

public class PastList extends ListFragmentAbstract<ILeanTicket, GigCardAdapterBase> implements IListFragment {

    private LinearLayoutManager layoutManager;

    private ICallBack<Boolean> listEndedCallback;

    public PastList() {
        // Starting with an empty array gives the adapter built in setAdapter a non-null source.
        dataSource = new ILeanTicket[0];
    }

    @Override
    public void onResume() {
        super.onResume();
        list.setEnabled(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Adapts the base class's empty-state views to this screen: its own image and message,
        // with the available-gigs view hidden.
        super.onViewCreated(view, savedInstanceState);
        noWorkImg.setImageResource(R.drawable.empty_day);
        availableGigs.setVisibility(View.GONE);
        noWorkTxt.setText(getString(R.string.no_past_work_found));
    }

    @Override
    protected void setAdapter() {
        layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int visibleItemCount = PastList.this.layoutManager.getChildCount();
                int totalItemCount = PastList.this.layoutManager.getItemCount();
                int firstVisibleItem = PastList.this.layoutManager.findFirstVisibleItemPosition();

                // The end counts as reached when visible count plus first visible position covers
                // the total, e.g. 6 visible from position 14 of 20 gives 20 ≥ 20. It fires on each
                // scroll callback while at the end, repeats included. With no items,
                // findFirstVisibleItemPosition returns -1, so 0 + -1 ≥ 0 fails and nothing fires.
                if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                    if (PastList.this.listEndedCallback != null)
                        PastList.this.listEndedCallback.onCompleted(true);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
        adapter = new PastGigCardAdapter(dataSource);
        list.setAdapter(adapter);
    }

    public void ticketsLoaded(ILeanTicket[] dataSource) {
        this.dataSource = dataSource;
        updateSource();
    }

    protected void updateSource() {
        // Every update scrolls back to position 0 and hides the loading indicator.
        adapter.updateDataSource(dataSource);
        list.scrollToPosition(0);
        hideLoading();
    }

    public void resetDataSource() {
        // Clears the list through the same update path as a normal load.
        dataSource = new ILeanTicket[0];
        updateSource();
    }

    public void setListEndedCallback(ICallBack<Boolean> callBack) {
        listEndedCallback = callBack;
    }
}
