/*
 * Mirrors one question as a V8 object that a ticket script can read and act on. The constructor
 * copies the question's fields and current answers into that object and gives it two Java methods:
 * on(event, fn) stores script callbacks, and save(json) parses the script's version of the
 * question back into the QuestionVo and writes its answer to the database. trigger() builds a
 * fresh JS copy of a question, passes it to the stored callback and then tells the parent
 * listener. questionState holds the last JSON text of the question so that updateState can report
 * changes, and dispose releases every V8 handle the object holds.
 */
package com.evrezo.platform.data.models.ticketExecution.ticketjs;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.eclipsesource.v8.utils.V8ObjectUtils;
import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.utils.GsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class QuestionJs {
    /**
     * Handle to the JS object that QuestionsJs pushes into its questions array; it is released in
     * dispose.
     */
    public V8Object questionJs;
    /**
     * Last known JSON text of the question, set by initializeState, by save or by an updateState
     * that found a change; it is compared as a string.
     */
    protected String questionState;

    protected QuestionVo questionData;

    protected V8 runtime;

    protected QuestionApi api;

    /**
     * Maps each event name to the one script callback registered for it.
     */
    protected Map<String, V8Function> eventMap = new HashMap<>();

    // parent listener
    protected IParentJsListener parentJsListener;

    /**
     * Its save method is exposed to the script as question.save(json).
     */
    protected class QuestionApi {
        public void save(String runtimeQuestion) {
            // Parsing into QuestionJsVo maps keys such as is_required or answers through that
            // class's SerializedName fields.
            QuestionJsVo questionJsVoLoc = GsonUtil.get().fromJson(runtimeQuestion, QuestionJsVo.class);

            // The raw text becomes the new state, so a later updateState with the same JSON
            // reports no change.
            questionState = runtimeQuestion;
            questionData.updateFromQuestionJs(questionJsVoLoc);
            // The required flag is copied onto the answer before it is stored, so the saved answer
            // matches the question.
            questionData.answer.required = questionData.required;
            EvrezoApp.getAppComponent().getDatabase().updateDataItem(questionData.ticketId, questionData.answer);
        }
    }

    /**
     * runtime is assigned first because buildQuestionJs creates its arrays with this.runtime.
     */
    public QuestionJs(QuestionVo question, int indexAt, V8 runtime) {
        this.runtime = runtime;
        questionData = question;

        questionJs = new V8Object(runtime);
        questionJs = buildQuestionJs(question, questionJs);

        api = new QuestionApi();

        // Exposes on and save to the script under the same names; the parameter classes tell V8
        // how to convert the arguments.
        questionJs.registerJavaMethod(this, "on", "on", new Class<?>[]{String.class, V8Function.class});
        questionJs.registerJavaMethod(api, "save", "save", new Class<?>[]{String.class});
    }

    /**
     * Fills the given object with the question's fields under snake_case keys and returns that
     * same object.
     */
    protected V8Object buildQuestionJs(QuestionVo question, V8Object questionJs) {
        questionJs.add("ticket_id", question.ticketId);
        questionJs.add("editable", question.editable);
        questionJs.add("datatype_id", question.datatypeId);
        questionJs.add("observation_target_type_id", question.targetId);
        questionJs.add("template_id", question.templateId);
        questionJs.add("value_type", question.type);
        questionJs.add("is_required", question.required);
        questionJs.add("question_text", question.questionText);
        questionJs.add("target_name", question.targetName);
        questionJs.add("warning_msg", question.getWarningMsg());
        questionJs.add("error_msg", question.getErrorMsg());
        // Empty strings are skipped, so ["A", "", "B"] becomes a JS array of two items; a null or
        // empty propositions array adds no propositions key.
        if (question.propositions != null && question.propositions.length > 0) {
            V8Array propositionsJs = new V8Array(runtime);
            for (String proposition : question.propositions) {
                if (! proposition.isEmpty()) {
                    propositionsJs.push(proposition);
                }
            }
            questionJs.add("propositions", propositionsJs);
            // Once added, the array stays reachable from the JS object, so the Java handle can be
            // released at once.
            propositionsJs.release();
        }

        // A null or incomplete answer gives an empty answers array, but a completed answer with no
        // items adds no answers key at all.
        if (question.answer != null && question.answer.isCompleted()) {
            if (question.answer.dataItemUnserialized != null && question.answer.dataItemUnserialized.size() > 0) {
                V8Array answers = new V8Array(runtime);
                for (JsonElement answerElt: question.answer.dataItemUnserialized) {
                    // Primitives are pushed as strings, so a numeric answer 5 reaches the script
                    // as "5". JSON objects become JS objects whose values are also strings, and
                    // other element kinds such as arrays or null are left out.
                    if (answerElt.isJsonPrimitive()) {
                        V8ObjectUtils.pushValue(runtime, answers, answerElt.getAsString());
                    } else if (answerElt.isJsonObject()) {
                        V8Object multiAnswer = new V8Object(runtime);
                        for (Map.Entry<String, JsonElement> answerSubProperty: answerElt.getAsJsonObject().entrySet()) {
                            multiAnswer.add(answerSubProperty.getKey(), answerSubProperty.getValue().getAsString());
                        }
                        V8ObjectUtils.pushValue(runtime, answers, multiAnswer);
                        multiAnswer.release();
                    }
                }
                questionJs.add("answers", answers);
                answers.release();
            }
        } else {
            V8Array emptyAnswers = new V8Array(runtime);
            questionJs.add("answers", emptyAnswers);
            emptyAnswers.release();
        }

        return questionJs;
    }

    /**
     * Records the starting state from the runtime's JSON; updateState compares against it, so this
     * must run first.
     */
    public void initializeState(JsonObject r_question) {
        questionState = GsonUtil.get().toJson(r_question);
    }

    public void setParentJsListener(IParentJsListener parentJsListener) {
        this.parentJsListener = parentJsListener;
    }

    /**
     * Returns true only when the Gson text of the given question differs from the stored text, and
     * then stores the new text. The comparison is textual, so the same values in a different key
     * order count as a change.
     */
    public boolean updateState(JsonObject r_question) {
        String questionStateLoc = GsonUtil.get().toJson(r_question);
        boolean changed = ! questionState.equals(questionStateLoc);

        if (changed) {
            questionState = questionStateLoc;
        }

        return changed;
    }

    /**
     * Passes the updated question to the script's "answered" callback, if one is registered.
     */
    public void updateQuestion(QuestionVo questionVo) {
        trigger("answered", questionVo);
    }

    /**
     * Called from the script. twin() keeps a separate Java handle to the function, and a handler
     * already stored under the same name is replaced and its handle released.
     */
    public void on(String event, V8Function callback) {
        V8Function previous = eventMap.put(event, callback.twin());
        if (previous != null) {
            previous.release();
        }
    }

    /**
     * The callback receives a new JS object built from the given QuestionVo, not the stored
     * questionJs.
     */
    public void trigger(String event, QuestionVo questionData) {
        V8Object question = buildQuestionJs(questionData, new V8Object(runtime));
        V8Array parameters = new V8Array(runtime);

        // Function.prototype.call takes the this value first, so the null leaves the callback
        // without a this and question becomes its only argument.
        parameters.push((V8Value) null);
        parameters.push(question);

        // The parent is notified only when a handler for the event exists, and only after that
        // handler returns.
        if (eventMap.containsKey(event)) {
            eventMap.get(event).executeVoidFunction("call", parameters);
            parentJsListener.onJsCallbackExecuted();
        }
        parameters.release();
        question.release();
    }

    public String getState() {
        return questionState;
    }

    /**
     * Releases in this order: the callbacks, then every object-valued property such as
     * propositions or answers, then the object itself.
     */
    public void dispose() {
        runtime = null;
        parentJsListener = null;
        questionState = null;
        for (V8Function callback : eventMap.values()) {
            callback.release();
        }
        eventMap.clear();

        String[] keys = questionJs.getKeys();
        for (String key : keys) {
            try {
                V8Object question = questionJs.getObject(key);
                if (! question.isReleased()) {
                    question.release();
                }
            } catch (Exception e) {
                // keys that do not hold objects are skipped
            }
        }
        questionJs.release();
    }
}
