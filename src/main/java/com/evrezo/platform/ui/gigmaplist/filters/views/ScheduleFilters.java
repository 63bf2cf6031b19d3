/*
 * Sets up three fixed schedule chips (any, scheduled, unscheduled) from a layout, labels them from
 * string resources and posts each tap's position on the default EventBus. The same id array goes
 * to BaseFilters, so setSelected highlights in that order.
 */
package com.evrezo.platform.ui.gigmaplist.filters.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.gigmaplist.filters.overlay.Chip;

import org.greenrobot.eventbus.EventBus;

public class ScheduleFilters extends BaseFilters {
    public ScheduleFilters(Context context) {
        super(context);
    }

    public ScheduleFilters(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ScheduleFilters(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        view = View.inflate(context, R.layout.flexbox_schedule_filters, this);
        final int [] chips = {R.id.any, R.id.scheduled, R.id.unscheduled};
        final int [] labels = {R.string.any_lower, R.string.scheduled, R.string.unscheduled};
        setChips(chips);
        setLabels(labels);
        for (int i = 0; i < chips.length; i++) {
            int id = chips[i];
            final int index = i;
            // Each id must exist in the inflated layout, since the result is used without a null
            // check.
            final Chip chip = view.findViewById(id);
            chip.setText(resources.getString(labels[i]));
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping unscheduled posts 2; the view itself does not mark it selected.
                    EventBus.getDefault().post(new SelectionUpdate(index));
                }
            });
        }
        // Starts with any, position 0, highlighted.
        setSelected(0);
    }

    public static class SelectionUpdate {
        public int index;

        private SelectionUpdate(int index) {
            this.index = index;
        }
    }
}
