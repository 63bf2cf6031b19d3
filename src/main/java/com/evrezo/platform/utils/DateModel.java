/*
 * Holds a date picker's configuration as Joda-Time values: an optional minimum and maximum date,
 * the callback for a chosen date and the currently selected date. The setters store values as
 * given, without checking that the minimum precedes the maximum or that the selection falls
 * between them.
 */
package com.evrezo.platform.utils;

import android.app.DatePickerDialog;

import org.joda.time.DateTime;

public class DateModel {
    private DateTime minDate;
    private DateTime maxDate;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private DateTime selectedDate;

    public DateTime getMinDate() {
        return minDate;
    }

    public void setMinDate(DateTime minDate) {
        this.minDate = minDate;
    }

    public DateTime getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(DateTime maxDate) {
        this.maxDate = maxDate;
    }

    public DatePickerDialog.OnDateSetListener getDateSetListener() {
        return dateSetListener;
    }

    public void setDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }

    public DateTime getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(DateTime selectedDate) {
        this.selectedDate = selectedDate;
    }
}
