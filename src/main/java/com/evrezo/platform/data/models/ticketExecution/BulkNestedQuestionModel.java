/*
 * Drives a nested question hierarchy in bulk mode, where one set of answers is shared by every
 * selected target. The first selected target stands in for the whole selection: datatypes,
 * flattened sequences, navigation and the current question are all built for it, and
 * onQuestionUpdated copies its answers to the rest of the selection. Per-target progress lives in
 * productStateHash and is rebuilt lazily by getTargetsState, then filtered and ordered by the root
 * question's target list. initializeState must run before the other methods, since it creates the
 * empty selection array that most methods read without a null check.
 */
package com.evrezo.platform.data.models.ticketExecution;

import android.content.Context;

import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.interfaces.IBulkNestedQuestionModel;
import com.evrezo.platform.data.models.ticketExecution.utils.ITicketDataHelper;
import com.evrezo.platform.data.vos.ProductBarcodeStateVo;
import com.evrezo.platform.data.vos.TargetsFilterVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.ChildrenNodeVo;
import com.evrezo.platform.data.vos.execution.DataItemVo;
import com.evrezo.platform.data.vos.execution.DataTypeVo;
import com.evrezo.platform.data.vos.execution.HierarchyDatatypeNode;
import com.evrezo.platform.data.vos.execution.NestedQuestionStateVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.pools.DatatypeVoPool;
import com.evrezo.platform.pools.ProductBarcodeStateVoPool;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;

public class BulkNestedQuestionModel extends NestedQuestionsModel implements IBulkNestedQuestionModel {

    /**
     * Shared with callers through getTargetsFilter and updateTargetsFilter, so resetTargetsFilter
     * changes the same object a caller passed in.
     */
    protected TargetsFilterVo filter = new TargetsFilterVo();

    /**
     * This property indicated if ALL target must be answer
     */
    private boolean allTargetsRequired = false;

    /**
     * Only selected targets
     */
    protected long[] selectedTargetIds;

    /**
     * Keyed by target id; entries come from ProductBarcodeStateVoPool and are recycled when
     * buildTargetStates runs again.
     */
    protected HashMap<Long, ProductBarcodeStateVo> productStateHash = new HashMap<>();


    /**
     * Cache from target id to that target's flattened node sequences; entries are filled by
     * rebuildFlattenSequences(Long).
     */
    protected HashMap<Long, long[]> flattenSequences = new HashMap<>();


    public BulkNestedQuestionModel(Context ctx, ITicketDataHelper ticketHelper, IHawkDatabase db) {
        super(ctx, ticketHelper, db);
    }

    /**
     * Keeps the question's own target, unlike buildDatatypeFromNode, which always uses the first
     * selected target.
     */
    @Override
    protected DataTypeVo buildDatatypeFromQuestion(QuestionVo question) {
        DataTypeVo dt = new DataTypeVo();
        dt.dataTypeId = question.datatypeId;
        dt.templateId = rootQuestion.templateId;
        dt.targetId = question.targetId;
        return dt;
    }

    @Override
    protected DataTypeVo getFirstNestedDataTypeVo() {
        // The node stored under sequence 1 is taken as the first nested question; null if the
        // hierarchy has no such node.
        HierarchyDatatypeNode firstNode = hierarchyMap.get(1L);
        if (firstNode == null) return null;
        return buildDatatypeFromNode(firstNode);
    }

