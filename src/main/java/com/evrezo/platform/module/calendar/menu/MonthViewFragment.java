/*
 * Shows the calendar as a month by binding a CalendarViewModel that is created once per fragment
 * instance and started when the layout is bound. The binding's toolbar is handed to
 * ScheduleFragment for its view-type dropdown, and the title is set again on each resume.
 */
package com.evrezo.platform.module.calendar.menu;

import android.os.Bundle;

import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.calendar.TicketsToScheduleVo;
import com.evrezo.platform.databinding.FragmentMonthViewBinding;
import com.evrezo.platform.module.calendar.CalendarViewModel;

public class MonthViewFragment extends ScheduleFragment<FragmentMonthViewBinding> {
    private final CalendarViewModel calendarViewModel;

    public MonthViewFragment() {
        super(R.layout.fragment_month_view, "Month Fragment");
        TicketsToScheduleVo scheduleVo = new TicketsToScheduleVo();
        // The schedule value starts with an empty, non-null tickets array rather than a null one.
        scheduleVo.tickets = new String[0];
        calendarViewModel = new CalendarViewModel(scheduleVo, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onBindContentView(FragmentMonthViewBinding viewBinding) {
        viewBinding.setViewmodel(calendarViewModel);
        setToolBar(viewBinding.toolbar);
        // initialize runs only after the view model is set on the binding and the toolbar is
        // wired.
        calendarViewModel.initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getString(R.string.calendar));
    }

    @Override
    public void setBaseViewModel() {
        baseViewModel = calendarViewModel;
    }
}
