/*
 * Renders a past gig as a compact card. setTicketData first lets the base class bind the ticket,
 * then replaces the group line with a localized "completed on" date, hides the time and extra
 * lines, shows an approval badge when the organisation enables it, and finally refills the extra
 * line with the location's title and address. The badge and the select control share one slot, so
 * the select is hidden whenever this card is bound. Date parts come from a pooled DateElementsVo
 * that goes back to its pool once formatted.
 */
package com.evrezo.platform.ui.gigmaplist.past.cards;

import android.content.Context;
import android.util.AttributeSet;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.DateElementsVo;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.pools.DateElementsVoPool;
import com.evrezo.platform.ui.gigmaplist.base.cards.MiniGigCardItemBase;

import java.util.Date;

/**
 * Custom view to show all related fields to a Past Gig
 */
public class PastGigCardItem extends MiniGigCardItemBase {

    public PastGigCardItem(Context context) {
        super(context);
    }

    public PastGigCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PastGigCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Maps the three known status codes to a label, colour, icon and text style. The style is
     * reset to DarkXSmall first so that a reused card that last showed REJECTED does not keep
     * white bold text. Any other code still shows the block but leaves its previous label, colour
     * and icon in place.
     */
    private void showApprovalStatus(final String approvalStatus) {
        this.select.setVisibility(GONE);
        this.scheduleApprovalBlock.setVisibility(VISIBLE);
        this.scheduleText.setTextAppearance(getContext(), R.style.DarkXSmall);

        switch (approvalStatus) {
            case "REJECTED":
                this.scheduleText.setText(resources.getString(R.string.rejected));
                this.scheduleText.setTextAppearance(getContext(), R.style.WhiteXSmallBold);
                this.scheduleApprovalBlock.setBackgroundColor(resources.getColor(R.color.black));
                this.scheduleIcon.setImageDrawable(resources.getDrawable(R.drawable.baseline_clear_white_24));
                break;
            case "UNREVIEWED":
                this.scheduleText.setText(resources.getString(R.string.unreviewed));
                this.scheduleApprovalBlock.setBackgroundColor(resources.getColor(R.color.possible_result_points));
                this.scheduleIcon.setImageDrawable(resources.getDrawable(R.drawable.vector_icon_timer));
                break;
            case "APPROVED":
                this.scheduleText.setText(resources.getString(R.string.approved));
                this.scheduleApprovalBlock.setBackgroundColor(resources.getColor(R.color.approved));
                this.scheduleIcon.setImageDrawable(resources.getDrawable(R.drawable.check_mark));
                break;
            default:
                break;
        }
    }

    // Prepare the date completed string to be formatted properly
    private String getCompletedDate() {
        Date submitDateString;
        String modifiedDate;
        DateElementsVo completedDate;
        Context context;
        int format;

        // The submission date is normalised and parsed, then split into month, day, year, hours
        // and am/pm parts.
        submitDateString = dateTools.getDate(dateTools.normalizeDate(ticketData.getDateSubmitted()));
        completedDate = EvrezoApp.getAppComponent().getTicketViewUtils().getDateElements(getContext(), submitDateString);

        context = getContext();
        // The device clock setting picks the format. In 12-hour mode the am/pm part is upper-cased
        // before comparing, so "pm" selects completed_on_date_pm.
        if(dateTools.is24HourFormat(context)) {
            format = resources.getIdentifier("completed_on_date_24h",
                    "string", context.getPackageName());
        } else {
            if (completedDate.ampm.toUpperCase().equals("AM")) {
                format = resources.getIdentifier("completed_on_date_am",
                        "string", context.getPackageName());
            } else if (completedDate.ampm.toUpperCase().equals("PM")) {
                format = resources.getIdentifier("completed_on_date_pm",
                        "string", context.getPackageName());
            } else {
                format = -1;
            }
        }

        // The same four arguments, in order short month, day, year and hours, go to whichever
        // format string was picked.
        modifiedDate = String.format(context.getString(format),
                completedDate.shortMonth, completedDate.day,
                completedDate.year, completedDate.hours);

        // The .replace() call is to strip the tags as these are not going to be used in the UI
        modifiedDate = modifiedDate.replace("$[b]$", "").replace("$[/b]$", "");

        // The pooled element object goes back only after every field has been read, and
        // completedDate must not be used after this point.
        DateElementsVoPool.recycle(completedDate);

        return modifiedDate;
    }

    // Set the completed date string for the user to see
    protected void setAsPastWork() {
        String completedDate;

        // The distance is refreshed by the base class before the date overwrites the group text.
        super.setDistance();

        completedDate = getCompletedDate();

        this.group.setText(completedDate);

        /* Extra fields for this layout that will not be used */
        this.groupExtra.setVisibility(GONE);
        this.time.setVisibility(GONE);


        // The badge appears only when the organisation enables approval status and the ticket has
        // a non-empty status. Otherwise both the select control and the badge block are hidden, so
        // a rebound card shows no badge from a previous ticket.
        if (EvrezoApp.getAppComponent().getSessionModel().getOrg().showApprovalStatus()
                && this.ticketData.getApprovalStatus() != null
                && !this.ticketData.getApprovalStatus().isEmpty()) {
            showApprovalStatus(this.ticketData.getApprovalStatus());
        } else {
            this.select.setVisibility(GONE);
            this.scheduleApprovalBlock.setVisibility(GONE);
        }
    }

    @Override
    protected void setAddress() {
        // Recycled tickets and tickets without a location are skipped, which leaves groupExtra
        // hidden as setAsPastWork left it.
        if(!this.ticketData.isRecycled() && this.ticketData.getLocation() != null) {
            this.groupExtra.setText(this.ticketData.getLocation().getTitle() + "\n" + this.ticketData.getLocation().getFormatedAddress());
            this.groupExtra.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setTicketData(ILeanTicket data, final int id) {
        // Order matters here. setAsPastWork hides groupExtra, and setAddress runs after it to show
        // the line again when a location exists; swapping the two would always hide the address.
        super.setTicketData(data, id);
        this.setAsPastWork();
        this.setAddress();
    }
}
