/*
 * Row in a ticket's question list that renders either a section header or a question with a status
 * icon, an HTML title and an optional target name. setQuestionData is the entry point. For
 * non-header rows, it derives an error from the ticket execution model, picks the icon background
 * and tint from editability, error and completion, and adds a title prefix based on the type.
 * Nested types get their completion and error state from models built per call, while other types
 * use the question's own state. initBinding obtains the model and bindings once, and detaching
 * releases them.
 */
package com.evrezo.platform.ui.ticket.execution.views.components;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.constants.DatatypeIcons;
import com.evrezo.platform.data.interfaces.ITicketExecutionModel;
import com.evrezo.platform.data.vos.ErrorVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.NestedQuestionStateVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.ui.ticket.TicketActivity;
import com.evrezo.platform.utils.HtmlUtil;

public class QuestionListItem extends FrameLayout {

    protected Unbinder unbinder;

    /**
     * Context passed at construction. It is used for resources and is cast to AppCompatActivity
     * when launching the question activity, so it must be one for clicks to work.
     */
    Context context;

    @BindView(R.id.icon) public ImageView icon;
    @BindView(R.id.first_line) public FrameLayout firstLine;
    @BindView(R.id.top_line) public FrameLayout topLine;
    @BindView(R.id.last_line) public FrameLayout lastLine;
    @BindView(R.id.question_no) public TextView questionNo;
    @BindView(R.id.question_text) public TextView questionText;
    @BindView(R.id.header) public LinearLayout header;
    @BindView(R.id.item) public LinearLayout item;
    @BindView(R.id.overdue_submitted) public TextView overdueSubmitted;
    @BindView(R.id.question_target) public TextView questionTarget;

    private TicketVo ticket;
    private ITicketExecutionModel ticketExecutionModel;

    public QuestionListItem(Context context) {
        super(context);
        initView(context);
    }

    public QuestionListItem(Context context, AttributeSet attrs) {
        super(context, attrs,0);
        initView(context);
    }

