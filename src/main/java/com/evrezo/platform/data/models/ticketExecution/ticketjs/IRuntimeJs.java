/*
 * Contract for a runtime that loads a ticket's script, passes question updates and execution
 * events to it, and reports whether the ticket can be submitted.
 */
package com.evrezo.platform.data.models.ticketExecution.ticketjs;

import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;

public interface IRuntimeJs {

    void setDataTicket(TicketVo ticketVo,
                       QuestionVo[] questionVos);

    void reset();

    boolean isEnabled();

    boolean isSubmittable();

    void updateQuestion(QuestionVo questionVo);

    void on(RuntimeJs.ExecutionEvent event, Object data);

    String[] getQuestionIds();
}
