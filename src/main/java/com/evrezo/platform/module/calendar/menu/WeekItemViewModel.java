/*
 * One page of the week pager, made of seven DayViewModel cells on consecutive days starting at the
 * given date. Each cell gets the shared dateItemClicked subject, so a tap on any day reaches the
 * same subscriber. getTitle supplies the page title, and refresh is passed down to every day cell.
 */
package com.evrezo.platform.module.calendar.menu;

import androidx.databinding.ObservableArrayList;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.module.calendar.DayViewModel;

import io.reactivex.subjects.PublishSubject;

import java.util.Locale;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.joda.time.DateTime;

public class WeekItemViewModel extends NavViewModel {
    public static final int MAX_ITEMS = 7;
    public final DateTime dateTime;
    public final ObservableArrayList<DayViewModel> itemList = new ObservableArrayList<>();
    /**
     * Every day cell uses the item_week_day layout, whatever its position.
     */
    public final OnItemBind<DayViewModel> onItemBind = (binding, position, item) -> {
        binding.set(2, R.layout.item_week_day);
    };
    public final PublishSubject<DayViewModel> dateItemClicked;

    public WeekItemViewModel(DateTime startDate, PublishSubject<DayViewModel> dateItemClicked) {
        this.dateTime = startDate;
        this.dateItemClicked = dateItemClicked;
        initialize();
    }

    public void initialize() {
        // Clearing first means a repeat call rebuilds the seven cells instead of appending more.
        itemList.clear();
        DateTime dateTime = this.dateTime;
        // Days run on from the start date; a Sunday start gives Sunday through Saturday.
        for (int i = 0; i < MAX_ITEMS; i++) {
            DayViewModel viewModel = new DayViewModel(dateTime, dateItemClicked, false);
            viewModel.initialize();
            itemList.add(viewModel);
            dateTime = dateTime.plusDays(1);
        }
    }

    public String getTitle() {
        // The title spans the start day and the day six days later, and for a Japanese display
        // language 日 follows each day number. For example, a start on Mar 29 gives "Mar 29-Apr 4".
        if (Locale.getDefault().getDisplayLanguage().contains(Locale.JAPANESE.getDisplayLanguage()))
            return dateTools.formatDateTime(dateTime, "MMM") + " " + dateTime.getDayOfMonth() + "日" + "-" + dateTools.formatDateTime(dateTime.plusDays(6), "MMM") + " " + dateTime.plusDays(6).getDayOfMonth() + "日";
        else
            return dateTools.formatDateTime(dateTime, "MMM") + " " + dateTime.getDayOfMonth() + "-" + dateTools.formatDateTime(dateTime.plusDays(6), "MMM") + " " + dateTime.plusDays(6).getDayOfMonth();
    }

    @Override
    public void refresh() {
        for(DayViewModel itemViewModel: itemList)
            itemViewModel.refresh();
    }
}
