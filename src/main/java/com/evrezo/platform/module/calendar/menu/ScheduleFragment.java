/*
 * Shared base for the shown day, week and month fragments, which owns their calendar toolbar and
 * its view-type dropdown. Subclasses hand in the toolbar through setToolBar once their binding
 * exists, and that also wires the dropdown. Picking a dropdown entry posts a
 * CalendarNavigationEvent.ViewTypeUpdate on the default EventBus unless it matches the type last
 * recorded by selectOption. setTitle and selectOption do nothing until a toolbar is set.
 */
package com.evrezo.platform.module.calendar.menu;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.basev2.DataBindingFragment;
import com.evrezo.platform.events.CalendarNavigationEvent;
import com.evrezo.platform.ui.calendar.adapter.CustomDropDownAdapter;
import com.evrezo.platform.ui.views.toolbars.ToolBarCalendar;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public abstract class ScheduleFragment<B extends ViewDataBinding> extends DataBindingFragment<B> {
    public ToolBarCalendar toolBar;
    /**
     * Last view type passed to selectOption; it stays null until then, so before that call every
     * dropdown selection posts an event.
     */
    private CalendarNavigationEvent.ViewType selectedViewType;

    public ScheduleFragment(int layoutId, String tag) {
        super(layoutId, tag);
    }

    protected void setToolBar(ToolBarCalendar toolBar) {
        this.toolBar = toolBar;
        initSpinnerOptions();
    }

    public void selectOption(CalendarNavigationEvent.ViewType viewType) {
        if(toolBar == null) return;
        selectedViewType = viewType;
        toolBar.selectOption(viewType);
    }

    protected void setTitle(String title) {
        if(toolBar == null) return;
        toolBar.setTitle(title);
    }

    private void initSpinnerOptions() {
        CustomDropDownAdapter adapter = new CustomDropDownAdapter(getContext());
        toolBar.menuOptions.setAdapter(adapter);
        toolBar.menuOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The dropdown position is used directly as an index into ViewType.values(), so
                // the adapter's entries must follow the enum's declaration order.
                CalendarNavigationEvent.ViewType viewType = CalendarNavigationEvent.ViewType.values()[position];
                // Posting only on a change means that selecting the type already recorded by
                // selectOption produces no navigation event.
                if(selectedViewType != viewType)
                    EventBus.getDefault().post(new CalendarNavigationEvent.ViewTypeUpdate(viewType));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Carries the date of a tapped day; WeekViewModel posts it on the default EventBus.
     */
    public static final class DayViewEvent {
        public final DateTime dateTime;

        public DayViewEvent(DateTime dateTime) {
            this.dateTime = dateTime;
        }
    }
}
