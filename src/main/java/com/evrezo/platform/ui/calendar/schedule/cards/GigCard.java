/*
 * Reuses the upcoming gig card item unchanged under a calendar schedule name. Each constructor
 * only passes its arguments to the matching superclass constructor.
 */
package com.evrezo.platform.ui.calendar.schedule.cards;

import android.content.Context;
import android.util.AttributeSet;

import com.evrezo.platform.ui.gigmaplist.upcoming.cards.UpComingGigCardItem;

public class GigCard extends UpComingGigCardItem{
    public GigCard(Context context) {
        super(context);
    }

    public GigCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GigCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
