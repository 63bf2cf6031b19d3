package com.evrezo.platform.data.models.ticketExecution;

import android.content.Context;

import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.interfaces.INestedQuestionModel;
import com.evrezo.platform.data.models.ticketExecution.utils.ITicketDataHelper;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.ChildrenNodeVo;
import com.evrezo.platform.data.vos.execution.DataItemVo;
import com.evrezo.platform.data.vos.execution.DataTypeVo;
import com.evrezo.platform.data.vos.execution.HierarchyDatatypeNode;
import com.evrezo.platform.data.vos.execution.NestedQuestionStateVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Walks a tree of nested questions under one root question. The tree is flattened into an ordered
 * list of node keys along the path that the current answers select. Each shift caches the
 * previous, current and next datatypes, and later getters read only that cache.
 */
public class NestedQuestionsModel implements INestedQuestionModel {

    protected Context               context;
    protected IHawkDatabase         database;
    protected ITicketDataHelper     ticketDataHelper;

    protected TicketVo              ticket;

    protected boolean               nextEnabled;

    /**
     * Key 1 is the first node. A parentSequence of 0 marks a top-level node, so 0 is never looked
     * up as a parent.
     */
    protected HashMap<Long, HierarchyDatatypeNode>  hierarchyMap;       // key by flattened sequence | changes when the rootQuestion is updated

    protected QuestionVo            rootQuestion;                   // changes when the state's root question differs
    protected QuestionVo            currentQuestion;                // changes when shift has been called

    /**
     * Stays null until getFlattenSequences or rebuildFlattenSequences runs. A rebuild leaves it
     * unchanged when key 1 is absent.
     */
    protected long[]                flattenSequence;                    // changes when a question is adjusted

    protected DataTypeVo            prevQuestionDatatype;               // changes everyTime a shift is called
    protected DataTypeVo            nextQuestionDatatype;               // changes everyTime a shift is called
    protected DataTypeVo            currentQuestionDatatype;


    public NestedQuestionsModel(Context context, ITicketDataHelper ticketDataHelper, IHawkDatabase database) {
        this.context = context;
        this.ticketDataHelper = ticketDataHelper;
        this.database = database;
    }

    /////////////////////////////////////////////////////////////////////
    // PRIVATE METHODS
    /////////////////////////////////////////////////////////////////////

    protected DataTypeVo buildDatatypeFromQuestion(QuestionVo question) {
        DataTypeVo dataType = new DataTypeVo();
        dataType.dataTypeId = question.datatypeId;
        // Every nested datatype takes the root question's templateId, so rootQuestion must be set
        // by initializeState before any datatype is built.
        dataType.templateId = rootQuestion.templateId;
        dataType.targetId = question.targetId;

        return dataType;
    }

    protected DataTypeVo buildDatatypeFromNode(HierarchyDatatypeNode node) {
        DataTypeVo dataType = new DataTypeVo();
        dataType.dataTypeId = node.datatypeId;
        dataType.templateId = rootQuestion.templateId;
        dataType.targetId = node.targetId;

        return dataType;
    }

    // get a datatype from sequence id
    protected DataTypeVo getDatatypeFromHierachyMap(long sequence) {
        DataTypeVo dt = null;

        // Zero and negative sequences give null, because 0 is the "no parent" marker.
        if (sequence > 0){
            HierarchyDatatypeNode node = hierarchyMap.get(sequence);

            if(node != null) {
                dt = buildDatatypeFromNode(node);
            }
        }

        return dt;
    }

