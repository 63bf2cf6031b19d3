/*
 * Event carrying the tag of the dialog to dismiss.
 */
package com.evrezo.platform.events;

public class DismissDialogEvent {

    public String tag;

    public DismissDialogEvent(String tag) {
        this.tag = tag;
    }

}
