/*
 * Shows a download dialog built from the active activity, with a message and a progress bar that
 * callers update through updateMessage and setProgress. newInstance stores the message and the
 * cancelable flag as arguments, which getDialog reads, so the fragment must be created through
 * newInstance. A button is added only when setCancelListener was called before the dialog is
 * built, and it uses the label from setCancelButtonRes.
 */
package com.evrezo.platform.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;

public class DownloadDialogFragment extends DialogFragment {

    public static final String TAG = DownloadDialogFragment.class.getSimpleName();
    public static final String KEY_CANCELABLE = "key_cancelable";
    private static final String KEY_MESSAGE = "key_message";
    private ProgressBar progressBar;
    private TextView downloadStatus;
    private DialogInterface.OnClickListener cancelListener;
    /**
     * Label for the cancel button; set it together with setCancelListener before the dialog is
     * built.
     */
    private int cancelDownloadRes;

    public static DownloadDialogFragment newInstance(final String message) {
        // Defaults to non-cancelable, whereas getDialog falls back to true only when the argument
        // is missing.
        return newInstance(message, false);
    }

    public static DownloadDialogFragment newInstance(final String message, final boolean cancelable) {
        final DownloadDialogFragment instance = new DownloadDialogFragment();
        instance.setShowsDialog(true);
        // The flag is applied to the fragment here and to the builder in getDialog.
        instance.setCancelable(cancelable);
        final Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        args.putBoolean(KEY_CANCELABLE, cancelable);
        instance.setArguments(args);
        return instance;
    }

    /**
     * getDialog overrides the fragment's accessor, so each call builds a new dialog and rebinds
     * progressBar and downloadStatus to its views.
     */
    @Override public Dialog onCreateDialog(final Bundle savedInstanceState) {
        return getDialog();
    }

    public void setCancelListener(final DialogInterface.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setCancelButtonRes(final int resource) {
        cancelDownloadRes = resource;
    }

    public Dialog getDialog() {
        final AppCompatActivity context = EvrezoApp.getAppComponent().getActivityTracker().getActiveActivity();
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.download_attachments, null);
        downloadStatus = dialogView.findViewById(R.id.download_status);
        progressBar = dialogView.findViewById(R.id.ticket_progress);
        // Each build starts at 0 progress with the message from the arguments, so updates sent to
        // an earlier build are not carried over.
        setProgress(0);
        if (downloadStatus != null) {
            downloadStatus.setText(getArguments().getString(KEY_MESSAGE));
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(getArguments().getBoolean(KEY_CANCELABLE, true))
               .setView(dialogView);

        // The cancel action sits in the positive slot, and AlertDialog closes the dialog after the
        // click runs.
        if (cancelListener != null) {
            builder.setPositiveButton(cancelDownloadRes,
                                      (dialogInterface, i) -> {
                                          if (cancelListener != null) {
                                              cancelListener.onClick(dialogInterface, i);
                                          }
                                      }
            );
        }

        return builder.create();
    }

    // --------------------------------------
    // Helpers
    // --------------------------------------

    public void updateMessage(final String message) {
        // Both views are null until getDialog has inflated them, so updates sent before then are
        // ignored.
        if (downloadStatus != null) {
            downloadStatus.setText(message);
        }
    }

    public void setProgress(final int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }
}
