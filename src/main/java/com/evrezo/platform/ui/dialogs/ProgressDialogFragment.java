/*
 * Shows a loading dialog with a message, an optional title and an endlessly spinning icon, built
 * from the active activity. newInstance puts the title, message and cancelable flag into the
 * arguments that getDialog reads. The IDialogFragment setters affect the buttons only if they are
 * called before the dialog is built. A cancelable dialog gets a negative button that dismisses by
 * default.
 */
package com.evrezo.platform.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;

public class ProgressDialogFragment extends DialogFragment implements IDialogFragment {

    public static final String TAG = ProgressDialogFragment.class.getSimpleName();
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_CANCELABLE = "key_cancelable";
    private static final String KEY_MESSAGE = "key_message";
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private int positiveButtonRes = android.R.string.ok;
    private int negativeButtonRes = android.R.string.cancel;

    @Override
    public void setPositiveListener(final DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
    }

    @Override
    public void setNegativeListener(final DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
    }

    @Override
    public void setPositiveButtonRes(final int buttonRes) {
        this.positiveButtonRes = buttonRes;
    }

    @Override
    public void setNegativeButtonRes(final int buttonRes) {
        this.negativeButtonRes = buttonRes;
    }

    public static ProgressDialogFragment newInstance(final String message, final boolean cancelable) {
        return newInstance(null, message, cancelable);
    }

    public static ProgressDialogFragment newInstance(final String message) {
        return newInstance(null, message, true);
    }

    public static ProgressDialogFragment newInstance(final String title, final String message) {
        return newInstance(title, message, true);
    }

    /**
     * The title is stored only when it is non-null, which is why getDialog checks containsKey
     * before setting one.
     */
    public static ProgressDialogFragment newInstance(final String title, final String message,
                                                     final boolean cancelable) {
        final ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.setShowsDialog(true);
        final Bundle args = new Bundle();
        if (title != null) {
            args.putString(KEY_TITLE, title);
        }
        args.putString(KEY_MESSAGE, message);
        args.putBoolean(KEY_CANCELABLE, cancelable);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        return getDialog();
    }

    /**
     * Overrides the fragment's getDialog, so every call builds a new dialog and restarts the
     * animation on its icon.
     */
    @Override
    public Dialog getDialog() {
        final AppCompatActivity context = EvrezoApp.getAppComponent().getActivityTracker().getActiveActivity();
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        builder.setView(dialogView);
        final TextView loading = dialogView.findViewById(R.id.loading_text);
        if (loading != null) {
            loading.setText(getArguments().getString(KEY_MESSAGE));
        }
        final boolean cancelable = getArguments().getBoolean(KEY_CANCELABLE, true);
        builder.setCancelable(cancelable);
        // The fragment applies its own cancelable flag to the dialog after creating it, so setting
        // only the builder would be overridden.
        setCancelable(cancelable);
        if (getArguments().containsKey(KEY_TITLE)) {
            builder.setTitle(getArguments().getString(KEY_TITLE));
        }
        // Turns the icon a full 360 degrees about its centre every 1,500 ms at constant speed,
        // restarting without end.
        final RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setRepeatMode(Animation.RESTART);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(1500);
        final ImageView animatedIcon = dialogView.findViewById(R.id.loading_icon);
        animatedIcon.setAnimation(rotate);
        animatedIcon.startAnimation(rotate);
        // A positive button shows only when a caller set its listener.
        if (positiveListener != null) {
            builder.setPositiveButton(positiveButtonRes, positiveListener);
        }
        // The default action only dismisses; it is kept in the field, so later builds reuse it.
        if (cancelable && negativeListener == null) {
            negativeListener = (dialog, which) -> dismiss();
        }
        // A non-cancelable dialog gets no cancel button and ignores back presses, so without a
        // positive button only code can close it.
        if(cancelable) {
            builder.setNegativeButton(negativeButtonRes, negativeListener);
        }
        return builder.create();
    }
}
