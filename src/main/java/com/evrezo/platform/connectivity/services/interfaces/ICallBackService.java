/*
 * Callback contract that reports completion with data, an error, or a percent of progress.
 */
package com.evrezo.platform.connectivity.services.interfaces;

import com.evrezo.platform.connectivity.retrofit.responses.ApiError;

public interface ICallBackService<T> {

   public void onCompleted(T data);

   public void onError(ApiError error);

   public void onProgress(int percentComplete);
}
