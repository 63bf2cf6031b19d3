/*
 * Hosts an available-work screen that switches one list area between three modes (categories, a
 * ticket list and similar tickets) next to a map, inside a sliding panel inherited from
 * BaseMapListHybrid. The state field picks which child fragment showFragment reveals, and resumeUi
 * then starts the matching load through the shared map search ticket model. Results come back as
 * main-thread event bus events, which either redraw the category list or pass new tickets to the
 * inherited markCollectionDirtyAndUpdateUis. updateTicketsList filters and groups tickets on a
 * background executor and posts the results through requestHandler. Category clicks, the header's
 * state callback and filterListWithSimilarTickets change state and call resumeUi again.
 */
package com.evrezo.platform.ui.gigmaplist.available;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.constants.AppScreens;
import com.evrezo.platform.constants.AppThreads;
import com.evrezo.platform.constants.MapConstants;
import com.evrezo.platform.data.interfaces.IMapSearchTicketModel;
import com.evrezo.platform.data.models.FiltersModel;
import com.evrezo.platform.data.models.MapSearchTicketModel;
import com.evrezo.platform.data.vos.AggregationTicketsVo;
import com.evrezo.platform.data.vos.AggregationVo;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.data.vos.MapRadiusVo;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.events.UserLocationEvent;
import com.evrezo.platform.ui.Activity.MainActivity;
import com.evrezo.platform.ui.gigmaplist.available.cards.CategoryAdapter;
import com.evrezo.platform.ui.gigmaplist.base.BaseMapListHybrid;
import com.evrezo.platform.ui.gigmaplist.components.BottomNavigation;
import com.evrezo.platform.ui.views.toolbars.ToolBarGigLists;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.ICallBack;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reads and overwrites inherited fields such as currentTickets, dirty, isSubset, filterOverlay,
 * toolbar and the sliding panel, so their meaning here depends on the base class.
 */
public class AvailableGigsHybrid extends BaseMapListHybrid {

    /*********************************************************************************************
     *  PRIVATE PROPERTIES
     ********************************************************************************************/
    private long subscriptionId = 0;
    /**
     * Handle of the latest filtering run; each updateTicketsList call cancels it and clears
     * requestHandler before submitting a new one, so results still queued from an older run are
     * dropped.
     */
    private Future threadExecutor;
    /**
     * Starts at CATEGORY, so the first resumeUi shows the category list and loads aggregations
     * rather than tickets.
     */
    private State state = State.CATEGORY;
    /**
     * Main-looper handler that carries both the posted filtering results and the timeout check;
     * removeCallbacksAndMessages(null) clears both kinds in one call.
     */
    protected final Handler requestHandler = new Handler(Looper.getMainLooper());
    /**
     * Category picked in the category list; while non-null, loadGigs scopes its request by this id
     * and resumeUi always reloads from the map radius. setState(CATEGORY) clears it.
     */
    private AggregationVo aggregation;

    /**
     * Set in onCreateView from the app component; every load, event and callback below reads it,
     * so it must be set before any of them run.
     */
    private IMapSearchTicketModel mapSearchTicketModel;

    /*********************************************************************************************
     *  UI PROPERTIES
     ********************************************************************************************/
    private AvailableWorkList availableWorkList;
    /**
     * All six child fragments are created or restored in addFragments and saved in
     * onSaveInstanceState under the same tags.
     */
    private AvailableWorkMap availableWorkMap;
    private AvailableListHeader listHeader;
    private BottomNavigation bottomNavigation;
    private SimilarWorkList similarWorkList;
    private CategoriesList categoryList;

    /*********************************************************************************************
     *  CALLBACK PROPERTIES
     ********************************************************************************************/
    private ICallBack<State> onUpdateState = state -> {
        // Returning to categories also drops the overlay's similar-ticket callback; in every state
        // the overlay's similar tickets are removed before the new state is shown.
        if (state.equals(State.CATEGORY)) {
            filterOverlay.clearSimilarCallback();
        }

        filterOverlay.removeSimilarTickets();

        // setState must run before resumeUi, which reads state to choose the visible fragment and
        // the load to start.
        setState(state);
        resumeUi();
    };