    public QuestionListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        inflate(context,R.layout.question_list_item,this);
        this.context = context;
        initBinding();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unbinding nulls every bound view, and the model is dropped too. Resetting unbinder lets
        // a later initBinding call bind again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
            ticketExecutionModel = null;
        }
        super.onDetachedFromWindow();
    }

    private NestedQuestionStateVo getNestedQuestionState(QuestionVo newQuestion) {
        NestedQuestionStateVo nestedQuestionState = new NestedQuestionStateVo();
        nestedQuestionState.rootQuestion = newQuestion;
        nestedQuestionState.currentQuestion = newQuestion;
        return nestedQuestionState;
    }

    /**
     * SELF_DIRECTED and BULK_BARCODE are answered by the bulk model and STEP_TASK by the nested
     * model, each keyed by ticket id. Any other type reports its own completion. Switching on a
     * null type throws, but setQuestionData returns before reaching here in that case.
     */
    private boolean isQuestionCompleted(QuestionVo newQuestion, TicketVo ticket){
        switch (newQuestion.type){
            case "SELF_DIRECTED":
            case "BULK_BARCODE":
                return ticketExecutionModel.getBulkNestedQuestionModel(getNestedQuestionState(newQuestion), ticket.getId())
                        .isRootQuestionCompleted(newQuestion);
            case "STEP_TASK":
                return ticketExecutionModel.getNestedQuestionModel(getNestedQuestionState(newQuestion), ticket.getId())
                        .isRootQuestionCompleted(newQuestion);
            default:
                return newQuestion.isCompleted();
        }
    }

    private boolean isQuestionError(QuestionVo newQuestion, TicketVo ticket){
        switch (newQuestion.type){
            case "SELF_DIRECTED":
            case "BULK_BARCODE":
                return ticketExecutionModel.getBulkNestedQuestionModel(getNestedQuestionState(newQuestion), ticket.getId())
                        .isRootQuestionError(newQuestion);
            case "STEP_TASK":
                return ticketExecutionModel.getNestedQuestionModel(getNestedQuestionState(newQuestion), ticket.getId())
                        .isRootQuestionError(newQuestion);
            default:
                return newQuestion.isCompleted();
        }
    }

    /**
     * The order of checks sets priority: not editable beats a blocking error, which beats
     * completed. Example: an editable, completed question with a non-warning error gets the error
     * background, whereas a warning alone changes nothing.
     */
    private Drawable getIconBackground(QuestionVo newQuestion, TicketVo ticket, ErrorVo questionError){

        boolean isQuestionCompleted = isQuestionCompleted(newQuestion, ticket);

        if (!newQuestion.editable){
            return ContextCompat.getDrawable(context, R.drawable.question_icon_background_disabled);
        } else if (questionError!= null && !questionError.getIsWarning()){
            return ContextCompat.getDrawable(context, R.drawable.question_icon_background_error);
        } else if (isQuestionCompleted){
            return ContextCompat.getDrawable(context, R.drawable.question_icon_background_completed);
        }else{
            return ContextCompat.getDrawable(context, R.drawable.question_icon_background_enabled);
        }

    }

    /**
     * Matches getIconBackground: the icon is white on the disabled, error and completed
     * backgrounds, and green only for an editable, error-free, incomplete question.
     */
    private int getIconTint(QuestionVo newQuestion, TicketVo ticket, ErrorVo questionError){

        boolean isQuestionCompleted = isQuestionCompleted(newQuestion, ticket);
        boolean isQuestionEditable = newQuestion.editable;
        int colorGreen = ContextCompat.getColor(context,R.color.green_question);
        int colorWhite = ContextCompat.getColor(context,R.color.white);

        if(!isQuestionEditable)  return colorWhite;
        if (questionError!= null && !questionError.getIsWarning()) return colorWhite;
        if (isQuestionCompleted) return colorWhite;

        return colorGreen;
    }

    private void setItemsVisibility(QuestionVo newQuestion, int position) {

        // All lines are reset to visible first because the row may be reused. A SUMMARY at
        // position 1 takes the first branch and keeps its last line.
        topLine.setVisibility(VISIBLE);
        firstLine.setVisibility(VISIBLE);
        lastLine.setVisibility(VISIBLE);

        // First line
        if(position == 1){  //lines are hidden for the first question
            firstLine.setVisibility(INVISIBLE);
            topLine.setVisibility(INVISIBLE);
        }else if(newQuestion.type.equals("SUMMARY")) {  //last line and question number are hidden for the summary
            questionNo.setVisibility(INVISIBLE);
            lastLine.setVisibility(INVISIBLE);
        }

        // Question number
        if(position % 5 == 0 && !newQuestion.type.equals("SUMMARY")) { //number is visible on every fifth position, except for the summary
            // This decides questionNo by itself, so the earlier SUMMARY branch only affects
            // lastLine. Example: positions 5 and 10 show "#5" and "#10", while position 6 sets
            // "#6" but keeps it hidden.
            questionNo.setVisibility(VISIBLE);
        } else {
            questionNo.setVisibility(INVISIBLE);
        }

        questionNo.setText("#" + String.valueOf(position));
    }

    private ErrorVo getError(QuestionVo newQuestion, TicketVo ticket) {
        // A question counts as unanswered if it has no answer, or its answer is neither dirty nor
        // saved on the server. Unanswered and SUMMARY questions skip the model's answer check.
        boolean isQuestionUnanswered = newQuestion.answer == null || (!newQuestion.answer.dirty && !newQuestion.answer.isSavedOnServer());

        ErrorVo error = null;
        if(!newQuestion.type.equals("SUMMARY")&& !isQuestionUnanswered) {
            error = ticketExecutionModel.answerHasError(newQuestion);
        }

        // For BULK_BARCODE and STEP_TASK, a nested error replaces any answer error with a
        // non-warning one, so the icon switches to the error style. SELF_DIRECTED is not checked
        // here.
        if (newQuestion.type.equals("BULK_BARCODE")||newQuestion.type.equals("STEP_TASK")){
            boolean isQuestionError = isQuestionError(newQuestion, ticket);
                if(isQuestionError) error = new ErrorVo("bulk Error", false);
        }
        return error;
    }

    private void setIcon(QuestionVo newQuestion, TicketVo ticket) {
        ErrorVo questionError = getError(newQuestion, ticket);

        icon.setBackground(getIconBackground(newQuestion, ticket, questionError));

        icon.setImageResource(DatatypeIcons.ICON_TYPES.get(newQuestion.type));

        // mutate gives this drawable its own state, so the tint does not spread to other views
        // sharing the same icon resource.
        icon.getDrawable().mutate().setColorFilter(getIconTint(newQuestion, ticket, questionError), PorterDuff.Mode.SRC_ATOP);
    }

    private void setText(QuestionVo newQuestion) {
        String questionTitle = newQuestion.getQuestionTitle();

        if (newQuestion.type.equals("HINT")){
            // HINT and SUMMARY get a bold black label prefix and never the asterisk. Other
            // required questions get a pink asterisk. The result is rendered as HTML.
            questionTitle = "<b>" + "<font color=\"#000000\">" + getResources().getString(R.string.instruction)+ "</font>" + "</b> " + questionTitle;
        } else if(newQuestion.type.equals("SUMMARY")){
            questionTitle = "<b>" + "<font color=\"#000000\">" + getResources().getString(R.string.submit) + "</font>" + "</b> " + questionTitle;
        } else if(newQuestion.required) {
            questionTitle = "<b><font color=\"#EC407A\"> * </font></b> " + questionTitle;
        }

        questionText.setText(HtmlUtil.fromHtml(questionTitle));
    }

    private void updateTarget(QuestionVo newQuestion) {
        questionTarget.setVisibility(GONE);

        // targetName must not be null. An empty name leaves the target hidden after the reset
        // above.
        if (newQuestion.targetName.length() > 0) {
            questionTarget.setText(newQuestion.targetName);
            questionTarget.setVisibility(VISIBLE);
        }
    }

    public void initBinding(){
        // The guard makes repeated calls bind and fetch the model only once until the next detach.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, this);
            ticketExecutionModel = EvrezoApp.getAppComponent().getTicketExecutionModel();
        }

    }

    public void setQuestionData(QuestionVo question, int position, TicketVo ticket, TicketActivity.From from) {
        // A null or empty type renders nothing and leaves the row showing whatever it showed
        // before.
        if (question.type == null || question.type.isEmpty()) {
            return;
        }
        this.ticket = ticket;

        switch (question.type) {
            case "HEADER":
                header.setVisibility(VISIBLE);
                overdueSubmitted.setVisibility(GONE);
                item.setVisibility(GONE);

                // HEADER rows show questionText as the overdue or submitted line only when it is
                // non-empty.
                if(!question.questionText.isEmpty()) {
                    overdueSubmitted.setVisibility(VISIBLE);
                    overdueSubmitted.setText(question.questionText);
                }
                break;
            default:
                header.setVisibility(GONE);
                item.setVisibility(VISIBLE);

                setItemsVisibility(question, position);
                setIcon(question, ticket);
                setText(question);
                updateTarget(question);
        }

        // Only editable questions set a click listener. A reused row that now holds a non-editable
        // question keeps any listener set earlier.
        if (question.editable){
            setOnClickListener(view -> {
                EvrezoApp.getAppComponent().getIntentUtil().launchQuestionTaskActivity((AppCompatActivity) context, from, question);
            });
        }
    }

}
