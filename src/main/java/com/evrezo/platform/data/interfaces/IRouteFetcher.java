/*
 * Builds a route request URL from a start and destinations, and downloads route data.
 */
package com.evrezo.platform.data.interfaces;

import com.evrezo.platform.data.vos.LocationVo;

public interface IRouteFetcher {
    String getUrl(LocationVo start, LocationVo[] destinations);

    void downloadRouteData(LocationVo start, LocationVo[] destinations);

}
