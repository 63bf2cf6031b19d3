package com.evrezo.platform.ui.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.constants.AppScreens;
import com.evrezo.platform.data.interfaces.ICertificationModel;
import com.evrezo.platform.data.interfaces.IFiltersModel;
import com.evrezo.platform.data.interfaces.IMapSearchTicketModel;
import com.evrezo.platform.data.interfaces.IPendingTicketsModel;
import com.evrezo.platform.data.interfaces.ISchedulerModel;
import com.evrezo.platform.data.interfaces.ISingleTicketModel;
import com.evrezo.platform.data.interfaces.IUpComingTicketsModel;
import com.evrezo.platform.events.CalendarNavigationEvent;
import com.evrezo.platform.events.NavigationEvent;
import com.evrezo.platform.events.TimeRangeDialogEvent;
import com.evrezo.platform.events.ToggleDrawerEvent;
import com.evrezo.platform.module.calendar.menu.DayViewFragment;
import com.evrezo.platform.module.calendar.menu.MonthViewFragment;
import com.evrezo.platform.module.calendar.menu.ScheduleFragment;
import com.evrezo.platform.module.calendar.menu.WeekViewFragment;
import com.evrezo.platform.module.notification.NotificationFragment;
import com.evrezo.platform.module.profile.ProfileFragment;
import com.evrezo.platform.ui.Activity.base.EvrezoBaseActivity;
import com.evrezo.platform.ui.dialogs.SubTimeBlockDialog;
import com.evrezo.platform.ui.gigmaplist.available.AvailableGigsHybrid;
import com.evrezo.platform.ui.gigmaplist.past.PastGigs;
import com.evrezo.platform.ui.gigmaplist.pending.PendingGigsHybrid;
import com.evrezo.platform.ui.gigmaplist.upcoming.UpGigsHybrid;
import com.evrezo.platform.ui.menu.MainMenuFragment;
import com.evrezo.platform.ui.views.ProgressBarView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: a drawer with the side menu over a frame that shows one fragment per section.
 * Section fragments are added the first time they are needed and then shown and hidden, so each
 * keeps its state while another section is up.
 */
public class MainActivity extends EvrezoBaseActivity {

  /**
   * Intent extra (and saved-state key) holding the name of the AppScreens.Section to show.
   */
  public static final String EXTRA_SECTION = "CURRENT_SECTION";

  /**
   * The section on screen. The section fragments read it to decide whether they may load.
   */
  public static AppScreens.Section CURRENT_SECTION = AppScreens.Section.AVAILABLE_GIGS;
  public static boolean newSession = true;

  @Inject protected IUpComingTicketsModel upComingTicketsModel;
  @Inject protected ISchedulerModel schedulerModel;
  @Inject protected ICertificationModel certificationModel;
  @Inject protected IFiltersModel filtersModel;
  @Inject protected IMapSearchTicketModel mapSearchTicketModel;
  @Inject protected IPendingTicketsModel pendingTicketsModel;
  @Inject protected ISingleTicketModel singleTicketModel;

  @BindView(R.id.drawer_layout) public DrawerLayout drawerLayout;
  @BindView(R.id.progress_bar) public ProgressBarView progressBar;

  private static final String MENU_TAG = "mainMenu";

