/*
 * Checks a gig's detail screen opened from the upcoming list: the fields it shows, the map tap,
 * its attachments, and two further screens reached from it. Outside apps are not checked on
 * screen; the host keeps the intents sent to them, and the tests read those from its list. The
 * metadata and team screens are opened directly, in the same way their links open them.
 */
package com.evrezo.platform;

import android.content.Intent;

import com.evrezo.platform.ui.Activity.TeamInfoActivity;
import com.evrezo.platform.ui.Activity.TicketMetaDataActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GigDetailJobTest extends GigJobTest {

    @Test
    public void showsTheGigWithItsMapAddressAndMetadata() {
        logInAsAna();
        openFromList("upcoming", "Cereal Aisle Reset");

        // All shown text is read once, and each expected piece must appear in it: title, times,
        // pay, description, store, address, required items and ids. On failure the message lists
        // the whole screen.
        String texts = host.texts();
        for (String shown : new String[] {"Cereal Aisle Reset", "Starts: ", "Ends: ", "$45", "1:30",
                "Reset the cereal aisle to the new planogram.", "Maple Street Market", "120 Maple St",
                "Springfield, IL, 62701, US", "Photos, Signature", "Gig #5001", "Project #8001"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }
        assertTrue(shows("map"));

        host.tap("map_view");
        host.settle();
        // The newest recorded outside intent is the one the map tap sent; it must view a geo URI
        // whose query holds the street address.
        Intent maps = host.outsideIntents().get(host.outsideIntents().size() - 1);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertTrue(maps.getData().toString(), maps.getData().toString().startsWith("geo:") && maps.getData().getQuery().contains("120 Maple St"));
    }

    @Test
    public void opensOneAttachmentAndDownloadsAll() {
        logInAsAna();
        openFromList("upcoming", "Cereal Aisle Reset");
        assertTrue(host.texts(), host.texts().contains("2 attachments"));

        host.tapText("planogram.png");
        // Waits until at least one outside intent is recorded; the first is taken as the viewer
        // for the tapped image, which must be sent with a generic image type.
        host.waitFor(() -> !host.outsideIntents().isEmpty());
        Intent viewer = host.outsideIntents().get(0);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("image/*", viewer.getType());

        host.tapText("DOWNLOAD ALL");
        host.waitFor(() -> shows("downloaded"));
        assertTrue(host.texts().contains("DOWNLOADED"));
        // Beyond the label changing, the file manager must report every attachment of the selected
        // gig as saved under gig 5001.
        assertTrue(EvrezoApp.getAppComponent().getCachedFileManager().areAttachmentsSaved("5001",
                EvrezoApp.getAppComponent().getSingleTicketModel().getSelectedTicketBean().getAttachments()));
    }

    /** The link shows only for Crossmark organizations; the screen is opened as the link does. */
    @Test
    public void moreInfoListsTheGigsInformation() {
        logInAsAna();
        openFromList("upcoming", "Cereal Aisle Reset");

        EvrezoApp.getAppComponent().getIntentUtil().launchTicketMetaData(host.activity());
        host.waitFor(() -> host.activity() instanceof TicketMetaDataActivity);
        host.settle();

        String texts = host.texts();
        assertTrue(texts, texts.contains("TICKET METADATA"));
        assertTrue(texts, texts.contains("Visit type : Reset"));
    }

    /** The link shows only for Crossmark organizations; the screen is opened as the link does. */
    @Test
    public void teamInfoListsTheOthersAtTheGigsLocation() {
        logInAsAna();
        openFromList("upcoming", "Beverage Cooler Check");

        // Starts the team screen with a plain intent and no extras. The wait also requires a
        // 'Name: ' entry, so the checks run only once the list has content.
        host.activity().startActivity(new Intent(host.activity(), TeamInfoActivity.class));
        host.waitFor(() -> host.activity() instanceof TeamInfoActivity && host.texts().contains("Name: "));

        String texts = host.texts();
        assertTrue(texts, texts.contains("Name: Dave"));
        assertTrue(texts, texts.contains("Project: Beverage Cooler Check"));
    }
}
