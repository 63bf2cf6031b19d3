/*
 * A bottom tab bar fragment with four sections (available, upcoming, past and pending) that
 * reports taps over the default EventBus and highlights the current section. Each tab tap plays a
 * short background color animation and posts a SectionUpdate. The fragment subscribes to that same
 * event between onAttach and onDetach, so its own posts and those from elsewhere both reach
 * setState on the main thread. onResume resyncs the highlight from MainActivity.CURRENT_SECTION.
 * The views exist only after inflateView, called from onCreateView, binds them.
 */
package com.evrezo.platform.ui.gigmaplist.components;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.constants.AppScreens;
import com.evrezo.platform.events.NavigationEvent;
import com.evrezo.platform.ui.Activity.MainActivity;
import com.evrezo.platform.ui.Fragments.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomNavigation extends BaseFragment {
    @BindView(R.id.available_select)
    public FrameLayout availableSelect;

    @BindView(R.id.available_icon)
    public RelativeLayout availableIcon;

    @BindView(R.id.available_text)
    public TextView availableText;

    @BindView(R.id.upcoming_select)
    public FrameLayout upcomingSelect;

    @BindView(R.id.upcoming_icon)
    public RelativeLayout upcomingIcon;

    @BindView(R.id.upcoming_text)
    public TextView upcomingText;

    @BindView(R.id.past_select)
    public FrameLayout pastSelect;

    /**
     * Badge that is hidden on inflate and whenever the upcoming tab is tapped.
     */
    @BindView(R.id.notification)
    public FrameLayout notification;

    @BindView(R.id.past_icon)
    public RelativeLayout pastIcon;

    @BindView(R.id.past_text)
    public TextView pastText;

    @BindView(R.id.pending_select)
    public FrameLayout pendingSelect;

    @BindView(R.id.pending_icon)
    public RelativeLayout pendingIcon;

    /**
     * Hidden for organisations flagged as crossmark.
     */
    @BindView(R.id.android_section)
    public RelativeLayout androidSection;


    @BindView(R.id.pending_text)
    public TextView pendingText;

    @BindView(R.id.past)
    public FrameLayout past;

    @BindView(R.id.pending)
    public FrameLayout pending;

    @BindView(R.id.upcoming)
    public FrameLayout upcoming;

    @BindView(R.id.available)
    public FrameLayout available;


    /**
     * Root of the inflated layout, returned from onCreateView and used as the binding source.
     */
    protected View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView(inflater, container);
        return view;
    }

    /**
     * Animates the view's background from dark blue-grey to light blue-grey over 200 ms.
     * ArgbEvaluator blends each color channel on its own, and since nothing reverses the animation
     * the tab keeps the light color afterwards.
     */
    private void forceRippleAnimation(View view) {
        int from = this.getResources().getColor(R.color.dark_blue_grey);
        int to = this.getResources().getColor(R.color.light_blue_grey);
        int duration = 200;
        ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(), from, to).setDuration(duration).start();
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container (false), because the host adds a fragment's
        // view itself.
        view = inflater.inflate(R.layout.gig_list_bottom_navigation, container, false);
        ButterKnife.bind(this, view);
        // The lambda parameter shadows the view field, so the handlers act on the tab fields by
        // name instead.
        available.setOnClickListener(view -> {
            forceRippleAnimation(available);
            EventBus.getDefault().post(new NavigationEvent.SectionUpdate(AppScreens.Section.AVAILABLE_GIGS));
        });

        upcoming.setOnClickListener(view -> {
            notification.setVisibility(View.GONE);
            forceRippleAnimation(upcoming);
            EventBus.getDefault().post(new NavigationEvent.SectionUpdate(AppScreens.Section.UPCOMING_GIGS));
        });

        past.setOnClickListener(view -> {
            forceRippleAnimation(past);
            EventBus.getDefault().post(new NavigationEvent.SectionUpdate(AppScreens.Section.PAST_GIGS));
        });

        pending.setOnClickListener(view -> {
            forceRippleAnimation(pending);
            EventBus.getDefault().post(new NavigationEvent.SectionUpdate((AppScreens.Section.PENDING_GIGS)));
        });

        notification.setVisibility(View.GONE);

        // The session org is read only at inflate time, so the section's visibility is checked
        // again only when the view is rebuilt.
        boolean isCrossmark = EvrezoApp.getAppComponent().getSessionModel().getOrg().isCrossmark();
        if (isCrossmark) {
            androidSection.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered once per attach and removed in onDetach. EventBus rejects a second
        // registration of the same subscriber, so the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(BottomNavigation.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the highlight from the section held by the activity, which also covers a
        // freshly created view.
        setState(MainActivity.CURRENT_SECTION);
    }

    /**
     * Resets all four tabs to enabled with the plain style, then disables and bolds only the tab
     * for the given section. A disabled tab does not fire its click listener, so tapping the
     * current section posts nothing. Any section outside these four leaves every tab enabled and
     * plain.
     */
    private void setState(AppScreens.Section section) {
        availableSelect.setEnabled(true);
        available.setEnabled(true);
        upcomingSelect.setEnabled(true);
        upcoming.setEnabled(true);
        pendingSelect.setEnabled(true);
        pending.setEnabled(true);
        pastSelect.setEnabled(true);
        past.setEnabled(true);
        availableText.setTextAppearance(getContext(), R.style.DarkXSmall);
        pastText.setTextAppearance(getContext(), R.style.DarkXSmall);
        pendingText.setTextAppearance(getContext(), R.style.DarkXSmall);
        upcomingText.setTextAppearance(getContext(), R.style.DarkXSmall);
        switch (section) {
            case AVAILABLE_GIGS:
                availableSelect.setEnabled(false);
                available.setEnabled(false);
                availableText.setTextAppearance(getContext(), R.style.DarkBlueXSmallBold);
                break;
            case PENDING_GIGS:
                pendingSelect.setEnabled(false);
                pending.setEnabled(false);
                pendingText.setTextAppearance(getContext(), R.style.DarkBlueXSmallBold);
                break;
            case UPCOMING_GIGS:
                upcomingSelect.setEnabled(false);
                upcoming.setEnabled(false);
                upcomingText.setTextAppearance(getContext(), R.style.DarkBlueXSmallBold);
                break;
            case PAST_GIGS:
                pastSelect.setEnabled(false);
                past.setEnabled(false);
                pastText.setTextAppearance(getContext(), R.style.DarkBlueXSmallBold);
                break;
        }
    }

    /**
     * Runs on the main thread because setState changes views; it also receives the fragment's own
     * tab posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NavigationEvent.SectionUpdate section) {
        setState(section.section);
    }
}
