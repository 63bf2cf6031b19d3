/*
 * Logs in through the launcher and checks that the session model holds the user's email, token and
 * organization name, and that the main screen lists available gigs.
 */
package com.evrezo.platform;

import com.evrezo.platform.ui.Activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginJobTest extends JobTest {

    @Test
    public void loggingInOpensTheMainScreenWithTheUsersOrganization() {
        logInAsAna();

        assertTrue(host.activity() instanceof MainActivity);
        assertEquals("ana.worker@example.com", EvrezoApp.getAppComponent().getSessionModel().getUser().email);
        assertEquals("tok-ana-1001", EvrezoApp.getAppComponent().getSessionModel().getSecret());
        assertEquals("Fieldwork Crowd", EvrezoApp.getAppComponent().getSessionModel().getOrg().organizationName);
        assertTrue(host.texts(), host.texts().contains("Available gigs"));
    }
}
