package com.evrezo.platform.utils;

import android.os.Build;
import android.widget.TimePicker;

/**
 * TimePicker's hour and minute accessors, which were renamed in API 23.
 */
public class TimePickerUtil {

    public static int getHour(TimePicker timePicker) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return timePicker.getHour();
        }
        return timePicker.getCurrentHour();
    }

    public static int getMinute(TimePicker timePicker) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return timePicker.getMinute();
        }
        return timePicker.getCurrentMinute();
    }

    public static void setTime(TimePicker timePicker, int hour, int minute) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(hour);
            timePicker.setMinute(minute);
        } else {
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minute);
        }
    }
}