    /**
     * Handed to the header as the similar-list order callback, so changing the order reruns
     * updateSimilarTicketsList with the given subscription id.
     */
    private ICallBack<Long> onSelectSimilarTickets = this::updateSimilarTicketsList;

    /**
     * The closed flag is ignored; closing always returns to the full ticket list.
     */
    private ICallBack<Boolean> onCloseSimilarTickets = closed -> {
        // Restores the full search result, because updateSimilarTicketsList replaced
        // currentTickets with the similar subset.
        currentTickets = mapSearchTicketModel.getTicketsSearched();

        setState(State.LIST);
        showFragment();
        markCollectionDirtyAndUpdateUis(currentTickets);
    };

    @Override
    protected void addFragments(Bundle savedInstanceState) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        FragmentManager manager = getChildFragmentManager();

        // On restore the manager may already hold the children; each saved reference is reused
        // only when it resolves to the expected type, otherwise a new instance is made.
        if (savedInstanceState != null) {
            Fragment listFragment = manager.getFragment(savedInstanceState, "availableWorkList");
            Fragment mapFragment = manager.getFragment(savedInstanceState, "availableWorkMap");
            Fragment headerFragment = manager.getFragment(savedInstanceState, "availableListHeader");
            Fragment navigationFragment = manager.getFragment(savedInstanceState, "availableBottomNavigation");
            Fragment similarWorkFragment = manager.getFragment(savedInstanceState, "similarWorkList");
            Fragment categoryFragment = manager.getFragment(savedInstanceState, "categoryList");

            if (listFragment instanceof AvailableWorkList) {
                availableWorkList = (AvailableWorkList) manager.getFragment(savedInstanceState, "availableWorkList");
            } else {
                availableWorkList = new AvailableWorkList();
            }

            if (mapFragment instanceof AvailableWorkMap) {
                availableWorkMap = (AvailableWorkMap) manager.getFragment(savedInstanceState, "availableWorkMap");
            } else {
                availableWorkMap = new AvailableWorkMap();
            }

            if (headerFragment instanceof AvailableListHeader) {
                listHeader = (AvailableListHeader) manager.getFragment(savedInstanceState, "availableListHeader");
            } else {
                listHeader = new AvailableListHeader();
            }

            if (navigationFragment instanceof BottomNavigation) {
                bottomNavigation = (BottomNavigation) manager.getFragment(savedInstanceState, "availableBottomNavigation");
            } else {
                bottomNavigation = new BottomNavigation();
            }

            if (similarWorkFragment instanceof SimilarWorkList) {
                similarWorkList = (SimilarWorkList) manager.getFragment(savedInstanceState, "similarWorkList");
            } else {
                similarWorkList = new SimilarWorkList();
            }

            if (categoryFragment instanceof CategoriesList) {
                categoryList = (CategoriesList) manager.getFragment(savedInstanceState, "categoryList");
            } else {
                categoryList = new CategoriesList();
            }
        } else {
            availableWorkList = new AvailableWorkList();
            bottomNavigation = new BottomNavigation();
            categoryList = new CategoriesList();
            similarWorkList = new SimilarWorkList();
            availableWorkMap = new AvailableWorkMap();
            listHeader = new AvailableListHeader();
        }

        // The isAdded checks keep restored fragments from being added twice. The work list,
        // category list and similar list share R.id.list_container, and showFragment hides all but
        // one of them.
        if (!availableWorkMap.isAdded()) {
            fragmentTransaction.add(R.id.map_container, availableWorkMap, "availableWorkMap");
        }

        if (!listHeader.isAdded()) {
            fragmentTransaction.add(R.id.list_header, listHeader, "availableListHeader");
        }