    /**
     * Returns the node that follows node 1, not node 1 itself. It is null when node 1 is missing,
     * its stored answer is absent or incomplete, or nothing follows.
     */
    protected DataTypeVo getFirstNestedDataTypeVo() {
        //get the first node
        HierarchyDatatypeNode node = hierarchyMap.get(1L); // key 1 is where task begins

        // guard against null root node
        if (node == null) {
            return null;
        }

        // get the next datatype
        DataTypeVo nestedDt = buildDatatypeFromNode(node);

        DataItemVo curAnswer = database.getDataItem(ticket.getId(), nestedDt);

        // only get the next datatype if the current answer exists and is completed.
        if (curAnswer != null && curAnswer.isCompleted()) {

            HierarchyDatatypeNode child = getNextNode(curAnswer, node.sequence);

            // The child is already computed from the stored answer. The rebuild only refreshes the
            // cached path for later index lookups.
            if (curAnswer.dirty) rebuildFlattenSequences();

            // calculate the next node (either in the same level or the next parent)
            if (child != null) {
                return buildDatatypeFromNode(child);
            }
        }

        return null;
    }

    protected DataTypeVo getPrevDatatype(QuestionVo question) {
        DataTypeVo prevQuestionDatatype = null;

        // get the index of the current question and datatype
        int curIndexPos = getDatatypeIndex(question.datatypeId, question.targetId);

        // get the flatten sequence table
        long[] flattenSequence = getFlattenSequences();

        // if the current index position is greater than 0 then we know that it is not the first one in the list and
        // can decrement to get it
        if (curIndexPos > 0) {
            // Pre-decrement: at index 3 this reads flattenSequence[2].
            prevQuestionDatatype = buildDatatypeFromNode(hierarchyMap.get(flattenSequence[--curIndexPos]));
        }

        return prevQuestionDatatype;
    }

    protected DataTypeVo getNextDatatype(QuestionVo question) {
        DataTypeVo nextQuestionDatatype = null;

        // get the flatten sequence table
        long[] flattenSequence = getFlattenSequences();

        // get the current question index position in the flattenSequence
        int curIndexPos = getDatatypeIndex(question.datatypeId, question.targetId);

        // if the current index position is not the greatest value in the flattenSequence array then we can increment
        // the index of the current sequence to fetch the next datatype
        if (curIndexPos < flattenSequence.length - 1) {
            nextQuestionDatatype = buildDatatypeFromNode(hierarchyMap.get(flattenSequence[++curIndexPos]));
        }

        return nextQuestionDatatype;
    }

    protected ChildrenNodeVo getNextNodeSibling(HierarchyDatatypeNode node) {
        ChildrenNodeVo nodeSibling = null;

        ChildrenNodeVo[] nodeList = null;

        // Only children that the parent's stored answer matches count as siblings. A top-level
        // node gets no sibling here.
        if (node.parentSequence > 0){
            // get the parent
            HierarchyDatatypeNode parentNode = hierarchyMap.get(node.parentSequence);
            DataTypeVo parentDt = buildDatatypeFromNode(parentNode);
            DataItemVo parentDi = database.getDataItem(ticket.getId(), parentDt);

            // get the conditional matches from the parent node
            nodeList = ticketDataHelper.getConditionsMatch(parentNode.conditions, parentDi.dataItemValue);
        }

        // check the sibling of the original node
        if (nodeList != null) {
            // The loop does not break, so if a sequence appears twice, the entry after the last
            // match wins.
            for (int i = 0; i < nodeList.length; i++) {
                if (nodeList[i].sequence == node.sequence && (i + 1) < nodeList.length) {
                    nodeSibling = nodeList[i + 1];
                }
            }
        }

        return nodeSibling;
    }

