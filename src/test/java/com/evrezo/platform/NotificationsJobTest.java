/*
 * Checks the notification list fed three ways: records written straight into the app's store, a
 * push delivered through the host, and a tapped notification sent to DeepLinkActivity. Each test
 * then checks the unread count on the menu badge, the NEW marks in the list, or that tapping an
 * entry, a banner or the outside intent opens the gig named in the command path. Viewing the list
 * and then leaving it clears the unread marks.
 */
package com.evrezo.platform;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evrezo.platform.data.vos.NotificationVo;
import com.evrezo.platform.ui.Activity.DeepLinkActivity;
import com.evrezo.platform.ui.Activity.MainActivity;
import com.evrezo.platform.ui.ticket.TicketActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NotificationsJobTest extends JobTest {

    /** A push message as the push service hands it to the app (its "json" extra). */
    static NotificationVo push(String id, String message, String command, String eventType, long minutesAgo) {
        NotificationVo vo = new NotificationVo();
        vo.id = id;
        vo.message = message;
        vo.command = command;
        vo.eventType = eventType;
        // minutesAgo is turned into milliseconds (× 60000) and subtracted from now, so a larger
        // value gives an older message; for example 30 sets the time half an hour back.
        vo.timeReceived = System.currentTimeMillis() - minutesAgo * 60000;
        return vo;
    }

    /** The app's push receiver keeps each message in the app's store. */
    private void receive(NotificationVo vo) {
        EvrezoApp.getAppComponent().getDatabase().addNotification(vo);
        host.settle();
    }

    private String unreadBadge() {
        TextView badge = (TextView) host.view("not");
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void theListShowsStoredNotificationsAndReadingThemClearsTheMenuCount() {
        logInAsAna();
        receive(push("n1", "You were assigned Cereal Aisle Reset", "/display/ticket/5001", "ASSIGNED", 30));
        receive(push("n2", "New comment on Beverage Cooler Check", "/display/ticket/5002", "COMMENT", 5));
        host.tap("menu_button");
        host.settle();
        assertEquals("2", unreadBadge());

        host.tap("notifications");
        host.settle();
        String texts = host.texts();
        // The message from five minutes ago must come before the one from thirty minutes ago, so
        // the list is newest first.
        assertTrue(texts, texts.indexOf("New comment on Beverage Cooler Check") < texts.indexOf("You were assigned Cereal Aisle Reset"));
        // Splitting on the NEW line counts the unread marks: two here, one for each message.
        assertEquals(texts, 2, texts.split("\nNEW\n", -1).length - 1);

        // Leaving the list for another section marks both messages read: the badge clears, and
        // coming back shows no NEW.
        host.tap("ticket_scheduler");
        host.settle();
        assertEquals("", unreadBadge());
        host.tap("notifications");
        host.settle();
        assertTrue(host.texts().contains("You were assigned Cereal Aisle Reset"));
        assertFalse(host.texts(), host.texts().contains("NEW"));

        // Tapping an entry opens the gig from its command path, /display/ticket/5002.
        host.tapText("New comment on Beverage Cooler Check");
        host.waitFor(() -> host.activity() instanceof TicketActivity && host.texts().contains("Gig #5002"));
    }

    @Test
    public void aPushShowsInTheListWithTheMenuCountAndItsBannerOpensItsGig() {
        logInAsAna();
        // Delivered as a JSON string through the host, with the same fields that push fills, so
        // the stored record, the badge and the banner all come from one message.
        host.push("{\"id\":\"n5\",\"message\":\"Gig 5002 was scheduled\",\"command\":\"/display/ticket/5002\",\"event_type\":\"SCHEDULED\"}");
        host.tap("menu_button");
        host.settle();
        assertEquals("1", unreadBadge());
        host.tap("notifications");
        host.settle();
        assertTrue(host.texts(), host.texts().contains("Gig 5002 was scheduled\nNEW\n"));

        // Tapping the posted banner must open the gig named in its command.
        host.tapNotification();
        host.waitFor(() -> host.activity() instanceof TicketActivity && host.texts().contains("Gig #5002"));
    }

    @Test
    public void aNotificationOpenedFromOutsideOpensItsGig() {
        logInAsAna();
        NotificationVo vo = push("n3", "You were assigned Cereal Aisle Reset", "/display/ticket/5001", "ASSIGNED", 1);
        receive(vo);

        Intent tapped = new Intent(EvrezoApp.get(), DeepLinkActivity.class);
        // vo.toString() is placed in the 'json' extra, and DeepLinkActivity must open gig 5001
        // from the command inside it.
        tapped.putExtra("json", vo.toString());
        host.launch(tapped);
        host.waitFor(() -> host.activity() instanceof TicketActivity && host.texts().contains("Gig #5001"));
        assertTrue(host.texts(), host.texts().contains("Cereal Aisle Reset"));

        // Back from the gig must land on the main screen with the message listed and already
        // counted as read.
        host.back();
        host.waitFor(() -> host.activity() instanceof MainActivity);
        host.settle();
        assertTrue(host.texts(), host.texts().contains("You were assigned Cereal Aisle Reset"));
        assertFalse(host.texts(), host.texts().contains("NEW"));
    }
}
