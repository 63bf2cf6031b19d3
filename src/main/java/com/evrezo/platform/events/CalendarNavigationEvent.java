/*
 * Defines the month, week and day calendar views and a small event object that carries a chosen
 * view.
 */
package com.evrezo.platform.events;

public class CalendarNavigationEvent {
    public enum ViewType {
        MONTH,
        WEEK,
        DAY
    }

    public static class ViewTypeUpdate {
        public ViewType viewType;

        public ViewTypeUpdate( ViewType viewType ) {
            this.viewType = viewType;
        }
    }
}
