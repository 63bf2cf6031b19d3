/*
 * Compound view that inflates the photo-add layout into itself from every constructor and has no
 * behavior beyond that content.
 */
package com.evrezo.platform.ui.ticket.execution.views.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evrezo.platform.R;

public class PhotoAdd extends LinearLayout {

    public PhotoAdd(Context context) {
        super(context);
        initView(context);
    }

    public PhotoAdd(Context context, AttributeSet attrs) {
        super(context, attrs,0);
        initView(context);
    }

    public PhotoAdd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        initView(context);
    }

    /**
     * The inflated children are attached directly to this layout. Subclasses can override this to
     * add setup.
     */
    protected void initView(Context context){
        inflate(context,R.layout.photo_add_component,this);
    }

}
