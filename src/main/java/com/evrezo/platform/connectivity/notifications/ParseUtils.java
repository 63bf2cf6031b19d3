package com.evrezo.platform.connectivity.notifications;

import android.app.Activity;
import android.text.TextUtils;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.data.vos.session.CustomerVo;
import com.evrezo.platform.events.ExitAppEvent;
import com.evrezo.platform.utils.ICallBack;
import com.orhanobut.hawk.Hawk;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Stands in for the push-notification SDK (Parse), which has no served build here. It keeps the
 * push subscription state in Hawk: an installation id, and the email, customer id and subscribed
 * flag that its callers set at login and clear at logout. No push message reaches the device
 * through it.
 */
public class ParseUtils {

    private static final String KEY_INSTALLATION_ID = "push_installation_id";
    private static final String KEY_EMAIL = "push_email";
    private static final String KEY_CUSTOMER_ID = "push_customer_id";
    private static final String KEY_SUBSCRIBED = "push_subscribed";

    /**
     * Needs Hawk initialised. The installation id is made once per install.
     */
    public static void registerParse(EvrezoApp app) {
        if (!Hawk.contains(KEY_INSTALLATION_ID)) {
            Hawk.put(KEY_INSTALLATION_ID, UUID.randomUUID().toString());
        }
    }

    public static void subscribeWithEmailAndCustomerId(String email, long customerId) {
        if (TextUtils.isEmpty(email)) {
            return;
        }
        Hawk.put(KEY_EMAIL, email);
        Hawk.put(KEY_CUSTOMER_ID, customerId);
        Hawk.put(KEY_SUBSCRIBED, true);
    }

    /**
     * Subscribes the logged-in user again when the stored subscription is missing or belongs to
     * someone else. A user without email or id is left alone.
     */
    public static void verifyInstallation(CustomerVo user) {
        if (user == null || TextUtils.isEmpty(user.email) || user.id == 0) {
            return;
        }
        boolean subscribed = Hawk.contains(KEY_SUBSCRIBED) && (Boolean) Hawk.get(KEY_SUBSCRIBED);
        boolean sameEmail = user.email.equals(Hawk.get(KEY_EMAIL));
        boolean sameCustomer = Hawk.contains(KEY_CUSTOMER_ID) && user.id == (Long) Hawk.get(KEY_CUSTOMER_ID);
        if (!subscribed || !sameEmail || !sameCustomer) {
            subscribeWithEmailAndCustomerId(user.email, user.id);
        }
    }

    /**
     * Clears the subscription and answers true on the caller's thread.
     */
    public static void unsuscribe(ICallBack<Boolean> callBack) {
        Hawk.delete(KEY_EMAIL);
        Hawk.delete(KEY_CUSTOMER_ID);
        Hawk.put(KEY_SUBSCRIBED, false);
        if (callBack != null) {
            callBack.onCompleted(true);
        }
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