    @Override
    protected DataTypeVo buildDatatypeFromNode(HierarchyDatatypeNode node) {
        DataTypeVo dt = new DataTypeVo();
        dt.dataTypeId = node.datatypeId;
        dt.templateId = this.rootQuestion.templateId;
        // With no selection the target id falls back to 0.
        dt.targetId = selectedTargetIds != null && selectedTargetIds.length > 0 ? selectedTargetIds[0] : 0;
        return dt;
    }
    @Override
    protected DataTypeVo getPrevDatatype(QuestionVo question) {
        // An unknown datatype gets index 0, so it has no previous datatype here.
        int indexOfCurrent = getDatatypeIndex(question.datatypeId);
        long[] ids = getFlattenSequences();

        DataTypeVo prevDatatypeVo = null;
        if( indexOfCurrent > 0 ) {
            prevDatatypeVo = buildDatatypeFromNode(hierarchyMap.get(ids[indexOfCurrent-1]));
        }
        if(prevDatatypeVo != null){
            prevDatatypeVo.targetId = selectedTargetIds.length > 0 ? selectedTargetIds[0] : 0 ;
            prevDatatypeVo.templateId = rootQuestion.templateId;
        }
        return prevDatatypeVo;
    }
    @Override
    protected DataTypeVo getNextDatatype(QuestionVo question) {
        long[] ids = getFlattenSequences();

        int indexOfCurrent = getDatatypeIndex(question.datatypeId);

        DataTypeVo nextDatatypeVo = null;
        // For a sequence of 4 ids, index 3 is the last one and gives null; index 1 gives the node
        // at ids[2].
        if( indexOfCurrent < ids.length- 1 ) {
            nextDatatypeVo = buildDatatypeFromNode(hierarchyMap.get(ids[indexOfCurrent + 1]));
        }
        if(nextDatatypeVo != null){
            nextDatatypeVo.targetId = selectedTargetIds.length > 0 ? selectedTargetIds[0] : 0 ;
            nextDatatypeVo.templateId = rootQuestion.templateId;
        }
        return nextDatatypeVo;
    }

    @Override
    protected ChildrenNodeVo getNextNodeSibling(HierarchyDatatypeNode node) {

        // Returns the matched child that comes after this node, among the children whose
        // conditions match the parent's stored answer for the first selected target; for matches
        // [A, B, C], node B gives C and node C gives null.
        ChildrenNodeVo nextSiblingNode = null;
        ChildrenNodeVo[] validSiblings = null;
        // Nodes without a parent (sequence 0 or less) have no siblings here and return null.
        if( node.parentSequence > 0 ) {
            final HierarchyDatatypeNode parentNode = hierarchyMap.get(node.parentSequence);
            DataTypeVo parentDatatype = buildDatatypeFromNode(parentNode);
            DataItemVo parentDataItem = database.getDataItem(ticket.getId(), parentDatatype);

            validSiblings = ticketDataHelper.getConditionsMatch(parentNode.conditions, parentDataItem.dataItemValue);

        }

        if( validSiblings != null ) {
            for( int i=0;i<validSiblings.length; i++ ) {
                if( validSiblings[i].sequence == node.sequence ) {
                    if(i+1 < validSiblings.length ){
                        nextSiblingNode = validSiblings[i+1];
                    }
                }
            }
        }
        return nextSiblingNode;
    }

    @Override
    protected long[] getFlattenSequences() {
        // Null when nothing is selected; callers must check for it or hold a selection.
        return selectedTargetIds.length > 0 ? getFlattenSequences(selectedTargetIds[0]) : null;
    }

    protected long[] getFlattenSequences(Long targetId) {
        // Builds the sequence on a cache miss; once cached it is reused until
        // rebuildFlattenSequences or a clear replaces it.
        return flattenSequences.get(targetId) == null ? rebuildFlattenSequences(targetId) : flattenSequences.get(targetId);
    }

    /**
     * Builds the sequence for any target by narrowing the selection to that target for the length
     * of the parent's no-argument rebuild, because buildDatatypeFromNode reads
     * selectedTargetIds[0]. The selection is restored afterwards and the fresh result replaces any
     * cached entry.
     */
    protected long[] rebuildFlattenSequences(Long targetId) {
        // Save selectedTargetIds
        long[] savedSelectedTargetIds = new Gson().fromJson(new Gson().toJson(selectedTargetIds), long[].class);
        selectedTargetIds = new long[]{ targetId };
        // Flatten appropriate targetId
        flattenSequences.put(targetId, rebuildFlattenSequences());
        // Restore selectedTargetIds
        selectedTargetIds = savedSelectedTargetIds;
        return flattenSequences.get(targetId);
    }

