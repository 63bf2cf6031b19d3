/*
 * Builds the intents that move between the app's own screens and out to other apps. In-app
 * launches put ids under the extra keys defined here. Several of them add CLEAR_TOP with
 * SINGLE_TOP, so a screen already in the stack is brought forward instead of a copy being stacked.
 * Intents that another app must answer go through startOutside, which logs and drops the call when
 * no app can take them. File viewers first turn the path into a content Uri from the app's
 * FileProvider.
 */
package com.evrezo.platform.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.evrezo.platform.data.vos.calendar.TicketsToScheduleVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.module.barcode.BarcodeMlKitScanActivity;
import com.evrezo.platform.module.barcode.BarcodeScanActivity;
import com.evrezo.platform.module.calendar.CalendarActivity;
import com.evrezo.platform.module.forgotpwd.ForgotPasswordActivity;
import com.evrezo.platform.module.gigroute.RouteActivity;
import com.evrezo.platform.module.login.LoginActivity;
import com.evrezo.platform.module.register.RegistrationActivity;
import com.evrezo.platform.ui.Activity.BulkUploaderActivity;
import com.evrezo.platform.ui.Activity.MainActivity;
import com.evrezo.platform.ui.Activity.ProductHistoryActivity;
import com.evrezo.platform.ui.Activity.ProductMetaDataActivity;
import com.evrezo.platform.ui.Activity.TicketMetaDataActivity;
import com.evrezo.platform.ui.gigmaplist.filters.AvailableWorkHardDateFilterActivity;
import com.evrezo.platform.ui.gigmaplist.filters.FilterActivity;
import com.evrezo.platform.ui.gigmaplist.filters.HardDateFilterActivity;
import com.evrezo.platform.ui.gigmaplist.filters.SelfDirectedFilterActivity;
import com.evrezo.platform.ui.ticket.TicketActivity;
import com.evrezo.platform.ui.ticket.execution.QuestionListActivity;
import com.evrezo.platform.ui.ticket.execution.QuestionTasksActivity;
import com.evrezo.platform.utils.interfaces.IIntentUtil;

import java.io.File;

/**
 * Starts the app's screens with the extras each one reads, and hands files, links and maps to
 * other apps.
 */
public class IntentUtil implements IIntentUtil {

    /**
     * Public keys, visible to other classes. The private keys below are used only inside this
     * class.
     */
    public static final String OBSERVATION_ID = "observationId";
    public static final String LOCATION_ID = "locationId";
    public static final String TICKET_STRING_ID = "ticketStringId";
    public static final String QUESTION_STRING_ID = "questionStringId";
    public static final String SCHEDULE_BEAN = "scheduleBean";

    /**
     * Request codes LoginViewModel.onActivityResult handles; both screens may return "userEmail".
     */
    public static final int REQUEST_FORGOT_PASSWORD = 80;
    public static final int REQUEST_REGISTER = 81;

    /**
     * Despite its plural name, this key holds a single ticket id string. The second
     * launchTicketDetailActivity reads it back from the calling screen's intent.
     */
    private static final String TICKET_IDS = "ticketIds";
    private static final String FROM = "from";
    private static final String TRANSITION_DIR = "transitionDir";
    /**
     * This must match the authority of a declared FileProvider; otherwise getUriForFile throws
     * IllegalArgumentException, which launchFileView catches.
     */
    private static final String FILE_PROVIDER = "com.evrezo.provider";

    /**
     * The section is an AppScreens.Section name. An existing main screen is brought back (the
     * screens above it close) and gets the intent through onNewIntent.
     */
    @Override
    public void startMainActivity(Activity activity, String section) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(MainActivity.EXTRA_SECTION, section);
        // Without SINGLE_TOP, CLEAR_TOP would recreate a standard main activity instead of
        // delivering the intent to the existing one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Like startMainActivity without a section, so the main screen keeps the one it shows.
     */
    @Override
    public void returnToMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // No section extra is put, so the main screen's current section is left as it is.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Called with the application context once the session is gone, so the login screen starts a
     * fresh task.
     */
    @Override
    public void launchLoginScreenInvalidatedToken(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK
        // removes every screen of the old session, so Back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void launchForgotPasswordScreen(Activity activity) {
        // The result comes back to the calling activity's onActivityResult with this request code.
        activity.startActivityForResult(new Intent(activity, ForgotPasswordActivity.class),
                REQUEST_FORGOT_PASSWORD);
    }

    /**
     * The query is the invitation link's raw query string, or "" to start a self sign-up.
     */
    @Override
    public void launchRegisterScreen(Activity activity, String query) {
        Intent intent = new Intent(activity, RegistrationActivity.class);
        intent.putExtra("query", query);
        activity.startActivityForResult(intent, REQUEST_REGISTER);
    }