    /**
     * Search order is: the child selected by this node's own answer, then the next matched
     * sibling, then the next matched sibling of each ancestor going up, and finally the nearest
     * top-level key larger than the node's top-level ancestor. Only when none of these exists does
     * it return null, which ends the path.
     */
    protected HierarchyDatatypeNode getNextNode(DataItemVo answer, long sequence) {
        HierarchyDatatypeNode curNode = hierarchyMap.get(sequence);
        HierarchyDatatypeNode nextNode = null;


        ChildrenNodeVo currentNode = null;

        // the node only has a condition check if it has conditions
        boolean meetsCondition = curNode.conditions != null && curNode.conditions.length > 0;

        if (meetsCondition && answer != null && answer.isCompleted()) {
            // check condition
            currentNode = ticketDataHelper.getFirstIdForMatchingCondition(curNode, answer.dataItemValue);
        }

        // if there is no matching value, look for a sibling or a parent's sibling
        if (currentNode == null) {
            // check if this node has any siblings to access
            ChildrenNodeVo childSibling = getNextNodeSibling(curNode);

            // check for sibling
            if (childSibling != null) {
                currentNode = childSibling;
            } else {
                //Nothing left in the current child tree - we need to get the next child of the parent.
                long parentSequence = curNode.parentSequence;

                // Try parent's parent and so on.
                HierarchyDatatypeNode curParentNode = hierarchyMap.get(parentSequence);

                //Get the parent's siblings in the tree and return that one.
                // If there aren't any, check the parent of the parent.
                while (curParentNode != null && currentNode == null && parentSequence != 0) {
                    childSibling = getNextNodeSibling(curParentNode);
                    if (childSibling != null) {
                        currentNode = childSibling;
                    } else {
                        parentSequence = curParentNode.parentSequence;
                        curParentNode = hierarchyMap.get(parentSequence);
                    }
                }
            }
        }

        if (currentNode != null) {
            // get the full node from the hierachy map
            nextNode = hierarchyMap.get(currentNode.sequence);
        } else {
            // We've moved to the end of a tree and there are no more value children.
            // If the next top-level node after this node's top-level ancestor exists, return it.
            HierarchyDatatypeNode topNode = curNode;
            while (topNode.parentSequence != 0 && hierarchyMap.get(topNode.parentSequence) != null) {
                topNode = hierarchyMap.get(topNode.parentSequence);
            }

            TreeSet<Long> sortedSet = new TreeSet<>(hierarchyMap.keySet());

            // check if there are sibling anywhere in the tree
            Long[] treeKeys = sortedSet.toArray(new Long[sortedSet.size()]);

            for (int i = 0; i < treeKeys.length; i++) {
                // get the key
                long key = treeKeys[i];

                // check if the key is greater than
                // && the parent sequence is 0 basically meaning the given node is root
                if (key > topNode.sequence && hierarchyMap.get(key).parentSequence == 0) {
                    // set the parent as the current node
                    nextNode = hierarchyMap.get(key);
                    break; // break if found
                }
            }
        }

        return nextNode;
    }

    protected long[] getFlattenSequences() {
        if (flattenSequence == null) {
            rebuildFlattenSequences();
        }

        return flattenSequence;
    }


    /**
     * Follows the answers from node 1 to the end. The first answer comes from the question and
     * later ones from the database. Example: node 1 selects child 2, whose sibling is 3, then
     * top-level 5, giving [1, 2, 3, 5]. Any answer change can reorder or shorten this list, so
     * callers rebuild when an answer is dirty.
     */
    protected long[] rebuildFlattenSequences() {
        // get the first node
        HierarchyDatatypeNode firstNode = hierarchyMap.get(1L);

        // if the first node is null then return null
        if (firstNode == null) return null;

        // get the first question which is the root datatype
        DataTypeVo firstDatatype = buildDatatypeFromNode(firstNode);

        QuestionVo question = getQuestionFromDatatype(firstDatatype);

        // set the nested data item
        DataItemVo curAnswer = question.answer;

        // initiate the list that will carry each of the questions
        List<Long> datatypes = new ArrayList<>();
        datatypes.add(firstNode.sequence);

        HierarchyDatatypeNode node = firstNode;

        while (node != null) {

            // get the next node
            node = getNextNode(curAnswer, node.sequence);

            if (node != null) {
                // get the next datatype
                DataTypeVo dt = buildDatatypeFromNode(node);

                // get the answer of the next datatype
                curAnswer = database.getDataItem(ticket.getId(), dt);

                datatypes.add(node.sequence);
            }
        }

        flattenSequence = ArrayUtils.toPrimitive(datatypes.toArray(new Long[datatypes.size()]));

        return flattenSequence;
    }

