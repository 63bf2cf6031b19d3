/*
 * Runs under Robolectric without the test server. Starting the launcher activity must set up the
 * app object and land on the login form, with email and password fields and a Log in button.
 */
package com.evrezo.platform;

import com.evrezo.platform.module.login.LoginActivity;
import com.evrezo.platform.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theAppStartsOnTheLoginForm() {
        Host host = new Host("http://127.0.0.1:1/v1");
        host.launchLauncher();

        // EvrezoApp.get() must return the very instance Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), EvrezoApp.get());
        assertEquals(LoginActivity.class, host.activity().getClass());
        String texts = host.texts();
        // The bracketed labels are how the email and password fields appear in texts().
        assertTrue(texts, texts.contains("[Email]"));
        assertTrue(texts, texts.contains("[Password]"));
        assertTrue(texts, texts.contains("Log in"));
    }
}
