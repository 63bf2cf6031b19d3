/*
 * Edits the stored filter for hard-dated available work: a start-date choice, a certification,
 * search words and a custom from/to date range. On resume the screen selects its filter type in
 * the injected filters model and fills the views from the filter object the model returns. On
 * pause it reads the views back into that same object and stores it. The from and to dates live in
 * the fromDate and toDate strings as "MM/dd/yyyy", shared by both date picker callbacks, and the
 * to date is moved to the day after from whenever it is not later. Chip selections and
 * certification loads arrive as EventBus events handled on the main thread.
 */
package com.evrezo.platform.ui.gigmaplist.filters;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.interfaces.ICertificationModel;
import com.evrezo.platform.data.interfaces.IFiltersModel;
import com.evrezo.platform.data.models.CertificationsModel;
import com.evrezo.platform.data.models.FiltersModel;
import com.evrezo.platform.data.vos.CertificationVo;
import com.evrezo.platform.data.vos.filters.FilterAvailableHardDatedVo;
import com.evrezo.platform.ui.Activity.base.BaseActivity;
import com.evrezo.platform.ui.dialogs.DatePickerDialogFragment;
import com.evrezo.platform.ui.gigmaplist.filters.views.CertificationsFilters;
import com.evrezo.platform.ui.gigmaplist.filters.views.TodayTomorrowFilters;
import com.evrezo.platform.ui.views.toolbars.ToolBarFilters;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.StringUtil;
import com.evrezo.platform.utils.interfaces.IDateTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the picker's dismiss listener so the picker reference can be cleared when it closes,
 * which lets the next tap open a new picker.
 */
public class AvailableWorkHardDateFilterActivity extends BaseActivity implements DialogInterface.OnDismissListener {
    /**
     * Tag under which the picker is added to the fragment manager; showDatePicker looks it up
     * first so a picker that survived recreation is reused instead of a second one being made.
     */
    private static final String
            TAG_DATE_PICKER               = "datePickerDialogFragment";

    @Inject
    protected IFiltersModel filtersModel;

    @Inject
    protected ICertificationModel certificationModel;

    @BindView(R.id.toolbar)
    ToolBarFilters toolbar;


    @BindView(R.id.from_to_block)
    LinearLayout fromToBlock;

    @BindView(R.id.to_block)
    LinearLayout toBlock;

    @BindView(R.id.from_block)
    LinearLayout fromBlock;

    @BindView(R.id.from_field)
    TextView fromField;

    @BindView(R.id.to_field)
    TextView toField;

    @BindView(R.id.certifications_filers_group)
    CertificationsFilters certificationFiltersGroup;

    @BindView(R.id.deadline_filers_group)
    TodayTomorrowFilters deadlineFilersGroup;

    @BindView(R.id.words_field)
    EditText wordsField;

    private String[] months;
    /**
     * Both dates stay empty until loadFilterOptions fills them from the stored filter or from
     * today.
     */
    private String toDate = "";
    private String fromDate = "";

    private IDateTools dateTools;
    private DatePickerDialogFragment datePickerDialogFragment;

    /**
     * Picks which filter the model's getFilter returns; collect and load cast that filter to
     * FilterAvailableHardDatedVo, so this type must yield that class or the cast throws.
     */
    protected FiltersModel.FilterType filterType = FiltersModel.FilterType.HARD_DATED_AVAILABLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so filtersModel and certificationModel are set
        // before any lifecycle code reads them.
        EvrezoApp.getAppComponent().inject(this);

        super.onCreate(savedInstanceState);

