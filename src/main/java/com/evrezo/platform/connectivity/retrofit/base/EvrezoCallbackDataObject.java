/*
 * Applies the same dispatch as EvrezoCallback to replies wrapped in EvrezoResponseObjectJson: the
 * after-request hook runs first, then onSuccess or checkError.
 */
package com.evrezo.platform.connectivity.retrofit.base;

import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseObjectJson;

import retrofit.Callback;
import retrofit.Response;

public abstract class EvrezoCallbackDataObject<T> extends EvrezoCallbackBase<EvrezoResponseObjectJson<T>, T> implements Callback<EvrezoResponseObjectJson<T>> {

    @Override
    public void onResponse(Response<EvrezoResponseObjectJson<T>> response) {
        afterRequestWithUiExceptions();

        if (response.isSuccess() && response.body().getMessage() == null) {
            onSuccessWithUiExceptions(response.body());
        } else {
            checkError(response);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Every failure goes to failureHandler, including cancellation. So a cancelled call here
        // still runs afterRequest and onError with the no-connection message.
        failureHandler();
    }

    @Override
    public abstract void onSuccess(EvrezoResponseObjectJson<T> body);
}
