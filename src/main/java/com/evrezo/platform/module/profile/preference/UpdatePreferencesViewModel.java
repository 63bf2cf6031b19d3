/*
 * Drives a profile preferences screen covering weekly hours, notification toggles and device
 * calendar sync. initialize subscribes to the calendar switch and each notification toggle, then
 * fills every observable from the session user via initializeUserFields. Toggle changes are
 * written into the user's enabled and disabled preference lists, which savePreferences later sends
 * with the desired hours through sessionModel.updateUserData. Turning calendar sync on requests
 * permission when it is missing, then loads device calendars asynchronously; onCalendarLoaded
 * fills calendarAdapter and calendarSelection from them. Session user events switch the progress
 * flag and reload the fields after success.
 */
package com.evrezo.platform.module.profile.preference;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.data.managers.PermissionsManager;
import com.evrezo.platform.data.models.SessionModel;
import com.evrezo.platform.data.vos.calendar.CalendarVo;
import com.evrezo.platform.data.vos.session.CustomerVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.utils.rx.RxUtils;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdatePreferencesViewModel extends NavViewModel {

    public final ObservableField<String> desiredHours;
    public final ObservableField<String> maxHours;
    public final ObservableBoolean isCrowdsource;
    public final ObservableBoolean isCrossmark;
    public final ObservableBoolean hasCalendar;
    public final ObservableBoolean hasCalendarActive;
    /**
     * Bound to the sync switch; unlike the ObservableBoolean fields it holds a boxed Boolean,
     * which the initialize subscriber unboxes.
     */
    public final ObservableField<Boolean> calendarSelected;
    /**
     * Account names in the order of the last loaded calendars; calendarSelection is an index into
     * this list.
     */
    public final ObservableArrayList<String> calendarAdapter;
    public final ObservableInt calendarSelection;


    public final ObservableBoolean notificationSubmitted;
    public final ObservableBoolean notificationAssigned;
    public final ObservableBoolean notificationComment;
    public final ObservableBoolean notificationPaymentFailed;
    public final ObservableBoolean notificationPayout;
    public final ObservableBoolean notificationRejected;
    public final ObservableBoolean notificationReopened;
    public final ObservableBoolean notificationUnassigned;


    public final ObservableBoolean progress;
    public final ObservableBoolean scrollToTop;

    public UpdatePreferencesViewModel() {
        desiredHours = new ObservableField<>("");
        maxHours = new ObservableField<>("");
        isCrowdsource = new ObservableBoolean(false);
        isCrossmark = new ObservableBoolean(false);
        hasCalendar = new ObservableBoolean(false);
        hasCalendarActive = new ObservableBoolean(false);
        calendarSelected = new ObservableField<>(false);
        calendarAdapter = new ObservableArrayList<>();
        calendarSelection = new ObservableInt(0);

        notificationSubmitted = new ObservableBoolean(false);
        notificationAssigned = new ObservableBoolean(false);
        notificationComment = new ObservableBoolean(false);
        notificationPaymentFailed = new ObservableBoolean(false);
        notificationPayout = new ObservableBoolean(false);
        notificationRejected = new ObservableBoolean(false);
        notificationReopened = new ObservableBoolean(false);
        notificationUnassigned = new ObservableBoolean(false);

        progress = new ObservableBoolean(false);
        scrollToTop = new ObservableBoolean();
        init();
    }

    public void initialize() {

        // The sync choice is stored before permission is known. On with permission loads
        // calendars. On without permission clears hasCalendarActive and asks for permission, whose
        // answer arrives in onRequestPermissionsResult. Off only clears hasCalendarActive.
        compositeDisposable.add(RxUtils.toObservable(calendarSelected).subscribe(aBoolean -> {
            sessionModel.setSyncCalendar(aBoolean);
            if (aBoolean && permissionsManager.hasCalendarPermissions()) {
                updateActiveCalendars();
            } else if (aBoolean) {
                hasCalendarActive.set(false);
                permissionsManager.requestCalendarPermissions();
            } else {
                hasCalendarActive.set(false);
            }
        }));

        // Each toggle maps to one preference key string; these keys must match those read back in
        // initializeUserFields.
        compositeDisposable.add(RxUtils.toObservable(notificationSubmitted).subscribe(isSelected -> updatePreferenceOption(isSelected, "SUBMITTED")));
        compositeDisposable.add(RxUtils.toObservable(notificationAssigned).subscribe(isSelected -> updatePreferenceOption(isSelected, "ASSIGNED")));
        compositeDisposable.add(RxUtils.toObservable(notificationComment).subscribe(isSelected -> updatePreferenceOption(isSelected, "COMMENT")));
        compositeDisposable.add(RxUtils.toObservable(notificationPaymentFailed).subscribe(isSelected -> updatePreferenceOption(isSelected, "PAYMENT_FAILED")));
        compositeDisposable.add(RxUtils.toObservable(notificationPayout).subscribe(isSelected -> updatePreferenceOption(isSelected, "PAYOUT")));
        compositeDisposable.add(RxUtils.toObservable(notificationRejected).subscribe(isSelected -> updatePreferenceOption(isSelected, "REJECTED")));
        compositeDisposable.add(RxUtils.toObservable(notificationReopened).subscribe(isSelected -> updatePreferenceOption(isSelected, "REOPENED")));
        compositeDisposable.add(RxUtils.toObservable(notificationSubmitted).subscribe(isSelected -> updatePreferenceOption(isSelected, "SUBMITTED")));
        compositeDisposable.add(RxUtils.toObservable(notificationUnassigned).subscribe(isSelected -> updatePreferenceOption(isSelected, "UNASSIGNED")));

        // Runs last, after all subscriptions exist; it also starts a calendar load.
        initializeUserFields();
    }

    /**
     * Keeps a key in exactly one of the enabled and disabled lists, with no duplicates across
     * repeated emissions. Does nothing when user.preferences is null.
     */
    public void updatePreferenceOption(boolean isSelected, String field) {
        CustomerVo user = sessionModel.getUser();
        if (user.preferences == null) {
            return;
        }
        // Example: with enabled [PAYOUT] and disabled empty, deselecting PAYOUT leaves enabled
        // empty and disabled [PAYOUT]; repeating the call changes nothing.
        if (!isSelected) {
            if (!user.preferences.disabled.contains(field)) {
                user.preferences.disabled.add(field);
            }
            user.preferences.enabled.remove(field);
        } else {
            if (!user.preferences.enabled.contains(field)) {
                user.preferences.enabled.add(field);
            }
            user.preferences.disabled.remove(field);
        }
    }


    public void initializeUserFields() {
        CustomerVo user = sessionModel.getUser();
        setField(desiredHours, "" + user.idealHoursWeek);
        setField(maxHours, "" + user.maxHoursWeek);
        isCrowdsource.set(user.organization.isCrowdsource());
        isCrossmark.set(user.organization.isCrossmark());
        hasCalendar.set(user.organization.showCalendar());
        // Shown as on only when the permission is granted and the stored sync flag is set; if
        // either is missing it stays off.
        calendarSelected.set(permissionsManager.hasCalendarPermissions() && sessionModel.isSyncCalendar());
        // With no preferences object, the eight toggles keep whatever values they already had.
        if (user.preferences != null) {
            notificationSubmitted.set(user.preferences.enabled.contains("SUBMITTED"));
            notificationAssigned.set(user.preferences.enabled.contains("ASSIGNED"));
            notificationComment.set(user.preferences.enabled.contains("COMMENT"));
            notificationPaymentFailed.set(user.preferences.enabled.contains("PAYMENT_FAILED"));
            notificationPayout.set(user.preferences.enabled.contains("PAYOUT"));
            notificationRejected.set(user.preferences.enabled.contains("REJECTED"));
            notificationReopened.set(user.preferences.enabled.contains("REOPENED"));
            notificationUnassigned.set(user.preferences.enabled.contains("UNASSIGNED"));
        }
        updateActiveCalendars();
    }

    /**
     * Null or empty values leave the field's existing text in place.
     */
    protected void setField(ObservableField<String> field, String value) {
        if (!TextUtils.isEmpty(value)) {
            field.set(value);
        }
    }

    /**
     * Called on ioScheduler from updateActiveCalendars, which the switch, initializeUserFields and
     * the permission result can each start; synchronized keeps two loads from interleaving their
     * clear-and-refill of calendarAdapter.
     */
    public synchronized void onCalendarLoaded(CalendarVo[] calendars) {
        if (calendars.length > 0 && sessionModel.isSyncCalendar()) {
            calendarAdapter.clear();
            for (CalendarVo calendar : calendars) {
                calendarAdapter.add(calendar.accountName);
            }
            // With no stored account, the first calendar is stored, so the loop below selects
            // index 0.
            if (sessionModel.getCalendarAccount().isEmpty()) {
                sessionModel.setCalendarAccount(calendars[0].accountName);
            }
            // The last match wins: with accounts [a, b, c] and stored b, calendarSelection becomes
            // 1. With no match it keeps its previous index.
            for (int i = 0; i < calendars.length; i++) {
                if (calendars[i].accountName.equals(sessionModel.getCalendarAccount())) {
                    calendarSelection.set(i);
                }
            }
            hasCalendarActive.set(true);
        } else {
            // Reached on an empty result or with sync off. The dialog appears only when sync is
            // wanted and permitted, meaning the device reported no calendars, and the switch is
            // then turned off.
            if (sessionModel.isSyncCalendar() && permissionsManager.hasCalendarPermissions()) {
                final String message = getString(R.string.no_calendar_active);
                AlertDialogEvent.builder()
                        .setMessage(message)
                        .setCancelable(false)
                        .setTag("no_calendar_active")
                        .send();
                calendarSelected.set(false);
            }
            hasCalendarActive.set(false);
        }

    }

    public void updateActiveCalendars() {
        // The callback wraps onCalendarLoaded in a Completable subscribed and observed on
        // ioScheduler, so results are processed off the calling thread.
        EvrezoApp.getAppComponent().getDevicesCalendarManager()
                .getActiveCalendars(calendars -> Completable.fromAction(() -> onCalendarLoaded(calendars))
                        .subscribeOn(ioScheduler)
                        .observeOn(ioScheduler)
                        .subscribe());
    }

    public void savePreferences() {
        CustomerVo user = sessionModel.getUser();

        // Desired hours are always sent; the notification lists are sent only when the user has a
        // preferences object.
        Map<String, Object> updates = new HashMap<>();
        PreferencesForUpdate preferencesForUpdate = new PreferencesForUpdate();
        if (user.preferences != null) {
            // The wrapper holds the user's own list objects, so it sends exactly what
            // updatePreferenceOption built.
            preferencesForUpdate.disabled = user.preferences.disabled;
            preferencesForUpdate.enabled = user.preferences.enabled;
            updates.put("notification_preferences", preferencesForUpdate);
        }
        updates.put("ideal_hours_week", desiredHours.get());
        sessionModel.updateUserData(updates);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the calendar request code is handled; other codes do nothing.
        switch (requestCode) {
            // calendar permission request
            case PermissionsManager.REQUEST_CALENDAR:
                // The request is marked done before the result is checked. Denied clears both the
                // switch and the stored sync flag; granted loads calendars.
                permissionsManager.setRequestDone(PermissionsManager.REQUEST_CALENDAR);
                if (!permissionsManager.hasCalendarPermissions()) {
                    calendarSelected.set(false);
                    sessionModel.setSyncCalendar(false);
                } else {
                    updateActiveCalendars();
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SessionModel.CurrentUserEvent event) {
        switch (event.type) {
            case STARTED: {
                progress.set(true);
                break;
            }
            case FAILED: {
                progress.set(false);
                break;
            }
            case SUCCEEDED: {
                progress.set(false);
                // Reloading fields after a successful update refreshes the screen from the new
                // user data and starts another calendar load.
                initializeUserFields();
                break;
            }
        }
    }

    /**
     * Flipping the flag changes its value on every call, so an observer sees each refresh.
     */
    @Override
    public void refresh() {
        scrollToTop.set(!scrollToTop.get());
    }

    /**
     * Shape of the notification_preferences value passed to updateUserData: the two key lists.
     */
    class PreferencesForUpdate {
        public List<String> disabled = new ArrayList<>();
        public List<String> enabled = new ArrayList<>();
    }
}
