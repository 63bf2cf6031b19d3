/*
 * A bar that is hidden at first, shows how many tickets are selected and their total time, and on
 * tap passes the selected ticket ids to the calendar screen. The owner feeds it through
 * onTicketSelected. That call stores the selection size in collectionSize, sets the enabled state,
 * collapses or restores the height through updateButtonHeight, and refreshes both counters. init
 * inflates the layout, binds the child views, tints both icons and installs the click listener.
 * Subclasses override init and initClickListener to change the label and the action. enableButton
 * controls visibility apart from the height and enabled state.
 */
package com.evrezo.platform.ui.gigmaplist.components;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.models.SelectedTickets;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.data.vos.calendar.TicketsToScheduleVo;
import com.evrezo.platform.ui.base.components.StateDrawable;
import com.evrezo.platform.utils.interfaces.IIntentUtil;

import java.util.LinkedList;

public class AddToCalendarButton extends RelativeLayout {
    /**
     * Last selection size seen by onTicketSelected; it starts at 0, which makes updateButtonHeight
     * collapse the bar until a non-empty selection arrives.
     */
    protected int collectionSize;

    @BindView(R.id.add_to_button)
    public RelativeLayout addToButton;

    @BindView(R.id.add_to_button_text)
    public TextView addToButtonText;

    @BindView(R.id.tickets_icon)
    public ImageView ticketsIcon;

    @BindView(R.id.tickets_counter)
    public TextView ticketsCounter;

    @BindView(R.id.clock)
    public ImageView clock;

    @BindView(R.id.timer_counter)
    public TextView timerCounter;

    /**
     * Kept for the click handler, which casts it to Activity, so the view must be built with an
     * Activity context or a tap throws ClassCastException.
     */
    protected Context context;

    public AddToCalendarButton(Context context) {
        super(context);
        init(context);
    }

    public AddToCalendarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddToCalendarButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        this.context = context;
        inflate(context, R.layout.add_to_calendar_button_layout, this);
        // Binding has to follow inflation because the bound child views only exist once the layout
        // is attached to this view, and the next lines use them at once.
        ButterKnife.bind(this, this);
        ColorStateList buttonColor = context.getResources().getColorStateList(R.color.add_to_calendar_button_text_color);
        setColorFilters(ticketsIcon, buttonColor);
        setColorFilters(clock, buttonColor);
        // Starts gone; callers reveal it with enableButton(true).
        setVisibility(GONE);
        initClickListener();
    }

    protected void initClickListener() {
        // The selection is read again on each tap rather than taken from collectionSize, so the
        // ids sent match the model at click time. Ids keep the list order, and an empty selection
        // sends an empty array with totalTickets 0.
        addToButton.setOnClickListener(view -> {
            SelectedTickets selectedTickets = EvrezoApp.getAppComponent()
                    .getUpComingTicketsModel()
                    .getSelectedTickets();
            IIntentUtil intentUtil = EvrezoApp.getAppComponent().getIntentUtil();
            LinkedList<TicketListVo> ticketBeans = selectedTickets.getTicketBeans();
            int size = ticketBeans.size();
            String ticketIds[] = new String[size];
            TicketsToScheduleVo ticketsToScheduleVo = new TicketsToScheduleVo();
            for (int i = 0; i < size; ++i) {
                ticketIds[i] = ticketBeans.get(i).getId();
            }
            ticketsToScheduleVo.tickets = ticketIds;
            ticketsToScheduleVo.totalTickets = size;
            ticketsToScheduleVo.totalTime = selectedTickets.getLengthOfTime();
            intentUtil.launchCalendarActivity((Activity) context, ticketsToScheduleVo);
        });
    }

    /**
     * Swaps the icon for a StateDrawable whose state sets and colors pair by index: disabled, then
     * pressed, then a wildcard for any other state. Each color is looked up in the given list,
     * with the list's default color as the fallback.
     */
    private void setColorFilters(ImageView imageView, ColorStateList color) {
        StateDrawable icon = new StateDrawable(imageView.getDrawable(), new int[][]{{-android.R.attr.state_enabled},{android.R.attr.state_pressed}, StateSet.WILD_CARD},
                new int[]{
                        color.getColorForState(new int[]{-android.R.attr.state_enabled}, color.getDefaultColor()),
                        color.getColorForState(new int[]{android.R.attr.state_pressed}, color.getDefaultColor()),
                        color.getDefaultColor()});
        imageView.setImageDrawable(icon);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The enabled state is pushed down to the children so their state-dependent tints and
        // colors switch together with the bar.
        addToButton.setEnabled(enabled);
        ticketsIcon.setEnabled(enabled);
        ticketsCounter.setEnabled(enabled);
        clock.setEnabled(enabled);
        timerCounter.setEnabled(enabled);
    }

    private void setCounters(String tickets, String time) {
        ticketsCounter.setText(tickets);
        timerCounter.setText(time);
        // New counter text can change width, so both a redraw and a new layout pass are requested.
        invalidate();
        requestLayout();
    }

    public void enableButton(boolean enable) {
        if (enable) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Sets the height to dp_60 when shown or 0 when hidden, and touches the layout params only
     * when the height actually changes. It reads getLayoutParams, so it needs the view to already
     * have layout params from a parent.
     */
    public void updateButtonHeight(boolean isVisible) {
        ViewGroup.LayoutParams params = getLayoutParams();
        boolean shouldUpdate = false;
        // An empty selection always wins: with collectionSize 0, a call with true still collapses
        // the bar to height 0.
        if (collectionSize == 0) {
            isVisible = false;
        }
        if (isVisible && params.height != (int) getResources().getDimension(R.dimen.dp_60)) {
            shouldUpdate = true;
            params.height = (int) getResources().getDimension(R.dimen.dp_60);
        } else if (!isVisible && params.height != (int) getResources().getDimension(R.dimen.dp_0)) {
            params.height = 0;
            shouldUpdate = true;
        }
        if (shouldUpdate) {
            setLayoutParams(params);
            requestLayout();
        }
    }

    public void onTicketSelected(SelectedTickets selectedTickets) {
        collectionSize = selectedTickets.getCollection().size();
        String totalTime = selectedTickets.getLengthOfTime();
        // For example, three selected items enable the bar, give it the dp_60 height and show "3"
        // next to the total time. No items disable it, collapse it and show "0" in both counters.
        if (collectionSize >= 1) {
            setEnabled(true);
            updateButtonHeight(true);
            setCounters("" + collectionSize, totalTime);
        } else {
            setEnabled(false);
            updateButtonHeight(false);
            setCounters("0", "0");
        }
    }
}
