package com.evrezo.platform.utils;

import java.util.Locale;

/**
 * Great-circle distances and the distance unit the user sees. Ticket distances are kept in miles.
 */
public class MapUtils {

    public enum Unit {
        KMS, MILES
    }

    private static final double EARTH_RADIUS_METERS = 6371000;
    private static final double METERS_PER_MILE = 1609.344;

    /**
     * Distance in miles between two points given in degrees.
     */
    public static double distFrom(double lat1, double lng1, double lat2, double lng2) {
        return distFromInMeters(lat1, lng1, lat2, lng2) / METERS_PER_MILE;
    }

    /**
     * Distance in meters between two points given in degrees (haversine).
     */
    public static double distFromInMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return EARTH_RADIUS_METERS * c;
    }

    public static double km2Miles(double km) {
        return km * 1000 / METERS_PER_MILE;
    }

    public static double milesToKm(double miles) {
        return miles * METERS_PER_MILE / 1000;
    }

    /**
     * Miles in the countries that use them on road signs (United States, United Kingdom, Liberia,
     * Myanmar), kilometers elsewhere; read from the default locale.
     */
    public static Unit getUnit() {
        String country = Locale.getDefault().getCountry();
        if ("US".equals(country) || "GB".equals(country) || "LR".equals(country) || "MM".equals(country)) {
            return Unit.MILES;
        }
        return Unit.KMS;
    }
}
