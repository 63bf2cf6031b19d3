package com.evrezo.platform.module.calendar;

import androidx.databinding.ObservableArrayList;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;

import io.reactivex.subjects.PublishSubject;

import java.util.Locale;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

/**
 * One page of the calendar. It is a fixed grid starting on the Sunday on or before the first of
 * the month, six weeks long: a month starting late in the week reaches into a sixth week.
 */
public class MonthViewModel extends NavViewModel {
    public static final int MAX_ITEMS = 6 * 7; // 42
    public final ObservableArrayList<DayViewModel> itemList = new ObservableArrayList<>();
    public final DateTime dateTime;
    public final PublishSubject<DayViewModel> dateItemClicked;
    public final OnItemBind<DayViewModel> onItemBind = (itemBinding, position, item) -> {
        itemBinding.set(2, R.layout.item_date);
    };
    private final boolean doPulse;

    public MonthViewModel(DateTime dateTime, PublishSubject<DayViewModel> dateItemClicked, boolean doPulse) {
        //converts date to first of the month
        this.dateTime = dateTime.withDayOfMonth(1);
        this.dateItemClicked = dateItemClicked;
        this.doPulse = doPulse;
    }

    public void initialize() {
        itemList.clear();

        // Joda numbers Monday 1 through Sunday 7. Mapping Sunday to 0 makes the value the number
        // of days back to the previous Sunday. For example, a month starting on Wednesday (3)
        // begins the grid 3 days earlier.
        int dayOfWeek = dateTime.getDayOfWeek();
        if (dayOfWeek == DateTimeConstants.SUNDAY) {
            dayOfWeek = 0;
        }

        // IMPORTANT NOTE: Use a copy here, so that [dateTime] is still the first day of the month
        DateTime startDate = dateTime.minusDays(dayOfWeek);
        for (int i=1; i<=MAX_ITEMS; i++) {
            // Each cell gets its own date but shares the month's click subject and pulse flag.
            DayViewModel dayViewModel = new DayViewModel(startDate, dateItemClicked, doPulse);
            dayViewModel.initialize();
            itemList.add(dayViewModel);
            startDate = startDate.plusDays(1);
        }
    }

    @Override
    public void refresh() {
        for(DayViewModel itemViewModel: itemList) {
            itemViewModel.refresh();
        }
    }

    public String getTitle() {
        // When the package name contains "randstad" and the display language is Japanese, the year
        // comes before the month.
        if (appContext.getPackageName().contains("randstad") && Locale.getDefault().getDisplayLanguage().contains(Locale.JAPANESE.getDisplayLanguage())) {
            return dateTools.formatDateTime(dateTime, "yyyy MMMM");
        }

        return dateTools.formatDateTime(dateTime, "MMMM yyyy");
    }

}
