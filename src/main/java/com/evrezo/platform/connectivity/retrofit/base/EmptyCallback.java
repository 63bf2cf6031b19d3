/*
 * Supplies a concrete callback whose success and error handlers both do nothing, so any reply or
 * error is discarded.
 */
package com.evrezo.platform.connectivity.retrofit.base;

import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;

public class EmptyCallback extends EvrezoCallback{

    @Override
    public void onError(ApiError error) {}

    @Override
    public void onSuccess(EvrezoResponseJson body) {}
}