    /**
     * Reads the cache directly, so the first selected target must already have an entry;
     * getFlattenSequences or updateSelectedTargets creates it. Each sequence is mapped to its
     * node's datatype id, and a miss falls back to 0.
     */
    protected int getDatatypeIndex(long dataTypeId) {
        long[] ids = flattenSequences.get(selectedTargetIds[0]);
        List<Long> datatypeIds = new ArrayList<>();
        for( int i=0; i < ids.length; i++ ) {
            datatypeIds.add(hierarchyMap.get(ids[i]).datatypeId);
        }
        int index = datatypeIds.indexOf(dataTypeId);
        return index != -1 ? index : 0;
    }


    /**
     * The target argument is ignored; the index always comes from the first selected target's
     * sequence.
     */
    @Override
    public int getDatatypeIndex(long dataTypeId, long targetId) {
        return getDatatypeIndex(dataTypeId);
    }


    @Override
    public boolean initializeState(NestedQuestionStateVo state, TicketVo ticket) {
        // Kept so the root after the parent's initialization can be compared against it by
        // reference.
        QuestionVo previousRoot = rootQuestion;
        boolean initialized = super.initializeState(state, ticket);
        // A new root question gets a new hierarchy map, so the sequences built on the old one go.
        if (rootQuestion != previousRoot) {
            flattenSequences.clear();
        }
        // A successful initialization starts from an empty selection and no cached sequences or
        // target states; required-answer placeholders are then written.
        if( initialized ) {
            flattenSequences.clear();
            productStateHash.clear();
            selectedTargetIds = new long[]{};
            enforceRequiredTopLevelValidation();
        }
        return initialized;
    }

    /**
     * Only acts when the root has targets and the first target's first nested question is
     * required. Each target's missing answer gets a required placeholder of one empty string,
     * which is saved and then cleared from the database. Every target's first question is then
     * registered at position 0 in the root's children map.
     */
    private void enforceRequiredTopLevelValidation() {
        DataTypeVo nestedDataType = getFirstNestedDataTypeVo();
        if( rootQuestion.targetIds.length > 0 ) {
            nestedDataType.targetId = rootQuestion.targetIds[0];
            QuestionVo question = getQuestionFromDatatype(nestedDataType);
            allTargetsRequired = question.required;
            if( question.required ) {
                for( long targetId : rootQuestion.targetIds) {
                    nestedDataType.targetId = targetId;
                    question = getQuestionFromDatatype(nestedDataType);
                    // A missing answer is either no value array or a first value of null.
                    boolean requiredQuestionMissing = question.answer.dataItemValue == null || question.answer.dataItemValue[0] == null;
                    if( requiredQuestionMissing ) {
                        question.answer.dataItemValue = new String[] { "" };
                        question.answer.required = true;
                        question.answer.dataItemUnserialized = (JsonArray) new JsonParser().parse("[\"\"]");
                        database.updateDataItem(ticket.getId(), question.answer);
                        database.clearDataItem(ticket.getId(), nestedDataType);
                    }
                    rootQuestion.childrenQuestionMap.put(question.getStringId(), 0);
                }
            }
        }
    }

    @Override
    public void shiftToPrevQuestion(QuestionVo question){
        super.shiftToPrevQuestion(question);
    }

    @Override
    public void shiftToNextQuestion(QuestionVo question){
        super.shiftToNextQuestion(question);
        // Next stays disabled until at least one target is selected, even when the question is
        // complete.
        nextEnabled = selectedTargetIds.length > 0 && question.isCompleted();
    }

    @Override
    public QuestionVo getRootQuestion() {
        return rootQuestion;
    }

