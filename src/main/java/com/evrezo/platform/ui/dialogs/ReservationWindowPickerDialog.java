/*
 * Shows a dialog where the user picks one of a ticket's valid reservation durations on a wheel,
 * then applies the ticket with that duration. The caller sets the ticket, and optionally a
 * comment, before the dialog is built. onCreateDialog delegates to getDialog. getDialog builds the
 * dialog on the tracked active activity, fills the wheel from getValidReservationMinutes() and
 * preselects the middle entry. On apply, the inner ViewHolder reads the wheel index back into that
 * same array. It passes the chosen minutes and the comment to the single-ticket model, then
 * dismisses.
 */
package com.evrezo.platform.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.TicketVo;

import java.util.LinkedList;

public class ReservationWindowPickerDialog extends DialogFragment {
    /**
     * Read twice: when the wheel is filled and again when apply is pressed, so replacing it
     * between the two changes which durations the index refers to.
     */
    private TicketVo ticket;
    /**
     * Passed unchanged to applyToTicket; stays null if setComment is never called.
     */
    private String comment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return getDialog();
    }

    /**
     * Returns the dialog already held by the fragment; otherwise builds a new dialog on the
     * currently active activity, which onCreateDialog returns. With no ticket set, the picker
     * is left unfilled.
     */
    @Override
    public Dialog getDialog() {
        if (super.getDialog() != null) {
            return super.getDialog();
        }
        final Activity context = EvrezoApp.getAppComponent().getActivityTracker()
            .getActiveActivity();

        Dialog dialog = new Dialog(context, R.style.Dialog_Titled);
        dialog.setTitle(context.getResources().getString(R.string.reservation_window_title));
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_reservation_window, null);
        dialog.setContentView(layout);
        final ViewHolder holder = new ViewHolder(layout);

        if (this.ticket != null) {
            final int[] tracks = this.ticket.getValidReservationMinutes();

            holder.options.setMinValue(0);
            holder.options.setMaxValue(tracks.length - 1);

            LinkedList<String> displayedValues = new LinkedList<>();
            for (int minutes : tracks) {
                // Each entry is split before formatting, e.g. 90 minutes becomes hours 1 and
                // minutes 30, and 45 becomes 0 and 45.
                int hours = minutes / 60;
                minutes %= 60;

                // The two marker strings are removed from the formatted text because the wheel
                // shows plain strings.
                displayedValues.add(EvrezoApp.getAppComponent().getTicketViewUtils()
                        .getFormattedDuration(context, hours, minutes)
                        .replace("$[b]$", "")
                        .replace("$[/b]$", "")
                );
            }

            holder.options.setDisplayedValues(displayedValues.toArray(
                new String[displayedValues.size()])
            );
            // Preselects the middle index: with 5 entries floor(5 / 2.0) = 2, the third entry;
            // with 4 entries it is also 2.
            holder.options.setValue((int) Math.floor((double)tracks.length / 2.0d));
        }

        return dialog;
    }

    @Override
    public void onDestroyView() {
        // On a retained instance, clearing the dismiss message keeps the view teardown from
        // dismissing the dialog.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    public void setTicket(TicketVo ticket) {
        this.ticket = ticket;
    }

    /**
     * Non-static, so the click handler can reach the enclosing fragment's ticket, comment and
     * dismiss().
     */
    public class ViewHolder {
        @BindView(R.id.options)
        NumberPicker options;

        @BindView(R.id.apply)
        Button apply;

        ViewHolder(View layout) {
            ButterKnife.bind(this, layout);

            apply.setOnClickListener(view -> {
                // With no ticket the wheel was never filled and there is nothing to apply, so the
                // dialog just closes.
                if (ticket == null) {
                    dismiss();
                    return;
                }
                // The wheel runs from 0 to length - 1 in the same order as
                // getValidReservationMinutes(), so its value indexes that array directly.
                int indice = options.getValue();

                EvrezoApp.getAppComponent().getSingleTicketModel()
                    .applyToTicket(
                        ticket.getId(),
                        ticket.getValidReservationMinutes()[indice],
                        comment
                    );

                EvrezoApp.trackEvent(
                    "ticket_execution",
                    "apply to with reservation window",
                    ""
                );

                dismiss();
            });
        }
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
