/*
 * Holds ILeanTicket arrays for the list. Each load replaces the array, hands it to the adapter,
 * scrolls to the top and hides the loading overlay.
 */
package com.evrezo.platform.ui.gigmaplist.base.list;

import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.ui.gigmaplist.base.cards.GigCardAdapterBase;

public class ListGigFragment extends ListFragmentAbstract<ILeanTicket, GigCardAdapterBase> {

    public ListGigFragment() {
        // Starting with an empty array lets showLoading and hideLoading read its length before any
        // load arrives.
        dataSource = new ILeanTicket[0];
    }

    @Override
    public void onResume() {
        super.onResume();
        list.setEnabled(true);
    }

    @Override
    protected void setAdapter() {
        //NO-OP
    }

    public void ticketsLoaded(ILeanTicket[] tickets, boolean isMyGigsList) {

        if (isMyGigsList) {
            // The clone gives the fragment its own array, but the ticket objects are still shared,
            // so the loop below changes the caller's tickets in both branches.
            dataSource = tickets.clone();
        } else {
            dataSource = tickets;
        }

        for (ILeanTicket ticket : dataSource) {
            ticket.setIgnoreGroupSize(isMyGigsList);
        }

        updateSource();
    }

    public void ticketsLoaded(ILeanTicket[] tickets) {
        dataSource = tickets;
        updateSource();
    }

    protected void updateSource() {
        // Requires adapter to have been assigned before any load reaches here.
        adapter.updateDataSource(dataSource);
        list.scrollToPosition(0);
        hideLoading();
    }

    /**
     * Resets the underlying datasource to an empty array.
     */
    public void resetDataSource() {
        dataSource = new ILeanTicket[0];
        updateSource();
    }
}
