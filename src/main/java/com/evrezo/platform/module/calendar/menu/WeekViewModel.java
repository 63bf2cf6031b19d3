/*
 * Builds the pager of week pages, from the week holding the first of the current month up to the
 * month three months ahead, and points currentPage at the week containing now. A tap on any day
 * travels through the shared dateItemClicked subject and is reposted on the default EventBus as a
 * ScheduleFragment.DayViewEvent. refresh passes down to every week and so to every day. The
 * SchedulerModelEvent handler calls it, and initialize calls it once right after building the
 * weeks.
 */
package com.evrezo.platform.module.calendar.menu;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.data.models.SchedulerModel;
import com.evrezo.platform.module.calendar.DayViewModel;

import io.reactivex.subjects.PublishSubject;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.Interval;

public class WeekViewModel extends NavViewModel {
    private final static int WEEK_DAY_COUNT = 7;

    public final ObservableInt currentPage = new ObservableInt(0);
    public final PublishSubject<DayViewModel> dateItemClicked = PublishSubject.create();
    public final ObservableList<WeekItemViewModel> pagerItems = new ObservableArrayList<>();
    public final OnItemBind<WeekItemViewModel> onItemBind  = (binding, position, item) -> {
        binding.set(2, R.layout.item_week);
    };
    /**
     * A page title is read from the week at the same position, so pagerItems must match the
     * adapter's items.
     */
    public final BindingViewPagerAdapter.PageTitles<WeekItemViewModel> pageTitles = (position, item) -> pagerItems.get(position).getTitle();

    private void buildWeeks() {
        DateTime startDate = DateTime.now().withDayOfMonth(1);
        // Joda numbers Monday as 1 through Sunday as 7, so subtracting the weekday number lands on
        // the previous Sunday. For example, a first of the month on a Wednesday (3) moves back 3
        // days; a Sunday first stays put.
        int dayOfWeek = startDate.getDayOfWeek();
        if(dayOfWeek != DateTimeConstants.SUNDAY){
            startDate = startDate.minusDays(dayOfWeek);
        } else {
            startDate = startDate.minusDays(0);
        }

        int index = 0;
        int position = -1;
        // Only this date's month number is used by the loop. For example, with now in May, weeks
        // are added until the next start falls in August, so the last page is the last week that
        // starts in July.
        DateTime endDate = DateTime.now().plusMonths(3).withDayOfMonth(1).withHourOfDay(0).withMinuteOfHour(1);
        do {
            WeekItemViewModel viewModel = new WeekItemViewModel(startDate, dateItemClicked);//one page per week, starting on Sunday
            pagerItems.add(viewModel);
            Interval interval = new Interval(startDate, startDate.plusDays(WEEK_DAY_COUNT));
            // Joda intervals include their start and exclude their end, so a moment exactly at the
            // next Sunday belongs to the next page.
            if(interval.contains(DateTime.now())){
                position = index;
            }
            index++;
            startDate = startDate.plusDays(WEEK_DAY_COUNT);
        }while(!(startDate.getMonthOfYear() == endDate.getMonthOfYear()));

        // If no week contains now, currentPage keeps its previous value.
        if(position != -1){
            currentPage.set(position);
        }
    }

    public void initialize() {
        buildWeeks();
        // The schedule may have loaded before this view was first shown.
        refresh();
        compositeDisposable.add(dateItemClicked
            .observeOn(uiScheduler)
            .subscribe(viewModel -> {
                // Each tap is reposted on the UI scheduler as a DayViewEvent carrying the tapped
                // day's date.
                EventBus.getDefault().post(new ScheduleFragment.DayViewEvent(viewModel.dateTime));
            }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SchedulerModel.SchedulerModelEvent event) {
        refresh();
    }

    @Override
    public void refresh() {
        for(WeekItemViewModel weekViewModel: pagerItems) {
            weekViewModel.refresh();
        }
    }
}
