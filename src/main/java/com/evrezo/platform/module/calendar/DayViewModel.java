/*
 * Backs one cell of the month grid. initialize fixes the day number, the weekday label and whether
 * the date is today or past. refresh recomputes the block state, the ticket summary and the pulse
 * flags from schedulerModel, keyed by the date's ISO yyyy-MM-dd string; a full or partial block
 * takes precedence, and only unblocked days reach setTicketData. initialize has to run first,
 * because setPulseAnimation reads isPastDate. A tap calls setDaySchedule, which pushes this cell
 * onto the subject it shares with the other cells of its MonthViewModel.
 */
package com.evrezo.platform.module.calendar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.calendar.ScheduledDateVo;
import com.evrezo.platform.data.vos.calendar.SchedulerDataVo;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

public class DayViewModel extends NavViewModel {
    /**
     * Shared by every cell built by the same MonthViewModel, so a subscriber receives whichever
     * cell was tapped.
     */
    public final PublishSubject<DayViewModel> dateItemClicked;
    public final DateTime dateTime;
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> day = new ObservableField<>("");
    public final ObservableBoolean isPartialBlocked = new ObservableBoolean(false);
    public final ObservableBoolean isFullBlocked = new ObservableBoolean(false);
    public final ObservableBoolean isPastDate = new ObservableBoolean(false);
    public final ObservableBoolean isToday = new ObservableBoolean(false);
    public final ObservableBoolean isTicketPresent = new ObservableBoolean(false);
    public final ObservableField<String> ticketDuration = new ObservableField<>("");
    public final ObservableField<String> ticketTitles = new ObservableField<>();
    public final ObservableInt ticketCount = new ObservableInt();
    /**
     * -1 means no pulse. setPulseAnimation sets 0 for an ordinary day, and resetToDefault returns
     * it to -1 on every refresh.
     */
    public final ObservableInt blinkAnimation = new ObservableInt(-1);
    /**
     * Partially blocked counterpart of blinkAnimation: -1 is off, and setPulseAnimation sets it to
     * 1.
     */
    public final ObservableInt blinkAnimationPartial = new ObservableInt(-1);
    private final boolean doPulse;

    public DayViewModel(DateTime dateTime, PublishSubject<DayViewModel> dateItemClicked, boolean doPulse) {
        this.dateTime = dateTime;
        this.dateItemClicked = dateItemClicked;
        this.doPulse = doPulse;
    }

    public void initialize() {
        // Without dateTools no labels or today/past flags are set, so isPastDate stays false and a
        // past day can still pulse.
        if (dateTools == null) return;
        if (dateTools.isToday(dateTime)) {
            isToday.set(true);
        } else if (dateTime.toLocalDate().isBefore(DateTime.now().toLocalDate())) {
            isPastDate.set(true);
        }
        date.set(String.valueOf(dateTime.getDayOfMonth()));
        day.set(dateTools.formatDateTime(dateTime, "E"));
    }

    public void setDaySchedule() {
        dateItemClicked.onNext(this);
    }

    /**
     * Sums estimatedTime over the whole list, blocked entries included, and truncates to int at
     * each step; an empty list formats 0. The total goes to getTimeFormatted together with the
     * nh_nmin string resource.
     */
    public String determineLengthOfTime(List<ScheduledDateVo> scheduledDates) {
        int totalTime = 0;

        for (ScheduledDateVo aScheduledDate: scheduledDates) {
            totalTime = (int) (totalTime + aScheduledDate.estimatedTime);
        }
        return EvrezoApp.getAppComponent().getTicketViewUtils().getTimeFormatted(totalTime, getString(R.string.nh_nmin));
    }

