/*
 * Turns Retrofit replies and transport failures into calls of the subclass hooks onSuccess,
 * onError and afterRequest. Subclass onResponse methods call afterRequestWithUiExceptions first,
 * then either onSuccessWithUiExceptions or checkError. checkError builds an ApiError from the
 * status, the raw error body and any message in the parsed body. Errors mostly pass through
 * handleError, which swaps in a connection message for timeouts and posts a LogOutEvent instead of
 * calling onError for most unauthorized replies. The WithUiExceptions wrappers catch exceptions
 * thrown by the hooks and log them (for afterRequest only IllegalStateException).
 */
package com.evrezo.platform.connectivity.retrofit.base;

import android.util.Log;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.connectivity.retrofit.responses.IEvrezoResponseJson;
import com.evrezo.platform.data.vos.session.CustomerVo;
import com.evrezo.platform.events.LogOutEvent;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.GsonUtil;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit.Response;

public abstract class EvrezoCallbackBase<E,T> {

    public void abort() {};

    public void afterRequest() {}

    public abstract void onSuccess(E body);

    public abstract void onError(ApiError error);

    /**
     * Builds the error in stages: read the raw error body; if that text is empty or looks like
     * HTML, fall back to the body's message or a generic parse message; otherwise parse it as
     * EvrezoResponseJson and copy its message, gateway code and args.
     */
    protected void checkError(Response<E> response) {
        ApiError error = new ApiError();

        com.squareup.okhttp.Response okhttpResponse = response.raw();
        ResponseBody okhttpBody = response.errorBody();
        String errorString = "";
        try {
            if (okhttpBody != null) {
                // The error body is read once here, and a read failure leaves errorString empty.
                errorString = okhttpBody.string();
            }
        } catch (IOException e) {
            AppLogger.error("EvrezoCallbackBase checkError -- Cant Stringify ErrorBody");
        }

        error.setStatus(okhttpResponse.networkResponse().code());

        String requestUrlString = okhttpResponse.request().urlString();

        // Only the first 100 characters are searched for <html>. For example, a long proxy page
        // that opens with <html> counts as unparsable, while a tag after position 100 does not.
        if (errorString == null || errorString.isEmpty() || errorString.substring(0, Math.min(100, errorString.length())).contains("<html>")) {
            // Casting to IEvrezoResponseJson lets this serve both response wrapper types. A body
            // message goes through handleError, while the generic parse text goes straight to
            // onError, skipping the timeout and logout handling.
            if (response.body() != null && ((IEvrezoResponseJson) response.body()).getMessage() != null) {
                error.setMessage(((IEvrezoResponseJson) response.body()).getMessage());
                handleErrorWithUiExceptions(error, response);
                return;
            }
            error.setMessage(EvrezoApp.getAppComponent().getContext().getString(R.string.error_parse));
            onErrorWithUiExceptions(error);
            return;
        }

        try {
            EvrezoResponseJson responseJson = GsonUtil.get().fromJson(errorString,EvrezoResponseJson.class);


            if (responseJson.getMessage() != null) {
                error.setMessage(responseJson.getMessage());
            }

            if (responseJson.getErrorCode() != null) {
                error.setGwError(responseJson.getErrorCode());
            }

            if (responseJson.getErrorArgs() != null) {
                error.setErrorArgs(responseJson.getErrorArgs());
            }

            // A message in the reply body, if present, replaces the one taken from the error body.
            if (response.body() != null && ((IEvrezoResponseJson) response.body()).getMessage() != null) {
                error.setMessage(((IEvrezoResponseJson) response.body()).getMessage());
            }

        } catch (JsonParseException ex) {

            // An error body that is no JSON (a proxy's HTML or plain-text page) is logged with the
            // payload, URL, user email and server, and reported with the generic parse message.
            CustomerVo user = EvrezoApp.getAppComponent().getSessionModel().getUser();
            String email = user != null ? user.email : "";
            String stringError = "Check your error response parsing inside EvrezoCallbackBase"
                    + " - with the following payload: " + errorString + " - the following JsonParseException occured: " + ex.getMessage()
                    + " - for: " + requestUrlString + " - user: " + email + " - env: " + EvrezoApp.getAppComponent().getDatabase().getServer();

            AppLogger.error(stringError);
            error.setMessage(EvrezoApp.getAppComponent().getContext().getString(R.string.error_parse));
            onErrorWithUiExceptions(error);
            return;
        }
        // For server-error or not-found replies whose parsed JSON has no message, the raw error
        // text itself becomes the message shown to onError.
        if ((error.isServerError() || error.isNotFound()) && (error.getMessage() == null || error.getMessage().isEmpty())) {
            if (!errorString.isEmpty()) {
                error.setMessage(errorString);
            } else {
                error.setMessage(EvrezoApp.getAppComponent().getContext().getString(R.string.error_parse));
                onErrorWithUiExceptions(error);
                return;
            }
        }
        handleErrorWithUiExceptions(error, response);
    }


