/*
 * Event holding one public text message, which starts out null.
 */
package com.evrezo.platform.events;

public class BootedEvent
{
    public String message;
}