    protected String logDatatype(DataTypeVo dt) {
        String info = "null";
        if (dt != null) {
            QuestionVo question = getQuestionFromDatatype(dt);
            info = dt.getStringId() + " | " + question.getQuestionTitle() + " | isCompleted? " + question.isCompleted();
        }

        return info;
    }

    protected String logDatatype(DataTypeVo dt, DataItemVo answer) {
        String info = "null";

        if (answer != null) {
            info = logDatatype(dt) + " || " + answer.isCompleted();
        } else {
            info = logDatatype(dt) + " || " + false;
        }

        return info;
    }

    protected String logFlattenSeq() {
        // get the flatten sequences
        long[] flattenSequences = getFlattenSequences();

        // initialize an array
        List<String> flatListInfo = new ArrayList<>();

        // go through each, inject question info
        if (flattenSequences != null && flattenSequences.length > 0) {
            for (long sequence : flattenSequences) {
                HierarchyDatatypeNode node = hierarchyMap.get(sequence);
                DataTypeVo datatype = buildDatatypeFromNode(node);
                QuestionVo question = getQuestionFromDatatype(datatype);
                flatListInfo.add(question.getQuestionTitle() + " | " + GsonUtil.get().toJson(question.answer.dataItemUnserialized) + " | isCompleted " + question.isCompleted() + " | " + question.getStringId() + " | " + sequence);
            }
        }

        return GsonUtil.get().toJson(flatListInfo);
    }

    private void finalizeShift(DataTypeVo datatype) {

        // A null target means the shift ran past either end, so the root question becomes current.
        if (datatype == null) {
            datatype = buildDatatypeFromQuestion(rootQuestion);
        }

        QuestionVo nextAvailableQuestion = getQuestionFromDatatype(datatype);

        currentQuestion = nextAvailableQuestion;
        currentQuestionDatatype = datatype;
        prevQuestionDatatype = null;
        nextQuestionDatatype = null;

        // Neighbours come from the current path. At index 1 of [1, 2, 3], next is entry 2 and
        // previous is entry 0. A datatype not on the path is treated as index 0.
        long[] sequence = getFlattenSequences();

        if (sequence != null) {
            int curIndexPos = getDatatypeIndex(datatype.dataTypeId, datatype.targetId);
            nextQuestionDatatype = (curIndexPos + 1 < sequence.length) ? getDatatypeFromHierachyMap(sequence[curIndexPos + 1]) : null;
            prevQuestionDatatype = (--curIndexPos >= 0) ? getDatatypeFromHierachyMap(sequence[curIndexPos]) : null;
        }
    }


    // safe method to get question
    protected QuestionVo getQuestionFromDatatype(DataTypeVo dataType) {
        QuestionVo question;
        // A null datatype or a dataTypeId of 0 stands for the root question.
        if (dataType != null && dataType.dataTypeId != 0) {
            question = ticketDataHelper.getQuestionVoFromDataType(ticket, dataType);
        } else {
            question = rootQuestion;
        }

        return question;
    }

    /////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    /////////////////////////////////////////////////////////////////////


    // This method only synchronizes the Ticket variable in this model
    // so that the model has the same reference to the ticket as other
    // elements in the workflow.

    @Override
    public void updateTicket(TicketVo ticketVo) {
        ticket = ticketVo;
    }

