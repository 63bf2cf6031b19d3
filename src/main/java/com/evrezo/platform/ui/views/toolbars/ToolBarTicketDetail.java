/*
 * Ticket detail toolbar: a back-only toolbar whose layout adds a white square action button.
 */
package com.evrezo.platform.ui.views.toolbars;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.views.buttons.SquareButtonWhite;

public class ToolBarTicketDetail extends ToolBarBackOnly {

    @BindView(R.id.action_button)
    public SquareButtonWhite actionButton;

    public ToolBarTicketDetail(Context context) {
        super(context, null);
    }

    public ToolBarTicketDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolBarTicketDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates this layout in place of ToolBarBackOnly's setup; the constructors here only pass
     * through to the superclass. The Unbinder returned by bind is not kept, and resources and
     * activateUi are inherited from ToolBarBackOnly.
     */
    @Override
    protected void initView(Context context) {
        inflate(context, R.layout.toolbar_ticket_detail, this);
        ButterKnife.bind(this, this);
        resources = context.getResources();
        activateUi();

        setContentInsetsAbsolute(0, 0);
    }
}
