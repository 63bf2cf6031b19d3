/*
 * Holds the day-by-day pager of the calendar menu. initialize runs once: it subscribes
 * onPageSelected to currentPage, then builds one DayItemViewModel per day. Each change of
 * currentPage, and each SchedulerModelEvent, reloads the selected page's view model, publishes its
 * tickets on mapTicketsSubject and mirrors its partial blocks into partialBlockList and
 * partialBlocked. startDateTime is the date of page 0, so a page index is a day count from it.
 */
package com.evrezo.platform.module.calendar.menu;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.data.models.SchedulerModel;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.events.TimeRangeDialogEvent;
import com.evrezo.platform.module.calendar.MonthViewModel;
import com.evrezo.platform.utils.rx.RxUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeConstants;
import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * Pager with one page per day. It runs from the Sunday on or before this month's first through the
 * end of the six-week grid of the month after next.
 */
public class DayFragmentViewModel extends NavViewModel {

    public final ObservableInt currentPage = new ObservableInt(0);
    /**
     * Receives the selected page's ticket list on each selection; the list is empty for a fully
     * blocked day.
     */
    public final PublishSubject<List<TicketVo>> mapTicketsSubject = PublishSubject.create();

    /**
     * True only when the selected page has partial blocks and at least one scheduled entry.
     */
    public final ObservableBoolean partialBlocked = new ObservableBoolean();
    public final ObservableList<DayItemViewModel> pagerItems = new ObservableArrayList<>();

    public final OnItemBind<DayItemViewModel> onItemBind =
            (itemBinding, position, item) -> {
                itemBinding.set(2, R.layout.item_day);
            };
    public final BindingViewPagerAdapter.PageTitles<DayItemViewModel> pageTitles =
            (position, item) -> pagerItems.get(position).getTitle();
    public final ObservableList<PartialBlockItemViewModel> partialBlockList = new ObservableArrayList<>();
    public final OnItemBind<PartialBlockItemViewModel> onHorizontalItemBind =
            (itemBinding, position, item) -> {
                itemBinding.set(2, R.layout.item_day_partial_block);
            };
    /**
     * Guards initialize so the subscription and the pages are created only once per instance.
     */
    private boolean initialized;
    private DateTime startDateTime;

    public void initialize() {
        if (initialized) return;
        initialized = true;
        // Subscribed before buildDays so that the currentPage.set(todayPos) in buildDays reaches
        // onPageSelected.
        compositeDisposable.add(RxUtils.toObservable(currentPage)
                .subscribe(this::onPageSelected));

        buildDays();
    }

    private void onPageSelected(int position) {
        // Also drops positions that arrive while pagerItems is still empty.
        if (position < 0 || position >= pagerItems.size()) return;
        DayItemViewModel viewModel = pagerItems.get(position);

        // initialize resets and rebuilds the page from schedulerModel on every selection, which
        // discards any tickets checked for rescheduling.
        List<TicketVo> tickets = viewModel.initialize();
        mapTicketsSubject.onNext(tickets);
        partialBlockList.clear();
        partialBlockList.addAll(viewModel.partialBlockList);
        partialBlocked.set(viewModel.partialBlocked.get() && !viewModel.noScheduledGigs.get());
    }

    private void buildDays() {
        DateTime startDate = DateTime.now().withDayOfMonth(1);
        // Joda numbers Monday 1 through Sunday 7. Mapping Sunday to 0 makes minusDays land on the
        // Sunday on or before the first: a Wednesday first (3) steps back three days.
        int dayOfWeek = startDate.getDayOfWeek();
        if (dayOfWeek == DateTimeConstants.SUNDAY) {
            dayOfWeek = 0;
        }
        startDate = startDate.minusDays(dayOfWeek);
        this.startDateTime = startDate;

        // If now is in month M, the end is the Sunday on or before the first of M+2, plus 42 days.
        // The pages therefore cover three month grids.
        DateTime endDate = DateTime.now().plusMonths(2).withDayOfMonth(1);
        int endDayOfWeek = endDate.getDayOfWeek();
        if (endDayOfWeek == DateTimeConstants.SUNDAY) {
            endDayOfWeek = 0;
        }
        endDate = endDate.minusDays(endDayOfWeek).plusDays(MonthViewModel.MAX_ITEMS);
        int todayPos = -1;

        // Comparing dates only ignores the time of day carried over from DateTime.now(). endDate
        // itself is excluded, and today's index is recorded as the pages are added.
        do {
            if (dateTools.isToday(startDate)) {
                todayPos = pagerItems.size();
            }
            DayItemViewModel itemViewModel = new DayItemViewModel(startDate);
            pagerItems.add(itemViewModel);
            startDate = startDate.plusDays(1);
        } while (DateTimeComparator.getDateOnlyInstance().compare(startDate, endDate) < 0);

        subscribe(pagerItems);

        if (todayPos != -1) {
            currentPage.set(todayPos);
        }
    }

    public void addBlockTime() {
        int selectedPosition = currentPage.get();
        if (selectedPosition < 0 || selectedPosition >= pagerItems.size()) return;

        // Launch TimeRangeDialog
        DayItemViewModel item = pagerItems.get(selectedPosition);
        EventBus.getDefault().post(
                new TimeRangeDialogEvent(dateTools.formatDateTime(item.dateTime, "yyyy-MM-dd"), false));
    }

    /**
     * Reloads the selected page on the main thread whenever scheduler data changes, so the shown
     * day and the mirrored lists stay current.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(SchedulerModel.SchedulerModelEvent event) {
        onPageSelected(currentPage.get());
    }

    public void selectDateTime(DateTime startTime) {
        // Counts whole days through LocalDate, ignoring the time of day. A startTime ten days
        // after startDateTime selects page 10, and dates outside the built range are ignored.
        int position = Days.daysBetween(new LocalDate(this.startDateTime), new LocalDate(startTime)).getDays();
        if (position < 0 || position >= pagerItems.size()) return;
        currentPage.set(position);
    }
}
