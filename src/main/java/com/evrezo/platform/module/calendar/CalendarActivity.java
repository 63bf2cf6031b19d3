/*
 * Opens the ticket scheduling calendar. onCreate reads the tickets to schedule from a JSON intent
 * extra and builds a CalendarViewModel in scheduling mode. It then binds that model to the layout
 * and mirrors its showLoading flag into the toolbar's loading indicator.
 */
package com.evrezo.platform.module.calendar;

import android.os.Bundle;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.DataBindingActivity;
import com.evrezo.platform.data.vos.calendar.TicketsToScheduleVo;
import com.evrezo.platform.databinding.ActivityCalendarBinding;
import com.evrezo.platform.utils.GsonUtil;
import com.evrezo.platform.utils.IntentUtil;
import com.evrezo.platform.utils.rx.RxUtils;

public class CalendarActivity extends DataBindingActivity<ActivityCalendarBinding> {

    private CalendarViewModel calendarViewModel = null;

    public CalendarActivity() {
        super(R.layout.activity_calendar, "Calender");
    }

    @Override
    public void setBaseViewModel() {
        baseViewModel = calendarViewModel;
    }

    @Override
    protected void onBindContentView(ActivityCalendarBinding binding) {
        binding.setViewmodel(calendarViewModel);
        // ViewPager keeps up to three pages loaded on each side of the current one, so all three
        // month pages built by the view model stay alive while the user swipes.
        binding.viewpager.setOffscreenPageLimit(3);
        binding.toolbar.setTitle(getString(R.string.calendar));

        // Added to compositeDisposable so the subscription is released along with the activity's
        // other subscriptions.
        compositeDisposable.add(RxUtils.toObservable(calendarViewModel.showLoading).subscribe(show -> {
            if (show)
                binding.toolbar.showLoading();
            else
                binding.toolbar.hideLoading();
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String bean = getIntent().getStringExtra(IntentUtil.SCHEDULE_BEAN);
        TicketsToScheduleVo ticketsToScheduleVo = GsonUtil.get().fromJson(bean, TicketsToScheduleVo.class);

        // The field starts as null and is assigned only here, before super.onCreate, so base-class
        // callbacks that read it from there see a built model.
        calendarViewModel = new CalendarViewModel(ticketsToScheduleVo, true);
        calendarViewModel.initialize();

        super.onCreate(savedInstanceState);
    }
}
