/*
 * Stand-in for the app's REST server: the worker's calendar (scheduled gigs and blocked time).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import standin.Http.Fail;
import standin.Http.Reply;
import standin.Http.Req;
import standin.Store.User;

import static standin.Store.num;
import static standin.Store.str;

final class Schedule {

    private final Store store;

    Schedule(Store store) {
        this.store = store;
    }

    /** GET customers/{id}/calendar_events?time_min&time_max&time_zone&limit&offset (offset = page). */
    Reply list(Req r) {
        User u = r.user;
        if (!r.arg(0).equals(String.valueOf(u.id))) {
            throw new Fail(403, "You can only read your own calendar");
        }
        LocalDate min = day(r.q("time_min"), "time_min");
        LocalDate max = day(r.q("time_max"), "time_max");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : store.events) {
            if (num(e, "customer_id", -1) == u.id && within(str(e, "start"), min, max)) {
                out.add(e.deepCopy());
            }
        }
        for (Map.Entry<String, String> s : store.scheduledDay.entrySet()) {
            JsonObject t = store.tickets.get(s.getKey());
            if (t != null && Store.assignedTo(t, u) && within(s.getValue(), min, max)) {
                out.add(gigEvent(t, s.getValue(), u));
            }
        }
        out.sort(Comparator.comparing((JsonObject e) -> str(e, "start")).thenComparing(e -> num(e, "id", 0)));
        return Reply.page(out, r.intQ("offset", 0), r.intQ("limit", 20));
    }

    private static LocalDate day(String text, String name) {
        try {
            return text == null || text.isEmpty() ? null : LocalDate.parse(text.trim());
        } catch (DateTimeParseException e) {
            throw new Fail(400, name + " must be yyyy-MM-dd");
        }
    }

    private static boolean within(String start, LocalDate min, LocalDate max) {
        LocalDate d = LocalDate.parse(start.substring(0, 10));
        return (min == null || !d.isBefore(min)) && (max == null || !d.isAfter(max));
    }

    /** The ScheduleVo shape of a scheduled gig. */
    private static JsonObject gigEvent(JsonObject t, String day, User u) {
        JsonObject e = new JsonObject();
        e.addProperty("id", 1_000_000_000L + num(t, "id", 0));
        e.addProperty("event_type", "TICKET");
        e.addProperty("customer_id", u.id);
        e.addProperty("start", day + "T00:00:00");
        e.addProperty("end", day + "T23:59:59");
        e.addProperty("summary", str(t, "title"));
        e.addProperty("description", str(t, "description"));
        e.add("recurrence", JsonNull.INSTANCE);
        JsonObject gig = new JsonObject();
        gig.add("id", t.get("id"));
        gig.add("start_date", t.get("start_date"));
        gig.add("due_date", t.get("due_date"));
        e.add("ticket", gig);
        e.addProperty("generated", true);
        return e;
    }

    /** POST calendar_events (BlockVo): blocks a day or part of one. */
    Reply block(Req r) {
        JsonObject body = r.object();
        if (!"BLOCK".equals(str(body, "event_type"))) {
            throw new Fail(400, "Only BLOCK events can be created");
        }
        LocalDateTime start = time(body, "start");
        LocalDateTime end = time(body, "end");
        if (!end.isAfter(start)) {
            throw new Fail(400, "The end of a block must be after its start");
        }
        JsonObject e = new JsonObject();
        e.addProperty("id", store.nextId());
        e.addProperty("event_type", "BLOCK");
        e.addProperty("customer_id", r.user.id);
        e.addProperty("start", str(body, "start").trim().replace(' ', 'T'));
        e.addProperty("end", str(body, "end").trim().replace(' ', 'T'));
        e.addProperty("summary", str(body, "summary"));
        e.addProperty("description", str(body, "description"));
        e.add("recurrence", JsonNull.INSTANCE);
        e.addProperty("time_zone", str(body, "time_zone"));
        e.addProperty("generated", false);
        store.events.add(e);
        return Reply.one(e);
    }

    private static LocalDateTime time(JsonObject body, String key) {
        try {
            return LocalDateTime.parse(String.valueOf(str(body, key)).trim().replace(' ', 'T'));
        } catch (DateTimeParseException e) {
            throw new Fail(400, key + " must be yyyy-MM-ddTHH:mm:ss");
        }
    }

    /** DELETE calendar_events/{id}: removes one of the worker's blocks. */
    Reply unblock(Req r) {
        for (JsonObject e : store.events) {
            if (r.arg(0).equals(String.valueOf(num(e, "id", -1))) && num(e, "customer_id", -1) == r.user.id) {
                store.events.remove(e);
                JsonArray data = new JsonArray();
                data.add(num(e, "id", 0));
                return Reply.ok(data);
            }
        }
        throw new Fail(404, "Calendar event not found");
    }
}
