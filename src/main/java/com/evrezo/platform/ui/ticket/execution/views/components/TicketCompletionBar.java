/*
 * Shows progress as two frames, completed and left, that split the bar by layout weight. Each
 * constructor inflates the layout into the bar and binds both frames. The binding is dropped on
 * detach and made again on the next attach, and setProgression resizes the frames.
 */
package com.evrezo.platform.ui.ticket.execution.views.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.R;

public class TicketCompletionBar extends LinearLayout {
    @BindView(R.id.completed) public FrameLayout completed;
    @BindView(R.id.left) public FrameLayout left;
    protected Unbinder unbinder;

    public TicketCompletionBar(Context context) {
        super(context);
        initView(context);
    }

    public TicketCompletionBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public TicketCompletionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with this bar as parent, so the frames are its children before binding looks them
     * up by id.
     */
    protected void initView(Context context){
        inflate(context, R.layout.ticket_completion_bar_component, this);
        unbinder = ButterKnife.bind(this, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach clears and nulls the binding, so a bar attached again binds here before the
        // frames are used.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so a later detach does not unbind a second time, which would throw.
            unbinder = null;
        }
    }

    /**
     * The two weights always add to 1. For example, 0.25 gives completed 0.25 and left 0.75 of the
     * space shared out by weight.
     */
    public void setProgression(float progression) {
        LinearLayout.LayoutParams completedParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        completedParams.weight = progression;
        completed.setLayoutParams(completedParams);

        LinearLayout.LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.weight = 1f - progression;
        left.setLayoutParams(leftParams);
        invalidate();
    }
}
