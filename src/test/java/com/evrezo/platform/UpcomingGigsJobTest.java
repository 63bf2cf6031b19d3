/*
 * Tests the Upcoming tab. Ana's list is refreshed after a gig is taken through a direct server
 * call, and it is sorted by earnings. Ticked gigs are handed to the route planner and the
 * calendar, checked through the JSON in the intent that opens each screen, and the bulk upload
 * button opens the uploader. The static helpers take the running JobTest as an argument and work
 * only through its host and the app component.
 */
package com.evrezo.platform;

import com.evrezo.platform.data.vos.calendar.TicketsToScheduleVo;
import com.evrezo.platform.module.calendar.CalendarActivity;
import com.evrezo.platform.module.gigroute.RouteActivity;
import com.evrezo.platform.ui.Activity.BulkUploaderActivity;
import com.evrezo.platform.utils.GsonUtil;
import com.evrezo.platform.utils.IntentUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UpcomingGigsJobTest extends JobTest {

    /** A call to the server as the user with this token (another device of the user); returns the reply. */
    static JsonObject call(String baseUrl, String method, String path, String token, String body) throws Exception {
        // The request is sent with the user's token in the Authorization header, so the server
        // treats it as that user acting outside this app.
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Token " + token);
        // A body is written only when one is given. Output has to be enabled and the JSON content
        // type set before the output stream is opened.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails the test, with the path as the message. Without a body,
        // this call is also what sends the request.
        assertEquals(path, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            // The reply is read fully as UTF-8 and must be a JSON object. A reply that is an array
            // or a bare value makes getAsJsonObject throw.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Taps a tab (by id) of the bottom navigation and waits until the screen shows all these texts. */
    static void openSection(JobTest test, String tab, String... shown) {
        test.host.tap(tab);
        // The screen text is read once per poll and checked against every expected text. If no
        // texts are passed, allMatch is true and the wait ends at once.
        test.host.waitFor(() -> Arrays.stream(shown).allMatch(test.host.texts()::contains));
    }

    /** Taps Refresh once the last sync has wound down (a tap during a sync is ignored). */
    static void refreshUpcoming(JobTest test) {
        test.host.waitFor(() -> !EvrezoApp.getAppComponent().getUpComingTicketsModel().isDownloadingTickets());
        test.host.tapText("Refresh");
    }

    @Test
    public void refreshShowsAGigTakenOnAnotherDevice() throws Exception {
        logInAsAna();
        openSection(this, "upcoming", "3 gigs", "Pharmacy Shelf Audit");

        // Opts Ana into ticket 6002 from outside the app, so the gig count can only go from 3 to 4
        // through the refresh below.
        call(server.baseUrl(), "PUT", "tickets", "tok-ana-1001", "{\"action\":\"optin\",\"ticket_ids\":[6002]}");
        refreshUpcoming(this);
        host.waitFor(() -> host.texts().contains("4 gigs"));
        // Scrolls to row 1 so the newly listed gig is brought into view before its title is looked
        // for.
        host.scrollList("list", 1);
        host.settle();

        assertTrue(host.texts(), host.texts().contains("Shelf Price Audit"));
    }

    @Test
    public void sortingByEarningsPutsTheBestPaidGigFirst() {
        logInAsAna();
        openSection(this, "upcoming", "3 gigs", "Pharmacy Shelf Audit");

        // Chooses position 2 of the sort spinner; the assertions below expect the list to show
        // Earnings with the best-paid gig first.
        host.choose("spinner", 2);
        host.waitFor(() -> host.texts().contains("Cereal Aisle Reset"));

        String texts = host.texts();
        int best = texts.indexOf("Cereal Aisle Reset");
        int next = texts.indexOf("Pharmacy Shelf Audit");
        // The second gig may have been scrolled out of the texts, so a missing index (-1) is
        // accepted as well as one after the best-paid gig.
        assertTrue(texts, texts.contains("Earnings") && best >= 0 && (next < 0 || best < next));
    }

    @Test
    public void tickedGigsGoToTheRoutePlan() {
        logInAsAna();
        openSection(this, "upcoming", "3 gigs", "Pharmacy Shelf Audit");

        host.tapIn("Pharmacy Shelf Audit", "select");
        host.scrollList("list", 1);
        host.tapIn("Beverage Cooler Check", "select");
        host.settle();
        host.tapText("Add to route");
        host.waitFor(() -> host.activity() instanceof RouteActivity);

        // The route screen gets the ticked ticket ids as a JSON string array in the "location"
        // extra. They are sorted so the check does not depend on their order.
        String[] ids = GsonUtil.get().fromJson(host.activity().getIntent().getStringExtra("location"), String[].class);
        Arrays.sort(ids);
        assertArrayEquals(new String[] {"5002", "5003"}, ids);
    }

    @Test
    public void tickedGigsGoToTheCalendar() {
        logIn("ben.field@example.com", "Northline9");
        openSection(this, "upcoming", "2 gigs", "Weekly Store Walk");

        host.tapIn("Weekly Store Walk", "select");
        host.settle();
        host.tapText("Add to calendar");
        host.waitFor(() -> host.activity() instanceof CalendarActivity);

        // The calendar gets a TicketsToScheduleVo serialised as JSON in the SCHEDULE_BEAN extra;
        // Ben ticked one of his two gigs, so it holds one id and a total of 1.
        TicketsToScheduleVo toSchedule = GsonUtil.get().fromJson(
                host.activity().getIntent().getStringExtra(IntentUtil.SCHEDULE_BEAN), TicketsToScheduleVo.class);
        assertArrayEquals(new String[] {"7001"}, toSchedule.tickets);
        assertEquals(1, toSchedule.totalTickets);
    }

    @Test
    public void theBulkUploadButtonOpensTheUploader() {
        logInAsAna();
        openSection(this, "upcoming", "3 gigs", "Pharmacy Shelf Audit");

        host.tap("bulk_upload");
        host.waitFor(() -> host.activity() instanceof BulkUploaderActivity);
    }
}
