/*
 * Declares three operations: saving a ticket's questions with a location and connection quality,
 * saving and submitting a ticket with a location and question array, and checking per ticket id
 * whether a submission is in progress.
 */
package com.evrezo.platform.data.interfaces;

import com.evrezo.platform.data.managers.OnlineStatusManager;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;

public interface ITicketSubmissionModel {

    void saveAndSubmitTicket(final TicketVo ticketVo, final LocationVo payload, final QuestionVo[] questionVoList);

    void saveTicketQuestions(final TicketVo ticketVo, LocationVo locationVo, final OnlineStatusManager.ConnectionQuality isOnline);

    boolean isTicketSubmitting(String ticketId);
}
