package com.evrezo.platform;

import com.evrezo.platform.start.Host;
import com.evrezo.platform.ui.Activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** A job run from the app's start against a fresh stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected StandInServer server;
    protected Host host;

    @Before
    public void startServer() {
        server = StandInServer.start(0);
        host = new Host(server.baseUrl());
    }

    @After
    public void stopServer() {
        host.close();
        server.stop();
    }

    /** Logs in from the launcher's login screen and waits for the main screen. */
    protected void logIn(String email, String password) {
        host.launchLauncher();
        host.type("email", email);
        host.type("password", password);
        host.tap("login");
        host.waitFor(() -> host.activity() instanceof MainActivity);
        host.settle();
    }

    protected void logInAsAna() {
        logIn("ana.worker@example.com", "Fieldwork1!");
    }
}
