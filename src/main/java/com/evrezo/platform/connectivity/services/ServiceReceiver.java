/*
 * Forwards progress, result and error bundles sent through an Android ResultReceiver to an
 * ICallBackService, matching the result codes defined on UpComingTicketsService; results arrive on
 * the Handler passed to the constructor.
 */
package com.evrezo.platform.connectivity.services;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.services.interfaces.ICallBackService;
import com.evrezo.platform.utils.AppLogger;

public class ServiceReceiver<T> extends ResultReceiver {

    /**
     * Set through setCallBack; while it is null, every received result is dropped.
     */
    ICallBackService<T> callback;

    T data;

    public ServiceReceiver(Handler handler) {
        super(handler);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);

        // A result without a bundle is ignored whatever its code, and codes other than the three
        // below are ignored too.
        if (resultData == null) return;

        switch (resultCode) {
            case UpComingTicketsService.RUNNING:
                try {
                    // A missing percent key yields null and unboxing it throws; that, like any
                    // cast failure in these cases, is only logged.
                    int percent = (Integer) resultData.getSerializable("percent");
                    if (callback != null) {
                        callback.onProgress(percent);
                    }
                } catch (Exception e) {
                    AppLogger.error("ServiceReceiver RUNNING " + e.toString());
                }
                break;
            case UpComingTicketsService.FINISHED:
                try {
                    T data = (T) resultData.getSerializable("data");
                    if (callback != null) {
                        callback.onCompleted(data);
                    }
                } catch (Exception e) {
                    AppLogger.error("ServiceReceiver FINISHED " + e.toString());
                }
                break;
            case UpComingTicketsService.ERROR:
                try {
                    ApiError [] errorResponse = (ApiError[]) resultData.getSerializable("error");
                    if (callback != null) {
                        // Only the first ApiError of the array is forwarded; an empty or absent
                        // array ends up in the log instead.
                        callback.onError(errorResponse[0]);
                    }
                } catch (Exception e) {
                    AppLogger.error("ServiceReceiver ERROR " + e.toString());
                }
                break;
        }
    }

    public void setCallBack(ICallBackService<T> callback)
    {
        this.callback = callback;
    }
}
