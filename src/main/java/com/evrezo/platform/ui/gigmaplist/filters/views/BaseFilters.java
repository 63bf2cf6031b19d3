/*
 * Shared selection logic for a row of chip filters laid out in a flexbox. Every constructor calls
 * initView, which subclasses override to inflate a layout into view and register the chip view
 * ids. setSelected then highlights a chip by its position in that list.
 */
package com.evrezo.platform.ui.gigmaplist.filters.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import butterknife.Unbinder;

import com.evrezo.platform.ui.gigmaplist.filters.overlay.Chip;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Base class implementation for a filters view.
 */
public class BaseFilters extends FlexboxLayout {
    private int selected = 0;
    protected View view;
    protected Resources resources;
    protected int[] chips = {};
    protected int[] labels = {};
    protected Unbinder unbinder;

    public BaseFilters(Context context) {
        super(context);
        initView(context);
    }

    public BaseFilters(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public BaseFilters(Context context, AttributeSet attrs, int defStyleAttr) {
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
        resources = context.getResources();
    }

    protected void setChips(int[] chips) {
        this.chips = chips;
    }

    protected void setLabels(int[] labels) {
        this.labels = labels;
    }

    /**
     * Selects by position, not by id: each chip is found by id in view and marked only if its
     * position equals index. With chips {any, today, tomorrow} and index 1, only today is marked;
     * -1 clears every chip. view must be set whenever chips is non-empty.
     */
    public void setSelected(int index) {
        selected = index;
        for (int i = 0; i < this.chips.length; i++) {
            int id = this.chips[i];
            final Chip chip = view.findViewById(id);
            chip.selected(index == i);
        }
    }

    public int getSelected() {
        return selected;
    }
}
