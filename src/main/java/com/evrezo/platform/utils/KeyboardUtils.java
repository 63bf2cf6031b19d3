package com.evrezo.platform.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * force shows the keyboard even where the system would not show it on its own.
     */
    public static void showSoftKeyboard(Context context, boolean force) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            int flags = force ? InputMethodManager.SHOW_FORCED : InputMethodManager.SHOW_IMPLICIT;
            View focused = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
            if (focused != null) {
                imm.showSoftInput(focused, flags);
            } else {
                imm.toggleSoftInput(flags, 0);
            }
        }
    }
}