    /**
     * The reset screen opens over a fresh login screen that shows the link's email, where it ends.
     */
    @Override
    public void launchResetPasswordScreen(Activity activity, String query) {
        // The raw query is percent-encoded except for = and &, so its values survive parsing
        // unchanged. For example, in "email=a+b&code=1" the + is encoded and decoded back, giving
        // "a+b" rather than "a b".
        String email = Uri.parse("?" + Uri.encode(query, "=&")).getQueryParameter("email");
        Intent login = new Intent(activity, LoginActivity.class);
        login.putExtra("userEmail", email != null ? email : "");
        // setFlags replaces any flags on the intent. The login screen starts a cleared task, and
        // the reset screen is stacked on top of it.
        login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent intent = new Intent(activity, ForgotPasswordActivity.class);
        intent.putExtra("query", query);
        // startActivities builds the stack in array order, with the last intent on top.
        activity.startActivities(new Intent[]{login, intent});
    }

    /**
     * Opens the store page of Google Play services.
     */
    @Override
    public void openMarketToEvrezoPlayServices(Activity activity) {
        // The market scheme needs a store app; without one, startOutside only logs the failure.
        startOutside(activity, new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.google.android.gms")));
    }

    @Override
    public void launchTicketDetailActivity(Activity activity, TicketActivity.From from, String ticketId) {
        Intent intent = new Intent(activity, TicketActivity.class);
        intent.putExtra(TICKET_IDS, ticketId);
        intent.putExtra(FROM, from);
        activity.startActivity(intent);
    }

    /**
     * Goes back to the detail screen of the ticket the calling screen shows (its own "ticketIds"
     * extra), closing the screens above it.
     */
    @Override
    public void launchTicketDetailActivity(Activity activity, String transitionDir, TicketActivity.From from) {
        Intent intent = new Intent(activity, TicketActivity.class);
        // Copies the id from the current screen's intent. If the caller was started without a
        // "ticketIds" extra, null is passed on.
        intent.putExtra(TICKET_IDS, activity.getIntent().getStringExtra(TICKET_IDS));
        intent.putExtra(FROM, from);
        intent.putExtra(TRANSITION_DIR, transitionDir);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * transitionDir is "left" going forward and "right" coming back; the list reads it without a
     * null check.
     */
    @Override
    public void launchQuestionListActivity(Activity activity, TicketActivity.From from, String ticketId, String transitionDir) {
        Intent intent = new Intent(activity, QuestionListActivity.class);
        intent.putExtra(TICKET_IDS, ticketId);
        intent.putExtra(FROM, from);
        // A null direction is sent as "", so the receiving screen never gets null.
        intent.putExtra(TRANSITION_DIR, transitionDir != null ? transitionDir : "");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * A SUMMARY question goes out with an empty question id, which makes the task screen show the
     * summary.
     */
    @Override
    public void launchQuestionTaskActivity(AppCompatActivity activity, TicketActivity.From from, QuestionVo question) {
        Intent intent = new Intent(activity, QuestionTasksActivity.class);
        intent.putExtra(TICKET_IDS, question.ticketId);
        // For example, a question whose type is "SUMMARY" goes out with "" as its id; any other
        // type sends its string id.
        intent.putExtra(QUESTION_STRING_ID, "SUMMARY".equals(question.type) ? "" : question.getStringId());
        intent.putExtra(FROM, from);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void launchTicketMetaData(Activity activity) {
        activity.startActivity(new Intent(activity, TicketMetaDataActivity.class));
    }

    @Override
    public void launchProductMetaData(AppCompatActivity activity, String targetId) {
        Intent intent = new Intent(activity, ProductMetaDataActivity.class);
        intent.putExtra(OBSERVATION_ID, targetId);
        activity.startActivity(intent);
    }

    @Override
    public void launchProductHistoryActivity(AppCompatActivity activity, String targetId, String locationId) {
        Intent intent = new Intent(activity, ProductHistoryActivity.class);
        intent.putExtra(OBSERVATION_ID, targetId);
        intent.putExtra(LOCATION_ID, locationId);
        activity.startActivity(intent);
    }

    @Override
    public void launchSelfDirectedFilter(AppCompatActivity activity, String ticketId, String questionStringId) {
        Intent intent = new Intent(activity, SelfDirectedFilterActivity.class);
        intent.putExtra(TICKET_STRING_ID, ticketId);
        intent.putExtra(QUESTION_STRING_ID, questionStringId);
        activity.startActivity(intent);
    }

    @Override
    public void launchAvailableWorkFilterActivity(Activity activity) {
        // Both filter entries open FilterActivity. The boolean extra is true for available work
        // and false for upcoming gigs.
        launchFilterActivity(activity, true);
    }

    @Override
    public void launchAvailableWorkHardDatedFilterActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AvailableWorkHardDateFilterActivity.class));
    }

    @Override
    public void launchUpComingGigsFilterActivity(Activity activity) {
        launchFilterActivity(activity, false);
    }

    @Override
    public void launchUpComingGigsHardDatedFilterActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HardDateFilterActivity.class));
    }

    @Override
    public void launchBulkUploader(AppCompatActivity activity) {
        activity.startActivity(new Intent(activity, BulkUploaderActivity.class));
    }

    @Override
    public void launchCalendarActivity(Activity activity, TicketsToScheduleVo ticketsToSchedule) {
        Intent intent = new Intent(activity, CalendarActivity.class);
        // The schedule travels as JSON text under the scheduleBean key.
        intent.putExtra(SCHEDULE_BEAN, ticketsToSchedule.toJson());
        activity.startActivity(intent);
    }

    @Override
    public void launchRouteActivity(Activity activity, String[] ticketIds) {
        Intent intent = new Intent(activity, RouteActivity.class);
        // The ids are sent as one JSON array string under "location", so {"a","b"} becomes
        // ["a","b"].
        intent.putExtra("location", GsonUtil.get().toJson(ticketIds));
        activity.startActivity(intent);
    }

    /**
     * The scanner answers with the text in the "barcode" extra.
     */
    @Override
    public void launchBarcodeScannerActivity(Activity activity) {
        // Both scanners use the same request code, so a single onActivityResult branch handles
        // either of them.
        activity.startActivityForResult(new Intent(activity, BarcodeScanActivity.class),
                QuestionTasksActivity.RESULT_BARCODE_CODE);
    }

    @Override
    public void launchMlKitBarcodeScannerActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, BarcodeMlKitScanActivity.class),
                QuestionTasksActivity.RESULT_BARCODE_CODE);
    }

    /**
     * Hands the address to a maps app as a search.
     */
    @Override
    public void launchGoogleMaps(Activity activity, String address) {
        // geo:0,0 with a q parameter makes the maps app search for the text. Encoding keeps spaces
        // and commas from breaking the URI: "1 Main St" becomes "1%20Main%20St".
        startOutside(activity, new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:0,0?q=" + Uri.encode(address))));
    }

    @Override
    public void launchActionView(Activity activity, String url) {
        startOutside(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void launchPdfActionView(Activity activity, String path) {
        launchFileView(activity, path, "application/pdf");
    }

    @Override
    public void launchImgActionView(Activity activity, String path) {
        launchFileView(activity, path, "image/*");
    }

    @Override
    public void launchIntentChooser(Activity activity, Uri uri) {
        // A chooser with a null title shows the system's default title and asks the user each
        // time.
        startOutside(activity, Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), null));
    }

    /**
     * Recipients may be given as "mailto:" links; the prefix is dropped. Null arguments are left
     * out.
     */
    @Override
    public void openEmailClient(Activity activity, String[] to, String[] cc, String[] bcc, String subject, String body) {
        // ACTION_SENDTO with a bare "mailto:" limits handlers to email apps; the recipients travel
        // as extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        if (to != null) {
            String[] addresses = new String[to.length];
            for (int i = 0; i < to.length; i++) {
                // Removes the prefix, as withoutMailto does, so "mailto:x" becomes "x".
                addresses[i] = to[i].startsWith("mailto:") ? to[i].substring("mailto:".length()) : to[i];
            }
            intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        }
        if (cc != null) {
            intent.putExtra(Intent.EXTRA_CC, withoutMailto(cc));
        }
        if (bcc != null) {
            intent.putExtra(Intent.EXTRA_BCC, withoutMailto(bcc));
        }
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        startOutside(activity, intent);
    }

    private String[] withoutMailto(String[] recipients) {
        String[] addresses = new String[recipients.length];
        for (int i = 0; i < recipients.length; i++) {
            addresses[i] = recipients[i].startsWith("mailto:") ? recipients[i].substring("mailto:".length()) : recipients[i];
        }
        return addresses;
    }

    private void launchFilterActivity(Activity activity, boolean isAvailableWork) {
        Intent intent = new Intent(activity, FilterActivity.class);
        intent.putExtra(FilterActivity.FILTER_TYPE, isAvailableWork);
        activity.startActivity(intent);
    }

    /**
     * Files are shared through the app's FileProvider with read access for the viewer.
     */
    private void launchFileView(Activity activity, String path, String mimeType) {
        Uri uri;
        try {
            // The file must lie in a directory the provider exposes; otherwise this throws and
            // nothing opens.
            uri = FileProvider.getUriForFile(activity, FILE_PROVIDER, new File(path));
        } catch (IllegalArgumentException e) {
            AppLogger.error("IntentUtil launchFileView " + e.toString());
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        // Without this grant, the viewer app could not read the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startOutside(activity, intent);
    }

    /**
     * For intents another app answers: with no such app installed nothing happens.
     */
    private void startOutside(Activity activity, Intent intent) {
        // An ActivityNotFoundException is logged rather than thrown, so the caller carries on.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.error("IntentUtil " + e.toString());
        }
    }
}
