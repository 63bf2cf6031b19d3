/*
 * Template for two-button dialogs. onCreateDialog builds an AlertDialog with OK and Cancel and
 * lets a subclass supply the body through createView, fill it in populateView and adjust the
 * builder in populateBuilder, in that order. Button presses, showing, cancelling and dismissal all
 * come back through the single onAction hook as an Action value. Subclasses override these hooks;
 * the base versions return null or log an error.
 */
package com.evrezo.platform.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.utils.AppLogger;

/**
 * Provides a base implementation for multiple dialogs with 2 button selection.
 */
public class BaseDialogFragment extends DialogFragment {

    @SuppressWarnings("UnusedDeclaration") public static String TAG = BaseDialogFragment.class.getSimpleName();

    /**
     * One close can produce more than one value: OK is followed by DISMISSED, and a cancel by
     * CANCELED and then DISMISSED.
     */
    public enum Action {
        OK, CANCELED, DISMISSED, SHOW;
    }

    private class OkListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            onAction(Action.OK);
        }
    }

    private class CancelListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            onAction(Action.CANCELED);
        }
    }

    private class ShowListener implements DialogInterface.OnShowListener {

        @Override
        public void onShow(final DialogInterface dialog) {
            onAction(Action.SHOW);
        }
    }

    public static BaseDialogFragment newInstance() {
        return new BaseDialogFragment();
    }

    @Override public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AppCompatActivity context = EvrezoApp.getAppComponent().getActivityTracker().getActiveActivity();
        // The view is created and populated before populateBuilder runs, so a subclass can rely on
        // its views existing there.
        final View dialogView = createView(context);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        builder.setPositiveButton(R.string.button_ok, new OkListener())
               .setNegativeButton(R.string.cancel, new CancelListener());
        populateView(dialogView);
        builder.setView(dialogView);
        // Runs after the default buttons are set, so a subclass can replace them or add a title
        // here.
        populateBuilder(builder);
        final AlertDialog dialog = builder.create();
        // SHOW arrives once the dialog is on screen, the first point at which its buttons can be
        // looked up.
        dialog.setOnShowListener(new ShowListener());
        return dialog;
    }

    protected View createView(final Activity activity) {
        return null;
    }

    protected void populateView(final View view) {
        AppLogger.error("BaseDialogFragment populateView -- need to be overridden");
    }

    protected void populateBuilder(final AlertDialog.Builder builder) {
        AppLogger.error("BaseDialogFragment populateBuilder -- need to be overridden");
    }

    protected void onAction(final Action actionId) {
        AppLogger.error("BaseDialogFragment onAction -- need to be overridden");
    }

    /**
     * Runs after every close, including one that already reported OK or CANCELED, so onAction sees
     * a second event.
     */
    @Override public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        onAction(Action.DISMISSED);
    }

    /**
     * A back press or outside touch reports CANCELED here, and onDismiss then follows with
     * DISMISSED.
     */
    @Override public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        onAction(Action.CANCELED);
    }
}
