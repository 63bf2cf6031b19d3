/*
 * Setters for a two-button dialog's positive and negative click listeners and their label string
 * resources.
 */
package com.evrezo.platform.ui.dialogs;

import android.content.DialogInterface;

public interface IDialogFragment {

    void setPositiveListener(DialogInterface.OnClickListener listener);

    void setNegativeListener(DialogInterface.OnClickListener listener);

    void setPositiveButtonRes(int buttonRes);

    void setNegativeButtonRes(int buttonRes);
}
