/*
 * Declares the contract for reaching the current AppCompatActivity, checking background state and
 * presence by class name, and exposing the activity Stack.
 */
package com.evrezo.platform.data.managers.interfaces;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Stack;

public interface IActivityTracker {
    AppCompatActivity getActiveActivity();
    boolean restorePreviousState();
    boolean hasActiveActivity();
    boolean isInBackground();
    boolean wasInBackground();
    boolean hasActivity(String className);
    Stack<AppCompatActivity> getStack();
    boolean isOnTicketExecution();
}
