/*
 * Stand-in for the app's REST server: driving directions for a round trip through the chosen gigs,
 * computed as straight legs between the points at an assumed average speed.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.Http.Fail;
import standin.Http.Reply;
import standin.Http.Req;

final class Directions {

    /** Assumed average driving speed, metres per second (45 km/h). */
    static final double SPEED = 12.5;

    /**
     * GET directions?origin=lat,lng&destinations=lat,lng|lat,lng|... answers {routes:[{lat,lng}],
     * durations:[s], distances:[m], way_points:[i]}: from the origin to the nearest stop not yet
     * visited, and so on, then back to the origin; one duration and distance per leg, way_points
     * the destinations' indexes in visiting order.
     */
    Reply route(Req r) {
        double[] origin = point(r.q("origin"), "origin");
        String list = r.q("destinations");
        if (list == null || list.trim().isEmpty()) {
            throw new Fail(400, "destinations is required");
        }
        List<double[]> stops = new ArrayList<>();
        for (String part : list.split("\\|")) {
            stops.add(point(part, "destinations"));
        }

        List<Integer> order = new ArrayList<>();
        boolean[] visited = new boolean[stops.size()];
        double[] at = origin;
        for (int n = 0; n < stops.size(); n++) {
            int next = -1;
            for (int i = 0; i < stops.size(); i++) {
                if (!visited[i] && (next < 0 || metres(at, stops.get(i)) < metres(at, stops.get(next)))) {
                    next = i;
                }
            }
            visited[next] = true;
            order.add(next);
            at = stops.get(next);
        }

        List<double[]> path = new ArrayList<>();
        path.add(origin);
        for (int i : order) {
            path.add(stops.get(i));
        }
        path.add(origin);

        JsonObject out = new JsonObject();
        JsonArray routes = new JsonArray();
        JsonArray durations = new JsonArray();
        JsonArray distances = new JsonArray();
        JsonArray wayPoints = new JsonArray();
        for (int i = 0; i < path.size(); i++) {
            JsonObject p = new JsonObject();
            p.addProperty("lat", path.get(i)[0]);
            p.addProperty("lng", path.get(i)[1]);
            routes.add(p);
            if (i > 0) {
                long leg = Math.round(metres(path.get(i - 1), path.get(i)));
                distances.add(leg);
                durations.add(Math.round(leg / SPEED));
            }
        }
        order.forEach(wayPoints::add);
        out.add("routes", routes);
        out.add("durations", durations);
        out.add("distances", distances);
        out.add("way_points", wayPoints);
        return Reply.json(200, out);
    }

    private static double[] point(String text, String name) {
        String[] parts = text == null ? new String[0] : text.split(",");
        try {
            if (parts.length == 2) {
                double lat = Double.parseDouble(parts[0].trim());
                double lng = Double.parseDouble(parts[1].trim());
                if (Math.abs(lat) <= 90 && Math.abs(lng) <= 180) {
                    return new double[] {lat, lng};
                }
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new Fail(400, name + " must be lat,lng points");
    }

    /** Great-circle distance in metres (haversine). */
    static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
