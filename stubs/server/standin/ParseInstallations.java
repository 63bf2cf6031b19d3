/*
 * Stands in for the Parse server, in the calls the Parse SDK makes to keep the app's installation:
 * POST classes/_Installation (a new installation, or the one with the same installationId) and
 * PUT classes/_Installation/ID, under /parse/, for the stand-in's Parse application id. Each
 * installation keeps the fields it is sent ({"__op":"Delete"} removes one).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Http.Fail;
import standin.Http.Reply;
import standin.Http.Req;

final class ParseInstallations {

    static final String APPLICATION_ID = "evrezo-standin";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final Map<String, JsonObject> byObjectId = new LinkedHashMap<>();

    synchronized Reply handle(Req r) {
        if (!APPLICATION_ID.equals(r.header("X-Parse-Application-Id"))) {
            throw new Fail(403, error(0, "unauthorized"));
        }
        String[] parts = r.path.split("/");
        if (parts.length < 2 || !parts[0].equals("classes") || !parts[1].equals("_Installation")) {
            throw new Fail(404, error(0, "Not found: " + r.method + " /parse/" + r.path));
        }
        String now = DATE.format(Instant.now());
        JsonObject reply = new JsonObject();
        if (r.method.equals("POST") && parts.length == 2) {
            JsonObject sent = r.object();
            JsonObject installation = null;
            for (JsonObject each : byObjectId.values()) {
                if (sent.has("installationId") && sent.get("installationId").equals(each.get("installationId"))) {
                    installation = each;
                }
            }
            boolean created = installation == null;
            if (created) {
                installation = new JsonObject();
                // The stub numbers object ids as "inst" plus a running count, unlike Parse Server,
                // which gives each new object a random 10-character alphanumeric objectId.
                installation.addProperty("objectId", "inst" + (byObjectId.size() + 1));
                installation.addProperty("createdAt", now);
                byObjectId.put(installation.get("objectId").getAsString(), installation);
            }
            apply(installation, sent, now);
            reply.add("objectId", installation.get("objectId"));
            reply.add("createdAt", installation.get("createdAt"));
            return Reply.json(created ? 201 : 200, reply);
        }
        if (r.method.equals("PUT") && parts.length == 3) {
            JsonObject installation = byObjectId.get(parts[2]);
            if (installation == null) {
                throw new Fail(404, error(101, "Object not found."));
            }
            apply(installation, r.object(), now);
            reply.addProperty("updatedAt", now);
            return Reply.json(200, reply);
        }
        throw new Fail(405, error(0, "Method not allowed: " + r.method + " /parse/" + r.path));
    }

    private static void apply(JsonObject installation, JsonObject sent, String now) {
        for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
            JsonElement value = field.getValue();
            if (value.isJsonObject() && value.getAsJsonObject().has("__op")) {
                // Only the Delete operation is applied here, and any other "__op" is answered with
                // a 400, unlike Parse Server, which also applies operations such as Increment,
                // Add, AddUnique and Remove.
                if (!"Delete".equals(value.getAsJsonObject().get("__op").getAsString())) {
                    throw new Fail(400, error(111, "Unsupported operation on " + field.getKey()));
                }
                installation.remove(field.getKey());
            } else {
                installation.add(field.getKey(), value);
            }
        }
        installation.addProperty("updatedAt", now);
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("error", message);
        return error;
    }

    synchronized List<JsonObject> all() {
        List<JsonObject> out = new ArrayList<>();
        byObjectId.values().forEach(i -> out.add(i.deepCopy()));
        return out;
    }
}
