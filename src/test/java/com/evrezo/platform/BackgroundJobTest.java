/*
 * Checks work the app does out of sight: paging the Upcoming sync, uploading a new profile photo,
 * the Parse installation's push subscription across log-in and log-out, the install referrer when
 * no Play Store is present, and analytics recording. Results are read from the fake server
 * (server.baseUrl(), server.installations()), from the app's database through
 * EvrezoApp.getAppComponent(), from Robolectric shadows and from the screens and events
 * FirebaseAnalytics records.
 */
package com.evrezo.platform;

import android.content.Intent;

import com.evrezo.platform.ui.ticket.TicketActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BackgroundJobTest extends JobTest {

    @Test
    public void theUpcomingSyncBringsEveryPageOfTheWorkersGigs() {
        logIn("mia.busy@example.com", "Busy2024!");
        UpcomingGigsJobTest.openSection(this, "upcoming", "21 gigs");

        // The cache must hold all 21 gigs, so a sync that stored only its first page would fail
        // here.
        assertEquals(21, EvrezoApp.getAppComponent().getDatabase().getAllTicketCachedIds().length);
    }

    @Test
    public void aNewProfilePhotoIsUploadedAndBecomesTheUsersPhoto() throws Exception {
        logInAsAna();
        host.tap("profile");
        host.settle();
        host.tap("user_avatar");
        host.waitFor(() -> host.texts().contains("Take a new photo"));
        host.tapText("Take a new photo");
        // The upload happens in the background, so the test polls the server until photo_url no
        // longer points at the default avatar file.
        host.waitFor(() -> !photoUrl().endsWith("/files/avatar.png"));

        HttpURLConnection get = (HttpURLConnection) new URL(photoUrl()).openConnection();
        assertEquals(200, get.getResponseCode());
        assertEquals("image/jpeg", get.getContentType());
        try (InputStream in = get.getInputStream()) {
            byte[] jpeg = in.readAllBytes();
            // The bytes must start with 0xFF 0xD8, the JPEG start-of-image marker, and a body of
            // more than 100 bytes rules out an empty or stub file.
            assertTrue(jpeg.length > 100 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        }
    }

    private String photoUrl() {
        try {
            // Checked exceptions become AssertionError, so this can be called inside waitFor
            // lambdas.
            return ProfileJobTest.ana(server.baseUrl()).get("photo_url").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void loggingOutClearsTheInstallationsPushSubscription() {
        logInAsAna();
        // The installation is updated in the background after log-in, so the test waits for the
        // email before reading the other fields.
        host.waitFor(() -> installation().has("email"));
        assertEquals("ana.worker@example.com", installation().get("email").getAsString());
        assertEquals(1001, installation().get("customerId").getAsLong());
        // The only channel is derived from the customer id 1001.
        assertEquals("[\"customer_1001\"]", installation().get("channels").toString());

        host.tap("profile");
        host.settle();
        host.tap("logout_button");
        host.settle();
        host.tapText("OK");
        // Log-out must remove the email and customer id and leave an empty channel list, so the
        // device stops getting this customer's pushes.
        host.waitFor(() -> !installation().has("email"));
        assertFalse(installation().has("customerId"));
        assertEquals("[]", installation().get("channels").toString());
    }

    /** The app's one installation as the Parse server keeps it. */
    private JsonObject installation() {
        List<JsonObject> installations = server.installations();
        // More than one installation fails the test. None gives an empty object, so has() answers
        // false instead of the lookup throwing.
        assertTrue(installations.toString(), installations.size() <= 1);
        return installations.isEmpty() ? new JsonObject() : installations.get(0);
    }

    @Test
    public void withoutThePlayStoreTheInstallReferrerLeavesTheAppAsItWas() {
        // With no Play Store available, the referrer lookup must leave the app at its log-in
        // screen and must not broadcast a shortcut install.
        host.launchLauncher();

        assertTrue(host.texts(), host.texts().contains("Log in"));
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            assertNotEquals("com.android.launcher.action.INSTALL_SHORTCUT", sent.getAction());
        }
    }

    @Test
    public void screensAndEventsAreRecordedForAnalytics() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // The recorded lists may already hold entries from earlier tests, so sizes taken here mark
        // where this test's own entries begin.
        int screens = analytics.getScreens().size();
        int events = analytics.getEvents().size();
        logInAsAna();
        UpcomingGigsJobTest.openSection(this, "upcoming", "3 gigs");
        assertTrue(analytics.getScreens().subList(screens, analytics.getScreens().size()).contains("3.0 Upcoming Tickets"));

        host.waitFor(() -> host.texts().contains("Pharmacy Shelf Audit"));
        host.settle();
        host.tapText("Pharmacy Shelf Audit");
        host.waitFor(() -> host.activity() instanceof TicketActivity && host.texts().contains("CONTINUE"));
        host.tap("start_ticket");
        host.settle();

        List<FirebaseAnalytics.Event> logged = analytics.getEvents().subList(events, analytics.getEvents().size());
        FirebaseAnalytics.Event resumed = null;
        for (FirebaseAnalytics.Event event : logged) {
            // The last matching event wins; if none matches, resumed stays null and the next line
            // fails with a NullPointerException.
            if (event.name.equals("ticket_execution") && "continue".equals(event.params.getString("action"))) resumed = event;
        }
        // The label ends with the customer id 1001 and the email of the logged-in worker.
        assertEquals("org_5_1001_ana.worker@example.com", resumed.params.getString("label"));
    }
}
