/*
 * Hosts the pending-work screen as child fragments: a map, a sliding list panel, a header and
 * bottom navigation. Tickets come from the pending tickets model. resumeUi either asks the model
 * to load or pushes its cached array into currentTickets, and event-bus callbacks on the main
 * thread track loading, replace the collection, or switch to a subset picked on the map.
 * updateTicketsList filters the current tickets and feeds the list, the counter and, for the full
 * set only, the map. It does this only while this section is current, the view exists and the
 * collection is marked dirty.
 */
package com.evrezo.platform.ui.gigmaplist.pending;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.constants.AppScreens;
import com.evrezo.platform.data.interfaces.IPendingTicketsModel;
import com.evrezo.platform.data.models.FiltersModel;
import com.evrezo.platform.data.models.PendingTicketsModel;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.ui.Activity.MainActivity;
import com.evrezo.platform.ui.gigmaplist.base.BaseMapListHybrid;
import com.evrezo.platform.ui.gigmaplist.components.BottomNavigation;
import com.evrezo.platform.utils.AppLogger;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PendingGigsHybrid extends BaseMapListHybrid {

    private PendingWorkMap pendingWorkMap;
    private PendingListHeader listHeader;
    private PendingWorkList pendingWorkList;
    private BottomNavigation bottomNavigation;
    protected IPendingTicketsModel pendingTicketsModel;

    @Override
    protected void addFragments(Bundle savedInstanceState) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        FragmentManager manager = getChildFragmentManager();

        // Children are recovered from the bundle by the same keys that onSaveInstanceState writes.
        // Each one is added only if it is not already attached, so a restore does not add a
        // fragment twice.
        if (savedInstanceState != null) {
            this.pendingWorkList = (PendingWorkList) manager.getFragment(savedInstanceState, "pendingWorkList");
            this.bottomNavigation = (BottomNavigation)manager.getFragment(savedInstanceState, "pendingBottomNavigation");
            this.pendingWorkMap = (PendingWorkMap) manager.getFragment(savedInstanceState, "pendingWorkMap");
            this.listHeader = (PendingListHeader) manager.getFragment(savedInstanceState, "pendingListHeader");

        } else {
            this.pendingWorkList = new PendingWorkList();
            this.pendingWorkMap = new PendingWorkMap();
            this.listHeader = new PendingListHeader();
            this.bottomNavigation = new BottomNavigation();

        }

        if (!this.pendingWorkMap.isAdded()) {
            transaction.add(R.id.map_container, this.pendingWorkMap, "pendingWorkMap");
        }
        if (!this.pendingWorkList.isAdded()) {
            transaction.add(R.id.list_container, this.pendingWorkList, "pendingWorkList");
        }
        if(!this.listHeader.isAdded()) {
            transaction.add(R.id.list_header, this.listHeader, "pendingListHeader");
        }
        if(!this.bottomNavigation.isAdded()) {
            transaction.add(R.id.bottom_navigation, this.bottomNavigation, "pendingBottomNavigation");
        }

        // The base class works through listViewFragment and mapViewFragment, so these must point
        // at the pending children before any update runs.
        listViewFragment = this.pendingWorkList;
        mapViewFragment = this.pendingWorkMap;
        transaction.commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Failures while storing the fragment references are logged rather than thrown, and the
        // base state is saved either way.
        try {
            if (outState != null) {
                getChildFragmentManager().putFragment(outState, "pendingWorkList", this.pendingWorkList);
                getChildFragmentManager().putFragment(outState, "pendingWorkMap", this.pendingWorkMap);
                getChildFragmentManager().putFragment(outState, "pendingListHeader", this.listHeader);
                getChildFragmentManager().putFragment(outState, "pendingBottomNavigation", this.bottomNavigation);

            }
        } catch (Exception e) {
            AppLogger.error("PendingGigsHybrid onSaveInstanceState " + e.toString());
        }

        super.onSaveInstanceState(outState);

    }

    /**
     * Sets the panel titles and wires the map button to refresh instead of search. It also fetches
     * the pending tickets model, which resumeUi and refreshPendingWork depend on, so it has to run
     * in onCreateView first.
     */
    private void updateUis() {
        openPanelTitle = getResources().getString(R.string.zero_tickets_text);
        closedPanelTitle = getResources().getString(R.string.pending_work);

        setCounterLabel(openPanelTitle);
        setTitleLabel(closedPanelTitle);
        searchMapButton.setText(getResources().getText(R.string.refresh));
        searchMapButton.setOnClickListener(v -> refreshPendingWork());
        this.pendingTicketsModel = EvrezoApp.getAppComponent().getPendingTicketsModel();
        toolbar.setTitle(getResources().getString(R.string.pending_work));
    }

    /**
     * This function will have the view resume its UI operations when being brought back
     * to focus by another view or updating the collection of work
     */
    private void resumeUi() {
        // Both setupOnStart and onHiddenChanged call this, so it acts only while the fragment is
        // visible and the activity's current section is pending gigs.
        if (!this.isHidden() && MainActivity.CURRENT_SECTION.equals(AppScreens.Section.PENDING_GIGS)) {
            EvrezoApp.trackScreen("Pending Tickets");
            // The panel first scrolls with the list fragment's root view, then switches to its
            // inner list view when the list child exists.
            slidingUpPanelLayout.setScrollableView(listViewFragment.getView());
            if(pendingWorkList != null) {
                slidingUpPanelLayout.setScrollableView(pendingWorkList.getListView());
            }

            TicketListVo[] pendingTickets = this.pendingTicketsModel.getPendingTickets();

            // A missing or empty cache triggers a load. Otherwise the cache is adopted only if no
            // collection is set yet, so an existing collection is kept.
            if(pendingTickets == null || pendingTickets.length == 0) {
                refreshPendingWork();
            } else {
                if (this.currentTickets == null) {
                    this.currentTickets = pendingTickets;
                }
                updateTicketsList();
            }
            // Reset spinner type
            listHeader.updateSpinnerType(sessionModel.getOrg().isCrowdsource(),
                    currentTickets != null && currentTickets.length > 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // thisView is stored because updateTicketsList does nothing while it is null.
        thisView = super.onCreateView(inflater, container, bundle);

        try {
            updateUis();
        } catch (Exception e) {
            AppLogger.error("PendingGigsHybrid onCreateView " + e.toString());
        }
        return thisView;
    }

    @Override
    public void setupOnStart() {
        super.setupOnStart();
        filterOverlay.hide();
        resumeUi();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        resumeUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PendingTicketsModel.PendingTicketEvent event) {
        // STARTED clears the map markers and shows the spinner. SUCCEEDED and FAILED both end
        // loading, but only success opens the panel. UPDATED carries the full set, while
        // SUBSET_UPDATED carries a map-picked subset that updateTicketsList keeps off the map.
        switch (event.type) {
            case STARTED:
                loadingData = true;
                if (mapViewFragment != null) {
                    mapViewFragment.resetTicketBeans();
                }
                setRefreshing();
                break;
            case SUCCEEDED:
            case FAILED:
                loadingData = false;
                if (event.type.equals(PendingTicketsModel.Event.SUCCEEDED)) {
                    onShowPanel();
                }
                stopRefreshing();
                break;
            case UPDATED:
                isSubset = false;
                stopRefreshing();
                markCollectionDirtyAndUpdateUis(event.ticketBeans);
                break;
            case SUBSET_UPDATED:
                isSubset = true;
                markCollectionDirtyAndUpdateUis(event.ticketBeans);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FiltersModel.FilterEvent event) {
        switch (event.type) {
            case FILTER_UPDATED:
                // A filter change passes the model's full pending array, not a subset.
                markCollectionDirtyAndUpdateUis(pendingTicketsModel.getPendingTickets());
                break;
        }
    }

    @Override
    protected void updateTicketsList() {
        // Only update when this section is shown and the collection changed
        if (MainActivity.CURRENT_SECTION.equals(AppScreens.Section.PENDING_GIGS) && thisView != null && dirty) {
            super.updateTicketsList();
            listHeader.updateSpinnerType(sessionModel.getOrg().isCrowdsource(), currentTickets.length > 0);

            // The filtered list of ILeanTicket is copied into a TicketVo array, so every element
            // that passes the filter must be a TicketVo.
            List<ILeanTicket> returnList = filtersModel.applyFilters(currentTickets);
            TicketVo[] filteredTickets = returnList.toArray(new TicketVo[returnList.size()]);

            // A subset that filters down to nothing is dropped so the model falls back to the full
            // set. For example, tapping a marker whose only ticket the active filter hides gives
            // zero tickets and resets the subset.
            if (filteredTickets.length == 0 && isSubset) {
                this.pendingTicketsModel.resetTicketSubset();
            }

            // While a subset is active the map keeps its current markers instead of shrinking to
            // the tapped ones.
            if (this.pendingWorkMap != null && !isSubset) {
                this.pendingWorkMap.setTicketsList(filteredTickets);
            }
            if(pendingWorkList != null) {
                pendingWorkList.ticketsLoaded(filteredTickets);
            }
            // The counter shows the filtered count, not the raw collection size.
            updateCounter(filteredTickets.length);
        }
    }


    /**
     * The model's isLoading flag keeps loads from overlapping. When a load does start, the counter
     * shows a loading label and the list switches to its loading state.
     */
    public void refreshPendingWork() {
        // Do not allow data to load more than once at a time
        if (!pendingTicketsModel.isLoading()) {
            this.pendingTicketsModel.load();
            setCounterLabel(getResources().getString(R.string.loading_dots));
            pendingWorkList.showLoading();
        }
    }
}