    /**
     * Returns true when the date is fully or partially blocked, which tells refresh to skip
     * setTicketData. Both checks sit behind a non-empty blockedDates map, so with no blocked dates
     * this returns false even if getFullBlocks or getPartialBlocks hold the key.
     */
    public boolean setFullAndPartialInfo() {
        SchedulerDataVo schedulerDataVo = schedulerModel.getScheduledDates();
        String localToString = dateTime.toLocalDate().toString();
        HashMap<String, List<ScheduledDateVo>> blockedDates = schedulerDataVo.blockedDates;
        HashMap<String, List<ScheduledDateVo>> scheduledDates = schedulerDataVo.scheduledDates;

        if (blockedDates != null && !blockedDates.isEmpty()) {
            // full block
            if (schedulerModel.getFullBlocks().containsKey(localToString)) {
                isFullBlocked.set(true);
                return true;
            } else if (schedulerModel.getPartialBlocks().containsKey(localToString)) {
                isPartialBlocked.set(true);
                if (scheduledDates != null && scheduledDates.containsKey(localToString)) {
                    // Counts only entries whose blocked flag is false. With three entries, one of
                    // them blocked, ticketCount becomes 2, while the duration and titles below are
                    // built from all three.
                    int unBlockedIndex = 0;
                    for (int i = 0; i < scheduledDates.get(localToString).size(); i++) {
                        if (!scheduledDates.get(localToString).get(i).blocked) {
                            unBlockedIndex++;
                        }
                    }
                    if (unBlockedIndex > 0) {
                        isTicketPresent.set(true);
                        ticketCount.set(unBlockedIndex);
                        ticketDuration.set(determineLengthOfTime(scheduledDates.get(localToString)));
                        setTicketTitles(scheduledDates, localToString);
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void refresh() {
        // Clears the flags first so a date that lost its block or its tickets since the last
        // refresh does not keep them. ticketCount, ticketDuration and ticketTitles are not cleared
        // here.
        resetToDefault();
        boolean isBlocked = setFullAndPartialInfo();

        HashMap<String, List<ScheduledDateVo>> scheduledDates = schedulerModel.getScheduledDates().scheduledDates;
        String localToString = dateTime.toLocalDate().toString();

        if (!isBlocked) setTicketData(scheduledDates, localToString);

        if (doPulse) setPulseAnimation(localToString);
    }

    public void setPulseAnimation(String localToString) {
        // Full blocks and past dates never pulse. Otherwise exactly one blink field leaves -1,
        // chosen by isPartialBlocked, so block state must already be set when this runs.
        final boolean fullBlockHasDate = schedulerModel.getFullBlocks().containsKey(localToString);
        if (!fullBlockHasDate) {
            if (isPastDate.get()) return;

            if (isPartialBlocked.get()) {
                blinkAnimationPartial.set(1);
            } else {
                blinkAnimation.set(0);
            }
        }
    }

    public void resetToDefault() {
        blinkAnimation.set(-1);
        blinkAnimationPartial.set(-1);
        isPartialBlocked.set(false);
        isTicketPresent.set(false);
        isFullBlocked.set(false);
    }

    public void setTicketData(HashMap<String, List<ScheduledDateVo>> scheduledDates, String localToString) {
        if (scheduledDates == null) return;

        if (scheduledDates.containsKey(localToString)) {
            isTicketPresent.set(true);
            ticketCount.set(scheduledDates.get(localToString).size());
            ticketDuration.set(determineLengthOfTime(scheduledDates.get(localToString)));
            setTicketTitles(scheduledDates, localToString);
        } else {
            // With no entry for this date the count and duration are zeroed, but ticketTitles is
            // left as it was.
            ticketCount.set(0);
            ticketDuration.set("");
            isTicketPresent.set(false);
        }
    }

    /**
     * Joins the location titles of the day's tickets with ", ", looking up each ticketId in
     * database. An entry is skipped when database is null or the ticket is missing. A date with no
     * entry gets an empty string.
     */
    public void setTicketTitles(HashMap<String, List<ScheduledDateVo>> scheduledDates, String localToString) {
        if (scheduledDates.containsKey(localToString)) {
            ScheduledDateVo[] ticketList = scheduledDates.get(localToString).toArray(
                    new ScheduledDateVo[scheduledDates.get(localToString).size()]);
            StringBuilder stringBuilder = new StringBuilder();
            for (int count = 0; count < ticketList.length; count++) {
                if (database == null) continue;
                TicketVo ticketVo = database.getTicket(ticketList[count].ticketId);
                if (ticketVo == null) continue;
                stringBuilder.append(ticketVo.getLocation().getTitle());
                if (count < ticketList.length - 1) stringBuilder.append(", ");
            }
            ticketTitles.set(stringBuilder.toString());
        } else {
            ticketTitles.set("");
        }
    }

}
