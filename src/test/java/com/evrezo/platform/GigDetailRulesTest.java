/*
 * Checks the rules of a gig's detail screen: which main button and toolbar action show for each
 * gig state and for the list it was opened from, what shows when the server refuses an apply,
 * withdraw or load, the distance prompt, the length rules for comments, and how times print on a
 * 24-hour device. Most tests open the gig directly with openGig. Several then change the server's
 * state with call before tapping, so the screen meets a refusal it did not expect. Results are
 * read back from the server with gig and call.
 */
package com.evrezo.platform;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evrezo.platform.ui.Activity.MainActivity;
import com.evrezo.platform.ui.ticket.TicketActivity;
import com.evrezo.platform.ui.ticket.execution.QuestionListActivity;
import com.evrezo.platform.utils.interfaces.ITicketViewUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GigDetailRulesTest extends GigJobTest {

    /** The main button's label, or "" when it is hidden. */
    private String mainButton() {
        return shows("start_ticket") ? ((Button) host.view("start_ticket")).getText().toString() : "";
    }

    /** The toolbar's action, or "" when it is hidden. */
    private String toolbarAction() {
        // The text is read from active_label while visibility is taken from action_button, so the
        // label counts only while the button around it shows.
        return shows("action_button") ? ((TextView) host.view("active_label")).getText().toString() : "";
    }

    private void backToMain() {
        host.back();
        host.waitFor(() -> host.activity() instanceof MainActivity);
    }

    private boolean positiveButtonEnabled() {
        // Reads the newest dialog shown; it must be an AlertDialog, or the cast fails.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).isEnabled();
    }

    @Test
    public void theMainButtonAndTheToolbarFollowTheGigsStateAndWhereItWasOpened() {
        logInAsAna();

        openGig(TicketActivity.From.AVAILABLE, "6002");
        assertEquals("Opt in", mainButton());
        assertEquals("", toolbarAction());
        // Returning to the main screen between gigs means each openGig starts from MainActivity,
        // as a tap in a list would.
        backToMain();

        openGig(TicketActivity.From.AVAILABLE, "6001");
        assertEquals("Apply", mainButton());
        backToMain();

        openGig(TicketActivity.From.PENDING, "6007");
        assertEquals("Pending", mainButton());
        // A pending application keeps the button visible with its label but disabled, and the
        // toolbar offers a withdraw instead.
        assertFalse(host.view("start_ticket").isEnabled());
        assertEquals("WITHDRAW", toolbarAction());
        backToMain();

        openGig(TicketActivity.From.UPCOMING, "5001");
        assertEquals("START GIG", mainButton());
        assertEquals("UNASSIGN", toolbarAction());
        backToMain();

        openGig(TicketActivity.From.UPCOMING, "5003");
        assertEquals("CONTINUE", mainButton());
        backToMain();

        // A past gig shows neither control, which both helpers report as "".
        openGig(TicketActivity.From.PAST, "5200");
        assertEquals("", mainButton());
        assertEquals("", toolbarAction());
    }

    @Test
    public void continuingAStartedGigOpensItsTaskList() {
        logInAsAna();
        openGig(TicketActivity.From.UPCOMING, "5003");

        host.tapText("CONTINUE");

        host.waitFor(() -> host.activity() instanceof QuestionListActivity);
        // The status is read fresh from the server, so starting must have been sent, not only
        // shown.
        assertEquals("STARTED", gig("5003").get("status").getAsString());
    }

    @Test
    public void anOrganizationThatForbidsOptingOutOffersNoUnassign() {
        // This account's organization still lets gig 7001 start, but the toolbar must offer no
        // unassign.
        logIn("ben.field@example.com", "Northline9");
        openGig(TicketActivity.From.UPCOMING, "7001");

        assertEquals("START GIG", mainButton());
        assertEquals("", toolbarAction());
    }

    @Test
    public void aFailedApplyShowsTheServersMessage() {
        logInAsAna();
        openGig(TicketActivity.From.AVAILABLE, "6001");
        // Applies from the server side first, with a 60-minute reservation, so the screen's own
        // apply is refused as a duplicate and the server's message must show.
        call("POST", "tickets/6001/applicants", ANA, "{\"reservation_minutes\": 60}");

        host.tap("start_ticket");
        host.settle();
        host.type("comment", ApplyJobTest.COMMENT);
        host.tapText("NEXT");
        host.settle();
        host.tap("apply");

        host.waitFor(() -> host.texts().contains("You have already applied to this gig"));
        host.tapText("OK");
        // Dismissing the error leaves the gig and returns to the main screen.
        host.waitFor(() -> host.activity() instanceof MainActivity);
    }

    @Test
    public void aWorkerAtTheStoreStartsTheGigThoughACoarseFixPlacesThemFarOff() {
        logInAsAna();
        // The precise fix is set near the store, while a network fix with 3000 m accuracy is
        // placed some distance off; starting must not raise the distance prompt.
        host.setLocation(39.799, -89.644);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location coarse = new Location(LocationManager.NETWORK_PROVIDER);
        coarse.setLatitude(40.2);
        coarse.setLongitude(-89.2);
        coarse.setAccuracy(3000);
        coarse.setTime(System.currentTimeMillis());
        coarse.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(coarse);
        openGig(TicketActivity.From.UPCOMING, "5001");

        host.tap("start_ticket");
        host.settle();
        // The prompt text must be absent right after the tap, and the task list must then open
        // without any answer from the user.
        assertFalse(host.texts(), host.texts().contains("from the gig location"));
        host.waitFor(() -> host.activity() instanceof QuestionListActivity);
    }

    @Test
    public void applyingToAGigFarAwayAsksFirst() {
        logInAsAna();
        openGig(TicketActivity.From.AVAILABLE, "6005");

        host.tap("start_ticket");
        host.settle();
        // Gig 6005 is more than 50 miles away, so the prompt shows first; Yes leads on to the
        // comment question of the apply dialog.
        assertTrue(host.texts(), host.texts().contains("You are more than 50 miles from the gig location. Do you want to continue?"));
        host.tapText("Yes");
        host.settle();

        assertTrue(host.texts(), host.texts().contains("Why would you be a good fit for this gig?"));
    }

    @Test
    public void theCommentNeedsFiftyCharactersAndAGigWithoutWindowsIsAppliedToAtOnce() {
        logInAsAna();
        openGig(TicketActivity.From.AVAILABLE, "6009");

        host.tap("start_ticket");
        host.settle();
        // With 49 characters Apply stays disabled, and with 50 it is enabled, so 50 is the
        // shortest comment accepted.
        host.type("comment", ApplyJobTest.COMMENT.substring(0, 49));
        assertFalse(positiveButtonEnabled());
        host.type("comment", ApplyJobTest.COMMENT.substring(0, 50));
        assertTrue(positiveButtonEnabled());
        // There is no NEXT step here: Apply sends at once, and the server must hold the
        // 50-character comment with 0 reservation minutes.
        host.tapText("Apply");

        host.waitFor(() -> host.texts().contains("You have applied to this gig. We will let you know when it is assigned to you."));
        JsonObject application = call("GET", "ticket_applications?appl_filter=PENDING", ANA, null)
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("6009", application.get("ticket_id").getAsString());
        assertEquals(ApplyJobTest.COMMENT.substring(0, 50), application.get("comment").getAsString());
        assertEquals(0, application.get("reservation_minutes").getAsInt());
    }

    @Test
    public void aFailedWithdrawShowsTheServersMessage() {
        logInAsAna();
        openGig(TicketActivity.From.PENDING, "6007");
        // Deletes the pending application on the server first, so the screen's withdraw fails and
        // the server's message shows.
        call("DELETE", "tickets/6007/applicants", ANA, null);

        host.tapText("WITHDRAW");
        host.settle();
        host.tapText("Yes");

        host.waitFor(() -> host.texts().contains("You have no pending application for this gig"));
    }

    @Test
    public void aGigThatCannotBeLoadedShowsTheServersMessageAndLeaves() {
        logInAsAna();
        // Gig 7001 opens for the other account above, but for this user the server answers 'Gig
        // not found'; the screen is launched directly because no list holds the gig.
        EvrezoApp.getAppComponent().getIntentUtil().launchTicketDetailActivity(host.activity(), TicketActivity.From.UPCOMING, "7001");

        host.waitFor(() -> host.texts().contains("Gig not found"));
        host.tapText("OK");
        host.waitFor(() -> host.activity() instanceof MainActivity);
    }

    @Test
    public void onlyOwnCommentsCanBeDeletedAndAShortCommentCannotBeAdded() {
        logInAsAna();
        openGig(TicketActivity.From.UPCOMING, "5001");

        // Splitting with limit -1 keeps trailing empty parts, so the part count minus one is the
        // number of DELETE labels: exactly one comment is the user's own.
        assertEquals(1, host.texts().split("DELETE", -1).length - 1);
        host.tap("comment_expand");
        // 'ok ' is three characters and keeps the button disabled, while 'okay' is four and
        // enables it.
        host.type("comment_edit", "ok ");
        assertFalse(host.view("comment_button").isEnabled());
        host.type("comment_edit", "okay");
        assertTrue(host.view("comment_button").isEnabled());
    }

    @Test
    public void onATwentyFourHourDeviceGigTimesShowTheHourOfTheDay() {
        Context app = RuntimeEnvironment.getApplication();
        // The device setting is switched to 24-hour before any formatting. No login is needed,
        // because the view utilities are taken from the app component directly.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        Calendar afternoon = Calendar.getInstance();
        afternoon.set(Calendar.HOUR_OF_DAY, 15);
        afternoon.set(Calendar.MINUTE, 30);
        ITicketViewUtils times = EvrezoApp.getAppComponent().getTicketViewUtils();

        // 15:30 must print as the hour of the day, and the full date string must end in the same
        // time after a space.
        assertEquals("15:30", times.getTime(app, afternoon.getTime()));
        assertTrue(times.getFullDate(app, times.getDateElements(app, afternoon.getTime())).endsWith(" 15:30"));
    }
}
