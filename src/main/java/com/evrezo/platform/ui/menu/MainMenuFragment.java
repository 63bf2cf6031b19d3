/*
 * Side menu showing the signed-in user, organization, app version and server, an unread
 * notification badge and five navigation rows. Row clicks post section-change events on the
 * default EventBus, and the fragment also subscribes to those events, so both its own clicks and
 * navigation elsewhere move the single highlighted row. Lifecycle order matters: onCreate fetches
 * the database, onCreateView binds views, onViewCreated fills them and registers for events, and
 * onDestroyView unregisters before the bindings are released.
 */
package com.evrezo.platform.ui.menu;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.constants.AppScreens;
import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.data.managers.interfaces.IDeviceIdManager;
import com.evrezo.platform.data.models.SessionModel;
import com.evrezo.platform.data.vos.session.CustomerVo;
import com.evrezo.platform.events.NavigationEvent;
import com.evrezo.platform.events.NotificationsUpdateEvent;
import com.evrezo.platform.ui.base.components.MenuRowView;
import com.evrezo.platform.ui.profile.userAvatar.UserAvatar;
import com.evrezo.platform.utils.ViewUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainMenuFragment extends Fragment {

    @BindView(R.id.name)
    protected TextView name;
    @BindView(R.id.organization)
    protected TextView organization;
    @BindView(R.id.ticket_scheduler)
    protected MenuRowView gigsMenu;
    @BindView(R.id.calendar)
    protected MenuRowView calendar;
    @BindView(R.id.notifications)
    protected MenuRowView notifications;
    @BindView(R.id.profile)
    protected  MenuRowView profile;
    @BindView(R.id.support)
    protected MenuRowView support;
    @BindView(R.id.not)
    protected  TextView notificationCount;
    @BindView(R.id.user)
    UserAvatar user;
    @BindView(R.id.version)
    protected  TextView version;

    /**
     * Holds the view bindings made in onCreateView, released in onDestroyView.
     */
    protected Unbinder unbinder;
    protected IHawkDatabase database;
    /**
     * Assigned in showUserData, which must therefore run before setVersionFooter reads the version
     * from it.
     */
    protected IDeviceIdManager deviceIdManger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = EvrezoApp.getAppComponent().getDatabase();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.menu_frag, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showUserData();
        setUpButtons();

        // The width is set to 35 dp and the text centred, so the badge keeps a fixed size whatever
        // the count.
        notificationCount.getLayoutParams().width = ViewUtil.dpToPixels(35);
        notificationCount.setGravity(Gravity.CENTER);
        notificationCount.requestLayout();

        // Paired with unregister in onDestroyView, so events reach the fragment only while its
        // views are bound.
        EventBus.getDefault().register(this);
        updateNotificationCount();
    }

    public void showUserData() {
        ISessionModel sessionModel = EvrezoApp.getAppComponent().getSessionModel();
        deviceIdManger = EvrezoApp.getAppComponent().getDeviceIdManager();

        CustomerVo user = sessionModel.getUser();
        // When the app's package name contains a fixed substring, the name is shown surname first;
        // otherwise the customer's full name is used.
        if(getActivity().getApplicationContext().getPackageName().contains("randstad")) {
            name.setText(user.lastName + " " + user.firstName);
        } else {
            name.setText(user.getFullName());
        }

        organization.setText(user.organization.organizationName);
        this.user.setData(user.getInitials(), user.photoUrl, false);
        if(!sessionModel.getOrg().showCalendar()) {
            this.calendar.setVisibility(View.GONE);
        }
        setVersionFooter();
    }

    private void setVersionFooter() {
        String server = database.getServer().replace("/v1", "").replace("https://", "");
        // The version string gets three arguments: a fixed release label, the version from the
        // device-id manager and an empty third value.
        String footer = String.format(getResources().getString(R.string.profile_version),
                "release",
                deviceIdManger.getVersion(),
                "")
                + "\n"
                + String.format(getResources().getString(R.string.profile_server),
                server);

        version.setText(footer);
    }

    public void setUpButtons() {
        // Each click only posts an event; the highlight changes when the matching onEvent below
        // receives it.
        calendar.setOnClickListener(v -> EventBus.getDefault().post(new NavigationEvent.SectionUpdate(AppScreens.Section.CALENDAR)));
        notifications.setOnClickListener(v -> EventBus.getDefault().post(new NavigationEvent.SectionUpdate(AppScreens.Section.NOTIFICATION)));
        profile.setOnClickListener(v -> EventBus.getDefault().post(new NavigationEvent.SectionUpdate(AppScreens.Section.PROFILE)));
        support.setOnClickListener(v -> EventBus.getDefault().post(new NavigationEvent.SectionUpdate(AppScreens.Section.SUPPORT)));
        gigsMenu.setOnClickListener(v -> EventBus.getDefault().post(new NavigationEvent.SectionUpdate(AppScreens.Section.GIGS )));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if(unbinder != null)
            unbinder.unbind();
    }

    private void updateNotificationCount() {
        // Hidden first so the badge disappears when the unread count drops to zero; with three
        // unread notifications it becomes visible with the text 3.
        notificationCount.setVisibility(View.GONE);
        ArrayList notificationVos = database.getUnreadNotifications();
        if(notificationVos.size() > 0){
            notificationCount.getLayoutParams().width = ViewUtil.dpToPixels(35);
            notificationCount.setGravity(Gravity.CENTER);
            notificationCount.requestLayout();
            notificationCount.setTextColor(getResources().getColor(R.color.white));
            notificationCount.setVisibility(View.VISIBLE);
            notificationCount.setText(""+notificationVos.size());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NavigationEvent.SectionUpdate event) {
        // All five gig-related sections highlight the gigs row; any other section leaves the
        // current highlight unchanged.
        switch (event.section) {
            case CALENDAR:
                selectDashboard();
                break;
            case NOTIFICATION:
                selectNotifications();
                break;
            case PROFILE:
                selectProfile();
                break;
            case SUPPORT:
                selectSupport();
                break;
            case AVAILABLE_GIGS:
            case GIGS:
            case PENDING_GIGS:
            case PAST_GIGS:
            case UPCOMING_GIGS:
                selectGigs();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SessionModel.CurrentUserEvent event) {
        // Only UPDATED events refresh the name, organization, avatar and footer.
        if(event.type.equals(SessionModel.Event.UPDATED))
            showUserData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationsUpdateEvent event) {
        // Delivered on the main thread because of ThreadMode.MAIN, so the badge views can be
        // changed directly.
        updateNotificationCount();
    }

    /**
     * Each select method calls this first, so exactly one row stays selected after any of them.
     */
    public void clearSelections() {
        gigsMenu.setSelected(false);
        calendar.setSelected(false);
        notifications.setSelected(false);
        profile.setSelected(false);
        support.setSelected(false);
    }

    public void selectGigs() {
        clearSelections();
        gigsMenu.setSelected(true);
    }

    public void selectDashboard() {
        clearSelections();
        calendar.setSelected(true);
    }

    public void selectNotifications() {
        clearSelections();
        notifications.setSelected(true);
    }

    public void selectProfile() {
        clearSelections();
        profile.setSelected(true);
    }

    public void selectSupport() {
        clearSelections();
        support.setSelected(true);
    }
}
