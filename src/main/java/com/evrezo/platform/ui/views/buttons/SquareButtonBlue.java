/*
 * A relative layout that inflates a one-label button and lets callers set its text. The binding
 * follows window attachment: it is bound in initView, unbound and dropped on detach, and bound
 * again on the next attach if it was dropped.
 */
package com.evrezo.platform.ui.views.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.R;

public class SquareButtonBlue extends RelativeLayout {

    @BindView(R.id.label)
    public TextView label;

    /**
     * Non-null exactly while the label binding is live; the attach and detach hooks test it to
     * avoid binding twice or unbinding twice.
     */
    protected Unbinder unbinder;

    public SquareButtonBlue(Context context) {
        super(context);
        initView(context);
    }

    public SquareButtonBlue(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public SquareButtonBlue(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context) {
        inflate(context, R.layout.button_square_blue, this);
        unbinder = ButterKnife.bind(this, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first attach finds the binding from initView already present, so only a reattach
        // after a detach rebinds.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * label is null between a detach and the next attach, so a call in that window throws
     * NullPointerException.
     */
    public void setLabel(String theLabel) {
        label.setText(theLabel);
    }
}