    @Override
    public boolean initializeState(NestedQuestionStateVo state, TicketVo ticket) {
        // The ticket is replaced only when none is held or its id differs. getId is compared with
        // equals.
        boolean ticketChanged = false;

        // only replace the ticket if there isn't one yet or its id differs
        if (this.ticket == null || !this.ticket.getId().equals(ticket.getId())) {
            this.ticket = ticket;
            ticketChanged = true;
        }

        // re-initialize the rootNode if the question is not equal
        if (rootQuestion == null || !rootQuestion.equals(state.rootQuestion)) {
            // The hierarchy map is rebuilt only when the root question changes. flattenSequence is
            // cleared here so the next read rebuilds it against the new map.
            rootQuestion = state.rootQuestion;

            // get the hierichy map
            hierarchyMap = ticketDataHelper.getHierarchyMap(rootQuestion);
            flattenSequence = null;
        }

        // set the current question and reset the cached datatypes
        if (currentQuestion == null || !currentQuestion.equals(state.currentQuestion)) {
            currentQuestion = state.currentQuestion;
            prevQuestionDatatype = null;
            currentQuestionDatatype = null;
            nextQuestionDatatype = null;
        }

        // Guarantees a map for readers of childrenQuestionMap. isRootQuestionCompleted later
        // replaces it.
        if (rootQuestion.childrenQuestionMap == null) {
            rootQuestion.childrenQuestionMap = new ConcurrentHashMap<>();
        }

        // return true if the ticket was changed as a result of initializing the state
        return ticketChanged;
    }

    /**
     * Find the previous question for any nested questions, including the root question itself.
     */
    @Override
    public void shiftToPrevQuestion(QuestionVo currentQuestion) {

        // get the previous datatype
        DataTypeVo prevDatatype = buildDatatypeFromQuestion(currentQuestion);

        // try to get the first nested datatype and set the shift to the parent question
        if (prevDatatype.equals(getFirstNestedDataTypeVo())) {
            prevDatatype = buildDatatypeFromQuestion(rootQuestion);
        } else {
            prevDatatype = getPrevDatatype(currentQuestion);
        }

        finalizeShift(prevDatatype);
    }

    /**
     * Find and load the next question for any nested questions, including the root question itself.
     */
    @Override
    public void shiftToNextQuestion(QuestionVo currentQuestion) {
        DataTypeVo nextDatatype;

        // if the current question is a bulk, step or self-directed question, get the first nested datatype
        if (currentQuestion.type.equals("BULK_BARCODE") || currentQuestion.type.equals("STEP_TASK") || currentQuestion.type.equals("SELF_DIRECTED")){
            nextDatatype = getFirstNestedDataTypeVo();
        } else {
            nextDatatype = getNextDatatype(currentQuestion);
        }

        // set the next shift after the object is finalized
        finalizeShift(nextDatatype);

        // Reflects completion only. getNextEnabled also requires the ticket to be executable and
        // overwrites this value.
        nextEnabled = this.currentQuestion.isCompleted();
    }

    @Override
    public QuestionVo getRootQuestion() {
        // the rootQuestion is fixed at this point and can just be accessed as a variable
        return rootQuestion;
    }

    /**
     * Return the next question set by the last shift, or the root question if there is none.
     */
    @Override
    public QuestionVo getNextAvailableQuestion() {
        // return the last nextDatatype that was set when the shift was chosen
        DataTypeVo dt = nextQuestionDatatype;
        if (dt != null) {
            return ticketDataHelper.getQuestionVoFromDataType(ticket, dt);
        } else {
            // if there is no next question from the dataType, return the header question.
            return rootQuestion;
        }
    }

    /**
     * Return the previous question set by the last shift, or the root question if there is none.
     */
    @Override
    public QuestionVo getPrevAvailableQuestion() {
        // return the last prevDatatype that was set when the shift was chosen
        DataTypeVo dt = prevQuestionDatatype;

        if (dt != null) {
            return ticketDataHelper.getQuestionVoFromDataType(ticket, dt);
        } else {
            return rootQuestion;
        }
    }

    @Override
    public QuestionVo getCurrentQuestion() {
        // if the current question datatypes's id is the same as the rootNode then return the rootNode
        if (currentQuestionDatatype.getStringId().equals(rootQuestion.getStringId())) {
            return rootQuestion;
        } else {
            return getQuestionFromDatatype(currentQuestionDatatype);
        }
    }

