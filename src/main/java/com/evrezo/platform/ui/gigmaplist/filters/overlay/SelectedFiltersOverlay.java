/*
 * Overlay bar that shows the active ticket filter as a row of chips with a close button. It
 * listens on the default EventBus for FiltersModel filter events. An update stores the filter and
 * its type and redraws the chips through one of three display methods chosen by type, while a
 * reset forgets the filter and hides the bar. A separate similar-tickets mode replaces the chips
 * with one ticket title; leaving it rebuilds the saved filter's chips and reports to a callback.
 * Visibility follows the chips.
 */
package com.evrezo.platform.ui.gigmaplist.filters.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.interfaces.IFilter;
import com.evrezo.platform.data.interfaces.IFiltersModel;
import com.evrezo.platform.data.models.FiltersModel;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.data.vos.filters.DefaultFilterVo;
import com.evrezo.platform.data.vos.filters.FilterAvailableHardDatedVo;
import com.evrezo.platform.data.vos.filters.FilterHardDatedVo;
import com.evrezo.platform.data.vos.filters.FilterVo;
import com.evrezo.platform.utils.ICallBack;
import com.evrezo.platform.utils.interfaces.IDateTools;
import com.google.android.flexbox.FlexboxLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectedFiltersOverlay extends FlexboxLayout {

    protected Unbinder unbinder;

    @BindView(R.id.flexbox)
    public FlexboxLayout flexbox;

    @BindView(R.id.imgbtn_close)
    public ImageButton close;

    IFiltersModel filtersModel;

    /**
     * While true, the close button leaves similar-tickets mode instead of resetting the filter.
     */
    protected boolean similarTicketsFilter;

    /**
     * Holds the filter from the last FILTER_UPDATED event together with its type; both go null on
     * FILTER_RESET. They survive similar-tickets mode so that removeSimilarTickets can redraw the
     * filter chips.
     */
    private IFilter currentFilter;
    private FiltersModel.FilterType currentFilterType;

    /**
     * Called with true when similar-tickets mode ends. It is dropped on detach or by
     * clearSimilarCallback, but it is not cleared after it fires.
     */
    private ICallBack<Boolean> removeSimilarCallback;

    /**
     * Kept in a field so onAttachedToWindow can reattach the same listener that
     * onDetachedFromWindow removed.
     */
    private OnClickListener closeListener;

    Resources resources;

    protected IDateTools dateTools;

    public SelectedFiltersOverlay(final Context context) {
        super(context);
        initView(context);
    }

    public SelectedFiltersOverlay(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public SelectedFiltersOverlay(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        inflate(context, R.layout.filters_selected_overlay, this);
        resources = context.getResources();
        // Binding must come before close.setOnClickListener below, since close is null until then.
        ButterKnife.bind(this, this);
        // Taken from the app component, not injected, so EvrezoApp's component must exist before
        // this view is inflated.
        filtersModel = EvrezoApp.getAppComponent().getFiltersModel();
        dateTools = EvrezoApp.getAppComponent().getDateTools();

        // Resets the DEFAULT filter type whatever type is current, and does nothing when neither
        // the mode nor a filter is active. No chips are cleared here directly.
        closeListener = view -> {
            if (similarTicketsFilter) {
                removeSimilarTickets();
            }else if (currentFilterType != null || currentFilter != null) {
                filtersModel.resetFilter(FiltersModel.FilterType.DEFAULT);
            }
        };
        close.setOnClickListener(closeListener);
        // Registered at construction, unregistered on detach, and registered again on a later
        // attach.
        EventBus.getDefault().register(this);

        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check comes first because EventBus throws when an already registered subscriber
        // registers again, which would happen on the first attach after initView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        close.setOnClickListener(closeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        close.setOnClickListener(null);
        // With the callback dropped, a similar-tickets removal after reattach reports to no one
        // until showSimilarTickets sets a new callback.
        removeSimilarCallback = null;
    }

    private void addChip(String text) {
        Chip label = new Chip(getContext());
        label.setText(text);
        flexbox.addView(label);
    }

    private void clearChips() {
        flexbox.removeAllViews();
    }

    /**
     * Adds chips in a fixed order: deadline, schedule status, duration, then search words, and ANY
     * values add nothing. Example: deadline LESS_3_DAYS, status ANY, 1 h 30 min and the words pipe
     * and leak give four chips. deadline and ticketScheduleStatus must not be null, since equals
     * is called on them.
     */
    private void displayDefaultFilters(FilterVo filter) {
        if (!filter.deadline.equals(DefaultFilterVo.Deadline.ANY)) {
            switch (filter.deadline) {
                case BETWEEN_3_and_7_DAYS:
                    addChip(resources.getString(R.string.between_3_7_days));
                    break;
                case LESS_3_DAYS:
                    addChip(resources.getString(R.string.less_3_days));
                    break;
                case MORE_7_DAYS:
                    addChip(resources.getString(R.string.more_7_days));
                    break;
            }
        }
        if (!filter.ticketScheduleStatus.equals(DefaultFilterVo.TicketScheduleStatus.ANY)) {
            switch (filter.ticketScheduleStatus) {
                case SCHEDULED:
                    addChip(resources.getString(R.string.scheduled));

                    break;
                case UNSCHEDULED:
                    addChip(resources.getString(R.string.unscheduled));

                    break;
            }
        }
        displayCompletionTime(filter.completionTimeHours, filter.completionTimeMins);
        showWordsSearch(filter.wordToSearch);
        showFilters();
    }

    /**
     * Follows the same pattern: a start-date chip unless the value is ANY, with D7 using the 3-7
     * days string, then duration and words.
     */
    private void displayHardDatedFilters(FilterHardDatedVo hardDatedFilter) {
        if (!hardDatedFilter.startDate.equals(FilterHardDatedVo.StartDate.ANY)) {
            switch (hardDatedFilter.startDate) {
                case TODAY:
                    addChip(resources.getString(R.string.today_lower));
                    break;

                case D1:
                    addChip(resources.getString(R.string.day_1));
                    break;

                case D2:
                    addChip(resources.getString(R.string.day_2));
                    break;

                case D7:
                    addChip(resources.getString(R.string.day_3_7));
                    break;

            }
        }
        displayCompletionTime(hardDatedFilter.completionTimeHours, hardDatedFilter.completionTimeMins);
        showWordsSearch(hardDatedFilter.wordToSearch);
        showFilters();
    }

    /**
     * Shows no duration chip. Instead, a CUSTOM start date becomes one chip joining the
     * time-stripped from and to dates with a dash. A certification adds its title when both it and
     * the title are non-null.
     */
    private void displayAvailableHardDatedFilters(FilterAvailableHardDatedVo filter) {
        if (!filter.startDate.equals(FilterAvailableHardDatedVo.StartDate.NONE)) {
            switch (filter.startDate) {
                case TODAY:
                    addChip(resources.getString(R.string.today_lower));
                    break;

                case TOMORROW:
                    addChip(resources.getString(R.string.day_1));
                    break;

                case CUSTOM:
                    addChip(
                            dateTools.getSimpleDate(dateTools.getDateNoTime(filter.fromDate), getResources()) +
                                    " - " +
                                    dateTools.getSimpleDate(dateTools.getDateNoTime(filter.toDate), getResources())
                    );
                    break;

            }
        }
        if (filter.certification != null) {
            if (filter.certification.title != null) {
                addChip(filter.certification.title);
            }
        }

        showWordsSearch(filter.wordToSearch);
        showFilters();
    }

    /**
     * A null or empty array adds nothing; each word becomes its own chip, so a repeated word
     * appears twice.
     */
    private void showWordsSearch(String[] words){
        if (words != null) {
            if (words.length > 0) {
                for (String word : words) {
                    addChip(word);
                }
            }
        }
    }

    private void displayCompletionTime(int completionTimeHours, int completionTimeMins) {
        // A chip appears when either part is positive: 0 h 45 min gives one chip, 0 h 0 min gives
        // none.
        if (completionTimeHours > 0 || completionTimeMins > 0) {
            // strip the bold markup from the formatted duration
            String duration = EvrezoApp.getAppComponent().getTicketViewUtils()
                    .getFormattedDuration(getContext(), completionTimeHours, completionTimeMins)
                    .replace("$[b]$", "")
                    .replace("$[/b]$", "");
            addChip(duration);
        }
    }

    /**
     * Applies the translucent background, then show decides visibility from the chip count. A
     * filter whose values are all defaults therefore still ends hidden.
     */
    private void showFilters() {
        setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white_filter_transparent, null));

        show();
    }

    /**
     * Does not clear chips, so callers clear them first. currentFilterType must be non-null, since
     * switching on a null enum throws, and currentFilter must be of the class matching the type or
     * the cast fails.
     */
    private void updateFilters() {
        switch (currentFilterType) {

            case DEFAULT:
                displayDefaultFilters((FilterVo) currentFilter);
                break;
            case HARD_DATED:
                displayHardDatedFilters((FilterHardDatedVo) currentFilter);
                break;
            case HARD_DATED_AVAILABLE:
                displayAvailableHardDatedFilters((FilterAvailableHardDatedVo) currentFilter);
                break;

        }
    }

    /**
     * Delivered on the main thread, so views can be changed directly. Chips are cleared for either
     * event type. An update arriving in similar-tickets mode therefore replaces the ticket chip
     * with filter chips, while similarTicketsFilter stays true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FiltersModel.FilterEvent filterEvent) {
        clearChips();
        switch (filterEvent.type) {
            case FILTER_UPDATED:
                currentFilter = filterEvent.filter;
                currentFilterType = filterEvent.filterType;

                updateFilters();
                break;

            case FILTER_RESET:
                currentFilter = null;
                currentFilterType = null;
                hide();
                break;
        }
    }

    /**
     * There are three outcomes: chips with the bar hidden make it visible, no chips hide it, and
     * chips with the bar already visible change nothing.
     */
    public void show() {

        if (flexbox.getChildCount() > 0 && getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        } else if (flexbox.getChildCount() == 0) {
            hide();
        }
    }

    /**
     * Enters similar-tickets mode with the ticket title as the only chip, keeping currentFilter so
     * it can be restored. With hide set, the chip is prepared but the bar stays GONE.
     */
    public void showSimilarTickets(TicketListVo ticket, ICallBack<Boolean> callBack, boolean hide) {
        removeSimilarCallback = callBack;
        similarTicketsFilter = true;
        clearChips();
        addChip(ticket.getTitle());
        if (hide) {
            hide();
        }else {
            showFilters();
        }
    }

    public void clearSimilarCallback(){
        removeSimilarCallback = null;
    }

    /**
     * Leaves the mode and redraws the saved filter only when both the filter and its type are set,
     * then calls the callback with true. The callback stays set, so a later removal calls it
     * again. The final show hides the bar when no chips were rebuilt.
     */
    public void removeSimilarTickets(){

        similarTicketsFilter = false;
        clearChips();
        if (currentFilter != null && currentFilterType != null) {
            updateFilters();
        }

        if (removeSimilarCallback != null) {
            removeSimilarCallback.onCompleted(true);
        }
        show();
    }

    public void hide() {
        setVisibility(GONE);
    }
}
