/*
 * Declares the ticket-execution helper contract: building a QuestionVo from a ticket and data
 * type, cleaning text and substituting metadata, matching hierarchy conditions against answer
 * values, checking answer and photo geolocation, and deciding whether a past ticket is editable.
 * Only signatures are declared here.
 */
package com.evrezo.platform.data.models.ticketExecution.utils;

import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.data.vos.TemplateVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.ChildrenNodeVo;
import com.evrezo.platform.data.vos.execution.ConditionVo;
import com.evrezo.platform.data.vos.execution.DataItemVo;
import com.evrezo.platform.data.vos.execution.DataTypeVo;
import com.evrezo.platform.data.vos.execution.HierarchyDatatypeNode;
import com.evrezo.platform.data.vos.execution.QuestionVo;

import java.util.HashMap;

/**
 * Model for the Ticket Execution.
 */
public interface ITicketDataHelper {

    String getObservationTargetName(TicketVo ticketVo, long observationId);

    QuestionVo getQuestionVoFromDataType(TicketVo ticketVo, DataTypeVo dataTypeVo);

    /**
     * The three getQuestionVoFromDataType overloads differ only in their third argument: none, an
     * observation reference id, or an in-flight observation flag.
     */
    QuestionVo getQuestionVoFromDataType(TicketVo ticketVo, DataTypeVo dataTypeVo, long observationRefId);

    QuestionVo getQuestionVoFromDataType(TicketVo ticketVo, DataTypeVo dataTypeVo, boolean addObservationInFlight);

    DataItemVo getAnswer(TicketVo ticketVo, DataTypeVo dataTypeVo);

    String cleanString(String question);

    String metadataReplace(TicketVo ticketVo, String str);

    /**
     * Matches condition nodes against answer values; getFirstIdForMatchingCondition returns a
     * single node and getConditionsMatch returns an array.
     */
    ChildrenNodeVo getFirstIdForMatchingCondition(HierarchyDatatypeNode dataTypeNode, String[] values);

    QuestionVo getQuestionVoForTemplate(TicketVo ticketVo,
                                               DataTypeVo dataTypeVo,
                                               QuestionVo questionVo);

    String getQuestionTitleWithoutHtmlTags(String questionTitle);

    TemplateVo getTemplateMap(TicketVo ticketVo, int templateId);

    boolean isLocationInGeofence(LocationVo locationVo, String observationRefId);

    /**
     * These geolocation and EXIF checks return booleans, while DataItemValidation reports problems
     * as ErrorVo objects. Like DataItemValidation.hasError, they take an includeTarget flag.
     */
    boolean isGeoLocationAccepted(DataItemVo answer, TicketVo ticket,
                                         boolean includeTarget);

    boolean isPhotoGeoLocationAccepted(String localPhotoUrl, TicketVo ticket,
                                                              boolean includeTarget);

    boolean hasValidExifData(String localPhotoUrl, TicketVo ticketVo, boolean includeTarget);

    ChildrenNodeVo[] getConditionsMatch(ConditionVo[] conditions, String[] values);

    HashMap<Long, HierarchyDatatypeNode> getHierarchyMap(QuestionVo questionVo);

    /**
     * Takes a flag for offline data entry along with the ticket.
     */
    boolean isPastTicketEditable(TicketVo ticket, boolean isDataEntryOffline);
}
