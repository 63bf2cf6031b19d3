/*
 * Stands in for the app's REST server: the endpoints that APIService and PublicAPIService declare,
 * served by the JDK's HttpServer on a loopback port under /v1, over in-memory state loaded from
 * the class-path resource /standin/data.json. Run main (port from args[0], default 8089), or
 * start(port) from a test and point the app's server setting at baseUrl(). Under /parse/ it stands in
 * for the Parse server too (ParseInstallations), at parseUrl() for application id
 * PARSE_APPLICATION_ID. It stands in for the file store as well: stored and uploaded files are
 * served on the same port under a path of the store's address form (filesUrl(), e.g.
 * http://127.0.0.1:8089/s3.amazonaws.com/files).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import standin.Http.Fail;
import standin.Http.Reply;
import standin.Http.Req;

public final class StandInServer {

    /** The file store's part of the path: its host and bucket, as in the store's own addresses. */
    private static final String FILES = "s3.amazonaws.com/files";

    private interface Handler {
        Reply handle(Req req);
    }

    private record Route(String method, String[] pattern, boolean auth, Handler handler) {
    }

    private final HttpServer http;
    private final ExecutorService workers;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private volatile boolean log;
    private final List<String[]> failing = new ArrayList<>();
    private final ParseInstallations installations = new ParseInstallations();

    /** The application id of the Parse app this server stands in for. */
    public static final String PARSE_APPLICATION_ID = ParseInstallations.APPLICATION_ID;

    private StandInServer(HttpServer http, ExecutorService workers, Store store) {
        this.http = http;
        this.workers = workers;
        this.store = store;
        Accounts accounts = new Accounts(store);
        Gigs gigs = new Gigs(store);
        Schedule schedule = new Schedule(store);
        Directions directions = new Directions();
        // PublicAPIService, and the calls a signed-out app makes
        route("POST", "auth", false, accounts::auth);
        route("POST", "forgot_password", false, accounts::forgotPassword);
        route("POST", "reset_password", false, accounts::resetPassword);
        route("POST", "accept_invitation", false, accounts::acceptInvitation);
        route("PUT", "customer", false, accounts::putCustomer);
        route("POST", "signup", false, accounts::signup);
        route("GET", "versions/current", false, accounts::version);
        route("PUT", FILES + "/*", false, gigs::putFile);
        route("GET", FILES + "/*", false, gigs::getFile);
        // APIService
        route("GET", "customer", true, accounts::getCustomer);
        route("GET", "organizations/*", true, accounts::organization);
        route("GET", "organizations/*/customers/*", true, accounts::orgCustomer);
        route("GET", "organizations/*/customer/*/certifications", true, accounts::userCertifications);
        route("PUT", "organizations/*/customer/*/certifications", true, accounts::changeCertifications);
        route("GET", "certifications", true, accounts::certifications);
        route("GET", "sign_upload", true, gigs::signUpload);
        route("POST", "search/tags", true, gigs::tags);
        route("GET", "ticket_map", true, gigs::ticketMap);
        route("POST", "tickets/my_list/search", true, gigs::myList);
        route("POST", "search/tickets", true, gigs::search);
        route("GET", "tickets/*", true, gigs::ticket);
        route("PUT", "tickets", true, gigs::ticketsAction);
        route("POST", "tickets/*/applicants", true, gigs::apply);
        route("DELETE", "tickets/*/applicants", true, gigs::withdraw);
        route("GET", "ticket_applications", true, gigs::applications);
        route("GET", "tickets/*/events", true, gigs::comments);
        route("POST", "tickets/*/events", true, gigs::postComment);
        route("DELETE", "ticket_events/*", true, gigs::deleteComment);
        route("POST", "tickets/*/data_items", true, gigs::dataItems);
        route("POST", "tickets/*/submit", true, gigs::submit);
        route("PUT", "ratings/organization_subscription/*", true, gigs::rate);
        route("GET", "tickets/*/customers/location_search", true, gigs::teammates);
        route("POST", "target_lists/target_history", true, gigs::targetHistory);
        route("GET", "customers/*/calendar_events", true, schedule::list);
        route("POST", "calendar_events", true, schedule::block);
        route("DELETE", "calendar_events/*", true, schedule::unblock);
        route("GET", "directions", true, directions::route);
    }

    private void route(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), auth, handler));
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService workers = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "standin-worker");
                t.setDaemon(true);
                return t;
            });
            String host = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort();
            StandInServer server = new StandInServer(http, workers, Store.load(host + "/v1", host + "/" + FILES));
            http.createContext("/v1/", ex -> server.serve(ex, "/v1/", server::dispatch));
            http.createContext("/" + FILES + "/", ex -> server.serve(ex, "/", server::dispatch));
            http.createContext("/parse/", ex -> server.serve(ex, "/parse/", server.installations::handle));
            http.setExecutor(workers);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's server setting takes, e.g. http://127.0.0.1:8089/v1. */
    public String baseUrl() {
        return store.base;
    }

    /** Where the stored and uploaded files are, e.g. http://127.0.0.1:8089/s3.amazonaws.com/files. */
    public String filesUrl() {
        return store.fileBase;
    }

    /**
     * The next requests of this method whose path starts with this prefix (e.g. "PUT", "tickets/")
     * fail, this many times, as an overloaded server answers: 503.
     */
    public void failNext(String method, String pathPrefix, int times) {
        synchronized (failing) {
            for (int i = 0; i < times; i++) failing.add(new String[] {method, pathPrefix});
        }
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
    }

    /** The ratings workers have given ({subscription_id, customer_id, rating, comments}); no endpoint reads them back. */
    public List<com.google.gson.JsonObject> ratings() {
        synchronized (store) {
            List<com.google.gson.JsonObject> out = new ArrayList<>();
            store.ratings.forEach(r -> out.add(r.deepCopy()));
            return out;
        }
    }

    /** The Parse server's address, e.g. http://127.0.0.1:8089/parse/. */
    public String parseUrl() {
        return store.base.replaceFirst("/v1$", "/parse/");
    }

    /** The app installations that the Parse SDK saved, with their fields as sent. */
    public List<com.google.gson.JsonObject> installations() {
        return installations.all();
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.log = true;
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("standin: serving " + server.baseUrl() + " (Ctrl-C stops it)");
    }

    private void serve(HttpExchange ex, String context, Handler handler) throws IOException {
        Reply reply;
        try (InputStream in = ex.getRequestBody()) {
            // API paths are relative to /v1/ (Parse's to /parse/); the file store's keep their FILES part.
            String path = ex.getRequestURI().getPath().substring(context.length());
            while (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Req req = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), in.readAllBytes());
            reply = handler.handle(req);
        } catch (Fail f) {
            reply = Reply.json(f.status, f.body);
        } catch (RuntimeException e) {
            reply = Reply.json(500, Http.message("Internal error: " + e));
        }
        if (log) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        }
        if (reply.type != null) {
            ex.getResponseHeaders().set("Content-Type", reply.type);
        }
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private Reply dispatch(Req req) {
        synchronized (failing) {
            for (String[] rule : failing) {
                if (rule[0].equals(req.method) && req.path.startsWith(rule[1])) {
                    failing.remove(rule);
                    throw new Fail(503, "Service unavailable");
                }
            }
        }
        String[] parts = req.path.split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            if (!matches(route.pattern, parts, req)) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(req.method)) {
                continue;
            }
            synchronized (store) {
                if (route.auth) {
                    req.user = store.userByAuth(req.header("Authorization"));
                    if (req.user == null || !req.user.registered) {
                        throw new Fail(401, "Invalid or missing token");
                    }
                }
                return route.handler.handle(req);
            }
        }
        throw new Fail(pathKnown ? 405 : 404, (pathKnown ? "Method not allowed: " : "Not found: ") + req.method + " /v1/" + req.path);
    }

    private static boolean matches(String[] pattern, String[] parts, Req req) {
        if (pattern.length != parts.length) {
            return false;
        }
        List<String> args = new ArrayList<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].equals("*")) {
                if (parts[i].isEmpty()) {
                    return false;
                }
                args.add(parts[i]);
            } else if (!pattern[i].equals(parts[i])) {
                return false;
            }
        }
        req.args.clear();
        req.args.addAll(args);
        return true;
    }
}
