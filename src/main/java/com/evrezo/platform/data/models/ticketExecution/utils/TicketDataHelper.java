/*
 * Builds the questions shown while a ticket is carried out and judges what may be edited or
 * accepted. getQuestionVoFromDataType (three arguments) is the hub: it fills a pooled QuestionVo
 * from the ticket's data-type map, calls getEditable, getAnswer, getObservationTargetName and
 * metadataReplace, and hands template data types to getQuestionVoForTemplate instead. getAnswer
 * picks between the locally stored answer and the ticket's own copy, returning the unused one to
 * its pool. getHierarchyMap numbers conditional child nodes in visit order, and getConditionsMatch
 * relies on those sequence numbers to sort what a set of answers unlocks. The remaining methods
 * compare photo or answer coordinates with the ticket's allowed distance.
 */
package com.evrezo.platform.data.models.ticketExecution.utils;

import android.content.Context;

import com.evrezo.platform.R;
import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.vos.LocationBeanVo;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.data.vos.TemplateVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.ChildrenNodeVo;
import com.evrezo.platform.data.vos.execution.ConditionVo;
import com.evrezo.platform.data.vos.execution.DataItemVo;
import com.evrezo.platform.data.vos.execution.DataTypeMapVo;
import com.evrezo.platform.data.vos.execution.DataTypeVo;
import com.evrezo.platform.data.vos.execution.HierarchyDatatypeNode;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.pools.DataItemsVoPool;
import com.evrezo.platform.pools.DataTypeMapVoPool;
import com.evrezo.platform.pools.QuestionsVoPool;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.ExifUtils;
import com.evrezo.platform.utils.GsonUtil;
import com.evrezo.platform.utils.MapUtils;
import com.evrezo.platform.utils.interfaces.IDateTools;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * This class helps process tricky functionalities for the ticket execution.
 */
public class TicketDataHelper implements ITicketDataHelper {

    /**
     * Target names containing this text are shown as an empty target name on the question.
     */
    public static String DYNAMIC_TARGET = "Dynamic Target";
    private Context context;
    private IDateTools dateTools;
    private IHawkDatabase database;
    /**
     * One view is created in the constructor and reused by getQuestionTitleWithoutHtmlTags, so
     * each call overwrites the text left by the previous one.
     */
    private HtmlTextView textView;

    public TicketDataHelper(Context context, IHawkDatabase localDB, IDateTools dateTools) {
        this.context = context;
        this.database = localDB;
        this.dateTools = dateTools;
        this.textView = new HtmlTextView(context);
    }

    @Override
    public boolean isPastTicketEditable(TicketVo ticket, boolean pastTicketsEnabled) {
        boolean editable = false;
        if (ticket.getStatus().equals("SUBMITTED") && pastTicketsEnabled) {
            DataTypeVo[] dataTypes = ticket.getDataTypes();
            // editable as soon as any data type still allows editing
            if (dataTypes != null) {
                for (int i = 0; i < dataTypes.length; i++) {
                    DataTypeVo dataType = dataTypes[i];
                    boolean ticketEditable = getEditable(ticket, dataType, pastTicketsEnabled);
                    if (ticketEditable) {
                        editable = true;
                        break;
                    }
                }
            }
        }

        return editable;
    }

