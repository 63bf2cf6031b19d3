/*
 * Adapts a Retrofit callback for replies wrapped in EvrezoResponseJson to the shared handling in
 * EvrezoCallbackBase. Every reply first runs the after-request hook, then goes either to onSuccess
 * or to error parsing.
 */
package com.evrezo.platform.connectivity.retrofit.base;

import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.utils.AppLogger;

import retrofit.Callback;
import retrofit.Response;

public abstract class EvrezoCallback<T> extends EvrezoCallbackBase<EvrezoResponseJson<T>, T> implements Callback<EvrezoResponseJson<T>> {

    @Override
    public void onResponse(Response<EvrezoResponseJson<T>> response) {
        afterRequestWithUiExceptions();

        // A successful HTTP status still counts as an error when the body carries a message, and
        // checkError then reports that message.
        if (response.isSuccess() && response.body().getMessage() == null) {
            onSuccessWithUiExceptions(response.body());
        } else {
            checkError(response);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        AppLogger.error("EvrezoCallback onFailure? " + this.getClass().getSimpleName() + " - " + t.getMessage());
        // A failure whose message is exactly Canceled stops here, so neither the after-request
        // hook nor onError runs.
        if("Canceled".equals(t.getMessage())) {
            return;
        }
        failureHandler();
    }

    @Override
    public abstract void onSuccess(EvrezoResponseJson<T> body);
}
