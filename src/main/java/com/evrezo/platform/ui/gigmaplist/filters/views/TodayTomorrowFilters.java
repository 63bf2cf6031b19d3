/*
 * Inflates the today/tomorrow filter layout with four chips and posts each tap's position on the
 * default EventBus. The last chip has id custom and takes its label from the from_to string. The
 * ids go to BaseFilters in the same order, so setSelected can map a position back to a chip.
 */
package com.evrezo.platform.ui.gigmaplist.filters.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.gigmaplist.filters.overlay.Chip;

import org.greenrobot.eventbus.EventBus;

public class TodayTomorrowFilters extends BaseFilters {

    public TodayTomorrowFilters(Context context) {
        super(context);
    }

    public TodayTomorrowFilters(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public TodayTomorrowFilters(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        view = View.inflate(context, R.layout.today_tomorrow_filters_flexbox, this);
        final int [] chips = {R.id.any, R.id.today, R.id.tomorrow, R.id.custom};
        final int [] labels = {R.string.any_lower, R.string.today_lower, R.string.tomorrow_lower, R.string.from_to};
        setChips(chips);
        setLabels(labels);
        for (int i = 0; i < chips.length; i++) {
            int id = chips[i];
            // Copied into a final local so each anonymous listener keeps a fixed value; tapping
            // custom posts 3.
            final int index = i;
            final Chip chip = view.findViewById(id);
            // The text comes from resources, which super.initView sets, so that call must stay
            // first.
            chip.setText(resources.getString(labels[i]));
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new SelectionUpdate(index));
                }
            });
        }
        setSelected(0);
    }


    public static class SelectionUpdate {
        public int index;

        private SelectionUpdate(int index) {
            this.index = index;
        }
    }
}