    @Override
    public DataItemVo getAnswer(TicketVo ticket, DataTypeVo questionDataType) {
        DataItemVo dbItem = database.getDataItem(ticket.getId(), questionDataType);
        DataItemVo unparsedItem = null;

        DataItemVo[] dataItems = ticket.getDataItems();
        for (int i = 0; i < dataItems.length; i++) {
            DataItemVo dataItem = dataItems[i];
            if (dataItem.getStringId().equals(questionDataType.getStringId())) {
                // The ticket's item is deserialized here, so that dataItemUnserialized can be
                // copied into serverValue below.
                dataItem.deserialize();
                unparsedItem = dataItem;
                break;
            }
        }
        DataItemVo returnItem;
        boolean sentToServer;

        // With no answer in either source, a fresh pooled item is returned that only carries the
        // data type, template and target ids.
        if (dbItem == null && unparsedItem == null) {
            DataItemVo emptyDefaultItem = DataItemsVoPool.obtain();
            emptyDefaultItem.dataTypeId = questionDataType.dataTypeId;
            emptyDefaultItem.templateId = questionDataType.templateId;
            emptyDefaultItem.targetId = questionDataType.targetId;
            returnItem = emptyDefaultItem;
            sentToServer = false;
        } else if (dbItem == null && unparsedItem != null) {
            unparsedItem.serverValue = unparsedItem.dataItemUnserialized;
            returnItem = unparsedItem;
            sentToServer = true;
        } else if (dbItem != null && unparsedItem == null) {
            returnItem = dbItem;
            sentToServer = false;
        } else {
            // When both exist, a dirty local item is kept so unsent edits win; otherwise the local
            // item goes back to the pool and the ticket's copy is used.
            if (dbItem.dirty) {
                DataItemsVoPool.recycle(unparsedItem);
                returnItem = dbItem;
                sentToServer = false;
            } else {
                DataItemsVoPool.recycle(dbItem);
                unparsedItem.serverValue = unparsedItem.dataItemUnserialized;
                returnItem = unparsedItem;
                sentToServer = true;
            }
        }
        // Only when the ticket's copy was chosen is it written to the database, so a later call
        // can find it there as dbItem.
        if (sentToServer) {
            database.updateDataItem(ticket.getId(), returnItem, true);
        }

        return returnItem;
    }

    @Override
    public TemplateVo getTemplateMap(TicketVo ticket, int templateId) {
        // The map is keyed by the id as text, so template 12 is looked up under "12"; an unknown
        // id yields null.
        String templateMapKey = String.valueOf(templateId);
        return ticket.getTemplateMap().get(templateMapKey);
    }

    @Override
    public String getObservationTargetName(TicketVo ticket, long targetId) {
        String obstTargetKey = String.valueOf(targetId);
        HashMap<String, String> obsTargetMap = ticket.getObsTargetMap();
        // Starting from "" means a missing map or key gives an empty name, which the callers can
        // call contains and length on.
        String targetName = "";
        if (obsTargetMap != null && obsTargetMap.containsKey(obstTargetKey)) {
            targetName = obsTargetMap.get(obstTargetKey);
        }
        return targetName;
    }

    @Override
    public QuestionVo getQuestionVoFromDataType(TicketVo ticket, DataTypeVo dataType, boolean parentIsStepTask) {
        // For a step-task parent, a question with child nodes is retyped STEP_TASK and keeps its
        // real type in stepTaskType. SELF_DIRECTED and BULK_BARCODE questions keep their types.
        QuestionVo qVo = getQuestionVoFromDataType(ticket, dataType, dataType.targetId);

        if (parentIsStepTask && dataType.childrenNodes != null && dataType.childrenNodes.length > 0 && qVo.type != null && !qVo.type.equals("SELF_DIRECTED") && !qVo.type.equals("BULK_BARCODE")) {
            qVo.stepTaskType = qVo.type;
            qVo.type = "STEP_TASK";
            qVo.childrenNode = dataType.childrenNodes;
        }

        return qVo;
    }

    @Override
    public QuestionVo getQuestionVoFromDataType(TicketVo ticket, DataTypeVo dataType) {
        return getQuestionVoFromDataType(ticket, dataType, dataType.targetId);
    }

