/*
 * Hosts the past-tickets screen: a toolbar plus three child fragments (list, header, bottom
 * navigation) placed into layout containers. Ticket data comes from the past-tickets model, and
 * the fragment listens on the EventBus for its STARTED, UPDATED and FAILED events to redraw the
 * toolbar spinner, header count and list. Scrolling to the list end asks the model to load more.
 * Tapping a past gig card puts the ticket into the single-ticket model before the detail activity
 * opens. Events are received from onStart until onDestroyView, and a refresh runs on start or when
 * unhidden, only while the past-gigs section is current.
 */
package com.evrezo.platform.ui.gigmaplist.past;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.constants.AppScreens;
import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.interfaces.IPastTicketsModel;
import com.evrezo.platform.data.interfaces.ISingleTicketModel;
import com.evrezo.platform.data.models.PastTicketsModel;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.ui.Activity.MainActivity;
import com.evrezo.platform.ui.Fragments.BaseFragment;
import com.evrezo.platform.ui.gigmaplist.base.cards.GigCardAdapterBase;
import com.evrezo.platform.ui.gigmaplist.components.BottomNavigation;
import com.evrezo.platform.ui.ticket.TicketActivity;
import com.evrezo.platform.ui.views.toolbars.ToolBarSection;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.GsonUtil;
import com.evrezo.platform.utils.interfaces.IIntentUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PastGigs extends BaseFragment {

    private boolean addedListener;

    private ILeanTicket[] currentTickets;

    private PastList pastList;

    private PastHeader listHeader;

    private BottomNavigation bottomNavigation;

    private IPastTicketsModel pastTicketsModel;

    private ISingleTicketModel singleTicketModel;

    private IHawkDatabase database;

    @BindView(R.id.toolbar)
    public ToolBarSection toolbar;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Restores the child fragments from the saved bundle under the same keys onSaveInstanceState
     * writes, or creates fresh ones; each is added to its container only if not already attached,
     * so recreation does not stack duplicates in the containers.
     */
    protected void addFragments(Bundle savedInstanceState) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        FragmentManager mFragmentManager = getChildFragmentManager();

        if (savedInstanceState != null) {
            pastList = (PastList) mFragmentManager.getFragment(savedInstanceState, "pastList");
            listHeader = (PastHeader) mFragmentManager.getFragment(savedInstanceState, "listHeader");
            bottomNavigation = (BottomNavigation) mFragmentManager.getFragment(savedInstanceState, "bottomNavigation");
        } else {
            pastList = new PastList();
            listHeader = new PastHeader();
            bottomNavigation = new BottomNavigation();
        }

        if (!pastList.isAdded()) transaction.add(R.id.list_container, pastList, "pastList");
        if (!listHeader.isAdded()) transaction.add(R.id.list_header, listHeader, "listHeader");
        if (!bottomNavigation.isAdded()) transaction.add(R.id.bottom_navigation, bottomNavigation, "bottomNavigation");

        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pastTicketsModel = EvrezoApp.getAppComponent().getPastTicketsModel();
        singleTicketModel = EvrezoApp.getAppComponent().getSingleTicketModel();
        database = EvrezoApp.getAppComponent().getDatabase();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves references to the child fragments under the keys addFragments reads back; a
        // failure is logged and the state save still goes through super.
        if (outState != null) {
            try {
                getChildFragmentManager().putFragment(outState, "pastList", pastList);
                getChildFragmentManager().putFragment(outState, "listHeader", listHeader);
                getChildFragmentManager().putFragment(outState, "bottomNavigation", bottomNavigation);
            } catch (Exception error) {
                AppLogger.error("PastGigs onSaveInstanceState " + error.toString());
            }
        }
        super.onSaveInstanceState(outState);
    }

    private void resumeUi() {
        // Refreshes only when this fragment is visible and the activity's current section is past
        // gigs, so a hidden tab does no loading. The list is drawn at once from what the model
        // already returns, and only then is a fresh load requested.
        if (!isHidden() && MainActivity.CURRENT_SECTION.equals(AppScreens.Section.PAST_GIGS)) {
            EvrezoApp.trackScreen("Past Tickets");
            currentTickets = pastTicketsModel.getAllTickets();
            updateList();
            pastTicketsModel.resetAndLoad();
        }
    }

    private void subscribeToEvent(boolean isToSubscribe) {
        // Checking isRegistered first keeps repeated onStart calls from registering twice, which
        // EventBus rejects; any other error is printed and ignored.
        try {
            if (!EventBus.getDefault().isRegistered(this) && isToSubscribe) {
                EventBus.getDefault().register(this);

            } else if (!isToSubscribe && EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    private void updateList() {
        // Reads the model's full list rather than any event payload, passes it to the list only
        // once the list's view exists, and uses the singular string only for exactly one ticket: 0
        // gives the plural form, 1 the singular, 5 the plural, each formatted with the count.
        toolbar.hideLoading();
        TicketListVo[] mergedList = pastTicketsModel.getAllTickets();
        if (pastList != null && pastList.getView() != null) pastList.ticketsLoaded(mergedList);
        if (mergedList.length != 1)
            listHeader.setHeaderText(String.format(getResources().getString(R.string.n_gigs), mergedList.length));
        else
            listHeader.setHeaderText(String.format(getResources().getString(R.string.n_gig), mergedList.length));
    }

    private void updateUis() {
        // Must run after addFragments because it touches pastList; the callback fires on every
        // scroll that reaches the end, and each time shows the list spinner and asks the model to
        // load.
        toolbar.setTitle(getResources().getString(R.string.past_work));
        pastList.setListEndedCallback(callBackLoad -> {
            pastList.showLoading();
            pastTicketsModel.load();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GigCardAdapterBase.ClickEvent event) {
        // Ignores clicks from other card types and clicks while another section is showing.
        if (MainActivity.CURRENT_SECTION.equals(AppScreens.Section.PAST_GIGS) && event.type == GigCardAdapterBase.Type.PAST_GIG) {
            TicketVo ticket = database.getTicket(event.ticketBean.getId());
            IIntentUtil intentUtil = EvrezoApp.getAppComponent().getIntentUtil();

            // When the database holds no ticket for that id, the clicked card's data is copied
            // into a TicketVo by a Gson round trip, so the detail screen still gets a ticket.
            if (ticket == null) {
                ticket = GsonUtil.get().fromJson(GsonUtil.get().toJson(event.ticketBean).toString(), TicketVo.class);
                singleTicketModel.setTicketToDisplay(ticket);
            } else {
                singleTicketModel.setTicketToDisplay(ticket);
            }
            // The activity receives only the origin and id; the ticket object goes through the
            // single-ticket model, so setTicketToDisplay must come first.
            intentUtil.launchTicketDetailActivity(getActivity(), TicketActivity.From.PAST, event.ticketBean.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PastTicketsModel.TicketEvent event) {
        // STARTED shows both spinners and a loading header; UPDATED redraws from the model; FAILED
        // clears the header, stops the toolbar spinner and posts a non-cancelable alert with the
        // model's error message; other types are ignored.
        switch (event.type) {
            case STARTED:
                toolbar.showLoading();
                pastList.showLoading();
                listHeader.setHeaderText(getString(R.string.loading_dots));
                break;

            case UPDATED:
                updateList();
                break;

            case FAILED:
                listHeader.setHeaderText("");
                toolbar.hideLoading();
                AlertDialogEvent.builder()
                        .setMessage(event.errorMsg)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .setTag("error_loading_past_tickets")
                        .send();
                break;

            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribes and refreshes on every start; errors are logged so they do not crash the
        // host.
        try {
            setupOnStart();
        } catch (Exception error) {
            AppLogger.error("BaseMapListHybrid onStart " + error.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.past_gigs_layout, container, false);
        // Binding must precede updateUis so toolbar is set; if building the children fails, the
        // error is logged and the inflated view is still returned.
        unbinder = ButterKnife.bind(this, view);
        try {
            addFragments(savedInstanceState);
            updateUis();
        } catch (Exception error) {
            AppLogger.error("PastGigs onCreateView " + error.toString());
        }

        return view;
    }

    private void setupOnStart() {
        subscribeToEvent(true);
        resumeUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing here stops events from reaching a fragment whose views are gone; onStart
        // registers again when the view comes back.
        unbinder.unbind();
        subscribeToEvent(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible reruns the refresh; on hiding, resumeUi's isHidden check makes the call
        // do nothing.
        resumeUi();
    }
}
