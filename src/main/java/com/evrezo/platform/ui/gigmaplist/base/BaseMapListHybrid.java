/*
 * Hosts a map with a sliding-up ticket list panel. It keeps the panel's three positions
 * (collapsed, anchored at 0.65, expanded) in step with the header labels, the drag handle margin,
 * the search button, the filters overlay and the list height. Dependencies come from the app
 * component in onCreate, and the layout is inflated and bound in onCreateView. The panel is
 * configured in onViewCreated; the slide listener and event-bus subscription are attached in
 * onStart, and the bus and bindings are released in onDestroyView. Slide callbacks record
 * latestPanelState so updateUis can restore the panel when the fragment is shown again, and ticket
 * card clicks from the bus become a detail launch or a similar-tickets filter.
 */
package com.evrezo.platform.ui.gigmaplist.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.interfaces.IFiltersModel;
import com.evrezo.platform.data.interfaces.IMapSearchTicketModel;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.data.interfaces.ISingleTicketModel;
import com.evrezo.platform.data.managers.interfaces.IActivityTracker;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.ui.Fragments.BaseFragment;
import com.evrezo.platform.ui.gigmaplist.available.AvailableGigsHybrid;
import com.evrezo.platform.ui.gigmaplist.base.cards.GigCardAdapterBase;
import com.evrezo.platform.ui.gigmaplist.base.list.IListFragment;
import com.evrezo.platform.ui.gigmaplist.base.map.MapBaseLayout;
import com.evrezo.platform.ui.gigmaplist.base.map.MapViewFragment;
import com.evrezo.platform.ui.gigmaplist.components.AddToCalendarButton;
import com.evrezo.platform.ui.gigmaplist.components.AddToRouteButton;
import com.evrezo.platform.ui.gigmaplist.filters.overlay.SelectedFiltersOverlay;
import com.evrezo.platform.ui.ticket.TicketActivity;
import com.evrezo.platform.ui.views.toolbars.ToolBarBase;
import com.evrezo.platform.ui.views.toolbars.ToolBarGigLists;
import com.evrezo.platform.utils.AnimationHelper;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.GsonUtil;
import com.evrezo.platform.utils.interfaces.IIntentUtil;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A Map/List hybrid view.
 */
public class BaseMapListHybrid extends BaseFragment {
    /**
     * Last slide offset reported by the panel, from 0 (collapsed) to 1 (expanded); written on
     * every onPanelSlide callback.
     */
    public float currentOffset = 0;

    @BindView(R.id.map_container)
    public MapBaseLayout mapLayout;
    @BindView(R.id.bottom_navigation)
    public FrameLayout bottomNavigation;
    @BindView(R.id.list_container)
    public FrameLayout listContainer;
    @BindView(R.id.drag_view)
    public View dragView;

    // CALENDAR
    @BindView(R.id.add_calendar)
    public AddToCalendarButton calendarButton;

    // ROUTE
    @BindView(R.id.add_route)
    public AddToRouteButton routeButton;

    @BindView(R.id.sliding_layout)
    public SlidingUpPanelLayout slidingUpPanelLayout;

    @BindView(R.id.sliding_holder)
    public RelativeLayout slidingHolder;

    @BindView(R.id.work_counter)
    public RelativeLayout workCounter;

    @BindView(R.id.counter_label)
    protected TextView counterLabel;

    @BindView(R.id.title_label)
    protected TextView titleLabel;

    @BindView(R.id.offline_tickets_loader)
    public RelativeLayout offlineTicketsLoader;

    @BindView(R.id.search_button)
    public Button searchMapButton;

    @BindView(R.id.toolbar)
    public ToolBarBase toolbar;

    @BindView(R.id.filters_overlay)
    public SelectedFiltersOverlay filterOverlay;

    /**
     * Text for the counter label, which is visible while the panel is open; setCounterLabel keeps
     * this field and the view in sync.
     */
    protected String openPanelTitle;
    /**
     * Text for the title label, which is visible while the panel is collapsed; setTitleLabel keeps
     * this field and the view in sync.
     */
    protected String closedPanelTitle;

