/*
 * Lets a child tell its parent that a script event handler has just run.
 */
package com.evrezo.platform.data.models.ticketExecution.ticketjs;

public interface IParentJsListener {
    void onJsCallbackExecuted();
}
