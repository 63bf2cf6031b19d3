/*
 * Runs barcode tasks inside a started gig, using startGig, openTask, next and answer from
 * TaskJobTest. Each entry test gets a code into the task in one of two ways: it types the code, or
 * it opens a scanner activity and feeds it with host.showBarcode. It then moves on and polls the
 * server's answer for the task's question id until that answer is saved. The bulk and
 * self-directed tests check the prompts shown while moving between the product list, each
 * product's questions and the summary.
 */
package com.evrezo.platform;

import com.evrezo.platform.module.barcode.BarcodeMlKitScanActivity;
import com.evrezo.platform.module.barcode.BarcodeScanActivity;
import com.evrezo.platform.ui.gigmaplist.filters.SelfDirectedFilterActivity;
import com.evrezo.platform.ui.ticket.execution.QuestionTasksActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Barcodes: typed, scanned with the ZXing scanner or the ML Kit scanner, a bulk scan of products, and the self-directed product list. */
public class BarcodeJobTest extends TaskJobTest {

    /**
     * Access token of the worker in the two shelf-label tests, passed to answer() to read that
     * worker's saved answers.
     */
    private static final String BEN = "tok-ben-1003";

    @Test
    public void aTypedShelfLabelIsSaved() {
        logIn("ben.field@example.com", "Northline9");
        startGig("7001", 39.801, -89.648);
        openTask("Scan the barcode on the shelf label.");

        host.type("input", "012345678905");
        host.settle();
        next();

        // The answer reaches the server in the background, so it is polled; the saved code is the
        // first entry of data_item_value.
        host.waitFor(() -> answer(BEN, "7001", 7404) != null);
        assertEquals("012345678905", answer(BEN, "7001", 7404).getAsJsonArray("data_item_value").get(0).getAsString());
    }

    @Test
    public void aShelfLabelScannedWithTheCameraIsSaved() {
        logIn("ben.field@example.com", "Northline9");
        startGig("7001", 39.801, -89.648);
        openTask("Scan the barcode on the shelf label.");

        host.tap("open_scanner");
        // The "open_scanner" button opens the ZXing-based BarcodeScanActivity; the ML Kit test
        // below reaches its scanner through "retake_button".
        host.waitFor(() -> host.activity() instanceof BarcodeScanActivity);
        host.showBarcode("012345678905");
        assertTrue(host.texts(), host.texts().contains("Barcode:\n012345678905"));
        host.tapText("Done");
        host.waitFor(() -> host.activity() instanceof QuestionTasksActivity && host.texts().contains("012345678905"));
        next();

        host.waitFor(() -> answer(BEN, "7001", 7404) != null);
        assertEquals("012345678905", answer(BEN, "7001", 7404).getAsJsonArray("data_item_value").get(0).getAsString());
    }

    @Test
    public void aBarcodeScannedWithTheMlKitScannerIsSaved() {
        logInAsAna();
        startGig("5001", 39.799, -89.644);
        openTask("Scan the barcode of Oat Cereal 500g.");

        host.tap("retake_button");
        host.waitFor(() -> host.activity() instanceof BarcodeMlKitScanActivity);
        host.showBarcode("012345678905");
        host.waitFor(() -> host.texts().contains("Barcode:\n012345678905"));
        host.tapText("Done");
        host.waitFor(() -> host.activity() instanceof QuestionTasksActivity && host.texts().contains("012345678905"));
        next();

        host.waitFor(() -> answer("5001", 7114) != null);
        assertEquals("012345678905", answer("5001", 7114).getAsJsonArray("data_item_value").get(0).getAsString());
    }

    @Test
    public void aBulkScanPicksTheProductWhoseQuestionsLeadBackToTheListAndOnToTheSummary() {
        logInAsAna();
        startGig("5001", 39.799, -89.644);
        openTask("Bulk barcode questions");
        assertTrue(host.texts(), host.texts().contains("Sparkling Water 1L") && host.texts().contains("Orange Juice 1L"));

        host.tap("open_scanner");
        host.waitFor(() -> host.activity() instanceof BarcodeScanActivity);
        // The scanned code chooses Orange Juice 1L, so the next step shows that product's question
        // 18.1.
        host.showBarcode("076500000024");
        host.tapText("Done");
        host.waitFor(() -> host.activity() instanceof QuestionTasksActivity);
        host.settle();
        next();

        assertTrue(host.texts(), host.texts().contains("18.1: Scan the barcode of Orange Juice 1L."));
        host.type("input", "076500000024");
        host.settle();
        next();
        // "3" answers the product's next question, after which the flow returns to the bulk list
        // 18; two more steps reach the summary.
        host.type("input", "3");
        host.settle();
        next();
        assertTrue(host.texts(), host.texts().contains("18: Bulk barcode questions"));
        next();
        next();

        assertTrue(host.texts(), host.view("summary_view").isShown() && host.texts().contains("Review & submit"));
    }

    @Test
    public void theSelfDirectedFilterNarrowsTheProductsToPickFrom() {
        logInAsAna();
        startGig("5001", 39.799, -89.644);
        openTask("Self-directed questions");

        host.tap("filter_img");
        host.waitFor(() -> host.activity() instanceof SelfDirectedFilterActivity);
        // The word filter is applied when back leaves the filter screen, so only products that
        // match "honey" stay in the list.
        host.type("words_field", "honey");
        host.back();
        host.waitFor(() -> host.activity() instanceof QuestionTasksActivity);
        host.settle();
        assertTrue(host.texts(), host.texts().contains("Honey Rings 375g"));
        assertFalse(host.texts(), host.texts().contains("Oat Cereal 500g"));

        // Choosing a product and moving on opens that product's own question 17.1.
        host.tapText("Honey Rings 375g");
        next();

        assertTrue(host.texts(), host.texts().contains("17.1: How many units of Honey Rings 375g are on the shelf?"));
    }
}
