/*
 * Adds latitude and longitude headers from the session location to each request. The request
 * passes through unchanged when neither coordinate is known.
 */
package com.evrezo.platform.connectivity.retrofit.interceptors;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.utils.AppLogger;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class LatLongInterceptor implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();

        ISessionModel sessionModel = EvrezoApp.getAppComponent().getSessionModel();

        String latitude = "";
        String longitude = "";


        // As in AuthenticationInterceptor, a coordinate of exactly 0.0 is treated as missing.
        if(sessionModel.getLocation() != null && sessionModel.getLocation().latitude != 0.0) {
            latitude = "" + sessionModel.getLocation().latitude;
        }

        if(sessionModel.getLocation() != null && sessionModel.getLocation().longitude != 0.0) {
            longitude = "" + sessionModel.getLocation().longitude;
        }

        Request request = null;

        // Headers are skipped only when both strings are empty. If just one is known, for example
        // latitude 48.2 with longitude 0.0, both headers are sent and the longitude header is
        // empty.
        if(latitude.isEmpty() && longitude.isEmpty()) {
            request = original.newBuilder().build();
        } else {
            request = original.newBuilder().addHeader("latitude", latitude).addHeader("longitude", longitude).build();
        }

        AppLogger.debug("AuthenticationInterceptor intercept - " + request.urlString() + " latitude " + latitude + " longitude " + longitude);

        return chain.proceed(request);
	}
}