    @Override
    public QuestionVo getNextAvailableQuestion(){
        // Every navigation getter rebuilds the datatype for the first selected target and falls
        // back to the root question when there is no datatype or no selection.
        if( nextQuestionDatatype != null && selectedTargetIds.length > 0){
            DataTypeVo datatype = new DataTypeVo();
            datatype.dataTypeId = nextQuestionDatatype.dataTypeId;
            datatype.targetId = selectedTargetIds[0];
            datatype.templateId = rootQuestion.templateId;
            return ticketDataHelper.getQuestionVoFromDataType(ticket, datatype);
        }else{
            return this.rootQuestion;
        }
    }

    @Override
    public QuestionVo getPrevAvailableQuestion(){
        if( prevQuestionDatatype != null && selectedTargetIds.length > 0){
            DataTypeVo datatype = new DataTypeVo();
            datatype.dataTypeId = prevQuestionDatatype.dataTypeId;
            datatype.targetId = selectedTargetIds[0];
            datatype.templateId = rootQuestion.templateId;
            return ticketDataHelper.getQuestionVoFromDataType(ticket, datatype);
        }else{
            return this.rootQuestion;
        }
    }

    @Override
    public QuestionVo getCurrentQuestion(){
        // A datatype id of 0 also counts as being on the root question.
        if( currentQuestionDatatype != null && currentQuestionDatatype.dataTypeId != 0 ) {
            if( selectedTargetIds.length > 0 ){
                DataTypeVo datatype = new DataTypeVo();
                datatype.dataTypeId = currentQuestionDatatype.dataTypeId;
                datatype.targetId = selectedTargetIds[0];
                datatype.templateId = rootQuestion.templateId;
                return ticketDataHelper.getQuestionVoFromDataType(ticket, datatype);
            }else{
                return this.rootQuestion;
            }
        }
        return this.rootQuestion;
    }


    @Override
    public boolean getNextEnabled(){
        // On the root question a selection alone enables Next; below the root the current question
        // must also be complete. The ticket must be executable either way.
        nextEnabled = (selectedTargetIds.length > 0 && currentQuestion == rootQuestion) || (selectedTargetIds.length > 0 && currentQuestion.isCompleted());
        return nextEnabled && ticket.isExecutable();
    }
    /**
     * Saves the answer, copies it to every selected target, recomputes the answering target's
     * state, then gives each selected target the same flags and the same children-map positions.
     * Listeners are told through NextEnabledUpdate.
     */
    @Override
    public void onQuestionUpdated(QuestionVo question){

        this.currentQuestion = question;
        DataItemVo targetAnswer = database.updateDataItem(question.ticketId, question.answer);


        // The saved item returned by updateDataItem is the source copied to the whole selection.
        database.updateDataItemsForBulk(question.ticketId, targetAnswer, selectedTargetIds);


        nextEnabled = selectedTargetIds.length > 0 && question.isCompleted();

        ProductBarcodeStateVo targetState = productStateHash.get(question.targetId);
        targetState = updateSpecificTargetState(targetState, question.targetId);

        // A live view of the children map's keys, read while the loop below adds keys for other
        // targets.
        Set<String> keysToUpdate = rootQuestion.childrenQuestionMap.keySet();

        productStateHash.put(question.targetId, targetState);

        // Each selected target's state must already be in productStateHash, so the states need to
        // be built before answers arrive.
        for (Long targetId : selectedTargetIds) {
            ProductBarcodeStateVo selectedTargetState = productStateHash.get(targetId);
            selectedTargetState.checked = targetState.checked;
            selectedTargetState.completed = targetState.completed;
            selectedTargetState.started = targetState.started;
            productStateHash.put(targetId, selectedTargetState);

            // Update Map
            for( String key : keysToUpdate ) {
                // Keys belong to a target when they contain "_<targetId>_"; swapping that part
                // copies a position to the same question of another target.
                if( key.contains("_"+question.targetId+"_") ) {
                    String updatedKey = key.replace("_"+question.targetId+"_", "_"+targetId+"_");
                    rootQuestion.childrenQuestionMap.put(updatedKey, rootQuestion.childrenQuestionMap.get(key));
                }
            }
        }

        EventBus.getDefault().post(new NestedQuestionsModel.NextEnabledUpdate());

    }

