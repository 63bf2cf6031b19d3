package com.evrezo.platform;

import com.evrezo.platform.start.Host;
import com.evrezo.platform.ui.Activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/** A job run from the app's start against a fresh stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected StandInServer server;
    protected Host host;

    @Before
    public void startServer() {
        server = StandInServer.start(0);
        System.setProperty("parse.server", server.parseUrl());
        System.setProperty("parse.applicationId", StandInServer.PARSE_APPLICATION_ID);
        // Parse keeps its state for the process's life: this start of the app is a new process.
        ReflectionHelpers.setStaticField(com.parse.Parse.class, "eventuallyQueue", null);
        ReflectionHelpers.callStaticMethod(com.parse.Parse.class, "destroy");
        ReflectionHelpers.setStaticField(com.parse.PushRouter.class, "instance", null);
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
