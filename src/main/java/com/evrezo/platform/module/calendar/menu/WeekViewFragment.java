/*
 * Shows the calendar by week. It binds a WeekViewModel created once per fragment instance, hands
 * the binding's toolbar to ScheduleFragment, and then builds the weeks through initialize; the
 * title is set again on each resume.
 */
package com.evrezo.platform.module.calendar.menu;

import com.evrezo.platform.R;
import com.evrezo.platform.databinding.FragmentWeekViewBinding;

public class WeekViewFragment extends ScheduleFragment<FragmentWeekViewBinding> {
    private final WeekViewModel weekViewModel;
    public WeekViewFragment() {
        super(R.layout.fragment_week_view, "Week Fragment");
        weekViewModel = new WeekViewModel();
    }

    @Override
    protected void onBindContentView(FragmentWeekViewBinding viewBinding) {
        viewBinding.setViewmodel(weekViewModel);
        setToolBar(viewBinding.toolbar);
        weekViewModel.initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getString(R.string.calendar));
    }

    @Override
    public void setBaseViewModel() {
        baseViewModel = weekViewModel;
    }
}
