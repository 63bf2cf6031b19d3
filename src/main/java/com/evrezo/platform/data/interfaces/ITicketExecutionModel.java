/*
 * Declares how a ticket's questions are walked. Questions are fetched by ticket id and question
 * id, stepped forward or back, numbered, checked for errors and counted into a float completion
 * value. Nested and bulk-nested models are built from a saved NestedQuestionStateVo or a
 * QuestionVo, and updateQuestion takes the nested model along with the changed question.
 */
package com.evrezo.platform.data.interfaces;

import com.evrezo.platform.data.models.ticketExecution.ticketjs.IRuntimeJs;
import com.evrezo.platform.data.vos.ErrorVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.NestedQuestionStateVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;

public interface ITicketExecutionModel {

    boolean isSubmittable();

    IRuntimeJs getRuntimeJs();

    /**
     * pastTickets is a boxed Boolean, so callers of this overload can pass null.
     */
    void setTicket(TicketVo ticketVo, Boolean pastTickets);

    void setTicket(TicketVo ticketVo);

    TicketVo getTicket();

    /**
     * These lookups address questions by a pair of string ids, the ticket id first and the
     * question id second.
     */
    QuestionVo getQuestion(String ticketId, String questionId);

    void updateQuestion(QuestionVo question, INestedQuestionModel nestedModel);

    QuestionVo getNextAvailableQuestion(String ticketId, String questionId);

    QuestionVo getLastAvailableQuestion(String ticketId);

    QuestionVo getPreviousAvailableQuestion(String ticketId, String questionId);

    ErrorVo answerHasError(QuestionVo question);

    IBulkNestedQuestionModel getBulkNestedQuestionModel(NestedQuestionStateVo nestedQuestionState, String questionId);

    INestedQuestionModel getNestedQuestionModel(NestedQuestionStateVo nestedQuestionState, String questionId);

    INestedQuestionModel getNestedQuestionModel(QuestionVo questionbean, String questionId);

    String getQuestionNo(String ticketId, String questionId);

    String getNestedQuestionNo(String ticketId, QuestionVo questionId, INestedQuestionModel nestedQuestionModel);

    float getCompletion(String ticketId);

    QuestionVo getTopLevelForNested(String ticketId, String questionId);

    QuestionVo[] getTopLevelQuestionsList();

    boolean isTopLevel(String ticketId, String questionId);
}
