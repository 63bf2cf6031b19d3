/*
 * Checks a gig's task list as Ana. Opening the tasks shows the instruction and check-in texts and
 * marks the gig STARTED on the server. Answering one task turns its status icon to completed,
 * raises the completion fraction and stores the answer. A Submit row sits at the end of the list.
 */
package com.evrezo.platform;

import com.evrezo.platform.ui.ticket.execution.QuestionListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TaskListJobTest extends ExecutionJobTest {

    @Test
    public void startingAGigListsItsTasksAndAnsweredTasksShowAsDone() {
        logInAsAna();
        openTasks("Cereal Aisle Reset");

        String texts = host.texts();
        assertTrue(texts, texts.contains("Tasks"));
        assertTrue(texts, texts.contains("Instruction Read the planogram and the reset instructions before you start."));
        assertTrue(texts, texts.contains("Check in with the manager of store 1182."));
        assertEquals("STARTED", gig("5001").get("status").getAsString());
        assertEquals(R.drawable.question_icon_background_enabled, statusIcon("* Is the cereal display set up?"));
        // Before anything is answered, two of the nineteen tasks already count toward completion
        // (2 / 19 ≈ 0.105); the 0.001 tolerance absorbs float rounding.
        assertEquals(2 / 19f, completion(), 0.001);

        openTask("* Is the cereal display set up?", "3: Is the cereal display set up? *");
        host.tapText("Partially");
        host.back();
        // Back on the list, this waits until the icon of the answered task shows completed before
        // reading the fraction again.
        host.waitFor(() -> host.activity() instanceof QuestionListActivity && shows("question_list")
                && statusIcon("* Is the cereal display set up?") == R.drawable.question_icon_background_completed);

        assertEquals(3 / 19f, completion(), 0.001);
        // This polls rather than asserts once, so the answer only has to reach the server within
        // the wait.
        host.waitFor(() -> answer("5001", 7104).equals("Partially"));
        host.scrollList("question_list", 20);
        assertTrue(host.texts(), host.texts().contains("Submit Review & submit"));
    }
}
