/*
 * Presents one ticket as a list card. initialize fills observable text fields and matching show
 * flags from the TicketVo and from the organization in sessionModel, and the layout binds to
 * those. It runs reset first and then each set step in turn. Several steps only ever turn flags
 * on, so both the reset and the step order matter. Any change of the card's checkbox re-emits this
 * view model on the shared updateRescheduleTickets subject, and openTicketDetails opens the ticket
 * detail screen from the calendar.
 */
package com.evrezo.platform.module.calendar.menu;

import android.text.Html;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.data.vos.InTimeStringsVo;
import com.evrezo.platform.data.vos.LocationBeanVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.ui.ticket.TicketActivity;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.rx.RxUtils;

import io.reactivex.subjects.PublishSubject;

import java.text.ParseException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class TicketItemViewModel extends NavViewModel {
    public final ObservableField<String> title = new ObservableField<>();

    public final ObservableField<String> subTitle = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();

    public final ObservableField<String> dueTime = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> distance = new ObservableField<>();

    public final ObservableField<String> date = new ObservableField<>();

    public final ObservableField<String> totalDuration = new ObservableField<>();

    public final ObservableField<String> price = new ObservableField<>();

    public final ObservableBoolean showSubTitle = new ObservableBoolean();
    public final ObservableBoolean showAddress = new ObservableBoolean();
    public final ObservableBoolean showTime = new ObservableBoolean();
    public final ObservableBoolean showPrice = new ObservableBoolean();
    public final ObservableBoolean showDistance = new ObservableBoolean();
    public final ObservableBoolean showDate = new ObservableBoolean();
    public final ObservableBoolean showTotalDuration = new ObservableBoolean();

    public final ObservableBoolean showCheckBox = new ObservableBoolean();

    public final ObservableBoolean showCanRescheduleBlock = new ObservableBoolean();
    public final ObservableBoolean showScheduleApprovalBlock = new ObservableBoolean();

    public final ObservableBoolean isGigChecked = new ObservableBoolean();

    public final ObservableBoolean isDueDateNear = new ObservableBoolean();

    public final TicketVo ticketVo;
    public final PublishSubject<TicketItemViewModel> updateRescheduleTickets;

    public TicketItemViewModel(TicketVo ticketVo, PublishSubject updateRescheduleTickets) {
        this.updateRescheduleTickets = updateRescheduleTickets;
        this.ticketVo = ticketVo;
        initialize();

        // RxUtils.toObservable turns the checkbox flag into a stream, and each emission passes
        // this item to the shared subject so a listener can track which tickets are picked for
        // rescheduling. The subscription lives in compositeDisposable.
        compositeDisposable.add(RxUtils.toObservable(isGigChecked).subscribe(aBoolean -> {
            updateRescheduleTickets.onNext(TicketItemViewModel.this);//notify listeners about the check status change
        }));
    }

    /**
     * Clears these five flags so that, on a repeat initialize, a value that no longer applies does
     * not stay visible.
     */
    private void reset() {
        showTotalDuration.set(false);
        showSubTitle.set(false);
        showDistance.set(false);
        showTime.set(false);
        showPrice.set(false);
    }

    private void setBasicData() {
        // A recycled ticket gets no title or price; setAddress and setDistance use the same guard.
        if(ticketVo.isRecycled()) return;
        title.set(ticketVo.getTitle());

        // A price shows only when it is positive, as a dollar sign followed by the number's
        // default text. For example, 12.5 gives "$12.5".
        if(ticketVo.getPrice() > 0.0){
            price.set("$" + ticketVo.getPrice());
            showPrice.set(true);
        }
    }

    private void setAddress(){
        // The location title becomes the subtitle and the formatted address becomes the address
        // line; without a location both stay hidden.
        if(ticketVo.isRecycled() || ticketVo.getLocation() == null) return;
        subTitle.set(ticketVo.getLocation().getTitle());
        address.set(ticketVo.getLocation().getFormatedAddress());

        showAddress.set(true);
        showSubTitle.set(true);
    }

    public void initialize() {
        reset();
        setBasicData();
        setAddress();
        setDistance();
        setDueTime();
        setDate();
        // Crowdsource organizations get no time estimate, so showTime stays false from reset.
        if (!sessionModel.getOrg().isCrowdsource()) {
            setTimeEstimate();
        }
        // A group header, when present, is shown in the totalDuration slot.
        if(ticketVo.getFilteredGroupHeader() != null && ticketVo.getFilteredGroupHeader().hasHeader()){
            totalDuration.set(ticketVo.getFilteredGroupHeader().getHeader());
            showTotalDuration.set(true);
        }
    }

    /**
     * Bundles the localized strings that getEndTime uses to build the due text.
     */
    private InTimeStringsVo getEndTimeResource() {
        InTimeStringsVo map = new InTimeStringsVo();
        map.overdue = getString(R.string.overdue_upper);
        map.hourMinute = getString(R.string.ends_in_hours);
        map.oneHourLeft = getString(R.string.ends_in_hour_minute);
        map.lessThan2Days = getString(R.string.in_hours_bbcode);
        map.twoDaysPlus = getString(R.string.ends_in_days);
        return map;
    }

    private void setDueTime() {
        String endTime;

        // Times are cut to whole seconds before subtracting, and TimeUnit.toHours truncates. A
        // deadline 47 h 59 min away gives 47 and counts as near, and so does any past deadline,
        // because its gap is negative.
        Date dateEnd = dateTools.getDate(dateTools.normalizeDate(ticketVo.getDeadline()));
        final long endTimeSec = dateEnd.getTime() / 1000;
        final long nowTimeSec = DateTime.now().getMillis() / 1000;
        final long gapSec = endTimeSec - nowTimeSec;
        final long gapHr = TimeUnit.SECONDS.toHours(gapSec);
        isDueDateNear.set(gapHr < 48);

        // A ParseException from getEndTime is only logged, and dueTime keeps its previous value.
        try {
            endTime = EvrezoApp.getAppComponent().getTicketViewUtils().getEndTime(dateEnd, getEndTimeResource()).text;
            dueTime.set(endTime);
        } catch (ParseException e) {
            AppLogger.error("AvailableGigCardItem showDueTimeForAvailableAndPending " + e.toString());
        }
    }

    private void setDate() {
        // The three flags start false, and each rule below may only turn them on.
        showCheckBox.set(false);
        showCanRescheduleBlock.set(false);
        showScheduleApprovalBlock.set(false);
        // An empty string counts the same as no scheduled or due date.
        boolean isScheduled = ticketVo.getDateScheduled() != null && !ticketVo.getDateScheduled().isEmpty();
        boolean isDue = ticketVo.getDueDate() != null && !ticketVo.getDueDate().isEmpty();
        if (isScheduled) {
            DateTime dateTime = new DateTime(dateTools.getDate(ticketVo.getDateScheduled()));
            date.set(dateTools.formatDateTime(dateTime, "MMM dd"));
            showScheduleApprovalBlock.set(true);
            showDate.set(true);
        }
        // Reschedulable tickets get the checkbox and the reschedule block.
        if (ticketVo.getCanReschedule()) {
            showCheckBox.set(true);
            showCanRescheduleBlock.set(true);
        }
        // Only tickets that cannot be rescheduled and have a due date reach this branch. If a
        // scheduled date was also set above, date is replaced by the due date, while showDate
        // stays as set.
        if (!ticketVo.getCanReschedule() && isDue) {
            DateTime dateTime = new DateTime(dateTools.getDate(ticketVo.getDueDate()));
            date.set(dateTools.formatDateTime(dateTime, "MMM dd"));
            showCanRescheduleBlock.set(true);
            showScheduleApprovalBlock.set(true);
        }
        //if org has route enabled, enable checkboxing
        if (sessionModel.getOrg().routeEnabled()) {
            showCheckBox.set(true);
        }
    }

    private void setDistance(){
        if(ticketVo.isRecycled() || ticketVo.getLocation() == null) return;
        // "anywhere" locations only show a distance at city level
        if (!ticketVo.getLocation().isAnywhere() || ticketVo.getLocation().locationLevel().equals(LocationBeanVo.LocationLevel.CITY)) {
            // The distance text arrives as HTML, and Html.fromHtml strips the markup to plain
            // text.
            String parsedDistance = EvrezoApp.getAppComponent().getTicketViewUtils().getDistanceTxtLean(appContext, ticketVo);
            String distanceText = Html.fromHtml(parsedDistance).toString();
            distance.set(distanceText);
            showDistance.set(true);
        }
    }

    private void setTimeEstimate(){
        // getTimeEstimate is divided by 60 twice, into minutes and then hours, so it is treated as
        // seconds. For example, 5400 gives 90 minutes, which is 1 hour 30 minutes; leftover
        // seconds are dropped.
        long duration = ticketVo.getTimeEstimate() / 60;
        long hours = duration / 60;
        long minutes = duration % 60;
        String endTime = EvrezoApp.getAppComponent().getTicketViewUtils().getFormattedDuration(appContext, hours, minutes);
        // The formatter's "$[b]$" and "$[/b]$" markers are removed for plain display; a null or
        // empty result is set as it is.
        if(!TextUtils.isEmpty(endTime)){
            endTime = endTime.replace("$[b]$", "");
            endTime = endTime.replace("$[/b]$", "");
        }
        time.set(endTime);
        showTime.set(true);
    }

    public void openTicketDetails(){
        // start is given a callback that receives an activity and opens the ticket's detail
        // screen, marked as coming from the calendar.
        start(activity -> intentUtil.launchTicketDetailActivity(activity, TicketActivity.From.CALENDAR, ticketVo.getId()));
    }

}
