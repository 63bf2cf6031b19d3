/*
 * No fields or methods; only the class identifies the event.
 */
package com.evrezo.platform.events;

public class LaunchCameraEvent {

}
