/*
 * Builds a row of chips at run time from parallel label and value arrays and posts taps on the
 * default EventBus. ButterKnife binds flexbox inside the inflated layout during initView. setData
 * clears flexbox, adds one chip per value whose view id is its position, then clears the
 * selection. setSelected highlights by value, not by position.
 */
package com.evrezo.platform.ui.gigmaplist.filters.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.gigmaplist.filters.overlay.Chip;
import com.google.android.flexbox.FlexboxLayout;

import org.greenrobot.eventbus.EventBus;

public class CertificationsFilters extends RelativeLayout {
    protected View view;
    @BindView(R.id.container)
    public FlexboxLayout flexbox;
    protected Resources resources;
    /**
     * Filter values, parallel to labels; each chip's view id is its index in this array.
     */
    private Long[] chips = {};
    private String[] labels = {};
    private long selected = 0;
    protected Unbinder unbinder;

    public CertificationsFilters(Context context) {
        super(context);
        initView(context);
    }

    public CertificationsFilters(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public CertificationsFilters(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected void initView(Context context) {
        view = View.inflate(context, R.layout.flexbox_empty_filters, this);
        ButterKnife.bind(this);
        resources = context.getResources();
    }

    /**
     * Compares index with each chip's value, so with chips {12, 40}, setSelected(40) marks the
     * chip with view id 1. A value that appears twice marks both chips.
     */
    public void setSelected(long index) {
        selected = index;
        for (int i = 0; i < this.chips.length; i++) {
            long id = this.chips[i];
            // chips are created with their position as view id
            final Chip chip = view.findViewById(i);
            chip.selected(index == id);
        }
    }

    public void setData(String[] labels, Long[] chips) {
        flexbox.removeAllViews();
        this.labels = labels;
        this.chips = chips;
        for (int i = 0; i < this.chips.length; i++) {
            final long index = this.chips[i];
            final Chip chip = new Chip(getContext());
            // labels must be at least as long as chips, or this indexing throws.
            chip.setText(labels[i]);
            chip.setId(i);
            flexbox.addView(chip);
            // The event carries the chip's value, not its position.
            chip.setOnClickListener(v -> EventBus.getDefault().post(new SelectionUpdate(index)));
        }
        // -1 leaves every chip unselected unless some value is -1.
        setSelected(-1);
    }

    public long getSelected() {
        return selected;
    }

    public static class SelectionUpdate {
        public long index;

        private SelectionUpdate(long index) {
            this.index = index;
        }
    }
}