    @Override
    public QuestionVo getQuestionVoFromDataType(TicketVo ticket, DataTypeVo dataType, long targetId) {
        // A null data type gets an empty pooled question.
        if (dataType == null) {
            return QuestionsVoPool.obtain();
        }
        QuestionVo qVo = QuestionsVoPool.obtain();
        qVo.datatypeId = dataType.dataTypeId;
        qVo.targetId = targetId;
        qVo.templateId = dataType.templateId;
        qVo.ticketId = ticket.getId();
        // Past-ticket editing is passed as false, so only executable tickets give an editable
        // question here.
        qVo.editable = getEditable(ticket, dataType, false);
        qVo.setTargetIds(dataType.targetIds, ticket.getTicketMetadata().ignoreTargetsIds);
        qVo.datatypeIds = dataType.getDatatypeIds();

        // Template data types that have target ids skip the data-type map, answer and text lookups
        // entirely.
        if (qVo.templateId > 0 && dataType.targetIds != null) {
            return getQuestionVoForTemplate(ticket, dataType, qVo);
        } else {
            DataTypeMapVo dataTypeMapVo = ticket.getDataTypeMap(dataType.dataTypeId);

            // Without a data-type map, an empty pooled question is returned in place of the partly
            // filled one.
            if (dataTypeMapVo == null) {
                return QuestionsVoPool.obtain();
            }

            qVo.title = dataTypeMapVo.description;
            qVo.questionText = dataTypeMapVo.questions.questionText;
            qVo.answer = getAnswer(ticket, dataType);

            if (qVo.answer == null) {
                qVo.answer = DataItemsVoPool.obtain();
                qVo.answer.dataTypeId = dataType.dataTypeId;
                qVo.answer.templateId = dataType.templateId;
                qVo.answer.targetId = dataType.targetId;
            }
            String targetName = getObservationTargetName(ticket, dataType.targetId);
            // Only the displayed name is blanked; the unchanged targetName is still used for the
            // {title} replacement below.
            qVo.targetName = targetName.contains(DYNAMIC_TARGET) ? "" : targetName;
            qVo.attachments = dataTypeMapVo.attachments;
            qVo.type = dataTypeMapVo.valueType;
            qVo.required = dataTypeMapVo.isRequired;
            qVo.answer.required = dataTypeMapVo.isRequired;
            qVo.propositions = dataTypeMapVo.questions.propositions;
            qVo.answer.type = qVo.type;

            // A target id of -1 or an empty name leaves {title} untouched. For example, "Check
            // {title}" with the target "Door" becomes "Check Door".
            if (qVo.targetId != -1L && targetName.length() > 0) {
                qVo.questionText = qVo.questionText.replace("{title}", targetName);
            }

            // Metadata placeholders are resolved after {title}, so both kinds may appear in the
            // same text.
            qVo.questionText = metadataReplace(ticket, qVo.questionText);
            // The map entry goes back to its pool once its fields have been copied onto the
            // question.
            DataTypeMapVoPool.recycle(dataTypeMapVo);
        }
        return qVo;
    }

    @Override
    public String metadataReplace(TicketVo ticket, String text) {
        HashMap<String, JsonElement> hashMap = ticket.getMetadata();

        for (String key : hashMap.keySet()) {
            JsonElement element = hashMap.get(key);
            // The observationTargetMap and customer entries are never used for substitution.
            if (!key.equals("observationTargetMap") && !key.equals("customer")) {
                HashMap obj = null;

                // An entry that cannot be read as a map is logged and skipped; the other entries
                // are still processed.
                try {
                    obj = GsonUtil.get().fromJson(element, HashMap.class);
                } catch (Exception e) {
                    AppLogger.error("TicketDataHelper metadataReplace / " + key + " - excep: " + e.toString());
                }
                if (obj != null) {
                    for (Map.Entry<String, Object> entry : (Set<Map.Entry<String, Object>>) obj.entrySet()) {

                        // Only string and number values are substituted; placeholders for any
                        // other kind of value stay in the text.
                        if (entry.getValue() instanceof String) {
                            text = text.replace("{" + key + "." + entry.getKey() + "}", (String) entry.getValue());
                        }
                        if (entry.getValue() instanceof Number) {
                            text = text.replace("{" + key + "." + entry.getKey() + "}", entry.getValue().toString());
                        }
                    }
                }
            }
        }

        return text;
    }

