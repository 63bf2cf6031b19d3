/*
 * Drives the profile screen, mostly as Ana and once as Ben, and checks each change against the
 * server rather than only the screen. fetch does an authenticated GET and returns the reply's
 * "data" array. ana takes the first customer record for Ana's token. fetchQuietly wraps fetch for
 * the lambdas given to waitFor, which cannot throw checked exceptions. The tests cover editing
 * contact fields, changing the password and logging in again, saving preferences, toggling
 * certifications and listing groups.
 */
package com.evrezo.platform;

import com.evrezo.platform.module.login.LoginActivity;
import com.evrezo.platform.ui.Activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileJobTest extends JobTest {

    /** What the server answers to GET path with this session token ("data" of the reply). */
    static JsonArray fetch(String baseUrl, String path, String token) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL(baseUrl + "/" + path).openConnection();
        // The session token travels in the Authorization header in the form "Token <value>".
        get.setRequestProperty("Authorization", "Token " + token);
        // Any status other than 200 fails the test here, before the body is read.
        assertEquals(200, get.getResponseCode());
        try (InputStream in = get.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("data");
        }
    }

    /**
     * Returns the first element of the customer list answered for Ana's token.
     */
    static JsonObject ana(String baseUrl) throws Exception {
        return fetch(baseUrl, "customer", "tok-ana-1001").get(0).getAsJsonObject();
    }

    private void openProfile() {
        host.tap("profile");
        host.settle();
    }

    @Test
    public void theProfileShowsTheUserAndSavesTheEditedFields() throws Exception {
        logInAsAna();
        openProfile();
        String texts = host.texts();
        // Name, organization, address, phone and email must each appear somewhere in the visible
        // text.
        for (String shown : new String[]{"Ana Torres", "Fieldwork Crowd", "1 Main St Springfield, IL", "+12175550101", "ana.worker@example.com"}) {
            assertTrue(texts, texts.contains(shown));
        }

        host.type("lastname", "Torres-Diaz");
        host.type("zip", "62701");
        host.type("viewpager", "phone", "(217) 555-0199");
        host.tapText("SAVE");
        // A change in the session user's last name marks the save as finished, so the server is
        // read only after that.
        host.waitFor(() -> "Torres-Diaz".equals(EvrezoApp.getAppComponent().getSessionModel().getUser().lastName));

        JsonObject ana = ana(server.baseUrl());
        assertEquals("Torres-Diaz", ana.get("last_name").getAsString());
        // The zip is stored joined with city and state, with commas and no spaces. Springfield, IL
        // and 62701 become "Springfield,IL,62701".
        assertEquals("Springfield,IL,62701", ana.get("address_line_2").getAsString());
        // The phone is stored exactly as typed, not in the "+1" form shown before the edit.
        assertEquals("(217) 555-0199", ana.get("phonenumber").getAsString());
    }

    @Test
    public void afterChangingThePasswordTheNextLoginNeedsTheNewOne() throws Exception {
        logInAsAna();
        openProfile();
        host.type("current", "Fieldwork1!");
        host.type("new_password", "Fieldwork2!");
        host.type("confirm_password", "Fieldwork2!");
        host.tapText("UPDATE PASSWORD");
        host.waitFor(() -> host.texts().contains("Your password has been updated."));
        host.tapText("OK");
        host.waitFor(() -> host.activity() instanceof LoginActivity);

        host.type("email", "ana.worker@example.com");
        // The old password must now be refused with the incorrect-password message. back()
        // dismisses that message before the new password is tried.
        host.type("password", "Fieldwork1!");
        host.tap("login");
        host.waitFor(() -> host.texts().contains("Incorrect password. Please try again."));
        host.back();
        host.type("password", "Fieldwork2!");
        host.tap("login");
        host.waitFor(() -> host.activity() instanceof MainActivity);
    }

    @Test
    public void preferencesAreSavedToTheServer() throws Exception {
        logInAsAna();
        openProfile();
        host.type("desired_hours", "25");
        // After these taps, payout must be enabled and comment disabled, as the server record
        // shows.
        host.tapText("A payout is made");
        host.tapText("A comment is posted on my gig");
        host.tapText("UPDATE PREFERENCES");
        host.waitFor(() -> EvrezoApp.getAppComponent().getSessionModel().getUser().idealHoursWeek == 25);

        JsonObject ana = ana(server.baseUrl());
        assertEquals(25, ana.get("ideal_hours_week").getAsInt());
        JsonObject preferences = ana.getAsJsonObject("notification_preferences");
        // Preferences are stored as two string arrays, "enabled" and "disabled", so the test looks
        // for the quoted names inside each.
        assertTrue(preferences.toString(), preferences.getAsJsonArray("enabled").toString().contains("\"PAYOUT\""));
        assertTrue(preferences.toString(), preferences.getAsJsonArray("disabled").toString().contains("\"COMMENT\""));
    }

    @Test
    public void aSelfCertificationIsToggledOnAndOff() throws Exception {
        logInAsAna();
        openProfile();
        // Tab index 3 is the certifications page; tab index 4, used later, is the groups page.
        host.tapTab("tab_title", 3);
        host.waitFor(() -> host.texts().contains("Freezer Safety"));

        host.tapIn("Freezer Safety", "cert_toggle");
        // Each toggle is confirmed by polling Ana's certification list on the server: Freezer
        // Safety must be added and Food Handler removed.
        host.waitFor(() -> fetchQuietly("organizations/5/customer/1001/certifications").contains("Freezer Safety"));
        host.tapIn("Food Handler", "cert_toggle");
        host.waitFor(() -> !fetchQuietly("organizations/5/customer/1001/certifications").contains("Food Handler"));
    }

    @Test
    public void theGroupsPageListsTheUsersGroups() {
        // The groups page is checked under Ben's own login.
        logIn("ben.field@example.com", "Northline9");
        openProfile();
        host.tapTab("tab_title", 4);
        host.settle();
        assertTrue(host.texts(), host.texts().contains("North Region"));
        assertTrue(host.texts(), host.texts().contains("Night Shift"));
    }

    private String fetchQuietly(String path) {
        try {
            return fetch(server.baseUrl(), path, "tok-ana-1001").toString();
        } catch (Exception e) {
            // Checked exceptions from fetch are rethrown as AssertionError, so a failed request
            // inside a waitFor lambda still fails the test.
            throw new AssertionError(e);
        }
    }
}
