package com.evrezo.platform;

import android.view.View;

import com.evrezo.platform.ui.ticket.TicketActivity;
import com.evrezo.platform.ui.ticket.execution.QuestionListActivity;
import com.evrezo.platform.ui.ticket.execution.QuestionTasksActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.annotation.GraphicsMode;

/**
 * Jobs inside a gig's tasks: the worker starts (or continues) one of their gigs at its store and
 * works through its task list. Pictures are real JPEGs, as the device's graphics make them.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class TaskJobTest extends GigJobTest {

    /** Stands at this place, opens the gig and taps its start (or continue) button. */
    protected void startGig(String ticketId, double latitude, double longitude) {
        host.setLocation(latitude, longitude);
        openGig(TicketActivity.From.UPCOMING, ticketId);
        host.tap("start_ticket");
        host.waitFor(() -> host.activity() instanceof QuestionListActivity && host.view("question_list").isShown());
        host.settle();
    }

    /** Taps the task showing this text in the task list (scrolled to it) and waits for its screen. */
    protected void openTask(String text) {
        for (int row = 0; row < 30 && !host.texts().contains(text); row++) host.scrollList("question_list", row);
        host.tapText(text);
        waitForTask();
    }

    /** Taps next on a task and waits for the screen that follows (the next task or the summary). */
    protected void next() {
        host.tap("next_button");
        waitForTask();
    }

    protected void waitForTask() {
        host.waitFor(() -> host.activity() instanceof QuestionTasksActivity
                && host.activity().findViewById(R.id.loading_anim).getVisibility() != View.VISIBLE
                && (host.activity().findViewById(R.id.task_view).isShown() || host.activity().findViewById(R.id.summary_view).isShown()));
        host.settle();
    }

    /** The answer the server holds for a question of one of Ana's gigs, or null. */
    protected JsonObject answer(String ticketId, long dataTypeId) {
        return answer(ANA, ticketId, dataTypeId);
    }

    /** The answer the server holds for a question of the gig, as the user with this token sees it, or null. */
    protected JsonObject answer(String token, String ticketId, long dataTypeId) {
        JsonObject gig = call("GET", "tickets/" + ticketId, token, null).getAsJsonObject().getAsJsonObject("data");
        for (JsonElement item : gig.getAsJsonArray("data_items")) {
            if (item.getAsJsonObject().get("data_type_id").getAsLong() == dataTypeId) return item.getAsJsonObject();
        }
        return null;
    }
}