    @Override
    public String getMainQuestionTitle() {
        return rootQuestion.getQuestionTitle();
    }

    @Override
    public boolean getNextEnabled() {
        boolean shouldEnableNextBtn = (this.currentQuestion.isCompleted() && this.ticket.isExecutable());
        nextEnabled = shouldEnableNextBtn;
        return shouldEnableNextBtn;
    }

    @Override
    public void onQuestionUpdated(QuestionVo question) {
        nextEnabled = question.isCompleted();

        // notify listeners that the next button state may have changed
        EventBus.getDefault().post(new NextEnabledUpdate());

        // check whether the question is dirty; if so, update flatten sequence
        if (question.answer.dirty) {
            rebuildFlattenSequences();
        }
    }

    /**
     * Find the index of the given dataTypeId in the flattened sequence
     * @param dataTypeId
     * @param targetId
     * @return index position if the datatype exists in the flatten sequence, otherwise 0
     */
    @Override
    public int getDatatypeIndex(long dataTypeId, long targetId) {
        // Returns 0 both for the first entry and for a pair not on the path, so callers cannot
        // tell these apart.
        long[] sequence = getFlattenSequences();

        int curSequenceNum = 0;

        for (int i = 0; i < sequence.length; i++) {
            if (hierarchyMap.get(sequence[i]).datatypeId == dataTypeId && hierarchyMap.get(sequence[i]).targetId == targetId) {
                curSequenceNum = i;
                break;
            }
        }

        return curSequenceNum;
    }

    @Override
    public int tasksCompleted() {
        // Counts every node on the current path, whether answered or not. [1, 2, 5] gives 3.
        long[] sequence = getFlattenSequences();
        // defaults to 1 when there is no flatten sequence
        int completed = 1;

        if (sequence != null) {
            completed = sequence.length;
        }

        return completed;
    }

    @Override
    public boolean isRootQuestionCompleted(QuestionVo rootQuestion) {
        // Returns false at the first incomplete required question. Otherwise the result equals the
        // completion of the path's first question. An empty path gives false. As a side effect, it
        // replaces the passed question's childrenQuestionMap with each completed question's string
        // id mapped to its path index.
        long[] sequence = getFlattenSequences();

        ConcurrentHashMap<String, Integer> completedChildren = new ConcurrentHashMap<>();

        boolean isRootQuestionCompleted = true; // root question is assumed to be completed
        boolean isParentCompleted = false;

        if (sequence != null && sequence.length > 0) {
            // go through the sequence to check for errors

            for (int i = 0; i < sequence.length; i++) {
                DataTypeVo datatype = buildDatatypeFromNode(hierarchyMap.get(sequence[i]));
                QuestionVo question = getQuestionFromDatatype(datatype);

                // check whether the current question is the root question and mark it as completed
                if (i == 0) {
                    isParentCompleted = question.isCompleted();
                }

                if (!question.isCompleted()) {
                    if (question.required) {
                        return false;
                    }
                } else if (question.isCompleted() || question.answer != null && question.answer.dirty) {
                    completedChildren.put(question.getStringId(), i);
                }
            }
        }

        // set the children map
        rootQuestion.childrenQuestionMap = completedChildren;

        // return value
        return isRootQuestionCompleted && isParentCompleted;
    }

    @Override
    public boolean isRootQuestionError(QuestionVo rootQuestion) {
        long[] sequence = getFlattenSequences();

        // ignore the function body when root question completed.
        if (isRootQuestionCompleted(rootQuestion) || sequence == null || sequence.length <= 0) {
            return false;
        }

        long seqId = sequence[0];
        HierarchyDatatypeNode node = hierarchyMap.get(seqId);
        DataTypeVo datatype = buildDatatypeFromNode(node);
        QuestionVo question = getQuestionFromDatatype(datatype);

        return question.isCompleted();
    }

    public static class NextEnabledUpdate {}
}
