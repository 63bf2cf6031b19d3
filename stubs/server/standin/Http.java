/*
 * Stand-in for the app's REST server: the request, reply and error types its handlers share, and
 * the server's JSON envelope ("data" plus "_metadata", errors with a top-level "message").
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {

    private Http() {
    }

    /** Thrown by a handler to answer with an error body. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        Fail(int status, String message) {
            this(status, message(message));
        }

        Fail(int status, JsonObject body) {
            super(body.has("message") ? body.get("message").getAsString() : "", null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    static JsonObject message(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;
        final List<String> args = new ArrayList<>();
        Store.User user;

        Req(String method, String path, String rawQuery, Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = decodePairs(rawQuery);
            this.headers = headers;
            this.body = body;
        }

        String arg(int i) {
            return args.get(i);
        }

        String q(String key) {
            return query.get(key);
        }

        String q(String key, String fallback) {
            String v = query.get(key);
            return v == null || v.isEmpty() ? fallback : v;
        }

        int intQ(String key, int fallback) {
            String v = q(key, null);
            try {
                return v == null ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "Query parameter " + key + " must be a number");
            }
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        JsonElement json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                throw new Fail(400, "A JSON request body is required");
            }
            try {
                return JsonParser.parseString(text);
            } catch (JsonParseException e) {
                throw new Fail(400, "Malformed JSON body");
            }
        }

        JsonObject object() {
            JsonElement e = json();
            if (!e.isJsonObject()) {
                throw new Fail(400, "The request body must be a JSON object");
            }
            return e.getAsJsonObject();
        }

        Map<String, String> form() {
            return decodePairs(new String(body, StandardCharsets.UTF_8));
        }
    }

    static Map<String, String> decodePairs(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String key = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw new Fail(400, "Malformed URL encoding: " + part);
            }
        }
        return out;
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8",
                    Store.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        /** 200 with the envelope as built (callers may add to its "_metadata"). */
        static Reply ok(JsonObject envelope) {
            return json(200, envelope);
        }

        static Reply ok(JsonArray data) {
            return ok(envelope(data));
        }

        static Reply one(JsonElement item) {
            JsonArray data = new JsonArray();
            data.add(item);
            return ok(data);
        }

        /** One page of a list; page is the page index, as the app counts it. */
        static Reply page(List<? extends JsonElement> all, int page, int limit) {
            int size = Math.max(limit, 1);
            JsonArray data = new JsonArray();
            for (int i = Math.max(page, 0) * size; i < all.size() && i < (page + 1) * size; i++) {
                data.add(all.get(i));
            }
            JsonObject envelope = new JsonObject();
            envelope.add("data", data);
            envelope.add("_metadata", meta(all.size(), page, (all.size() + size - 1) / size));
            return ok(envelope);
        }
    }

    static JsonObject envelope(JsonArray data) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", data);
        envelope.add("_metadata", meta(data.size(), 0, data.size() > 0 ? 1 : 0));
        return envelope;
    }

    static JsonObject meta(int records, int page, int pages) {
        JsonObject meta = new JsonObject();
        meta.addProperty("record_count", records);
        meta.addProperty("offset", page);
        meta.addProperty("page_count", pages);
        meta.addProperty("request_project_rating", false);
        return meta;
    }
}
