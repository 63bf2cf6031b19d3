package com.evrezo.platform;

import android.view.View;

import com.evrezo.platform.ui.ticket.TicketActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Jobs on one gig: opens its detail screen as a gig list does, and reads the server's state. */
public abstract class GigJobTest extends JobTest {

    protected static final String ANA = "tok-ana-1001";

    /**
     * Shows a section of the main screen (a tab of the bottom navigation), scrolls its list to the
     * gig with this title and taps its card; waits until the gig's detail screen shows it.
     */
    protected void openFromList(String tab, String title) {
        host.tap(tab);
        host.settle();
        for (int i = 0; i < 8 && !host.texts().contains(title + "\n"); i++) host.scrollList("list", i);
        host.tapText(title);
        waitForGig();
    }

    /**
     * Opens a gig's detail screen the way a tap on its card does (BaseMapListHybrid.openTicketDetail
     * through IntentUtil), for gigs whose list takes long to reach; waits until it is shown.
     */
    protected void openGig(TicketActivity.From from, String ticketId) {
        EvrezoApp.getAppComponent().getIntentUtil().launchTicketDetailActivity(host.activity(), from, ticketId);
        waitForGig();
    }

    private void waitForGig() {
        host.waitFor(() -> host.activity() instanceof TicketActivity
                && host.activity().findViewById(R.id.loading_anim).getVisibility() == View.GONE);
        host.settle();
    }

    protected boolean shows(String idName) {
        return host.view(idName).getVisibility() == View.VISIBLE;
    }

    /** A fresh call to the stand-in server as the given user; returns the parsed reply. */
    protected JsonElement call(String method, String path, String token, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Token " + token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The gig as the server now holds it for Ana. */
    protected JsonObject gig(String ticketId) {
        return call("GET", "tickets/" + ticketId, ANA, null).getAsJsonObject().getAsJsonObject("data");
    }
}
