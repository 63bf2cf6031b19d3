package com.evrezo.platform.events;

import com.evrezo.platform.data.vos.LocationVo;

/**
 * Reports a location status as a Type, optionally carrying a location or a list of app names.
 */
public class UserLocationEvent {

    public Type type;
    public LocationVo userLocation;
    /**
     * Set only by the constructor that takes a String array.
     */
    public String[] mockApps;

    /**
     * Each constructor sets type and at most one payload, leaving the other fields null, so
     * readers should check type before reading a payload.
     */
    public UserLocationEvent( Type type, LocationVo userLocation ) {
        this.type = type;
        this.userLocation = userLocation;
    }

    public UserLocationEvent( Type type ) {
        this.type = type;
    }

    public UserLocationEvent( Type type, String[] mockApps ) {
        this.type = type;
        this.mockApps = mockApps;
    }

    public enum Type {
        INITIALIZED,
        UPDATED,
        DENIED,
        OPEN_LOCATION_SETTING,
        OPEN_PERMISSION_SETTINGS,
        DOUBLE_DENIED,
    }

}
