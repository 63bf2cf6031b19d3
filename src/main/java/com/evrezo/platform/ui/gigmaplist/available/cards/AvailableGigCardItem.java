/*
 * A mini gig card for available tickets. Once ticket data is set, it hides the title side block,
 * shows the due time and then fills its location area. A ticket in a group of more than one,
 * unless its group size is to be ignored, shows the closest distance and a bold count of
 * locations; any other ticket shows a single distance and address. Recycled tickets are skipped
 * both when data is set and when groups are updated, since subclasses replace updateGroups.
 */
package com.evrezo.platform.ui.gigmaplist.available.cards;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.ui.gigmaplist.base.cards.MiniGigCardItemBase;

import java.text.DecimalFormat;

public class AvailableGigCardItem extends MiniGigCardItemBase {

    public AvailableGigCardItem(Context context) {
        super(context);
    }

    public AvailableGigCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvailableGigCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Grouped tickets show the closest distance and the number of locations instead of a single address
    protected void updateGroups() {
        if (ticketData.isRecycled()) return;

        // A group size of 0 or 1, or the ignore flag, falls back to the single-location layout;
        // for example, size 3 with the flag unset takes the grouped branch.
        if (ticketData.getIgnoreGroupSize() || ticketData.getGroupSize() <= 1) {
            setDistance();
            setAddress();
        } else {
            // The pattern "#.#" keeps at most one decimal digit and drops a trailing zero, so 2.46
            // becomes "2.5" and 3.0 becomes "3".
            DecimalFormat df = new DecimalFormat("#.#");

            String extra = getContext().getString(R.string.closest_location);
            extra = String.format(extra, df.format(EvrezoApp.getAppComponent().getTicketViewUtils().getDistanceDouble(ticketData)));

            groupExtra.setText(extra);
            groupExtra.setVisibility(View.VISIBLE);

            String nLocations = String.format(getContext().getString(R.string.n_gig_locations), ticketData.getGroupSize());
            // The string resource marks bold with $[b]$ and $[/b]$ markers; they are swapped for
            // real tags so Html.fromHtml renders the wrapped text in bold.
            nLocations = nLocations.replace("$[b]$", "<b>");
            nLocations = nLocations.replace("$[/b]$", "</b>");
            group.setText(Html.fromHtml(nLocations));
        }
    }

    @Override
    public void setTicketData(ILeanTicket ticketData, int position) {
        if(ticketData.isRecycled()) return;

        // updateGroups reads the ticketData field rather than this parameter, so the base call
        // runs first, before the view tweaks that follow.
        super.setTicketData(ticketData, position);
        titleSideBlock.setVisibility(View.GONE);
        showDueTimeForAvailableAndPending();
        updateGroups();
    }

}
