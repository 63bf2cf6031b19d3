package com.evrezo.platform.connectivity.notifications;

import android.app.Activity;
import android.text.TextUtils;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.data.vos.session.CustomerVo;
import com.evrezo.platform.events.ExitAppEvent;
import com.evrezo.platform.utils.ICallBack;
import com.parse.Parse;
import com.parse.ParseInstallation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Push notifications through Parse: the current installation on the Parse server keeps the email,
 * customer id and channels of the user it is subscribed for; its callers set them at login and
 * clear them at logout. Pushes arrive through PushReceiver.
 */
public class ParseUtils {

    private static final String KEY_EMAIL = "email";
    private static final String KEY_CUSTOMER_ID = "customerId";
    private static final String KEY_CHANNELS = "channels";

    /**
     * Parse's server address and application id are settings of the device: the system properties
     * parse.server and parse.applicationId, by default the app's own Parse app.
     */
    public static void registerParse(EvrezoApp app) {
        Parse.initialize(new Parse.Configuration.Builder(app)
                .applicationId(System.getProperty("parse.applicationId", "evrezo"))
                .server(System.getProperty("parse.server", "https://push.fieldwork.example/parse/"))
                .build());
    }

    /** A user's pushes go to the channel of their customer id. */
    private static String channel(long customerId) {
        return "customer_" + customerId;
    }

    public static void subscribeWithEmailAndCustomerId(String email, long customerId) {
        if (TextUtils.isEmpty(email)) {
            return;
        }
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.put(KEY_EMAIL, email);
        installation.put(KEY_CUSTOMER_ID, customerId);
        installation.put(KEY_CHANNELS, Collections.singletonList(channel(customerId)));
        installation.saveInBackground();
    }

    /**
     * Subscribes the logged-in user again when the installation's subscription is missing or
     * belongs to someone else. A user without email or id is left alone.
     */
    public static void verifyInstallation(CustomerVo user) {
        if (user == null || TextUtils.isEmpty(user.email) || user.id == 0) {
            return;
        }
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        List<String> channels = installation.getList(KEY_CHANNELS);
        boolean subscribed = channels != null && channels.contains(channel(user.id));
        boolean sameEmail = user.email.equals(installation.getString(KEY_EMAIL));
        boolean sameCustomer = installation.getLong(KEY_CUSTOMER_ID) == user.id;
        if (!subscribed || !sameEmail || !sameCustomer) {
            subscribeWithEmailAndCustomerId(user.email, user.id);
        }
    }

    /**
     * Clears the subscription on the Parse server and answers, on the main thread, whether it was
     * saved.
     */
    public static void unsuscribe(ICallBack<Boolean> callBack) {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.remove(KEY_EMAIL);
        installation.remove(KEY_CUSTOMER_ID);
        installation.put(KEY_CHANNELS, new ArrayList<String>());
        installation.saveInBackground(e -> {
            if (callBack != null) {
                callBack.onCompleted(e == null);
            }
        });
    }

    /**
     * Unsubscribes, finishes the activity's task and ends the process through ExitAppEvent, which
     * ApplicationDialogHandler turns into System.exit.
     */
    public static void unsuscribeAndExit(Activity activity) {
        unsuscribe(result -> {
            if (activity != null) {
                activity.finishAffinity();
            }
            EventBus.getDefault().post(new ExitAppEvent());
        });
    }
}
