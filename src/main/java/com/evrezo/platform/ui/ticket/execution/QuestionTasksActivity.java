/*
 * Runs one ticket's question-by-question execution screen. It takes the ticket id, question id and
 * origin from saved state or the launching intent, loads the ticket, and shows either one question
 * in the task view or a review summary with a submit button. Question lookups run on a shared
 * background executor inside stoppable runnables, and their UI work goes back to the main thread
 * through one handler, which the stop hook clears. Next and Previous clicks check the current
 * answer, save the ticket, and then either step through the flat question order or post
 * nested-question events. Main-thread event-bus subscribers handle those events, along with
 * submission results, warnings, attachment requests and ticket reloads.
 */
package com.evrezo.platform.ui.ticket.execution;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.connectivity.retrofit.RetrofitUtil;
import com.evrezo.platform.connectivity.retrofit.responses.EmptyBean;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.constants.AppThreads;
import com.evrezo.platform.constants.StorageRequest;
import com.evrezo.platform.data.interfaces.IBulkNestedQuestionModel;
import com.evrezo.platform.data.interfaces.INestedQuestionModel;
import com.evrezo.platform.data.interfaces.ISingleTicketModel;
import com.evrezo.platform.data.interfaces.ITicketExecutionModel;
import com.evrezo.platform.data.interfaces.ITicketSubmissionModel;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.models.SingleTicketModel;
import com.evrezo.platform.data.models.ticketExecution.NestedQuestionsModel;
import com.evrezo.platform.data.models.ticketExecution.TicketSubmissionModel;
import com.evrezo.platform.data.models.ticketExecution.ticketjs.RuntimeJs;
import com.evrezo.platform.data.vos.AttachmentVo;
import com.evrezo.platform.data.vos.ErrorVo;
import com.evrezo.platform.data.vos.RatingVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.NestedQuestionStateVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.events.ExitTicketExecutionEvent;
import com.evrezo.platform.events.ReloadTicketEvent;
import com.evrezo.platform.events.RequestNestedQuestionEvent;
import com.evrezo.platform.events.RequestQuestionTaskEvent;
import com.evrezo.platform.ui.Activity.base.EvrezoBaseActivity;
import com.evrezo.platform.ui.dialogs.AlertDialogFragment;
import com.evrezo.platform.ui.dialogs.RatingDialogFragment;
import com.evrezo.platform.ui.ticket.TicketActivity;
import com.evrezo.platform.ui.ticket.execution.views.SummaryView;
import com.evrezo.platform.ui.ticket.execution.views.TaskView;
import com.evrezo.platform.ui.ticket.execution.views.base.BaseFormView;
import com.evrezo.platform.ui.ticket.execution.views.components.TicketCompletionBar;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.FragmentUtil;
import com.evrezo.platform.utils.GsonUtil;
import com.evrezo.platform.utils.KeyboardUtils;
import com.evrezo.platform.utils.StoppableRunnable;
import com.google.gson.JsonParser;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Response;

public class QuestionTasksActivity extends EvrezoBaseActivity {

    /**
     * Request code that onActivityResult matches before reading a scanned barcode; results for any
     * other code are ignored there.
     */
    public static int RESULT_BARCODE_CODE = 9;

    /**
     * Loaded from the database by verifyTicketExist and reloaded by the click handlers before
     * saving; when no ticket matches the id, the activity finishes.
     */
    private TicketVo ticket;

    @Inject
    protected ISingleTicketModel singleTicketModel;
    @Inject
    protected ITicketSubmissionModel ticketSubmissionModel;
    @Inject
    protected ITicketExecutionModel ticketExecutionModel;
    @Inject
    protected ICachedFileManager attachmentsManager;

    @BindView(R.id.warning_text)
    public TextView warningText;
    @BindView(R.id.toolbar)
    public ToolBarBackOnly toolbar;
    @BindView(R.id.navigation)
    public FrameLayout navigation;
    @BindView(R.id.navigation_background)
    public FrameLayout navigationBackground;
    @BindView(R.id.fixed_task_holder) // Holder for BulkBarcode and Self Directed Bulk Tasks
    public FrameLayout fixedTaskHolder;
    @BindView(R.id.scrolling_task_holder) // Holder for all tasks where the entire screen scrolls.
    public ScrollView scrollingTaskHolder;
    @BindView(R.id.task_view)
    public TaskView taskView;
    @BindView(R.id.loading_anim)
    public RelativeLayout animSaving;
    @BindView(R.id.prev_button)
    public LinearLayout prevButton;
    @BindView(R.id.next_button)
    public LinearLayout nextButton;
    @BindView(R.id.submit_button_holder)
    public LinearLayout submitButtonHolder;
    @BindView(R.id.summary_view)
    public SummaryView summaryView;
    @BindView(R.id.completion_bar)
    public TicketCompletionBar completionBar;
    @BindView(R.id.submit_button)
    public Button submitButton;
    @BindView(R.id.warning_ticker)
    public RelativeLayout warningTicker;
    /**
     * The background runnable in initQuestionTask writes these three, and so does
     * initNestedQuestionTask on the main thread; updateNavigationVisibility reads next and prev to
     * decide how the buttons behave.
     */
    private QuestionVo currentQuestion;
    private QuestionVo nextQuestion;
    private QuestionVo prevQuestion;
    /**
     * Set only by the nested-question event handler, to one of three root types, and cleared by
     * initQuestionTask; while it is non-null, finalizeResume asks for the nested model again
     * instead of a plain question.
     */
    private String rootQuestionType;
    private INestedQuestionModel nestedQuestionModel;
    /**
     * True only between initNestedQuestionTask and the next initQuestionTask; OnNextClicked uses
     * it together with rootQuestionType to choose nested or flat navigation.
     */
    private boolean isNestedQuestion;