        // Any exception while building the screen is logged and the activity closes rather than
        // staying half built.
        try {
            safelyOnCreate(savedInstanceState);
        } catch (Exception e) {
            AppLogger.error("AvailableWorkHardDateFilterActivity onCreate " + e.toString());

            finish();
        }
    }

    @Override
    protected void safelyOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_filter_available_hard_dated);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        dateTools = EvrezoApp.getAppComponent().getDateTools();

        // Reset restores the model's filter for this type, then reloads every view from it so the
        // screen shows the reset values.
        toolbar.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtersModel.resetFilter(filterType);
                loadFilterOptions();
            }
        });
        months = getResources().getStringArray(R.array.year_months_short);

        fromBlock.setOnClickListener(new FromBlockClick());
        toBlock.setOnClickListener(new ToBlockClick());

        // Hidden until the start date is CUSTOM; loadFilterOptions and the deadline event handler
        // show it.
        fromToBlock.setVisibility(View.GONE);

        String title = StringUtil.capitalizeFirstLetter(getResources().getString(R.string.filter));
        getSupportActionBar().setTitle(title);

        // Certifications are requested only when the model holds none; if that load has not
        // finished, the chips built next hold only the "Any" entry until the UPDATED event
        // rebuilds them.
        if (certificationModel.getUserCertifications().size() == 0) {
            String userId = String.valueOf(sessionModel.getUser().id);
            String organizationId = String.valueOf(sessionModel.getUser().organization.getId());
            certificationModel.loadUserCertificationsList(organizationId, userId);
        }
        updateCertificationChips();
    }

    @Override
    protected void safelyOnPause() {
        // Views are written back each time the screen leaves the foreground, so the stored filter
        // holds the last edits.
        collectFilterOptions();
    }

    @Override
    protected void safelyOnResume() {
        // getFilter takes no type argument, so the type is set here before loadFilterOptions and
        // later collectFilterOptions read the filter.
        filtersModel.setFilterType(filterType);
        // The certifications asked for in onCreate may have come before this screen listened
        // for their event (onStart), so the chips are built again from what the model holds.
        updateCertificationChips();
        loadFilterOptions();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    private void collectFilterOptions() {
        FilterAvailableHardDatedVo availableFilterOptions = (FilterAvailableHardDatedVo) filtersModel.getFilter();

        // The chip index maps straight onto StartDate ordinals, e.g. index 2 means values()[2], so
        // chip order must match the enum order.
        int selectedIndex = deadlineFilersGroup.getSelected();
        availableFilterOptions.startDate = FilterAvailableHardDatedVo.StartDate.values()[selectedIndex];

        final long certificationId = certificationFiltersGroup.getSelected();
        // Ids come from the chips built in updateCertificationChips, where "Any" carries -1.
        availableFilterOptions.certification = certificationModel.getById(certificationId);

        // Blank or whitespace-only input stores an empty array instead of a single empty word.
        if (wordsField.getText().toString().trim().contentEquals("")) {
            availableFilterOptions.wordToSearch = new String[0];
        } else {
            String words = wordsField.getText().toString()
                    .toLowerCase()
                    .trim();
            // Splits on each single whitespace character, so "a  b" with two spaces yields ["a",
            // "", "b"].
            availableFilterOptions.wordToSearch = words.split("\\s");
        }

        // The dates are stored whatever start date is chosen, not only for CUSTOM.
        availableFilterOptions.toDate = toDate;
        availableFilterOptions.fromDate = fromDate;

        filtersModel.setFilter(availableFilterOptions);
    }

    //Fill data from stored filter
    private void loadFilterOptions() {
        FilterAvailableHardDatedVo availableFilterOptions = (FilterAvailableHardDatedVo) filtersModel.getFilter();

        // Reverse of collectFilterOptions: the enum ordinal becomes the chip index again.
        deadlineFilersGroup.setSelected(availableFilterOptions.startDate.ordinal());

        //Certifications
        long certificationId = -1;
        // A null certification or a negative id both select the "Any" chip, id -1.
        if (availableFilterOptions.certification != null && availableFilterOptions.certification.id > -1) {
            certificationId = availableFilterOptions.certification.id;
        }
        certificationFiltersGroup.setSelected(certificationId);

        //Words to search
        if (wordsField != null) {
            String toSearch = "";
            if (availableFilterOptions.wordToSearch != null && availableFilterOptions.wordToSearch.length > 0) {
                // Words are joined with single spaces and the trailing space trimmed, so ["a",
                // "b"] shows "a b".
                for (String word : availableFilterOptions.wordToSearch) {
                    toSearch += word + " ";
                }
                toSearch = toSearch.trim();
            }
            wordsField.setText(toSearch);
        }

        final Calendar now = dateTools.getTodaysCalendar();
        final int year = now.get(Calendar.YEAR);
        final int month = now.get(Calendar.MONTH);
        final int day = now.get(Calendar.DAY_OF_MONTH);

        //From date
        if (availableFilterOptions.fromDate != null) {
            fromDate = availableFilterOptions.fromDate;
        } else {
            // The chained assignment writes today's date into both the field and the model's
            // filter object.
            fromDate = availableFilterOptions.fromDate = getSaveDate(year, month, day);
        }

        if (availableFilterOptions.toDate != null) {
            toDate = availableFilterOptions.toDate;
        } else {
            // The to date starts equal to from; updateToDate below then moves it to the next day.
            toDate = fromDate;
        }

        final Animation slideIn;
        // The date block is shown, with its slide-in animation, only for CUSTOM.
        if (availableFilterOptions.startDate.equals(FilterAvailableHardDatedVo.StartDate.CUSTOM)) {
            slideIn = AnimationUtils.loadAnimation(this, R.anim.fade_slide_in);
            fromToBlock.setVisibility(View.VISIBLE);
            fromToBlock.startAnimation(slideIn);
        } else {
            fromToBlock.setVisibility(View.GONE);
        }

        // Enforces a to date later than from and refreshes both date texts.
        updateToDate();
    }

    private void setDateFields() {
        final Calendar fromCalendar = Calendar.getInstance();

        fromCalendar.setTime(dateTools.getDateNoTime(fromDate));
        fromField.setText(dateTools.getSimpleDate(dateTools.getDateNoTime(fromDate), getResources()));

        final Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(dateTools.getDateNoTime(toDate));
        toField.setText(dateTools.getSimpleDate(dateTools.getDateNoTime(toDate), getResources()));
    }

    // update from list and append "Any" first
    private void updateCertificationChips() {
        final List<CertificationVo> certifications = certificationModel.getUserCertifications();
        final CertificationVo[] certificationsArray = certifications.toArray(new CertificationVo[certifications.size()]);
        List<String> namesList = new ArrayList<>();
        List<Long> idList = new ArrayList<>();

        // Add Any as first element
        namesList.add(getResources().getString(R.string.any_lower));
        // Keeps names and ids index-aligned: "Any" sits at index 0 with -1, and the first
        // certification at index 1 in both arrays.
        idList.add(-1L);

        for (CertificationVo certification : certificationsArray) {
            namesList.add(certification.title);
            idList.add(certification.id);
        }

        String[] items = namesList.toArray(new String[namesList.size()]);
        Long[] ids = idList.toArray(new Long[idList.size()]);
        certificationFiltersGroup.setData(items, ids);
    }

    /**
     * Month is zero-based as Calendar and DatePicker give it, so (y, 0, 5) formats as "01-05-y"
     * and returns "01/05/y"; the current time of day left in cal is dropped by the pattern.
     */
    private String getSaveDate(int year, int month, int day) {
        final Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        java.text.DateFormat dateFormat;
        final String dateFormatPattern = "MM-dd-yyyy";
        if (TextUtils.isEmpty(dateFormatPattern))
            dateFormat = DateFormat.getMediumDateFormat(getApplicationContext());
        else
            dateFormat = new SimpleDateFormat(dateFormatPattern);
        return dateFormat.format(cal.getTime()).replace("-", "/");
    }

    private void updateToDate() {
        //To date
        if (dateTools.getDateNoTime(toDate).getTime() <= dateTools.getDateNoTime(fromDate).getTime()) {
            Calendar tomorrowCalendar = Calendar.getInstance();
            tomorrowCalendar.setTime(dateTools.getDateNoTime(fromDate));
            // Calendar.add rolls over month and year, so the last day of a month gives the first
            // of the next.
            tomorrowCalendar.add(Calendar.DATE, 1);
            final int year = tomorrowCalendar.get(Calendar.YEAR);
            final int month = tomorrowCalendar.get(Calendar.MONTH);
            final int day = tomorrowCalendar.get(Calendar.DAY_OF_MONTH);

            FilterAvailableHardDatedVo availableFilterOptions = (FilterAvailableHardDatedVo) filtersModel.getFilter();
            toDate = getSaveDate(year, month, day);
            // The model's filter is updated too, so it matches the screen even before onPause
            // collects it.
            availableFilterOptions.toDate = toDate;
        }
        setDateFields();
    }

    private void showDatePicker(DatePickerDialog.OnDateSetListener dateSet) {
        // A non-null reference means a picker is open, so another tap shows nothing new until
        // onDismiss clears it.
        if (datePickerDialogFragment == null) {
            datePickerDialogFragment =
                    (DatePickerDialogFragment) getSupportFragmentManager()
                            .findFragmentByTag(TAG_DATE_PICKER);
            if (datePickerDialogFragment == null) {
                datePickerDialogFragment = new DatePickerDialogFragment();
                Bundle args = new Bundle();
                args.putBoolean("isDateWorked", false);
                args.putLong("startDate", 0L);
                args.putLong("dueDate", new Date().getTime());
                args.putBoolean("customTitle", false);
                datePickerDialogFragment.setArguments(args);
            }
            // Listeners are set on a found and a new picker alike, so a restored picker reports
            // back to this activity.
            datePickerDialogFragment.setOnDateSetListener(dateSet);
            datePickerDialogFragment.setOnDismissListener(this);
            datePickerDialogFragment.show(getSupportFragmentManager(), TAG_DATE_PICKER);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TodayTomorrowFilters.SelectionUpdate update) {
        // Only the chip selection and the date block visibility change here; the stored filter is
        // updated on pause.
        deadlineFilersGroup.setSelected(update.index);

        if (FilterAvailableHardDatedVo.StartDate.values()[update.index].equals(FilterAvailableHardDatedVo.StartDate.CUSTOM)) {
            Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.fade_slide_in);
            fromToBlock.setVisibility(View.VISIBLE);
            fromToBlock.startAnimation(slideIn);
        } else {
            fromToBlock.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CertificationsFilters.SelectionUpdate update) {
        certificationFiltersGroup.setSelected(update.index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CertificationsModel.UserCertificationsEvent event) {
        // Other certification event types are ignored.
        if (event.type.equals(CertificationsModel.Event.UPDATED)) {
            updateCertificationChips();
        }
    }

    @Override public void onDismiss(final DialogInterface dialog) {
        // Clearing the reference lets the next tap on a date block open a picker.
        datePickerDialogFragment = null;
    }

    private class FromBlockClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showDatePicker(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    // The picker's zero-based month goes straight to getSaveDate, which expects
                    // the same.
                    fromDate = getSaveDate(year, month, day);
                    fromField.setText(dateTools.getSimpleDate(dateTools.getDateNoTime(fromDate), getResources()));
                    // A new from date can push the to date forward to keep it later.
                    updateToDate();
                }
            });
            // Runs after showDatePicker so the picker opens on the current from date.
            datePickerDialogFragment.setDate(dateTools.getDateNoTime(fromDate));
        }
    }

    private class ToBlockClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showDatePicker(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    toDate = getSaveDate(year, month, day);
                    toField.setText(dateTools.getSimpleDate(dateTools.getDateNoTime(toDate), getResources()));
                    // If the picked to date is not after from, updateToDate replaces it and the
                    // field shows the day after from instead.
                    updateToDate();
                }
            });
            datePickerDialogFragment.setDate(dateTools.getDateNoTime(toDate));
        }
    }
}
