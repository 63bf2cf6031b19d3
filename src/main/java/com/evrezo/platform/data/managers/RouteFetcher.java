package com.evrezo.platform.data.managers;

import android.content.Context;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.connectivity.retrofit.interceptors.AuthenticationInterceptor;
import com.evrezo.platform.data.interfaces.IRouteFetcher;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.GsonUtil;
import com.google.gson.annotations.SerializedName;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks the app's server for a driving route from a start through the destinations and posts the
 * result as RouteFetcherEvent.
 *
 * GET {server}/directions?origin=lat,lng&destinations=lat,lng|lat,lng|...
 * answers {"routes":[{"lat":..,"lng":..},...], "durations":[seconds per leg],
 * "distances":[meters per leg], "way_points":[destination indexes in visiting order]}. The route
 * is a round trip: origin, the destinations in way_points order, then the origin again, the same
 * trip RouteViewModel hands to a maps app.
 */
public class RouteFetcher implements IRouteFetcher {

    public enum Type {
        SUCCEED,
        FAILED
    }

    public static class RouteFetcherEvent {
        public Type type;
        /**
         * Null for FAILED.
         */
        public RouteResult routes;

        public RouteFetcherEvent(Type type, RouteResult routes) {
            this.type = type;
            this.routes = routes;
        }
    }

    public static class RouteResult {
        /**
         * The route as a polyline.
         */
        public List<LocationVo> routes = new ArrayList<>();
        public RouteMedata metadata = new RouteMedata();
    }

    public static class RouteMedata {
        public List<Integer> durations = new ArrayList<>();
        public List<Integer> distances = new ArrayList<>();
        /**
         * Indexes into the destinations passed to downloadRouteData, in visiting order.
         */
        public List<Integer> wayPoints = new ArrayList<>();
    }

    private static class DirectionsPointVo {
        double lat;
        double lng;
    }

    private static class DirectionsResponseVo {
        List<DirectionsPointVo> routes;
        List<Integer> durations;
        List<Integer> distances;
        @SerializedName("way_points")
        List<Integer> wayPoints;
    }

    private Context context;

    public RouteFetcher(Context context) {
        this.context = context;
    }

    private static String toParam(LocationVo location) {
        return location.latitude + "," + location.longitude;
    }

    @Override
    public String getUrl(LocationVo start, LocationVo[] destinations) {
        StringBuilder destinationsParam = new StringBuilder();
        for (LocationVo destination : destinations) {
            if (destinationsParam.length() > 0) {
                // "|" encoded: OkHttp leaves it as is, and a URL holding it is no valid URI.
                destinationsParam.append("%7C");
            }
            destinationsParam.append(toParam(destination));
        }

        return HttpUrl.parse(EvrezoApp.getAppComponent().getDatabase().getServer() + "/directions")
                .newBuilder()
                .addQueryParameter("origin", toParam(start))
                .addEncodedQueryParameter("destinations", destinationsParam.toString())
                .build()
                .toString();
    }

    /**
     * Posts FAILED at once for a missing start, no destination or a server setting that is not a
     * URL. The request carries the session's authorization like the other API calls.
     */
    @Override
    public void downloadRouteData(LocationVo start, LocationVo[] destinations) {
        if (start == null || destinations == null || destinations.length == 0) {
            EventBus.getDefault().post(new RouteFetcherEvent(Type.FAILED, null));
            return;
        }

        Request request;
        try {
            request = new Request.Builder().url(getUrl(start, destinations)).get().build();
        } catch (Exception e) {
            AppLogger.error("RouteFetcher downloadRouteData " + e.getMessage());
            EventBus.getDefault().post(new RouteFetcherEvent(Type.FAILED, null));
            return;
        }

        OkHttpClient client = new OkHttpClient();
        client.setReadTimeout(30, TimeUnit.SECONDS);
        client.setConnectTimeout(30, TimeUnit.SECONDS);
        client.interceptors().add(new AuthenticationInterceptor());
        client.newCall(request).enqueue(new DirectionsCallback());
    }

    private class DirectionsCallback implements Callback {

        @Override
        public void onFailure(Request request, IOException e) {
            AppLogger.error("RouteFetcher onFailure " + e.getMessage());
            EventBus.getDefault().post(new RouteFetcherEvent(Type.FAILED, null));
        }

        @Override
        public void onResponse(Response response) {
            RouteResult result = null;
            try {
                if (response.isSuccessful()) {
                    DirectionsResponseVo body = GsonUtil.get().fromJson(response.body().string(), DirectionsResponseVo.class);
                    result = toRouteResult(body);
                } else {
                    response.body().close();
                }
            } catch (Exception e) {
                AppLogger.error("RouteFetcher onResponse " + e.getMessage());
            }

            if (result != null) {
                EventBus.getDefault().post(new RouteFetcherEvent(Type.SUCCEED, result));
            } else {
                EventBus.getDefault().post(new RouteFetcherEvent(Type.FAILED, null));
            }
        }
    }

    /**
     * An answer without a polyline is no route. Missing lists stay empty.
     */
    private RouteResult toRouteResult(DirectionsResponseVo body) {
        if (body == null || body.routes == null || body.routes.isEmpty()) {
            return null;
        }

        RouteResult result = new RouteResult();
        for (DirectionsPointVo point : body.routes) {
            result.routes.add(new LocationVo(point.lat, point.lng));
        }
        if (body.durations != null) {
            result.metadata.durations.addAll(body.durations);
        }
        if (body.distances != null) {
            result.metadata.distances.addAll(body.distances);
        }
        if (body.wayPoints != null) {
            result.metadata.wayPoints.addAll(body.wayPoints);
        }
        return result;
    }
}