    @Override
    public QuestionVo getQuestionVoForTemplate(TicketVo ticket, DataTypeVo dataType, QuestionVo qVo) {
        TemplateVo templateVo = getTemplateMap(ticket, qVo.templateId);
        if (templateVo.selfDirected) {
            qVo.title = context.getString(R.string.self_directed_questions);
            qVo.questionText = context.getString(R.string.self_directed_questions);
            qVo.type = "SELF_DIRECTED";
            qVo.childrenNode = dataType.childrenNodes;
        } else if (templateVo.type != null && templateVo.type.equals("BULK_BARCODE")) {
            qVo.title = context.getString(R.string.bulk_barcode_questions);
            qVo.questionText = context.getString(R.string.bulk_barcode_questions);
            qVo.type = "BULK_BARCODE";
            qVo.childrenNode = dataType.childrenNodes;
        }
        return qVo;
    }

    @Override
    public HashMap<Long, HierarchyDatatypeNode> getHierarchyMap(QuestionVo questionVo) {
        HashMap<Long, HierarchyDatatypeNode> hashMap = new HashMap<Long, HierarchyDatatypeNode>();

        for (int i = 0; i < questionVo.childrenNode.length; i++) {
            ChildrenNodeVo item = questionVo.childrenNode[i];
            treeWalk(item, null, hashMap);
        }
        return hashMap;
    }

    /**
     * Records each node in pre-order and numbers it from 1 by visit order. A root gets 1, its
     * first conditional child 2, and that child's own children come before the root's next
     * sibling.
     */
    private void treeWalk(ChildrenNodeVo obj, ChildrenNodeVo parentObj, HashMap<Long, HierarchyDatatypeNode> hashMap) {
        HierarchyDatatypeNode hierarchyDatatypeNode = new HierarchyDatatypeNode();

        hierarchyDatatypeNode.datatypeId = obj.dataTypeId;
        hierarchyDatatypeNode.targetId = obj.targetId;
        // Both branches equal the map size plus one, so keys run 1, 2, 3 without gaps and no entry
        // is overwritten.
        hierarchyDatatypeNode.sequence = ((hashMap.keySet().size() > 0) ? hashMap.keySet().size() + 1 : 1);
        // Writing the sequence back onto the node lets its children read it as parentSequence, and
        // lets getConditionsMatch key on it.
        obj.sequence = hierarchyDatatypeNode.sequence;

        if (parentObj != null) {
            hierarchyDatatypeNode.parentDatatypeId = parentObj.dataTypeId;
            hierarchyDatatypeNode.parentSequence = parentObj.sequence;
        }

        hierarchyDatatypeNode.conditions = obj.getConditions();
        hashMap.put(hierarchyDatatypeNode.sequence, hierarchyDatatypeNode);

        if (hierarchyDatatypeNode.conditions != null) {
            // The walk descends into the children of every condition, whatever the answers, so the
            // map holds the whole tree.
            for (ConditionVo item : hierarchyDatatypeNode.conditions) {
                ChildrenNodeVo[] nodes = item.childrenNode;

                for (int i = 0; i < nodes.length; i++) {
                    ChildrenNodeVo node = nodes[i];
                    treeWalk(node, obj, hashMap);
                }
            }
        }
    }

    @Override
    public ChildrenNodeVo getFirstIdForMatchingCondition(HierarchyDatatypeNode node, String[] answers) {
        ChildrenNodeVo firstMatch = null;
        ChildrenNodeVo[] childrenNodes = getConditionsMatch(node.conditions, answers);
        if (childrenNodes.length > 0) {
            firstMatch = childrenNodes[0];
        }
        return firstMatch;
    }

