/*
 * Runs the upcoming-tickets screen, which combines a map, a list, a list header and a bottom
 * navigation bar as child fragments. Ticket data comes from the upcoming-tickets model; model,
 * filter, notification and logout events arrive on the main thread. Changed ticket sets are marked
 * dirty, filtered on a background executor, then posted back through requestHandler to the list,
 * map, counter, spinner and the route/calendar buttons. The fields currentTickets, dirty, isSubset
 * and loadingData are shared by these paths. onCreateView must set the models before setupOnStart
 * uses them, and resumeUi does nothing until all four children are resumed.
 */
package com.evrezo.platform.ui.gigmaplist.upcoming;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.constants.AppScreens;
import com.evrezo.platform.constants.AppThreads;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.data.interfaces.IUpComingTicketsModel;
import com.evrezo.platform.data.models.FiltersModel;
import com.evrezo.platform.data.models.SelectedTickets;
import com.evrezo.platform.data.models.UpComingTicketsModel;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.NotificationVo;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.events.DialogEventBase;
import com.evrezo.platform.events.LogOutEvent;
import com.evrezo.platform.events.NotificationsUpdateEvent;
import com.evrezo.platform.ui.Activity.MainActivity;
import com.evrezo.platform.ui.gigmaplist.base.BaseMapListHybrid;
import com.evrezo.platform.ui.gigmaplist.components.BottomNavigation;
import com.evrezo.platform.ui.views.ProgressBarView;
import com.evrezo.platform.ui.views.toolbars.ToolBarGigLists;
import com.evrezo.platform.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpGigsHybrid extends BaseMapListHybrid {
    private IUpComingTicketsModel upComingTicketsModel;
    /**
     * Becomes true after the first cached-ticket refresh in loadTickets and is cleared on logout,
     * so that refresh happens once per login for this fragment.
     */
    private boolean offlineTicketsRefreshed;
    private UpComingWorkList upcomingWorkList;
    private UpComingGigMap upcomingWorkMap;
    private ProgressBarView progressBar;
    private BottomNavigation bottomNavigation;
    private UpComingListHeader listHeader;
    private ISessionModel sessionModel;
    /**
     * Bound to the main looper so work posted from executor threads or delayed here touches views
     * on the UI thread.
     */
    protected final Handler requestHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void addFragments(Bundle savedInstanceState) {
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        final FragmentManager fragmentManager = getChildFragmentManager();

        // On recreation each child is looked up by the key it was saved under in
        // onSaveInstanceState; a missing entry or one of the wrong type gets a fresh instance
        // instead.
        if (savedInstanceState != null) {
            if (fragmentManager.getFragment(savedInstanceState, "upcomingWorkList") instanceof UpComingWorkList) {
                this.upcomingWorkList = (UpComingWorkList) fragmentManager.getFragment(savedInstanceState, "upcomingWorkList");
            } else {
                this.upcomingWorkList = new UpComingWorkList();
            }

            if (fragmentManager.getFragment(savedInstanceState, "upcomingWorkMap") instanceof UpComingGigMap) {
                this.upcomingWorkMap = (UpComingGigMap) fragmentManager.getFragment(savedInstanceState, "upcomingWorkMap");
            } else {
                this.upcomingWorkMap = new UpComingGigMap();
            }

            if (fragmentManager.getFragment(savedInstanceState, "upcomingListHeader") instanceof UpComingListHeader) {
                this.listHeader = (UpComingListHeader) fragmentManager.getFragment(savedInstanceState, "upcomingListHeader");
            } else {
                this.listHeader = new UpComingListHeader();
            }

            if (fragmentManager.getFragment(savedInstanceState, "upcomingBottomNavigation") instanceof BottomNavigation) {
                this.bottomNavigation = (BottomNavigation) fragmentManager.getFragment(savedInstanceState, "upcomingBottomNavigation");
            } else {
                this.bottomNavigation = new BottomNavigation();
            }
        } else {
            this.upcomingWorkList = new UpComingWorkList();
            this.upcomingWorkMap = new UpComingGigMap();
            this.listHeader= new UpComingListHeader();
            this.bottomNavigation = new BottomNavigation();
        }

        // A restored fragment may already be attached to the child manager, so it is added only
        // when not yet added.
        if (!upcomingWorkMap.isAdded()) transaction.add(R.id.map_container, upcomingWorkMap, "upcomingWorkMap");
        if (!upcomingWorkList.isAdded()) transaction.add(R.id.list_container, upcomingWorkList, "upcomingWorkList");
        if (!this.listHeader.isAdded()) transaction.add(R.id.list_header, this.listHeader, "listHeader");
        if (!this.bottomNavigation.isAdded()) transaction.add(R.id.bottom_navigation, this.bottomNavigation, "bottomNavigation");

        // Hands the list and map to the base class, which works through these two fields.
        listViewFragment = upcomingWorkList;
        mapViewFragment = upcomingWorkMap;

        transaction.commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys here must match the lookups in addFragments; putFragment fails for a fragment
        // not currently held by the manager, so errors are logged and super still runs.
        if (outState != null) {
            try {
                getChildFragmentManager().putFragment(outState, "upcomingWorkMap", upcomingWorkMap);
                getChildFragmentManager().putFragment(outState, "upcomingWorkList", upcomingWorkList);
                getChildFragmentManager().putFragment(outState, "upcomingListHeader", listHeader);
                getChildFragmentManager().putFragment(outState, "upcomingBottomNavigation", bottomNavigation);
            } catch (Exception e) {
                AppLogger.error("UpGigsHybrid onSaveInstanceState " + e.toString());
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        try {
            // These models must be set here, since setupOnStart calls the tickets model without a
            // null check; on failure they stay unset and the error is only logged.
            upComingTicketsModel = EvrezoApp.getAppComponent().getUpComingTicketsModel();
            sessionModel = EvrezoApp.getAppComponent().getSessionModel();
            updateUis();
        } catch (Exception e) {
            AppLogger.error("UpGigsHybricFragment onCreateView " + e.toString());
        }

        return view;
    }

    @Override
    public void setupOnStart() {
        super.setupOnStart();
        // Seeds currentTickets with the model's full list so resumeUi can detect a size change
        // later.
        currentTickets = upComingTicketsModel.getTickets();
        // Assumes the host activity is MainActivity, whose shared progress bar is used by
        // setRefreshing, stopRefreshing and the STARTED and PROGRESS events.
        progressBar = ((MainActivity) getActivity()).progressBar;
        // Set the information on the refresh button
        if (isAdded())
            searchMapButton.setText(getString(R.string.refresh));

        // Set the refresh button listener
        searchMapButton.setOnClickListener(view -> {
            // A tap during a running download is ignored, so only one refresh runs at a time.
            if (!upComingTicketsModel.isDownloadingTickets()) {
                upComingTicketsModel.refreshList(false);
            }
        });

        // The 200 ms delay lets the child fragments reach the resumed state; if any is not resumed
        // by then, resumeUi does nothing and waits for a later call such as onHiddenChanged.
        requestHandler.postDelayed(this::resumeUi, 200);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        resumeUi();
    }

    /**
     * Lowers whichever of the two buttons still exists; updateUis may have set either to null.
     */
    protected void slideRouteCalendarDown() {
        if (calendarButton != null)
            calendarButton.updateButtonHeight(false);

        if (routeButton != null)
            routeButton.updateButtonHeight(false);
    }

    /**
     * Only visible buttons are raised, so a hidden button keeps its lowered height.
     */
    protected void slideRouteCalendarUp() {
        if (calendarButton != null) {
            if (calendarButton.getVisibility() == View.VISIBLE)
                calendarButton.updateButtonHeight(true);
        }

        if (routeButton != null) {
            if (routeButton.getVisibility() == View.VISIBLE)
                routeButton.updateButtonHeight(true);
        }
    }

    private void updateRouteCalendarButton() {
        SelectedTickets selectedTickets = upComingTicketsModel.getSelectedTickets();

        if (calendarButton != null)
            calendarButton.onTicketSelected(selectedTickets);

        if (routeButton != null)
            routeButton.onTicketSelected(selectedTickets);
    }

    /**
     * Until tickets load, the open-panel counter shows the loading text.
     */
    private void updateUis() {
        closedPanelTitle = getResources().getString(R.string.upcoming_gigs);
        openPanelTitle = getResources().getString(R.string.loading_dots);

        setCounterLabel(openPanelTitle);
        setTitleLabel(closedPanelTitle);

        toolbar.setTitle(getResources().getString(R.string.upcoming_gigs));

        if (listViewFragment != null && listViewFragment.getView() != null) {
            slidingUpPanelLayout.setScrollableView(listViewFragment.getView());
            upcomingWorkList.showLoading();
        }

        // At most one of the route and calendar buttons survives. With routing enabled and a
        // calendar button present, only the calendar goes. Otherwise, with the calendar shown and
        // a route button present, only the route goes. Every other case removes both. Nulling a
        // reference makes all later null checks skip that button.
        if (sessionModel.getOrg().routeEnabled() && calendarButton != null) {
            // Hide calendar button
            calendarButton.setVisibility(View.GONE);
            calendarButton = null;
        } else if (sessionModel.getOrg().showCalendar() && routeButton != null) {
            // Hide route button
            routeButton.setVisibility(View.GONE);
            routeButton = null;
        } else {

            if (routeButton != null) {
                // Remove route button
                routeButton.setVisibility(View.GONE);
                routeButton = null;
            }

            if (calendarButton != null) {
                // Remove calendar button
                calendarButton.setVisibility(View.GONE);
                calendarButton = null;
            }
        }
    }

    /**
     * Green follows the crowdsource flag, error means every current ticket is hard dated, and
     * grayed out means at least one ticket exists; with no tickets only the green flag can be set.
     */
    private void updateSpinner() {
        boolean showGrayedOut = false;
        boolean showGreen = sessionModel.getOrg().isCrowdsource();
        boolean showError = false;

        if (currentTickets != null) {
            showError = EvrezoApp.getAppComponent().getTicketFilterUtil().checkIfAllHardDated(currentTickets);

            if (currentTickets.length > 0) showGrayedOut = true;
        }

        listHeader.updateSpinnerType(showGreen, showError, showGrayedOut);
    }

    private void resumeUi() {
        // All four children must be resumed before their views are used below.
        boolean viewsReady = upcomingWorkList.isResumed()
                && upcomingWorkMap.isResumed()
                && listHeader.isResumed()
                && bottomNavigation.isResumed();

        if (!isHidden()
                && MainActivity.CURRENT_SECTION.equals(AppScreens.Section.UPCOMING_GIGS)
                && viewsReady) {
            EvrezoApp.trackScreen("Upcoming Tickets");
            if (upcomingWorkList != null) slidingUpPanelLayout.setScrollableView(upcomingWorkList.getListView());

            TicketListVo[] tickets = upComingTicketsModel.getTickets();

            // No tickets and no download starts a load. No tickets with a download running shows
            // the loading state. Otherwise the list is refreshed and loadTickets still runs so a
            // stale list gets re-fetched.
            if (tickets.length == 0 && !upComingTicketsModel.isDownloadingTickets()) {
                setCounterLabel(getResources().getString(R.string.zero_tickets_text));
                loadTickets();
            } else if (tickets.length == 0 && upComingTicketsModel.isDownloadingTickets()) {
                setCounterLabel(getResources().getString(R.string.loading_dots));
                setRefreshing();
            } else if (tickets.length > 0) {
                // Example: the screen holds 5 tickets and the model now has 7, outside subset
                // mode. The size differs, so dirty is set and currentTickets becomes the 7 before
                // updateTicketsList filters them. In subset mode the shown subset is kept.
                if (currentTickets != null && currentTickets.length != tickets.length && !this.isSubset) {
                    this.dirty = true;
                    this.currentTickets = tickets;
                }

                updateTicketsList();
                loadTickets();
            }

            updateSpinner();

            if (calendarButton != null) {
                calendarButton.enableButton(true);
                calendarButton.onTicketSelected(upComingTicketsModel.getSelectedTickets());
            }

            if (routeButton != null) {
                routeButton.enableButton(true);
                routeButton.onTicketSelected(upComingTicketsModel.getSelectedTickets());
            }
        }
    }

    @Override
    protected void updateTicketsList() {
        // Runs only on this section, with a view, with tickets and with the dirty flag set; any
        // other call does nothing.
        if (MainActivity.CURRENT_SECTION.equals(AppScreens.Section.UPCOMING_GIGS)
                && thisView != null
                && currentTickets != null
                && this.dirty) {
            super.updateTicketsList();
            setRefreshing();

            // Hard-date checking and filtering run off the main thread; only the results cross
            // back through requestHandler.
            AppThreads.EXECUTORS.submit(() -> {
                boolean allHardDated = EvrezoApp.getAppComponent().getTicketFilterUtil().checkIfAllHardDated(currentTickets);
                List filteredTickets = filtersModel.applyFilters(currentTickets);
                // The raw list from applyFilters is copied into an array of lean tickets for the
                // list and map.
                ILeanTicket[] leanTickets = (ILeanTicket[]) filteredTickets.toArray(new ILeanTicket[filteredTickets.size()]);

                // Reset the subset when no tickets are left after filtering
                if (leanTickets.length == 0 && isSubset) upComingTicketsModel.resetTicketSubset();

                requestHandler.post(() -> {
                    updateSpinner();

                    if (toolbar != null)
                        ((ToolBarGigLists) toolbar).updateFilterStates(UpGigsHybrid.this);

                    updateCounter(leanTickets.length);
                    upcomingWorkList.ticketsLoaded(leanTickets);

                    // In subset mode the map keeps its full ticket set and only the list shows the
                    // subset.
                    if (!this.isSubset) upcomingWorkMap.setTicketsList(leanTickets);

                    if (calendarButton != null) {
                        // The calendar needs at least one filtered ticket that is not hard dated;
                        // the route needs just one ticket.
                        calendarButton.enableButton(leanTickets.length > 0 && !allHardDated);
                        calendarButton.onTicketSelected(upComingTicketsModel.getSelectedTickets());
                    }

                    if (routeButton != null) {
                        routeButton.enableButton(leanTickets.length > 0);
                        routeButton.onTicketSelected(upComingTicketsModel.getSelectedTickets());
                    }

                    // Ends the loading state started before the executor task; stopRefreshing does
                    // nothing while loadingData is true.
                    stopRefreshing();
                });
            });
        }
    }

    @Override
    protected void setRefreshing() {
        upcomingWorkList.showLoading();
        slideOutSearchButton();

        // Show the progress bar while tickets download on this screen
        if (progressBar != null
                && upComingTicketsModel.isDownloadingTickets()
                && MainActivity.CURRENT_SECTION.equals(AppScreens.Section.UPCOMING_GIGS)) {
            progressBar.setVisible(ProgressBarView.Visibility.progressView);
        }

        toolbar.showLoading();
        super.setRefreshing();
    }

    @Override
    protected void stopRefreshing() {
        super.stopRefreshing();
        // While a download is reported as running, the search button, progress bar and offline
        // loader are left as they are.
        if (!loadingData) {
            slideInSearchButton();

            if (progressBar != null) {
                progressBar.setVisible(ProgressBarView.Visibility.invisible);
            }

            // Once the cached-ticket load ends, the loader is hidden, map settings come back, and
            // loadTickets runs again; offlineTicketsRefreshed is now true, so only the timed
            // online refresh can follow.
            if (offlineTicketsLoader != null && offlineTicketsLoader.getVisibility() == View.VISIBLE) {
                offlineTicketsLoader.setVisibility(View.GONE);
                turnOnMapSettings();
                loadTickets();
            }
        }
    }

    @Override
    public void onShowPanel() {
        super.onShowPanel();
        filterOverlay.show();
        // Buttons rise after the base shows the panel and drop before the base hides it.
        slideRouteCalendarUp();
    }

    @Override
    public void onHidePanel() {
        slideRouteCalendarDown();
        super.onHidePanel();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpComingTicketsModel.UpComingTicketEvent event) {
        switch (event.type) {
            case FAILED:
                // loadingData is cleared first so stopRefreshing actually ends the loading state.
                loadingData = false;
                stopRefreshing();
                DialogEventBase.DialogEventBuilder errorEvent = AlertDialogEvent.builder()
                        .setMessage(event.apiError.getMessage())
                        .setTag("upcoming_error");

                // Should we allow retry?
                if (event.retry)
                    errorEvent
                            .setOkCallBack(o -> upComingTicketsModel.refreshList(false))  // Set callback
                            .setCancelable(true)
                            .setPositiveButtonRes(R.string.try_again);

                errorEvent.send();
                break;
            case STARTED:
                loadingData = true;
                // Clears the map's existing ticket items before the new download fills them.
                if (mapViewFragment != null) mapViewFragment.resetTicketBeans();
                setRefreshing();
                // progressBar is set in setupOnStart, so these progress events rely on it having
                // run.
                progressBar.updateProgress(0, 100);
                break;
            case PROGRESS:
                progressBar.updateProgress(event.progress, 100);
                break;
            case UPDATED:
                // isSubset is set before marking dirty so updateTicketsList picks the right map
                // behaviour.
                this.isSubset = false;
                markCollectionDirtyAndUpdateUis(upComingTicketsModel.getTickets());
                break;
            case SUBSET_UPDATED:
                this.isSubset = true;
                markCollectionDirtyAndUpdateUis(upComingTicketsModel.getSubsetTickets());
                break;
            case SUCCEEDED:
                loadingData = false;
                // Completion only reopens the panel; the list itself was updated by UPDATED or
                // SUBSET_UPDATED.
                onShowPanel();
                break;
            case SELECTION_UPDATED:
                updateRouteCalendarButton();
                break;
            case SELECTION_CLEARED:
                if (upcomingWorkList != null) {
                    upcomingWorkList.clearSelection();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationsUpdateEvent event) {
        // Any unread notification whose command contains the ticket-display path triggers one
        // ticket load; the loop stops at the first match.
        ArrayList<NotificationVo> unreadNotifications = database.getUnreadNotifications();
        if (unreadNotifications.size() > 0) {
            for (NotificationVo notification : unreadNotifications) {
                if (notification.command.contains("/display/ticket")) {
                    loadTickets();
                    break;                              // We found the ticket notification, no need to continue
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FiltersModel.FilterEvent event) {
        // Update filter icon
        ((ToolBarGigLists) toolbar).updateFilterStates(this);

        switch (event.type) {
            case FILTER_UPDATED:
                // Filters changed, so the same tickets are marked dirty and refiltered.
                markCollectionDirtyAndUpdateUis(currentTickets);
                break;
            case FILTER_RESET:
                // After a reset the list is refiltered only if tickets exist; currentTickets must
                // not be null here.
                this.dirty = true;
                if (currentTickets.length > 0)
                    updateTicketsList();
                break;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogOutEvent event) {
        // Lets the next login run the cached-ticket refresh again.
        offlineTicketsRefreshed = false;
    }

    /**
     * Clears the selection in the model and passes the now-empty selection to both buttons.
     */
    public void unselectAll() {
        upComingTicketsModel.clearSelectedTickets();

        if (calendarButton != null)
            calendarButton.onTicketSelected(upComingTicketsModel.getSelectedTickets());

        if (routeButton != null)
            routeButton.onTicketSelected(upComingTicketsModel.getSelectedTickets());
    }

    public void loadTickets() {
        // Two steps. First, when no tickets are shown, cached ticket ids exist and this login has
        // not yet done so, an offline refresh runs behind the offline loader with map settings
        // off. Second, an online refresh runs unless one is already downloading or one ran within
        // the organisation's interval.
        boolean hasOfflineTicketIds = database.getAllTicketCachedIds().length > 0;
        boolean openPanelSpinnerVisible = currentTickets != null && currentTickets.length > 0;

        if (!openPanelSpinnerVisible && hasOfflineTicketIds && !offlineTicketsRefreshed) {
            offlineTicketsLoader.setVisibility(View.VISIBLE);
            turnOffMapSettings();
            upComingTicketsModel.refreshList(true);
            offlineTicketsRefreshed = true;
        }

        // Example: with an interval of 15 minutes, a last refresh 20 minutes ago starts a new one,
        // while one 10 minutes ago does not.
        int refreshMinutesInterval = EvrezoApp.getAppComponent().getSessionModel().getOrg().refreshMinutesInterval();
        if (!upComingTicketsModel.isDownloadingTickets()
                && !upComingTicketsModel.hasRefreshedWithinMinutes(refreshMinutesInterval)) {
            setRefreshing();
            // Marked dirty so the result is refiltered when it arrives.
            this.dirty = true;
            upComingTicketsModel.refreshList(false);
        }
    }
}
