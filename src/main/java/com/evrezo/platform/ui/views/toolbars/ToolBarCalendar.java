/*
 * Calendar toolbar with a drawer menu button, a title and a date spinner, built on ToolBarBase so
 * the loading overlay is bound too. initView inflates the layout, binds the views and makes the
 * menu button post a ToggleDrawerEvent on the default EventBus. selectOption keeps the spinner in
 * step with a calendar view type, and setTitle writes to the custom title view. Bindings are
 * released on detach and restored on attach.
 */
package com.evrezo.platform.ui.views.toolbars;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.R;
import com.evrezo.platform.events.CalendarNavigationEvent;
import com.evrezo.platform.events.ToggleDrawerEvent;

import org.greenrobot.eventbus.EventBus;

public class ToolBarCalendar extends ToolBarBase {

    Resources resources;
    protected Unbinder unbinder;

    @BindView(R.id.menu_button)
    public ImageView menuButton;

    @BindView(R.id.toolbar_title)
    public TextView toolBarTitle;

    @BindView(R.id.date_spinner)
    public Spinner menuOptions;

    /**
     *  Default Constructors
     * @param context
     */
    public ToolBarCalendar(Context context) {
        super(context, null);
        this.initView(context);
    }

    public ToolBarCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public ToolBarCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        this.initView(context);
    }

    /**
     * Initialization
     */

    private void initView(Context context) {

        View.inflate(context, R.layout.toolbar_calendar, this);
        // Must follow the inflate, because ToolBarCalendar_ViewBinding finds the views by id and
        // throws if any is missing, including the base's loading overlay.
        this.unbinder = ButterKnife.bind(this, this);

        // The listener stays on the button view across detach and rebind, so it is set only here.
        this.menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The toolbar holds no drawer reference; it only posts the event to the default
                // bus.
                EventBus.getDefault().post(new ToggleDrawerEvent());
            }
        });

        this.resources = context.getResources();

        setContentInsetsAbsolute(0, 0);
    }


    /**
     * Lifecycle
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The unbinder is null only after a detach, so the binding from initView is kept on the
        // first attach.
        if (this.unbinder == null) {
            this.unbinder = ButterKnife.bind(this, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Until the next attach the bound fields are null, and setTitle or selectOption throws.
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
    }

    /**
     * Maps view types to spinner positions: MONTH is 0, WEEK is 1 and DAY is 2, so the spinner's
     * items must follow that order. Any other view type leaves the selection unchanged. A null
     * argument throws NullPointerException at the switch.
     */
    public void selectOption(CalendarNavigationEvent.ViewType calendarViewType) {
        switch (calendarViewType) {

            case MONTH:
                this.menuOptions.setSelection(0);
                break;
            case WEEK:
                this.menuOptions.setSelection(1);
                break;
            case DAY:
                this.menuOptions.setSelection(2);
                break;
        }
    }

    /**
     *  Public Methods
     */
    @Override
    public void setTitle(CharSequence sequence) {
        // Writes to the custom title view instead of Toolbar's built-in title.
        this.toolBarTitle.setText(sequence);
    }
}
