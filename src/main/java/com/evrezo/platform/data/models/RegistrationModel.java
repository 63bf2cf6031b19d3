/*
 * Runs the sign-up and password-reset requests and reports each outcome as an event on the default
 * EventBus. Each public method, once its inputs pass, posts a STARTED event, enqueues one Retrofit
 * call and gives it a private callback. That callback posts SUCCEEDED or an error type, and for
 * most errors it also opens an alert dialog with the server message. The invitation flow keeps one
 * piece of state across calls, the temporary password stored per email in IHawkDatabase.
 * verifyCode sends that password to the server, and completeSignUp later reads the same stored
 * value back to sign in.
 */
package com.evrezo.platform.data.models;

import android.content.Context;
import android.text.TextUtils;

import com.evrezo.platform.connectivity.retrofit.RetrofitUtil;
import com.evrezo.platform.connectivity.retrofit.base.EvrezoCallback;
import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EmptyBean;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.interfaces.IRegistrationModel;
import com.evrezo.platform.data.vos.NewUserVo;
import com.evrezo.platform.data.vos.session.CustomerVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.injection.ApplicationContext;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-up through a self invitation, and password recovery.
 *
 * selfInvite keeps a generated temporary password for the email (IHawkDatabase) and asks the
 * server to send the invitation. verifyCode accepts the invitation code with the email the
 * invitation link carries and a temporary password, and completeSignUp then sets the real password
 * and the names, signing in with the temporary one.
 *
 * HTTP answers map to event types: 409 is EXIST, 403 is DENIED for the invitation, 400, 403, 404
 * and 410 are DENIED for a code; anything else is FAILED and shows the server's message.
 */
public class RegistrationModel implements IRegistrationModel {

    /**
     * Compared with ApiError.getStatus() in the callbacks; 404 has no constant because
     * VerificationCallback asks error.isNotFound() instead.
     */
    private static final int HTTP_CODE_BAD_REQUEST = 400;
    private static final int HTTP_CODE_FORBIDDEN = 403;
    private static final int HTTP_CODE_CONFLICT = 409;
    private static final int HTTP_CODE_GONE = 410;

    /**
     * Shared by every event here. RESENT and EXIST belong to RegistrationEvent and
     * VerificationEvent only.
     */
    public enum Event {
        /**
         * Posted before each request is enqueued, so a screen can show progress until a later
         * event of the same class arrives.
         */
        STARTED,
        SUCCEEDED,
        /**
         * Only SignupCallback posts RESENT.
         */
        RESENT,
        DENIED,
        FAILED,
        EXIST
    }

    /**
     * Posted by selfInvite and SignupCallback; user is set only on SUCCEEDED or RESENT, and
     * errorMsg only on an error.
     */
    public static class RegistrationEvent {
        public Event type;
        public CustomerVo user = null;
        public String errorMsg = null;

        public RegistrationEvent(Event type) {
            this.type = type;
        }

        public RegistrationEvent(Event type, CustomerVo user) {
            this.type = type;
            this.user = user;
        }
    }

    /**
     * errorMsg stays null except on the error path, where onError fills it after construction.
     */
    public static class VerificationEvent {
        public Event type;
        public String errorMsg = null;

        public VerificationEvent(Event type) {
            this.type = type;
        }
    }

    /**
     * As with RegistrationEvent, user is non-null only for SUCCEEDED; STARTED and FAILED use the
     * one-argument constructor.
     */
    public static class CompleteRegistrationEvent {
        public Event type;
        public CustomerVo user = null;
        public String errorMsg = null;

        public CompleteRegistrationEvent(Event type) {
            this.type = type;
        }

        public CompleteRegistrationEvent(Event type, CustomerVo user) {
            this.type = type;
            this.user = user;
        }
    }

    /**
     * Reset events carry no user, and only FAILED gets an errorMsg.
     */
    public static class RequestResetPasswordEvent {
        public Event type;
        public String errorMsg = null;

        public RequestResetPasswordEvent(Event type) {
            this.type = type;
        }
    }

    public static class ResetPasswordEvent {
        public Event type;
        public String errorMsg = null;

        public ResetPasswordEvent(Event type) {
            this.type = type;
        }
    }

