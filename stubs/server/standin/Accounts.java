/*
 * Stand-in for the app's REST server: the account endpoints (login, customer profile and password,
 * forgot and reset password, invitation, sign-up, organizations, certifications, server version).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import standin.Http.Fail;
import standin.Http.Reply;
import standin.Http.Req;
import standin.Store.User;

import static standin.Store.arr;
import static standin.Store.num;
import static standin.Store.str;

final class Accounts {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern PHONE = Pattern.compile("\\+?\\d{7,15}");
    private static final Set<String> PROFILE_KEYS = Set.of("first_name", "last_name", "phonenumber", "address_line_1",
            "address_line_2", "photo_url", "paypal_email", "bio", "education_level", "gender", "employment_status",
            "occupation", "marital_status", "birthday", "household_income", "notification_preferences",
            "ideal_hours_week", "max_hours_week");

    private final Store store;

    Accounts(Store store) {
        this.store = store;
    }

    /** POST auth: "Basic email:password" logs in; "Token t" / "Secret t" re-reads the session's user. */
    Reply auth(Req r) {
        String header = r.header("Authorization");
        if (header == null || header.isBlank()) {
            throw new Fail(401, "The Authorization header is required");
        }
        User u = header.startsWith("Basic ") ? byPassword(header) : store.userByAuth(header);
        if (u != null && !u.registered) {
            throw new Fail(404, "User not found");
        }
        if (u == null) {
            throw new Fail(401, "Invalid token");
        }
        return Reply.one(store.customer(u));
    }

    /** Checks a Basic header; a user with a pending invitation counts once it has a password. */
    private User byPassword(String header) {
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "Malformed Basic credentials");
        }
        int colon = decoded.indexOf(':');
        String email = colon < 0 ? decoded : decoded.substring(0, colon);
        String password = colon < 0 ? "" : decoded.substring(colon + 1);
        User u = store.userByEmail(email);
        if (u == null || (!u.registered && u.password == null)) {
            throw new Fail(404, "User not found");
        }
        if (!password.equals(u.password)) {
            throw new Fail(401, "Incorrect password");
        }
        return u;
    }

    Reply getCustomer(Req r) {
        return Reply.one(store.customer(r.user));
    }

    /**
     * PUT customer. With "Basic email:current" (password change, or the last step of a sign-up
     * with the invitation's temporary password), else with the session token (profile fields).
     */
    Reply putCustomer(Req r) {
        String header = r.header("Authorization");
        User u;
        if (header != null && header.startsWith("Basic ")) {
            u = byPassword(header);
        } else {
            u = store.userByAuth(header);
            if (u == null) {
                throw new Fail(401, "Invalid token");
            }
        }
        JsonObject body = r.object();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String key = e.getKey();
            if (key.equals("password")) {
                checkPassword(e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            } else if (!PROFILE_KEYS.contains(key)) {
                throw new Fail(400, "Unknown customer field: " + key);
            } else if ((key.equals("first_name") || key.equals("last_name")) && (e.getValue().isJsonNull() || e.getValue().getAsString().isBlank())) {
                throw new Fail(400, (key.equals("first_name") ? "First" : "Last") + " name cannot be empty");
            } else if (key.equals("phonenumber") && !e.getValue().isJsonNull() && !isPhoneNumber(e.getValue().getAsString())) {
                throw new Fail(400, "The string supplied did not seem to be a phone number.");
            }
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getKey().equals("password")) {
                u.password = e.getValue().getAsString();
            } else {
                u.profile.add(e.getKey(), e.getValue());
            }
        }
        if (!u.registered && header != null && header.startsWith("Basic ")) {
            u.registered = true;
        }
        return Reply.one(store.customer(u));
    }

    /** Empty (no number), or digits with an optional leading + and the usual separators, 7 to 15 digits. */
    private static boolean isPhoneNumber(String text) {
        return text.isBlank() || PHONE.matcher(text.replaceAll("[\\s().-]", "")).matches();
    }

    private static void checkPassword(String password) {
        if (password.trim().length() < 6) {
            throw new Fail(400, "Password must be at least 6 characters");
        }
    }

    /** POST forgot_password (form: email): keeps a reset token for the reset link. */
    Reply forgotPassword(Req r) {
        String email = r.form().get("email");
        User u = store.userByEmail(email);
        if (u == null || !u.registered) {
            throw new Fail(404, "User not found");
        }
        String token = store.randomCode("RST-");
        u.resetTokens.add(token);
        System.out.println("standin: password reset link for " + u.email + ": ?email=" + u.email + "&token=" + token);
        return Reply.ok(new JsonArray());
    }

    /** POST reset_password (form: email, password, token): the new password ends every session (new auth token). */
    Reply resetPassword(Req r) {
        Map<String, String> form = r.form();
        User u = store.userByEmail(form.get("email"));
        if (u == null || !u.registered) {
            throw new Fail(404, "User not found");
        }
        if (form.get("token") == null || !u.resetTokens.contains(form.get("token"))) {
            throw new Fail(400, "Invalid or expired reset token");
        }
        String password = form.getOrDefault("password", "");
        checkPassword(password);
        u.password = password;
        u.resetTokens.clear();
        u.token = store.randomCode("tok-").toLowerCase();
        return Reply.one(store.customer(u));
    }

    /** POST accept_invitation {code[, email][, password]}: the password given becomes the temporary one. */
    Reply acceptInvitation(Req r) {
        JsonObject body = r.object();
        String code = str(body, "code");
        User u = null;
        for (User each : store.users) {
            if (code != null && code.equals(each.invitation)) {
                u = each;
            }
        }
        if (u == null) {
            throw new Fail(404, "Invitation not found");
        }
        if (u.registered) {
            throw new Fail(410, "Invitation already accepted");
        }
        String email = str(body, "email");
        if (email != null && !email.isBlank() && !email.trim().equalsIgnoreCase(u.email)) {
            throw new Fail(400, "This invitation was sent to another email address");
        }
        String password = str(body, "password");
        if (password != null && !password.isEmpty()) {
            u.password = password;
        }
        return Reply.one(store.customer(u));
    }

    /** POST signup (NewUserVo): creates an invited user, or sends the invitation again. */
    Reply signup(Req r) {
        JsonObject body = r.object();
        String email = str(body, "email");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw new Fail(400, "Invalid email address");
        }
        User u = store.userByEmail(email);
        if (u != null && u.registered) {
            throw new Fail(409, "User already exists");
        }
        if (u == null) {
            int orgId = (int) num(body, "organization_id", 5);
            if (store.org(orgId) == null) {
                throw new Fail(404, "Organization not found");
            }
            u = new User();
            u.id = store.nextId();
            u.email = email.trim();
            u.orgId = orgId;
            u.token = store.randomCode("tok-").toLowerCase();
            u.invitation = store.randomCode("INV-");
            u.profile = new JsonObject();
            u.profile.addProperty("first_name", str(body, "first_name") == null ? "" : str(body, "first_name"));
            u.profile.addProperty("last_name", str(body, "last_name") == null ? "" : str(body, "last_name"));
            store.users.add(u);
        }
        System.out.println("standin: invitation link for " + u.email + ": ?email=" + u.email + "&code=" + u.invitation);
        return Reply.one(store.customer(u));
    }

    Reply version(Req r) {
        return Reply.one(store.version);
    }

    /** GET organizations/{id}. */
    Reply organization(Req r) {
        ownOrg(r, r.arg(0));
        return Reply.one(store.org(r.user.orgId));
    }

    /** GET organizations/{org}/customers/{id}: the session's own customer record. */
    Reply orgCustomer(Req r) {
        ownOrg(r, r.arg(0));
        ownId(r, r.arg(1));
        return Reply.one(store.customer(r.user));
    }

    private static void ownOrg(Req r, String orgId) {
        if (!orgId.equals(String.valueOf(r.user.orgId))) {
            throw new Fail(403, "You are not a member of organization " + orgId);
        }
    }

    private static void ownId(Req r, String customerId) {
        if (!customerId.equals(String.valueOf(r.user.id))) {
            throw new Fail(403, "You can only use your own customer id");
        }
    }

    /** GET certifications?sort_order&sort_field&filter_type&limit&offset (offset = page). */
    Reply certifications(Req r) {
        String type = r.q("filter_type");
        String field = r.q("sort_field", "title");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : store.certifications.values()) {
            if (num(c, "organization_id", -1) == r.user.orgId && (type == null || type.equals(str(c, "type")))) {
                found.add(c);
            }
        }
        Comparator<JsonObject> order = Comparator.comparing(c -> String.valueOf(str(c, field)).toLowerCase());
        found.sort("desc".equalsIgnoreCase(r.q("sort_order")) ? order.reversed() : order);
        return Reply.page(found, r.intQ("offset", 0), r.intQ("limit", 20));
    }

    /** GET organizations/{org}/customer/{id}/certifications. */
    Reply userCertifications(Req r) {
        ownOrg(r, r.arg(0));
        ownId(r, r.arg(1));
        List<JsonObject> mine = new ArrayList<>();
        for (long id : r.user.certs) {
            if (store.certifications.containsKey(id)) {
                mine.add(store.certifications.get(id));
            }
        }
        return Reply.ok(Store.array(mine));
    }

    /** PUT organizations/{org}/customer/{id}/certifications {action: add|remove, certification_ids}. */
    Reply changeCertifications(Req r) {
        ownOrg(r, r.arg(0));
        ownId(r, r.arg(1));
        JsonObject body = r.object();
        String action = str(body, "action");
        if (!"add".equals(action) && !"remove".equals(action)) {
            throw new Fail(400, "action must be add or remove");
        }
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonElement e : arr(body, "certification_ids")) {
            long id = e.getAsLong();
            JsonObject cert = store.certifications.get(id);
            if (cert == null || num(cert, "organization_id", -1) != r.user.orgId) {
                throw new Fail(404, "Certification not found: " + id);
            }
            if (!"SELF_CERT".equals(str(cert, "type"))) {
                throw new Fail(403, "Certification " + str(cert, "title") + " can only be granted by the organization");
            }
            ids.add(id);
        }
        if (ids.isEmpty()) {
            throw new Fail(400, "certification_ids is empty");
        }
        if (action.equals("add")) {
            r.user.certs.addAll(ids);
        } else {
            r.user.certs.removeAll(ids);
        }
        JsonArray now = new JsonArray();
        r.user.certs.forEach(now::add);
        JsonArray data = new JsonArray();
        data.add(now);
        return Reply.ok(data);
    }
}
