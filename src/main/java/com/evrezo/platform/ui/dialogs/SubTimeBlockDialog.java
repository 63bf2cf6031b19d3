/*
 * Lets the user block either a time range or a whole day on a given date, through the scheduler
 * model. The set button works in two presses. The first press stores the picker's time as the
 * start and relabels the button. The second press reads the end time and builds HH:MM:00 strings.
 * If the two strings differ, it sends them with the date to blockTimeOfDay. askForStart records
 * which press is next. A dismiss listener resets it and the button label, so every showing begins
 * at the start step. setDate should be called before showing, since the date is passed on as is.
 */
package com.evrezo.platform.ui.dialogs;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.interfaces.ISchedulerModel;

public class SubTimeBlockDialog extends Dialog {

    private TextView set, cancel, block;
    private TimePicker timePicker;
    /**
     * True while the next press of set records the start time; false while it records the end
     * time.
     */
    private boolean askForStart = true;
    private String date;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private ISchedulerModel schedulerModel;

    public SubTimeBlockDialog(AppCompatActivity context) {
        super(context);
        setOwnerActivity(context);
        // The model is looked up once, when the dialog is constructed, and reused by every button.
        schedulerModel =  EvrezoApp.getAppComponent().getSchedulerModel();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_block_time);
        set = (TextView) findViewById(R.id.set);
        cancel = (TextView) findViewById(R.id.cancel);
        block = (TextView) findViewById(R.id.block);
        timePicker = (TimePicker) findViewById(R.id.time_picker);

        // Also covers back-press and outside-touch dismissals, which skip the button handlers but
        // must still return the dialog to the start step.
        setOnDismissListener(dialogInterface -> {
            askForStart = true;
            set.setText(R.string.set_start_time);
        });

        set.setOnClickListener(view -> {
            if (askForStart) {
                askForStart = false;
                // getHour and getMinute exist from API 23; older releases only offer
                // getCurrentHour and getCurrentMinute.
                if (Build.VERSION.SDK_INT >= 23 ) {
                    startHour = timePicker.getHour();
                    startMinute = timePicker.getMinute();
                } else {
                    startHour = timePicker.getCurrentHour();
                    startMinute = timePicker.getCurrentMinute();
                }
                set.setText(R.string.set_end_time);
            } else {
                if (Build.VERSION.SDK_INT >= 23 ) {
                    endHour = timePicker.getHour();
                    endMinute = timePicker.getMinute();
                } else {
                    endHour = timePicker.getCurrentHour();
                    endMinute = timePicker.getCurrentMinute();
                }

                // Hours and minutes are zero-padded, e.g. start 9:05 becomes "09:05:00".
                String startTime = formatTime(startHour) + ":" + formatTime(startMinute) + ":00";
                String endTime = formatTime(endHour) + ":" + formatTime(endMinute) + ":00";

                // Equal times show an error and leave askForStart false, so the next press of set
                // re-reads only the end time.
                if(startTime.equals(endTime)){
                    // The cast works because the constructor takes an AppCompatActivity as owner,
                    // which is a FragmentActivity.
                    AlertDialogFragment.showMessageDialog((((FragmentActivity)getOwnerActivity()).getSupportFragmentManager()),getContext().getResources().getString(R.string.error_start_end_time_same));
                }
                else {
                    askForStart = true;
                    set.setText(R.string.set_start_time);
                    schedulerModel.blockTimeOfDay(date, startTime, endTime);
                    dismiss();
                }


            }
        });


        // While the end time is being picked, the wheel is pushed back so it is not earlier than
        // the start. An hour at or below the start hour is set to the start hour. On the start
        // hour itself, a minute below the start minute is raised, e.g. start 10:30 with 10:15
        // chosen snaps to 10:30.
        timePicker.setOnTimeChangedListener((timePicker, hourOfDay, minute) -> {
            if (!askForStart) {
                if (Build.VERSION.SDK_INT >= 23 ) {
                    if (hourOfDay <= startHour) {
                        timePicker.setHour(startHour);
                    }
                    if (hourOfDay == startHour) {
                        if (minute < startMinute) {
                            timePicker.setMinute(startMinute);
                        }
                    }
                } else {
                    if (hourOfDay <= startHour) {
                        timePicker.setCurrentHour(startHour);
                    }
                    if (hourOfDay == startHour) {
                        if (minute < startMinute) {
                            timePicker.setCurrentMinute(startMinute);
                        }
                    }
                }
            }
        });

        cancel.setOnClickListener(view -> {
            askForStart = true;
            set.setText(R.string.set_start_time);
            dismiss();
        });

        // Blocks the whole date through blockDate without reading the picker, whichever step is
        // active.
        block.setOnClickListener(view -> {
            askForStart = true;
            set.setText(R.string.set_start_time);
            schedulerModel.blockDate(date);
            dismiss();
        });
    }

    public void setAddBlockDay(boolean addBlockDay){

    }

    /**
     * Pads values below 10 with one leading zero, e.g. 5 gives "05" and 12 gives "12"; sign is
     * always empty.
     */
    public static String formatTime(int value) {
        String sValue;
        String sign = "";
        if (value < 10) {
            sValue = sign + "0" + value;
        } else {
            sValue = sign + "" + value;
        }
        return sValue;
    }
}
