/*
 * Stand-in for the app's REST server: the gig endpoints (search and map with filters, sorting and
 * paging; detail; apply, withdraw, opt-in, start, schedule, unschedule, unassign; comments;
 * answers, submit and rating; team mates; product history; photo uploads).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.Http.Fail;
import standin.Http.Reply;
import standin.Http.Req;
import standin.Store.User;

import static standin.Store.arr;
import static standin.Store.bool;
import static standin.Store.num;
import static standin.Store.status;
import static standin.Store.str;

final class Gigs {

    private static final Set<String> WORKABLE = Set.of("ASSIGNED", "SCHEDULED", "STARTED");

    private final Store store;

    Gigs(Store store) {
        this.store = store;
    }

    // ---- search

    /**
     * Filters and sorts gigs. Keys (body or query): status (list), date_type with start_date /
     * end_date, category, map_lat / map_lon / radius (metres) with include_anywhere, and
     * order {field, direction}.
     */
    private List<JsonObject> filter(List<JsonObject> in, JsonObject f) {
        Set<String> statuses = new HashSet<>();
        JsonElement s = f.get("status");
        if (s != null && s.isJsonArray()) {
            s.getAsJsonArray().forEach(e -> statuses.add(e.getAsString()));
        } else if (s != null && s.isJsonPrimitive()) {
            statuses.add(s.getAsString());
        }
        String dateType = str(f, "date_type") == null ? "due_date" : str(f, "date_type");
        Instant from = Store.requestDate(f, "start_date");
        Instant to = Store.requestDate(f, "end_date");
        String category = str(f, "category") == null ? "" : str(f, "category");
        Double lat = Store.decimal(f, "map_lat");
        Double lon = Store.decimal(f, "map_lon");
        Double radius = Store.decimal(f, "radius");
        boolean anywhere = !f.has("include_anywhere") || bool(f, "include_anywhere");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : in) {
            if (!statuses.isEmpty() && !statuses.contains(status(t))) {
                continue;
            }
            if (from != null || to != null) {
                Instant d = Store.dateOf(t, dateType);
                if (d == null || (from != null && d.isBefore(from)) || (to != null && d.isAfter(to))) {
                    continue;
                }
            }
            if (!category.isEmpty() && !category.equals(str(t, "category_id"))) {
                continue;
            }
            if (lat != null && lon != null) {
                if (Store.anywhere(t) ? !anywhere : radius != null && Store.distance(t, lat, lon) > radius) {
                    continue;
                }
            }
            out.add(t);
        }
        JsonObject order = f.has("order") && f.get("order").isJsonObject() ? f.getAsJsonObject("order") : null;
        String field = order != null && str(order, "field") != null ? str(order, "field") : lat != null && lon != null ? "distance" : dateType;
        boolean desc = order != null && "desc".equalsIgnoreCase(str(order, "direction"));
        out.sort(((Comparator<JsonObject>) (a, b) -> compare(key(a, field, lat, lon), key(b, field, lat, lon), desc))
                .thenComparing(t -> str(t, "id")));
        return out;
    }

    private static Comparable<?> key(JsonObject t, String field, Double lat, Double lon) {
        if (field.equals("distance")) {
            return lat == null || lon == null || Store.anywhere(t) ? 0.0 : Store.distance(t, lat, lon);
        }
        if (field.contains("date") || field.contains("deadline")) {
            return Store.dateOf(t, field);
        }
        JsonElement v = t.get(field);
        if (v == null || !v.isJsonPrimitive()) {
            return null;
        }
        return v.getAsJsonPrimitive().isNumber() ? (Comparable<?>) v.getAsDouble() : v.getAsString().toLowerCase();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Comparable a, Comparable b, boolean desc) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? 1 : -1;
        }
        int r = a.compareTo(b);
        return desc ? -r : r;
    }

    private static int intOf(JsonObject o, String key, int fallback) {
        return (int) num(o, key, fallback);
    }

    /** POST tickets/my_list/search: the worker's own gigs (upcoming and past lists). */
    Reply myList(Req r) {
        JsonObject f = r.object();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : store.tickets.values()) {
            if (Store.assignedTo(t, r.user)) {
                mine.add(t);
            }
        }
        return fullPage(filter(mine, f), r.user, intOf(f, "offset", 0), intOf(f, "limit", 10));
    }

    /** POST search/tickets?limit&offset: every gig the worker can see. */
    Reply search(Req r) {
        List<JsonObject> seen = new ArrayList<>();
        for (JsonObject t : store.tickets.values()) {
            if (store.visible(t, r.user)) {
                seen.add(t);
            }
        }
        return fullPage(filter(seen, r.object()), r.user, r.intQ("offset", 0), r.intQ("limit", 10));
    }

    private Reply fullPage(List<JsonObject> found, User u, int page, int limit) {
        List<JsonObject> views = new ArrayList<>();
        found.forEach(t -> views.add(store.fullView(t, u)));
        return Reply.page(views, page, limit);
    }

    /** GET ticket_map: available gigs around a point, or their counts per category. */
    Reply ticketMap(Req r) {
        JsonObject f = new JsonObject();
        for (String key : List.of("map_lat", "map_lon", "radius", "category")) {
            if (r.q(key) != null) {
                f.addProperty(key, r.q(key));
            }
        }
        f.addProperty("include_anywhere", Boolean.parseBoolean(r.q("include_anywhere")));
        List<JsonObject> available = store.available(r.user);
        if (!Boolean.parseBoolean(r.q("aggregation"))) {
            // A category sent empty asks for General: the gigs with no category of their own.
            List<JsonObject> listed = filter(available, f);
            if ("".equals(r.q("category"))) {
                listed.removeIf(t -> str(t, "category_id") != null);
            }
            JsonArray data = new JsonArray();
            listed.forEach(t -> data.add(store.listView(t)));
            return Reply.ok(data);
        }
        f.remove("category");
        List<JsonObject> found = filter(available, f);
        JsonArray data = new JsonArray();
        if (Boolean.parseBoolean(r.q("aggdata"))) {
            for (JsonObject t : found) {
                JsonObject o = new JsonObject();
                o.add("id", t.get("id"));
                o.add("location", t.get("location"));
                data.add(o);
            }
        }
        JsonArray aggregation = new JsonArray();
        // General, the app's own category 0, counts the gigs found that have no category of their
        // own, so that the categories' counts add up to the gigs found.
        JsonObject general = new JsonObject();
        general.addProperty("category_id", 0);
        general.addProperty("count", found.stream().filter(t -> str(t, "category_id") == null).count());
        aggregation.add(general);
        for (JsonElement e : store.tags) {
            JsonObject tag = e.getAsJsonObject();
            int count = 0;
            for (JsonObject t : found) {
                count += String.valueOf(str(tag, "id")).equals(str(t, "category_id")) ? 1 : 0;
            }
            JsonObject a = new JsonObject();
            a.add("category_id", tag.get("id"));
            a.add("category_name", tag.get("name"));
            a.add("description", tag.get("description"));
            a.add("string_id", tag.get("string_id"));
            a.addProperty("count", count);
            aggregation.add(a);
        }
        JsonObject envelope = Http.envelope(data);
        envelope.getAsJsonObject("_metadata").add("aggregation", aggregation);
        return Reply.ok(envelope);
    }

    /** POST search/tags {type, organization_id}. */
    Reply tags(Req r) {
        JsonObject body = r.object();
        String type = str(body, "type");
        long org = num(body, "organization_id", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : store.tags) {
            JsonObject tag = e.getAsJsonObject();
            long tagOrg = num(tag, "organization_id", 0);
            if ((type == null || type.equals(str(tag, "type"))) && (org == 0 || tagOrg == 0 || tagOrg == org)) {
                out.add(tag);
            }
        }
        return Reply.ok(out);
    }

    /** GET tickets/{id}: "data" is the gig itself, not an array. */
    Reply ticket(Req r) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", store.fullView(store.visibleTicket(r.arg(0), r.user), r.user));
        envelope.add("_metadata", Http.meta(1, 0, 1));
        return Reply.ok(envelope);
    }

    // ---- taking and giving back gigs

    /** PUT tickets {action: optin|schedule|unschedule|unassign|start, ticket_ids, ...}. */
    Reply ticketsAction(Req r) {
        JsonObject body = r.object();
        String action = str(body, "action");
        JsonArray done = new JsonArray();
        JsonArray errors = new JsonArray();
        JsonArray ids = arr(body, "ticket_ids");
        if (ids.isEmpty()) {
            throw new Fail(400, "ticket_ids is empty");
        }
        for (JsonElement e : ids) {
            String id = e.getAsString();
            String problem;
            try {
                problem = act(action, store.visibleTicket(id, r.user), r.user, body);
            } catch (Fail f) {
                problem = f.getMessage();
            }
            if (problem == null) {
                done.add(e.getAsLong());
            } else {
                JsonObject err = new JsonObject();
                err.addProperty("ticket_id", id);
                err.addProperty("message", problem);
                errors.add(err);
            }
        }
        if (done.isEmpty()) {
            JsonObject fail = Http.message(str(errors.get(0).getAsJsonObject(), "message"));
            fail.add("errors", errors);
            throw new Fail(400, fail);
        }
        JsonObject envelope = Http.envelope(done);
        if (!errors.isEmpty()) {
            envelope.add("errors", errors);
        }
        return Reply.ok(envelope);
    }

    /** Carries out one action on one gig; returns the reason it was refused, or null. */
    private String act(String action, JsonObject t, User u, JsonObject body) {
        String id = str(t, "id");
        String status = status(t);
        if ("optin".equals(action)) {
            if (!"UNASSIGNED".equals(status)) {
                return "This gig is no longer available";
            }
            if (Store.expired(t)) {
                return "This gig has expired";
            }
            if (Store.optinClosed(t)) {
                return "This gig is not open for opt-in";
            }
            if (Store.doubleOptin(t)) {
                return "This gig takes applications, apply to it instead";
            }
            String missing = store.missingCertification(t, u);
            if (missing != null) {
                return missing;
            }
            assign(t, u);
            return null;
        }
        if (!Store.assignedTo(t, u)) {
            return "This gig is not assigned to you";
        }
        switch (String.valueOf(action)) {
            case "start":
                if (!WORKABLE.contains(status)) {
                    return "A gig in status " + status + " cannot be started";
                }
                Instant start = Store.instant(str(t, "start_date"));
                if (start != null && start.isAfter(Instant.now())) {
                    return "This gig cannot be started before its start date";
                }
                t.addProperty("status", "STARTED");
                return null;
            case "schedule":
                return schedule(t, u, body);
            case "unschedule":
                if (!store.scheduledDay.containsKey(id)) {
                    return "This gig is not scheduled";
                }
                store.scheduledDay.remove(id);
                t.remove("date_scheduled");
                if ("SCHEDULED".equals(status)) {
                    t.addProperty("status", "ASSIGNED");
                }
                return null;
            case "unassign":
                if (!WORKABLE.contains(status)) {
                    return "A gig in status " + status + " cannot be given back";
                }
                if (store.cannotOptOut(u.orgId) || "true".equals(str(t.getAsJsonObject("ticket_metadata"), "hasOptOutLock"))) {
                    return "This gig cannot be given back";
                }
                t.addProperty("status", "UNASSIGNED");
                for (String key : List.of("assigned_customer_id", "assigned_customer_email", "assigned_customer_name", "date_scheduled")) {
                    t.remove(key);
                }
                store.scheduledDay.remove(id);
                store.answers.remove(id);
                return null;
            default:
                throw new Fail(400, "Unknown action: " + action);
        }
    }

    private String schedule(JsonObject t, User u, JsonObject body) {
        String status = status(t);
        if (!"ASSIGNED".equals(status) && !"SCHEDULED".equals(status)) {
            return "A gig in status " + status + " cannot be scheduled";
        }
        String when = str(body, "date_scheduled");
        ZoneId zone;
        LocalDateTime local;
        try {
            zone = ZoneId.of(str(body, "time_zone") == null ? "UTC" : str(body, "time_zone"));
            local = LocalDateTime.parse(String.valueOf(when).trim().replace(' ', 'T'));
        } catch (RuntimeException e) {
            throw new Fail(400, "date_scheduled must be yyyy-MM-dd HH:mm:ss with a valid time_zone");
        }
        LocalDate day = local.toLocalDate();
        Instant due = Store.instant(str(t, "due_date"));
        if (due != null && day.isAfter(LocalDate.ofInstant(due, zone))) {
            return "The date is after the gig's due date";
        }
        if (day.isBefore(LocalDate.now(zone))) {
            return "The date is in the past";
        }
        if (store.dayBlocked(u, day.toString()) && !bool(body, "force")) {
            return "The day is blocked in your calendar";
        }
        store.scheduledDay.put(str(t, "id"), day.toString());
        t.addProperty("date_scheduled", Store.text(local.atZone(zone).toInstant()));
        t.addProperty("status", "SCHEDULED");
        return null;
    }

    private void assign(JsonObject t, User u) {
        t.addProperty("status", "ASSIGNED");
        t.addProperty("assigned_customer_id", String.valueOf(u.id));
        t.addProperty("assigned_customer_email", u.email);
        t.addProperty("assigned_customer_name", (str(u.profile, "first_name") + " " + str(u.profile, "last_name")).trim());
        store.applications.removeIf(a -> str(t, "id").equals(str(a, "ticket_id")) && "PENDING".equals(str(a, "status")));
    }

    /** POST tickets/{id}/applicants {reservation_minutes?, comment?}. */
    Reply apply(Req r) {
        JsonObject t = store.visibleTicket(r.arg(0), r.user);
        JsonObject body = r.object();
        if (!"UNASSIGNED".equals(status(t)) || Store.optinClosed(t)) {
            throw new Fail(409, "This gig is no longer available");
        }
        if (Store.expired(t)) {
            throw new Fail(409, "This gig has expired");
        }
        if (store.pendingApplication(r.arg(0), r.user) != null) {
            throw new Fail(409, "You have already applied to this gig");
        }
        long minutes = num(body, "reservation_minutes", 0);
        JsonArray valid = arr(t, "valid_reservation_minutes");
        if (minutes != 0 && !valid.isEmpty() && !valid.contains(new JsonPrimitive(minutes))) {
            throw new Fail(400, "Reservation window not offered for this gig: " + minutes + " minutes");
        }
        String missing = store.missingCertification(t, r.user);
        if (missing != null) {
            throw new Fail(403, missing);
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", String.valueOf(store.nextId()));
        a.addProperty("ticket_id", r.arg(0));
        a.addProperty("customer_id", r.user.id);
        a.addProperty("status", "PENDING");
        a.add("comment", body.has("comment") ? body.get("comment") : JsonNull.INSTANCE);
        a.addProperty("reservation_minutes", minutes);
        a.addProperty("date_created", Store.text(Instant.now()));
        store.applications.add(a);
        return Reply.ok(new JsonArray());
    }

    /** DELETE tickets/{id}/applicants: withdraws the pending application. */
    Reply withdraw(Req r) {
        JsonObject a = store.pendingApplication(r.arg(0), r.user);
        if (a == null) {
            throw new Fail(404, "You have no pending application for this gig");
        }
        a.addProperty("status", "WITHDRAWN");
        JsonArray data = new JsonArray();
        data.add(r.arg(0));
        return Reply.ok(data);
    }

    /** GET ticket_applications?appl_filter=PENDING&limit=40: newest first. */
    Reply applications(Req r) {
        String filter = r.q("appl_filter");
        List<JsonObject> out = new ArrayList<>();
        for (int i = store.applications.size() - 1; i >= 0; i--) {
            JsonObject a = store.applications.get(i);
            JsonObject t = store.tickets.get(str(a, "ticket_id"));
            if (num(a, "customer_id", -1) == r.user.id && t != null && (filter == null || filter.equals(str(a, "status")))) {
                JsonObject o = a.deepCopy();
                o.add("ticket", store.fullView(t, r.user));
                out.add(o);
            }
        }
        return Reply.page(out, r.intQ("offset", 0), r.intQ("limit", 40));
    }

    // ---- comments

    /** GET tickets/{id}/events?ticket_event_type=COMMENT&limit=20: newest first. */
    Reply comments(Req r) {
        store.visibleTicket(r.arg(0), r.user);
        String type = r.q("ticket_event_type", "COMMENT");
        List<JsonObject> out = new ArrayList<>();
        if (type.equals("COMMENT")) {
            for (JsonObject c : store.comments) {
                if (r.arg(0).equals(str(c, "ticket_id"))) {
                    out.add(comment(c));
                }
            }
        }
        out.sort(Comparator.comparing((JsonObject c) -> str(c, "ticket_event_date")).thenComparing(c -> str(c, "id")).reversed());
        return Reply.page(out, r.intQ("offset", 0), r.intQ("limit", 20));
    }

    /** The PostedCommentVo shape of a stored comment. */
    private JsonObject comment(JsonObject c) {
        User author = store.userById(num(c, "customer_id", -1));
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("ticket_id", str(c, "ticket_id"));
        o.addProperty("ticket_event_type", "COMMENT");
        o.addProperty("ticket_event_date", str(c, "date"));
        JsonObject data = new JsonObject();
        data.addProperty("comment", str(c, "comment"));
        o.add("ticket_event_data", data);
        JsonObject by = new JsonObject();
        by.addProperty("id", num(c, "customer_id", 0));
        by.addProperty("email", author == null ? "" : author.email);
        by.addProperty("first_name", author == null ? "" : str(author.profile, "first_name"));
        by.addProperty("last_name", author == null ? "" : str(author.profile, "last_name"));
        by.addProperty("photo_url", author == null ? null : str(author.profile, "photo_url"));
        o.add("created_customer", by);
        return o;
    }

    /** POST tickets/{id}/events {ticket_event_type: COMMENT, ticket_event_data: {comment}}. */
    Reply postComment(Req r) {
        store.visibleTicket(r.arg(0), r.user);
        JsonObject body = r.object();
        if (!"COMMENT".equals(str(body, "ticket_event_type"))) {
            throw new Fail(400, "Only COMMENT events can be posted");
        }
        JsonElement data = body.get("ticket_event_data");
        String text = data != null && data.isJsonObject() ? str(data.getAsJsonObject(), "comment") : null;
        if (text == null || text.isBlank()) {
            throw new Fail(400, "A comment cannot be empty");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(store.nextId()));
        c.addProperty("ticket_id", r.arg(0));
        c.addProperty("customer_id", r.user.id);
        c.addProperty("date", Store.text(Instant.now()));
        c.addProperty("comment", text);
        store.comments.add(c);
        return Reply.one(comment(c));
    }

    /** DELETE ticket_events/{id}: only the author's own comment. */
    Reply deleteComment(Req r) {
        for (JsonObject c : store.comments) {
            if (r.arg(0).equals(str(c, "id"))) {
                if (num(c, "customer_id", -1) != r.user.id) {
                    throw new Fail(403, "You can only delete your own comments");
                }
                store.comments.remove(c);
                JsonArray data = new JsonArray();
                data.add(num(c, "id", 0));
                return Reply.ok(data);
            }
        }
        throw new Fail(404, "Comment not found");
    }

    // ---- execution

    /** POST tickets/{id}/data_items [DataPointVo...]: stores the answers, returns the last id. */
    Reply dataItems(Req r) {
        JsonObject t = store.assignedTicket(r.arg(0), r.user);
        if (!WORKABLE.contains(status(t)) && !"SUBMITTED".equals(status(t))) {
            throw new Fail(409, "Answers cannot be saved for a gig in status " + status(t));
        }
        JsonElement body = r.json();
        if (!body.isJsonArray() || body.getAsJsonArray().isEmpty()) {
            throw new Fail(400, "The body must be a non-empty JSON array of data items");
        }
        JsonObject map = t.getAsJsonObject("data_type_map");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject p = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            long dataType = num(p, "data_type_id", -1);
            if (map == null || !map.has(String.valueOf(dataType))) {
                throw new Fail(400, "Unknown data_type_id " + dataType + " for this gig");
            }
            if (!(p.get("data_item_value") instanceof JsonArray)) {
                throw new Fail(400, "data_item_value must be an array");
            }
            long seconds = num(p, "timestamp", Instant.now().getEpochSecond());
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(store.nextId()));
            item.addProperty("data_type_id", dataType);
            item.addProperty("observation_target_id", num(p, "observation_target_id", 0));
            item.addProperty("template_id", num(p, "template_id", 0));
            item.add("data_item_value", p.get("data_item_value"));
            item.addProperty("data_item_latitude", Store.decimal(p, "latitude") == null ? 0 : Store.decimal(p, "latitude"));
            item.addProperty("data_item_longitude", Store.decimal(p, "longitude") == null ? 0 : Store.decimal(p, "longitude"));
            item.addProperty("data_item_timestamp", Store.text(Instant.ofEpochSecond(seconds)));
            items.add(item);
        }
        for (JsonObject item : items) {
            store.answers(r.arg(0)).put(Store.answerKey(item), item);
        }
        JsonArray data = new JsonArray();
        data.add(str(items.get(items.size() - 1), "id"));
        return Reply.ok(data);
    }

    /** POST tickets/{id}/submit: every required top-level question must have an answer. */
    Reply submit(Req r) {
        JsonObject t = store.assignedTicket(r.arg(0), r.user);
        if (!WORKABLE.contains(status(t)) && !"SUBMITTED".equals(status(t))) {
            throw new Fail(409, "A gig in status " + status(t) + " cannot be submitted");
        }
        Map<String, JsonObject> given = store.answers(r.arg(0));
        JsonObject map = t.getAsJsonObject("data_type_map");
        for (JsonElement e : arr(t, "data_types")) {
            JsonObject dt = e.getAsJsonObject();
            JsonObject question = map == null ? null : map.getAsJsonObject(str(dt, "data_type_id"));
            if (num(dt, "template_id", 0) != 0 || question == null || !bool(question, "is_required")) {
                continue;
            }
            JsonObject answer = given.get(Store.answerKey(dt));
            if (answer == null || !answered(arr(answer, "data_item_value"))) {
                String text = "Required question not answered: " + str(question, "description");
                JsonObject args = new JsonObject();
                args.addProperty("data_type_id", num(dt, "data_type_id", 0));
                args.addProperty("observation_target_id", num(dt, "observation_target_id", 0));
                args.addProperty("template_id", 0);
                JsonObject gw = Http.message(text);
                gw.addProperty("error_code", "0x0001003b");
                JsonArray argList = new JsonArray();
                argList.add(args);
                gw.add("error_args", argList);
                JsonObject fail = Http.message(text);
                JsonArray gwList = new JsonArray();
                gwList.add(gw);
                fail.add("gw_api_response", gwList);
                throw new Fail(400, fail);
            }
        }
        t.addProperty("status", "SUBMITTED");
        t.addProperty("date_submitted", Store.text(Instant.now()));
        t.addProperty("approval_status", "UNREVIEWED");
        JsonArray data = new JsonArray();
        data.add(num(t, "id", 0));
        JsonObject envelope = Http.envelope(data);
        JsonObject rating = store.org(r.user.orgId).getAsJsonObject("config").getAsJsonObject("two_way_rating");
        envelope.getAsJsonObject("_metadata").addProperty("request_project_rating", bool(rating, "enabled") && !rated(r.user, Store.subscription(t)));
        return Reply.ok(envelope);
    }

    private static boolean answered(JsonArray values) {
        for (JsonElement v : values) {
            if (v.isJsonObject() || (v.isJsonPrimitive() && !v.getAsString().isBlank())) {
                return true;
            }
        }
        return false;
    }

    private boolean rated(User u, JsonObject subscription) {
        for (JsonObject rating : store.ratings) {
            if (num(rating, "customer_id", -1) == u.id && String.valueOf(str(rating, "subscription_id")).equals(str(subscription, "id"))) {
                return true;
            }
        }
        return false;
    }

    /** PUT ratings/organization_subscription/{id} {rating 1..5, comments}. */
    Reply rate(Req r) {
        boolean known = false;
        for (JsonObject t : store.tickets.values()) {
            known |= Store.orgOf(t) == r.user.orgId && r.arg(0).equals(String.valueOf(num(t, "subscription_id", -1)));
        }
        if (!known) {
            throw new Fail(404, "Project not found: " + r.arg(0));
        }
        JsonObject body = r.object();
        long value = num(body, "rating", 0);
        if (value < 1 || value > 5) {
            throw new Fail(400, "The rating must be between 1 and 5");
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("subscription_id", r.arg(0));
        rating.addProperty("customer_id", r.user.id);
        rating.addProperty("rating", value);
        rating.add("comments", body.has("comments") ? body.get("comments") : JsonNull.INSTANCE);
        store.ratings.removeIf(old -> num(old, "customer_id", -1) == r.user.id && r.arg(0).equals(str(old, "subscription_id")));
        store.ratings.add(rating);
        return Reply.ok(new JsonArray());
    }

    /** GET tickets/{id}/customers/location_search: others working gigs at the same location. */
    Reply teammates(Req r) {
        JsonObject t = store.visibleTicket(r.arg(0), r.user);
        String location = str(t.getAsJsonObject("location"), "id");
        Set<String> seen = new HashSet<>();
        JsonArray out = new JsonArray();
        for (JsonObject other : store.tickets.values()) {
            String who = str(other, "assigned_customer_id");
            if (who != null && !who.equals(String.valueOf(r.user.id)) && WORKABLE.contains(status(other))
                    && location != null && location.equals(str(other.getAsJsonObject("location"), "id")) && seen.add(who)) {
                User mate = store.userById(Long.parseLong(who));
                JsonObject o = new JsonObject();
                o.addProperty("project_title", str(Store.subscription(other), "title"));
                o.addProperty("customer_first_name", mate == null ? "" : str(mate.profile, "first_name"));
                o.addProperty("customer_last_name", mate == null ? "" : str(mate.profile, "last_name"));
                o.addProperty("customer_photo_url", mate == null ? null : str(mate.profile, "photo_url"));
                out.add(o);
            }
        }
        return Reply.ok(out);
    }

    /** POST target_lists/target_history {observation_target_id, location_id, item_count}. */
    Reply targetHistory(Req r) {
        JsonObject body = r.object();
        String target = String.valueOf(num(body, "observation_target_id", -1));
        String location = str(body, "location_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.tickets.values()) {
            JsonObject map = t.getAsJsonObject("data_type_map");
            if (Store.orgOf(t) != r.user.orgId || !"SUBMITTED".equals(status(t)) || map == null
                    || location == null || !location.equals(str(t.getAsJsonObject("location"), "id"))) {
                continue;
            }
            for (JsonObject item : store.answers(str(t, "id")).values()) {
                JsonObject question = map.getAsJsonObject(str(item, "data_type_id"));
                if (target.equals(String.valueOf(num(item, "observation_target_id", 0))) && question != null) {
                    JsonArray values = new JsonArray();
                    for (JsonElement v : arr(item, "data_item_value")) {
                        values.add(v.isJsonObject() ? str(v.getAsJsonObject(), "photo_url") : v.getAsString());
                    }
                    JsonObject o = new JsonObject();
                    o.add("data_item_value", values);
                    o.addProperty("data_item_timestamp", str(item, "data_item_timestamp"));
                    o.add("data_type_questions", question.get("questions"));
                    out.add(o);
                }
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "data_item_timestamp"))).reversed());
        return Reply.ok(Store.array(out.subList(0, Math.min(out.size(), (int) num(body, "item_count", 4)))));
    }

    // ---- uploads

    /** GET sign_upload?mime_type=...: a one-time signed PUT address and the public address. */
    Reply signUpload(Req r) {
        String type = r.q("mime_type", "image/jpeg");
        String name = "upload-" + store.nextId() + (type.equals("image/png") ? ".png" : ".jpg");
        String signature = store.randomCode("").toLowerCase();
        store.signatures.put(name, new String[] {signature, type});
        JsonObject o = new JsonObject();
        o.addProperty("url", store.fileBase + "/" + name);
        o.addProperty("signed_request", store.fileBase + "/" + name + "?signature=" + signature);
        return Reply.one(o);
    }

    /** PUT (file store) files/{name}?signature=...: stores the bytes of a signed upload. */
    Reply putFile(Req r) {
        String[] signed = store.signatures.get(r.arg(0));
        if (signed == null || !signed[0].equals(r.q("signature"))) {
            throw new Fail(403, "Invalid or expired upload signature");
        }
        if (r.body.length == 0) {
            throw new Fail(400, "The upload is empty");
        }
        String type = r.header("Content-Type");
        store.files.put(r.arg(0), new Store.StoredFile(type == null ? signed[1] : type, r.body));
        store.signatures.remove(r.arg(0));
        return new Reply(200, null, new byte[0]);
    }

    /** GET (file store) files/{name}. */
    Reply getFile(Req r) {
        Store.StoredFile f = store.files.get(r.arg(0));
        if (f == null) {
            throw new Fail(404, "File not found");
        }
        return new Reply(200, f.type, f.bytes);
    }
}
