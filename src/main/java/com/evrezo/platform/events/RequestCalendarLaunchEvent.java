/*
 * Event carrying a SelectedTickets collection; the public field starts out null.
 */
package com.evrezo.platform.events;

import com.evrezo.platform.data.models.SelectedTickets;

public class RequestCalendarLaunchEvent {
    public SelectedTickets collection;
}
