/*
 * Callback that receives a date as a single int value.
 */
package com.evrezo.platform.ui.Interfaces;

public interface DateListener {
    void onDateListener(int date);
}
