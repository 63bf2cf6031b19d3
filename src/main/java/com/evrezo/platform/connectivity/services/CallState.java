/*
 * Package-visible mutable record of one Retrofit call: the call, its callback, an index, an offset
 * and a running flag.
 */
package com.evrezo.platform.connectivity.services;

import com.evrezo.platform.connectivity.retrofit.base.EvrezoCallback;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;

import retrofit.Call;

public class CallState<T> {
    int index = 0;

    EvrezoCallback<T> callback = null;

    Call<EvrezoResponseJson<T>> call = null;

    int offset = 0;

    boolean running;
}
