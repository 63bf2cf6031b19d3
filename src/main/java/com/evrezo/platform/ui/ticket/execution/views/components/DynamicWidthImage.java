/*
 * Image view that is always square: the normal image measurement runs first, then the larger
 * measured side is cut down to match the smaller one.
 */
package com.evrezo.platform.ui.ticket.execution.views.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DynamicWidthImage extends AppCompatImageView {

    public DynamicWidthImage(Context context) {
        super(context);
    }

    public DynamicWidthImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicWidthImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a default pass measuring 300 by 200 ends up 200 by 200. Equal sides take the
        // else branch and stay as they are.
        int parentWidth = getMeasuredWidth();
        int parentHeight = getMeasuredHeight();

        // square view sized by the smaller measured side
        if(parentWidth > parentHeight){
            setMeasuredDimension(parentHeight, parentHeight);
        }else{
            setMeasuredDimension(parentWidth, parentWidth);
        }
    }
}
