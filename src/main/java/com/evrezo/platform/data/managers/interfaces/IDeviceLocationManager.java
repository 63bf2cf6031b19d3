/*
 * Declares location queries returning LocationVo, the last fix's timestamp as a long, a reset
 * call, and a mock-location check.
 */
package com.evrezo.platform.data.managers.interfaces;

import com.evrezo.platform.data.vos.LocationVo;

public interface IDeviceLocationManager {
    LocationVo fetchUserLocation();
    LocationVo getLastLocationKnown();
    LocationVo getCurrentBestLocation();
    long getLastLocationTimestamp();
    void clearManager();
    boolean isMocked();
}
