/*
 * Covers how login and sign-up handle bad input and bad answers: a wrong password, an unknown
 * email, empty fields, an HTML error page from a gateway, a registered email at sign-up, a
 * password ending in a space, and a token refused after a reset elsewhere. Most tests start
 * through tryLogIn from the launcher. The gateway test writes server_preference into Hawk before
 * launching, so the app talks to a local HttpServer.
 */
package com.evrezo.platform;

import android.Manifest;
import android.widget.EditText;

import com.evrezo.platform.module.forgotpwd.ForgotPasswordActivity;
import com.evrezo.platform.module.login.LoginActivity;
import com.evrezo.platform.ui.Activity.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthRulesTest extends JobTest {

    /**
     * Launches fresh each time and taps login without waiting, so callers wait for the outcome
     * themselves.
     */
    private void tryLogIn(String email, String password) {
        host.launchLauncher();
        host.type("email", email);
        host.type("password", password);
        host.tap("login");
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndKeepsTheForm() {
        tryLogIn("ana.worker@example.com", "Fieldwork2!");
        host.waitFor(() -> host.texts().contains("Incorrect password. Please try again."));

        // back dismisses the error. The form must still be shown and no user stored in the
        // session.
        host.back();
        host.settle();
        assertEquals(LoginActivity.class, host.activity().getClass());
        assertTrue(host.view("login").isShown());
        assertNull(EvrezoApp.getAppComponent().getSessionModel().getUser());
    }

    @Test
    public void anErrorPageFromAGatewayIsToldAsAnAnswerThatCannotBeRead() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress below.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", exchange -> {
            byte[] page = "<!DOCTYPE html>\n<html lang=\"en\"><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            // A 502 with an HTML body gives the app neither success nor JSON it can parse.
            exchange.sendResponseHeaders(502, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        gateway.start();
        try {
            // This is set before tryLogIn launches the app, so the login request goes to the
            // gateway and not to the usual server.
            Hawk.put("server_preference", "http://127.0.0.1:" + gateway.getAddress().getPort() + "/v1");
            tryLogIn("ana.worker@example.com", "Fieldwork1!");
            host.waitFor(() -> host.texts().contains("We could not read the server’s response. Please try again later."));
            assertEquals(LoginActivity.class, host.activity().getClass());
        } finally {
            // stop(0) shuts the gateway at once, even when the wait failed.
            gateway.stop(0);
        }
    }

    @Test
    public void anUnknownEmailIsToldApartFromAWrongPassword() {
        tryLogIn("nobody@example.com", "Fieldwork1!");
        host.waitFor(() -> host.texts().contains("No account was found for this email address."));
    }

    @Test
    public void emptyFieldsShowTheFormsOwnValidation() {
        host.launchLauncher();
        host.waitFor(() -> host.view("login").isShown());
        // With both fields empty the login button is disabled, so validation is reached through
        // the keyboard action instead.
        assertFalse(host.view("login").isEnabled());

        // The IME action on the password field runs the form's own checks, which put an error on
        // each empty field.
        host.pressImeAction("password");
        host.settle();

        assertEquals("Please enter a valid email address.", String.valueOf(((EditText) host.view("email")).getError()));
        assertEquals("Please enter your password.", String.valueOf(((EditText) host.view("password")).getError()));
        assertEquals(LoginActivity.class, host.activity().getClass());

        host.type("email", "ana.worker@example.com");
        host.settle();
        // Typing a valid email clears that field's error.
        assertNull(((EditText) host.view("email")).getError());
    }

    @Test
    public void signingUpWithARegisteredEmailOpensThePasswordReset() {
        host.launchLauncher();
        host.tap("register");
        host.settle();
        host.type("confirm_email", "dave.crew@example.com");
        host.tap("request_link");

        host.waitFor(() -> host.activity() instanceof ForgotPasswordActivity);
        // The email typed at sign-up carries over to the reset screen and appears just above its
        // send button.
        assertTrue(host.texts(), host.texts().contains("dave.crew@example.com\nSend email instructions"));
    }

    @Test
    public void aPasswordEndingInASpaceIsKeptAsTypedFromSignUpToLogIn() {
        // Location is granted as in AuthJobTest, so the screens after login find it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The trailing space is typed at sign-up and again at login. Reaching MainActivity shows
        // it was trimmed at neither step.
        AuthJobTest.signUpFromTheInvitationLink(host, "Carla2024 ");
        host.waitFor(() -> host.activity() instanceof LoginActivity);

        host.type("password", "Carla2024 ");
        host.tap("login");
        host.waitFor(() -> host.activity() instanceof MainActivity);
    }

    @Test
    public void aRefusedTokenOnAnAuthenticatedCallLogsOut() throws Exception {
        logInAsAna();

        // The password is reset from another device, which ends this session on the server.
        HttpURLConnection reset = (HttpURLConnection) new URL(server.baseUrl() + "/reset_password").openConnection();
        reset.setRequestMethod("POST");
        reset.setDoOutput(true);
        reset.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = reset.getOutputStream()) {
            out.write("email=ana.worker%40example.com&password=Elsewhere8&token=RESET-ANA-2468".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, reset.getResponseCode());

        // Opening pending makes an authenticated call, which the server now refuses.
        host.tap("pending");
        host.waitFor(() -> host.activity() instanceof LoginActivity && host.view("login").isShown());
        // Checks that the login activity's own decor view is the root, not a dialog left on top of
        // it.
        assertSame(host.texts(), host.activity().getWindow().getDecorView(), host.root());
        // After the logout the secret is an empty string, and the user object remains with a null
        // email.
        assertEquals("", EvrezoApp.getAppComponent().getSessionModel().getSecret());
        assertNull(EvrezoApp.getAppComponent().getSessionModel().getUser().email);
    }
}
