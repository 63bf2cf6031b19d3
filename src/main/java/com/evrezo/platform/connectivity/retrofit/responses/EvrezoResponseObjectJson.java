/*
 * Response envelope whose data field is a single object rather than an array.
 */
package com.evrezo.platform.connectivity.retrofit.responses;

public class EvrezoResponseObjectJson<T> extends EvrezoResponseBase<T> implements IEvrezoResponseJson<T> {
    protected T data;

    public T getData() {
        return data;
    }
}