    @Override
    public ChildrenNodeVo[] getConditionsMatch(ConditionVo[] conditions, String[] answers) {
        // Keying by sequence removes duplicates when several conditions or answers unlock the same
        // child.
        HashMap<Long, ChildrenNodeVo> hashMap = new HashMap<Long, ChildrenNodeVo>();
        List<ChildrenNodeVo> matches = new ArrayList<ChildrenNodeVo>();

        for (int i = 0; i < conditions.length; i++) {
            ConditionVo condition = conditions[i];
            List<Boolean> responses = new ArrayList<Boolean>();

            for (int x = 0; x < answers.length; x++) {
                String answerTemp = answers[x];

                if (condition.value != null) {
                    if (condition.comparator.equals(ConditionVo.Comparator.EQ)) {
                        if (condition.value.equals(answerTemp)) {
                            for (ChildrenNodeVo childrenNode : condition.childrenNode) {
                                hashMap.put(childrenNode.sequence, childrenNode);
                            }
                        }
                    }

                    if (condition.comparator.equals(ConditionVo.Comparator.NE)) {
                        if (!condition.value.equals(answerTemp)) {
                            for (ChildrenNodeVo childrenNode : condition.childrenNode) {
                                hashMap.put(childrenNode.sequence, childrenNode);
                            }
                        }
                    }
                } else if (condition.values != null && condition.values.length > 0) {
                    // For example, the values ["A","B"] with the answers ["A"] under EQ give
                    // [true,false]: AND fails and OR passes. Under NE with the answers ["C"] they
                    // give [true,true], and AND passes.
                    for (int y = 0; y < condition.values.length; y++) {
                        if (condition.comparator.equals(ConditionVo.Comparator.EQ))
                            responses.add(condition.values[y].equals(answerTemp));

                        if (condition.comparator.equals(ConditionVo.Comparator.NE))
                            responses.add(!condition.values[y].equals(answerTemp));
                    }
                }
            }

            // With no answers, the list stays empty and a value-list condition adds nothing.
            if (responses.size() > 0) {
                if (condition.listCond.equals(ConditionVo.ListCondition.AND)) {
                    if (!responses.contains(false)) {
                        for (ChildrenNodeVo childrenNode : condition.childrenNode)
                            hashMap.put(childrenNode.sequence, childrenNode);
                    }
                }
                if (condition.listCond.equals(ConditionVo.ListCondition.OR)) {
                    if (responses.contains(true)) {
                        for (ChildrenNodeVo childrenNode : condition.childrenNode)
                            hashMap.put(childrenNode.sequence, childrenNode);
                    }
                }
            }
        }

        // The TreeSet sorts sequences ascending, so results follow the order of the tree walk.
        Set<Long> sortedSequences = new TreeSet<Long>(hashMap.keySet());
        Iterator<Long> sequenceIt = sortedSequences.iterator();

        while (sequenceIt.hasNext()) {
            Long key = sequenceIt.next();
            matches.add(hashMap.get(key));
        }

        return matches.toArray(new ChildrenNodeVo[matches.size()]);
    }

    private boolean getEditable(TicketVo ticket, DataTypeVo dataType, boolean pastTicketsEnabled) {
        // Executable tickets are always editable. Otherwise, being editable also requires
        // past-ticket editing and SUBMITTED status.
        boolean editable = true;
        if (!ticket.isExecutable()) {
            int daysOld = 0;
            Date ticketDue = dateTools.getDate(ticket.getDueDate());
            Date currentDate = new Date();
            long diff = currentDate.getTime() - ticketDue.getTime();
            // Days overdue are whole days rounded down, and 0 for a ticket that is not yet due.
            // For example, 22.5 days past due gives 22, which exceeds 21.
            if (diff > 0) {
                daysOld = (int) (diff / (1000 * 60 * 60 * 24));
            }

            if (pastTicketsEnabled && ticket.getStatus().equals("SUBMITTED")) {
                // submitted tickets stay editable for 21 days, only for templates 1 and 12
                if (daysOld > 21 || !(dataType.templateId == 1 || dataType.templateId == 12) ) {
                    editable = false;
                }
            } else {
                editable = false;
            }
        }
        return editable;
    }

