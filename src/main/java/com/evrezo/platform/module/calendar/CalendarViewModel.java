/*
 * Drives the calendar screen: it builds three month pages and routes every day tap either into a
 * scheduling request or into a ScheduleFragment.DayViewEvent. In scheduling mode, setDaySchedule
 * remembers the tapped day and splits the ticket ids into schedulable and overdue lists via
 * filterOutOverdueTickets. It then sends only the schedulable ones through schedulerModel.
 * SchedulerModelEvents arriving on the main thread through EventBus toggle loading, refresh the
 * months, and show result dialogs. A max-hours failure can be retried with force on the remembered
 * day. The two ticket lists are rebuilt per request and read again by eventSuccess for its
 * summary.
 */
package com.evrezo.platform.module.calendar;

import android.content.Intent;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.data.models.SchedulerModel;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.calendar.TicketScheduleVo;
import com.evrezo.platform.data.vos.calendar.TicketsToScheduleVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.events.DismissDialogEvent;
import com.evrezo.platform.module.calendar.menu.ScheduleFragment;
import com.evrezo.platform.ui.dialogs.AlertDialogFragment;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class CalendarViewModel extends NavViewModel {

    /**
     * Kept lowercase because eventFailed lowercases the server message before searching for it.
     */
    public static final String MAX_HOURS_REACHED = "max hours reached";
    public final ObservableInt currentPage = new ObservableInt(0);
    public final ObservableField<String> totalTimerCounter = new ObservableField<>("0");
    public final ObservableField<String> totalTicketCounter = new ObservableField<>("0");
    public final ObservableBoolean showLoading = new ObservableBoolean();
    /**
     * Shared with every MonthViewModel, so taps from all three months reach the one subscriber set
     * up in the constructor.
     */
    public final PublishSubject<DayViewModel> dateItemClicked = PublishSubject.create();
    /**
     * Indexed in step with pagerItems; initialize appends a title and its page in the same order,
     * so pageTitles can read by position.
     */
    public final List<String> dateTitles = new ArrayList<>();
    public final List<String> overdueTickets = new LinkedList<>();
    public final ObservableList<MonthViewModel> pagerItems = new ObservableArrayList<>();
    public final OnItemBind<MonthViewModel> onItemBind = (itemBinding, position, item) ->
            itemBinding.set(2, R.layout.item_month);
    public final BindingViewPagerAdapter.PageTitles<MonthViewModel> pageTitles =
            (position, item) -> dateTitles.get(position);
    /**
     * Holds the ids that passed the date check in the latest request; its size is reported in the
     * success message.
     */
    private final List<String> scheduleTickets = new LinkedList<>();
    private final TicketsToScheduleVo ticketsToSchedule;
    private final boolean scheduling;
    private DayViewModel scheduledLastDate;   // Keep last date user want to schedule for
    private boolean forceSchedule = false;    // Keep track of forcing scheduling tickets over max/total hours allowed

    public CalendarViewModel(TicketsToScheduleVo ticketsToSchedule, boolean scheduling) {
        this.ticketsToSchedule = ticketsToSchedule;
        this.scheduling = scheduling;

        // Branch is fixed by the scheduling flag given at construction; the subscription is kept
        // in compositeDisposable.
        compositeDisposable.add(dateItemClicked.subscribe(dateViewModel -> {
            if (scheduling)
                setDaySchedule(dateViewModel);
            else
                EventBus.getDefault().post(new ScheduleFragment.DayViewEvent(dateViewModel.dateTime));
        }));
    }

    /**
     * Must be called once after construction; ticketsToSchedule has to be non-null here.
     */
    public void initialize() {
        totalTicketCounter.set(String.valueOf(ticketsToSchedule.totalTickets));
        totalTimerCounter.set(ticketsToSchedule.totalTime);

        // Pages for the current month and the two following months
        DateTime now = DateTime.now();

        dateTitles.add(dateTools.getDateInMonthYear(now));
        MonthViewModel thisMonthPage = new MonthViewModel(now, dateItemClicked, scheduling);
        thisMonthPage.initialize();
        pagerItems.add(thisMonthPage);

        // Each month is derived from the previous one, and Joda clamps the day to the month's end.
        // For example, January 31 gives February 28 in a non-leap year, and then March 28, not
        // March 31.
        DateTime nextMonth = now.plusMonths(1);
        dateTitles.add(dateTools.getDateInMonthYear(nextMonth));
        MonthViewModel nextMonthPage = new MonthViewModel(nextMonth, dateItemClicked, scheduling);
        nextMonthPage.initialize();
        pagerItems.add(nextMonthPage);

        DateTime monthAfterNext = nextMonth.plusMonths(1);
        dateTitles.add(dateTools.getDateInMonthYear(monthAfterNext));
        MonthViewModel monthAfterNextPage = new MonthViewModel(monthAfterNext, dateItemClicked, scheduling);
        monthAfterNextPage.initialize();
        pagerItems.add(monthAfterNextPage);
    }

    @Override
    public void resume() {
        super.resume();
        // Reloads calendar events each time the screen resumes, passing the model's own refreshed
        // flag.
        schedulerModel.loadCalendarEvents(schedulerModel.isDataRefreshed());
    }

    public void eventStarted(SchedulerModel.SchedulerModelEvent message) {
        // Only LOAD shows the toolbar spinner; other actions rely on the progress dialog dismissed
        // by tag in eventFailed and eventSuccess.
        switch (message.action) {
            case LOAD:
                showLoading.set(true);
                break;
        }
    }

    public void eventUpdated(SchedulerModel.SchedulerModelEvent message) {
        refresh();
        showLoading.set(false);
    }

    public void eventFailed(SchedulerModel.SchedulerModelEvent message) {
        showLoading.set(false);

        // Any action other than LOAD had a progress dialog, which is closed here before the error
        // is shown.
        if (!message.action.equals(SchedulerModel.Action.LOAD))
            EventBus.getDefault().post(new DismissDialogEvent(SchedulerModel.PROGRESS_DIALOG_TAG));

        // The force-retry dialog appears only when all three checks hold; every other failure
        // falls through to a plain alert with the server's message.
        if (sessionModel.getOrg().isCrossmark() && message.action.equals(SchedulerModel.Action.SCHEDULE) &&
                message.message.toLowerCase().contains(MAX_HOURS_REACHED)) {

            // Confirm dialog for forcing schedule
            AlertDialogFragment fragment = AlertDialogFragment.newInstance(getString(R.string.max_hours),
                    getString(R.string.max_hours_reached));
            fragment.setPositiveButtonRes(R.string.yes);
            fragment.setNegativeButtonRes(R.string.no);
            fragment.setPositiveListener((dialog, which) -> {
                dialog.dismiss();
                forceSchedule = true;
                // Retries the last chosen day with force set, then clears forceSchedule so later
                // requests from this screen are not forced.
                setDaySchedule(scheduledLastDate);
                forceSchedule = false;
            });

            showDialogFragmentSubject.onNext(fragment);
        } else {
            // Generic failure alert, non-cancelable, carrying the message text unchanged.
            AlertDialogEvent.builder()
                    .setMessage(message.message)
                    .setCancelable(false)
                    .setTag(SchedulerModel.ALERT_DIALOG_TAG)
                    .send();
        }
    }

    public void eventSuccess(SchedulerModel.SchedulerModelEvent message) {
        if (!message.action.equals(SchedulerModel.Action.LOAD))
            EventBus.getDefault().post(new DismissDialogEvent(SchedulerModel.PROGRESS_DIALOG_TAG));

        // Only SCHEDULE produces the summary dialog; other successful actions just close the
        // progress dialog.
        if (message.action.equals(SchedulerModel.Action.SCHEDULE)) {
            String msg = getString(R.string.msg_ticket_scheduled_successfully);

            // Both counts come from the last filterOutOverdueTickets run. For example, 5 tickets
            // with 2 overdue are formatted with 3 scheduled and 2 overdue.
            if (overdueTickets.size() > 0)
                msg = String.format(getString(R.string.msg_successfully_scheduled_however), scheduleTickets.size(), overdueTickets.size());

            // Clear all selected tickets
            upComingTicketsModel.clearSelectedTickets();

            AlertDialogFragment fragment = AlertDialogFragment.newInstance(msg);
            // Confirming the dialog ends the screen via finish, which returns an empty result
            // intent.
            fragment.setPositiveListener((dialog, which) -> finish());
            fragment.setCancelable(false);

            showDialogFragmentSubject.onNext(fragment);

            // Update calendar
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SchedulerModel.SchedulerModelEvent message) {
        switch (message.type) {
            case STARTED:
                eventStarted(message);
                break;
            case UPDATED:
                eventUpdated(message);
                break;
            case FAILED:
                eventFailed(message);
                break;
            case SUCCEEDED:
                eventSuccess(message);
                break;
        }
    }

    @Override
    public void finish() {
        // The result intent carries no extras; it only signals completion to the caller.
        Intent resultData = new Intent();
        setResult(resultData);
        super.finish();
    }

    @Override
    public void refresh() {
        for (MonthViewModel item : pagerItems)
            item.refresh();
    }

    @Override
    public void cleanup() {
        // Month pages are cleaned up before the base class releases its own resources.
        for (MonthViewModel item : pagerItems)
            item.cleanup();
        super.cleanup();
    }

    public void setDaySchedule(DayViewModel model) {
        // Stored before the request so the force-retry dialog can resend the same day.
        scheduledLastDate = model;

        // Joda's LocalDate prints in ISO year-month-day form.
        String dateToSchedule = model.dateTime.toLocalDate().toString();
        TicketScheduleVo ticketScheduleVo = getTicketScheduleVo(dateToSchedule);

        // When every ticket was filtered out as overdue or missing, no request is sent and an
        // alert explains why.
        if (ticketScheduleVo.ticketIds.length != 0) {
            schedulerModel.scheduleTickets(ticketScheduleVo);
        } else {
            AlertDialogEvent.builder()
                    .setMessage(getString(R.string.msg_tickets_are_past_due_date))
                    .setCancelable(false)
                    .setTag(SchedulerModel.ALERT_DIALOG_TAG)
                    .send();
        }
    }

    public TicketScheduleVo getTicketScheduleVo(String dateToSchedule) {
        TicketScheduleVo ticketScheduleVo = new TicketScheduleVo();
        ticketScheduleVo.setDateToSchedule(dateToSchedule);

        // Refills scheduleTickets and overdueTickets, which the array below is built from.
        filterOutOverdueTickets(ticketScheduleVo.getDateScheduledWithTime());

        ticketScheduleVo.ticketIds = new long[scheduleTickets.size()];
        ticketScheduleVo.action = "schedule";

        // Ids are stored as strings; Long.valueOf throws NumberFormatException for a non-numeric
        // id.
        for (int i = 0; i < scheduleTickets.size(); i++)
            ticketScheduleVo.ticketIds[i] = Long.valueOf(scheduleTickets.get(i));

        // True only while the max-hours positive listener calls setDaySchedule; otherwise false.
        ticketScheduleVo.force = forceSchedule;

        return ticketScheduleVo;
    }

    private void filterOutOverdueTickets(String date) {
        // Cleared on each call so the counts describe only the current request.
        scheduleTickets.clear();
        overdueTickets.clear();

        for (String ticketId : ticketsToSchedule.tickets) {

            // Ids with no ticket in the database land in neither list, so the two sizes can add up
            // to less than the ticket count.
            TicketVo tempTicket = database.getTicket(ticketId);
            if (tempTicket != null) {
                Date dateToCheck = dateTools.getDateWithoutTimeZone(date);
                // Start of the chosen day plus one day minus one minute, so the check time is
                // 23:59 of that day.
                Date endOfDayDate = new DateTime(dateToCheck).plusDays(1).minusMinutes(1).toDate();
                // If 23:59 falls after the ticket's deadline, the check moves to one minute before
                // the deadline. For example, an 18:00 deadline is checked at 17:59.
                if (endOfDayDate.getTime() > tempTicket.getDeadlineLong())
                    endOfDayDate = new DateTime(dateTools.getDate(tempTicket.getDeadline())).minusMinutes(1).toDate();

                // A ticket whose start-to-deadline window does not contain the check time counts
                // as overdue and is not sent.
                if (!dateTools.isBetweenStartAndDeadlineDate(tempTicket, endOfDayDate))
                    overdueTickets.add(ticketId);
                else
                    scheduleTickets.add(ticketId);
            }
        }
    }
}
