/*
 * A horizontal linear layout that inflates a single text view. When built from XML, it takes the
 * title text, title color and background from the Components styleable. init() inflates and binds,
 * and init(attrs) runs it first so the text view exists before the styled values are applied.
 */
package com.evrezo.platform.ui.views.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.R;

public class TextButton extends LinearLayout {

    @BindView(R.id.textView)
    TextView textViewTitle;

    public TextButton(Context context) {
        // Without attributes no title, color or background is applied; only the layout,
        // orientation and minimum height are set.
        super(context);
        init();
    }

    public TextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TextButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attributeSet) {
        init();
        // The numbers passed below are positions in the Components attribute array. An unset text
        // attribute yields null, which leaves the title empty.
        TypedArray styled = getContext().obtainStyledAttributes(attributeSet, R.styleable.Components);
        textViewTitle.setText(styled.getString(1));
        ColorStateList titleColor = styled.getColorStateList(2);
        if (titleColor != null) {
            textViewTitle.setTextColor(titleColor);
        }
        // Falls back to tap_text_button_background when no resource is given. recycle must come
        // after the last read, because the array cannot be used afterwards.
        setBackgroundResource(styled.getResourceId(0, R.drawable.tap_text_button_background));
        styled.recycle();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_button_text, this, true);
        ButterKnife.bind(this);
        this.setOrientation(HORIZONTAL);
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        this.setMinimumHeight(getResources().getDimensionPixelOffset(R.dimen.dp_45));
    }
}
