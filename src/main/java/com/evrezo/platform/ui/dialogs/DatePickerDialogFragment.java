/*
 * Wraps a platform DatePickerDialog in a retained fragment. The first date shown comes from the
 * saved millis after recreation, else from setDate, else the current time; arguments can limit the
 * selectable range and swap in a custom title. The OK button reports the picked year, month and
 * day to the listener from setOnDateSetListener, and Cancel cancels the dialog. Each dismissal
 * goes to the dismiss listener or, when none is set, to the host activity.
 */
package com.evrezo.platform.ui.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.utils.AppLogger;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialogFragment extends DialogFragment {

    private DatePickerDialog datePicker;
    /**
     * The date the picker opens on; onCreate and onCreateDialog create it when missing, and
     * onSaveInstanceState stores it as millis under KEY_DATE.
     */
    private Calendar calendar;
    private static final String KEY_DATE = "stringDate";
    boolean isDateWorked = false;       // Set to true to allow only dates that fall between the worked date range
    long startDate = 0;                 // Set start millis
    long dueDate;                       // Set due millis
    private DatePickerDialog.OnDateSetListener onDateSetListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private boolean customTitle;

    /**
     * A null date resets the calendar to now; a non-null date is set on the existing calendar, or
     * on a new one when there is none yet.
     */
    public void setDate(final Date date) {
        if (calendar == null || date == null) {
            calendar = Calendar.getInstance();
        }
        if(date != null) {
            this.calendar.setTime(date);
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AppCompatActivity context = EvrezoApp.getAppComponent().getActivityTracker().getActiveActivity();

        // A missing key reads as false or 0, so without arguments neither the range limit nor the
        // custom title is applied.
        if(getArguments() != null) {
            isDateWorked = getArguments().getBoolean("isDateWorked");
            startDate = getArguments().getLong("startDate");
            dueDate = getArguments().getLong("dueDate");
            customTitle = getArguments().getBoolean("customTitle");
        }

        // Restored millis take precedence over any date from setDate; calendar exists by now
        // because onCreate runs before onCreateDialog.
        if (savedInstanceState != null) {
            calendar.setTimeInMillis(savedInstanceState.getLong(KEY_DATE));
        }

        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        final int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so no adjustment
        // is made.
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        if (onDateSetListener == null) {
            // No callback is passed to the dialog; picks are reported by the OK button set below
            // instead.
            datePicker = new DatePickerDialog(context, null, year, month, day);
        } else {
            datePicker = new DatePickerDialog(context, null, year, month, day);
        }
        datePicker.getDatePicker().setCalendarViewShown(false);
        datePicker.setTitle(getResources().getString(R.string.choose_date_hint));
        // Minimum is startDate; maximum is the earlier of dueDate and the shown date. With start
        // 1,000, due 5,000 and calendar at 3,000 the range is 1,000 to 3,000, and with calendar at
        // 6,000 it is 1,000 to 5,000.
        if(isDateWorked) {
            try {
                datePicker.getDatePicker().setMinDate(startDate);
                if(calendar.getTimeInMillis() >= dueDate) {
                    datePicker.getDatePicker().setMaxDate(dueDate);
                } else {
                    datePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                }
            } catch (final Exception e) {
                // If setting the limits throws, the plain startDate to dueDate range is tried, and
                // a second failure is only logged.
                try {
                    datePicker.getDatePicker().setMinDate(startDate);
                    datePicker.getDatePicker().setMaxDate(dueDate);
                } catch (final Exception rangeException) {
                    AppLogger.error("DatePickerDialogFragment date range " + rangeException.toString());
                }
            }
        }
        if(customTitle) {
            View customTitleView = context.getLayoutInflater().inflate(R.layout.date_picker_title, null);
            datePicker.setCustomTitle(customTitleView);
        }
        // Replaces the positive button so that the values are read straight from the DatePicker,
        // with month zero-based; onDateSetListener must be set before OK is pressed.
        datePicker.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                if (which == DatePickerDialog.BUTTON_POSITIVE) {
                    onDateSetListener.onDateSet(datePicker.getDatePicker(),
                            datePicker.getDatePicker().getYear(),
                            datePicker.getDatePicker().getMonth(),
                            datePicker.getDatePicker().getDayOfMonth());

                }
            }
        });

        datePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                if (which == DatePickerDialog.BUTTON_NEGATIVE) {
                    // cancel leads to the fragment's onCancel and then to onDismiss, which
                    // forwards the dismissal.
                    dialog.cancel();
                }
            }
        });
        return datePicker;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps calendar and both listeners across configuration changes.
        setRetainInstance(true);

        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);      // Make sure to cancel any dialog hanging
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        // Without a dismiss listener, the host activity is cast to OnDismissListener, so such
        // hosts must implement it.
        if (onDismissListener == null) {
            ((DialogInterface.OnDismissListener) getActivity()).onDismiss(dialog);
        } else {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Any failure while reading the calendar is only logged, so the rest of the state is still
        // saved.
        try {
            outState.putLong(KEY_DATE, calendar.getTime().getTime());
        } catch (final Exception e) {
            AppLogger.error("DatePickerDialogFragment onSaveInstanceState " + e.toString());
        }
    }

    public void setOnDateSetListener(final DatePickerDialog.OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    public void setOnDismissListener(final DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