    /**
     * Recomputes one target's flags and its children-map entries. The target's old keys are
     * removed and every node in its freshly rebuilt sequence is registered with its position.
     * Completion comes only from the data item of the last node in the sequence. For a sequence of
     * 3 with a completed item at position 2, completed is true and started false. If the first
     * question is answered and the last is not, started is true. The passed state object is
     * changed in place and returned.
     */
    private synchronized ProductBarcodeStateVo updateSpecificTargetState(ProductBarcodeStateVo targetState, long targetId) {

        // Update Map
        for( String key : rootQuestion.childrenQuestionMap.keySet() ) {
            if( key.contains("_"+targetId+"_") ) {
                rootQuestion.childrenQuestionMap.remove(key);
            }
        }

        boolean isCompleted = false;
        long[] flattenSequences = rebuildFlattenSequences(targetId);
        if( flattenSequences != null && flattenSequences.length > 0 ){
            for( int i=0;i<flattenSequences.length; i++) {
                long dtId = flattenSequences[i];
                DataTypeVo dt =  buildDatatypeFromNode(hierarchyMap.get(dtId));
                dt.targetId = targetId;

                DataItemVo dataItem = database.getDataItem(ticket.getId(), dt);

                if( dataItem != null && i== flattenSequences.length-1 ) {
                    isCompleted = dataItem.isCompleted();
                }
                rootQuestion.childrenQuestionMap.put(dt.getStringId(), i);

            }

        }

        DataTypeVo datatype = getFirstNestedDataTypeVo();
        datatype.targetId = targetId;
        QuestionVo questionVo = getQuestionFromDatatype(datatype);
        // Started uses the first nested question's answer, not the answers in between.
        boolean hasAnswer = questionVo.answer != null && questionVo.answer.isCompleted();

        targetState.checked = ArrayUtils.contains(selectedTargetIds, targetId);
        targetState.completed = isCompleted;
        targetState.started = hasAnswer && !isCompleted ? true : false;

        return targetState;
    }

    /**
     * Recycles every pooled state before clearing the map, then builds a fresh state for each root
     * target, with title, optional metadata and computed flags. The list follows the order of
     * rootQuestion.targetIds.
     */
    protected List<ProductBarcodeStateVo> buildTargetStates(){

        ProductBarcodeStateVo[] recycled = this.productStateHash.values().toArray(new ProductBarcodeStateVo[this.productStateHash.values().size()]);
        for( ProductBarcodeStateVo barcodeVo : recycled) {
            ProductBarcodeStateVoPool.recycle(barcodeVo);
        }

        this.productStateHash.clear();

        // Loop through each target to initialize state
        if( rootQuestion.targetIds != null ) {
            for( long id : rootQuestion.targetIds ) {
                ProductBarcodeStateVo productBarcodeStateVo = ProductBarcodeStateVoPool.obtain();
                productBarcodeStateVo.title = ticketDataHelper.getObservationTargetName(ticket, id);
                productBarcodeStateVo.targetId = id;
                
                final LinkedHashMap<String, HashMap<String, String>> metadataMap = ticket.getObservationTargetMetaDataMap();
                final String metadataKey = String.valueOf(id);
                // Metadata is keyed by the target id written as a string.
                if (metadataMap != null && metadataMap.containsKey(metadataKey)) {
                    productBarcodeStateVo.targetMetadata = metadataMap.get(metadataKey);
                }


                productBarcodeStateVo = updateSpecificTargetState(productBarcodeStateVo, id);
                productStateHash.put(id, productBarcodeStateVo);
            }
        }

        // Convert Hashmap to list
        List<ProductBarcodeStateVo> barcodeList = new LinkedList<>();
        // Expects targetIds to be non-null here too, although the loop above checks it.
        for( int i=0;i < rootQuestion.targetIds.length;i++){
            barcodeList.add(productStateHash.get(rootQuestion.targetIds[i]));
        }

        return barcodeList;
    }