    @Override
    public boolean isPhotoGeoLocationAccepted(String path,TicketVo ticketVo, boolean setting) {
        boolean any = ticketVo.getLocation().isAnywhere();
        boolean cityLevel = any && ticketVo.getLocation().locationLevel().equals(LocationBeanVo.LocationLevel.CITY);
        boolean anyWhereNotCity = (ticketVo.getLocation().isAnywhere() && !cityLevel);
        boolean allowGallery = (ticketVo.getSubscriptionData() != null && ticketVo.getSubscriptionData().getAllowGalleryUpload());
        boolean accepted = false;

        if (allowGallery || anyWhereNotCity || !setting || path.isEmpty()) {
            return true;
        }

        if (ExifUtils.hasLatLong(path)) {
            float[] latLon = ExifUtils.getLatLong(path);
            // Going through the float's text keeps the short decimal: 45.1f becomes 45.1, where
            // direct widening would give 45.099998474121094.
            double latitude = Double.parseDouble(Float.valueOf(latLon[0]).toString());
            double longitude = Double.parseDouble(Float.valueOf(latLon[1]).toString());

            // An exact zero in either coordinate counts as no position, and the photo is rejected.
            if (latitude != 0 && longitude != 0) {
                double distance = MapUtils.distFrom(latitude, longitude, ticketVo.getLocation().getLatitude(), ticketVo.getLocation().getLongitude());
                accepted = distance <= ticketVo.getNearTicketDistance();
            }
        }

        return accepted;
    }

    @Override
    public boolean hasValidExifData(String path, TicketVo ticketVo, boolean setting) {
        boolean any = ticketVo.getLocation().isAnywhere();
        boolean cityLevel = any && ticketVo.getLocation().locationLevel().equals(LocationBeanVo.LocationLevel.CITY);
        boolean allowGallery = (ticketVo.getSubscriptionData() != null && ticketVo.getSubscriptionData().getAllowGalleryUpload()) || (ticketVo.getLocation().isAnywhere() && !cityLevel);
        if (allowGallery || !setting) {
            return true;
        }

        return ExifUtils.hasLatLong(path);
    }

    @Override
    public boolean isGeoLocationAccepted(DataItemVo dataItem, TicketVo ticketVo, boolean setting) {
        boolean any = ticketVo.getLocation().isAnywhere();
        boolean cityLevel = any && ticketVo.getLocation().locationLevel().equals(LocationBeanVo.LocationLevel.CITY);
        boolean anyWhereNotCity = (ticketVo.getLocation().isAnywhere() && !cityLevel);
        boolean accepted = false;


        if (anyWhereNotCity || !setting) {
            return true;
        }

        LocationVo locationVo = dataItem.locationVo;

        if (locationVo != null && locationVo.latitude != 0 && locationVo.longitude != 0 && dataItem.dirty) {
            double distance = MapUtils.distFrom(locationVo.latitude, locationVo.longitude, ticketVo.getLocation().getLatitude(), ticketVo.getLocation().getLongitude());
            accepted = distance <= ticketVo.getNearTicketDistance();
        } else {
            accepted = true;
        }

        return accepted;
    }

    @Override
    public boolean isLocationInGeofence(LocationVo location, String ticketId) {
        if (location == null || location.latitude == 0 || location.longitude == 0) {
            return false;
        }

        TicketVo ticket = database.getTicket(ticketId);

        if (ticket == null) {
            return false;
        }

        double distance = ticket.getDistanceFrom(location.latitude, location.longitude);
        return distance <= ticket.getNearTicketDistance();
    }

    @Override
    public String cleanString(String str) {
        return str.replace("  ", " ");
    }

    @Override
    public String getQuestionTitleWithoutHtmlTags(String htmlString) {
        textView.setHtml(cleanString(htmlString));
        return textView.getText().toString().replace("\n", " ");
    }

}
