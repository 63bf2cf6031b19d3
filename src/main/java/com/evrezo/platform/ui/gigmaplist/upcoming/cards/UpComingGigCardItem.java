/*
 * Fills a compact upcoming-ticket card from a ticket: address, distance, due time, the schedule
 * block, the time estimate and an optional location header. setTicketData drives everything,
 * calling the base setup first so ticketData is set, then setScheduled decides which of the select
 * checkbox, side block and schedule block are visible. initView must run before setTicketData,
 * because setScheduled and the crowdsource check read the session model it fetches.
 */
package com.evrezo.platform.ui.gigmaplist.upcoming.cards;

import android.content.Context;
import android.util.AttributeSet;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.data.vos.DateElementsVo;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.pools.DateElementsVoPool;
import com.evrezo.platform.ui.gigmaplist.base.cards.MiniGigCardItemBase;

import java.util.Date;

public class UpComingGigCardItem extends MiniGigCardItemBase {

    ISessionModel sessionModel;

    public UpComingGigCardItem(Context context) {
        super(context);
    }

    public UpComingGigCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpComingGigCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        sessionModel = EvrezoApp.getAppComponent().getSessionModel();
    }

    /**
     * Formats month and day with the string resource looked up by the name short_date, then
     * returns the DateElementsVo to its pool, so callers must not use that object afterwards.
     */
    private String getShortDate(DateElementsVo dateElements) {
        Context context = getContext();
        String format = String.format(context.getString(resources.getIdentifier("short_date", "string", context.getPackageName())), dateElements.shortMonth, dateElements.day);
        DateElementsVoPool.recycle(dateElements);
        return format;
    }

    private void setScheduled() {
        // Starts with the select checkbox and both blocks hidden, then each rule below may reveal
        // them; later rules win, so with no reschedule right and both dates present the due date
        // text replaces the scheduled date.
        select.setVisibility(GONE);
        titleSideBlock.setVisibility(GONE);
        scheduleApprovalBlock.setVisibility(GONE);
        scheduleText.setTextAppearance(getContext(), R.style.DarkXSmall);
        scheduleIcon.setImageDrawable(resources.getDrawable(R.drawable.check_mark));

        boolean hasDateScheduled = ticketData.getDateScheduled() != null && !ticketData.getDateScheduled().isEmpty();
        boolean hasDueDate = ticketData.getDueDate() != null && !ticketData.getDueDate().isEmpty();
        if(hasDateScheduled) {
            Date rescheduleDate = dateTools.getDate(ticketData.getDateScheduled());
            String date = getShortDate(EvrezoApp.getAppComponent().getTicketViewUtils().getDateElements(getContext(), rescheduleDate));
            scheduleText.setText(date);

            scheduleApprovalBlock.setVisibility(VISIBLE);
            scheduleText.setVisibility(VISIBLE);
        }
        if(ticketData.getCanReschedule()) {
            select.setVisibility(VISIBLE);
            titleSideBlock.setVisibility(VISIBLE);
        }

        if(!ticketData.getCanReschedule() && hasDueDate) {
            Date dueDate = dateTools.getDate(dateTools.normalizeDate(ticketData.getDueDate()));
            String date = getShortDate(EvrezoApp.getAppComponent().getTicketViewUtils().getDateElements(getContext(), dueDate));
            scheduleText.setText(date);

            titleSideBlock.setVisibility(VISIBLE);
            scheduleApprovalBlock.setVisibility(VISIBLE);
        }

        // Route-enabled organizations get the checkbox whatever the ticket allows.
        if(sessionModel.getOrg().routeEnabled())
            select.setVisibility(VISIBLE);
    }

    private void setTimeEstimate() {
        // The estimate is divided by 60 and then split into hours and minutes with integer
        // division; for example 5400 gives 90, so 1 hour and 30 minutes, and 5459 also gives 90.
        long time = ticketData.getTimeEstimate()/60;
        long hours = time / 60;
        long mins = time % 60;
        String timeEstimate = EvrezoApp.getAppComponent().getTicketViewUtils().getFormattedDuration(context, hours, mins);
        // Removes the bold markers the formatter may place around parts of the text.
        if (!timeEstimate.isEmpty())
            timeEstimate = timeEstimate.replace("$[b]$", "").replace("$[/b]$", "");
        this.timeEstimate.setText(timeEstimate);
        this.timeEstimate.setVisibility(VISIBLE);
    }

    @Override
    public void setTicketData(ILeanTicket ticketData, int position) {
        super.setTicketData(ticketData, position);
        setAddress();
        setDistance();
        showDueTimeForUpComing();
        setScheduled();
        if(!sessionModel.getOrg().isCrowdsource()) {
            setTimeEstimate();
        }
        // Otherwise the header is hidden explicitly, since a reused card may still show one from
        // an earlier ticket.
        if(ticketData.getFilteredGroupHeader() != null && ticketData.getFilteredGroupHeader().hasHeader()){
            locationHeaderText.setText(ticketData.getFilteredGroupHeader().getHeader());
            locationHeader.setVisibility(VISIBLE);
        } else {
            locationHeader.setVisibility(GONE);
        }
    }
}
