/*
 * Receives results of paged API calls: a success carries the response and the caller's slot index,
 * and an error carries an ApiError; UpComingTicketsService implements it, and getTicketsCallBack
 * routes to it.
 */
package com.evrezo.platform.connectivity.services.interfaces;

import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;

public interface ICallBackListener<T>{
    public void processSuccess(EvrezoResponseJson<T> value, int index);
    public void processError(ApiError err);
}