    /**
     * A single listener instance is created per fragment and attached to the panel in
     * setupOnStart.
     */
    private PanelSlideListener slideListener = new PanelSlideListener();

    protected MapViewFragment mapViewFragment;
    protected IListFragment listViewFragment;
    protected RecyclerView scrollableView;

    protected IActivityTracker activityTracker;
    protected IFiltersModel filtersModel;
    protected ISessionModel sessionModel;
    protected IIntentUtil intentUtil;
    protected ISingleTicketModel singleTicketModel;
    protected IMapSearchTicketModel mapSearchModel;
    protected IHawkDatabase database;
    /**
     * Latest ticket array handed to markCollectionDirtyAndUpdateUis; it is compared against the
     * next array to decide whether the list needs redrawing.
     */
    protected TicketListVo[] currentTickets;

    /**
     * True until updateTicketsList has run for the current ticket array.
     */
    protected boolean dirty = true;
    /**
     * Panel fraction used for the ANCHORED position; onPanelSlide also uses it as the offset from
     * which the list height is recalculated.
     */
    protected final float anchorPoint = 0.65f;
    /**
     * Set by setRefreshing and cleared by stopRefreshing; while true, nonFullPanelState leaves the
     * search button hidden.
     */
    protected boolean loadingData = false;
    protected boolean isSubset = false;
    protected View thisView;
    private int screenHeight;
    protected Unbinder unbinder;
    /**
     * Remembered panel position so updateUis can reapply it after the fragment is hidden and
     * shown; it is only changed by onHidePanel, onShowPanel and onShowFullPanel.
     */
    protected SlidingUpPanelLayout.PanelState latestPanelState = SlidingUpPanelLayout.PanelState.COLLAPSED;

    /**
     * Picks the label by count: 0 uses the zero text, 1 the singular text, and anything else
     * formats the plural text, e.g. 5 is substituted into the plural format string. Skipped when
     * detached, because getResources would need an activity.
     */
    protected void updateCounter(int count) {
        if (getActivity() != null) {
            Resources res = getResources();
            if(count == 0) {
                this.setCounterLabel(res.getString(R.string.zero_tickets_text));
            } else if(count == 1) {
                this.setCounterLabel(res.getString(R.string.field_number_ticket_1));
            } else {
                this.setCounterLabel(String.format(res.getString(R.string.field_number_tickets), count));
            }
        }
    }

    /**
     * Empty hook called from onViewCreated before the map drag listener is attached.
     */
    protected void addFragments(Bundle savedInstanceState) {}

