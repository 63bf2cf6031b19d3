/*
 * Holds all questions of a ticket as QuestionJs objects, publishes them to the script as a global
 * questions array, and tracks how the script changes that array. initializeState takes a first
 * JSON snapshot through the script's toJson function and seeds each question's state. Each later
 * updateState with a different snapshot rebuilds the list of question ids in the script's order
 * and collects the questions whose JSON changed. Events go the other way: trigger and
 * updateQuestion call script callbacks, and each callback that runs is reported up to the parent
 * listener.
 */
package com.evrezo.platform.data.models.ticketExecution.ticketjs;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.GsonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class QuestionsJs implements IParentJsListener {
    /**
     * Java handle to the JS questions array, kept so that dispose can release it and its items.
     */
    private V8Array questions;
    private V8 runtime;
    /**
     * Last JSON snapshot of the whole array; it stays null until initializeState runs.
     */
    private String questionsState;
    // question runtime ids
    private List<String> questionIds = new LinkedList<>();
    // question map
    private HashMap<String, QuestionJs> questionsMap = new HashMap<>();
    // updated question map
    private HashMap<String, QuestionJs> updatedQuestionsMap = new HashMap<>();
    // registered events
    private Map<String, V8Function> eventMap = new HashMap<>();
    private QuestionVo[] questionsList;

    // parent listener
    private IParentJsListener parentJsListener;

    /**
     * Questions are keyed by getStringId. If two questions share an id, the map keeps the later
     * one, while both still go into the JS array and the id list.
     */
    public QuestionsJs(QuestionVo[] questionsList, V8 runtime) {
        this.runtime = runtime;
        questions = new V8Array(runtime);

        QuestionJs questionJs;
        questionIds.clear();
        for (int i = 0; i < questionsList.length; i++) {
            questionJs = new QuestionJs(questionsList[i], i, runtime);
            questionsMap.put(questionsList[i].getStringId(), questionJs);

            questionJs.setParentJsListener(this);

            questions.push(questionJs.questionJs);
            questionIds.add(questionsList[i].getStringId());
        }
        // Makes the array a global, so the script reaches it as questions.
        runtime.add("questions", questions);
    }

    /**
     * Runs only after a changed snapshot. questionIds follows the snapshot's order, so a script
     * that removes or reorders entries changes what getQuestionIds returns.
     */
    private void updateQuestionsIds() {
        updatedQuestionsMap.clear();
        JsonArray questionsLoc = GsonUtil.get().fromJson(questionsState, JsonArray.class);
        questionIds.clear();
        for (int i = 0; i < questionsLoc.size(); ++i) {
            try {
                JsonObject r_question = questionsLoc.get(i).getAsJsonObject();
                QuestionJs questionJs = getQuestionJs(r_question);
                boolean changed = questionJs.updateState(r_question);
                String questionId = getQuestionStringId(r_question);
                questionIds.add(questionId);
                if (changed) {
                    updatedQuestionsMap.put(questionId, questionJs);
                }
            } catch (Exception e) {
                String msg = "QuestionsJs updateQuestionsIds " + e.toString();
                AppLogger.error(msg);
            }
        }
    }

    /**
     * Builds the key from three JSON fields: datatype_id 3, observation_target_type_id 7 and
     * template_id 12 give "3_7_12". A lookup only succeeds when this key matches the getStringId
     * key used in the constructor; a missing field throws.
     */
    private String getQuestionStringId(JsonObject r_question) {
        String datatypeId = r_question.get("datatype_id").getAsString();
        String targetId = r_question.get("observation_target_type_id").getAsString();
        String templateId = r_question.get("template_id").getAsString();
        return datatypeId + "_" + targetId + "_" + templateId;
    }

    private QuestionJs getQuestionJs(JsonObject r_question) {
        String questionId = getQuestionStringId(r_question);
        if (questionsMap.containsKey(questionId)) {
            return questionsMap.get(questionId);
        }
        return null;
    }

    /**
     * Needs a script that defines toJson, such as the functions RuntimeJs appends;
     * toJson("questions") returns JSON.stringify of the global array.
     */
    public void initializeState() {
        V8Array parameters = new V8Array(runtime).push("questions");
        questionsState = runtime.executeStringFunction("toJson", parameters);
        parameters.release();

        JsonArray questionsLoc = GsonUtil.get().fromJson(questionsState, JsonArray.class);
        for (int i = 0; i < questionsLoc.size(); ++i) {
            JsonObject r_question = questionsLoc.get(i).getAsJsonObject();
            QuestionJs questionJs = getQuestionJs(r_question);
            // Entries whose id has no QuestionJs are skipped here.
            if (questionJs != null) {
                questionJs.initializeState(r_question);
            }
        }
    }

    public void setParentJsListener(IParentJsListener parentJsListener) {
        this.parentJsListener = parentJsListener;
    }

    // IParentJsListener
    @Override
    public void onJsCallbackExecuted() {
        // Forwards a child's callback run to the parent; parentJsListener must be set before any
        // callback fires.
        parentJsListener.onJsCallbackExecuted();
    }

    /**
     * The new snapshot is always stored, but ids and changed questions are recomputed only when
     * the text differs; the return value reports whether it did.
     */
    public boolean updateState(String runtimeQuestions) {
        boolean changed = ! questionsState.equals(runtimeQuestions);

        questionsState = runtimeQuestions;
        if (changed) {
            updateQuestionsIds();
        }
        return changed;
    }

    /**
     * Same twin and replace rules as QuestionJs.on, applied to array-level events.
     */
    public void on(String event, V8Function callback) {
        V8Function previous = eventMap.put(event, callback.twin());
        if (previous != null) {
            previous.release();
        }
    }

    /**
     * Only String, Integer, Double and Boolean arguments are pushed and any other type is dropped,
     * so trigger("x", 2, 1.5) passes 2 and 1.5 to the callback.
     */
    public void trigger(String event, Object... varArgs) {
        V8Array parameters = new V8Array(runtime);

        // The leading null becomes the this value for Function.prototype.call.
        parameters.push((V8Value) null);

        for (Object arg : varArgs) {
            if (arg.getClass().equals(String.class)) {
                parameters.push((String) arg);
            }
            if (arg.getClass().equals(Integer.class)) {
                parameters.push((int) arg);
            }
            if (arg.getClass().equals(Double.class)) {
                parameters.push((double) arg);
            }
            if (arg.getClass().equals(Boolean.class)) {
                parameters.push((boolean) arg);
            }
        }
        if (eventMap.containsKey(event)) {
            eventMap.get(event).executeVoidFunction("call", parameters);
            parentJsListener.onJsCallbackExecuted();
        }
        parameters.release();
    }

    /**
     * Questions whose id is not in the map are ignored.
     */
    public void updateQuestion(QuestionVo question) {
        if (questionsMap.containsKey(question.getStringId())) {
            QuestionJs questionJs = questionsMap.get(question.getStringId());
            questionJs.updateQuestion(question);
        }
    }

    public String[] getQuestionIds() {
        return questionIds.toArray(new String[questionIds.size()]);
    }

    /**
     * Returns the live map, which updateQuestionsIds and dispose clear.
     */
    public HashMap<String, QuestionJs> getUpdatedQuestionsMap() {
        return updatedQuestionsMap;
    }

    /**
     * Releases the script callbacks, then every QuestionJs, then the object items of the JS array
     * and the array itself, skipping the array if it is already released.
     */
    public void dispose() {
        runtime = null;
        questionsState = null;
        parentJsListener = null;

        questionIds.clear();
        updatedQuestionsMap.clear();
        for (V8Function callback : eventMap.values()) {
            callback.release();
        }
        eventMap.clear();

        for (String questionId: questionsMap.keySet()) {
            questionsMap.get(questionId).dispose();
        }
        questionsMap.clear();

        if (!questions.isReleased()) {
            String[] keys = questions.getKeys();
            for (String key : keys) {
                try {
                    V8Object question = questions.getObject(key);
                    if (!question.isReleased()) {
                        question.release();
                    }
                } catch (Exception e) {
                    // keys that do not hold objects are skipped
                }
            }
            questions.release();
        }
    }
}
