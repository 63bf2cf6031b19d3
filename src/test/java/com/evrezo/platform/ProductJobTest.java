/*
 * Starts gig 5001, opens its self-directed task and follows the two links on the Oat Cereal row.
 * The info page must list brand, size and scan key. After going back, the history page's web view
 * must hold the shelf-count question along with past counts in a set order.
 */
package com.evrezo.platform;

import android.webkit.WebView;

import com.evrezo.platform.ui.Activity.ProductHistoryActivity;
import com.evrezo.platform.ui.Activity.ProductMetaDataActivity;
import com.evrezo.platform.ui.ticket.execution.QuestionTasksActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product of gig 5001's self-directed list: its details, and what was counted of it at this store before. */
public class ProductJobTest extends TaskJobTest {

    @Test
    public void aProductShowsItsInfoAndItsHistoryAtTheStore() {
        logInAsAna();
        startGig("5001", 39.799, -89.644);
        openTask("Self-directed questions");
        host.waitFor(() -> host.texts().contains("Oat Cereal 500g"));

        // The link is looked up within the row that carries the product name, so the right
        // product's link is tapped.
        host.tapIn("Oat Cereal 500g", "product_info_link");
        host.waitFor(() -> host.activity() instanceof ProductMetaDataActivity);
        String info = host.texts();
        assertTrue(info, info.contains("Brand: Acme") && info.contains("Size: 500g") && info.contains("Upc scan key: 012345678905"));
        host.back();
        // The test must land back on the question screen with the product visible before the
        // second link can be tapped.
        host.waitFor(() -> host.activity() instanceof QuestionTasksActivity && host.texts().contains("Oat Cereal 500g"));

        host.tapIn("Oat Cereal 500g", "product_history_link");
        host.waitFor(() -> host.activity() instanceof ProductHistoryActivity && !host.texts().contains("Please wait"));
        host.settle();
        // The history is HTML loaded into a WebView, so the test reads the markup Robolectric
        // recorded rather than screen text.
        String page = shadowOf((WebView) host.view("web_view")).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("How many units of Oat Cereal 500g are on the shelf?"));
        // 12 must come before 14, 18 must be present and 20 absent. The indexOf >= 0 check on 12
        // is needed because a missing 12 gives -1, which would pass the ordering check on its own.
        assertTrue(page, page.indexOf(">12<") >= 0 && page.indexOf(">12<") < page.indexOf(">14<") && page.contains(">18<") && !page.contains(">20<"));
    }
}