    private Context context;
    /**
     * Holds the temporary password per email; selfInvite and verifyCode write it, and verifyCode
     * and completeSignUp read it.
     */
    private IHawkDatabase database;

    @Inject
    public RegistrationModel(@ApplicationContext Context context, IHawkDatabase database) {
        this.context = context;
        this.database = database;
    }

    /**
     * An empty or null message opens no dialog, but each caller still posts its event, so the
     * screen hears of the failure anyway.
     */
    private void showError(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        AlertDialogEvent
                .builder()
                .setMessage(message)
                .setCancelable(true)
                .setTag("registration_model_error")
                .send();
    }

    /**
     * RESENT instead of SUCCEEDED when this device had already invited the email.
     */
    @Override
    public void selfInvite(String email) {
        // Read before setTempPassword below, because a read afterwards would see this call's own
        // write.
        boolean invitedBefore = database.getTempPassword(email) != null;
        database.setTempPassword(email);

        EventBus.getDefault().post(new RegistrationEvent(Event.STARTED));
        // The flag is captured now and handed to the callback, since the store already holds an
        // entry for the email by the time the response arrives.
        RetrofitUtil.getApi().getSignup(new NewUserVo(email)).enqueue(new SignupCallback(email, invitedBefore));
    }

    /**
     * Sends {"email", "code", "password"} to accept_invitation, the password being the temporary
     * one kept for the email. Without an email or a code it posts FAILED, which takes the screen
     * back to the email input.
     */
    @Override
    public void verifyCode(String email, String code) {
        // Checked before any write, so a missing email or code leaves the store untouched and
        // sends no request.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(code)) {
            EventBus.getDefault().post(new VerificationEvent(Event.FAILED));
            return;
        }
        // Stored before the read a few lines down, so the body carries the entry this device holds
        // for the email, the same one completeSignUp reads later.
        database.setTempPassword(email);

        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("code", code);
        body.addProperty("password", database.getTempPassword(email));

