/*
 * Base Android layout for a single ticket question. setQuestion stores the QuestionVo, runs
 * validation through the ticket execution model and shows any result in the errorMsg text view.
 * onQuit writes a changed answer to the database and tells the nested-question model about it. The
 * app component supplies the execution model and database at construction, and the nested model
 * arrives through setNestedModel or setQuestionRootType. setQuestion must come before hasAnswer,
 * getAnswer, updateIsValidated, onQuit or delegateNext, since each reads the question field.
 */
package com.evrezo.platform.ui.ticket.execution.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.interfaces.INestedQuestionModel;
import com.evrezo.platform.data.interfaces.ITicketExecutionModel;
import com.evrezo.platform.data.vos.ErrorVo;
import com.evrezo.platform.data.vos.execution.NestedQuestionStateVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.events.RequestNestedQuestionEvent;
import com.evrezo.platform.utils.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

public class BaseFormView extends LinearLayout implements IBaseFormView {

    public TextView errorMsg;
    protected IHawkDatabase database;
    protected QuestionVo question;
    protected ITicketExecutionModel ticketExecutionModel;
    protected INestedQuestionModel nestedQuestionModel;
    protected Unbinder unbinder;
    protected String questionRootType;

    /**
     * Each constructor ends in initView, so a subclass override of initView runs before that
     * subclass's own field initializers.
     */
    public BaseFormView( final Context context ) {
        super( context );
        initView( context );
    }

    public BaseFormView( final Context context, final AttributeSet attrs ) {
        super( context, attrs, 0 );
        initView( context );
    }

    public BaseFormView( final Context context, final AttributeSet attrs, final int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
        initView( context );
    }

    /**
     * Looks up the models, the database and the error message view.
     * @param context of view
     */
    protected void initView( Context context ) {
        ticketExecutionModel = EvrezoApp.getAppComponent().getTicketExecutionModel();
        database = EvrezoApp.getAppComponent().getDatabase();

        errorMsg = (TextView) findViewById( R.id.error_msg );
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only subclasses such as InputFormView set the unbinder, so a plain BaseFormView keeps
        // its models after detaching.
        if ( unbinder != null ) {
            unbinder.unbind();
            unbinder = null;
            ticketExecutionModel = null;
            nestedQuestionModel = null;
        }
    }

    protected boolean hasAnswer() {
        return question.isCompleted();
    }

    /**
     * Returns the first stored value, or an empty string when the question is not completed.
     */
    protected String getAnswer() {
        if ( hasAnswer() ) {
            return question.answer.dataItemValue[0];
        }
        return "";
    }

    protected String[] getAnswers() {
        if ( hasAnswer() ) {
            return question.answer.dataItemValue;
        }
        return new String[0];
    }

    protected ErrorVo updateIsValidated() {
        // Always hide the error msg first, then afterward check if it needs to show.
        errorMsg.setVisibility( GONE );
        ErrorVo error = null;
        // Validation runs only for an editable answer that needs it and is dirty or already
        // carries an error or warning message. For example, an untouched answer with no stored
        // messages skips the model call, returns null and leaves the message hidden.
        if( question.answer != null && question.answer.getNeedsValidation() && question.editable
                && ( question.answer.dirty || ! question.getErrorMsg().isEmpty() || ! question.getWarningMsg().isEmpty() ) ) {
            error = ticketExecutionModel.answerHasError( question );
            // Note: showError is separated so inheriting classes can override showError and not updateIsValidated
            if( error != null ) {
                showError( error );
            }
        }
        return error;
    }

