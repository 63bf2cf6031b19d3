/*
 * Screen for editing the hard-dated filter held in the shared IFiltersModel: a start-date choice,
 * a completion time and search words. On resume it sets the model's type to HARD_DATED and copies
 * the stored filter into the views. On pause it reads the views back and stores the filter, so the
 * views and the model swap data at each lifecycle step. The reset button and the time-picker
 * dialog act on the same filter object while the screen is open.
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
import com.evrezo.platform.data.vos.filters.FilterHardDatedVo;
import com.evrezo.platform.ui.Activity.base.BaseActivity;
import com.evrezo.platform.ui.dialogs.TimePickerDialogFragment;
import com.evrezo.platform.ui.gigmaplist.filters.views.StartDateFilters;
import com.evrezo.platform.ui.views.toolbars.ToolBarFilters;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.FragmentUtil;
import com.evrezo.platform.utils.StringUtil;
import com.evrezo.platform.utils.interfaces.IDateTools;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HardDateFilterActivity extends BaseActivity {

  @BindView(R.id.completion)
  LinearLayout completion;

  @BindView(R.id.completion_time)
  TextView completionTime;

  @BindView(R.id.start_filers_group)
  StartDateFilters startFilersGroup;

  @BindView(R.id.toolbar)
  ToolBarFilters toolbar;

  @BindView(R.id.words_field)
  EditText wordsField;

  /**
   * Filled by the app component's inject call at the start of onCreate.
   */
  @Inject
  protected IFiltersModel filtersModel;

  /**
   * Passed to the model on every resume. The casts to FilterHardDatedVo in this class assume
   * getFilter returns that type once this type has been set.
   */
  protected FiltersModel.FilterType filterType = FiltersModel.FilterType.HARD_DATED;
  /**
   * Fetched from the app component in safelyOnCreate rather than injected, so it is null until
   * setup runs.
   */
  private IDateTools dateTools;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate, so the injected fields already have values when the base class's
    // onCreate runs.
    EvrezoApp.getAppComponent().inject(this);
    super.onCreate(savedInstanceState);
    // Any exception during setup is logged and the activity finishes, instead of staying open with
    // a half-built screen.
    try {
      safelyOnCreate(savedInstanceState);
    } catch (Exception e) {
      AppLogger.error("HardDateFilterActivity onCreate " + e.toString());
      finish();
    }
  }

  @Override
  protected void safelyOnCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_filter_hard_dated);
    // Binding must happen after setContentView and before toolbar is used. Otherwise the bound
    // fields are still null.
    ButterKnife.bind(this);
    this.dateTools = EvrezoApp.getAppComponent().getDateTools();
    setSupportActionBar(toolbar);

    toolbar.resetButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reloading right after the reset matters: the views would otherwise keep the old values,
        // and the next pause would write them back into the model.
        filtersModel.resetFilter(filterType);
        loadFilterOptions();
      }
    });

    String capitalize = StringUtil.capitalizeFirstLetter(getResources().getString(R.string.filter));
    getSupportActionBar().setTitle(capitalize);

    initCompletionTime();
  }

  @Override
  public void onBackPressed() {
    finish();
    super.onBackPressed();
  }

  @Override
  protected void safelyOnPause() {
    // Saves whatever the user entered before the screen goes to the background, including when it
    // is finishing.
    collectFilterOptions();
  }

  @Override
  protected void safelyOnResume() {
    // The type is set before loading, so loadFilterOptions reads the hard-dated filter.
    filtersModel.setFilterType(filterType);
    loadFilterOptions();
  }

  private void initCompletionTime() {
    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showTimePicker();
      }
    };
    // The row and its text share one listener, so tapping either opens the same picker.
    completion.setOnClickListener(onClickListener);
    completionTime.setOnClickListener(onClickListener);
  }

  protected void collectFilterOptions() {
    FilterHardDatedVo filter = (FilterHardDatedVo) filtersModel.getFilter();

    int startDate = startFilersGroup.getSelected();
    // The selected index is mapped to the enum by position. The index must be within the range of
    // values(), or the lookup throws. For example, index 1 gives values()[1], and
    // loadFilterOptions restores it through ordinal().
    filter.startDate = FilterHardDatedVo.StartDate.values()[startDate];

    if (wordsField.getText().toString().trim().contentEquals("")) {
      // An empty or whitespace-only field gives an empty array. Splitting "" would instead give a
      // one-element array holding an empty string.
      filter.wordToSearch = new String[0];
    } else {
      // Words are lowercased and split on single whitespace characters. For example, "Paint  Wall"
      // becomes ["paint", "", "wall"], because the double space leaves an empty token.
      filter.wordToSearch = wordsField.getText().toString().toLowerCase().trim().split("\\s");
    }
    filtersModel.setFilter(filter);
  }

  protected void loadFilterOptions() {
    final FilterHardDatedVo filter = (FilterHardDatedVo) filtersModel.getFilter();

    String completionTimeText;
    String anyText = getResources().getString(R.string.any_lower);

    // A completion time of 0 hours and 0 minutes means no limit and is shown as the "any" text.
    if (filter.completionTimeHours == 0 && filter.completionTimeMins == 0) {
      completionTimeText = anyText;
    } else {
      completionTimeText = dateTools.convertToTextBased(
              filter.completionTimeHours,
              filter.completionTimeMins,
              this,
              false);
    }
    completionTime.setText(completionTimeText);

    // Uses the enum position, which is the inverse of the values() lookup in collectFilterOptions.
    startFilersGroup.setSelected(filter.startDate.ordinal());

    if (wordsField != null) {
      String wordToSearchText = "";
      // Words are joined with a space after each, and the trailing space is trimmed. For example,
      // ["paint", "", "wall"] becomes "paint  wall".
      if (filter.wordToSearch != null && filter.wordToSearch.length > 0) {
        for (String word : filter.wordToSearch) {
          wordToSearchText += word + " ";
        }
        wordToSearchText = wordToSearchText.trim();
      }

      wordsField.setText(wordToSearchText);
    }
  }

  protected void showTimePicker() {
    final FilterHardDatedVo filters = (FilterHardDatedVo) filtersModel.getFilter();

    // The dialog opens with the filter's current hours and minutes as its starting value.
    TimePickerDialogFragment fragment = TimePickerDialogFragment.newInstance(
            filters.completionTimeHours,
            filters.completionTimeMins);
    fragment.setOnOkListener(new TimePickerDialogFragment.OnOkListener() {
      @Override
      public void onOk(int hour, int minute) {
        // The chosen time is written straight into the filter object taken when the dialog opened;
        // no setFilter call is made here.
        filters.completionTimeHours = hour;
        filters.completionTimeMins = minute;
        completionTime.setText(dateTools.convertToTextBased(hour, minute, HardDateFilterActivity.this, false));
      }
    });
    FragmentUtil.showDialogFragment(fragment, TimePickerDialogFragment.TAG, getSupportFragmentManager());
  }

  /**
   * MAIN thread mode delivers the event on the UI thread, which is needed because the handler
   * changes a view.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(StartDateFilters.SelectionUpdate event) {
    startFilersGroup.setSelected(event.index);
  }
}