        EventBus.getDefault().post(new VerificationEvent(Event.STARTED));
        RetrofitUtil.getPublicApi().getAcceptInvite(body).enqueue(new VerificationCallback());
    }

    @Override
    public void requestPasswordReset(String email) {
        EventBus.getDefault().post(new RequestResetPasswordEvent(Event.STARTED));
        // Surrounding whitespace is trimmed only here; the other methods pass the email to the
        // server unchanged.
        RetrofitUtil.getForgotPasswordCall(email.trim()).enqueue(new RequestResetPasswordCallback());
    }

    /**
     * Called as (email, password, token) with the email and token of the reset link.
     */
    @Override
    public void resetPassword(String email, String password, String token) {
        EventBus.getDefault().post(new ResetPasswordEvent(Event.STARTED));
        RetrofitUtil.getPublicApi().resetPassword(email, password, token).enqueue(new ResetPasswordCallback());
    }

    /**
     * Called as (email, password, lastName, firstName). Signs in with the email and the temporary
     * password that verifyCode gave the server.
     */
    @Override
    public void completeSignUp(String email, String password, String lastName, String firstName) {
        EventBus.getDefault().post(new CompleteRegistrationEvent(Event.STARTED));
        // completeRegistration takes the temporary password first and the email last, an order
        // unlike this method's parameters; mixing them up would put values into the wrong fields.
        RetrofitUtil.completeRegistration(database.getTempPassword(email), password, lastName, firstName, email)
                .enqueue(new CompleteRegistrationCallback(email));
    }

    /**
     * Carries the email and the invitation state from before the call, because the response alone
     * cannot tell a first invite from a repeat.
     */
    private class SignupCallback extends EvrezoCallback<CustomerVo> {

        private String email;
        private boolean invitedBefore;

        SignupCallback(String email, boolean invitedBefore) {
            this.email = email;
            this.invitedBefore = invitedBefore;
        }

        @Override
        public void onSuccess(EvrezoResponseJson<CustomerVo> response) {
            // The readers store the user and show its email, so one is always sent.
            CustomerVo user = response != null ? response.getData() : null;
            if (user == null) {
                user = new CustomerVo();
            }
            // Example: a response whose data has an empty email, or no data at all, yields a user
            // whose email is the address given to selfInvite.
            if (TextUtils.isEmpty(user.email)) {
                user.email = email;
            }
            EventBus.getDefault().post(new RegistrationEvent(invitedBefore ? Event.RESENT : Event.SUCCEEDED, user));
        }

        @Override
        public void onError(ApiError error) {
            RegistrationEvent event;
            // 409 posts EXIST without a dialog, so the screen alone decides how to show an email
            // that is already registered.
            if (error.getStatus() == HTTP_CODE_CONFLICT) {
                event = new RegistrationEvent(Event.EXIST);
            } else if (error.getStatus() == HTTP_CODE_FORBIDDEN) {
                event = new RegistrationEvent(Event.DENIED);
                showError(error.getMessage());
            } else {
                event = new RegistrationEvent(Event.FAILED);
                showError(error.getMessage());
            }
            // Set after the type is chosen, so it applies on every branch, EXIST included.
            event.errorMsg = error.getMessage();
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Ignores the response body and posts SUCCEEDED with no user.
     */
    private class VerificationCallback extends EvrezoCallback<CustomerVo> {

        @Override
        public void onSuccess(EvrezoResponseJson<CustomerVo> response) {
            EventBus.getDefault().post(new VerificationEvent(Event.SUCCEEDED));
        }

        @Override
        public void onError(ApiError error) {
            VerificationEvent event;
            int status = error.getStatus();
            // Example: status 410 gives DENIED plus a dialog, and 500 gives FAILED plus a dialog;
            // only 409 stays silent.
            if (status == HTTP_CODE_CONFLICT) {
                event = new VerificationEvent(Event.EXIST);
            } else if (status == HTTP_CODE_BAD_REQUEST || status == HTTP_CODE_FORBIDDEN
                    || error.isNotFound() || status == HTTP_CODE_GONE) {
                event = new VerificationEvent(Event.DENIED);
                showError(error.getMessage());
            } else {
                event = new VerificationEvent(Event.FAILED);
                showError(error.getMessage());
            }
            event.errorMsg = error.getMessage();
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Keeps the email so that a success without one in the data still yields a user carrying the
     * address used for sign-up.
     */
    private class CompleteRegistrationCallback extends EvrezoCallback<CustomerVo> {

        private String email;

        CompleteRegistrationCallback(String email) {
            this.email = email;
        }

        @Override
        public void onSuccess(EvrezoResponseJson<CustomerVo> response) {
            CustomerVo user = response != null ? response.getData() : null;
            if (user == null) {
                user = new CustomerVo();
            }
            if (TextUtils.isEmpty(user.email)) {
                user.email = email;
            }
            EventBus.getDefault().post(new CompleteRegistrationEvent(Event.SUCCEEDED, user));
        }

        @Override
        public void onError(ApiError error) {
            // Every error maps to FAILED here, whatever its status.
            showError(error.getMessage());
            CompleteRegistrationEvent event = new CompleteRegistrationEvent(Event.FAILED);
            event.errorMsg = error.getMessage();
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Typed on EmptyBean, so onSuccess has nothing to read and posts SUCCEEDED only.
     */
    private class RequestResetPasswordCallback extends EvrezoCallback<EmptyBean> {

        @Override
        public void onSuccess(EvrezoResponseJson<EmptyBean> response) {
            EventBus.getDefault().post(new RequestResetPasswordEvent(Event.SUCCEEDED));
        }

        @Override
        public void onError(ApiError error) {
            showError(error.getMessage());
            RequestResetPasswordEvent event = new RequestResetPasswordEvent(Event.FAILED);
            event.errorMsg = error.getMessage();
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Typed on CustomerVo, but the returned data is never read.
     */
    private class ResetPasswordCallback extends EvrezoCallback<CustomerVo> {

        @Override
        public void onSuccess(EvrezoResponseJson<CustomerVo> response) {
            EventBus.getDefault().post(new ResetPasswordEvent(Event.SUCCEEDED));
        }

        @Override
        public void onError(ApiError error) {
            showError(error.getMessage());
            ResetPasswordEvent event = new ResetPasswordEvent(Event.FAILED);
            event.errorMsg = error.getMessage();
            EventBus.getDefault().post(event);
        }
    }
}
