package com.evrezo.platform;

import com.evrezo.platform.ui.Activity.BulkUploaderActivity;
import com.evrezo.platform.ui.ticket.TicketActivity;
import com.evrezo.platform.ui.ticket.execution.QuestionListActivity;
import com.evrezo.platform.ui.ticket.execution.QuestionTasksActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static org.robolectric.Shadows.shadowOf;

/** Jobs inside a gig: it is opened from the Upcoming list and started or continued from its detail screen. */
public abstract class ExecutionJobTest extends GigJobTest {

    /** From the main screen: the Upcoming tab, a tap on the gig's card, then the detail screen's main button. */
    protected void openTasks(String title) {
        host.tap("upcoming");
        host.waitFor(() -> host.texts().matches("(?s).*\\d+ gigs.*"));
        host.settle();
        for (int card = 0; card < 10 && !host.texts().contains(title); card++) host.scrollList("list", card);
        host.tapText(title);
        host.waitFor(() -> host.activity() instanceof TicketActivity
                && (host.texts().contains("START GIG") || host.texts().contains("CONTINUE")));
        host.tap("start_ticket");
        host.waitFor(() -> host.activity() instanceof QuestionListActivity && shows("question_list"));
    }

    /** Taps a task in the list and waits for its form, whose title shows this text. */
    protected void openTask(String row, String title) {
        host.tapText(row);
        waitForTask(title);
    }

    protected void waitForTask(String title) {
        host.waitFor(() -> host.activity() instanceof QuestionTasksActivity && shows("task_view")
                && !shows("loading_anim") && host.texts().contains(title));
    }

    /** The review screen with its list of tasks and the submit button. */
    protected void waitForSummary() {
        host.waitFor(() -> host.activity() instanceof QuestionTasksActivity && shows("summary_view") && !shows("loading_anim"));
    }

    /** Types an answer into the form's field and gives the form its moment to take it. */
    protected void typeAnswer(String text) {
        host.type("input", text);
        host.settle();
    }

    /** Taps NEXT and waits for the form whose title shows this text. */
    protected void next(String title) {
        host.tap("next_button");
        waitForTask(title);
    }

    /** The drawable behind a task's status icon in the list row showing this text. */
    protected int statusIcon(String row) {
        return shadowOf(host.viewIn(row, "icon").getBackground()).getCreatedFromResId();
    }

    /** The share of the completion bar that is filled (its weight in the bar). */
    protected float completion() {
        return ((android.widget.LinearLayout.LayoutParams) host.view("completed").getLayoutParams()).weight;
    }

    /** The values the server holds for this question of the gig, by data type id ("" when it holds none). */
    protected String answer(String ticketId, int dataTypeId) {
        for (JsonElement e : gig(ticketId).getAsJsonArray("data_items")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("data_type_id").getAsInt() == dataTypeId) {
                JsonArray values = item.getAsJsonArray("data_item_value");
                StringBuilder out = new StringBuilder();
                for (JsonElement v : values) out.append(out.length() == 0 ? "" : "|").append(v.getAsString());
                return out.toString();
            }
        }
        return "";
    }

    /** Ana answers the cooler check's two questions on her other phone, so its script lets it be submitted. */
    protected void answerCoolerCheckElsewhere() {
        call("POST", "tickets/5002/data_items", ANA, "[{\"data_type_id\":7201,\"observation_target_id\":0,\"template_id\":0,\"data_item_value\":[\"Yes\"]},"
                + "{\"data_type_id\":7202,\"observation_target_id\":0,\"template_id\":0,\"data_item_value\":[\"3\"]}]");
    }

    /** From the main screen: the Upcoming tab, then its upload button, until the uploader lists what it can send. */
    protected void openUploader() {
        host.tap("upcoming");
        host.waitFor(() -> host.texts().contains("3 gigs"));
        host.settle();
        host.tap("bulk_upload");
        host.waitFor(() -> host.activity() instanceof BulkUploaderActivity && host.view("upload_button").isEnabled());
    }
}
