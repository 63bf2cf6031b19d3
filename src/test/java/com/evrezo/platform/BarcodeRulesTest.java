/*
 * Types a barcode that belongs to no product in the bulk list and waits for the rejection message,
 * then types a listed code, which clears the message and leads on to that product's question.
 */
package com.evrezo.platform;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The bulk barcode list takes only the barcodes of its products. */
public class BarcodeRulesTest extends TaskJobTest {

    @Test
    public void aBarcodeOfNoListedProductIsReported() {
        logInAsAna();
        startGig("5001", 39.799, -89.644);
        openTask("Bulk barcode questions");

        host.type("input", "012345678905");
        host.waitFor(() -> host.texts().contains("This barcode is not in the list."));

        // This code belongs to Sparkling Water 1L, as the prompt after next() confirms.
        host.type("input", "076500000017");
        host.waitFor(() -> !host.texts().contains("This barcode is not in the list."));
        next();
        assertTrue(host.texts(), host.texts().contains("18.1: Scan the barcode of Sparkling Water 1L."));
    }
}
