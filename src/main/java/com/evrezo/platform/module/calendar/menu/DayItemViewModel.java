/*
 * Backs one day page. initialize clears the page through reset, then reads that date's full
 * blocks, scheduled entries and partial blocks from schedulerModel and returns the tickets it
 * shows. A full block ends loading early with an empty list; otherwise tickets are looked up in
 * database, sorted, wrapped in TicketItemViewModels and summarized in counterLabel, and partial
 * blocks become removable items. Ticket items report check changes on updateRescheduleTickets,
 * which maintains rescheduleTicketList and the totals that rescheduleGigsToCalendar sends on.
 */
package com.evrezo.platform.module.calendar.menu;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.constants.AppScreens;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.calendar.ScheduledDateVo;
import com.evrezo.platform.data.vos.calendar.TicketsToScheduleVo;
import com.evrezo.platform.events.NavigationEvent;
import com.evrezo.platform.events.TimeRangeDialogEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class DayItemViewModel extends NavViewModel {
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * True while at least one ticket is checked for rescheduling.
     */
    public final ObservableBoolean rescheduleGigs = new ObservableBoolean();
    public final ObservableBoolean dayBlocked = new ObservableBoolean();
    public final ObservableBoolean partialBlocked = new ObservableBoolean();
    /**
     * Stays true when the day has no scheduled entries. It turns false as soon as entries exist,
     * even if none of their tickets is found in database.
     */
    public final ObservableBoolean noScheduledGigs = new ObservableBoolean(true);

    public final ObservableInt rescheduleTicketCount = new ObservableInt();
    /**
     * Holds the ticket count with a zero-padded hh:mm total, or the zero-tickets text.
     */
    public final ObservableField<String> counterLabel = new ObservableField<>();
    /**
     * Total of the checked tickets as hours:minutes, with hours not padded; empty after reset.
     */
    public final ObservableField<String> rescheduleTicketDuration = new ObservableField<>("");
    public final DateTime dateTime;
    public final PublishSubject<TicketItemViewModel> updateRescheduleTickets = PublishSubject.create(); // Update reschedule data when user selects the item
    /**
     * Checked tickets in check order. Unchecking removes by equality, and reset empties the list.
     */
    private final List<TicketVo> rescheduleTicketList = new ArrayList<>();
    public final ObservableList<TicketItemViewModel> itemList = new ObservableArrayList<>();
    public final OnItemBind<TicketItemViewModel> onItemBind =
            (itemBinding, position, item) -> {
        itemBinding.set(2, R.layout.item_day_gigs);
    };
    public final ObservableList<PartialBlockItemViewModel> partialBlockList = new ObservableArrayList<>();
    public final OnItemBind<PartialBlockItemViewModel> onHorizontalItemBind =
            (itemBinding, position, item) -> {
        itemBinding.set(2, R.layout.item_day_partial_block_time);
    };
    /**
     * First full-block entry of the date, used by unBlockDay; null unless the day is fully
     * blocked.
     */
    private ScheduledDateVo blockDateVo;
    /**
     * Cleared, not disposed, on each reset so it can take the next load's subscriptions. Adding it
     * to compositeDisposable ties its final disposal to this view model's.
     */
    private final CompositeDisposable partialBlockDisposables = new CompositeDisposable();

    public DayItemViewModel(DateTime dateTime) {
        this.dateTime = dateTime;
        compositeDisposable.add(partialBlockDisposables);

        // Kept for the view model's whole lifetime rather than per load. Each check or uncheck
        // updates the list, then recomputes the totals.
        compositeDisposable.add(updateRescheduleTickets.subscribe(ticket -> {
            if (ticket.isGigChecked.get()) {
                rescheduleTicketList.add(ticket.ticketVo);
            } else {
                rescheduleTicketList.remove(ticket.ticketVo);
            }
            updateRescheduleData();
        }));
    }

    private void updateRescheduleData() {
        rescheduleGigs.set(rescheduleTicketList.size() > 0);
        int totalMinute = 0;
        for (TicketVo ticket : rescheduleTicketList) {
            totalMinute += ticket.getTimeEstimate();
        }
        rescheduleTicketCount.set(rescheduleTicketList.size());

        // With totalMinute 5400, hour is 90, so hourValue is 1 and minuteValue is 30, shown as
        // 1:30.
        int hour = totalMinute / 60;
        int hourValue = hour / 60;
        int minuteValue = hour % 60;

        rescheduleTicketDuration.set(hourValue + ":" + (getDurationFormat(minuteValue)));
    }

    private void reset() {
        counterLabel.set(getString(R.string.zero_tickets_text));
        dayBlocked.set(false);
        noScheduledGigs.set(true);
        // Drops the previous load's item and partial-block subscriptions before their lists are
        // cleared.
        partialBlockDisposables.clear();
        partialBlockList.clear();
        itemList.clear();
        partialBlocked.set(false);
        rescheduleTicketList.clear();
        rescheduleTicketCount.set(0);
        rescheduleTicketDuration.set("");
        rescheduleGigs.set(false);
        blockDateVo = null;
    }

    public List<TicketVo> initialize() {
        reset();
        String dateKey = dateTime.toLocalDate().toString();

        List<ScheduledDateVo> scheduledDateList = schedulerModel.getScheduledDates().scheduledDates.get(dateKey);
        List<ScheduledDateVo> partialBlocks = (List) schedulerModel.getPartialBlocks().get(dateKey);
        List<ScheduledDateVo> fullBlocks = (List) schedulerModel.getFullBlocks().get(dateKey);

        int totalMinute = 0;

        List<TicketVo> ticketList = new ArrayList<>();

        // Add day blocks
        if (fullBlocks != null && fullBlocks.size() > 0)  {
            dayBlocked.set(true);
            blockDateVo = fullBlocks.get(0);
            return ticketList;
        }

        // Add tickets
        if (scheduledDateList != null && scheduledDateList.size() > 0) {
            noScheduledGigs.set(false);
            for (ScheduledDateVo scheduledDateVo : scheduledDateList) {
                // Entries whose ticket is not in database are skipped, so the count and total
                // cover found tickets only.
                TicketVo ticketVo = database.getTicket(scheduledDateVo.ticketId);
                if (ticketVo == null) continue;
                totalMinute += ticketVo.getTimeEstimate();
                ticketList.add(ticketVo);
            }

            // Sorted in place before the item view models are built, so the page rows and the
            // returned list both follow this order.
            EvrezoApp.getAppComponent().getTicketFilterUtil().sortTicketsByLocation(ticketList);

            for (TicketVo ticketVo : ticketList) {
                itemList.add(new TicketItemViewModel(ticketVo, updateRescheduleTickets));
            }
            // Held with the partial blocks' subscriptions, so reset disposes them on the next reload.
            for (TicketItemViewModel itemViewModel : itemList) {
                // Forwards each item's navigation and date-picker requests through this view
                // model's own subjects.
                partialBlockDisposables.add(itemViewModel.navigation.subscribe(navigation::onNext));
                partialBlockDisposables.add(itemViewModel.datePickerDialog.subscribe(datePickerDialog::onNext));
            }
            updateCounter(itemList.size(), totalMinute);
        }

        // Add partial blocks
        if (partialBlocks != null && partialBlocks.size() > 0) {
            partialBlocked.set(true);
            for (ScheduledDateVo vo : partialBlocks) {
                PartialBlockItemViewModel itemViewModel = new PartialBlockItemViewModel(vo);
                partialBlockList.add(itemViewModel);

                // Removal runs on uiScheduler and calls unblockDate with false, whereas unBlockDay
                // passes true for a full block.
                partialBlockDisposables.add(itemViewModel.removeSubject
                        .observeOn(uiScheduler)
                        .subscribe(itemVo -> {
                    schedulerModel.unblockDate(itemVo.id, false, itemVo.description);
                }));
            }
        }

        return ticketList;
    }

    /**
     * A count of 1 uses the singular resource; any other count is formatted into the plural one.
     * Two tickets with totalMinute 5400 give that label followed by " - 01:30".
     */
    private void updateCounter(int count, int totalMinute) {
        String counterString = "";

        if (count == 0) {
            counterLabel.set(getString(R.string.zero_tickets_text));
        } else {
            String field = (count == 1) ? getString(R.string.field_number_ticket_1) :
                    String.format(getString(R.string.field_number_tickets), count);

            int hour = totalMinute / 60;
            int hourValue = hour / 60;
            int minuteValue = hour % 60;

            counterString = field + " - " + (getDurationFormat(hourValue)) + ":" + (getDurationFormat(minuteValue));

            counterLabel.set(counterString);
        }
    }

    /**
     * Pads to two digits: 0 gives "00", 7 gives "07" and 12 stays "12".
     */
    private String getDurationFormat(int value) {
        String returnString = "";
        if (value == 0) {
            returnString = "00";
        } else if (value < 10) {
            returnString = "0" + value;
        } else {
            returnString = String.valueOf(value);
        }
        return returnString;
    }

    /**
     * When the package name contains the checked substring and the default display language
     * contains Japanese, the title is month, then day with 日, then weekday in parentheses.
     * Otherwise it is weekday, month and day.
     */
    public String getTitle() {
        if (appContext.getPackageName().contains("randstad") && Locale.getDefault().getDisplayLanguage().contains(Locale.JAPANESE.getDisplayLanguage())) {
            return dateTools.formatDateTime(dateTime, "MMMM") + " "
                    + dateTime.getDayOfMonth() + "日 ("
                    + dateTools.formatDateTime(dateTime, "E") + ")";
        }

        return dateTools.formatDateTime(dateTime, "E") + " "
                + dateTools.formatDateTime(dateTime, "MMMM") + " "
                + dateTime.getDayOfMonth();
    }

    // ----------------------------------------------------------------------------------------
    // OnClick handlers
    // ----------------------------------------------------------------------------------------

    public void addBlockTime() {
        // Passes false in the dialog event, whereas blockDayTime passes true for the same date.
        EventBus.getDefault().post(
                new TimeRangeDialogEvent(dateTools.formatDateTime(dateTime, "yyyy-MM-dd"), false));
    }

    public void scheduleGigs() {
        EventBus.getDefault().post(new NavigationEvent.SectionUpdate(AppScreens.Section.UPCOMING_GIGS));
    }

    public void unBlockDay() {
        // Does nothing unless the last initialize found a full block.
        if (blockDateVo == null) return;
        schedulerModel.unblockDate(blockDateVo.id, true, blockDateVo.description);
    }

    public void blockDayTime() {
        EventBus.getDefault().post(
                new TimeRangeDialogEvent(dateTools.formatDateTime(dateTime, "yyyy-MM-dd"), true));
    }

    public void rescheduleGigsToCalendar() {
        // Sends the checked ticket ids in check order, with the count and the h:mm duration string
        // from updateRescheduleData, and launches the calendar activity through start.
        if (rescheduleTicketList.size() == 0) return;

        String []ticketIds = new String[rescheduleTicketList.size()];

        TicketsToScheduleVo ticketsToScheduleVo = new TicketsToScheduleVo();

        for (int i = 0; i < ticketIds.length; i++) {
            ticketIds[i] = rescheduleTicketList.get(i).getId();
        }

        ticketsToScheduleVo.tickets = ticketIds;
        ticketsToScheduleVo.totalTickets = rescheduleTicketCount.get();
        ticketsToScheduleVo.totalTime = rescheduleTicketDuration.get();

        start(activity -> {
            intentUtil.launchCalendarActivity(activity, ticketsToScheduleVo);
        });
    }
}
