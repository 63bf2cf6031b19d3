/*
 * A variant of the calendar button that keeps its counters, tinting and height logic but relabels
 * the button and sends the selected ticket ids to the route screen instead.
 */
package com.evrezo.platform.ui.gigmaplist.components;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.TicketListVo;

import java.util.ArrayList;
import java.util.LinkedList;

public class AddToRouteButton extends AddToCalendarButton {

    public AddToRouteButton(Context context) {
        super(context);
    }

    public AddToRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddToRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void init(Context context) {
        // super.init does the inflate and bind, so the label view exists before its text is set.
        super.init(context);
        addToButtonText.setText(getResources().getString(R.string.add_to_route));
    }

    /**
     * Replaces the calendar handler because super.init calls this override. It copies ids in
     * selection order and, like the parent, needs an Activity context for the cast.
     */
    protected void initClickListener() {
        addToButton.setOnClickListener(view -> {
            LinkedList<TicketListVo> tickets = EvrezoApp.getAppComponent()
                    .getUpComingTicketsModel()
                    .getSelectedTickets()
                    .getTicketBeans();
            ArrayList<String> ticketIds = new ArrayList<>();
            for (TicketListVo ticketListVo : tickets) {
                ticketIds.add(ticketListVo.getId());
            }
            EvrezoApp.getAppComponent().getIntentUtil().launchRouteActivity((Activity) context, ticketIds.toArray(new String[ticketIds.size()]));
        });
    }
}
