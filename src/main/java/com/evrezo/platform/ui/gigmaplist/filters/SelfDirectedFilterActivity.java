/*
 * Edits the targets filter, a status choice plus search words, for one question of a ticket. Ids
 * from the intent select the question that seeds a NestedQuestionStateVo, from which the bulk
 * nested question model is obtained. Resume copies the stored filter into the views, pause copies
 * the views back and saves them, and the toolbar reset button clears the filter and reloads the
 * views.
 */
package com.evrezo.platform.ui.gigmaplist.filters;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.interfaces.IBulkNestedQuestionModel;
import com.evrezo.platform.data.interfaces.ITicketExecutionModel;
import com.evrezo.platform.data.vos.TargetsFilterVo;
import com.evrezo.platform.data.vos.execution.NestedQuestionStateVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.ui.Activity.base.BaseActivity;
import com.evrezo.platform.ui.gigmaplist.filters.views.StatusFilters;
import com.evrezo.platform.ui.views.toolbars.ToolBarFilters;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.IntentUtil;
import com.evrezo.platform.utils.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfDirectedFilterActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolBarFilters toolbar;

    @BindView(R.id.status_filers_group)
    StatusFilters statusFilersGroup;

    @BindView(R.id.words_content)
    LinearLayout wordsContent;
    @BindView(R.id.words_field)
    EditText wordsField;

    /**
     * Root and current question both point to the loaded question; this same object is passed each
     * time the bulk model is requested.
     */
    NestedQuestionStateVo state;
    String ticketId;

    private ITicketExecutionModel ticketExecutionModel;
    private IBulkNestedQuestionModel nestedQuestionModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EvrezoApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Any exception from setup, for example missing intent extras making getExtras return
        // null, is logged and closes the activity instead of crashing.
        try {
            safelyOnCreate(savedInstanceState);
        } catch (Exception e) {
            AppLogger.error("SelfDirectedFilterActivity onCreate " + e.toString());
            finish();
        }
    }

    @Override
    protected void safelyOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_self_directed_filter);

        ticketExecutionModel = EvrezoApp.getAppComponent().getTicketExecutionModel();

        ticketId = this.getIntent().getExtras().getString(IntentUtil.TICKET_STRING_ID);
        String questionId = this.getIntent().getExtras().getString(IntentUtil.QUESTION_STRING_ID);
        QuestionVo question = ticketExecutionModel.getQuestion(ticketId, questionId);

        state = new NestedQuestionStateVo();
        state.rootQuestion = state.currentQuestion = question;

        nestedQuestionModel = ticketExecutionModel.getBulkNestedQuestionModel(state, ticketId);

        // Set Toolbar
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Resets the filter held by the bulk model, then reloads so the views show the reset
        // values at once rather than at the next resume.
        toolbar.resetButton.setOnClickListener(view -> {
            ticketExecutionModel.getBulkNestedQuestionModel(state, ticketId).resetTargetsFilter();
            loadFilterOptions();
        });

        String toolTitle = getResources().getString(R.string.filter);
        toolTitle = StringUtil.capitalizeFirstLetter(toolTitle);
        getSupportActionBar().setTitle(toolTitle);
    }

    /**
     * Just before activity close, read UI, set and update Filters params
     */
    @Override
    protected void safelyOnPause() {
        collectFilterOptions();
    }

    @Override
    protected void safelyOnResume() {
        loadFilterOptions();
    }

    /**
     * Read UI, update Filters object
     */
    protected void collectFilterOptions() {
        TargetsFilterVo targetsFilter = ticketExecutionModel.getBulkNestedQuestionModel(state, ticketId).getTargetsFilter();
        int index = statusFilersGroup.getSelected();
        // The selected position is used as a Status ordinal, so the group's options must follow
        // the enum's order; position 1 picks the second constant, and a position past the last one
        // throws.
        targetsFilter.status = TargetsFilterVo.Status.values()[index];

        // Whitespace-only input stores an empty array. Otherwise the text is lowercased, trimmed
        // and split on each single whitespace character, so "Red  Pump" with two spaces becomes
        // red, an empty string, and pump.
        if (wordsField.getText().toString().trim().contentEquals(""))
            targetsFilter.wordToSearch = new String[] {};
        else
            targetsFilter.wordToSearch = wordsField.getText().toString()
                    .toLowerCase().trim().split("\\s");

        nestedQuestionModel.updateTargetsFilter(targetsFilter);
    }

    /**
     * Read Filters object and set it to UI
     */
    protected void loadFilterOptions() {
        TargetsFilterVo targetsFilter = ticketExecutionModel.getBulkNestedQuestionModel(state, ticketId).getTargetsFilter();
        statusFilersGroup.setSelected(targetsFilter.status.ordinal());

        if (wordsField != null) {
            String words = "";
            // Null or empty word arrays leave the field blank; otherwise words are joined with
            // single spaces and the trailing space trimmed, so red and pump show as "red pump".
            if (targetsFilter.wordToSearch != null && targetsFilter.wordToSearch.length > 0) {
                for (String s : targetsFilter.wordToSearch)
                    words += s + " ";
                words = words.trim();
            }
            wordsField.setText(words);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StatusFilters.SelectionUpdate ev) {
        // Moves the status group's selection to the index carried by the event, on the main thread
        // as the subscription requests.
        statusFilersGroup.setSelected(ev.index);
    }
}
