/*
 * A relative layout with two overlapping labels holding the same text; enabled shows one and hides
 * the other to draw the active or disabled look. initView inflates, binds and starts in the active
 * state. The binding follows window attachment as in the blue button: unbound on detach and bound
 * again on the next attach.
 */
package com.evrezo.platform.ui.views.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.R;

public class SquareButtonWhite extends RelativeLayout {

    @BindView(R.id.active_label)
    public TextView activeLabel;

    @BindView(R.id.disabled_label)
    public TextView disabledLabel;

    protected Unbinder unbinder;

    public SquareButtonWhite(Context context) {
        super(context);
        initView(context);
    }

    public SquareButtonWhite(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public SquareButtonWhite(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context) {
        inflate(context, R.layout.button_square_white, this);
        unbinder = ButterKnife.bind(this, this);

        // Applied after bind so that both labels exist. Without it, both labels keep whatever
        // visibility the layout gives them.
        enabled(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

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
     * Writes both labels so that switching state never changes the text shown.
     */
    public void setLabel(String label) {
        activeLabel.setText(label);
        disabledLabel.setText(label);
    }

    /**
     * Only child visibility changes here; the view's own enabled and clickable state is left as it
     * is.
     */
    public void enabled(boolean enabled) {
        if (enabled) {
            activeLabel.setVisibility(View.VISIBLE);
            disabledLabel.setVisibility(View.GONE);
        } else {
            activeLabel.setVisibility(View.GONE);
            disabledLabel.setVisibility(View.VISIBLE);
        }
    }
}
