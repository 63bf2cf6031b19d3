/*
 * Callback fired when a download dialog has been dismissed.
 */
package com.evrezo.platform.ui.Interfaces;

public interface DownLoadDialogListener {
    void onDialogHasBeenDismissed();
}