    @Override
    public ProductBarcodeStateVo[] getTargetsState( QuestionVo question ) {
        // Build
        if( productStateHash.keySet().size() == 0 ) {
            buildTargetStates();
        }


        List<Long> targetIdsToSearch = new LinkedList<>();
        // Filter depending on Status
        for (Map.Entry<Long, ProductBarcodeStateVo> entry : productStateHash.entrySet()) {
            ProductBarcodeStateVo productBarcodeStateVo = entry.getValue();


            boolean include = false;
            // With no search words every target passes the text test.
            if( filter.wordToSearch == null || filter.wordToSearch.length == 0 ){
                include = true;
            }
            if ( filter.wordToSearch != null && filter.wordToSearch.length > 0 ) {
                for(String word : filter.wordToSearch) {
                    // Only the title is lowercased; search words are used as given.
                    if( productBarcodeStateVo.title.toLowerCase().contains(word)) {
                        include = true;
                        break;
                    }
                }
            }

            // INCOMPLETE means started but not completed, UNANSWERED means neither, ANSWERED means
            // completed, and any other status keeps every target that passes the text test.
            switch( filter.status ) {
                // TASKS INCOMPLETE
                case INCOMPLETE:
                    if (productBarcodeStateVo.started && !productBarcodeStateVo.completed && include) {
                        targetIdsToSearch.add(productBarcodeStateVo.targetId);
                    }
                    break;

                // TASKS WITH NO ANSWER YET
                case UNANSWERED:
                    if (!productBarcodeStateVo.started && !productBarcodeStateVo.completed && include ) {
                        targetIdsToSearch.add(productBarcodeStateVo.targetId);
                    }
                    break;

                // TASKS COMPLETED
                case ANSWERED:
                    if (productBarcodeStateVo.completed && include ) {
                        targetIdsToSearch.add(productBarcodeStateVo.targetId);
                    }
                    break;

                default:
                    if (include) {
                        targetIdsToSearch.add(productBarcodeStateVo.targetId);
                    }
            }

        }
        List<ProductBarcodeStateVo> products = new LinkedList<>();
        // The result follows rootQuestion.targetIds order, not the map's iteration order.
        for( int i=0;i < rootQuestion.targetIds.length;i++){
            if( targetIdsToSearch.contains(rootQuestion.targetIds[i]) ) {
                products.add(productStateHash.get(rootQuestion.targetIds[i]));
            }
        }
        return products.toArray(new ProductBarcodeStateVo[products.size()]);

    }

    @Override
    public void updateSelectedTargets(long targetId, boolean isSelected) {
        boolean updated = false;
        // Adding an id already selected or removing one not selected changes nothing and posts no
        // event.
        if( isSelected && !ArrayUtils.contains(selectedTargetIds, targetId) ) {
            selectedTargetIds = ArrayUtils.add(selectedTargetIds, targetId);
            updated = true;
        } else if( !isSelected && ArrayUtils.contains(selectedTargetIds, targetId) ){
            selectedTargetIds = ArrayUtils.removeElement(selectedTargetIds, targetId);
            updated = true;
        }

        Iterator it = productStateHash.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long,ProductBarcodeStateVo> entry = (Map.Entry<Long,ProductBarcodeStateVo>)it.next();
            // Every state's checked flag is reset from the selection, not just the changed
            // target's flag.
            entry.getValue().checked = ArrayUtils.indexOf(selectedTargetIds, entry.getValue().targetId) > -1;
        }
        if( selectedTargetIds.length > 0 ) {
            // Removing the first target can change which target leads the selection, so its
            // sequence is rebuilt for later navigation.
            rebuildFlattenSequences(selectedTargetIds[0]);
        }

