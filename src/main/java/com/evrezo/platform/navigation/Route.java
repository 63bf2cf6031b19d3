package com.evrezo.platform.navigation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Every Screen must provide its route to be opened
 */
public interface Route {
    /**
     * Opens this screen from the given Activity; Navigation calls it before any result or finish.
     */
    void with(AppCompatActivity activity);
}