    /**
     * Only IllegalStateException from afterRequest is caught and logged; other exceptions
     * propagate to the caller.
     */
    protected void afterRequestWithUiExceptions() {
        try {
            afterRequest();
        } catch (IllegalStateException ex)  {
            Log.w(this.getClass().getSimpleName(), ex.getMessage(), ex);
        }
    }

    /**
     * Transport failures run the after-request hook, then report a request-timeout status with the
     * no-connection message. Because no Response is passed, handleError calls onError directly.
     */
    protected void failureHandler() {
        afterRequestWithUiExceptions();
        ApiError error = new ApiError();
        error.setStatus(ApiError.HTTP_CODE_REQUEST_TIMEOUT);
        error.setMessage(EvrezoApp.getAppComponent().getContext().getString(R.string.error_internet));
        handleErrorWithUiExceptions(error);
    }


    protected void handleErrorWithUiExceptions(ApiError error) {
        handleErrorWithUiExceptions(error, null);
    }

    protected void handleErrorWithUiExceptions(ApiError error, Response response) {
        try {
            handleError(error, response);
        } catch (Exception ex) {
            Log.w(this.getClass().getSimpleName(), ex.getMessage(), ex);
        }
    }

    protected void handleError(ApiError error) {
        handleError(error, null);
    }

    /**
     * Without a response the error goes straight to onError. An unauthorized reply triggers logout
     * unless the raw reply text contains /auth} or /customer}. OkHttp's Response text ends with
     * url=...}, so a URL ending in /auth is exempt, while /auth/refresh is not.
     */
    protected void handleError(ApiError error, Response response) {
        if (response == null) {
            onError(error);
            return;
        }

        // A timeout status always gets the no-connection message, overriding any parsed message.
        if (error.isNetworkTimeout()) {
            error.setMessage(EvrezoApp.getAppComponent().getContext().getString(R.string.error_internet));
            onError(error);
            return;
        }

        if (error.isUnauthorized()) {
            if (response != null) {
                if (!response.raw().toString().contains("/auth}") && !response.raw().toString().contains("/customer}")) {
                    handleInvalidTokenError();
                    return;
                }
            }
        }
        onError(error);
    }

    /**
     * Returns true when the request's Authorization header contains Token followed by a space; a
     * header using the Secret scheme gives false.
     */
    protected boolean usesTokenAuthorization(Response response) {
        boolean usesTokenAuthorization = false;
        if (response.raw().request().headers().get("Authorization") != null && response.raw().request().headers().get("Authorization").contains("Token ")) {
            usesTokenAuthorization = true;
        }

        return usesTokenAuthorization;
    }

    /**
     * Posts to the default EventBus, and onError is not called for this error.
     */
    protected void handleInvalidTokenError() {
        EventBus.getDefault().post(new LogOutEvent());
    }

    /**
     * Exceptions from onSuccess are logged, not rethrown.
     */
    protected void onSuccessWithUiExceptions(E body) {
        try {

            onSuccess(body);
        } catch (Exception ex) {
            AppLogger.error(this.getClass().getSimpleName() + ": " +  ex.getMessage() + " - " + ex);
        }
    }

    protected void onErrorWithUiExceptions(ApiError error) {
        try {
            onError(error);
        } catch (Exception ex) {
            AppLogger.error(this.getClass().getSimpleName() + ": " +  ex.getMessage() + " - " + ex);
        }
    }

}
