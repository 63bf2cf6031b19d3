/*
 * A label chip that shows the same text in one of two TextViews from the chip layout, one for the
 * selected state and one for the unselected. The selected method swaps which of the two is
 * visible. Every constructor inflates the layout and binds the views, and a new chip starts
 * selected.
 */
package com.evrezo.platform.ui.gigmaplist.filters.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.R;

public class Chip extends RelativeLayout {

    protected Unbinder unbinder;

    @BindView(R.id.label_selected)
    public TextView label;

    @BindView(R.id.label_non_selected)
    public TextView labelNonSelected;

    public Chip(final Context context) {
        super(context);
        initView(context);
    }

    public Chip(final Context context, final AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no theme default style is applied.
        super(context, attrs, 0);
        initView(context);
    }

    public Chip(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(final Context context) {
        inflate(context, R.layout.chip, this);
        ButterKnife.bind(this, this);
        selected(true);
    }

    /**
     * Both labels get the text, so toggling selection never shows stale text.
     */
    public void setText(String text) {
        label.setText(text);
        labelNonSelected.setText(text);
    }

    public void selected(boolean selected){
        if (selected) {
            label.setVisibility(VISIBLE);
            labelNonSelected.setVisibility(GONE);
        } else {
            label.setVisibility(GONE);
            labelNonSelected.setVisibility(VISIBLE);
        }
    }
}
