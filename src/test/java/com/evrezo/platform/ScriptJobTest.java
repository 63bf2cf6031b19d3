/*
 * Starts gig 5002, answers "No" to the cooler question and 3 to the empty-slot count, then checks
 * that the photo task has become required. The task must carry an asterisk both in its own screen
 * and in the list, and its plain unstarred line must be gone. The stored answer to item 7201 must
 * be "No".
 */
package com.evrezo.platform;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Gig 5002 carries a script: a cooler that is not fully stocked and has empty slots needs a photo. */
public class ScriptJobTest extends TaskJobTest {

    @Test
    public void aCoolerWithEmptySlotsMakesItsPhotoRequired() {
        logInAsAna();
        startGig("5002", 39.76, -89.67);
        // Before any answer, the photo task sits on its own line without an asterisk.
        assertTrue(host.texts(), host.texts().contains("\nTake a photo of the cooler.\n"));

        openTask("* Is the beverage cooler fully stocked?");
        host.tapText("No");
        host.settle();
        next();
        host.type("input", "3");
        host.settle();
        next();

        assertTrue(host.texts(), host.texts().contains("Take a photo of the cooler. *"));
        host.back();
        host.waitFor(() -> host.texts().contains("* Take a photo of the cooler."));
        assertEquals("No", answer("5002", 7201).getAsJsonArray("data_item_value").get(0).getAsString());
        // The newline-bounded form matches the whole unstarred line, so this proves that line is
        // gone, not merely the words.
        assertFalse(host.texts().contains("\nTake a photo of the cooler.\n"));
    }
}
