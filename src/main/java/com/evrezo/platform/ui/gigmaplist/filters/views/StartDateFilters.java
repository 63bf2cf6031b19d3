/*
 * Inflates the start date filter layout and wires five chips, from any through day_3_7, so that a
 * tap posts its position on the default EventBus. The chip ids are registered with BaseFilters in
 * the same order, which lets setSelected translate a position back to a chip.
 */
package com.evrezo.platform.ui.gigmaplist.filters.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.gigmaplist.filters.overlay.Chip;

import org.greenrobot.eventbus.EventBus;

public class StartDateFilters extends BaseFilters {
    public StartDateFilters(Context context) {
        super(context);
    }

    public StartDateFilters(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public StartDateFilters(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        view = View.inflate(context, R.layout.flexbox_startdate_filters, this);
        final int [] chips = {R.id.any, R.id.today, R.id.day_1, R.id.day_2, R.id.day_3_7};
        final int [] labels = {R.string.any_lower, R.string.today_lower, R.string.day_1, R.string.day_2, R.string.day_3_7};
        // setChips must run before setSelected below, or the base class would loop over an empty
        // array and highlight nothing.
        setChips(chips);
        setLabels(labels);
        for (int i = 0; i < chips.length; i++) {
            int id = chips[i];
            final int index = i;
            final Chip chip = view.findViewById(id);
            chip.setText(resources.getString(labels[i]));
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own final copy of i, so the day_2 chip always
                    // posts 3.
                    EventBus.getDefault().post(new SelectionUpdate(index));
                }
            });
        }
        // The default selection is position 0, the any chip.
        setSelected(0);
    }

    public static class SelectionUpdate {
        public int index;

        private SelectionUpdate(int index) {
            this.index = index;
        }
    }
}
