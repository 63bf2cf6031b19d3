/*
 * Callback for a click on the manual account creation option.
 */
package com.evrezo.platform.ui.Interfaces;

public interface ManualAccountCreateListener {
    void onManualAccountClicked();
}