    /**
     * Each of these is stopped before it is replaced and again in safelyOnStop; a runnable flagged
     * before the executor reaches it skips its body entirely.
     */
    private StoppableRunnable initQuestionRun;
    private StoppableRunnable resumeActivityRun;
    private StoppableRunnable finalizeResumeActivityRun;
    /**
     * Bound to the main looper so that background lookups can hand view work back;
     * removeCallbacksAndMessages(null) here drops every pending post at once.
     */
    private final Handler requestHandler = new Handler(Looper.getMainLooper());

    private String ticketId;
    private String questionStringId;
    private TicketActivity.From from;

    private AttachmentVo attachmentToOpen;
    private StorageRequest lastStorageRequest;
    /**
     * First fully visible summary row captured at stop, or -1 when the summary was hidden;
     * showSummary restores it once and then resets it.
     */
    private int summaryScrollPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before the superclass onCreate, so the injected models are already set
        // for every lifecycle hook that follows.
        EvrezoApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void safelyOnCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_question_task);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        /* Initialize bindings and views */
        if (savedInstanceState != null) {
            ticketId = savedInstanceState.getString("ticketIds");
            setQuestionStringId(savedInstanceState.getString("questionStringId"));
            from = (TicketActivity.From) savedInstanceState.getSerializable("from");
            verifyTicketExist();
        }
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("ticketIds") != null) {
            ticketId = intent.getStringExtra("ticketIds");
            setQuestionStringId(intent.getStringExtra("questionStringId"));
            from = (TicketActivity.From) intent.getSerializableExtra("from");
        }
    }

    @Override
    protected void safelyOnStart() {

        //Track the screen
        EvrezoApp.trackScreen("Ticket Execution - Task");

        // Fills only the fields that are still null from the launching intent, so values restored
        // or set by onNewIntent are kept.
        if (ticketId == null && getIntent().getStringExtra("ticketIds") != null) {
            ticketId = getIntent().getStringExtra("ticketIds");
        }

        if (questionStringId == null && getIntent().getStringExtra("questionStringId") != null) {
            setQuestionStringId(getIntent().getStringExtra("questionStringId"));
        }

        if (from == null && getIntent().getSerializableExtra("from") != null) {
            from = (TicketActivity.From) getIntent().getSerializableExtra("from");
        }

        // Origin defaults to the upcoming list, which onBackPressed later passes to the question
        // list launch.
        if (from == null) {
            from = TicketActivity.From.UPCOMING;
        }

        if (verifyTicketExist()) {
            // When the model already holds this ticket, the screen is finalized at once; otherwise
            // the model's ticket is replaced on the executor and finalizeResume is posted back to
            // the main thread.
            if (ticketExecutionModel.getTicket() == null || !ticketExecutionModel.getTicket().getId().equals(ticketId)) {
                if (resumeActivityRun != null) {
                    resumeActivityRun.setStop(true);
                }
                resumeActivityRun = new StoppableRunnable() {
                    @Override
                    public void run() {
                        // The loop body runs at most once because it ends by setting the stop
                        // flag; the loop form lets a stop issued before execution skip setTicket.
                        while (!getStop()) {
                            ticketExecutionModel.setTicket(ticket);

                            finalizeResumeActivityRun = new StoppableRunnable() {
                                @Override
                                public void run() {
                                    while (!getStop()) {
                                        finalizeResume();
                                        setStop(true);
                                    }
                                }
                            };
                            // Posting makes finalizeResume run on the main thread only after
                            // setTicket returns; a stop before the post runs drops it through
                            // removeCallbacksAndMessages.
                            requestHandler.post(finalizeResumeActivityRun);

                            setStop(true);
                        }
                    }
                };
                AppThreads.EXECUTORS.submit(resumeActivityRun);
            } else {
                finalizeResume();
            }
        }
    }

    private void finalizeResume() {

        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);

        // The submit listener is attached again on every resume because safelyOnStop detaches it.
        // A non-null rootQuestionType means a nested question was on screen, so a nested request
        // with no direction is posted, and its handler shows the model's current question without
        // shifting.
        submitButton.setOnClickListener(new OnSubmitClicked());

        //init the task
        if (rootQuestionType != null) {
            //if it is a nested question, request the nested model back
            EventBus.getDefault().post(new RequestNestedQuestionEvent(ticketId, rootQuestionType, null));
        } else { //else init a regular question
            // A null or empty id makes initQuestionTask show the summary instead of a question.
            initQuestionTask(questionStringId);
        }
    }

    @Override
    protected void safelyOnResume() {

    }

    @Override
    public void safelyOnStop() {
        submitButton.setOnClickListener(null);
        // Drops any queued container moves or question displays so that they cannot touch views
        // after the activity stops.
        requestHandler.removeCallbacksAndMessages(null);

        if (initQuestionRun != null) {
            initQuestionRun.setStop(true);
        }

        if (resumeActivityRun != null) {
            resumeActivityRun.setStop(true);
        }

        if (finalizeResumeActivityRun != null) {
            finalizeResumeActivityRun.setStop(true);
        }

        // Only a visible summary records its scroll row; -1 tells showSummary there is nothing to
        // restore.
        if (summaryView.getVisibility() == View.VISIBLE) {
            summaryScrollPosition = ((LinearLayoutManager) summaryView.questionList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        } else {
            summaryScrollPosition = -1;
        }
    }

    @Override
    protected void safelyOnPause() {
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called: the question list is launched sliding in from the right, a
        // visible task view runs its quit handling, and the ticket's questions are saved with the
        // current location.
        intentUtil.launchQuestionListActivity(this, from, ticketId, "right");
        if (taskView.getVisibility() == View.VISIBLE) {
            taskView.onQuit();
        }
        ticketSubmissionModel.saveTicketQuestions(ticket, sessionModel.getLocation(), null);
    }

    @Override
    protected void safelyOnRestart() {
        //Empty
    }

    @Override
    protected void safelyOnDestroy() {
        // The registered check makes this a no-op when the activity is not subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPermissionStorageResult(int[] grantResults) {
        try {
            // Only the first grant result is checked. A pending attachment request reposts the
            // remembered attachment so that the attachment handler retries; any other grant opens
            // the photo dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (lastStorageRequest != null && lastStorageRequest.equals(StorageRequest.Attachments)) {
                    EventBus.getDefault().post(new TaskView.RequestOpenAttachment(attachmentToOpen));
                } else {
                    showPhotoDialog();
                }
            }
        } catch (Exception e){
            // Any failure is rethrown with the grant array as JSON, the session user's email and
            // the database server, so the crash report shows what came back.
            throw new RuntimeException("QuestionTaskActivity onPermissionStorageResult does not return the right value for grantResults: " + GsonUtil.get().toJson(grantResults) + " - the following Exception occured: " + e.getMessage()
                    + " - user: " + sessionModel.getUser().email + " - env: " + database.getServer());
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful scans from this request code with a non-empty "barcode" extra reach the
        // task view; cancelled or empty scans change nothing.
        if (requestCode == RESULT_BARCODE_CODE && resultCode == Activity.RESULT_OK) {
            String contents = data.getStringExtra("barcode");

            if (contents != null && contents.length() > 0) {

                // The task view returns an error text, and an empty text means it accepted the
                // code; passing "" clears a warning that is showing.
                String errorString = taskView.setBarcodeResult(contents);

                if (!errorString.isEmpty()) {

                    showWarning(errorString);
                } else {
                    showWarning("");
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Unlike onCreate, these overwrite the fields without checking, so missing extras leave
        // them null; the ticket is reloaded and the activity finishes if it no longer exists.
        ticketId = intent.getStringExtra("ticketIds");
        setQuestionStringId(intent.getStringExtra("questionStringId"));
        from = (TicketActivity.From) intent.getSerializableExtra("from");
        verifyTicketExist();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            // The guard keeps setBundle's non-null contract.
            setBundle(outState);
        }

        super.onSaveInstanceState(outState);
    }

    private void setBundle(@NonNull Bundle bundle) {
        try {
            bundle.putString("ticketIds", ticketId);
            // When the summary is showing, "" is saved, and because initQuestionTask treats an
            // empty id as the summary, a restore reopens the summary. Any exception here, such as
            // a null current question, is only logged, and the bundle keeps whatever keys were
            // already put.
            if (summaryView.getVisibility() == View.GONE) {
                bundle.putString("questionStringId", currentQuestion.getStringId());
            } else {
                bundle.putString("questionStringId", "");
            }

            bundle.putSerializable("from", from);
        } catch (Exception e) {
            AppLogger.error("QuestionListActivity setBundle " + e.toString());
        }
    }

    private void setQuestionStringId(final String questionId) {
        // Clears the warning only when moving to a different non-null id; for example, "q1" to
        // "q2" clears it, while null or the same id leaves it shown.
        if (questionId != null && !questionId.equals(questionStringId)) {
            showWarning("");
        }
        questionStringId = questionId;
    }

    private boolean verifyTicketExist() {
        // Calling finish() does not stop callers that ignore the false result; they go on with a
        // null ticket.
        ticket = database.getTicket(ticketId);
        if (ticket == null) {
            finish();
            return false;
        }
        return true;
    }

    private void hideBeforeInit() {
        // Both views are hidden first so that the old content is never visible while the
        // background lookup runs.
        taskView.setVisibility(View.GONE);
        summaryView.setVisibility(View.GONE);
    }

    private void initQuestionTask(final String questionStringId) {
        hideBeforeInit();


        // Removing pending posts keeps a slower earlier lookup from displaying its question after
        // this newer one.
        requestHandler.removeCallbacksAndMessages(null);

        /* Reset attributes */
        nestedQuestionModel = null;
        // Any flat initialization leaves nested mode; only the nested-question event handler turns
        // it on again.
        isNestedQuestion = false;
        rootQuestionType = null;

        setQuestionStringId(questionStringId);

        // A non-empty id starts an asynchronous lookup on the executor; null or "" shows the
        // summary synchronously in the else branch.
        if (questionStringId != null && questionStringId.length() > 0) {
            getSupportActionBar().setTitle(getString(R.string.tasks_list));

            // Stopping the previous lookup keeps two runs from racing to write currentQuestion.
            if (initQuestionRun != null) {
                initQuestionRun.setStop(true);
            }

            initQuestionRun = new StoppableRunnable() {
                @Override
                public void run() {
                    while (!getStop()) {

                        // The lookup runs on the executor thread, so currentQuestion is changed
                        // off the main thread before any UI post uses it.
                        currentQuestion = ticketExecutionModel.getQuestion(ticketId, questionStringId);

                        // An id that no longer resolves sends the user back to the question list
                        // through onBackPressed, posted to the main thread.
                        if (currentQuestion == null) {
                            requestHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onBackPressed();
                                }
                            });

                            setStop(true);
                            return;
                        }

                        nextQuestion = ticketExecutionModel.getNextAvailableQuestion(ticketId, questionStringId);
                        prevQuestion = ticketExecutionModel.getPreviousAvailableQuestion(ticketId, questionStringId);

                        // Computed on the background thread so that the posted runnable can decide
                        // whether to hide the soft keyboard; for example, a "NUMBER" question
                        // keeps it, a "STEP_TASK" question hides it.
                        final boolean isKeyboardVisible = (currentQuestion.type.equals("NUMBER"))
                                || (currentQuestion.type.equals("CURRENCY"))
                                || (currentQuestion.type.equals("FREE_TEXT"))
                                || (currentQuestion.type.equals("PHONE_NUMBER"))
                                || (currentQuestion.type.equals("BARCODE"));

                        // These two types go into the fixed holder, whose comment says it is for
                        // bulk tasks; every other type goes back into the scroll view. The target
                        // selection is refreshed after the move.
                        if ((currentQuestion.type.equals("BULK_BARCODE"))
                                || (currentQuestion.type.equals("SELF_DIRECTED"))) {
                            //Move the task view from the scroll view
                            requestHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    moveContentToFixedContainer();

                                    //CHECK IF ANY TARGET ID OR IF STAYING
                                    taskView.updateTargetSelection();
                                }
                            });
                        } else {
                            requestHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    moveContentToScrollingContainer();
                                }
                            });
                        }

                        // Questions with children get their nested model built before the display
                        // post below.
                        if (currentQuestion.childrenNode != null && currentQuestion.childrenNode.length > 0) {
                            //set up the model of the nested question
                            requestHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    initializeModelForNestedQuestion();
                                }
                            });
                        }

                        // Handler posts run in the order they were posted, so the container move
                        // and nested-model setup finish before setQuestion runs here.
                        requestHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                initializeModelForNestedQuestion();
                                // getQuestionState uses the nested model's root when one was just
                                // built; otherwise the root is the question itself.
                                taskView.setQuestion(ticketId, currentQuestion, getQuestionState());

                                if (currentQuestion.type.equals("BULK_BARCODE")
                                        || currentQuestion.type.equals("STEP_TASK")
                                        || currentQuestion.type.equals("SELF_DIRECTED")) {
                                    updateNavigationVisibility(false);
                                } else {
                                    updateNavigationVisibility(false);
                                }

                                showTaskView();

                                if (!isKeyboardVisible) {
                                    View view = getWindow().getDecorView().findViewById(android.R.id.content);
                                    KeyboardUtils.hideSoftKeyboard(getApplicationContext(), view);
                                }
                            }
                        });

                        setStop(true);
                    }
                }
            };

            AppThreads.EXECUTORS.submit(initQuestionRun);

        } else { //SHOW THE SUMMARY

            showSummary();
        }
        // The completion bar is updated here only when no runtime JS is active.
        if (!(ticketExecutionModel.getRuntimeJs() != null && ticketExecutionModel.getRuntimeJs().isEnabled())) {
            completionBar.setProgression(ticketExecutionModel.getCompletion(ticketId));
        }
    }

    /**
     * Reloads the ticket, builds the review list and counts problem questions so that the warning
     * ticker can tell the user how many need attention before submitting.
     */
    private void showSummary() {

        verifyTicketExist();

        //get back the prev
        prevQuestion = ticketExecutionModel.getLastAvailableQuestion(ticketId);

        summaryView.buildList(ticket);

        int errorDetected = 0;
        /* Check which question have error */
        QuestionVo[] topLevelQuestions = ticketExecutionModel.getTopLevelQuestionsList();

        for (QuestionVo question : topLevelQuestions) {
            boolean wasAnswered = false;
            boolean mustBeAnswered = question.required;
            ErrorVo error = ticketExecutionModel.answerHasError(question);

            // A completed answer counts as an error only if it needs validation and the error is
            // not just a warning.
            boolean hasError = question.isCompleted() && question.answer.getNeedsValidation() && error != null && !error.getIsWarning();

            // This flag holds true when the question is not completed, so with required set, the
            // check below counts required questions left incomplete.
            wasAnswered = (question.isCompleted() == false);

            // A step task also counts when its nested model reports an error on the root question.
            if (question.type.equals("STEP_TASK")) {
                NestedQuestionStateVo state = new NestedQuestionStateVo();
                state.rootQuestion = question;
                state.currentQuestion = question;
                INestedQuestionModel nestedQuestionModel = ticketExecutionModel.getNestedQuestionModel(state, ticket.getId());
                if (nestedQuestionModel.isRootQuestionError(question)) {
                    hasError = true;
                }
            }

            // Bulk and self-directed questions also count when their root is not completed. For
            // example, one required incomplete text question plus one bulk question with an
            // incomplete root gives 2, which selects the plural message.
            if (question.type.equals("BULK_BARCODE") || question.type.equals("SELF_DIRECTED")) {
                NestedQuestionStateVo state = new NestedQuestionStateVo();
                state.rootQuestion = question;
                state.currentQuestion = question;
                IBulkNestedQuestionModel nestedQuestionModel = ticketExecutionModel.getBulkNestedQuestionModel(state, ticket.getId());

                if (nestedQuestionModel.isRootQuestionError(question)
                        || (nestedQuestionModel.isRootQuestionCompleted(question) == false)) {
                    hasError = true;
                }
            }

            // It is required and was not answered, or it was answered with errors
            if ((wasAnswered && mustBeAnswered) || hasError) {
                /* This question is not completed */
                ++errorDetected;
            }
        }

        /* Show an error on top if someone has an answer issue */
        if (errorDetected > 0) {
            if (errorDetected == 1) {
                showWarning(getString(R.string.warning_submit_singular));
            } else {
                // The plural string is formatted with the count, e.g. 2.
                showWarning(String.format(getString(R.string.warning_submit_pluralis), errorDetected));
            }
        } else {
            showWarning("");
        }

        // Position 0 needs no scrolling and -1 means none was saved; resetting afterwards makes
        // the restore happen only once.
        if (summaryScrollPosition > 0) {
            summaryView.questionList.scrollToPosition(summaryScrollPosition);
        }
        summaryScrollPosition = -1;

        getSupportActionBar().setTitle(getString(R.string.review_submit));

        // The summary shows the submit holder instead of Next.
        updateNavigationVisibility(true);
        showSummaryView();
    }

    private void moveContentToFixedContainer() {
        // Reparenting happens only when needed; bindings are set up again after each move so the
        // view works in its new parent.
        if (!taskView.getParent().equals(fixedTaskHolder)) {
            taskView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            scrollingTaskHolder.removeView(taskView);
            fixedTaskHolder.addView(taskView);
            taskView.initBindings();
        }
    }

    private void moveContentToScrollingContainer() {
        if (!taskView.getParent().equals(scrollingTaskHolder)) {
            // The height wraps its content so the enclosing ScrollView can scroll the whole task.
            taskView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            fixedTaskHolder.removeView(taskView);
            scrollingTaskHolder.addView(taskView);
            taskView.initBindings();
        }
    }

    /**
     * With goToSummary true, the submit holder replaces Next. Otherwise, Next is wired to go to
     * the summary when no next question exists or the next one has neither a positive datatype id
     * nor a positive template id; for example, ids 0 and 0 give OnNextClicked(true).
     */
    private void updateNavigationVisibility(boolean goToSummary) {
        if (goToSummary) {
            nextButton.setVisibility(View.GONE);
            submitButtonHolder.setVisibility(View.VISIBLE);
        } else {
            submitButtonHolder.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);

            if (nextQuestion != null && (nextQuestion.datatypeId > 0 || nextQuestion.templateId > 0)) {
                nextButton.setOnClickListener(new OnNextClicked(false));
            } else {
                nextButton.setOnClickListener(new OnNextClicked(true));
            }
        }

        // Previous is hidden unless the previous question has a positive datatype or template id.
        prevButton.setVisibility(View.GONE);
        if (prevQuestion != null && (prevQuestion.datatypeId > 0 || prevQuestion.templateId > 0)) {
            prevButton.setVisibility(View.VISIBLE);
            prevButton.setOnClickListener(new OnPrevClicked());
        }
    }

    private NestedQuestionStateVo getQuestionState() {
        NestedQuestionStateVo state = new NestedQuestionStateVo();
        // A nested model's root wins, so child questions still report their parent as root;
        // without a model, the question is its own root.
        state.rootQuestion = nestedQuestionModel != null ? nestedQuestionModel.getRootQuestion() : currentQuestion;
        state.currentQuestion = currentQuestion;
        return state;
    }

    /**
     * Only the three root types get a model; any other type leaves nestedQuestionModel as it was,
     * which is null after initQuestionTask's reset.
     */
    private void initializeModelForNestedQuestion() {
        NestedQuestionStateVo state = getQuestionState();

        switch (currentQuestion.type) {
            case "SELF_DIRECTED":
            case "BULK_BARCODE": {
                nestedQuestionModel = ticketExecutionModel.getBulkNestedQuestionModel(state, ticketId);
                break;
            }
            case "STEP_TASK": { //nested question
                nestedQuestionModel = ticketExecutionModel.getNestedQuestionModel(state, ticketId);
                break;
            }
        }
    }

    private void initNestedQuestionTask(INestedQuestionModel nestedQuestionModel, RequestNestedQuestionEvent.Direction direction) {
        //now set nested
        boolean handled = false;
        isNestedQuestion = true;


        // Nested child questions always display inside the scroll view.
        moveContentToScrollingContainer();

        // The model has already been shifted by the event handler, so these reads give the new
        // position.
        nextQuestion = nestedQuestionModel.getNextAvailableQuestion();
        prevQuestion = nestedQuestionModel.getPrevAvailableQuestion();
        currentQuestion = nestedQuestionModel.getCurrentQuestion();

        // After a forward shift, a current question that is itself a root type ends the nested
        // pass. Bulk and self-directed roots clear their target and show the root again; a step
        // task moves on to the next top-level question, or to the summary when none is left.
        if (direction != null && direction.equals(RequestNestedQuestionEvent.Direction.next)) {
            switch (currentQuestion.type) {
                case "SELF_DIRECTED":
                case "BULK_BARCODE": {
                    IBulkNestedQuestionModel bulkNestedQuestionModel = (IBulkNestedQuestionModel) nestedQuestionModel;
                    bulkNestedQuestionModel.clearSelectedTarget();
                    initQuestionTask(currentQuestion.getStringId());
                    handled = true;
                    break;
                }
                case "STEP_TASK": { //nested question
                    QuestionVo nextQuestion = ticketExecutionModel.getNextAvailableQuestion(ticketId, currentQuestion.getStringId());
                    if (nextQuestion != null) {
                        initQuestionTask(nextQuestion.getStringId());
                    } else {
                        initQuestionTask(null);
                    }
                    handled = true;
                    break;
                }
            }
        } else if (direction != null && direction.equals(RequestNestedQuestionEvent.Direction.prev)) {
            // Going back to the root itself leaves nested mode by re-showing the root through the
            // flat path.
            if (prevQuestion.getStringId().equals(currentQuestion.getStringId())) {
                initQuestionTask(currentQuestion.getStringId());
                return;
            }
        }


        // Handled cases already started a flat initialization, which must not be overwritten by a
        // nested display.
        if (handled) return;

        updateNavigationVisibility(false);
        // This overload passes the root type and model so the task view can render the child
        // question within its root.
        taskView.setQuestion(ticketId, currentQuestion, rootQuestionType, nestedQuestionModel);
        showTaskView();
    }

    private void showSummaryView() {
        summaryView.setVisibility(View.VISIBLE);
        navigation.setVisibility(View.VISIBLE);

        //check the status
        if (ticketSubmissionModel.isTicketSubmitting(ticket.getId())) {
            animSaving.setVisibility(View.VISIBLE);
            navigationBackground.setVisibility(View.VISIBLE);
        } else {
            animSaving.setVisibility(View.GONE);
            navigationBackground.setVisibility(View.GONE);
        }
    }

    private void showTaskView() {
        taskView.setVisibility(View.VISIBLE);
        navigation.setVisibility(View.VISIBLE);

        //check the status
        if (ticketSubmissionModel.isTicketSubmitting(ticket.getId())) {
            animSaving.setVisibility(View.VISIBLE);
            navigationBackground.setVisibility(View.VISIBLE);
        } else {
            animSaving.setVisibility(View.GONE);
            navigationBackground.setVisibility(View.GONE);
        }
    }

    private void handleClickNextOnNestedQuestion() {
        // Saves first; the posted event is then handled by this activity's nested subscriber,
        // which shifts the model forward and shows the result.
        navigate();

        RequestNestedQuestionEvent event = new RequestNestedQuestionEvent(ticketId, rootQuestionType, RequestNestedQuestionEvent.Direction.next);
        EventBus.getDefault().post(event);
    }

    private void handleClickNextOnFlatQuestion(boolean goToSummary) {

        //init the next
        nextQuestion = ticketExecutionModel.getRuntimeJs() != null && ticketExecutionModel.getRuntimeJs().isEnabled() ? ticketExecutionModel.getNextAvailableQuestion(ticketId, currentQuestion.getStringId()) : nextQuestion;
        goToSummary = ticketExecutionModel.getRuntimeJs() != null && ticketExecutionModel.getRuntimeJs().isEnabled() ? (ticketExecutionModel.getNextAvailableQuestion(ticketId, currentQuestion.getStringId()) == null ? true : false) : goToSummary;
        //showError if any
        ErrorVo error = ticketExecutionModel.answerHasError(currentQuestion);

        // A blocking error is shown unless the task view is in warning mode, and the holder
        // scrolls to the bottom after 100 ms so the error is visible.
        if (error != null && !taskView.isWarningOn()) {
            taskView.showError(error);

            scrollingTaskHolder.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollingTaskHolder.fullScroll(View.FOCUS_DOWN);
                }
            }, 100);
        } else {
            navigate();
            if (goToSummary) {
                // An empty id routes initQuestionTask to the summary.
                initQuestionTask("");
            } else {
                initQuestionTask(nextQuestion.getStringId());
            }
        }
    }

    private void handleClickPrevOnNestedQuestion() {
        navigate();

        // Without a root type, only the save happens and no nested step is requested.
        if (rootQuestionType != null) {
            EventBus.getDefault().post(new RequestNestedQuestionEvent(ticketId, rootQuestionType, RequestNestedQuestionEvent.Direction.prev));
        }
    }


    private void handleClickPrevOnFlatQuestion() {
        // A null current question jumps to the last available question.
        if (currentQuestion == null) {
            //go to the last available question
            initQuestionTask(ticketExecutionModel.getLastAvailableQuestion(ticketId).getStringId());
        } else {
            //handle Error
            ErrorVo error = ticketExecutionModel.answerHasError(currentQuestion);

            if (error != null && !taskView.isWarningOn()) {
                taskView.showError(error);

                scrollingTaskHolder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollingTaskHolder.fullScroll(View.FOCUS_DOWN);
                    }
                }, 100);
            } else {
                //navigate
                navigate();
                //get Prev answer
                if (prevQuestion != null) {
                    initQuestionTask(prevQuestion.getStringId());
                } else {
                    // A null id shows the summary.
                    initQuestionTask(null);
                }
            }
        }
    }

    //Record answer and launch anim
    private void navigate() {
        // The overlay and hidden navigation stay until showTaskView, showSummaryView or a
        // submission event resets them.
        animSaving.setVisibility(View.VISIBLE);
        navigation.setVisibility(View.GONE);

        navigationBackground.setVisibility(View.VISIBLE);

        ticketSubmissionModel.saveTicketQuestions(ticket, sessionModel.getLocation(), null);
    }

    private void submitTicket() {

        if (ticketExecutionModel.getRuntimeJs() != null) {
            // The runtime JS submit hook fires before the model is reset with the ticket and the
            // submission starts.
            ticketExecutionModel.getRuntimeJs().on(RuntimeJs.ExecutionEvent.TICKET_ON_SUBMIT, null);
        }
        ticketExecutionModel.setTicket(ticket);

        QuestionVo[] topLevelQuestions = ticketExecutionModel.getTopLevelQuestionsList();
        // The outcome arrives later as a TicketSubmittedEvent handled below.
        ticketSubmissionModel.saveAndSubmitTicket(ticket, sessionModel.getLocation(), topLevelQuestions);
    }

    private void showTicketSubmissionError(TicketSubmissionModel.TicketSubmittedEvent event) {
        // The fragment tag keeps repeated failures from stacking several dialogs.
        if (getSupportFragmentManager().findFragmentByTag("ticket_submission_error") == null) {
            String msg;

            if (event.msg != null) {
                msg = event.msg;
            } else {
                msg = getString(R.string.msg_submit_error);
            }

            // Retryable failures offer a resubmission with the same ticket and top-level
            // questions, without firing the runtime JS hook again; other failures show a plain
            // incomplete notice.
            if (event.retryEnable) {
                AlertDialogEvent.builder()
                        .setMessage(msg)
                        .setTitle(getString(R.string.error))
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(false)
                        .setTag("ticket_submission_error")
                        .setPositiveButtonRes(R.string.yes)
                        .setOkCallBack((dialog) -> {
                            ticketExecutionModel.setTicket(ticket);
                            QuestionVo[] topLevelQuestions = ticketExecutionModel.getTopLevelQuestionsList();
                            ticketSubmissionModel.saveAndSubmitTicket(ticket, sessionModel.getLocation(), topLevelQuestions);
                        })
                        .send();

            } else {
                AlertDialogEvent.builder()
                        .setMessage(msg)
                        .setTitle(getString(R.string.incomplete))
                        .setCanceledOnTouchOutside(false)
                        .setTag("ticket_submission_error")
                        .setPositiveButtonRes(R.string.button_ok)
                        .send();
            }
        }
    }

    private void showTicketSubmissionSuccess(boolean showRating) {

        if (getSupportFragmentManager().findFragmentByTag("ticket_submission_success") == null) {

            AlertDialogFragment fragment = AlertDialogFragment.newInstance(null, getString(R.string.msg_submit_success), false, false);
            fragment.setPositiveButtonRes(R.string.button_ok);
            fragment.setPositiveListener((dialog, which) -> {
                // A rating is offered only when the organization enables two-way rating and the
                // submission event asks for it; otherwise Ok returns to the main screen.
                if (sessionModel.getOrg().config.getTwoWayRating().enabled && showRating) {
                    showTwoWayRatingDialog(ticket.getSubscriptionId());
                } else {
                    intentUtil.returnToMainActivity(this);
                }
            });

            FragmentUtil.showDialogFragment(fragment, "ticket_submission_success", getSupportFragmentManager());
        }
    }

    private void showTwoWayRatingDialog(final long subscriptionId) {
        final AppCompatActivity context = this;

        FragmentUtil.showDialogFragment(RatingDialogFragment
                .newInstance(new RatingDialogFragment.Listener() {
                    @Override
                    public void onProceed(RatingVo ratingVo) {
                        // A five-star rating also sets the session's app-rating flag.
                        if (ratingVo.rating == 5) {
                            sessionModel.setAppRating(true);
                        }

                        // The rating request is sent asynchronously and its result is only logged;
                        // the return to the main screen below does not wait for it.
                        RetrofitUtil.getApi().getRatingApi(subscriptionId, new JsonParser().parse(ratingVo.toJson()).getAsJsonObject())
                                .enqueue(new retrofit.Callback<EvrezoResponseJson<EmptyBean>>() {
                                    @Override
                                    public void onResponse(Response<EvrezoResponseJson<EmptyBean>> response) {
                                        AppLogger.debug("Rating successfully submitted");
                                    }

                                    @Override
                                    public void onFailure(Throwable t) {
                                        AppLogger.debug("Rating failed to submit " + t.getMessage());
                                    }
                                });
                        intentUtil.returnToMainActivity(context);
                    }

                    @Override
                    public void onCanceled() {
                        intentUtil.returnToMainActivity(context);
                    }
                }), RatingDialogFragment.TAG, getSupportFragmentManager());
    }

    public void showWarning(String warning) {
        // An empty warning hides the ticker only when it is visible, and a non-empty one replaces
        // its text; OnSubmitClicked treats an empty warning text as clear to submit.
        if (warning.isEmpty() && warningTicker.getVisibility() == View.VISIBLE) {
            warningText.setText("");
            warningTicker.setVisibility(View.GONE);
        } else if (!warning.isEmpty()) {
            warningText.setText(warning);
            warningTicker.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TicketSubmissionModel.TicketSubmittedEvent event) {
        switch (event.type) {
            // The overlay covers navigation while the submission runs.
            case STARTED: {
                animSaving.setVisibility(View.VISIBLE);
                navigationBackground.setVisibility(View.VISIBLE);
                break;
            }
            case SUCCEEDED: {
                animSaving.setVisibility(View.GONE);
                navigationBackground.setVisibility(View.GONE);

                showTicketSubmissionSuccess(event.showRating);
                break;
            }
            case FAILED: {
                animSaving.setVisibility(View.GONE);
                navigationBackground.setVisibility(View.GONE);
                showTicketSubmissionError(event);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NestedQuestionsModel.NextEnabledUpdate event) {
        // currentQuestion must be set when this event arrives, because its type is read; bulk and
        // self-directed tasks refresh their target selection before Next is shown again.
        if (currentQuestion.type.equals("BULK_BARCODE") || currentQuestion.type.equals("SELF_DIRECTED")) {
            //CHECK IF ANY TARGET ID
            taskView.updateTargetSelection();
        }

        nextButton.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestQuestionTaskEvent event) {
        // An event for a different ticket sends the user back to the list instead.
        if (ticketId.equals(event.ticketId)) {
            initQuestionTask(event.questionStringId);
        } else {
            onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestNestedQuestionEvent event) {
        if (ticketId.equals(event.ticketId)) {
            // Only the three known root types change rootQuestionType; any other type keeps the
            // previous value.
            switch (event.type) {
                case "BULK_BARCODE":
                    rootQuestionType = "BULK_BARCODE";
                    break;
                case "STEP_TASK":
                    rootQuestionType = "STEP_TASK";
                    break;
                case "SELF_DIRECTED":
                    rootQuestionType = "SELF_DIRECTED";
                    break;
            }

            // Without a model, only the root type is recorded. A null direction shows the current
            // nested question as it is, while next or prev shifts the model relative to
            // currentQuestion first.
            if (nestedQuestionModel != null) {
                getSupportActionBar().setTitle(nestedQuestionModel.getMainQuestionTitle());
                if (event.direction != null && event.direction.equals(RequestNestedQuestionEvent.Direction.next)) {
                    nestedQuestionModel.shiftToNextQuestion(currentQuestion);
                } else if (event.direction != null && event.direction.equals(RequestNestedQuestionEvent.Direction.prev)) {
                    nestedQuestionModel.shiftToPrevQuestion(currentQuestion);
                }
                initNestedQuestionTask(nestedQuestionModel, event.direction);
            }
        } else {
            onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskView.RequestOpenAttachment openAttachment) {
        boolean hasLoaded = attachmentsManager.isAttachmentLoaded(ticketId, openAttachment.attachment);
        boolean hasPermissions = permissionsManager.hasStoragePermissions();

        // Without storage permission, the attachment and request kind are remembered, and the
        // permission result callback reposts this event.
        attachmentToOpen = null;
        if (!hasPermissions) {
            lastStorageRequest = StorageRequest.Attachments;
            attachmentToOpen = openAttachment.attachment;
            permissionsManager.requestStoragePermissions();
            return;
        }

        if (!hasLoaded) {
            attachmentsManager.downloadAttachmentAndOpen(ticketId, openAttachment.attachment);
        } else {

            // A loaded attachment is opened from the manager's folder plus its physical file name,
            // as a PDF or as an image.
            String fileUri = new File(attachmentsManager.getFolderLocation()).getAbsolutePath();
            fileUri += "/" + openAttachment.attachment.getPhysicalFileName();

            if (openAttachment.attachment.isPdf()) {
                intentUtil.launchPdfActionView(this, fileUri);
            } else {
                intentUtil.launchImgActionView(this, fileUri);
            }
            lastStorageRequest = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitTicketExecutionEvent event) {
        intentUtil.returnToMainActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseFormView.WarningEvent event) {

        // A show event is ignored while the ticker is already visible, so the first warning stays
        // until it is hidden.
        if (event.type.equals(BaseFormView.Event.HIDE)) {
            showWarning("");
        } else if (warningTicker.getVisibility() == View.GONE && event.type.equals(BaseFormView.Event.SHOW)) {
            showWarning(event.errorMsg);
        }
    }

    public Bundle getBundle() {
        // A fresh bundle filled with the same keys that onSaveInstanceState writes.
        Bundle bundle = new Bundle();
        setBundle(bundle);
        return bundle;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SingleTicketModel.SingleTicketEvent event) {

        // Events for another ticket are ignored; events with no ticket are still handled.
        if (event.ticketBean != null && !event.ticketBean.getId().equals(ticketId)) {
            return;
        }

        switch (event.type) {
            case STARTED: {
                switch (event.action) {
                    case LOAD: {
                        toolbar.showLoading(getResources().getString(R.string.loading_dots));
                        break;
                    }
                }
                break;
            }
            case SUCCEEDED: {
                switch (event.action) {
                    case LOAD: {
                        // A successful load runs the resume hook and removes the toolbar loading
                        // indicator.
                        safelyOnResume();
                        toolbar.hideLoading();
                        break;
                    }
                }
                break;
            }
            case FAILED: {
                toolbar.hideLoading();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadTicketEvent reloadTicketEvent) {
        // Only a reload for the ticket on screen triggers a forced load in the upcoming category.
        if (ticket != null && reloadTicketEvent.ticketId.equals(ticket.getId())) {
            singleTicketModel.loadSingleTicket(reloadTicketEvent.ticketId, true, TicketVo.TicketCategory.UP_COMING);
        }
    }

    private class OnSubmitClicked implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // Submission goes ahead directly only when the model allows it and no warning text is
            // showing; otherwise a dialog shows the warning and lets the user submit anyway.
            if (ticketExecutionModel.isSubmittable() && warningText.getText().toString().isEmpty()) {
                if (submitButton.isEnabled()) {
                    submitTicket();
                }
            } else {
                String msg = warningText.getText().toString() + "\n\n" + getString(R.string.ticket_with_error_submission);

                //show a dialog to allow you to submit
                AlertDialogEvent.builder()
                        .setMessage(msg)
                        .setTitle(getString(R.string.error))
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(false)
                        .setTag("not_submittable")
                        .setPositiveButtonRes(R.string.yes)
                        .setOkCallBack((dialog) -> {
                            submitTicket();
                        })
                        .send();
            }
        }
    }

    private class OnNextClicked implements View.OnClickListener {

        /**
         * True when Next should lead to the summary rather than to a next question, as decided in
         * updateNavigationVisibility.
         */
        boolean isSummaryRequest;

        public OnNextClicked(boolean isSummaryRequest) {
            this.isSummaryRequest = isSummaryRequest;
        }

        @Override
        public void onClick(View view) {
            // Quit handling runs before the answer is checked, so the check sees what the view has
            // finished with.
            taskView.onQuit();
            //check for errors here and show them
            ErrorVo error = ticketExecutionModel.answerHasError(currentQuestion);

            if (error != null && !taskView.isWarningOn()) { //error and not a warning
                taskView.showError(error);

                scrollingTaskHolder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollingTaskHolder.fullScroll(View.FOCUS_DOWN);
                    }
                }, 100);
            } else {

                // When the task view handles the step itself, only the ticket is reloaded and
                // saved, and the question stays on screen.
                if (taskView.delegateNext()) {
                    ticket = database.getTicket(ticketId);
                    ticketSubmissionModel.saveTicketQuestions(ticket, sessionModel.getLocation(), null);
                    return;
                }

                // Nested handling needs both nested mode and a root type; otherwise the flat path
                // uses the summary flag.
                if (isNestedQuestion && rootQuestionType != null) {
                    handleClickNextOnNestedQuestion();
                } else {
                    handleClickNextOnFlatQuestion(isSummaryRequest);
                }

            }
        }
    }

    private class OnPrevClicked implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            // From the summary, currentQuestion still holds the last displayed question, so the
            // flat handler checks it and then opens prevQuestion, which showSummary set to the
            // last available question.
            if (summaryView.getVisibility() == View.VISIBLE) {
                handleClickPrevOnFlatQuestion();
            } else {
                taskView.onQuit();
                // The ticket is reloaded before the answer check so that the later save uses the
                // stored state.
                ticket = database.getTicket(ticketId);
                //check for errors here and show them
                ErrorVo error = ticketExecutionModel.answerHasError(currentQuestion);

                if (error != null && !taskView.isWarningOn()) { //error and not a warning
                    taskView.showError(error);

                    scrollingTaskHolder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollingTaskHolder.fullScroll(View.FOCUS_DOWN);
                        }
                    }, 100);
                } else {

                    // Nested back navigation is used when the task view delegates it or nested
                    // mode is on; the task view's call runs first either way.
                    if (taskView.delegatePrevious() || isNestedQuestion) {
                        handleClickPrevOnNestedQuestion();
                    } else {
                        handleClickPrevOnFlatQuestion();
                    }

                }
            }
        }
    }
}
