/*
 * Declares device id, user agent and version lookups, version also as double.
 */
package com.evrezo.platform.data.managers.interfaces;

public interface IDeviceIdManager {

    String getDeviceId();
    String getUserAgent();
    String getVersion();
    double getVersionNumber();
}
