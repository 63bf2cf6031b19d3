/*
 * Shows a dialog in which the user types a comment and confirms it with a positive button that is
 * enabled only while the text length is in range. getDialog builds the AlertDialog from the active
 * activity, and the inner ViewHolder binds the input and the character counter. ShowListener takes
 * over the positive button once the dialog is shown. Each text change stores the text in
 * commentValue, refreshes the counter and rechecks the length. Pressing the positive button passes
 * commentValue to the listener from setPositiveListener and dismisses; dismiss and cancel both
 * clear the button handler and that listener.
 */
package com.evrezo.platform.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.ui.views.inputs.ValidableEditText;
import com.evrezo.platform.utils.ICallBack;

/**
 * Provides a 2 button selection apply comment dialog option. To override the positive button text call the
 * setButtonResource before showing it.
 */
public class ApplyCommentDialog extends DialogFragment {

    /**
     * Label of the positive button, read only when getDialog builds the dialog, so
     * setButtonResource must be called before that.
     */
    private int positiveButtonRes = R.string.apply_to;
    private int negativeButtonRes = android.R.string.cancel;
    /**
     * Must be set before the user presses the positive button; it is cleared on every dismiss or
     * cancel, so a reshown dialog needs it set again.
     */
    private ICallBack<String> positiveListener;
    /**
     * Null until ShowListener.onShow runs, so the code that reads it relies on the dialog having
     * been shown first.
     */
    private Button okButton;
    /**
     * Full text of the input as of the last change, refreshed by InputTextWatcher; stays null
     * until the first edit.
     */
    private String commentValue;
    private TicketVo ticket;
    private ValidableEditText commentInput;
    private TextView charCountView;

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public Dialog onCreateDialog(final Bundle savedInstanceState) {
        return getDialog();
    }

    /**
     * Overrides the fragment's getDialog, so every call builds a fresh dialog; code that needs the
     * dialog actually shown goes through super.getDialog, as onDestroyView does.
     */
    public Dialog getDialog() {
        final AppCompatActivity context = EvrezoApp.getAppComponent().getActivityTracker().getActiveActivity();
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        builder.setTitle(getString(R.string.why_would_you));
        // The real click handler is put on the button itself in ShowListener, replacing the
        // builder's handler, which would otherwise close the dialog on every click.
        builder.setPositiveButton(positiveButtonRes, null);
        builder.setNegativeButton(negativeButtonRes, (dialogInterface, which) -> dismiss());
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_apply_comment, null);
        builder.setView(dialogView);
        // The holder is not kept; its constructor runs only to fill commentInput and charCountView
        // and to attach the text watcher.
        new ApplyCommentDialog.ViewHolder(dialogView);
        final Dialog dialog = builder.create();
        dialog.setOnShowListener(new ShowListener());
        return dialog;
    }

    @Override public void onDismiss(final DialogInterface dialog) {
        clearDialogListeners(dialog);
        super.onDismiss(dialog);
    }

    /**
     * Drops the button handler and the caller's callback so the closed dialog keeps no reference
     * to them; the dialog argument is not used.
     */
    private void clearDialogListeners(final DialogInterface dialog) {
        okButton.setOnClickListener(null);
        positiveListener = null;
    }

    @Override public void onCancel(final DialogInterface dialog) {
        clearDialogListeners(dialog);
        super.onCancel(dialog);
    }

    /**
     * OK is enabled for 50 to 299 characters, and colours change only when the enabled state
     * flips. For example, going from 49 to 50 characters enables OK, and going from 50 to 49
     * disables it. At 300 or more characters OK is disabled.
     */
    private void checkValueLength() {
        if(commentValue.length() >= 50 && commentValue.length() < 300 && !okButton.isEnabled()) {
            okButton.setEnabled(true);
            okButton.setTextColor(getResources().getColor(R.color.gig_main_blue));
            charCountView.setTextColor(getResources().getColor(R.color.gig_main_blue));
        } else if(okButton.isEnabled() && (commentValue.length() < 50 || commentValue.length() >= 300)) {
            okButton.setEnabled(false);
            okButton.setTextColor(getResources().getColor(R.color.gray_9));
            charCountView.setTextColor(getResources().getColor(R.color.error_red));
        }
    }

    @Override public void onDestroyView() {
        // super.getDialog is needed here because this class's getDialog would build a new dialog
        // instead of returning the current one.
        if(super.getDialog() != null && getRetainInstance()) {
            super.getDialog().setDismissMessage(null);      // Make sure to cancel any dialog hanging
        }
        super.onDestroyView();
    }

    public void setTicket(final TicketVo ticket) {
        this.ticket = ticket;
    }

    public class ViewHolder {

        ViewHolder(final View view) {
            ButterKnife.bind(this, view);

            commentInput = view.findViewById(R.id.comment);
            charCountView = view.findViewById(R.id.char_count);
            commentInput.addTextChangedListener(new InputTextWatcher());

            // The counter starts at zero out of the 300 limit used by checkValueLength, in the red
            // that marks a comment too short.
            charCountView.setText("0/300");
            charCountView.setTextColor(getResources().getColor(R.color.error_red));
        }
    }

    public boolean getValidComment() {
        return false;
    }

    public void setButtonResource(final int resource) {
        positiveButtonRes = resource;
    }

    private class ShowListener implements DialogInterface.OnShowListener {

        @Override
        public void onShow(final DialogInterface dialog) {
            // getResources needs the fragment to be attached, so nothing is wired up once it is
            // detached.
            if(isAdded()) {
                okButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                // Starts disabled to match the empty input, because checkValueLength changes the
                // button only when its enabled state must flip.
                okButton.setEnabled(false);
                okButton.setTextColor(getResources().getColor(R.color.gray_9));
                okButton.setOnClickListener(view -> {
                    positiveListener.onCompleted(commentValue);
                    dismiss();
                });
            }
        }
    }

    public void setPositiveListener(final ICallBack<String> positiveListener) {
        this.positiveListener = positiveListener;
    }

    private class InputTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {}

        @Override
        public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {}

        @Override
        public void afterTextChanged(final Editable editable) {
            // Reads the input's own text rather than the editable argument; after 57 characters
            // the counter reads 57/300.
            commentValue = commentInput.getText().toString();
            charCountView.setText(commentValue.length() + "/300");
            checkValueLength();
        }
    }
}
