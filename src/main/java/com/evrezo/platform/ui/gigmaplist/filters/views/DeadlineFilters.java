/*
 * Sets up four fixed deadline chips from a layout and reports each tap on the default EventBus as
 * the chip's position. The id and label arrays are parallel and are also handed to BaseFilters,
 * whose setSelected relies on the same order.
 */
package com.evrezo.platform.ui.gigmaplist.filters.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.gigmaplist.filters.overlay.Chip;

import org.greenrobot.eventbus.EventBus;

public class DeadlineFilters extends BaseFilters {
    public DeadlineFilters(Context context) {
        super(context);
    }

    public DeadlineFilters(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public DeadlineFilters(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        view = View.inflate(context, R.layout.flexbox_deadline_filters, this);
        final int [] chips = {R.id.any, R.id.less_3days, R.id.between_3_7days, R.id.more_7days};
        final int [] labels = {R.string.any_lower, R.string.less_3_days, R.string.between_3_7_days, R.string.more_7_days};
        // Registering the ids lets setSelected find these same chips by position.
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
                    // Only posts the position, for example 2 for the between_3_7days chip. The
                    // highlight changes only when setSelected is called later.
                    EventBus.getDefault().post(new SelectionUpdate(index));
                }
            });
        }
        // Position 0 is the any chip, so it starts highlighted.
        setSelected(0);
    }

    public static class SelectionUpdate {
        public int index;

        private SelectionUpdate(int index) {
            this.index = index;
        }
    }
}
