/*
 * No-argument callback signalling that a schedule has changed.
 */
package com.evrezo.platform.ui.Interfaces;

public interface ScheduleChangedListener {
    void onScheduleChangedListener();

}
