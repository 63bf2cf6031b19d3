/*
 * Text-input question view built on BaseFormView. setQuestion copies the stored answer into the
 * bound ValidableEditText and attaches a TextWatcher; after a pause in typing, the watcher writes
 * the text into the answer and re-validates it. The updateIsValidated override mirrors each result
 * onto the input's feedback state. The input is enabled only while the question is editable and
 * its ticket is not being submitted. The main-thread Handler holds both the pending text update
 * and a delayed focus re-check, and onQuit flushes the pending update before the base class saves.
 */
package com.evrezo.platform.ui.ticket.execution.views.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.data.interfaces.ITicketSubmissionModel;
import com.evrezo.platform.data.vos.ErrorVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.ui.views.inputs.ValidableEditText;
import com.evrezo.platform.utils.AppLogger;


/**
 * Extends {@link BaseFormView} with a text input; contains common methods
 * used by all the sub-classes.
 */
public class InputFormView extends BaseFormView {

    public ValidableEditText input;
    final InputTextWatcher textWatcher = new InputTextWatcher();
    /**
     * Bound to the main looper so the delayed runnables touch views on the UI thread.
     */
    protected final Handler requestHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the text update scheduled by the watcher, or null once onQuit has run it.
     */
    private Runnable workRunnable;

    public InputFormView( Context context ) {
        super( context );
    }

    public InputFormView( final Context context, final AttributeSet attrs ) {
        super( context, attrs, 0 );
    }

    public InputFormView( final Context context, final AttributeSet attrs, final int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
    }

    @Override
    protected void initView( Context context ) {
        super.initView( context );
        // Storing the unbinder lets BaseFormView.onDetachedFromWindow release the bindings and
        // models for this view.
        unbinder = ButterKnife.bind( this, this );
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A view attached before setQuestion has no question yet, so its focus is left alone.
        if ( question != null ) {
            ITicketSubmissionModel ticketSubmissionModel = EvrezoApp.getAppComponent().getTicketSubmissionModel();
            Boolean enableInput = question.editable && !ticketSubmissionModel.isTicketSubmitting(question.ticketId);
            input.setFocusOnInput(enableInput);
        }
    }

    /**
     * Re-applies the input focus after a short delay.
     *
     * @param enableInput flag
     */
    protected void doubleCheckFocus(final boolean enableInput) {
        // Runs 500 ms after setQuestion to apply the focus state again, and logs any exception
        // instead of throwing it.
        requestHandler.postDelayed( () -> {
            try {
                input.setFocusOnInput(enableInput);
            } catch (Exception e) {
                AppLogger.error("InputTextWatcher run " + e.toString());
            }
        }, 500);

    }

    @Override
    protected ErrorVo updateIsValidated() {
        ErrorVo error = super.updateIsValidated();
        // BaseFormView.setQuestion calls updateIsValidated, so this runs on every question change
        // as well as after each text update.
        displayValidation( error );
        return error;
    }

    /**
     * Shows the validation state on the input and updates its focus
     *
     * @param error errorVo object
     */
    protected void displayValidation( final ErrorVo error ) {
        // An answer that is neither completed nor dirty, such as a fresh question, resets the
        // input instead of showing a validation state.
        if( ! hasAnswer() && question.answer != null && ! question.answer.dirty ) {
            // Initial question no answer yet
            input.resetState();
        }else if( question.answer != null && question.answer.getNeedsValidation() && question.editable ) {
            if( error != null ) {
                showError( error );
                // showError marks only errors, so warnings get their WARNING state here.
                if ( error.getIsWarning() ) {
                    input.setFeedbackState(ValidableEditText.FeedbackState.WARNING);

                } else {
                    input.setFeedbackState(ValidableEditText.FeedbackState.ERROR);
                }
            }else{
                input.setFeedbackState( ValidableEditText.FeedbackState.VALIDATED );
            }
        }else{
            // No need to validate
            input.resetState();
        }

        // Focus is re-applied after every validation, using the same editable-and-not-submitting
        // rule.
        ITicketSubmissionModel ticketSubmissionModel = EvrezoApp.getAppComponent().getTicketSubmissionModel();
        Boolean enableInput = question.editable && !ticketSubmissionModel.isTicketSubmitting(question.ticketId);
        input.setFocusOnInput(enableInput);
    }

    @Override
    public void setQuestion( QuestionVo question ) {
        super.setQuestion( question );

        if( hasAnswer() ) {
            input.setText( getAnswer() );
        }else{
            input.setText( "" );
        }

        ITicketSubmissionModel ticketSubmissionModel = EvrezoApp.getAppComponent().getTicketSubmissionModel();
        Boolean enableInput = question.editable && !ticketSubmissionModel.isTicketSubmitting(question.ticketId);

        input.setFocusOnInput( enableInput );
        // Removing before adding keeps a single watcher registered when setQuestion is called
        // repeatedly.
        input.removeTextChangedListener( textWatcher );
        input.addTextChangedListener( textWatcher );
        doubleCheckFocus(enableInput);
    }

    @Override
    public void showError( ErrorVo errorVo ) {
        super.showError( errorVo );

        if ( errorVo != null && !errorVo.getIsWarning() ) {
            input.setFeedbackState( ValidableEditText.FeedbackState.ERROR );
        }
    }

    @Override
    public QuestionVo onQuit() {
        if ( input != null ) {
            // Detaching the watcher first stops new updates from being scheduled during the save.
            input.removeTextChangedListener( textWatcher );
        }
        // A pending edit is applied now, so text typed in the last 150 ms is copied into the
        // answer before saving.
        requestHandler.removeCallbacks(workRunnable);
        if ( workRunnable != null ) {
            workRunnable.run();
            workRunnable = null;
        }
        return super.onQuit();
    }

    /**
     * Writes the typed text into the answer after a short delay and re-validates it.
     */
    protected class InputTextWatcher implements TextWatcher {

        private final long delay = 250;

        protected InputTextWatcher() {
        }

        @Override
        public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
        }

        @Override
        public void onTextChanged( CharSequence s, int start, int before, int count ) {
        }

        @Override
        public void afterTextChanged( final Editable inputEditable ) {
            // Each change cancels the previous pending update, so a burst of typing yields one
            // update 150 ms after the last keystroke.
            requestHandler.removeCallbacks(workRunnable);
            workRunnable = () -> {
                try {
                    // Trigger an update if needed then put the error if needed.
                    if (question.answer.dataItemValue == null || question.answer.dataItemValue.length == 0) {
                        // Guarantees a first slot to compare against and write into.
                        question.answer.dataItemValue = new String[]{""};
                    }

                    // Example: a stored "12" and the typed text "123" mark the answer dirty and
                    // store "123". Retyping the same text leaves dirty unchanged.
                    if (!question.answer.dataItemValue[0].equals(input.getText().toString())) {
                        question.answer.dirty = true;
                        question.answer.dataItemValue[0] = input.getText().toString();
                    }

                    // Re-validation also runs while a message is showing, so correcting the text
                    // can hide an earlier error.
                    if (errorMsg.getVisibility() == VISIBLE || question.answer.dirty) {
                        updateIsValidated();
                    }
                } catch (Exception e) {
                    // Any exception, including one caused by a missing answer, is logged and that
                    // update is dropped.
                    AppLogger.error("InputTextWatcher run " + e.toString());
                }
            };

            requestHandler.postDelayed(workRunnable, 150);
        }
    }
}