        if (!availableWorkList.isAdded()) {
            fragmentTransaction.add(R.id.list_container, availableWorkList, "availableWorkList");
        }

        if (!categoryList.isAdded()) {
            fragmentTransaction.add(R.id.list_container, categoryList, "categoryList");
        }

        if (!similarWorkList.isAdded()) {
            fragmentTransaction.add(R.id.list_container, similarWorkList, "similarWorkList");
        }

        if (!bottomNavigation.isAdded()) {
            fragmentTransaction.add(R.id.bottom_navigation, bottomNavigation, "availableBottomNavigation");
        }

        fragmentTransaction.show(listHeader);
        // The header reports state changes through onUpdateState, which reloads the screen.
        listHeader.onUpdateState(onUpdateState);

        // The inherited list and map references start as the work list and map; showFragment later
        // points listViewFragment at whichever list is visible.
        listViewFragment = availableWorkList;
        mapViewFragment = availableWorkMap;

        // commit is asynchronous, so the child views may not exist yet when createUis runs.
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Any exception here is logged and the view is still returned, so the screen can show with
        // listeners missing.
        try {
            mapSearchTicketModel = EvrezoApp.getAppComponent().getMapSearchTicketModel();
            // Reloads for the area the map shows: LIST reloads tickets from the map radius,
            // SIMILAR first drops the similar tickets from the overlay and does the same, and
            // CATEGORY reloads aggregations from the map radius.
            searchMapButton.setOnClickListener( v -> {
                if (state.equals(State.LIST)) {
                    loadGigs(true);
                } else if (state.equals(State.SIMILAR)) {
                    filterOverlay.removeSimilarTickets();
                    loadGigs(true);
                } else if (state.equals(State.CATEGORY)) {
                    loadCategories(true);
                }

                slideOutSearchButton();
            });

            createUis();
        } catch (Exception error) {
            AppLogger.error("AvailableGigsHybrid onCreateView " + error.toString());
        }

