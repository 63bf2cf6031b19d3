/*
 * Inflates the status filter layout, labels its four chips and makes each tap post the chip's
 * position on the default EventBus through a lambda listener. Sharing the id order with
 * BaseFilters lets setSelected map a posted index back to a chip.
 */
package com.evrezo.platform.ui.gigmaplist.filters.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.gigmaplist.filters.overlay.Chip;

import org.greenrobot.eventbus.EventBus;

public class StatusFilters extends BaseFilters {
    public StatusFilters(Context context) {
        super(context);
    }

    public StatusFilters(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public StatusFilters(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        view = View.inflate(context, R.layout.flexbox_status_filters, this);
        final int [] chips = {R.id.any, R.id.answered, R.id.unanswered, R.id.incomplete};
        final int [] labels = {R.string.any_lower, R.string.answered, R.string.unanswered, R.string.incomplete};
        // The order here sets the positions: 0 any, 1 answered, 2 unanswered, 3 incomplete.
        setChips(chips);
        setLabels(labels);
        for (int i = 0; i < chips.length; i++) {
            int id = chips[i];
            final int index = i;
            final Chip chip = view.findViewById(id);
            chip.setText(resources.getString(labels[i]));
            // Posting does not change the highlight; a subscriber must call setSelected with the
            // received index.
            chip.setOnClickListener(v -> EventBus.getDefault().post(new SelectionUpdate(index)));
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
