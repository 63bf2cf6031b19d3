/*
 * Selects two upcoming gigs, adds them to a route and checks the route screen. It checks the total
 * time and distance, the lines on the map, and the directions intent sent out by Start route. The
 * expected trip runs home, pharmacy, cooler, then home again.
 */
package com.evrezo.platform;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.evrezo.platform.module.gigroute.RouteActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapContents;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RouteJobTest extends JobTest {

    @Test
    public void theChosenGigsAreVisitedNearestFirstOnARoundTrip() {
        logInAsAna();
        host.tap("upcoming");
        host.waitFor(() -> host.texts().contains("Pharmacy Shelf Audit"));
        host.tapIn("Pharmacy Shelf Audit", "select");
        host.scrollList("list", 1);
        host.tapIn("Beverage Cooler Check", "select");
        host.settle();
        host.tapText("Add to route");
        // Waiting until no "-" remains on screen means the route's figures have been filled in.
        host.waitFor(() -> host.activity() instanceof RouteActivity && !host.texts().contains("-"));

        // Home (39.799,-89.644), then the pharmacy 3.8 km east, the cooler 7.4 km on, 4.9 km back
        // home: 16.1 km at 45 km/h.
        assertTrue(host.texts(), host.texts().contains("21 min"));
        // 16.1 km / 1.609 is about 10.0 miles, shown as 10 mi. The time, 16.1 / 45 h, is about
        // 21.5 min, shown as 21 min.
        assertTrue(host.texts(), host.texts().contains("10 mi"));
        LatLng home = new LatLng(39.799, -89.644);
        List<LatLng> trip = List.of(home, new LatLng(39.8, -89.6), new LatLng(39.76, -89.67), home);
        GoogleMap map = MapContents.of((SupportMapFragment) ((FragmentActivity) host.activity())
                .getSupportFragmentManager().findFragmentByTag("ticket_gigMapFragment"));
        // The map must carry two identical lines, each tracing the full round trip in visiting
        // order.
        assertEquals(List.of(trip, trip), MapContents.lines(map));

        host.tapText("Start route");
        host.settle();
        // The first intent sent outside the app must open Google Maps directions, with each stop
        // given as lat,lng in visiting order.
        Intent directions = host.outsideIntents().get(0);
        assertEquals("https://www.google.com/maps/dir/39.799,-89.644/39.8,-89.6/39.76,-89.67/39.799,-89.644",
                directions.getDataString());
        assertEquals("com.google.android.apps.maps", directions.getPackage());
    }
}
