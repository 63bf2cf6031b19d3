/*
 * Lets a map screen switch its map settings on or off.
 */
package com.evrezo.platform.ui.gigmaplist.base.map;

public interface IViewMapFragment {

    void turnOnMapSettings();

    void turnOffMapSettings();
}
