/*
 * Adds an Authorization header to each outgoing OkHttp request, plus latitude and longitude
 * headers when both are known. The public fields override the session values when set; otherwise
 * both secrets are read from the session model on every request.
 */
package com.evrezo.platform.connectivity.retrofit.interceptors;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.utils.AppLogger;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class AuthenticationInterceptor implements Interceptor {

	public String authToken = null;
    public String authOldSecret = null;

	@Override
	public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();

        ISessionModel sessionModel = EvrezoApp.getAppComponent().getSessionModel();

        // A non-empty old secret wins and is sent as Secret followed by its value; the token is
        // sent as Token followed by its value only otherwise.
        String authOldSecret = this.authOldSecret != null ? this.authOldSecret : sessionModel.getOldSecret();

        String authToken = this.authToken != null ? this.authToken : sessionModel.getSecret();

        String latitude = "";
        String longitude = "";

        // A coordinate of exactly 0.0 counts as unknown and leaves its string empty. For example,
        // latitude 0.0 with longitude 13.4 sends no location headers at all, because both must be
        // non-empty.
        if(sessionModel.getLocation() != null && sessionModel.getLocation().latitude != 0.0) {
            latitude = "" + sessionModel.getLocation().latitude;
        }

        if(sessionModel.getLocation() != null && sessionModel.getLocation().longitude != 0.0) {
            longitude = "" + sessionModel.getLocation().longitude;
        }

        Request request = null;

        if(!latitude.isEmpty() && !longitude.isEmpty()) {
            if (authOldSecret != null && !authOldSecret.isEmpty()) {
                request = original.newBuilder().addHeader("Authorization", "Secret " + authOldSecret).addHeader("latitude", latitude).addHeader("longitude", longitude).build();
            } else {
                // A null token still produces a header, with the value Token null.
                request = original.newBuilder().addHeader("Authorization", "Token " + authToken).addHeader("latitude", latitude).addHeader("longitude", longitude).build();
            }
            AppLogger.debug("AuthenticationInterceptor intercept - " + request.urlString() + " latitude " + latitude + " longitude " + longitude);
        } else {
            if(authOldSecret != null && !authOldSecret.isEmpty()) {
                request = original.newBuilder().addHeader("Authorization", "Secret " + authOldSecret).build();
            } else {
                request = original.newBuilder().addHeader("Authorization", "Token " + authToken).build();
            }
            AppLogger.debug("AuthenticationInterceptor intercept - " + request.urlString());
        }

        return chain.proceed(request);
	}
}
