/*
 * Shows an alert with a message, an optional title, a positive button and an optional negative
 * button. The newInstance overloads store title, message and cancelable in the fragment's
 * arguments, with cancelable defaulting to true. showMessageDialog builds one from a message alone
 * and shows it under TAG through FragmentUtil. Button labels and listeners are plain fields set
 * after construction, so they are not stored in the arguments. onCreateDialog delegates to
 * getDialog, which builds a new AlertDialog on the tracked active activity from those values each
 * time it is called.
 */
package com.evrezo.platform.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.utils.FragmentUtil;

public class SupportAlertDialogFragment extends DialogFragment {
    public static final String TAG = "SupportAlertDialogFragment";

    private static final String KEY_MESSAGE = "key_message";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_CANCELABLE = "key_cancelable";
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    /**
     * The labels default to the platform OK and Cancel strings until the setters replace them.
     */
    private int positiveButtonRes = android.R.string.ok;
    private int negativeButtonRes = android.R.string.cancel;

    public void setPositiveListener(android.content.DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setNegativeListener(android.content.DialogInterface.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setPositiveButtonRes(int positiveButton) {
        this.positiveButtonRes = positiveButton;
    }

    public void setNegativeButtonRes(int negativeButton) {
        this.negativeButtonRes = negativeButton;
    }

    public static void showMessageDialog(FragmentManager fm, String message) {
        FragmentUtil.showDialogFragment(
            newInstance(message),
            TAG,
            fm
        );
    }

    public static SupportAlertDialogFragment newInstance(String message, boolean cancelable) {
        return newInstance(null, message, cancelable);
    }

    public static SupportAlertDialogFragment newInstance(String message) {
        return newInstance(null, message, true);
    }

    public static SupportAlertDialogFragment newInstance(String title, String message) {
        return newInstance(title, message, true);
    }

    public static SupportAlertDialogFragment newInstance(String title, String message,
        boolean cancelable) {
        SupportAlertDialogFragment dialog = new SupportAlertDialogFragment();
        dialog.setShowsDialog(true);
        Bundle arg = new Bundle();
        // The title key is only stored when a title exists, so getDialog can test containsKey to
        // decide whether to set one.
        if (title !=null) {
            arg.putString(KEY_TITLE, title);
        }
        arg.putString(KEY_MESSAGE, message);
        arg.putBoolean(KEY_CANCELABLE, cancelable);
        dialog.setArguments(arg);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return getDialog();
    }

    @Override
    public Dialog getDialog() {
        AppCompatActivity context = EvrezoApp.getAppComponent().getActivityTracker()
            .getActiveActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // getArguments() is assumed non-null, which holds for instances made through newInstance.
        if (getArguments().containsKey(KEY_TITLE)) {
            builder.setTitle(getArguments().getString(KEY_TITLE));
        }

        // The flag goes to both the builder and the fragment, because the DialogFragment applies
        // its own cancelable setting to the dialog it shows, which would otherwise override the
        // builder's value.
        builder.setCancelable(
            getArguments().getBoolean(KEY_CANCELABLE, true)
        );
        setCancelable(getArguments().getBoolean(KEY_CANCELABLE, true));

        builder.setMessage(getArguments().getString(KEY_MESSAGE))
            .setPositiveButton(positiveButtonRes, new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(android.content.DialogInterface dialogInterface, int i) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialogInterface, i);
                    }
                }
            });
        // A negative button only appears once a negative listener has been set.
        if (negativeListener != null) {
            builder.setNegativeButton(negativeButtonRes, negativeListener);
        }

        return builder.create();
    }
}
