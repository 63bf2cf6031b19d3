/*
 * Shows an alert dialog whose title, message or HTML message and cancel flags travel in the
 * arguments bundle written by the newInstance overloads. Button labels and click listeners are set
 * through the IDialogFragment setters instead. The dialog is built lazily in getDialog on the
 * activity tracker's active activity, so setters must be called before it is first built.
 * showMessageDialog is the shortcut for a cancelable plain message shown under TAG.
 */
package com.evrezo.platform.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.utils.FragmentUtil;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class AlertDialogFragment extends DialogFragment implements IDialogFragment {

    public static final String TAG = "AlertDialogFragment";
    private static final String KEY_MESSAGE = "key_message";
    private static final String KEY_HTML_MESSAGE = "key_html_message";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_CANCELABLE = "key_cancelable";
    public static final String KEY_CANCELABLE_TOUCH_OUTSIDE = "key_cancelable_onTouchOutside";

    /**
     * Default labels are the platform OK and Cancel strings; a caller's resource id replaces them.
     */
    private int positiveButtonRes = android.R.string.ok;
    private int negativeButtonRes = android.R.string.cancel;
    /**
     * Listeners and labels live only in fields, not in the arguments, so a fragment recreated from
     * saved state starts with the defaults.
     */
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    @Override
    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    @Override
    public void setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    @Override
    public void setPositiveButtonRes(int positiveButtonRes) {
        this.positiveButtonRes = positiveButtonRes;
    }

    @Override
    public void setNegativeButtonRes(int negativeButtonRes) {
        this.negativeButtonRes = negativeButtonRes;
    }

    /**
     * Delegates to getDialog(), which builds the dialog while the fragment holds none.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return getDialog();
    }

    public static void showMessageDialog(FragmentManager fragmentManager, String message) {
        AlertDialogFragment alertDialogFragment = newInstance(message);
        FragmentUtil.showDialogFragment(alertDialogFragment, AlertDialogFragment.TAG, fragmentManager);
    }

    /**
     * The overloads fill the gaps with defaults: no title, no HTML message, and both cancel flags
     * true unless passed.
     */
    public static AlertDialogFragment newInstance(final String message, boolean cancelable, boolean cancelableOnTouchOutside) {
        return newInstance(null, message, null, cancelable,cancelableOnTouchOutside);
    }

    public static AlertDialogFragment newInstance(final String message) {
        return newInstance(null, message, null, true,true);
    }

    public static AlertDialogFragment newInstance(final String title, final String message) {
        return newInstance(title, message, null, true,true);
    }

    public static AlertDialogFragment newInstance(final String message, boolean cancelable) {
        return newInstance(null, message, null, cancelable,true);
    }

    public static AlertDialogFragment newInstance(final String title, final String message, boolean cancelable) {
        return newInstance(title, message, null, cancelable,true);
    }

    public static AlertDialogFragment newInstance(final String title, final String message, boolean cancelable, boolean cancelableOnTouchOutside) {
        return newInstance(title, message, null, cancelable,cancelableOnTouchOutside);
    }

    public static AlertDialogFragment newInstance(final String title, final String message, final String htmlMessage, boolean cancelable, boolean cancelableOnTouchOutside) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        // setShowsDialog true makes the fragment display as a dialog window rather than as inline
        // content.
        alertDialogFragment.setShowsDialog(true);
        Bundle args = new Bundle();
        // The title is stored only when non-null, so getDialog's containsKey check leaves the
        // dialog untitled otherwise.
        if (title != null) {
            args.putString(KEY_TITLE, title);
        }
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_HTML_MESSAGE, htmlMessage);
        args.putBoolean(KEY_CANCELABLE, cancelable);
        args.putBoolean(KEY_CANCELABLE_TOUCH_OUTSIDE, cancelableOnTouchOutside);
        alertDialogFragment.setArguments(args);
        return alertDialogFragment;
    }

    /**
     * Returns the dialog already held by the fragment; otherwise builds one on the activity
     * tracker's active activity. A non-null HTML message takes precedence over the plain message.
     */
    @Override
    public Dialog getDialog() {
        if (super.getDialog() != null) {
            return super.getDialog();
        }

        // The builder uses the tracker's active activity rather than getActivity, so it needs a
        // non-null active activity to exist.
        Activity activity = EvrezoApp.getAppComponent().getActivityTracker().getActiveActivity();
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity,R.style.Dialog);
        if (getArguments().containsKey(KEY_TITLE)) {
            alertBuilder.setTitle(getArguments().getString(KEY_TITLE));
        }
        boolean cancelable = getArguments().getBoolean(KEY_CANCELABLE, true);
        // Also marks the fragment itself cancelable or not, matching the dialog.
        setCancelable(cancelable);
        if (getArguments().getString(KEY_HTML_MESSAGE) != null) {
            HtmlTextView htmlTextView = new HtmlTextView(activity);
            // The custom HTML view gets dp_30 side padding, dp_15 top padding and none at the
            // bottom.
            int padding = (int) activity.getResources().getDimension(R.dimen.dp_30);
            int paddingTop = (int) activity.getResources().getDimension(R.dimen.dp_15);
            htmlTextView.setTextColor(activity.getResources().getColor(R.color.gray_2));
            htmlTextView.setPadding(padding, paddingTop, padding, 0);
            htmlTextView.setHtml(getArguments().getString(KEY_HTML_MESSAGE));
            
            alertBuilder.setView(htmlTextView).setCancelable(cancelable);
        } else {
            alertBuilder.setMessage(getArguments().getString(KEY_MESSAGE)).setCancelable(cancelable);
        }
        if (positiveListener != null) {
            alertBuilder.setPositiveButton(positiveButtonRes, positiveListener);
        } else {
            // A positive button is always shown; with no listener, its click does nothing beyond
            // the AlertDialog's own dismissal.
            alertBuilder.setPositiveButton(positiveButtonRes, (dialog, which) -> {
                // nothing.
            });
        }
        if (cancelable && negativeListener == null) {
            // A cancelable dialog without a caller listener gets one that dismisses the fragment.
            // It is kept in the field, so later builds reuse it.
            negativeListener = (dialog, which) -> dismiss();
        }
        // A non-cancelable dialog has no negative button, even if a negative listener was set.
        if(cancelable)
            alertBuilder.setNegativeButton(negativeButtonRes, negativeListener);

        // create the AlertDialog object and return it
        final Dialog dialog = alertBuilder.create();
        // Read from the arguments with true as the fallback and applied to the built dialog once
        // the builder is done.
        dialog.setCanceledOnTouchOutside(getArguments().getBoolean(KEY_CANCELABLE_TOUCH_OUTSIDE, true));
        return dialog;

    }
}
