/*
 * Runs the shared map fragment in interactive mode: once the activity is created, the type is set
 * before setupMap is called.
 */
package com.evrezo.platform.ui.calendar.schedule;

import android.os.Bundle;

import com.evrezo.platform.ui.gigmaplist.base.map.MapViewFragment;

public class MapDayView extends MapViewFragment {


    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        setMapType(Maptype.INTERACTIVE);
        setupMap();
    }
}