    protected void addFragment(int res, Fragment fragment) {}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All models are fetched here, before any view exists, so they are available to every
        // later lifecycle method and event handler.
        this.database = EvrezoApp.getAppComponent().getDatabase();
        this.singleTicketModel = EvrezoApp.getAppComponent().getSingleTicketModel();
        this.filtersModel = EvrezoApp.getAppComponent().getFiltersModel();
        this.intentUtil = EvrezoApp.getAppComponent().getIntentUtil();
        this.sessionModel = EvrezoApp.getAppComponent().getSessionModel();
        this.activityTracker = EvrezoApp.getAppComponent().getActivityTracker();
        this.mapSearchModel = EvrezoApp.getAppComponent().getMapSearchTicketModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any failure while inflating is logged and the host activity is closed instead of
        // propagating the exception.
        try {
            safelyCreateView(inflater,container,savedInstanceState);
        }
        catch(Exception e) {
            AppLogger.error("BaseMapListHybrid onCreateView " + e.toString());
            getActivity().finish();
        }
        // The screen height in pixels is captured here and later used by updateListSize to size
        // the list so it fits below its container's top edge.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        return thisView;
    }

    /**
     * Wraps inflateView so onCreateView can catch its exceptions in one place.
     */
    private void safelyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.offlineTicketsLoader.setVisibility(View.GONE);
        // Titles setup.
        this.openPanelTitle = getResources().getString(R.string.zero_tickets_text);

        // Starts in the collapsed look: counter hidden, title shown; onShowPanel and
        // onShowFullPanel swap these alphas.
        this.counterLabel.setAlpha(0);
        this.titleLabel.setAlpha(1);

        // Runs before the drag listener line below, so a mapViewFragment assigned in this hook is
        // the one that receives map drag events.
        addFragments(savedInstanceState);

        // Map drag event.
        this.mapLayout.setOnDragListener(this.mapViewFragment);
        // Only the drag view handle starts panel drags, so touches on the list content scroll
        // instead.
        this.slidingUpPanelLayout.setDragView(R.id.drag_view);

        this.slidingUpPanelLayout.setAnchorPoint(this.anchorPoint);

        // Pushes the stored texts into the views; the closed title stays whatever subclasses set
        // before this point, or null.
        this.setCounterLabel(this.openPanelTitle);
        this.setTitleLabel(this.closedPanelTitle);
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.thisView = inflater.inflate(R.layout.hybrid_map_fragment, container, false);
        this.unbinder = ButterKnife.bind(this, this.thisView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Errors during start-up wiring are logged only, leaving the fragment running without full
        // setup.
        try {
            setupOnStart();
        }
        catch(Exception e) {
            AppLogger.error("BaseMapListHybrid onStart " + e.toString());
        }
    }

    /**
     * Registration is checked first because EventBus rejects registering the same subscriber
     * twice.
     */
    private void subscribeToEvent(boolean subscribe) {
        // Registers or unregisters only when the registration state actually changes.
        try {
            if(!EventBus.getDefault().isRegistered(this) && subscribe) {
                EventBus.getDefault().register(this);
            } else if (!subscribe && EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().unregister(this);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Showing or hiding the fragment re-runs updateUis, which restores or suspends the map and
     * panel accordingly.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.updateUis();
    }

    /**
     * When visible: refreshes toolbar filter states, turns map settings on, reapplies the
     * remembered panel position and resizes the list. When hidden: turns map settings off. Nothing
     * happens before the view is inflated.
     */
    private void updateUis() {
        if(this.thisView != null) {
            if (!this.isHidden()) {
                if (this.toolbar instanceof ToolBarGigLists) {
                    ((ToolBarGigLists) this.toolbar).updateFilterStates(this);
                }
                this.turnOnMapSettings();
                // Each case calls the method that also sets the panel to that state, so a panel
                // changed while hidden snaps back to the remembered position.
                switch (this.latestPanelState) {
                    case COLLAPSED: {
                        this.onHidePanel();
                        break;
                    }
                    case ANCHORED: {
                        this.onShowPanel();
                        break;
                    }
                    case EXPANDED: {
                        this.onShowFullPanel();
                        break;
                    }
                }
                // Runs after the panel state is reapplied so the list container's on-screen
                // position is current.
                this.updateListSize();
            } else {
                this.turnOffMapSettings();
            }
        }
    }

    /**
     * Marks data stale and stores the new array; the list is redrawn only if either the new or the
     * previous array has items. Example: old 3 items, new empty → redraw to clear; old null, new
     * empty → no redraw, just stopRefreshing.
     */
    protected void markCollectionDirtyAndUpdateUis(TicketListVo[] ticketsList) {
        this.dirty = true;
        boolean shouldUpdate = false;
        // The old array is read here, before it is overwritten two lines below.
        if(ticketsList != null && ticketsList.length != 0 || (this.currentTickets != null && this.currentTickets.length != 0)) {
            shouldUpdate = true;
        }
        this.currentTickets = ticketsList;
        if(shouldUpdate) {
            this.updateTicketsList();
        } else {
            this.stopRefreshing();
        }
    }

    protected void updateTicketsList() {
        // Subclasses override this to refresh the list.
        this.dirty = false;
    }

    /**
     * Sets the list and its loading overlay to the space from the container's top to the screen
     * bottom minus a 50dp margin. Example: screen 1920px, container top 800px, margin 150px →
     * 970px.
     */
    protected void updateListSize() {
        if (this.listViewFragment != null && this.listContainer != null) {
            int[] listContainerLocation = new int[2];
            this.listContainer.getLocationOnScreen(listContainerLocation);

            int listHeight = (this.screenHeight - listContainerLocation[1]) - (int) getResources().getDimension(R.dimen.dp_50);

            // A container pushed near the bottom (e.g. top at 1850px) gives a negative height,
            // which is clamped to 0.
            if (listHeight < 0) {
                listHeight = 0;
            }

            ViewGroup.LayoutParams listParams = this.listViewFragment.getListView().getLayoutParams();
            listParams.height = listHeight;
            this.listViewFragment.getListView().setLayoutParams(listParams);
            // Update loader overlay size.
            ViewGroup.LayoutParams overlayParams = this.listViewFragment.getLoadingOverlay().getLayoutParams();
            overlayParams.height = listHeight;
            this.listViewFragment.getLoadingOverlay().setLayoutParams(overlayParams);
        }
    }

    /**
     * Attaches the slide listener, gives the panel the RecyclerView so it can coordinate list
     * scrolling with panel drags, subscribes to the bus and applies the current UI state.
     */
    public void setupOnStart() {
        this.slidingUpPanelLayout.addPanelSlideListener(this.slideListener);
        if (this.slidingUpPanelLayout != null && scrollableView != null) {
            this.slidingUpPanelLayout.setScrollableView(this.scrollableView);
        }
        // The subscription stays active until onDestroyView; onStop does not unregister.
        this.subscribeToEvent(true);
        this.updateUis();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released before unsubscribing; after this the @BindView fields must not be
        // used.
        this.unbinder.unbind();
        this.subscribeToEvent(false);
    }

    /**
     * Turns panel drags into the three visual states and keeps the map offset and list height in
     * line with the panel.
     */
    protected class PanelSlideListener extends SlidingUpPanelLayout.SimplePanelSlideListener {

        /**
         * Thresholds for an offset: above 0.8 expanded look, above 0.2 up to 0.8 anchored look, 0
         * to 0.2 collapsed look. Example: 0.9 → full; 0.65 → anchored plus list resize; 0.1 →
         * collapsed. Exactly 0.8 counts as anchored.
         */
        @Override
        public void onPanelSlide(View panel, float slideOffset) {
            BaseMapListHybrid.this.currentOffset = slideOffset;

            // Updating list size only if we detected the user is already exploring the list.
            if (slideOffset >= anchorPoint) {
                BaseMapListHybrid.this.updateListSize();
            }

            if (slideOffset > 0.8f) {
                BaseMapListHybrid.this.onShowFullPanel();
            }

            if (slideOffset <= 0.8f && slideOffset > 0.2f) {
                BaseMapListHybrid.this.onShowPanel();

            }

            if (slideOffset <= 0.2f && slideOffset >= 0.0f) {
                BaseMapListHybrid.this.onHidePanel();
            }
        }

        /**
         * Once the panel settles, the map is shifted by the same fraction the panel covers (0,
         * 0.65 or 1.0) so map content stays visible above it.
         */
        @Override
        public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
            super.onPanelStateChanged(panel, previousState, newState);
            switch(newState) {
                case COLLAPSED:
                    if (mapViewFragment != null) {
                        mapViewFragment.offsetMapViewUsingHybridView(0f);
                    }
                    break;
                case ANCHORED:
                    if (mapViewFragment != null) {
                        mapViewFragment.offsetMapViewUsingHybridView(0.65f);
                    }
                    BaseMapListHybrid.this.updateListSize();
                    break;
                case EXPANDED:
                    if (mapViewFragment != null) {
                        mapViewFragment.offsetMapViewUsingHybridView(1.0f);
                    }

                    BaseMapListHybrid.this.updateListSize();
                    break;
            }
        }
    }

    /**
     * Shared by the collapsed and anchored looks: shows the filters overlay and, unless data is
     * loading, the search button.
     */
    protected void nonFullPanelState() {
        if (this.filterOverlay != null) {
            this.filterOverlay.show();
        }
        if (!this.loadingData && this.searchMapButton != null) {
            this.searchMapButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread because it launches activities and touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GigCardAdapterBase.ClickEvent event) {
        AppCompatActivity activeActivity = this.activityTracker.getActiveActivity();
        // Only the fragment in the currently active, tracked activity that is also visible reacts,
        // so other registered instances ignore the same click.
        if (this.getActivity().equals(activeActivity) && this.isVisible()) {
            openTicketDetail(event.ticketBean, event.type);
        }
    }

    /**
     * Converts the clicked list item into a detail ticket, stores it in the single-ticket model,
     * then either filters the list to similar tickets or launches the detail screen with a source
     * tag matching the card type.
     */
    private void openTicketDetail(TicketListVo ticketSelected, GigCardAdapterBase.Type type) {
        TicketVo ticketToDisplay;
        try {
            // Serialising to JSON and reading back as TicketVo copies the fields whose names match
            // between the two classes; on failure the click is dropped.
            String json = GsonUtil.get().toJson(ticketSelected);
            ticketToDisplay = GsonUtil.get().fromJson(json, TicketVo.class);
        } catch (Exception e) {
            AppLogger.error("BaseMapListHybrid openTicketDetail " + e.toString());
            return;
        }
        this.singleTicketModel.setTicketToDisplay(ticketToDisplay);

        // Upcoming tickets are displayed from the stored copy when one exists.
        if(type.equals(GigCardAdapterBase.Type.UPCOMING_GIGS)) {
            // For upcoming tickets the stored copy replaces the converted one, and the model is
            // cleared to null when none is stored; the converted ticket's id is still used for
            // launching in that case.
            TicketVo storedTicket = database.getTicket(ticketSelected.getId());
            if (storedTicket != null) {
                singleTicketModel.setTicketToDisplay(storedTicket);
                ticketToDisplay = storedTicket;
            } else {
                singleTicketModel.setTicketToDisplay(null);
            }
        }
        // Grouped tickets (more than one) open a similar-tickets filter instead of a detail
        // screen, except when the card is already in the similar list.
        if (ticketSelected.getGroupSize() > 1 && !type.equals(GigCardAdapterBase.Type.SIMILAR_WORK)) {
            ((AvailableGigsHybrid)this).filterListWithSimilarTickets(ticketToDisplay);
        } else {
            // Only the four listed card types launch anything; other types fall through without
            // action.
            switch (type) {
                case AVAILABLE_WORK:
                  this.intentUtil.launchTicketDetailActivity(this.getActivity(), TicketActivity.From.AVAILABLE, ticketToDisplay.getId());
                  break;
                case PENDING_WORK:
                  this.intentUtil.launchTicketDetailActivity(this.getActivity(), TicketActivity.From.PENDING, ticketToDisplay.getId());
                  break;
                case UPCOMING_GIGS:
                  this.intentUtil.launchTicketDetailActivity(this.getActivity(), TicketActivity.From.UPCOMING, ticketToDisplay.getId());
                  break;
                case SIMILAR_WORK:
                  // For location-independent tickets an alternative id is tried first; an empty
                  // result falls through to the ticket's own id.
                  if (ticketToDisplay.getLocation().isAnywhere()) {
                      String anywhereId = mapSearchModel.getAlternativeAnywhereTicketId(ticketToDisplay);
                      if (!anywhereId.isEmpty()) {
                        this.intentUtil.launchTicketDetailActivity(this.getActivity(), TicketActivity.From.SIMILAR, anywhereId);
                        break;
                      }
                  }
                  // Default case if the anywhere trick didn't work, or the ticket is not anywhere
                  this.intentUtil.launchTicketDetailActivity(this.getActivity(), TicketActivity.From.SIMILAR, ticketToDisplay.getId());
                  break;
              }
        }
    }

    /**
     * Layout is requested only when the margin changes, since slide callbacks call this repeatedly
     * with the same value.
     */
    private void updateDragViewMargins(int top) {
        // Modifying top margins
        if (this.dragView.getLayoutParams() instanceof  ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.dragView.getLayoutParams();
            if (params.topMargin != top) {
                params.setMargins(0, top, 0, 0);
                this.dragView.setLayoutParams(params);
                this.dragView.requestLayout();
            }
        }
    }

    /**
     * Shows the toolbar loader, marks loading so the search button stays hidden, and slides the
     * button out.
     */
    protected void setRefreshing() {
        this.toolbar.showLoading();
        this.loadingData = true;
        this.slideOutSearchButton();
    }

    /**
     * The loading flag is cleared first so later panel changes can show the search button again.
     */
    protected void stopRefreshing() {
        this.loadingData = false;
        this.slideInSearchButton();
        if (this.toolbar != null && this.listViewFragment != null) {
            this.toolbar.hideLoading();
            this.listViewFragment.hideLoading();
        }
    }

    /**
     * Expanded look: drag handle has no top margin, search button and filters overlay hidden,
     * counter shown instead of title.
     */
    public void onShowFullPanel() {
        this.updateDragViewMargins(0);
        this.latestPanelState = SlidingUpPanelLayout.PanelState.EXPANDED;
        if (this.searchMapButton != null && this.searchMapButton.getVisibility() == View.VISIBLE) {
            this.searchMapButton.setVisibility(View.GONE);
        }
        this.counterLabel.setAlpha(1);
        this.titleLabel.setAlpha(0);
        if (this.filterOverlay != null) {
            this.filterOverlay.hide();
        }
        // The state is set only when the panel is neither already expanded nor mid-drag, so calls
        // from onPanelSlide do not interrupt the user's drag.
        if (!this.slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED) &&
                !this.slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.DRAGGING)) {
            this.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    /**
     * Anchored look: 47dp handle margin, counter shown, overlay and possibly search button shown;
     * the panel is moved only when idle and not already anchored.
     */
    public void onShowPanel() {
        this.updateDragViewMargins((int) getResources().getDimension(R.dimen.dp_47));
        this.counterLabel.setAlpha(1);
        this.titleLabel.setAlpha(0);
        this.latestPanelState = SlidingUpPanelLayout.PanelState.ANCHORED;
        this.nonFullPanelState();
        if (!this.slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.ANCHORED) &&
                !this.slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.DRAGGING)) {
            this.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        }
    }

    /**
     * Collapsed look: 47dp handle margin, title shown instead of counter; same idle-only rule for
     * moving the panel.
     */
    public void onHidePanel() {
        this.updateDragViewMargins((int) getResources().getDimension(R.dimen.dp_47));
        this.counterLabel.setAlpha(0);
        this.titleLabel.setAlpha(1);
        this.latestPanelState = SlidingUpPanelLayout.PanelState.COLLAPSED;
        this.nonFullPanelState();
        if (!this.slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.COLLAPSED) &&
                !this.slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.DRAGGING)) {
            this.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    /**
     * Stores the collapsed-state title so it is reapplied in onViewCreated.
     */
    public void setTitleLabel(String message) {
        this.closedPanelTitle = message;
        this.titleLabel.setText(this.closedPanelTitle);
    }

    /**
     * Stores the open-state text, which updateCounter also writes through.
     */
    public void setCounterLabel(String message) {
        this.openPanelTitle = message;
        this.counterLabel.setText(this.openPanelTitle);
    }

    /**
     * The button is not slid in while the panel is expanded, matching onShowFullPanel hiding it;
     * the list is resized either way.
     */
    public void slideInSearchButton() {
        if (this.searchMapButton != null && !this.slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            AnimationHelper.slideInFromRight(this.searchMapButton, this.getActivity());
        }

        this.updateListSize();
    }

    /**
     * The list is resized after starting the animation, as in slideInSearchButton.
     */
    public void slideOutSearchButton() {
        if (this.searchMapButton != null) {
            AnimationHelper.slideOutToRight(this.searchMapButton, this.getActivity());
        }

        this.updateListSize();
    }

    /**
     * Must be set before onStart for the panel to coordinate with this RecyclerView.
     */
    public void setScrollableView(RecyclerView rv) {
        this.scrollableView = rv;
    }

    /**
     * Forwarded to the map fragment when present; called by updateUis when this fragment is
     * hidden.
     */
    public void turnOffMapSettings() {
        if (this.mapViewFragment != null) {
            this.mapViewFragment.turnOffMapSettings();
        }
    }

    /**
     * Forwarded to the map fragment when present; called by updateUis when this fragment becomes
     * visible.
     */
    public void turnOnMapSettings() {
        if (this.mapViewFragment != null) {
            this.mapViewFragment.turnOnMapSettings();
        }
    }
}