        if( updated ) {
            EventBus.getDefault().post(new NestedQuestionsModel.NextEnabledUpdate());
        }
    }

    @Override
    public void resetSelectedTargets() {
        // Unlike updateSelectedTargets, no NextEnabledUpdate is posted.
        selectedTargetIds = new long[]{};
        Iterator it = productStateHash.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long,ProductBarcodeStateVo> entry = (Map.Entry<Long,ProductBarcodeStateVo>)it.next();
            entry.getValue().checked = false;
        }
    }

    /**
     * Uses the filtered states, so the current filter affects the result. Without
     * allTargetsRequired one completed target is enough; with it every listed target must be
     * completed. For states [done, not done, done], the first case returns true at index 0 and the
     * second returns false at index 1. An empty list returns false.
     */
    @Override
    public boolean isRootQuestionCompleted( QuestionVo rootQuestion) {

        boolean completed = false;

        ProductBarcodeStateVo[] productBarcodeStateVos = getTargetsState(rootQuestion);
        for( int i=0;i<productBarcodeStateVos.length;i++) {
            if(productBarcodeStateVos[i].completed ) {
                if( !allTargetsRequired ) {
                    return true;
                } else {
                    completed = true;
                }
            } else if(allTargetsRequired) {
                return false;
            }
        }

        return completed;
    }

    @Override
    public int tasksCompleted() {
        int completed = 0;
        // Counts only targets that pass the current filter.
        ProductBarcodeStateVo[] productBarcodeStateVos = getTargetsState(rootQuestion);
        for( ProductBarcodeStateVo vo : productBarcodeStateVos ) {
            if( vo.completed ){
                completed++;
            }
        }
        return completed;
    }

    @Override
    public boolean isRootQuestionError( QuestionVo rootQuestion) {
        // An error only exists when all targets are required and some, but not all, are completed.
        return !allTargetsRequired ? false: !isRootQuestionCompleted(rootQuestion) && tasksCompleted() > 0;
    }

    @Override
    public void updateTargetsFilter( TargetsFilterVo filter ) {
        this.filter = filter;
    }

    @Override
    public void resetTargetsFilter() {
        // Changes the shared filter object in place instead of replacing it.
        filter.wordToSearch = new String[]{};
        filter.status = TargetsFilterVo.Status.ANY;
    }

    /**
     * Clears the stored answer of every node in the target's rebuilt sequence, recomputes that
     * target's state, then reloads the ticket's data items and saves the ticket. The sequence must
     * be non-empty, and the target's state must already be in productStateHash.
     */
    @Override
    public void clearAllQuestions(long targetId) {
        long[] flattenSequences = rebuildFlattenSequences(targetId);
        for( int i=0;i < flattenSequences.length; i++ ) {

            HierarchyDatatypeNode datatypeNode = hierarchyMap.get(flattenSequences[i]);
            DataTypeVo dt = DatatypeVoPool.obtain();
            dt.targetId = targetId;
            dt.templateId = rootQuestion.templateId;
            dt.dataTypeId = datatypeNode.datatypeId;

            database.clearDataItem(ticket.getId(), dt);
        }

        DataTypeVo dt = DatatypeVoPool.obtain();
        dt.targetId = targetId;
        dt.templateId = rootQuestion.templateId;
        dt.dataTypeId = hierarchyMap.get(flattenSequences[0]).datatypeId;

        ProductBarcodeStateVo state = productStateHash.get(targetId);
        state = updateSpecificTargetState(state, targetId);

        ticket.setDataItems(database.getDataItemsByTicket(ticket));
        // The save result is ignored.
        database.saveTicket(ticket, result -> {});
    }
    @Override
    public void clearSelectedTarget() {
        // Only selected targets' states are unchecked; no event is posted.
        for( Long id : selectedTargetIds) {
            productStateHash.get( id ).checked = false;
        }
        selectedTargetIds = new long[]{};
    }

    @Override
    public void clearProductState() {
        // Unlike buildTargetStates, the states are not returned to the pool.
        productStateHash.clear();
    }

    @Override
    public TargetsFilterVo getTargetsFilter() {
        return this.filter;
    }


}
