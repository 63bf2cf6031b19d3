package com.evrezo.platform.data.interfaces;

import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.NestedQuestionStateVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;

/**
 * Tracks the questions nested under one root question. initializeState edits the parent TicketVo
 * it is given, not a copy, so nested changes show up in the caller's ticket. The navigation
 * methods take the question currently on view. isRootQuestionCompleted also returns true for an
 * optional root that is unanswered. getDatatypeIndex needs both the pad id and the question model
 * id.
 */
public interface INestedQuestionModel {

    /**
     * sets up current question, is called while loading data from previously saved state
     * @param state instance of retrieved QuestionState
     * @param parentTicket model of parent ticket, nested model will modify the
     *                     original ticket-model with updates
     * @return true if save state is set-up successfully
     */
    boolean initializeState(NestedQuestionStateVo state, TicketVo parentTicket);

    /**
     * @return number of completed tasks
     */
    int tasksCompleted();

    /**
     * @param padId id of the pad
     * @param questionModelId id of the question model
     * @return returns position which depicts position of current ticket within nested
     */
    int getDatatypeIndex(long padId, long questionModelId);

    /**
     * @return title of top level questions/ main question
     */
    String getMainQuestionTitle();

    /**
     * @return root/top question of this nested questions
     */
    QuestionVo getRootQuestion();

    /**
     * shifts to next question
     * @param question question which is currently displayed on view
     */
    void shiftToNextQuestion(QuestionVo question);

    /**
     * shifts to previous question
     * @param question
     */
    void shiftToPrevQuestion(QuestionVo question);

    /**
     * @return if next option should be enabled on view
     * note: value of next option depends on current question
     */
    boolean getNextEnabled();

    /**
     * @return model of next available question
     */
    QuestionVo getNextAvailableQuestion();

    /**
     * @return model of previous available question
     */
    QuestionVo getPrevAvailableQuestion();

    /**
     * @return current question
     */
    QuestionVo getCurrentQuestion();

    /**
     * called after question has been updated by view
     * @param question question which should be updated
     */
    void onQuestionUpdated(QuestionVo question);

    /**
     * @return true if rootQuestion is completed or optional
     */
    boolean isRootQuestionCompleted(QuestionVo rootQuestion);

    /**
     * @return true if rootQuestion has any error
     */
    boolean isRootQuestionError(QuestionVo rootQuestion);

    /**
     * updates header text of nested-question screen before each operation
     */
    void updateTicket(TicketVo ticket);
}
