package com.evrezo.platform.data.vos;

/**
 * A point in degrees. 0 in either field is read by the callers as "no location".
 */
public class LocationVo {

    public double latitude;
    public double longitude;

    public LocationVo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
