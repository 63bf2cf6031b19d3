/*
 * Builds a route from the user's session location through the locations of selected tickets and
 * back again. initialize() filters the tickets' locations and asks routeFetcher to download the
 * route. The result arrives as a RouteFetcherEvent in onEvent, which fills tickets, emits the
 * route list on mapData, formats total duration and distance into the bound fields and keeps the
 * metadata. startRoute() then uses that metadata to open an external maps app with the same stops,
 * so it does nothing until a successful download has been handled.
 */
package com.evrezo.platform.module.gigroute;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.data.managers.RouteFetcher;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.LocationBeanVo;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.utils.MapUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouteViewModel extends NavViewModel{

    public final ObservableField<String> distance = new ObservableField<String>();
    public final ObservableField<String> duration = new ObservableField<String>();
    public final ObservableBoolean showLoading = new ObservableBoolean();
    public final PublishSubject<List<LocationVo>> mapData = PublishSubject.create();

    /**
     * Start as empty arrays so readers see no locations or tickets before initialize() and onEvent
     * have run.
     */
    public LocationVo[] locationsToRoute = {};
    public ILeanTicket[] tickets = {};
    public RouteFetcher.RouteMedata metadata = null;
    private final String[] ticketsId;

    public RouteViewModel(String[] locations) {
        ticketsId = locations;
    }

    /**
     * Collects the routable ticket locations and starts downloading the route.
     */
    public void initialize() {
        List<LocationVo> tmpLocations = new ArrayList<LocationVo>();

        // When the session has no location, or the id array is null or empty, nothing is
        // downloaded and the loading flag stays off; distance and duration still become "-".
        if(sessionModel.getLocation() != null){
            if(ticketsId != null && ticketsId.length > 0){
                for(int i = 0; i < ticketsId.length; i++){
                    LocationBeanVo ticketLocation = upComingTicketsModel.getTicketById(ticketsId[i]).getLocation();
                    boolean isAnywhereCity = false;

                    if(ticketLocation != null
                            && ticketLocation.isAnywhere()
                            && ticketLocation.locationLevel().equals(LocationBeanVo.LocationLevel.CITY))
                        isAnywhereCity = true;

                    // Keeps a ticket only if its location is fixed, or is an anywhere location at
                    // city level. A null location, or an anywhere location at any other level, is
                    // skipped, so locationsToRoute can be shorter than ticketsId and its indices
                    // need not match ticket indices.
                    if(ticketLocation != null && (!ticketLocation.isAnywhere() || isAnywhereCity)){
                        tmpLocations.add(new LocationVo(ticketLocation.getLatitude(), ticketLocation.getLongitude()));
                    }
                }
                showLoading.set(true);
                locationsToRoute = (LocationVo[]) tmpLocations.toArray(new LocationVo[tmpLocations.size()]);
                // Called even when every ticket was filtered out, in which case an empty array is
                // passed.
                routeFetcher.downloadRouteData(sessionModel.getLocation() , locationsToRoute);
            }
        }

        // Placeholder text until setDurationAndDistance replaces it after a successful download.
        distance.set("-");
        duration.set("-");
    }

    public void startRoute() {
        if(metadata != null){
            requestGoogleMapApp(metadata);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RouteFetcher.RouteFetcherEvent event) {
        switch (event.type) {
            case SUCCEED:
                // Filled before mapData.onNext because RouteActivity's subscriber reads tickets
                // while drawing. It holds one entry per id, including tickets whose locations were
                // skipped.
                tickets = new TicketListVo[(ticketsId.length)];
                for (int i = 0; i < ticketsId.length; i++) {
                    tickets[i] = upComingTicketsModel.getTicketById(ticketsId[i]);
                }
                mapData.onNext(event.routes.routes);
                setDurationAndDistance(event.routes.metadata);
                showLoading.set(false);
                // Stored last; from here on startRoute can open navigation.
                metadata = event.routes.metadata;
                break;
            // On failure an alert is shown, and tickets, metadata and the "-" texts stay as they
            // were.
            case FAILED:
                AlertDialogEvent.builder()
                        .setMessage(getString(R.string.error_download_route))
                        .setCancelable(true)
                        .setTag("error_download_route")
                        .send();
                showLoading.set(false);
                break;
        }
    }

    /**
     * Set distance and duration text view to show min and mile
     */
    public void setDurationAndDistance(RouteFetcher.RouteMedata metaData){
        //Sum the durations and strip the bold markers from the formatted text
        int secondsDuration = 0;
        for(Integer d: metaData.durations){
            secondsDuration += d;
        }

        // Example: durations 1800 and 2700 sum to 4500 seconds, which is 75 minutes, so hours is 1
        // and min is 15; leftover seconds are dropped by integer division.
        int minutes = secondsDuration / 60;
        long hours = minutes / 60;
        long min = minutes % 60;

        String durationString = EvrezoApp.getAppComponent().getTicketViewUtils()
                .getFormattedDuration(appContext, hours, min)
                .replace("$[b]$", "")
                .replace("$[/b]$", "");

        duration.set(durationString);

        //Sum the distances and strip the bold markers from the formatted text
        int metersDistance = 0;
        for(Integer d: metaData.distances){
            metersDistance += d;
        }

        // Example: distances 5000 and 3047 meters sum to 8047, passed as 8.047 to km2Miles before
        // formatting.
        double miles = MapUtils.km2Miles(metersDistance / 1000.0);

        String distanceString = EvrezoApp.getAppComponent()
                .getTicketViewUtils()
                .getDistanceTxt(appContext, miles)
                .replace("<b>","")
                .replace("</b>","");

        distance.set(distanceString);
    }

    /**
     * Request Google Map App in order to start navigating.
     */
    public void requestGoogleMapApp(RouteFetcher.RouteMedata metaData) {
        // The path lists the session location, then each stop as latitude,longitude, then the
        // session location again, separated by slashes, so the route ends where it began.
        StringBuilder mapUrl = new StringBuilder("https://www.google.com/maps/dir/");

        //Start location
        mapUrl.append(sessionModel.getLocation().latitude + "," + sessionModel.getLocation().longitude + "/");

        if(metaData.wayPoints != null && metaData.wayPoints.size() > 0){
           // wayPoints holds indices into locationsToRoute in visiting order; for example [2, 0,
           // 1] visits the third, first and second location. Without waypoints the stops keep
           // their stored order.
           for(int wayPointIdx: metaData.wayPoints){
               mapUrl.append(locationsToRoute[wayPointIdx].latitude);
               mapUrl.append(",");
               mapUrl.append(locationsToRoute[wayPointIdx].longitude);
               mapUrl.append("/");
           }
        }else{
            for(LocationVo locationVo: locationsToRoute){
                mapUrl.append(locationVo.latitude);
                mapUrl.append(",");
                mapUrl.append(locationVo.longitude);
                mapUrl.append("/");
            }
        }

        //Ending location
        mapUrl.append(sessionModel.getLocation().latitude);
        mapUrl.append(",");
        mapUrl.append(sessionModel.getLocation().longitude);

        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl.toString()));
        intent.setPackage("com.google.android.apps.maps");
        // The intent first targets the maps app package. If that throws ActivityNotFoundException,
        // the same URL is sent without a package so any handler may open it, and if that also
        // throws, the no_google_map alert is shown.
        try {
            start(activity -> activity.startActivity(intent));
        } catch (ActivityNotFoundException ex) {
            try {
                final Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl.toString()));
                start(activity -> activity.startActivity(unrestrictedIntent));
            } catch (final ActivityNotFoundException innerEx) {
                AlertDialogEvent.builder()
                        .setMessage(getString(R.string.no_google_map))
                        .setCancelable(true)
                        .setTag("no_google_map")
                        .send();
            }
        }
    }

}
