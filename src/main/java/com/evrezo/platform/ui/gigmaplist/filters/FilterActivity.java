/*
 * Shows and edits the filter that IFiltersModel holds for the current filter type: a completion
 * time, a deadline choice, a schedule status choice and search words. The screen is built in
 * safelyOnCreate. Each safelyOnResume sets the model's type and copies the stored filter into the
 * views, and each safelyOnPause reads the views back into the filter and stores it. The reset
 * button and the time picker change the filter in between. Deadline and schedule choices are
 * passed as enum ordinals, so the selection groups and the DefaultFilterVo enums must list their
 * options in the same order.
 */
package com.evrezo.platform.ui.gigmaplist.filters;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.interfaces.IFiltersModel;
import com.evrezo.platform.data.models.FiltersModel;
import com.evrezo.platform.data.vos.filters.DefaultFilterVo;
import com.evrezo.platform.data.vos.filters.FilterVo;
import com.evrezo.platform.ui.Activity.base.BaseActivity;
import com.evrezo.platform.ui.dialogs.TimePickerDialogFragment;
import com.evrezo.platform.ui.gigmaplist.filters.views.DeadlineFilters;
import com.evrezo.platform.ui.gigmaplist.filters.views.ScheduleFilters;
import com.evrezo.platform.ui.views.toolbars.ToolBarFilters;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.FragmentUtil;
import com.evrezo.platform.utils.StringUtil;
import com.evrezo.platform.utils.interfaces.IDateTools;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FilterActivity extends BaseActivity {

    /**
     * Intent extra key: when the extra is true the schedule section is hidden, and an absent extra
     * counts as false.
     */
    public static String FILTER_TYPE = "isAvailableWork";

    @Inject
    protected IFiltersModel filtersModel;

    /**
     * Protected and non-final, so subclasses can set another type before resume to load and reset
     * a different filter through the same model.
     */
    protected FiltersModel.FilterType filterType = FiltersModel.FilterType.DEFAULT;

    @BindView(R.id.completion_time) TextView completionTime;

    @BindView(R.id.words_field) EditText wordsField;
    @BindView(R.id.words_content) LinearLayout wordsContent;

    @BindView(R.id.schedule) LinearLayout schedule;

    @BindView(R.id.toolbar) ToolBarFilters toolbar;

    @BindView(R.id.completion) LinearLayout completion;

    @BindView(R.id.deadline_filers_group) DeadlineFilters deadlineFilersGroup;
    @BindView(R.id.schedule_filers_group) ScheduleFilters scheduleFilersGroup;

    private IDateTools dateTools;

    /**
     * Injection runs before super.onCreate so that injected fields are set while the base class
     * starts up; any exception from the setup is logged and the activity closes instead of
     * crashing.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        EvrezoApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        try {
            safelyOnCreate(savedInstanceState);
        } catch (Exception ex) {
            AppLogger.error("FilterActivity onCreate " + ex.toString());
            finish();
        }
    }

    @Override
    protected void safelyOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_filter);

        ButterKnife.bind(this);

        // dateTools comes from the app component directly rather than through @Inject, so it is
        // null until this line runs.
        dateTools = EvrezoApp.getAppComponent().getDateTools();

        // set Toolbar
        setSupportActionBar(toolbar);

        // Reset clears the stored filter for the current type and then redraws every view from the
        // model, which discards any edits still on screen.
        toolbar.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                filtersModel.resetFilter(filterType);
                loadFilterOptions();
            }
        });

        String title = getResources().getString(R.string.filter);
        title = StringUtil.capitalizeFirstLetter(title);
        getSupportActionBar().setTitle(title);

        if (getIntent().getBooleanExtra(FILTER_TYPE, false)) {
            schedule.setVisibility(View.GONE);
        } else {
            schedule.setVisibility(View.VISIBLE);
        }
        initCompletionTime();
    }

    @Override
    protected void safelyOnPause() {
        // Because saving happens on pause, edits are kept whichever way the user leaves the
        // screen, including back.
        collectFilterOptions();
    }

    @Override
    protected void safelyOnResume() {
        overridePendingTransition(R.anim.fragment_fade_in, R.anim.fragment_fade_out);

        // The type is set first so that the getFilter call inside loadFilterOptions returns the
        // filter for this screen's type.
        filtersModel.setFilterType(filterType);
        loadFilterOptions();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    ///////
    //LISTENERS
    ///////
    private void initCompletionTime() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker();
            }
        };

        completion.setOnClickListener(listener);
        completionTime.setOnClickListener(listener);
    }
    ///////
    //FILTER METHODS
    ///////

    protected void collectFilterOptions() {
        // The cast assumes the model holds a FilterVo; any other type throws ClassCastException.
        FilterVo filter = (FilterVo) filtersModel.getFilter();

        int selected = deadlineFilersGroup.getSelected();
        // getSelected must return a valid ordinal: 2 picks the third Deadline constant, and a
        // value outside the enum's range throws.
        filter.deadline = DefaultFilterVo.Deadline.values()[selected];

        selected = scheduleFilersGroup.getSelected();
        filter.ticketScheduleStatus = DefaultFilterVo.TicketScheduleStatus.values()[selected];

        // Blank or whitespace-only text stores an empty array rather than null, so code that reads
        // the words can loop without a null check.
        if  (wordsField.getText().toString().trim().contentEquals("")) {
            filter.wordToSearch = new String[0];
        }
        else {
            // Words are lowercased and split on whitespace, so " Pipe Valve " becomes pipe and
            // valve.
            filter.wordToSearch = wordsField.getText().toString().toLowerCase().trim().split("\\s");
        }

        filtersModel.setFilter(filter);
    }

    protected void loadFilterOptions() {
        FilterVo filter = (FilterVo) filtersModel.getFilter();

        // load completion time, "any" when none is set
        String any_lower = getResources().getString(R.string.any_lower);
        String timeLength;

        // Zero hours and zero minutes together mean no limit, the same pair the cancel path in
        // showTimePicker writes.
        if (filter.completionTimeHours == 0 && filter.completionTimeMins == 0) {
            timeLength = any_lower;
        }
        else {
            timeLength = dateTools.convertToTextBased(filter.completionTimeHours, filter.completionTimeMins, this, false);
        }
        completionTime.setText(timeLength);

        // load deadline
        deadlineFilersGroup.setSelected(filter.deadline.ordinal());

        // load schedule
        scheduleFilersGroup.setSelected(filter.ticketScheduleStatus.ordinal());

        if (wordsField != null) {
            String words = "";

            // Joins the stored words with single spaces, so [pipe, valve] shows as "pipe valve"; a
            // null or empty array leaves the field empty.
            if (filter.wordToSearch != null && filter.wordToSearch.length > 0) {
                for (String word : filter.wordToSearch) {
                    words += word + " ";
                }
                words = words.trim();
            }

            wordsField.setText(words);
        }
    }

    ///////
    //Launch additional fragments
    ///////

    protected void showTimePicker() {
        // The listeners below write into this object directly and update the label; nothing here
        // calls setFilter.
        final FilterVo filters = (FilterVo) filtersModel.getFilter();

        TimePickerDialogFragment fragment = TimePickerDialogFragment.newInstance(filters.completionTimeHours, filters.completionTimeMins);
        fragment.setOnOkListener(new TimePickerDialogFragment.OnOkListener() {
            @Override
            public void onOk(int hours, int minutes) {
                filters.completionTimeHours = hours;
                filters.completionTimeMins = minutes;
                completionTime.setText(dateTools.convertToTextBased(hours, minutes, FilterActivity.this, false));
            }
        });
        fragment.setOnCancelListener(new TimePickerDialogFragment.OnCancelListener() {

            @Override
            public void onCancel() {
                // Cancelling resets the time to the 0/0 "any" pair instead of keeping the previous
                // value.
                filters.completionTimeHours = 0;
                filters.completionTimeMins = 0;
                completionTime.setText(getResources().getString(R.string.any_lower));
            }
        });
        FragmentUtil.showDialogFragment(fragment, TimePickerDialogFragment.TAG, getSupportFragmentManager());
    }

    /**
     * Bus events carry an option index and are handled on the main thread because they change
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeadlineFilters.SelectionUpdate event) {
        deadlineFilersGroup.setSelected(event.index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScheduleFilters.SelectionUpdate event) {
        scheduleFilersGroup.setSelected(event.index);
    }

}
