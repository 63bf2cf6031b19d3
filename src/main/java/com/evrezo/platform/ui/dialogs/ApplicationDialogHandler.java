/*
 * Turns dialog events posted on the default EventBus into dialog fragments on the activity
 * tracker's active activity, and drops them when no activity is active. Alert and progress events
 * both pass through initDialog. It copies button labels and installs click listeners that remove
 * the fragment by its tag and then forward to the event's OK or cancel event or callback. Dismiss
 * events remove a fragment by tag, and exit events end the process.
 */
package com.evrezo.platform.ui.dialogs;

import android.app.Application;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.events.DialogEventBase;
import com.evrezo.platform.events.DismissDialogEvent;
import com.evrezo.platform.events.ExitAppEvent;
import com.evrezo.platform.events.ProgressDialogEvent;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.FragmentUtil;
import com.evrezo.platform.utils.KeyboardUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplicationDialogHandler {

    /**
     * Set once by init. The constructor registers on the bus, so building more instances would
     * deliver each event to every one of them.
     */
    static ApplicationDialogHandler instance;
    /**
     * Last time, in milliseconds, that an alert with each tag passed the two-second throttle;
     * entries are only ever added or overwritten.
     */
    static HashMap<String, Long> timestamps = new HashMap<String, Long>();
    public ApplicationDialogHandler(Application application) {
        EventBus.getDefault().register(this);
    }

    public static void init(Application application) {
        if (instance == null) {
            instance = new ApplicationDialogHandler(application);
        }
    }

    private IDialogFragment initDialog(AppCompatActivity activity, DialogEventBase dialogEvent, IDialogFragment dialogFragment) {
        // Only positive ids override the fragment's labels, so 0 keeps the OK and Cancel defaults.
        if (dialogEvent.getPositiveButtonRes() > 0) {
            dialogFragment.setPositiveButtonRes(dialogEvent.getPositiveButtonRes());
        }
        if (dialogEvent.getNegativeButtonRes() > 0) {
            dialogFragment.setNegativeButtonRes(dialogEvent.getNegativeButtonRes());
        }

        // only the dialog events that have Ok listener will perform auto remove
        if (dialogEvent.hasOkEvent() || dialogEvent.hasOkCallback()) {
            // The fragment is removed by tag first; then the OK event is posted if present,
            // otherwise the OK callback runs with true.
            dialogFragment.setPositiveListener((dialog, which) -> {
                FragmentUtil.removeDialogFragment(dialogEvent.getTag(), activity.getSupportFragmentManager());
                if (dialogEvent.hasOkEvent()) {
                    EventBus.getDefault().post(dialogEvent.getOkEvent());
                } else {
                    dialogEvent.getOkCallback().onCompleted(true);
                }
            });
        }

        // A negative listener is installed only for cancelable events or ones with a cancel
        // callback; otherwise the fragment's own default applies.
        if (dialogEvent.isCancelable() || dialogEvent.hasCancelCallback()) {
            if (dialogEvent.hasCancelEvent() || dialogEvent.hasCancelCallback()) {
                dialogFragment.setNegativeListener((dialog, which) -> {
                    FragmentUtil.removeDialogFragment(dialogEvent.getTag(), activity.getSupportFragmentManager());
                    if (dialogEvent.hasCancelEvent()) {
                        EventBus.getDefault().post(dialogEvent.getCancelEvent());
                    } else {
                        dialogEvent.getCancelCallback().onCompleted(true);
                    }
                });
            } else {
                // For a cancelable event without a cancel event or callback, the negative button
                // just removes the fragment.
                dialogFragment.setNegativeListener((dialog, which) -> FragmentUtil.removeDialogFragment(dialogEvent.getTag(), activity.getSupportFragmentManager()));
            }
        }
        // Returns the same object it was given, so callers' casts back to the concrete fragment
        // type hold.
        return dialogFragment;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AlertDialogEvent alertDialogEvent) {
        // Posting thread mode runs this on the poster's thread; the fragment work below is moved
        // onto the UI thread.
        if (!EvrezoApp.getAppComponent().getActivityTracker().hasActiveActivity()) {
            return;
        }
        final AppCompatActivity activity = EvrezoApp.getAppComponent().getActivityTracker().getActiveActivity();
        Long lastTime = System.currentTimeMillis();
        if (timestamps.get(alertDialogEvent.getTag()) != null) {
            // With the same tag at 0 ms and 1500 ms, the second event is dropped, while one at
            // 2500 ms goes through.
            if ((lastTime - timestamps.get(alertDialogEvent.getTag())) < 2000) {
                return;
            }
        }
        activity.runOnUiThread(() -> {
            try {
                AlertDialogFragment alertDialogFragment = (AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(alertDialogEvent.getTag());

                // show a new dialog unless one with this tag is already showing
                Dialog dialog = null;
                if (alertDialogFragment != null) {
                    dialog = alertDialogFragment.getDialog();
                }
                // A new fragment is shown when none has the tag, or when the tagged one's dialog
                // is not showing. AlertDialogFragment.getDialog builds a fresh, unshown dialog
                // when the fragment holds none, so a tagged fragment without a live dialog is
                // replaced too.
                if (alertDialogFragment == null || (dialog != null && !dialog.isShowing())) {
                    alertDialogFragment = AlertDialogFragment.newInstance(alertDialogEvent.getTitle(),
                            alertDialogEvent.getMessage(),
                            alertDialogEvent.getHtmlMessage(),
                            alertDialogEvent.isCancelable(),
                            alertDialogEvent.isCancelableOnTouchOutside());
                    alertDialogFragment = (AlertDialogFragment) initDialog(activity, alertDialogEvent, alertDialogFragment);
                    FragmentUtil.showDialogFragment(alertDialogFragment, alertDialogEvent.getTag(),
                            activity.getSupportFragmentManager());
                }

            } catch (Exception e) {
                AppLogger.error("ApplicationDialogHandler onEvent " + e.toString());
            }
        });
        // The time is recorded when the show is queued, even if the UI thread later finds a dialog
        // already showing.
        timestamps.put(alertDialogEvent.getTag(), lastTime);
        try {
            // Keyboard hiding runs on the posting thread right after queueing, and any failure is
            // only logged.
            KeyboardUtils.hideSoftKeyboard(activity,
                    activity.getWindow().getDecorView().getRootView());
        } catch (Exception e) {
            AppLogger.error("ApplicationDialogHandler onEvent" + e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ProgressDialogEvent progressDialogEvent) {
        if (!EvrezoApp.getAppComponent().getActivityTracker().hasActiveActivity()) {
            return;
        }
        final AppCompatActivity activity = EvrezoApp.getAppComponent().getActivityTracker().getActiveActivity();
        // Any fragment already under the tag blocks a new progress dialog; unlike alerts, there is
        // no time throttle.
        if (activity.getSupportFragmentManager().findFragmentByTag(progressDialogEvent.getTag()) != null) {
            return;
        }
        ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance(progressDialogEvent.getTitle(), progressDialogEvent.getMessage(), progressDialogEvent.isCancelable());
        progressDialogFragment = (ProgressDialogFragment) initDialog(activity, progressDialogEvent, progressDialogFragment);
        FragmentUtil.showProgressDialogFragment(progressDialogFragment, progressDialogEvent.getTag(),
                activity.getSupportFragmentManager());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(DismissDialogEvent dismissDialogEvent) {
        if (!EvrezoApp.getAppComponent().getActivityTracker().hasActiveActivity()) {
            return;
        }
        final AppCompatActivity activity = EvrezoApp.getAppComponent().getActivityTracker().getActiveActivity();
        if (activity.getSupportFragmentManager() != null) {
            // Removes whatever dialog fragment holds the tag, on the current active activity only.
            FragmentUtil.removeDialogFragment(dismissDialogEvent.tag, activity.getSupportFragmentManager());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ExitAppEvent exitAppEvent) {
        // Ends the process at once with status 0, without running activity lifecycle callbacks.
        System.exit(0);
    }
}
