/*
 * Builds a menu row of an icon and a title from XML attributes, inflating its own layout and
 * binding both child views with ButterKnife. The attribute path sets the title, icon and
 * background. When a color state list is given, it also colors the text and wraps the icon in a
 * StateDrawable tinted for the pressed, selected or default state.
 */
package com.evrezo.platform.ui.base.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.R;

public class MenuRowView extends LinearLayout {

    @BindView(R.id.imageViewIcon)
    ImageView imageViewIcon;

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    public MenuRowView(Context context) {
        super(context);
        // Without attributes, the layout's own text and icon stay and no background is set.
        init();
    }


    public MenuRowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(attributeSet);
    }

    public MenuRowView(Context context, AttributeSet attributeSet, int i1, int i2) {
        super(context, attributeSet, i1, i2);
        init(attributeSet);

    }


    private void init(AttributeSet attributeSet) {
        // Must run first, because the child fields are only bound inside init(); reading
        // attributes before that would hit null views.
        init();
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.Components);
        textViewTitle.setText(a.getString(5));
        // A missing icon attribute gives resource id 0, which leaves the ImageView with no
        // drawable, so the tint wrapping below is skipped.
        imageViewIcon.setImageResource(a.getResourceId(4, 0));

        ColorStateList colorStateList = a.getColorStateList(6);
        if (colorStateList != null) {
            textViewTitle.setTextColor(colorStateList);
            // Order matters because StateDrawable takes the first matching entry. A row both
            // pressed and selected gets the pressed color, and the wildcard last catches every
            // other state with the default color.
            final int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed}, // pressed
                    new int[]{android.R.attr.state_selected},
                    StateSet.WILD_CARD
            };
            final int[] colors = new int[]{
                    colorStateList.getColorForState(new int[]{android.R.attr.state_pressed}, colorStateList.getDefaultColor()),
                    colorStateList.getColorForState(new int[]{android.R.attr.state_selected}, colorStateList.getDefaultColor()),
                    colorStateList.getDefaultColor()
            };

            if (imageViewIcon.getDrawable() != null) {
                StateDrawable stateDrawable = new StateDrawable(imageViewIcon.getDrawable(),
                states,
                colors);
                imageViewIcon.setImageDrawable(stateDrawable);
            }
        }
        setBackgroundResource(a.getResourceId(3, R.drawable.ticket_tap));


        a.recycle();
    }


    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_menu_row, this, true);
        ButterKnife.bind(this);
        setOrientation(HORIZONTAL);
        setMinimumHeight(getResources().getDimensionPixelOffset(R.dimen.view_menu_row_height));
    }


}
