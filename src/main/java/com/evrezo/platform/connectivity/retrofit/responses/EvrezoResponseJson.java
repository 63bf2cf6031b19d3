package com.evrezo.platform.connectivity.retrofit.responses;

/**
 * JSON response implementation for Evrezo API responses whose data is an array.
 */
public class EvrezoResponseJson<T> extends EvrezoResponseBase<T> {
    /**
     * Array-shaped "data" for endpoints that return a list, even when the list holds one item.
     */
    protected T[] data;

    /**
     * Returns the first element, or null when data is missing or empty.
     */
    public T getData() {
        if (data != null && data.length > 0) {
            return data[0];
        }
        return null;
    }

    public T[] getDataArray() {
        return data;
    }
}
