/*
 * Shows one ticket's questions as a list, framed by a header row and a review-and-submit row, with
 * a completion bar above it. onCreate injects dependencies and restores the ticket id and origin
 * screen. safelyOnStart reads the intent, looks the ticket up in the local database, and then
 * works on a background executor: it loads the ticket into the execution model, checks the
 * top-level questions, and posts setupUi back to the main thread. setupUi builds the adapter rows,
 * and finalizeResume fills in progress, restores scroll and swaps the spinner for the list.
 * EventBus events drive exit, reload and the toolbar loading text.
 */
package com.evrezo.platform.ui.ticket.execution;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.constants.AppThreads;
import com.evrezo.platform.data.interfaces.ISingleTicketModel;
import com.evrezo.platform.data.interfaces.ITicketExecutionModel;
import com.evrezo.platform.data.interfaces.ITicketSubmissionModel;
import com.evrezo.platform.data.models.SingleTicketModel;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.NestedQuestionStateVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.events.ExitTicketExecutionEvent;
import com.evrezo.platform.events.ReloadTicketEvent;
import com.evrezo.platform.ui.Activity.base.EvrezoBaseActivity;
import com.evrezo.platform.ui.Adapters.TaskListRecycler;
import com.evrezo.platform.ui.ticket.TicketActivity;
import com.evrezo.platform.ui.ticket.execution.views.components.TicketCompletionBar;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;
import com.evrezo.platform.utils.AppLogger;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionListActivity extends EvrezoBaseActivity {
    /**
     * Bound to the main looper so that work finished on the executor can touch views. It is
     * cleared in safelyOnStop and safelyOnDestroy, so a setupUi that is still queued does not run
     * after the activity stops.
     */
    private final Handler requestHandler = new Handler(Looper.getMainLooper());


    /**
     * Rows given to the adapter: index 0 is the header, then the top-level questions in model
     * order, and the summary row last. For example, 3 questions give 5 rows, with the summary at
     * index 4.
     */
    private QuestionVo[] dataSource;


    @Inject
    protected ISingleTicketModel singleTicketModel;

    @Inject
    protected ITicketExecutionModel ticketExecutionModel;

    @Inject
    protected ITicketSubmissionModel ticketSubmissionModel;


    @BindView(R.id.toolbar)
    public ToolBarBackOnly toolbar;

    @BindView(R.id.question_list)
    public RecyclerView questionList;

    @BindView(R.id.completion_bar)
    public TicketCompletionBar completionBar;

    @BindView(R.id.loading_anim)
    public RelativeLayout loadingAnim;

    private TaskListRecycler adapter;

    /**
     * Screen the ticket was opened from. It is passed to the adapter and back to the ticket detail
     * screen, and falls back to UPCOMING when the intent carries none.
     */
    private TicketActivity.From from;

    private String transitionDir;
    private String ticketId;

    /**
     * First completely visible row, saved in safelyOnStop. setupUi resets it to -1, so only the
     * early finalizeResume call on a same-ticket restart can scroll. Row 0 (the header) is never
     * restored, because the check is greater than 0.
     */
    private int scrollPosition;

    private TicketVo ticket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection and the restore of the saved id and origin happen before super.onCreate, so
        // both are in place before anything super.onCreate triggers.
        EvrezoApp.getAppComponent().inject(this);
        if(savedInstanceState != null){
            // These keys match the ones written by setBundle and the intent extras read in
            // safelyOnStart.
            ticketId = savedInstanceState.getString("ticketIds");
            from = (TicketActivity.From)savedInstanceState.getSerializable("from");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void safelyOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The spinner stays up and the list stays hidden until finalizeResume swaps them.
        loadingAnim.setVisibility(View.VISIBLE);
        questionList.setVisibility(View.GONE);
    }

    @Override
    protected void safelyOnResume() {}

    @Override
    protected void safelyOnStart() {
        loadingAnim.setVisibility(View.VISIBLE);
        questionList.setVisibility(View.GONE);
        // true when the activity is restarted for the ticket it already shows
        boolean eventEnabled = false;
        // A stored id is kept here only long enough to compare it with the intent's id. A match
        // marks a restart on the same ticket.
        if(ticketId == null && getIntent().getStringExtra("ticketIds") != null) {
            ticketId = getIntent().getStringExtra("ticketIds");
        }else{
            if(ticketId.equals(getIntent().getStringExtra("ticketIds"))){
                eventEnabled = true;
            }
         }
        if(from == null && getIntent().getSerializableExtra("from") != null){
            from = (TicketActivity.From) getIntent().getSerializableExtra("from");
        }
         // From here on, the intent's origin and ticket id replace any restored values. A missing
         // origin becomes UPCOMING.
         from = (TicketActivity.From)getIntent().getSerializableExtra("from");

        ticketId = getIntent().getStringExtra("ticketIds");

        if(from == null){
            from = TicketActivity.From.UPCOMING;
        }
        // If the ticket is not in the local database, the activity finishes and nothing else is
        // set up.
        ticket = database.getTicket(ticketId);
        if(ticket == null){
            finish();
            return;
        }

        // "left" and "right" choose the slide direction. Any other value keeps the default
        // transition.
        transitionDir = getIntent().getStringExtra("transitionDir");
        if (transitionDir.equals("left")) {
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }
        else if (transitionDir.equals("right")) {
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        }

        getSupportActionBar().setTitle(ticket.getTitle());

        // On a restart for the same ticket, the existing list is shown at once with its saved
        // scroll, before the background pass rebuilds it.
        if(eventEnabled){
            finalizeResume();
        }
        // Runs off the main thread. setTicket comes before getTopLevelQuestionsList so that the
        // list is read from this ticket. The UI step is handed back through requestHandler so
        // views change only on the main thread.
        AppThreads.EXECUTORS.submit(() -> {
            ticketExecutionModel.setTicket(ticket);
            QuestionVo[] quList = ticketExecutionModel.getTopLevelQuestionsList();
            for (QuestionVo question : quList) {
                isQuestionCompleted(question, ticket);
            }
            requestHandler.post(() -> setupUi());
        });
    }

    /**
     * Picks the completion check by question type. SELF_DIRECTED and BULK_BARCODE ask the bulk
     * nested model, and STEP_TASK asks the nested model; both are given a fresh state rooted at
     * the question plus the ticket id. Every other type reads the question's own completed flag.
     */
    private boolean isQuestionCompleted(QuestionVo question, TicketVo ticket) {
        boolean isCompleted;

        switch (question.type) {
            case "SELF_DIRECTED":
            case "BULK_BARCODE":
                isCompleted = ticketExecutionModel.getBulkNestedQuestionModel(getNestedQuestionState(question), ticket.getId())
                        .isRootQuestionCompleted(question);
                break;
            case "STEP_TASK":
                isCompleted = ticketExecutionModel.getNestedQuestionModel(getNestedQuestionState(question), ticket.getId())
                        .isRootQuestionCompleted(question);
                break;
            default:
                isCompleted = question.isCompleted();
                break;
        }
        return isCompleted;
    }


    /**
     * Fresh state whose root and current question are both the given question, so a nested check
     * starts at the top of that question.
     */
    private NestedQuestionStateVo getNestedQuestionState(QuestionVo rootQuestion) {
        NestedQuestionStateVo state = new NestedQuestionStateVo();
        state.rootQuestion = rootQuestion;
        state.currentQuestion= rootQuestion;
        return state;
    }


    /**
     * Replaces the layout manager and adapter on every call. If anything throws, the error is
     * logged and finalizeResume is skipped, so the spinner stays visible.
     */
    private void setupUi() {
        try {
            questionList.setLayoutManager(new LinearLayoutManager(QuestionListActivity.this));
            scrollPosition = -1;
            QuestionVo[] quList;
            quList = ticketExecutionModel.getTopLevelQuestionsList();
            // ArrayUtils.addAll returns a new array each time: the first call puts the header in
            // front, the second appends the summary.
            dataSource = ArrayUtils.addAll(new QuestionVo[]{getHeader()}, quList);
            dataSource = ArrayUtils.addAll(dataSource, new QuestionVo[]{ getSummary()});
            adapter = new TaskListRecycler(dataSource, ticket, from);
            questionList.setAdapter(adapter);
            finalizeResume();
        } catch (Exception e) {
            AppLogger.error("QuestionListActivity run " + e.toString());
        }
    }

    private void finalizeResume(){
        // The completion bar is updated only when there is no runtime script or it is disabled.
        // Otherwise the bar keeps its current value.
        if(ticketExecutionModel.getRuntimeJs() == null || !ticketExecutionModel.getRuntimeJs().isEnabled()){
            completionBar.setProgression(ticketExecutionModel.getCompletion(ticket.getId()));
        }
        if (scrollPosition > 0) {
            questionList.scrollToPosition(scrollPosition);
        }
        questionList.setVisibility(View.VISIBLE);
        loadingAnim.setVisibility(View.GONE);
    }

    /**
     * Synthetic last row with targetId -1 and type SUMMARY. It is editable and carries the ticket
     * id and the review-and-submit text.
     */
    private QuestionVo getSummary(){
        QuestionVo question = new QuestionVo();
        question.ticketId = ticket.getId();
        question.targetId = -1L;
        question.questionText = getResources().getString(R.string.review_submit);
        question.type = "SUMMARY";
        question.editable = true;
        return question;
    }

    /**
     * Synthetic first row with targetId -1 and type HEADER. It is not editable, has no ticket id,
     * and uses the tasks-list string as its title.
     */
    private QuestionVo getHeader(){
        QuestionVo header = new QuestionVo();
        header.targetId = -1L;
        header.title = getResources().getString(R.string.tasks_list);
        ticket.getStatus().equals("SUBMITTED");
        header.questionText = "";
        header.type = "HEADER";
        header.editable = false;
        return header;
    }

    @Override
    public void onBackPressed(){
        // Opens the ticket detail screen with a right slide, then saves the ticket's questions
        // with the current session location. There is no finish call in this method.
        intentUtil.launchTicketDetailActivity(this, "right", from);
        ticketSubmissionModel.saveTicketQuestions(ticket, sessionModel.getLocation(), null);
    }

    @Override
    protected void safelyOnPause() {

    }

    @Override
    protected void safelyOnStop() {
        requestHandler.removeCallbacksAndMessages(null);
        // Holds -1 when no row is completely visible, which finalizeResume's greater-than-0 check
        // skips.
        scrollPosition = ((LinearLayoutManager)questionList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    protected void safelyOnDestroy() {
        requestHandler.removeCallbacksAndMessages(null);
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The id and origin are saved before super so that they are part of the saved state.
        if(outState != null) setBundle(outState);
        super.onSaveInstanceState(outState);
    }

    private void setBundle(Bundle outState){
        try {
            outState.putString("ticketIds", ticketId);
            outState.putSerializable("from", from);
        }catch (Exception e){
            AppLogger.error("QuestionListActivity setBundle " + e.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitTicketExecutionEvent exitTicketExecutionEvent){
        intentUtil.returnToMainActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SingleTicketModel.SingleTicketEvent event) {
        // Events about another ticket are dropped. Events with no ticket bean are still handled.
        if (event.ticketBean != null && !event.ticketBean.getId().equals(ticketId)) {
            return;
        }
        // LOAD STARTED shows the loading text; LOAD SUCCEEDED or any FAILED hides it. Every other
        // type and action pair is ignored.
        switch (event.type) {
            case SUCCEEDED:
                switch (event.action) {
                    case LOAD:
                        safelyOnResume();
                        toolbar.hideLoading();
                        break;
                    default:
                        break;
                }
                break;
            case FAILED:
                toolbar.hideLoading();
                break;

            case STARTED:
                switch (event.action) {
                    case LOAD:
                        toolbar.showLoading(getResources().getString(R.string.loading_dots));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadTicketEvent reloadTicketEvent) {
        // Reacts only to the ticket on screen, reloading it with flag true in the upcoming
        // category.
        if(ticket != null && reloadTicketEvent.ticketId.equals(ticket.getId())) {
            singleTicketModel.loadSingleTicket(reloadTicketEvent.ticketId, true, TicketVo.TicketCategory.UP_COMING);
        }
    }

    /**
     * Bundle with the same two keys as the saved state, built by the same setBundle.
     */
    public Bundle getBundle(){
        Bundle bundle = new Bundle();
        setBundle(bundle);
        return bundle;
    }
}
