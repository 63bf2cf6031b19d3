/*
 * Map search circle centered on a latitude and longitude, with its radius held to the range from 5
 * km to 3000 km.
 */
package com.evrezo.platform.data.vos;

public class MapRadiusVo {
    public double radius;
    public double lat;
    public double lng;

    public MapRadiusVo(double lat, double lng, double radiusInMeters) {
        this.radius = radiusInMeters;
        this.lat = lat;
        this.lng = lng;
        // Both limits are checked against the requested value: 2000 m becomes 5000 m, 4,000,000 m
        // becomes 3,000,000 m, and 100,000 m is kept.
        if (radiusInMeters < 5 * 1000) {
            this.radius = 5 * 1000;
        }
        if (radiusInMeters > 3000 * 1000) {
            this.radius = 3000 * 1000;
        }
    }

    @Override
    public String toString() {
        return "MapRadiusVo\n" +
                "radius: " + radius + "\n" +
                "lat: " + lat + "\n" +
                "lng: " + lng;
    }
}
