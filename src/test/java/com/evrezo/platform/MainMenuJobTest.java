/*
 * Drives the main screen's side drawer and bottom tabs: the logged-in user's name, organization,
 * app details and photo, the unread badge, switching sections, and logging out. openMenu taps the
 * menu button and asserts the drawer is open, so each drawer step starts from an open drawer;
 * choosing the notifications row closes it again. After each switch the test reads
 * MainActivity.CURRENT_SECTION, a static field, alongside the screen's text.
 */
package com.evrezo.platform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evrezo.platform.constants.AppScreens;
import com.evrezo.platform.data.vos.NotificationVo;
import com.evrezo.platform.module.login.LoginActivity;
import com.evrezo.platform.ui.Activity.MainActivity;
import com.evrezo.platform.ui.profile.userAvatar.UserAvatar;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class MainMenuJobTest extends JobTest {

    private boolean drawerOpen() {
        // START is the edge the drawer slides from in the layout's own direction.
        return ((DrawerLayout) host.view("drawer_layout")).isDrawerOpen(GravityCompat.START);
    }

    private void openMenu() {
        host.tap("menu_button");
        host.settle();
        assertTrue(drawerOpen());
    }

    private String unreadBadge() {
        TextView badge = (TextView) host.view("not");
        // A hidden badge reads as "", so no unread messages and a hidden badge compare the same.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** The colour that shows behind a view: its own background in its state, else its parent's. */
    private static int colourBehind(View view) {
        // Climbs from the view through its parents until a colour background with some alpha is
        // found, using the drawable's current state so a selected row's state colour counts; the
        // loop ends only when such a background is found.
        for (View v = view; ; v = (View) v.getParent()) {
            Drawable background = v.getBackground() == null ? null : v.getBackground().getCurrent();
            if (background instanceof ColorDrawable && ((ColorDrawable) background).getAlpha() > 0) {
                return ((ColorDrawable) background).getColor();
            }
        }
    }

    private void assertLabelShows(String row) {
        TextView label = (TextView) host.view(row).findViewById(R.id.textViewTitle);
        // The label's text colour must differ from the colour behind its row, so the title stays
        // readable; the failure message names the row and whether it was selected.
        assertNotEquals(row + " selected " + host.view(row).isSelected(), colourBehind(host.view(row)), label.getCurrentTextColor());
    }

    /** Drawn as the device's graphics draw it, as the start draws its screens. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSideMenuShowsWhoIsLoggedInSwitchesSectionsAndLogsOut() {
        logInAsAna();
        openMenu();
        assertLabelShows("profile");
        String menu = host.texts();
        assertTrue(menu, menu.contains("Ana Torres\nFieldwork Crowd\n"));
        // The server line shows the base URL with '/v1' removed.
        assertTrue(menu, menu.contains("Version 2.8.9 (29661) (release)\nServer: " + server.baseUrl().replace("/v1", "")));
        assertFalse("a crowdsource organization has no calendar", menu.contains("Calendar"));
        assertEquals("", unreadBadge());

        // Her photo from the file store, drawn in place of the initials.
        UserAvatar avatar = (UserAvatar) host.view("user");
        // The wait lets the photo arrive before the initials are checked as hidden.
        host.waitFor(() -> avatar.thumbnail.getDrawable() != null);
        assertFalse(avatar.initial.isShown());
        // The avatar is drawn into a bitmap of its own size with native graphics, and the centre
        // pixel must match the expected colour, showing that the photo was drawn rather than the
        // initials.
        Bitmap drawn = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        avatar.draw(new Canvas(drawn));
        assertEquals(0xFF5A5A5A, drawn.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2));

        // A push message arrives (the push receiver keeps it in the app's store).
        NotificationVo push = new NotificationVo();
        push.id = "n1";
        push.message = "New gigs near you";
        push.timeReceived = System.currentTimeMillis();
        // Adding the record straight to the app's database and settling is enough for the badge to
        // show '1'.
        EvrezoApp.getAppComponent().getDatabase().addNotification(push);
        host.settle();
        assertEquals("1", unreadBadge());

        host.tap("notifications");
        host.settle();
        assertFalse(drawerOpen());
        assertEquals(AppScreens.Section.NOTIFICATION, MainActivity.CURRENT_SECTION);
        assertTrue(host.texts(), host.texts().contains("New gigs near you"));

        openMenu();
        // The notifications row stays selected while its section shows, and its label must still
        // stand out against the selected background.
        assertTrue(host.view("notifications").isSelected());
        assertLabelShows("notifications");
        host.tap("ticket_scheduler");
        host.settle();
        assertEquals(AppScreens.Section.AVAILABLE_GIGS, MainActivity.CURRENT_SECTION);
        assertTrue(host.texts(), host.texts().contains("What kind of gig are you looking for?"));

        openMenu();
        host.tap("profile");
        host.settle();
        assertEquals(AppScreens.Section.PROFILE, MainActivity.CURRENT_SECTION);
        assertTrue(host.texts(), host.texts().contains("ana.worker@example.com"));
        // Logging out asks for confirmation; OK must end on the login screen showing '[Email]'.
        host.tap("logout_button");
        host.settle();
        host.tapText("OK");
        host.settle();
        assertEquals(LoginActivity.class, host.activity().getClass());
        assertTrue(host.texts(), host.texts().contains("[Email]"));
    }

    @Test
    public void theBottomTabsSwitchBetweenTheGigLists() {
        logInAsAna();
        host.tap("upcoming");
        host.settle();
        assertEquals(AppScreens.Section.UPCOMING_GIGS, MainActivity.CURRENT_SECTION);
        // Each tab's text starts with the menu label and then the section title, so startsWith
        // checks that the title is the first heading.
        assertTrue(host.texts(), host.texts().startsWith("Menu\nUpcoming gigs\n"));
        host.tap("pending");
        host.settle();
        assertEquals(AppScreens.Section.PENDING_GIGS, MainActivity.CURRENT_SECTION);
        assertTrue(host.texts(), host.texts().startsWith("Menu\nPending gigs\n"));
        host.tap("past");
        host.settle();
        assertEquals(AppScreens.Section.PAST_GIGS, MainActivity.CURRENT_SECTION);
        assertTrue(host.texts(), host.texts().startsWith("Menu\nPast gigs\n"));
        host.tap("available");
        host.settle();
        assertEquals(AppScreens.Section.AVAILABLE_GIGS, MainActivity.CURRENT_SECTION);
        assertTrue(host.texts(), host.texts().startsWith("Menu\nAvailable gigs\n"));
        assertTrue(host.texts(), host.texts().contains("What kind of gig are you looking for?"));
    }
}
