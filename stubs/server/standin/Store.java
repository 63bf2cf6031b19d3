/*
 * Stand-in for the app's REST server: its in-memory state (users, organizations, gigs with their
 * questions and answers, applications, comments, calendar blocks, certifications, uploaded files),
 * loaded from the class-path resource /standin/data.json, and the views the endpoints return.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter UTC_TEXT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter READ = new DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd'T'HH:mm:ss")
            .optionalStart().appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true).optionalEnd()
            .optionalStart().appendOffset("+HH:MM", "Z").optionalEnd()
            .optionalStart().appendOffset("+HHMM", "Z").optionalEnd()
            .parseDefaulting(ChronoField.OFFSET_SECONDS, 0)
            .toFormatter();
    /** Data-file dates relative to the start: now, now+3d, now-2h, now+1d@09:30, now-4d@23:59:59. */
    private static final Pattern RELATIVE = Pattern.compile("now(?:([+-]\\d+)([dhm]))?(?:@(\\d{2}:\\d{2}(?::\\d{2})?))?");
    private static final Set<String> ANYWHERE = Set.of("country", "administrative_area_level_1", "locality", "neighborhood", "political");
    private static final List<String> LIST_KEYS = List.of("id", "status", "title", "description", "start_date", "due_date",
            "submit_deadline", "deadline", "date_scheduled", "date_submitted", "time_estimate", "price", "can_reschedule",
            "subscription_id", "subscription", "organization_subscription", "location", "valid_reservation_minutes",
            "approval_status", "near_ticket_distance", "category_id");

    static final class User {
        long id;
        String email;
        String password;
        String token;
        int orgId;
        boolean registered;
        String invitation;
        final Set<String> resetTokens = new HashSet<>();
        final Set<Long> certs = new LinkedHashSet<>();
        JsonObject profile;
    }

    static final class StoredFile {
        final String type;
        final byte[] bytes;

        StoredFile(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    final String base;
    /** The file store's address, under which files are served. */
    final String fileBase;
    final JsonObject version;
    final Map<Integer, JsonObject> orgs = new LinkedHashMap<>();
    final List<User> users = new ArrayList<>();
    final JsonArray tags;
    final Map<Long, JsonObject> certifications = new LinkedHashMap<>();
    final Map<String, JsonObject> tickets = new LinkedHashMap<>();
    /** Answers per gig, keyed data_type_id_observation_target_id_template_id. */
    final Map<String, Map<String, JsonObject>> answers = new HashMap<>();
    /** Local day (yyyy-MM-dd) each scheduled gig is on, as the worker's calendar shows it. */
    final Map<String, String> scheduledDay = new HashMap<>();
    final List<JsonObject> applications = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> events = new ArrayList<>();
    final List<JsonObject> ratings = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();
    /** Upload name to {signature, content type}, for uploads signed but not yet received. */
    final Map<String, String[]> signatures = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 900000;

    static Store load(String base, String fileBase) {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/standin/data.json")) {
            if (in == null) {
                throw new IllegalStateException("class-path resource /standin/data.json is missing");
            }
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject data = JsonParser.parseString(text.replace("{server}", base).replace("{files}", fileBase)).getAsJsonObject();
        return new Store(base, fileBase, resolveDates(data, Instant.now()).getAsJsonObject());
    }

    private Store(String base, String fileBase, JsonObject d) {
        this.base = base;
        this.fileBase = fileBase;
        version = d.getAsJsonObject("version");
        for (JsonElement e : d.getAsJsonArray("organizations")) {
            orgs.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : d.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsLong();
            u.email = o.get("email").getAsString();
            u.password = str(o, "password");
            u.token = str(o, "auth_token");
            u.orgId = o.get("organization_id").getAsInt();
            u.registered = o.get("registered").getAsBoolean();
            u.invitation = str(o, "invitation_code");
            if (str(o, "reset_token") != null) {
                u.resetTokens.add(str(o, "reset_token"));
            }
            for (JsonElement c : arr(o, "certifications")) {
                u.certs.add(c.getAsLong());
            }
            u.profile = o.getAsJsonObject("profile");
            users.add(u);
        }
        tags = d.getAsJsonArray("tags");
        for (JsonElement e : d.getAsJsonArray("certifications")) {
            certifications.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : d.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            String id = t.get("id").getAsString();
            for (JsonElement i : arr(t, "data_items")) {
                JsonObject item = i.getAsJsonObject();
                answers(id).put(answerKey(item), item);
            }
            t.remove("data_items");
            if (str(t, "date_scheduled") != null) {
                scheduledDay.put(id, str(t, "date_scheduled").substring(0, 10));
            }
            tickets.put(id, t);
        }
        d.getAsJsonArray("applications").forEach(e -> applications.add(e.getAsJsonObject()));
        d.getAsJsonArray("comments").forEach(e -> comments.add(e.getAsJsonObject()));
        for (JsonElement e : d.getAsJsonArray("calendar_events")) {
            JsonObject ev = e.getAsJsonObject();
            ev.addProperty("start", str(ev, "start").replace(' ', 'T'));
            ev.addProperty("end", str(ev, "end").replace(' ', 'T'));
            events.add(ev);
        }
        for (JsonElement e : d.getAsJsonArray("files")) {
            JsonObject f = e.getAsJsonObject();
            files.put(str(f, "name"), new StoredFile(str(f, "content_type"), Base64.getDecoder().decode(str(f, "base64"))));
        }
    }

    private static JsonElement resolveDates(JsonElement e, Instant now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                m.setValue(resolveDates(m.getValue(), now));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolveDates(a.get(i), now));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(e.getAsString());
            if (m.matches()) {
                Instant t = now.truncatedTo(ChronoUnit.SECONDS);
                if (m.group(1) != null) {
                    long n = Long.parseLong(m.group(1));
                    t = t.plus(n, m.group(2).equals("d") ? ChronoUnit.DAYS : m.group(2).equals("h") ? ChronoUnit.HOURS : ChronoUnit.MINUTES);
                }
                if (m.group(3) != null) {
                    t = LocalDate.ofInstant(t, ZoneOffset.UTC).atTime(LocalTime.parse(m.group(3))).toInstant(ZoneOffset.UTC);
                }
                return new JsonPrimitive(UTC_TEXT.format(t));
            }
        }
        return e;
    }

    // ---- small helpers

    synchronized long nextId() {
        return ++nextId;
    }

    String randomCode(String prefix) {
        return prefix + Long.toHexString(random.nextLong()).toUpperCase();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && Boolean.parseBoolean(e.getAsString());
    }

    static long num(JsonObject o, String key, long fallback) {
        String v = str(o, key);
        try {
            return v == null || v.isEmpty() ? fallback : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Http.Fail(400, key + " must be a number");
        }
    }

    static Double decimal(JsonObject o, String key) {
        String v = str(o, key);
        try {
            return v == null || v.isEmpty() ? null : Double.valueOf(v);
        } catch (NumberFormatException e) {
            throw new Http.Fail(400, key + " must be a number");
        }
    }

    /** Reads the date forms the app sends and the data holds; null when empty or unreadable. */
    static Instant instant(String text) {
        if (text == null || text.isBlank()) {
            return null;
        }
        String s = text.trim();
        try {
            if (s.length() == 10) {
                return LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC).toInstant();
            }
            if (s.length() > 10 && s.charAt(10) == ' ') {
                s = s.substring(0, 10) + 'T' + s.substring(11);
            }
            return OffsetDateTime.parse(s, READ).toInstant();
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Like instant(), but a request value that cannot be read is a 400. */
    static Instant requestDate(JsonObject o, String key) {
        String v = str(o, key);
        Instant i = instant(v);
        if (v != null && !v.isBlank() && i == null) {
            throw new Http.Fail(400, "Unreadable date in " + key + ": " + v);
        }
        return i;
    }

    static String text(Instant i) {
        return UTC_TEXT.format(i);
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    // ---- users and organizations

    User userByEmail(String email) {
        for (User u : users) {
            if (email != null && u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    User userById(long id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    /** The user an "Authorization: Token t" (or "Secret t") header names, or null. */
    User userByAuth(String header) {
        if (header == null) {
            return null;
        }
        String h = header.trim();
        String token = h.startsWith("Token ") ? h.substring(6).trim() : h.startsWith("Secret ") ? h.substring(7).trim() : null;
        for (User u : users) {
            if (token != null && !token.isEmpty() && token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    JsonObject org(int id) {
        return orgs.get(id);
    }

    /** The CustomerVo shape. */
    JsonObject customer(User u) {
        JsonObject c = u.profile.deepCopy();
        c.addProperty("id", u.id);
        c.addProperty("email", u.email);
        c.addProperty("auth_token", u.token);
        c.add("organization", org(u.orgId).deepCopy());
        if (!c.has("notification_preferences") || c.get("notification_preferences").isJsonNull()) {
            JsonObject prefs = new JsonObject();
            prefs.add("disabled", new JsonArray());
            prefs.add("enabled", new JsonArray());
            c.add("notification_preferences", prefs);
        }
        if (!c.has("group_memberships") || c.get("group_memberships").isJsonNull()) {
            c.add("group_memberships", new JsonArray());
        }
        return c;
    }

    boolean cannotOptOut(int orgId) {
        JsonObject o = org(orgId);
        return bool(o, "cannot_opt_out") || bool(o.getAsJsonObject("config"), "cannot_opt_out");
    }

    // ---- gigs

    static String status(JsonObject t) {
        return str(t, "status");
    }

    static boolean assignedTo(JsonObject t, User u) {
        return String.valueOf(u.id).equals(str(t, "assigned_customer_id"));
    }

    static int orgOf(JsonObject t) {
        return (int) num(t, "organization_id", -1);
    }

    boolean visible(JsonObject t, User u) {
        return orgOf(t) == u.orgId && ("UNASSIGNED".equals(status(t)) || assignedTo(t, u));
    }

    JsonObject visibleTicket(String id, User u) {
        JsonObject t = tickets.get(id);
        if (t == null || !visible(t, u)) {
            throw new Http.Fail(404, "Gig not found");
        }
        return t;
    }

    JsonObject assignedTicket(String id, User u) {
        JsonObject t = visibleTicket(id, u);
        if (!assignedTo(t, u)) {
            throw new Http.Fail(403, "This gig is not assigned to you");
        }
        return t;
    }

    static JsonObject subscription(JsonObject t) {
        JsonElement s = t.get("organization_subscription");
        if (s == null || !s.isJsonObject()) {
            s = t.get("subscription");
        }
        return s != null && s.isJsonObject() ? s.getAsJsonObject() : null;
    }

    static boolean doubleOptin(JsonObject t) {
        JsonObject s = subscription(t);
        return "DOUBLE_OPTIN".equals(str(s, "optin_type")) || bool(s, "is_double_optin");
    }

    static boolean optinClosed(JsonObject t) {
        return "NO_OPTIN".equals(str(subscription(t), "optin_type"));
    }

    /** A date field of a gig; omni_submit_deadline is the submit deadline, else the due date. */
    static Instant dateOf(JsonObject t, String field) {
        if (field.equals("omni_submit_deadline") || field.equals("submit_deadline")) {
            Instant s = instant(str(t, "submit_deadline"));
            return s != null ? s : instant(str(t, "due_date"));
        }
        return instant(str(t, field));
    }

    static boolean expired(JsonObject t) {
        Instant due = instant(str(t, "due_date"));
        return due != null && due.isBefore(Instant.now());
    }

    static boolean anywhere(JsonObject t) {
        JsonObject l = t.getAsJsonObject("location");
        return l != null && ANYWHERE.contains(str(l, "specificity"));
    }

    /** Metres from the point to the gig's location (haversine). */
    static double distance(JsonObject t, double lat, double lon) {
        JsonObject l = t.getAsJsonObject("location");
        Double tLat = decimal(l, "latitude");
        Double tLon = decimal(l, "longitude");
        if (tLat == null || tLon == null) {
            return Double.MAX_VALUE;
        }
        double dLat = Math.toRadians(tLat - lat);
        double dLon = Math.toRadians(tLon - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(tLat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    JsonObject pendingApplication(String ticketId, User u) {
        for (JsonObject a : applications) {
            if (ticketId.equals(str(a, "ticket_id")) && num(a, "customer_id", -1) == u.id && "PENDING".equals(str(a, "status"))) {
                return a;
            }
        }
        return null;
    }

    /** Gigs the user may still take: open, not expired, in their organization, not applied for. */
    List<JsonObject> available(User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : tickets.values()) {
            if (orgOf(t) == u.orgId && "UNASSIGNED".equals(status(t)) && !optinClosed(t) && !expired(t)
                    && pendingApplication(str(t, "id"), u) == null) {
                out.add(t);
            }
        }
        return out;
    }

    String missingCertification(JsonObject t, User u) {
        for (JsonElement c : arr(subscription(t), "needed_certs")) {
            if (!u.certs.contains(c.getAsLong())) {
                JsonObject cert = certifications.get(c.getAsLong());
                return "Missing required certification: " + (cert != null ? str(cert, "title") : c.getAsString());
            }
        }
        return null;
    }

    Map<String, JsonObject> answers(String ticketId) {
        return answers.computeIfAbsent(ticketId, k -> new LinkedHashMap<>());
    }

    static String answerKey(JsonObject item) {
        return num(item, "data_type_id", 0) + "_" + num(item, "observation_target_id", 0) + "_" + num(item, "template_id", 0);
    }

    /** The TicketVo shape: the whole gig, with the viewer's answers. */
    JsonObject fullView(JsonObject t, User viewer) {
        JsonObject v = t.deepCopy();
        defaults(v);
        JsonArray items = new JsonArray();
        if (viewer != null && assignedTo(t, viewer)) {
            answers(str(t, "id")).values().forEach(i -> items.add(i.deepCopy()));
        }
        v.add("data_items", items);
        for (JsonElement dt : arr(v, "data_types")) {
            if (!dt.getAsJsonObject().has("data_types")) {
                dt.getAsJsonObject().add("data_types", JsonNull.INSTANCE);
            }
        }
        return v;
    }

    /** The TicketListVo shape. */
    JsonObject listView(JsonObject t) {
        JsonObject full = t.deepCopy();
        defaults(full);
        JsonObject v = new JsonObject();
        for (String key : LIST_KEYS) {
            if (full.has(key)) {
                v.add(key, full.get(key));
            }
        }
        return v;
    }

    private static void defaults(JsonObject v) {
        if (str(v, "deadline") == null) {
            v.addProperty("deadline", str(v, "due_date"));
        }
        if (str(v, "submit_deadline") == null) {
            v.addProperty("submit_deadline", str(v, "due_date"));
        }
        if (str(v, "approval_status") == null) {
            v.addProperty("approval_status", "");
        }
        if (!v.has("near_ticket_distance")) {
            v.addProperty("near_ticket_distance", 0);
        }
    }

    /** True when the user has a block covering the whole of that local day. */
    boolean dayBlocked(User u, String day) {
        for (JsonObject e : events) {
            String start = str(e, "start");
            String end = str(e, "end");
            if (num(e, "customer_id", -1) == u.id && start.startsWith(day) && start.contains("00:00:00")
                    && (end.contains("23:59:59") || end.contains("23:59:00") || end.contains("00:00:00")) && !start.equals(end)) {
                return true;
            }
        }
        return false;
    }
}
