/*
 * Lets the user pick a duration as hours and minutes on two number wheels and reports it to a
 * listener. newInstance stores the starting hours and minutes in the arguments. onCreateDialog
 * delegates to getDialog, which builds the dialog on the tracked active activity and sets each
 * wheel's range and starting value from those arguments. getDialog also wires button1 to report
 * the wheel values through OnOkListener and button2 to cancel and notify OnCancelListener. The
 * listeners are plain fields, so they have to be set on this instance before the buttons are
 * pressed.
 */
package com.evrezo.platform.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;

public class TimePickerDialogFragment extends DialogFragment {
    public static final String TAG = "TimePickerDialogFragment";

    public static final String KEY_HOURS = "key_hours";
    public static final String KEY_MINUTES = "key_minutes";
    /**
     * Both listeners may stay null; the button handlers check before calling them.
     */
    OnOkListener okListener;
    OnCancelListener cancelListener;

    public static TimePickerDialogFragment newInstance() {
        // Starts both wheels at zero.
        return newInstance(0, 0);
    }

    public static TimePickerDialogFragment newInstance(int hours, int minutes) {
        TimePickerDialogFragment timePickerDialogFragment = new TimePickerDialogFragment();
        Bundle arg = new Bundle();
        arg.putInt(KEY_HOURS, hours);
        arg.putInt(KEY_MINUTES, minutes);
        timePickerDialogFragment.setArguments(arg);
        timePickerDialogFragment.setShowsDialog(true);
        return timePickerDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return getDialog();
    }

    public void setOnOkListener(OnOkListener listener) {
        this.okListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public Dialog getDialog() {
        AppCompatActivity context = EvrezoApp.getAppComponent().getActivityTracker()
            .getActiveActivity();

        final Dialog dialog = new Dialog(context);
        dialog.setTitle(getResources().getString(R.string.pick_time));
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_number_picker, null);
        dialog.setContentView(view);
        final ViewHolder holder = new ViewHolder(view);

        // Hours run from 0 to 9999 with no wrap-around, so the wheels pick a duration rather than
        // a time of day.
        holder.hours.setMaxValue(9999);
        holder.hours.setMinValue(0);
        holder.hours.setWrapSelectorWheel(false);
        // Wrapping is turned off before the value is set, so an out-of-range start value is pinned
        // to the nearest bound; e.g. 70 minutes shows as 59.
        holder.hours.setValue(getArguments().getInt(KEY_HOURS));

        holder.minutes.setMaxValue(59);
        holder.minutes.setMinValue(0);
        holder.minutes.setWrapSelectorWheel(false);
        holder.minutes.setValue(getArguments().getInt(KEY_MINUTES));

        holder.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus commits any number typed into a wheel's text field before
                // getValue is read; otherwise the typed value could be lost.
                holder.hours.clearFocus();
                holder.minutes.clearFocus();

                if (okListener != null) {
                    okListener.onOk(holder.hours.getValue(), holder.minutes.getValue());
                }
                dialog.dismiss();
            }
        });

        holder.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled first and the listener is then notified, with no values
                // passed.
                dialog.cancel();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
        return dialog;
    }

    /**
     * Static because the button handlers are attached in getDialog and the holder itself needs
     * nothing from the fragment.
     */
    static class ViewHolder {
        @BindView(R.id.hours)
        NumberPicker hours;

        @BindView(R.id.minutes)
        NumberPicker minutes;

        @BindView(R.id.button2)
        Button button2;

        @BindView(R.id.button1)
        Button button1;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnOkListener {
        void onOk(int hours, int minutes);
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