    /**
     * Only the three nested root types forward the change. A null or other root type does nothing,
     * and for those three types setQuestionRootType must have supplied a model first.
     */
    protected void onQuestionUpdated() {
        if ( questionRootType != null ) {
            switch ( questionRootType ) {
                case "SELF_DIRECTED":
                case "STEP_TASK":
                case "BULK_BARCODE":
                    nestedQuestionModel.onQuestionUpdated(question);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setNestedModel( final INestedQuestionModel nestedModel ) {
        this.nestedQuestionModel = nestedModel;
    }

    @Override
    public void setQuestionRootType( final String questionRootType, final INestedQuestionModel nestedModel ) {
        this.questionRootType = questionRootType;
        this.nestedQuestionModel = nestedModel;
    }

    @Override
    public void resetQuestionRootType() {
        this.questionRootType = null;
    }

    @Override
    public void setQuestion( QuestionVo question ) {
        this.question = question;
        updateIsValidated();
        // Typed-entry question types keep the soft keyboard open, and every other type hides it
        // once the question is set.
        if (question.type.equals("NUMBER") ||
                question.type.equals("CURRENCY") ||
                question.type.equals("BARCODE") ||
                question.type.equals("PHONE_NUMBER") ||
                question.type.equals("FREE_TEXT")) {
            // don't hide keyboard, we want the users to see the keyboard for their input field so they can type
        } else {
            KeyboardUtils.hideSoftKeyboard(getContext(), this);
        }
    }

    /**
     * Rendering the error message
     * @param error to render
     */
    @Override
    public void showError( ErrorVo error ) {
        // The message text and its colour both come from the ErrorVo. updateIsValidated hides the
        // message again before each check.
        errorMsg.setText( error.getErrorMsg() );
        if( error.getIsWarning() ) {
            errorMsg.setTextColor( getResources().getColor( R.color.gray_2 ) );
        }else{
            errorMsg.setTextColor( getResources().getColor( R.color.error_red ) );
        }
        errorMsg.setVisibility( VISIBLE );
    }

    @Override
    public boolean isWarningOn() {
        // Only a warning is shown in gray (see showError); an error is red.
        return errorMsg.getVisibility() == VISIBLE && errorMsg.getCurrentTextColor() == getResources().getColor( R.color.gray_2 );
    }

    @Override
    public QuestionVo onQuit() {

        // Read-only questions and questions without an answer are returned unchanged and are not
        // saved.
        if( question.editable && question.answer != null ) {

            // An incomplete answer is forced dirty so it is written back even if the user never
            // edited it.
            if ( ! question.answer.isCompleted() ) {
                question.answer.dirty = true;
            }

            if ( question.answer.dirty ) {
                // The item returned by the database replaces the in-memory answer, and each save
                // logs an analytics edit event tagged with the question type.
                question.answer = database.updateDataItem(question.ticketId, question.answer);
                EvrezoApp.trackEvent("task_execution", "edit", question.type);
            }

            // Runs for every editable answered question, whether saved or not.
            onQuestionUpdated();
        }

        return question;
    }

    /**
     * @return true if a nested question event was posted for the next step
     */
    @Override
    public boolean delegateNext() {
        // Only the three container types can delegate. The current question serves as both current
        // and root of a fresh nested state, and the model built from it replaces the stored nested
        // model.
        if ( question.type.equals( "STEP_TASK" ) ||
                question.type.equals( "BULK_BARCODE" ) ||
                question.type.equals( "SELF_DIRECTED" ) ) {
            NestedQuestionStateVo nestedQuestionStateVo = new NestedQuestionStateVo();
            nestedQuestionStateVo.currentQuestion = question;
            nestedQuestionStateVo.rootQuestion = question;

            nestedQuestionModel = EvrezoApp.getAppComponent().getTicketExecutionModel()
                    .getNestedQuestionModel( nestedQuestionStateVo, question.ticketId );

            if ( nestedQuestionModel.getNextEnabled() ) {
                // The event carries the "STEP_TASK" type whatever the question type is. Returning
                // true tells the caller that the nested flow has taken over the next step.
                RequestNestedQuestionEvent nestedQuestionEvent = new RequestNestedQuestionEvent(
                        question.ticketId,
                        "STEP_TASK",
                        RequestNestedQuestionEvent.Direction.next );
                EventBus.getDefault().post( nestedQuestionEvent );
                return true;
            }
        }
        return false;
    }

    /**
     * @return always false here
     */
    @Override
    public boolean delegatePrevious() {
        return false;
    }

    /**
     * Event payload that pairs a SHOW or HIDE type with a message. The one-argument constructor
     * uses an empty message.
     */
    public static class WarningEvent {
        public BaseFormView.Event type;
        public String errorMsg;

        public WarningEvent( BaseFormView.Event type, String errorMsg ) {
            this.type = type;
            this.errorMsg = errorMsg;
        }

        public WarningEvent( BaseFormView.Event type ) {
            this.type = type;
            this.errorMsg = "";
        }

        @Override
        public String toString() {
            return "WarningEvent\ntype: " + this.type + "\nerrorMsg: " + this.errorMsg;
        }
    }

    public enum Event {
        SHOW,
        HIDE
    }
}
