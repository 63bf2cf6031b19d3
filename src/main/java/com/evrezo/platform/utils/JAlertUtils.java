package com.evrezo.platform.utils;

import android.app.DatePickerDialog;

import androidx.appcompat.app.AppCompatActivity;

import org.joda.time.DateTime;

public class JAlertUtils {

    /**
     * Shows a date picker opened on the model's selected date (today when none), limited to its
     * min and max dates when set, reporting to its listener.
     */
    public static void showDatePicker(AppCompatActivity activity, DateModel dateModel) {
        DateTime date = dateModel.getSelectedDate() != null ? dateModel.getSelectedDate() : DateTime.now();
        DatePickerDialog dialog = new DatePickerDialog(activity,
                dateModel.getDateSetListener(),
                date.getYear(),
                date.getMonthOfYear() - 1,
                date.getDayOfMonth());
        if (dateModel.getMinDate() != null) {
            dialog.getDatePicker().setMinDate(dateModel.getMinDate().getMillis());
        }
        if (dateModel.getMaxDate() != null) {
            dialog.getDatePicker().setMaxDate(dateModel.getMaxDate().getMillis());
        }
        dialog.show();
    }
}