  /**
   * The gig list last shown; the menu's Gigs row returns to it.
   */
  private AppScreens.Section lastGigSection = AppScreens.Section.AVAILABLE_GIGS;
  private CalendarNavigationEvent.ViewType calendarViewType = CalendarNavigationEvent.ViewType.MONTH;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection with this static type sets the fields declared here, before the base classes run.
    EvrezoApp.getAppComponent().inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void safelyOnCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_main_drawer);
    ButterKnife.bind(this);

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    if (fragmentManager.findFragmentByTag(MENU_TAG) == null) {
      transaction.add(R.id.menu_frame, new MainMenuFragment(), MENU_TAG);
    }
    // The notifications fragment starts hidden: it marks notifications read only when hidden
    // after having been shown.
    String notificationTag = tagFor(AppScreens.Section.NOTIFICATION);
    if (fragmentManager.findFragmentByTag(notificationTag) == null) {
      Fragment notifications = new NotificationFragment();
      transaction.add(R.id.content_frame, notifications, notificationTag).hide(notifications);
    }
    transaction.commitNow();

    String section = savedInstanceState != null
        ? savedInstanceState.getString(EXTRA_SECTION)
        : getIntent().getStringExtra(EXTRA_SECTION);
    showSection(sectionOf(section));
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    String section = intent.getStringExtra(EXTRA_SECTION);
    if (section != null && drawerLayout != null) {
      showSection(sectionOf(section));
      // Lets the menu and the bottom tabs follow the section shown.
      EventBus.getDefault().post(new NavigationEvent.SectionUpdate(CURRENT_SECTION));
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    outState.putString(EXTRA_SECTION, CURRENT_SECTION.toString());
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onBackPressed() {
    if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
      drawerLayout.closeDrawer(GravityCompat.START);
    } else {
      super.onBackPressed();
    }
  }

  @Override protected void safelyOnStart() {}

  @Override protected void safelyOnRestart() {}

  @Override protected void safelyOnResume() {}

  @Override protected void safelyOnPause() {}

  @Override protected void safelyOnStop() {}

  @Override protected void safelyOnDestroy() {}

  /**
   * A missing or unknown name gives the available gigs.
   */
  private static AppScreens.Section sectionOf(String name) {
    try {
      AppScreens.Section section = AppScreens.Section.valueOf(name);
      return tagFor(section) != null ? section : AppScreens.Section.AVAILABLE_GIGS;
    } catch (Exception e) {
      return AppScreens.Section.AVAILABLE_GIGS;
    }
  }

  /**
   * The fragment tag of a section, or null for a section this screen has no fragment for.
   */
  private static String tagFor(AppScreens.Section section) {
    switch (section) {
      case AVAILABLE_GIGS:
      case UPCOMING_GIGS:
      case PENDING_GIGS:
      case PAST_GIGS:
      case CALENDAR:
      case NOTIFICATION:
      case PROFILE:
        return section.toString();
      default:
        return null;
    }
  }

  private Fragment newFragment(AppScreens.Section section) {
    switch (section) {
      case AVAILABLE_GIGS:
        return new AvailableGigsHybrid();
      case UPCOMING_GIGS:
        return new UpGigsHybrid();
      case PENDING_GIGS:
        return new PendingGigsHybrid();
      case PAST_GIGS:
        return new PastGigs();
      case NOTIFICATION:
        return new NotificationFragment();
      case PROFILE:
        return new ProfileFragment();
      case CALENDAR:
      default:
        switch (calendarViewType) {
          case WEEK:
            return new WeekViewFragment();
          case DAY:
            return new DayViewFragment();
          case MONTH:
          default:
            return new MonthViewFragment();
        }
    }
  }

  /**
   * Calendar views get one fragment per view type.
   */
  private String fragmentTag(AppScreens.Section section) {
    return section == AppScreens.Section.CALENDAR ? tagFor(section) + "_" + calendarViewType : tagFor(section);
  }

  /**
   * Sets CURRENT_SECTION first, so the fragments see it when they are shown, then hides every other
   * section fragment and shows (or adds) the one for this section. Returns the fragment shown.
   */
  private Fragment showSection(AppScreens.Section section) {
    CURRENT_SECTION = section;
    switch (section) {
      case AVAILABLE_GIGS:
      case UPCOMING_GIGS:
      case PENDING_GIGS:
      case PAST_GIGS:
        lastGigSection = section;
        break;
    }

    FragmentManager fragmentManager = getSupportFragmentManager();
    String tag = fragmentTag(section);
    Fragment fragment = fragmentManager.findFragmentByTag(tag);
    boolean existing = fragment != null;

    FragmentTransaction transaction = fragmentManager.beginTransaction();
    for (Fragment other : fragmentManager.getFragments()) {
      if (other != fragment && other.getId() == R.id.content_frame && !other.isHidden()) {
        transaction.hide(other);
      }
    }
    if (existing) {
      transaction.show(fragment);
    } else if (section == lastGigSection && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      // A gig list is added hidden first, so that its first showing is heard (onHiddenChanged)
      // as every later one is: the gig lists start their loading there.
      fragment = newFragment(section);
      fragmentManager.beginTransaction().add(R.id.content_frame, fragment, tag).hide(fragment)
          .commitNowAllowingStateLoss();
      transaction.show(fragment);
    } else {
      fragment = newFragment(section);
      transaction.add(R.id.content_frame, fragment, tag);
    }
    transaction.commitNowAllowingStateLoss();

    if (section == AppScreens.Section.CALENDAR) {
      // Keeps the calendar toolbar's view spinner on the view shown.
      ((ScheduleFragment) fragment).selectOption(calendarViewType);
    } else if (existing && fragment instanceof ProfileFragment) {
      ((ProfileFragment) fragment).refresh();
    }
    return fragment;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(NavigationEvent.SectionUpdate event) {
    drawerLayout.closeDrawer(GravityCompat.START);
    if (event.section == CURRENT_SECTION) {
      return;
    }
    if (event.section == AppScreens.Section.GIGS) {
      EventBus.getDefault().post(new NavigationEvent.SectionUpdate(lastGigSection));
    } else if (tagFor(event.section) == null) {
      // A section without a screen here keeps the current one; the menu and tabs go back to it.
      EventBus.getDefault().post(new NavigationEvent.SectionUpdate(CURRENT_SECTION));
    } else {
      showSection(event.section);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ToggleDrawerEvent event) {
    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
      drawerLayout.closeDrawer(GravityCompat.START);
    } else {
      drawerLayout.openDrawer(GravityCompat.START);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CalendarNavigationEvent.ViewTypeUpdate event) {
    calendarViewType = event.viewType;
    if (CURRENT_SECTION == AppScreens.Section.CALENDAR) {
      showSection(AppScreens.Section.CALENDAR);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ScheduleFragment.DayViewEvent event) {
    calendarViewType = CalendarNavigationEvent.ViewType.DAY;
    ((DayViewFragment) showSection(AppScreens.Section.CALENDAR)).selectDateTime(event.dateTime);
  }

  /**
   * The day view's block buttons ask for the time-block dialog of a day (yyyy-MM-dd).
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(TimeRangeDialogEvent event) {
    SubTimeBlockDialog dialog = new SubTimeBlockDialog(this);
    dialog.setDate(event.date);
    dialog.setAddBlockDay(event.addBlockDay);
    dialog.show();
  }
}
