/*
 * Drives the available-gigs screen through the shared host and checks the text it shows: category
 * counts, gig lists sorted by deadline or by distance, a search after the map has been moved, taps
 * on map clusters, and gigs offered at several places. The map helpers turn a coordinate into a
 * touch in three steps. map() finds the map fragment nested under the screen's fragment. tapMapAt
 * converts the coordinate to pixels through the map projection, then shifts them by the map
 * container's place in the window. scrollTo scrolls the list until a text shows up.
 */
package com.evrezo.platform;

import android.graphics.Point;

import com.evrezo.platform.ui.Activity.MainActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AvailableGigsJobTest extends JobTest {

    /** The available-gigs map, to know where on the screen a place is drawn. */
    private GoogleMap map() {
        // The map fragment is a child of the "AVAILABLE_GIGS" fragment, so it is looked up through
        // that fragment's child manager rather than the activity's.
        SupportMapFragment mapFragment = (SupportMapFragment) ((MainActivity) host.activity()).getSupportFragmentManager()
                .findFragmentByTag("AVAILABLE_GIGS").getChildFragmentManager().findFragmentByTag("availableWorkMap");
        // getMapAsync answers through a callback, so a one-element array carries the map out of
        // the lambda; it is read after host.settle(), and if the callback has not run by then,
        // map() returns null.
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(ready -> map[0] = ready);
        host.settle();
        return map[0];
    }

    /** Taps the map where this place is drawn (a marker's foot is at its place). */
    private void tapMapAt(double latitude, double longitude) {
        // The projection gives pixels relative to the map view, while host.touch takes window
        // coordinates, so the container's window origin is added: a point at (160, 200) in a
        // container at (0, 120) is touched at (160, 317) after the 3-pixel lift onto the marker.
        Point point = map().getProjection().toScreenLocation(new LatLng(latitude, longitude));
        int[] origin = new int[2];
        host.view("map_container").getLocationInWindow(origin);
        host.touch(origin[0] + point.x, origin[1] + point.y - 3);
    }

    private void scrollTo(String text) {
        // At most eight scrolls, passing i from 0 to 7, stopping as soon as the text appears; if
        // it never does, the caller's next assertion fails and shows the texts.
        for (int i = 0; i < 8 && !host.texts().contains(text); i++) host.scrollList("list", i);
    }

    @Test
    public void theCategoriesNearTheUserOpenTheirGigsInTheChosenOrder() {
        logInAsAna();
        String categories = host.texts();
        // The screen's texts are joined with line breaks, so these checks also prove order, for
        // example that a gig count sits directly above its category name.
        assertTrue(categories, categories.contains("Available gigs\n6 gigs\n") && categories.contains("What kind of gig are you looking for?\n1 gig\nGeneral\n"));
        assertTrue(categories, categories.contains("1 gig\nRetail merchandising\n"));

        // "General" is the category that holds the gig with no category of its own.
        host.tapText("General");
        host.settle();
        String general = host.texts();
        assertTrue("the gig with no category alone: " + general, general.contains("\n1 gig\n") && general.contains("Home Product Test"));
        assertFalse(general, general.contains("gig locations"));
        // Tapping "icon" leaves the General list, and the categories are searched again by the
        // scrollTo below.
        host.tap("icon");
        host.settle();

        scrollTo("Store audits");
        assertTrue(host.texts(), host.texts().contains("2 gigs\nStore audits\n"));
        host.tapText("Store audits");
        host.settle();
        String list = host.texts();
        assertTrue(list, list.contains("\n2 gigs\n"));
        // The list starts sorted by deadline, and the sort header directly precedes the first gig.
        assertTrue("by deadline first: " + list, list.contains("Deadline\nShelf Price Audit\n"));

        // Spinner position 1 sorts by distance, which puts a different gig first.
        host.choose("spinner", 1);
        host.settle();
        list = host.texts();
        assertTrue("nearest first: " + list, list.contains("Distance\nFreezer Audit\n"));
    }

    @Test
    public void searchThisAreaCountsTheGigsWhereTheMapWasMoved() {
        logInAsAna();
        assertTrue(host.texts(), host.texts().contains("\n6 gigs\n"));

        // Two drags from the top of the map down the screen bring Peoria, some 100 km north, into view.
        host.drag(160, 60, 155, 460);
        host.drag(160, 60, 155, 460);
        // The search counts only gigs in the moved map area, so "Demos & shifts" drops to the
        // single gig there.
        host.tap("search_button");
        host.settle();
        scrollTo("Demos & shifts");
        assertTrue(host.texts(), host.texts().contains("1 gig\nDemos & shifts\n"));
        host.tapText("Demos & shifts");
        host.settle();
        String list = host.texts();
        assertTrue(list, list.contains("\n1 gig\n"));
        assertTrue(list, list.contains("Demo Day Tasting\n$80.0\nRiverside Foods\n300 River Rd, Peoria, IL 61602\n"));
    }

    @Test
    public void tappingAClusterListsJustItsGigs() {
        // This worker has four "Demos & shifts" gigs, enough to form clusters on the map.
        logIn("hana.shift@example.com", "Shift2024!");
        host.tap("available");
        host.settle();
        scrollTo("Demos & shifts");
        host.tapText("Demos & shifts");
        host.settle();
        assertTrue(host.texts(), host.texts().contains("\n4 gigs\n"));

        // Zoomed out, every gig is in one cluster: a tap zooms in on it; a second tap on the
        // cluster at the Central Store lists its gigs.
        tapMapAt(39.801, -89.648);
        tapMapAt(39.801, -89.648);
        String list = host.texts();
        // The cluster at the Central Store holds two gigs; "Coffee Sampling Shift" lies outside it
        // and must be gone from the list.
        assertTrue(list, list.contains("\n2 gigs\n") && list.contains("Cheese Tasting Demo"));
        assertFalse(list, list.contains("Coffee Sampling Shift"));

        // This point is off every marker, so the tap clears the cluster filter.
        tapMapAt(39.785, -89.680);
        assertTrue("a tap on the bare map lists every gig again: " + host.texts(), host.texts().contains("\n4 gigs\n"));
    }

    @Test
    public void aGigOfferedAtSeveralPlacesOpensTheListOfThosePlaces() {
        logIn("dave.crew@example.com", "Crew2024!");
        host.tapText("Retail merchandising");
        host.settle();
        scrollTo("2 gig locations");
        String list = host.texts();
        // One entry sums up a gig offered at several places: its pay, the distance to the nearest
        // place and the number of places.
        assertTrue(list, list.contains("Snack Endcap Build\n$60.0\nClosest location 2.3 mi away\n2 gig locations\n"));

        // The places list has the same sort spinner as a category list, checked by deadline and
        // then by distance.
        host.tapText("2 gig locations");
        host.settle();
        list = host.texts();
        assertTrue(list, list.contains("\n2 gigs\n"));
        assertTrue("earliest deadline first: " + list, list.contains("Deadline\nSnack Endcap Build\n$60.0\nLakeside Grocery\n"));
        host.choose("spinner", 1);
        host.settle();
        list = host.texts();
        assertTrue("nearest first: " + list, list.contains("Distance\nSnack Endcap Build\n$60.0\nEastgate Pharmacy\n"));

        // Closing the places list returns to the category list with its count and the
        // multi-location entry unchanged.
        host.tap("imgbtn_close");
        host.settle();
        assertTrue(host.texts(), host.texts().contains("\n2 gigs\n") && host.texts().contains("2 gig locations"));
    }
}
