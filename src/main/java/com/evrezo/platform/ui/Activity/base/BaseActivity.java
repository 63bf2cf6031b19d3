/*
 * Base activity that injects shared models, managers and helpers, and wraps each lifecycle
 * callback so that an exception from the framework call or from a subclass hook is logged instead
 * of crashing the app. Subclasses put their work in the safelyOn... hooks, which run after the
 * matching super call. The activity subscribes to EventBus from start (or restart) until stop.
 * Posts on requestHandler are dropped on pause, stop and destroy. While subscribed, it reacts to
 * Play-store and logout events, and only the activity the tracker reports as active performs the
 * shared side effects.
 */
package com.evrezo.platform.ui.Activity.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.interfaces.ICertificationModel;
import com.evrezo.platform.data.interfaces.IMapSearchTicketModel;
import com.evrezo.platform.data.interfaces.IPastTicketsModel;
import com.evrezo.platform.data.interfaces.IPendingTicketsModel;
import com.evrezo.platform.data.interfaces.IRegistrationModel;
import com.evrezo.platform.data.interfaces.ISchedulerModel;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.data.interfaces.ISingleTicketModel;
import com.evrezo.platform.data.interfaces.ITicketCommentsModel;
import com.evrezo.platform.data.interfaces.IUpComingTicketsModel;
import com.evrezo.platform.data.managers.OnlineStatusManager;
import com.evrezo.platform.data.managers.interfaces.IActivityTracker;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.managers.interfaces.IDeviceLocationManager;
import com.evrezo.platform.data.managers.interfaces.INotificationsManager;
import com.evrezo.platform.data.managers.interfaces.IOnlineStatusManager;
import com.evrezo.platform.data.managers.interfaces.IPermissionsManager;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.events.LogOutEvent;
import com.evrezo.platform.events.OpenGooglePlayStoreEvent;
import com.evrezo.platform.ui.Activity.MainActivity;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.interfaces.IFieldValidationUtils;
import com.evrezo.platform.utils.interfaces.IIntentUtil;
import com.evrezo.platform.utils.interfaces.IPhotoIntentUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Inject;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {

    /**
     * All of these are filled by the app component at the top of onCreate, so none of them may be
     * read in a constructor or a field initializer.
     */
    @Inject protected ISessionModel sessionModel;
    @Inject protected IRegistrationModel registrationModel;
    @Inject protected IUpComingTicketsModel upComingTicketsModel;
    @Inject protected ICertificationModel certificationModel;
    @Inject protected INotificationsManager notificationsManager;
    @Inject protected IMapSearchTicketModel mapSearchTicketModel;
    @Inject protected IPendingTicketsModel pendingTicketsModel;
    @Inject protected ISingleTicketModel singleTicketModel;
    @Inject protected IPermissionsManager permissionsManager;
    @Inject protected IDeviceLocationManager deviceLocationManager;
    @Inject protected ITicketCommentsModel ticketCommentsModel;
    @Inject protected IPastTicketsModel pastTicketsModel;
    @Inject protected IActivityTracker activityTracker;
    @Inject protected ISchedulerModel schedulerModel;
    @Inject protected ICachedFileManager cachedFileManager;
    @Inject protected IHawkDatabase database;
    @Inject protected IIntentUtil intentUtil;
    @Inject protected IPhotoIntentUtil photoIntentHelper;
    @Inject protected IOnlineStatusManager onlineStatusManager;
    @Inject protected IFieldValidationUtils fieldValidationUtils;

    /**
     * Bound to the main looper, so posted runnables run on the UI thread; every pending runnable
     * and message is removed on pause, stop and destroy, so subclasses must post work again after
     * resuming if they still need it.
     */
    protected final Handler requestHandler = new Handler(Looper.getMainLooper());

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the fields are already set when the framework
        // restores saved fragments, which may reach into this activity.
        EvrezoApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Final, so subclasses cannot skip the event-bus registration; their start-up code belongs in
     * safelyOnStart, which runs after registration and can already receive events. Each of the
     * three steps has its own try block, so a failure in one still lets the next run.
     */
    @Override protected final void onStart() {
        try {
            super.onStart();
        } catch (Exception e) {
            AppLogger.error(getClass().getSimpleName() + " onStart / onStart " + e.toString());
        }

        // REGISTER EVENT BUS
        try {
            // EventBus throws if a subscriber registers twice, and Android calls onRestart right
            // before onStart, so both places check isRegistered first.
            if(!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            Log.e("val_logs", "ERROR " + getClass().getSimpleName() + " onStart / register " + e.toString());
        }

        // SET ON START ACTIONS
        try {
            safelyOnStart();
        } catch (Exception e) {
            AppLogger.error(getClass().getSimpleName() + " onStart / safelyOnStart " + e.toString());
        }
    }

    @Override protected void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            AppLogger.error(getClass().getSimpleName() + " onDestroy / onDestroy " + e.toString());
        }

        // Posted callbacks are dropped before the subclass hook runs, so nothing queued earlier
        // executes against a destroyed activity.
        clearRequestHandler();

        // UNREGISTER EVENT BUS
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

        // SET ON DESTROY ACTIONS
        try {
            requestHandler.removeCallbacksAndMessages(null);
            safelyOnDestroy();
        } catch (Exception e) {
            AppLogger.error(getClass().getSimpleName() + " ERROR onDestroy " + e.toString());
        }
    }

    /**
     * Shared by onPause, onStop and onDestroy; passing null removes every callback and message on
     * the handler, not just those for one token.
     */
    private void clearRequestHandler() {
        try {
            requestHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            AppLogger.error(getClass().getSimpleName() + " onPause - requestHandler callbacks could not be removed");
        }
    }

    @Override protected void onPause() {
        try {
            // The handler is cleared only when super.onPause succeeds, since both share this try
            // block; safelyOnPause runs either way.
            super.onPause();
            clearRequestHandler();
        } catch (Exception e) {
            AppLogger.error(getClass().getSimpleName() + " onPause " + e.toString());
        }
        try {
            safelyOnPause();
        } catch (Exception e) {
            AppLogger.error(getClass().getSimpleName() + " onPause / safelyOnPause " + e.toString());
        }
    }

    @Override protected void onRestart(){
        try {
            super.onRestart();
        } catch (Exception e) {
            AppLogger.error(getClass().getSimpleName() + " onRestart / onRestart " + e.toString());
        }

        // REGISTER EVENT BUS
        try {
            if(!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            Log.e("val_logs", "ERROR " + getClass().getSimpleName() + " onRestart / register " + e.toString());
        }

        // SET ON RESTART ACTIONS
        try {
            safelyOnRestart();
        } catch (Exception e) {
            AppLogger.error(getClass().getSimpleName() + " onRestart " + e.toString());
        }
    }

    @Override protected void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {
            AppLogger.error(getClass().getSimpleName() + " onResume / onResume " + e.toString());
        }

        try {
            safelyOnResume();
        } catch (Exception e) {
            AppLogger.error(getClass().getSimpleName() + " onResume " + ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * An exception from the framework's post-resume step is swallowed. For MainActivity only, the
     * activity finishes and starts a new MainActivity at the section held in
     * MainActivity.CURRENT_SECTION; any other subclass just carries on without logging.
     */
    @Override protected void onPostResume() {
        try {
            super.onPostResume();
        } catch (Exception e) {
            if (getClass().equals(MainActivity.class)) {
                finish();
                intentUtil.startMainActivity(this, MainActivity.CURRENT_SECTION.toString());
            }
        }
    }

    @Override protected void onStop() {
        try {
            super.onStop();
        } catch (Exception e) {
            AppLogger.error(getClass().getSimpleName() + " onStop / onStop " + e.toString());
        }

        clearRequestHandler();

        // From here on the activity receives no bus events until onRestart and onStart register it
        // again, so a stopped screen does not react to online-status or Play-store events.
        unregisterEventBus();

        // SET ON STOP ACTIONS
        try {
            requestHandler.removeCallbacksAndMessages(null);
            safelyOnStop();
        } catch (Exception e) {
            AppLogger.error(getClass().getSimpleName() + " onStop " + e.toString());
        }
    }

    /**
     * Protected so subclasses can unregister at another point; it calls EventBus unregister
     * without checking isRegistered first.
     */
    protected void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each default hook only logs an error line, so a subclass that does not override one shows
     * that message in the log.
     */
    protected void safelyOnStart() {
        AppLogger.error(getClass().getSimpleName() + " safelyOnStart - Must be overridden");
    }

    protected void safelyOnRestart() {
        AppLogger.error(getClass().getSimpleName() + " safelyOnRestart - Must be overridden");
    }

    protected void safelyOnCreate(Bundle savedInstance) {
        AppLogger.error(getClass().getSimpleName() + " safelyOnCreate - Must be overridden");
    }

    protected void safelyOnDestroy() {
        AppLogger.error(getClass().getSimpleName() + " safelyOnDestroy - Must be overridden");
    }

    protected void safelyOnResume() {
        AppLogger.error(getClass().getSimpleName() + " safelyOnResume - Must be overridden");
    }

    protected void safelyOnStop() {
        AppLogger.error(getClass().getSimpleName() + " safelyOnStop - Must be overridden");
    }

    protected void safelyOnPause() {
        AppLogger.error(getClass().getSimpleName() + " safelyOnPause - Must be overridden");
    }

    // No-op by default; subclasses override to react to online status changes
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnlineStatusManager.OnlineStatusEvent imOnline) {
    }

    ////////////////////////////////////////////////////////////////////////////
    //                     GOOGLE PLAY SERVICES
    ////////////////////////////////////////////////////////////////////////////
    protected boolean checkGooglePlayServices() {
        // Returns true (an error) when Play services are not usable, and false when they are or
        // when the check itself throws. For example, any result other than
        // ConnectionResult.SUCCESS, such as a missing or outdated install, sets the flag and posts
        // a non-cancelable alert whose OK button sends OpenGooglePlayStoreEvent. The alert travels
        // as an event, so whichever subscriber handles AlertDialogEvent shows it.
        boolean playServicesError = false;
        try {
            int value = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
            if (value != ConnectionResult.SUCCESS) {
                // we dont have google play services
                playServicesError = true;

                // showing a dialog asking to install google play services
                AlertDialogEvent.builder()
                    .setMessage(getString(R.string.error_google_play_services_not_installed))
                    .setCancelable(false)
                    .setOkEvent(new OpenGooglePlayStoreEvent())
                    .setTag("error_google_play_services")
                    .send();

            }
        } catch (Exception e) {
            Log.e("val_logs", "ERROR EvrezoBaseActivity onCreate " + e.toString());
        }
        return playServicesError;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenGooglePlayStoreEvent openGooglePlayStoreEvent) {
        // Every started BaseActivity is subscribed and gets this event, so only the one the
        // tracker reports as active opens the store listing and finishes; the rest ignore it.
        if(EvrezoApp.getAppComponent().getActivityTracker().getActiveActivity().equals(this)) {
            intentUtil.openMarketToEvrezoPlayServices(this);
            finish();
        }
    }

    //////////////////////////////////////////////////////////////
    //                  LOGOUT
    //////////////////////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogOutEvent logOutEvent) {
        // Taken before finish, so the login screen is launched from the application context rather
        // than from an activity that is finishing.
        Context appContext = this.getApplicationContext();
        // Each subscribed activity finishes itself on logout, but only the active one also clears
        // shared state, so the clearing and the login launch happen once.
        finish();
        if(EvrezoApp.getAppComponent().getActivityTracker().getActiveActivity().equals(this)) {

            //clear the models and managers
            upComingTicketsModel.clearModel();
            certificationModel.clearModel();
            notificationsManager.clearNotificationsCount();
            mapSearchTicketModel.clearModel();
            pastTicketsModel.clearModel();
            pendingTicketsModel.clearModel();
            singleTicketModel.clearModel();
            ticketCommentsModel.clearModel();
            schedulerModel.clearModel();
            cachedFileManager.clearAllFiles();
            onlineStatusManager.clearModel();
            sessionModel.clear();

            // clear gps manager
            EvrezoApp.getAppComponent().getDeviceLocationManager().clearManager();

            intentUtil.launchLoginScreenInvalidatedToken(appContext);

        }
    }

}
