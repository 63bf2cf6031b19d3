/*
 * Runs the sign-in flows end to end from the launcher: the hidden server picker, a password reset
 * requested by email or opened from a link, and sign-up from an invitation link. Deep links come
 * in through host.link. The reset email is observed through what the server prints.
 * signUpFromTheInvitationLink is static so AuthRulesTest can reuse it with its own password.
 */
package com.evrezo.platform;

import android.Manifest;

import com.evrezo.platform.module.forgotpwd.ForgotPasswordActivity;
import com.evrezo.platform.module.login.LoginActivity;
import com.evrezo.platform.module.register.RegistrationActivity;
import com.evrezo.platform.start.Host;
import com.evrezo.platform.ui.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthJobTest extends JobTest {

    @Test
    public void fifteenTapsOnTheLogoOpenTheServerPickerWithItsSixServers() {
        host.launchLauncher();
        // The screen is settled only after the fifteenth tap, so the picker is checked as it
        // stands after the full count.
        for (int i = 0; i < 15; i++) host.tap("change_server");
        host.settle();

        String texts = host.texts();
        assertTrue(texts, texts.contains("Select a server"));
        for (String server : new String[]{
                "https://api.enterprise.platform.example/v1",
                "https://partner-api.apps.platform.example/v1",
                "https://stage-api.apps.platform.example/v1",
                "https://partner-dev-api.enterprise.platform.example/v1",
                "https://api.app.platform.example/v1",
                "https://beta-api.app.platform.example/v1"}) {
            // Each address is matched with a trailing newline, so an address that is only a prefix
            // of a longer one cannot pass on the longer one's line.
            assertTrue(texts, texts.contains(server + "\n"));
        }
    }

    @Test
    public void forgotPasswordSendsTheRequestAndShowsTheConfirmation() {
        host.launchLauncher();
        host.tap("forgot_password_text");
        host.settle();
        assertEquals(ForgotPasswordActivity.class, host.activity().getClass());

        // The server prints the reset link instead of mailing it, so System.out is captured while
        // the request runs.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            host.type("email_field", "dave.crew@example.com");
            host.tap("send_email_button");
            host.waitFor(() -> host.texts().contains("We have sent you an email with a link to reset your password."));
        } finally {
            // Restoring System.out in finally keeps a failed wait from leaving later output in the
            // buffer.
            System.setOut(out);
        }
        // Only the start of the token is known in advance, so the check stops at the token's
        // prefix.
        assertTrue(printed.toString(), printed.toString().contains("password reset link for dave.crew@example.com: ?email=dave.crew@example.com&token=RST-"));
    }

    @Test
    public void aResetLinkSetsTheNewPasswordAndEndsOnTheLoginScreenWithTheEmail() {
        // The link carries the email and token, so only the new password has to be typed on the
        // screen it opens.
        host.link("https://fieldwork.example/reset-password?email=ana.worker@example.com&token=RESET-ANA-2468");
        assertEquals(ForgotPasswordActivity.class, host.activity().getClass());
        assertTrue(host.texts(), host.texts().contains("[New password]"));

        host.type("password", "Sunrise77");
        host.type("password_verify", "Sunrise77");
        host.tap("set_new_pwd_button");
        host.waitFor(() -> host.texts().contains("Password reset"));
        host.tapText("OK");
        host.settle();
        assertEquals(LoginActivity.class, host.activity().getClass());
        // After OK the flow lands on the login screen with the email already filled in, and the
        // new password then logs in.
        assertTrue(host.texts(), host.texts().contains("ana.worker@example.com"));

        host.type("password", "Sunrise77");
        host.tap("login");
        host.waitFor(() -> host.activity() instanceof MainActivity);
    }

    @Test
    public void anInvitationLinkAloneCompletesTheSignUpAndTheNewUserLogsIn() {
        // Location was allowed on this device, so the screens that look for it once a user is known find it at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signUpFromTheInvitationLink(host, "Carla2024");
        host.waitFor(() -> host.activity() instanceof LoginActivity);

        assertTrue(host.texts(), host.texts().contains("carla.new@example.com"));
        host.type("password", "Carla2024");
        host.tap("login");
        host.waitFor(() -> host.activity() instanceof MainActivity);
        // The session keeps the user returned at login, and its firstName must be the one typed at
        // sign-up.
        assertEquals("Carla", EvrezoApp.getAppComponent().getSessionModel().getUser().firstName);
    }

    @Test
    public void onANewDeviceTheSignedUpUserStaysOnTheLoginScreenWithTheEmail() {
        // Unlike the previous test, location is not granted here, and the user is still expected
        // to wait on the login screen with the email shown.
        signUpFromTheInvitationLink(host, "Carla2024");
        host.waitFor(() -> host.activity() instanceof LoginActivity);
        host.settle();

        assertTrue(host.texts(), host.activity() instanceof LoginActivity && host.texts().contains("carla.new@example.com"));
    }

    /**
     * Opens the invitation link, types the given password into both password fields, fills the
     * names and dismisses the welcome dialog. The caller waits for whichever screen follows.
     */
    static void signUpFromTheInvitationLink(Host host, String password) {
        host.link("https://fieldwork.example/accept-invitation?email=carla.new@example.com&code=INVITE-7319");
        assertEquals(RegistrationActivity.class, host.activity().getClass());
        host.type("password", password);
        host.type("password_verify", password);
        host.type("firstname", "Carla");
        host.type("lastname", "Nueva");
        host.tap("finalize_signup_button");
        host.waitFor(() -> host.texts().contains("Welcome, Carla Nueva!"));
        host.tapText("OK");
    }
}