        return view;
    }

    private void createUis() {
        // The open-panel counter reads loading until a count arrives through updateCounter.
        closedPanelTitle = getResources().getString(R.string.available_work);
        openPanelTitle = getResources().getString(R.string.loading_dots);
        setCounterLabel(openPanelTitle);
        setTitleLabel(closedPanelTitle);
        toolbar.setTitle(getResources().getString(R.string.available_work));

        // Skipped when the list view is not created yet; showFragment sets the scrollable view
        // again later.
        if (listViewFragment != null && listViewFragment.getView() != null) {
            slidingUpPanelLayout.setScrollableView(listViewFragment.getView());
            availableWorkList.showLoading();
        }

        calendarButton.enableButton(false);
    }

    @Override
    public void setupOnStart() {
        super.setupOnStart();
        // Resyncs currentTickets with the model's cached search result each time the screen
        // starts.
        currentTickets = mapSearchTicketModel.getTicketsSearched();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the screen reloads it; hiding it makes resumeUi clear pending posts and the
        // timeout.
        resumeUi();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(outState != null) {
            try {
                // putFragment throws IllegalStateException for a fragment not currently in this
                // manager; the catch logs it and the superclass still saves its state.
                getChildFragmentManager()
                        .putFragment(outState, "availableWorkList", availableWorkList);
                getChildFragmentManager()
                        .putFragment(outState, "availableWorkMap", availableWorkMap);
                getChildFragmentManager()
                        .putFragment(outState, "availableListHeader", listHeader);
                getChildFragmentManager()
                        .putFragment(outState, "categoryList", categoryList);
                getChildFragmentManager()
                        .putFragment(outState, "similarWorkList", similarWorkList);
                getChildFragmentManager()
                        .putFragment(outState, "availableBottomNavigation", bottomNavigation);
            } catch (Exception error) {
                AppLogger.error("AvailableGigsHybrid onSaveInstanceState " + error.toString());
            }
        }
        super.onSaveInstanceState(outState);
    }

    private void updateSpinner() {
        if (listHeader == null) return;
        // Stays false when there are no tickets; the last argument is true only with at least one
        // ticket.
        boolean hardDated = false;

        if (currentTickets != null) {
            hardDated = EvrezoApp.getAppComponent().getTicketFilterUtil()
                    .checkIfAllHardDated(currentTickets);
        }

        boolean crowdsource = sessionModel.getOrg().isCrowdsource();
        listHeader.updateSpinnerType(crowdsource, hardDated, currentTickets != null && currentTickets.length > 0);
    }

    /**
     * Shows exactly one list fragment for the current state and points listViewFragment and the
     * panel's scrollable view at it, so dragging the panel scrolls the visible list.
     */
    private void showFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        switch (state) {
            case CATEGORY:
                fragmentTransaction.hide(availableWorkList);
                fragmentTransaction.hide(similarWorkList);
                fragmentTransaction.show(categoryList);
                listViewFragment = categoryList;
                slidingUpPanelLayout.setScrollableView(categoryList.getListView());
                break;
            case SIMILAR:
                fragmentTransaction.hide(availableWorkList);
                fragmentTransaction.show(similarWorkList);
                fragmentTransaction.hide(categoryList);
                listViewFragment = similarWorkList;
                slidingUpPanelLayout.setScrollableView(similarWorkList.getListView());
                break;
            case LIST:
                fragmentTransaction.show(availableWorkList);
                fragmentTransaction.hide(similarWorkList);
                fragmentTransaction.hide(categoryList);
                listViewFragment = availableWorkList;
                slidingUpPanelLayout.setScrollableView(availableWorkList.getListView());
                break;
        }

        // commitAllowingStateLoss lets this run after the state has been saved, at the cost of
        // losing the visibility change if the fragment is then restored.
        fragmentTransaction.commitAllowingStateLoss();
        listHeader.setState(state);
    }

    private void resumeUi() {
        // Does nothing while hidden or while another section is current, and drops queued results
        // and the timeout so nothing updates an off-screen list.
        if (isHidden() || !MainActivity.CURRENT_SECTION.equals(AppScreens.Section.AVAILABLE_GIGS)) {
            requestHandler.removeCallbacksAndMessages(null);
            return;
        }

        EvrezoApp.trackScreen("Available Tickets");
        showFragment();

        // SIMILAR starts no load here; filterListWithSimilarTickets fills that list right after
        // calling resumeUi.
        switch (state) {
            case LIST:
                loadGigs(aggregation != null);
                break;
            case CATEGORY:
                loadCategories(false);
                break;
        }

        updateSpinner();
    }

    /**
     * The first matching case wins: a load in progress only shows loading; currentMapLocation uses
     * the map radius; no categories yet uses the session location with DEFAULT_RADIUS; otherwise
     * cached categories are drawn. A zero latitude or longitude leaves radius null, so no request
     * is made and the UserLocationEvent handler retries later.
     */
    private void loadCategories(boolean currentMapLocation) {
        MapRadiusVo radius = null;

        if (mapSearchTicketModel.isLoading()) {
            setCounterLabel(getResources().getString(R.string.loading_dots));
            toolbar.showLoading();
            categoryList.showLoading();
        } else if (currentMapLocation) {
            radius = availableWorkMap.getMapRadius();
        } else if (!mapSearchTicketModel.hasCategoriesLoaded()) {
            LocationVo loc = EvrezoApp.getAppComponent().getSessionModel().getLocation();

            if (loc != null && loc.latitude != 0 && loc.longitude != 0) {
                radius = new MapRadiusVo(loc.latitude, loc.longitude, MapConstants.DEFAULT_RADIUS);
            }
        } else {
            updateCategoryList();
        }

        // Only a non-null radius starts a request; its result comes back through
        // LoadAggregationEvent.
        if (radius != null) {
            mapSearchTicketModel.loadAggregations(radius);
            setCounterLabel(getResources().getString(R.string.loading_dots));
        }
    }

    /**
     * Same decision order as loadCategories. With true the map radius is used; otherwise cached
     * results are redrawn, or, with none yet, the session location is searched.
     */
    private void loadGigs(Boolean fromHorizontalScroll) {
        MapRadiusVo radius = null;

        if (mapSearchTicketModel.isLoading()) {
            setCounterLabel(getResources().getString(R.string.loading_dots));
            availableWorkList.showLoading();
            toolbar.showLoading();
        } else if (fromHorizontalScroll) {
            radius = availableWorkMap.getMapRadius();
        } else if (!mapSearchTicketModel.hasTicketsSearched()) {
            LocationVo loc = sessionModel.getLocation();
            if (loc != null && loc.latitude != 0 && loc.longitude != 0) {
                radius = new MapRadiusVo(loc.latitude, loc.longitude, MapConstants.DEFAULT_RADIUS);
            }
        } else {
            updateTicketsList();
        }

        if (radius != null) {
            // A selected category limits the search to that aggregation id.
            if (this.aggregation != null) {
                mapSearchTicketModel.load(radius, this.aggregation.id);
            } else {
                mapSearchTicketModel.load(radius);
            }

            setCounterLabel(getResources().getString(R.string.loading_dots));
            availableWorkList.showLoading();
            toolbar.showLoading();
        }
    }

    private void updateCategoryList() {
        // Only the category mode draws aggregations, so results that arrive after leaving it are
        // not shown.
        if (!state.equals(State.CATEGORY)) return;

        AggregationVo[] aggregations = mapSearchTicketModel.getAggregations();
        AggregationTicketsVo[] aggregationTickets = mapSearchTicketModel.getAggregationTickets();
        int total = 0;

        // The counter shows the sum of all category counts; for counts 3, 5 and 2 it shows 10, and
        // an empty array shows 0.
        for (AggregationVo agX : aggregations ) {
            total += agX.count;
        }

        categoryList.aggregationLoaded(aggregations);
        availableWorkMap.setAggregationsList(aggregationTickets);
        updateCounter(total);
        stopRefreshing();
        onShowPanel();
    }


    /**
     * Ids of zero or less are ignored. An empty result resets the stored id and removes the
     * overlay's similar tickets, but leaves state unchanged.
     */
    private void updateSimilarTicketsList(long subscriptionId) {
        if (subscriptionId > 0) {
            this.subscriptionId = subscriptionId;
            List<TicketListVo> similarTickets = mapSearchTicketModel.getSimilarTickets(subscriptionId);
            if (similarTickets.size() == 0) {
                this.subscriptionId = 0;
                filterOverlay.removeSimilarTickets();
                return;
            }

            listHeader.setSpinnerForSimilar(
                    mapSearchTicketModel.haveSameDeadline(similarTickets),
                    similarTickets.get(0).getSubscriptionId()
            );

            // Sorting and the order options are offered only when deadlines differ; with one
            // shared deadline the header's options callback is cleared.
            if (!mapSearchTicketModel.haveSameDeadline(similarTickets)) {
                AvailableListHeader.SimilarListOrder order = listHeader.similarListOrder;
                if (order.equals(AvailableListHeader.SimilarListOrder.DISTANCE)) {
                    similarTickets = mapSearchTicketModel.sortTicketsByDistance(similarTickets);
                } else if (order.equals(AvailableListHeader.SimilarListOrder.DEADLINE)) {
                    similarTickets = mapSearchTicketModel.sortTicketsByDeadline(similarTickets);
                }
                listHeader.setSimilarOptionsCallBack(onSelectSimilarTickets);
            } else {
                listHeader.setSimilarOptionsCallBack(null);
            }

            // Compared before currentTickets is replaced, and the map is redrawn only when the
            // count changes. Going from 12 listed tickets to 4 similar ones redraws it, while
            // reordering the same 4 does not.
            boolean countChanged = currentTickets.length != similarTickets.size();
            currentTickets = similarTickets.toArray(new TicketListVo[similarTickets.size()]);
            if (countChanged) {
                availableWorkMap.setTicketsList(currentTickets);
            }

            similarWorkList.ticketsLoaded(currentTickets);
            boolean isPanelExpanded = slidingUpPanelLayout.getPanelState()
                    .equals(SlidingUpPanelLayout.PanelState.EXPANDED);
            // The first ticket of the sorted list is shown as the reference, with
            // onCloseSimilarTickets as its close action.
            filterOverlay.showSimilarTickets(currentTickets[0], onCloseSimilarTickets, isPanelExpanded);
            updateCounter(currentTickets.length);
            updateListSize();

            if(toolbar != null) {
                ((ToolBarGigLists)toolbar).hideFilters();
            }
        }
    }

    @Override
    protected void updateTicketsList() {
        // Returns without work unless this section is current, the view exists and the collection
        // was marked dirty.
        if (!MainActivity.CURRENT_SECTION.equals(AppScreens.Section.AVAILABLE_GIGS) || thisView == null || !dirty) {
            return;
        }

        if (state.equals(State.CATEGORY)) {
            return;
        }

        // In SIMILAR mode the similar list is rebuilt first, replacing currentTickets before
        // filtering runs below.
        if (this.state.equals(State.SIMILAR) && this.subscriptionId > 0) {
            updateSimilarTicketsList(this.subscriptionId);
        }

        super.updateTicketsList();

        if (null != this.threadExecutor) {
            this.threadExecutor.cancel(true);
        }

        // Clears results still queued from the cancelled run and its pending timeout.
        requestHandler.removeCallbacksAndMessages(null);
        // Filtering and grouping run in the background; the results are applied on the main thread
        this.threadExecutor = AppThreads.EXECUTORS.submit(() -> {
            // Runs off the main thread: filtering always applies, while grouping is skipped for
            // subsets.
            List<ILeanTicket> filteredTickets = filtersModel.applyFiltersWithFeatured(currentTickets);
            ILeanTicket[] tickets = filteredTickets.toArray(new ILeanTicket[filteredTickets.size()]);
            ILeanTicket[] copyTickets = isSubset ? tickets : mapSearchTicketModel
                    .applyGrouping(tickets, !sessionModel.getOrg().isCrowdsource());

            // A subset that filters down to nothing makes the model drop its subset.
            if (tickets.length == 0 && isSubset) {
                mapSearchTicketModel.resetTicketSubset();
            }

            requestHandler.post(() -> {
                updateSpinner();
                // Subsets never redraw the map; only full results do.
                if (availableWorkMap != null && !isSubset) {
                    availableWorkMap.setTicketsList(tickets);
                }

                if (availableWorkList != null) {
                    if (!isSubset) {
                        // The grouped array is filtered a second time before it reaches the list.
                        List<ILeanTicket> groupedTickets = filtersModel.applyFiltersWithFeatured(copyTickets);
                        ILeanTicket[] filteredTicketList = groupedTickets.toArray(new ILeanTicket[groupedTickets.size()]);
                        availableWorkList.ticketsLoaded(filteredTicketList, isSubset);
                    } else {
                        availableWorkList.ticketsLoaded(copyTickets, isSubset);
                    }
                }

                // The counter shows filtered tickets before grouping, so it can differ from the
                // list rows; 10 tickets grouped into 6 rows still show 10.
                updateCounter(tickets.length);
                stopRefreshing();
            });
        });

        // The task gets up to 120 seconds without blocking the calling thread. On timeout the task
        // is cancelled.
        final Future task = this.threadExecutor;
        // The timeout checks the run captured in task, even after a later call replaces
        // threadExecutor; that later call's removeCallbacksAndMessages also drops this check.
        requestHandler.postDelayed(() -> {
            if (!task.isDone()) {
                task.cancel(true);
                requestHandler.removeCallbacksAndMessages(null);
            }
        }, TimeUnit.SECONDS.toMillis(120));

        if(toolbar != null) {
            ((ToolBarGigLists)toolbar).updateFilterStates(this);
        }
    }

    /*********************************************************************************************
     *  SUBSCRIBE TO EVENTS
     ********************************************************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLocationEvent event) {
        // Once a location exists, and only while no tickets have been searched, the screen is
        // resumed so a load that found no location can use it.
        if (event.type.equals(UserLocationEvent.Type.INITIALIZED)) {
            if (mapSearchTicketModel.getTicketsSearched().length == 0) {
                resumeUi();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CategoryAdapter.ClickEvent event) {
        // The chosen category scopes the ticket search; because aggregation is now non-null,
        // resumeUi calls loadGigs(true) and searches the map radius.
        aggregation = event.aggregation;
        listHeader.title.setText(aggregation.name);
        availableWorkMap.clearMap();
        setState(State.LIST);
        resumeUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapSearchTicketModel.LoadAggregationEvent event) {
        // On SUCCEEDED updateCategoryList draws results only in CATEGORY mode; on FAILED the
        // refresh indicator just stops.
        switch (event.type) {
            case STARTED:
                setRefreshing();
                categoryList.showLoading();
                break;
            case SUCCEEDED:
                stopRefreshing();
                updateCategoryList();
                break;
            case FAILED:
                stopRefreshing();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapSearchTicketModel.SearchedTicketEvent event) {
        // STARTED clears the list's data source only when the model holds no earlier results.
        // SUBSET_UPDATED applies only when this fragment's activity is the active one and sets
        // isSubset, so updateTicketsList skips grouping and the map.
        switch (event.type) {
            case STARTED:
                loadingData = true;
                if (mapViewFragment != null) {
                    mapViewFragment.resetTicketBeans();
                }
                if (!mapSearchTicketModel.hasTicketsSearched()) {
                    availableWorkList.resetDataSource();
                }
                setRefreshing();
                availableWorkList.showLoading();
                break;
            case SUCCEEDED:
                loadingData = false;
                if (event.ticketBeans.length > 0) {
                    onShowPanel();
                }
                break;
            case FAILED:
                loadingData = false;
                stopRefreshing();
                break;
            case UPDATED:
                isSubset = false;
                markCollectionDirtyAndUpdateUis(event.ticketBeans);
                break;
            case SUBSET_UPDATED:
                if (EvrezoApp.getAppComponent().getActivityTracker().getActiveActivity().equals(getActivity())) {
                    isSubset = true;
                    markCollectionDirtyAndUpdateUis(event.ticketBeans);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FiltersModel.FilterEvent event) {
        ((ToolBarGigLists)toolbar).updateFilterStates(this);
        // A filter change reapplies the filters to the tickets already held, without a new search.
        markCollectionDirtyAndUpdateUis(currentTickets);
    }

    /*********************************************************************************************
     *  PUBLIC METHODS
     ********************************************************************************************/
    public void filterListWithSimilarTickets(TicketListVo fromTicket) {
        // State must be SIMILAR before resumeUi so the similar fragment is shown, then it is
        // filled from the ticket's subscription id.
        setState(State.SIMILAR);
        resumeUi();
        updateSimilarTicketsList(fromTicket.getSubscriptionId());
    }

    @Override
    public void onShowPanel() {
        super.onShowPanel();
        // Opening the panel also shows the filter overlay.
        filterOverlay.show();
    }

    public void setState(State state) {
        // Leaving for categories forgets the chosen category, so a later LIST load is not scoped
        // to it. Nothing is redrawn here; callers call resumeUi.
        if (state.equals(State.CATEGORY)) {
            aggregation = null;
        }

        this.state = state;
    }

    /*********************************************************************************************
     *  ENUMS
     ********************************************************************************************/
    public enum State {
        CATEGORY,
        LIST,
        SIMILAR
    }
}
