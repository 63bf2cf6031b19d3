/*
 * Keeps the execution state of one ticket and answers the questions a ticket screen asks about it:
 * which top-level questions exist and in what order, what comes next or before, how each is
 * numbered, how complete the ticket is, whether it can be submitted, and whether an answer is
 * valid. setTicket must run first; it clears every cache, resets the script runtime, builds the
 * top-level question list from the ticket's data types, indexes it by id and hands it to the
 * runtime. When the runtime is enabled, its question ids and its submit decision replace the
 * data-type order and the local checks. Script updates arrive on the event bus and are applied to
 * cached questions. Answer updates are copied into the list, the ticket's data items are reloaded
 * from the database, and the ticket is saved.
 */
package com.evrezo.platform.data.models.ticketExecution;

import android.content.Context;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.interfaces.IBulkNestedQuestionModel;
import com.evrezo.platform.data.interfaces.INestedQuestionModel;
import com.evrezo.platform.data.interfaces.ITicketExecutionModel;
import com.evrezo.platform.data.managers.interfaces.IDeviceLocationManager;
import com.evrezo.platform.data.models.ticketExecution.ticketjs.IRuntimeJs;
import com.evrezo.platform.data.models.ticketExecution.ticketjs.QuestionJs;
import com.evrezo.platform.data.models.ticketExecution.ticketjs.TicketJsUpdateVo;
import com.evrezo.platform.data.models.ticketExecution.utils.DataItemValidation;
import com.evrezo.platform.data.models.ticketExecution.utils.ITicketDataHelper;
import com.evrezo.platform.data.vos.ErrorVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.DataTypeMapVo;
import com.evrezo.platform.data.vos.execution.DataTypeVo;
import com.evrezo.platform.data.vos.execution.NestedQuestionStateVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.injection.ApplicationContext;
import com.evrezo.platform.pools.DataTypeMapVoPool;
import com.evrezo.platform.pools.DatatypeVoPool;
import com.evrezo.platform.pools.QuestionsVoPool;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.GsonUtil;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketExecutionModel implements ITicketExecutionModel
{
    /**
     * Stays null until setTicket receives a ticket with data items; most query methods read its id
     * without a null check, so they require setTicket to have run.
     */
    protected TicketVo ticket = null;
    /**
     * Data-type ids in ticket order, guarded by its own monitor in getQuestionIds;
     * getTopLevelQuestionsList also compares it, as JSON, with the runtime's id list.
     */
    protected List<String> questionIds = new LinkedList<>();
    /**
     * Current top-level questions, taken from the object pool; they are returned to the pool when
     * the ticket changes, so references to them must not be kept across tickets.
     */
    protected QuestionVo[] questionsList;
    /**
     * Top-level questions by string id, filled in setTicket; it serves as the cache for
     * buildTopLevelQuestionsList and as the target of script updates in onEvent.
     */
    protected HashMap<String, QuestionVo> questionMap = new HashMap<>();
    protected DataItemValidation dataValidation = new DataItemValidation();

    /**
     * Scratch list reused on every call to buildTopLevelQuestionsList, so concurrent builds would
     * overwrite each other's entries.
     */
    private ArrayList<QuestionVo> tempQuestionList = new ArrayList<>();

    protected IHawkDatabase database;
    protected Context context;
    protected IRuntimeJs runtimeJs;
    protected ITicketDataHelper ticketDataHelper;
    /**
     * Nested models keyed by the string id of their root question; both maps are cleared when the
     * ticket changes.
     */
    protected HashMap<String, IBulkNestedQuestionModel> bulkNestedQuestionModels = new HashMap<>();
    protected HashMap<String, INestedQuestionModel> nestedQuestionModels = new HashMap<>();

    private IDeviceLocationManager deviceLocationManager;

    @Inject
    public TicketExecutionModel(@ApplicationContext Context context,
                                ITicketDataHelper ticketDataHelper,
                                IRuntimeJs runtimeJs,
                                IDeviceLocationManager deviceLocationManager,
                                IHawkDatabase database)
    {
        this.context = context;
        this.database = database;
        this.runtimeJs = runtimeJs;
        this.ticketDataHelper = ticketDataHelper;
        this.deviceLocationManager = deviceLocationManager;

        // Registering with the default bus is what lets onEvent receive TicketJsUpdateVo posts.
        EventBus.getDefault().register(this);
    }

    /**
     * Turns each data type into a question through the helper and drops questions with no type. An
     * empty allowed list keeps all of them. The result follows data-type order, not the allowed
     * list: types A, B, C with allowed [C, A] give [A, C].
     */
    private QuestionVo[] getQuestionFromDataTypes(DataTypeVo[] dataTypeList, String[] allowedQuestions)
    {
        DataTypeVo dt;
        QuestionVo question;
        ArrayList<QuestionVo> fList = new ArrayList<>();
        for(int i = 0; i < dataTypeList.length; i++)
        {
            dt = dataTypeList[i];
            // The helper runs for every data type, including those the allowed list then filters
            // out.
            question = ticketDataHelper.getQuestionVoFromDataType(ticket, dt, true);
            if(allowedQuestions.length > 0)
            {
                if(ArrayUtils.indexOf(allowedQuestions, dt.getStringId()) > -1)
                {
                    if(question.type != null)
                        fList.add(question);
                }
            }else
            {
                if(question.type != null)
                    fList.add(question);
            }
        }

        QuestionVo fa[] = new QuestionVo[fList.size()];
        return fList.toArray(fa);
    }

    /**
     * With the runtime enabled its ids are returned as they are. Otherwise the cached ids are
     * rebuilt when their count differs from the data-type count: with 5 data types and 3 cached
     * ids, all 5 are read again in ticket order.
     */
    protected String[] getQuestionIds()
    {
        synchronized (questionIds)
        {
            if (runtimeJs.isEnabled()) {
                return runtimeJs.getQuestionIds();
            }

            // Ids are rebuilt from the ticket's data types in their order when the list is empty
            // or its count differs from the data type count.
            if (questionIds.size() == 0 || questionIds.size() != ticket.getDataTypes().length)
            {
                questionIds.clear();
                for (DataTypeVo dt : ticket.getDataTypes())
                {
                    questionIds.add(dt.getStringId());
                }
            }
        }

        // Returns a new array, so callers cannot change the cached list through it.
        return (questionIds.size() > 0) ? questionIds.toArray(new String[questionIds.size()]) : new String[]{};
    }

    /**
     * Reuses the cached question objects when every id has an entry in questionMap. Otherwise it
     * builds new ones from the data types. For example, with ids [a, b, c] and only a and c
     * cached, two are found, 2 is not 3, and it falls back to a full build.
     */
    protected QuestionVo[] buildTopLevelQuestionsList()
    {
        if (ticket == null) {
            throw new Error("you need to set the ticket first");
        }

        String[] qIds = getQuestionIds();

        tempQuestionList.clear();

        // questionMap has just been cleared during setTicket, so the first build for a ticket
        // always goes through the data types.
        boolean useCache = questionMap.size() > 0;

        QuestionVo q;
        if(useCache)
        {
            for (int i = 0; i < qIds.length; i++)
            {
                q = null;

                if (questionMap.containsKey(qIds[i]))
                {
                    q = questionMap.get(qIds[i]);
                }

                if (q != null)
                {
                    tempQuestionList.add(q);
                }

                else
                {
                    AppLogger.error("TicketExecutionModel buildTopLevelQuestionsList - Error retrieving the questionlist cached");
                }
            }

            // the cache is only used when every question id was found in it
            useCache = qIds.length == tempQuestionList.size();
        }

        if (!useCache) {
            return getQuestionFromDataTypes(ticket.getDataTypes(), qIds);
        } else {
            QuestionVo fa[] = new QuestionVo[tempQuestionList.size()];
            return tempQuestionList.toArray(fa);
        }
    }

    /**
     * Hands every current top-level question back to the pool and drops the array, so the next
     * getTopLevelQuestionsList call must build the list again.
     */
    protected void recycleQuestionVo(){
        if (questionsList != null && questionsList.length > 0) {
            for (QuestionVo question : questionsList){
                QuestionsVoPool.recycle(question);
            }
        }
        questionsList = null;
    };


    /**
     * Recycles and removes entries one at a time. If one entry throws, the error is logged and the
     * loop goes on with the next entry. The final clear removes anything that was left.
     */
    protected void clearQuestionMap(){
        if (questionMap.size() > 0){
            Iterator<Map.Entry<String, QuestionVo>> iterator = questionMap.entrySet().iterator();
            while(iterator.hasNext()){
                try{
                    QuestionVo questionVo = iterator.next().getValue();
                    QuestionsVoPool.recycle(questionVo);
                    iterator.remove();
                }catch (Exception err){
                    AppLogger.error("TicketExecutionModel clearQuestionMap " + err.toString());
                }
            }
        }
        questionMap.clear();
    }

    /**
     * Null entries are skipped; when two questions share an id, the later one replaces the
     * earlier.
     */
    protected void buildQuestionMap(QuestionVo[] as)
    {
        for(int i = 0; i < as.length; i++)
        {
            if (as[i] != null) {
                questionMap.put(as[i].getStringId(), as[i]);
            }
        }
    }

    /**
     * POSTING mode runs this on the thread that posted the event, before the post call returns.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(TicketJsUpdateVo updateVo) {

        // Ids that are not in questionMap are ignored. Only cached question objects receive the
        // script's changes.
        if (updateVo.questionsUpdated) {
            HashMap<String, QuestionJs> updatedJs = updateVo.questionsJsUpdatedMap;
            Iterator<String> ids = updatedJs.keySet().iterator();
            String id;
            QuestionJs qJs;
            QuestionVo question;
            while (ids.hasNext()) {
                id = ids.next();
                qJs = updatedJs.get(id);
                if (questionMap.containsKey(id)) {
                    question = questionMap.get(id);
                    question.updateFromQuestionJs(qJs);
                }
            }
            // The top-level list is rebuilt in the runtime's order, which may bring back a question
            // the script had hidden.
            questionsList = buildTopLevelQuestionsList();
        }
    }

    /**
     * Clearing the current ticket first makes the other overload run its full reset even when the
     * new ticket has the same id.
     */
    @Override
    public synchronized void setTicket(TicketVo ticket, Boolean flag){
        this.ticket = null;
        setTicket(ticket);
    }

    @Override
    public synchronized void setTicket(TicketVo ticket)
    {
        // A full reset happens only when there is no current ticket, the current id is null, or
        // the ids differ. Passing a ticket with the same id changes nothing, even when its data
        // differs.
        if(this.ticket == null || this.ticket.getId() == null || !this.ticket.getId().equals(ticket.getId()))
        {
            clearQuestionMap();
            runtimeJs.reset();
            questionIds.clear();
            bulkNestedQuestionModels.clear();
            nestedQuestionModels.clear();
            recycleQuestionVo();


            // When the new ticket has no data items, the caches are still cleared but the field
            // keeps its previous value.
            if (ticket.getDataItems() != null) {
                // The ticket is assigned before the list is built because
                // buildTopLevelQuestionsList throws when the ticket is null. questionsList is null
                // after the recycle above, so getTopLevelQuestionsList builds a fresh list, which
                // is then indexed and passed to the runtime.
                this.ticket = ticket;
                this.database.updateTicketDataItems(ticket);
                questionsList = getTopLevelQuestionsList();
                buildQuestionMap(questionsList);
                runtimeJs.setDataTicket(ticket, questionsList);
            }
        }
    }

    @Override
    public QuestionVo[] getTopLevelQuestionsList()
    {
        // Returns the stored list unless the runtime is enabled and its ids differ from the cached
        // data-type ids. Serializing both to JSON compares both content and order, so runtime [a,
        // c] against cached [a, b, c] forces a rebuild.
        boolean rebuildNeeded = false;
        if (runtimeJs.isEnabled())
        {
            // rebuild when the runtime's question id list no longer matches the cached one
            String runtimeIdsJson = GsonUtil.get().toJson(getQuestionIds());
            String cachedIdsJson = GsonUtil.get().toJson(questionIds);
            if (runtimeIdsJson.equals(cachedIdsJson) == false) {
                rebuildNeeded = true;
            }
        }

        if (questionsList != null && rebuildNeeded == false)
            return questionsList;

        return buildTopLevelQuestionsList();
    }

    /**
     * Looks up the current id and builds a new question for the following id, not the cached
     * object. An id that is not found gives the last question when the runtime is enabled. When it
     * is disabled, the index -1 becomes 0 and the first question is returned. With ids [a, b, c]
     * and current c, index 3 is out of range and null is returned.
     */
    @Override
    public  QuestionVo getNextAvailableQuestion(String ticketId, String currentQuestionId)
    {
        if( ! ticketId.equals(ticket.getId()))
        {
            return null;
        }

        String[] ids = getQuestionIds();
        int nextId, currentId;
        currentId = ArrayUtils.indexOf(ids, currentQuestionId);
        if (currentId == -1 && runtimeJs.isEnabled()) {
            return getLastAvailableQuestion(ticketId);
        }

        nextId = currentId + 1;
        String nextQuestionId;
        // The empty statement keeps nextQuestionId when it is in range and not null; the else
        // branch covers an index past the end or a null entry.
        if(ids != null && nextId < ids.length && (nextQuestionId = ids[nextId]) != null);
        else
            nextQuestionId = "";

        if(nextQuestionId.length() == 0)
        {
            return null;
        }

        DataTypeVo dt = ticket.getDataTypeVoByStringId( nextQuestionId );
        return ticketDataHelper.getQuestionVoFromDataType(ticket, dt);
    }

    /**
     * With ids [a, b, c], current b gives a. Current a, or an id that is not found (index -1, then
     * -2), gives null.
     */
    @Override
    public QuestionVo getPreviousAvailableQuestion(String ticketId, String currentQuestionId)
    {
        if( ! ticketId.equals(ticket.getId()))
            return null;

        String[] ids = getQuestionIds();
        int nextId, currentId;
        currentId = ArrayUtils.indexOf(ids, currentQuestionId);
        nextId = currentId - 1;
        String nextQuestionId;
        if(nextId > -1)
            nextQuestionId = ids[nextId];
        else
            nextQuestionId = "";
        if(nextQuestionId.length() == 0)
            return null;

        DataTypeVo dt = ticket.getDataTypeVoByStringId( nextQuestionId );
        return ticketDataHelper.getQuestionVoFromDataType(ticket, dt);
    }

    /**
     * Returns null when there are no ids or the last id is empty.
     */
    @Override
    public QuestionVo getLastAvailableQuestion(String ticketId)
    {
        if( ! ticketId.equals(ticket.getId()))
            return null;

        String[] ids = getQuestionIds();
        String nextQuestionId;
        int nextId = ids.length - 1;
        if(nextId < 0)
            return null;
        nextQuestionId = ids[nextId];
        if(nextQuestionId.length() == 0)
            return null;

        DataTypeVo dt = ticket.getDataTypeVoByStringId( nextQuestionId );
        return ticketDataHelper.getQuestionVoFromDataType(ticket, dt);
    }

    /**
     * When the runtime is enabled, it decides alone. Otherwise the first required question left
     * incomplete, or the first blocking error, stops the loop; warnings do not block. The ticket
     * itself must also report that it is executable.
     */
    @Override
    public boolean isSubmittable()
    {
        if (runtimeJs.isEnabled()) {
            return runtimeJs.isSubmittable();
        }

        QuestionVo[] questions = getTopLevelQuestionsList();
        boolean b = true;
        QuestionVo q;

        for(int i = 0,len = questions.length; i < len; i++)
        {
            q = questions[i];

            if( ( q.isCompleted() == false ) && q.required )
            {
                b = false;
                break;
            }

            ErrorVo errorVo = answerHasError(q);
            if (errorVo != null && !errorVo.getIsWarning())
            {
                b = false;
                break;
            }
        }
        return b && ticket.isExecutable();
    }

    /**
     * Returns the cached top-level question when the id matches. Otherwise it builds a question
     * from the ticket's data type, or from a pooled data type parsed from the id string. If
     * parsing throws, that data type goes back to the pool and null is returned. A null ticket, a
     * different ticket id or an empty question id also give null.
     */
    @Override
    public QuestionVo getQuestion(String ticketId, String questionId)
    {
        if(ticket != null && ticketId.equals(ticket.getId()) && questionId.length() > 0)
        {
            QuestionVo[] topLevel = getTopLevelQuestionsList();
            for(int i = 0; i < topLevel.length; i++)
            {
                if(topLevel[i].getStringId().equals(questionId))
                    return topLevel[i];
            }

            DataTypeVo dataTypeVo = ticket.getDataTypeVoByStringId(questionId);
            if (dataTypeVo == null) {
                dataTypeVo = DatatypeVoPool.obtain();
                try {
                    dataTypeVo.buildFromStringId(questionId);
                } catch (Exception ex) {
                    DatatypeVoPool.recycle(dataTypeVo);
                    return null;
                }
            }
            return ticketDataHelper.getQuestionVoFromDataType(ticket, dataTypeVo);
        }
        return null;
    }

    /**
     * Appends the nested index to the root question's number: for root number "3" and index 0, a
     * bulk model gives "3.1" and any other model gives "3.0".
     */
    @Override
    public String getNestedQuestionNo(String ticketId, QuestionVo question, INestedQuestionModel nestedQuestionModel)
    {
        String nestedTopId = nestedQuestionModel.getRootQuestion().getStringId();
        int questionIndex = nestedQuestionModel.getDatatypeIndex(question.datatypeId, question.targetId);
        // bulk nested questions are numbered from 1
        if (nestedQuestionModel instanceof BulkNestedQuestionModel) {
            return getQuestionNo(ticketId, nestedTopId) + "." + (questionIndex + 1);
        } else {
            return getQuestionNo(ticketId, nestedTopId) + "." + questionIndex;
        }
    }

    /**
     * Matches only against the current ticket's top-level list; ticketId is not compared.
     */
    @Override
    public boolean isTopLevel(String ticketId, String questionId)
    {
        QuestionVo[] topLevel = getTopLevelQuestionsList();
        for(int i = 0; i < topLevel.length; i++)
        {
            if(topLevel[i].getStringId().equals(questionId))
                return true;
        }
        return false;
    }

    /**
     * Returns the first top-level question whose child map holds the id. getQuestion then finds it
     * in the same top-level list.
     */
    @Override
    public QuestionVo getTopLevelForNested(String ticketId, String nestedQuestionId)
    {
        QuestionVo[] topLevel = getTopLevelQuestionsList();
        for(int i = 0; i < topLevel.length; i++)
        {
            if(topLevel[i].childrenQuestionMap != null && topLevel[i].childrenQuestionMap.containsKey(nestedQuestionId))
                return getQuestion(ticketId, topLevel[i].getStringId());
        }
        return null;
    }

    /**
     * Gives the 1-based position in questionsList as a string. It is empty when the runtime is
     * enabled, there is no list, the ticket differs or the id is empty. An id that is not found
     * counts past the end, so 4 questions give "5".
     */
    @Override
    public String getQuestionNo(String ticketId, String questionId)
    {
        if (!ticketId.equals(ticket.getId()) || questionId.length() == 0) return "";
        if (questionsList == null || questionsList.length == 0) return "";
        if (runtimeJs.isEnabled()) return "";

        int i=0;
        for(QuestionVo question : questionsList)
        {
            if(question.getStringId().equals(questionId))
                break;
            i++;
        }
        return String.valueOf(i+1);
    }

    /**
     *@param question
     *@return the error or warning for the answer, or null when it is valid
     */
    @Override
    public ErrorVo answerHasError(QuestionVo question){
        if (ticket == null) {
            return null;
        }
        synchronized (ticket) {
            if (ticket != null && !ticket.isRecycled() && question != null && !question.getErrorMsg().isEmpty()) {
                return new ErrorVo(question.getErrorMsg(), false);
            }

            if (ticket != null && !ticket.isRecycled() && question != null && !question.getWarningMsg().isEmpty()) {
                return new ErrorVo(question.getWarningMsg(), true);
            }

            if (ticket == null || ticket.isRecycled() || question == null) {
                return null;
            }

            // No validation runs for datatype 0, for read-only questions, or when the answer
            // reports that it needs none.
            if (question.datatypeId == 0 || !question.editable || !question.answer.getNeedsValidation()) return null;

            DataTypeMapVo dataTypeMapVo = ticket.getDataTypeMap(question.datatypeId);
            if(dataTypeMapVo == null)
            {
                return null;
            }

            // A completed photo answer returns the photo check's result directly and skips the
            // geofence check.
            if (question.type.equals("PHOTO") && question.answer.isCompleted())
            {
                return dataValidation.hasPhotoError(question, ticket, context);
            }
            else if(!question.isCompleted() && question.required){
                return new ErrorVo(context.getString(R.string.msg_answer_required), false);
            }

            ErrorVo e = null;
            // Later type checks assign e again, so for barcode and phone types their result
            // replaces the expression result.
            if(dataTypeMapVo.expectedValueExpression instanceof JsonObject){
                e = dataValidation.hasError((JsonObject)dataTypeMapVo.expectedValueExpression, question, dataTypeMapVo.questions.dataBoundaryFlexible);
            }

            // The barcode check runs only for crowdsource organizations.
            if(question.type.equals("BARCODE")&&
                    EvrezoApp.getAppComponent().getSessionModel().getOrg().isCrowdsource()){
                e = dataValidation.hasErrorBarcodeType(question, context);
            }

            if(question.type.equals("PHONE_NUMBER")){
                e = dataValidation.hasErrorPhoneNumberType(question, context);
            }

            // The numeric check runs only when no earlier check produced an error.
            if(e == null && (question.type.equals("CURRENCY") ||
                    question.type.equals("NUMBER"))){
                e = dataValidation.isNumeric(question, context);
            }


            if(e != null){
                return  e;
            }else { //VALIDATION IS PASSED NOW LETS CHECK THE GEOFENCE
                // The geofence check runs only when every answer check passed. A mandatory
                // geofence turns a rejected location into a blocking error, otherwise into a
                // warning; a radius of 1.5 is shown as "1.50".
                if (question.answer != null && !ticketDataHelper.isGeoLocationAccepted(question.answer, ticket, hasGeoFenceWarning())) {
                    double radius = ticket.getNearTicketDistance();
                    DecimalFormat df = new DecimalFormat("#0.00");
                    if (ticket.getSubscriptionData().getGeofenceMandatory()) {
                        String error = String.format(context.getString(R.string.geo_fence_error), df.format(radius));
                        e = new ErrorVo(error, false);
                    } else {
                        String error = String.format(context.getString(R.string.geo_fence_warning), df.format(radius));
                        e = new ErrorVo(error, true);
                    }
                } else {
                    // The data type map goes back to the pool only on this path; every other
                    // return leaves it out of the pool.
                    DataTypeMapVoPool.recycle(dataTypeMapVo);
                }
            }
            return e;
        }
    }

    /**
     * Returns the fraction of top-level questions that are completed, counting HINT questions as
     * done: 3 of 4 gives 0.75. An empty list divides 0 by 0 in float arithmetic and gives NaN.
     */
    @Override
    public float getCompletion(String ticketId)
    {
        if( ! ticketId.equals(ticket.getId())) return 0;

        double completion = 0.00;
        QuestionVo[] questions = this.getTopLevelQuestionsList();

        for(int i = 0, len = questions.length; i < len; i++)
        {
            QuestionVo dat = questions[i];
            if(dat != null && (dat.isCompleted() || (dat.type != null && dat.type.equals( "HINT" ))))
            {
                completion++;
            }
        }

        return (float)completion / questions.length;
    }

    /**
     * Forwards the question to the runtime, then copies the answer reference onto each list entry
     * with the same id. questionsList must not be null here. The ticket's data items are then
     * reloaded from the database, the nested model receives the refreshed ticket, and the ticket
     * is saved.
     */
    @Override
    public void updateQuestion(QuestionVo question, INestedQuestionModel nestedQuestionModel)
    {
        if (runtimeJs.isEnabled()) {
            runtimeJs.updateQuestion(question);
        }

        for(QuestionVo q : questionsList)
        {
            if(q.getStringId().equals(question.getStringId()))
            {
                q.answer = question.answer;
            }
        }

        ticket.setDataItems(database.getDataItemsByTicket(ticket));

        if (nestedQuestionModel != null) {
            nestedQuestionModel.updateTicket(ticket);
        }

        // The save result is ignored by the empty callback.
        database.saveTicket(ticket, result -> {});
    }

    /**
     * Throws an Error when a different ticket is loaded and for any root type other than
     * BULK_BARCODE or SELF_DIRECTED. A model is created once per root id and reinitialized with
     * the given state on every call.
     */
    @Override
    public IBulkNestedQuestionModel getBulkNestedQuestionModel(NestedQuestionStateVo state, String ticketId)
    {
        if (ticket != null && !ticket.getId().equals(ticketId)) {
            throw new Error("TicketExecutionModel getBulkNestedQuestionModel ticket should not be NULL");
        }

        if (state.rootQuestion.type.equals("BULK_BARCODE") == false
                && state.rootQuestion.type.equals("SELF_DIRECTED") == false) {
            throw new Error("should not call this for this type " + state.rootQuestion.type);
        }

        IBulkNestedQuestionModel model;
        String nestedQuestionId = state.rootQuestion.getStringId();
        if (bulkNestedQuestionModels.containsKey(nestedQuestionId)) {
            model = bulkNestedQuestionModels.get(nestedQuestionId);
        } else {
            model = new BulkNestedQuestionModel(context, ticketDataHelper, this.database);
            bulkNestedQuestionModels.put(nestedQuestionId, model);
        }

        model.initializeState(state, this.ticket);
        return model;
    }

    /**
     * Builds a state whose root and current question are both the given question. A cached model
     * is returned as it is, without being reinitialized. Otherwise the call goes to the matching
     * state-based getter, which creates and initializes the model. Any other question type gives
     * null.
     */
    @Override
    public INestedQuestionModel getNestedQuestionModel(QuestionVo question, String ticketId)
    {
        if (ticket != null && !ticket.getId().equals(ticketId)) {
            throw new Error("TicketExecutionModel getNestedQuestionModel ticket should not be NULL");
        }

        String questionId = question.getStringId();
        NestedQuestionStateVo state = new NestedQuestionStateVo();
        state.rootQuestion = question;
        state.currentQuestion = question;

        if (question.type.equals("BULK_BARCODE")
                || question.type.equals("SELF_DIRECTED"))
        {
            return bulkNestedQuestionModels.containsKey(questionId) ? bulkNestedQuestionModels.get(questionId) : getBulkNestedQuestionModel(state, ticketId);
        }else if(question.type.equals("STEP_TASK"))
        {
            return nestedQuestionModels.containsKey(questionId) ? nestedQuestionModels.get(questionId) : getNestedQuestionModel(state, ticketId);
        }else
            return null;
    }

    /**
     * Accepts only STEP_TASK roots and throws an Error for any other type or for a different
     * loaded ticket. The cached model for the root id is reused, or a new one is created; either
     * way it is reinitialized with the given state.
     */
    @Override
    public INestedQuestionModel getNestedQuestionModel(NestedQuestionStateVo state, String ticketId)
    {
        if (ticket != null && !ticket.getId().equals(ticketId)) {
            throw new Error("TicketExecutionModel getNestedQuestionModel ticket should not be NULL");
        }

        if (state.rootQuestion.type.equals("STEP_TASK") == false) {
            throw new Error("should not call this for this type " + state.rootQuestion.type);
        }

        String questionId = state.rootQuestion.getStringId();
        INestedQuestionModel model;
        if(nestedQuestionModels.containsKey(questionId))
        {
            model = nestedQuestionModels.get(questionId);
        }else
        {
            model = new NestedQuestionsModel(context, ticketDataHelper, database);
            nestedQuestionModels.put(questionId, model);
        }

        // Reinitialize the question runtime.
        model.initializeState(state, ticket);
        return model;
    }

    @Override
    public TicketVo getTicket()
    {
        return this.ticket;
    }

    @Override
    public IRuntimeJs getRuntimeJs(){
        return this.runtimeJs;
    }

    /**
     * Passed to isGeoLocationAccepted during answer validation. It returns true here; being
     * protected, a subclass can override it.
     */
    protected boolean hasGeoFenceWarning(){
        return true;
    }
}
