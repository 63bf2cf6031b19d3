/*
 * Exposes a ticket to a V8 runtime as a global object named ticket, with its metadata as global
 * JSON strings, and hands the questions to a QuestionsJs that shares the same runtime. Change
 * detection works by snapshot: initializeState stores the ticket's JSON from the script's toJson
 * function, and each later updateState compares a fresh snapshot with it. When the ticket or the
 * questions changed, updateState posts a TicketJsUpdateVo on the default EventBus. Scripts
 * register handlers through ticket.on, Java fires them with trigger, and each fired handler or
 * QuestionsJs callback is followed by updateState.
 */
package com.evrezo.platform.data.models.ticketExecution.ticketjs;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.GsonUtil;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TicketJs implements IParentJsListener {

    private V8 runtime;
    private V8Object ticketjs;
    /**
     * JSON text of the ticket from the last initializeState or updateState; initializeState must
     * run first, because updateState calls equals on it.
     */
    private String ticketState;
    /**
     * Maps each event name to a twin handle owned by this object, released when replaced in on or
     * during dispose.
     */
    private Map<String, V8Function> eventMap = new HashMap<>();
    private QuestionsJs questionsJs;

    public TicketJs(TicketVo ticketVo, QuestionVo[] questions, V8 v8) {
        this.runtime = v8;
        ticketjs = new V8Object(v8);
        this.runtime.add("ticket", ticketjs);
        ticketjs.add("title", ticketVo.getTitle());
        ticketjs.add("id", ticketVo.getId());
        ticketjs.add("description", ticketVo.getDescription());
        ticketjs.add("start_date", ticketVo.getStartDate());
        ticketjs.add("due_date", ticketVo.getDueDate());
        ticketjs.add("price", ticketVo.getPrice());
        ticketjs.add("time_estimate", ticketVo.getTimeEstimate());
        ticketjs.add("can_reschedule", ticketVo.getCanReschedule());

        HashMap<String, JsonElement> metadataMap = ticketVo.getMetadata();
        // A missing metadata key gives null, which Gson writes as the text null, so the script
        // receives "null" rather than an absent value.
        ticketjs.add("customer_metadata", (GsonUtil.get().toJson(metadataMap.get("customer"))));
        v8.add("customerMetadataJson", GsonUtil.get().toJson(metadataMap.get("customer")));
        v8.add("locationMetadataJson", GsonUtil.get().toJson(metadataMap.get("location")));
        v8.add("ticketMetadataJson", GsonUtil.get().toJson(metadataMap.get("ticket")));
        v8.add("subscriptionMetadataJson", GsonUtil.get().toJson(metadataMap.get("subscription")));
        v8.add("observationTargetMapJson", GsonUtil.get().toJson(metadataMap.get("observationTargetMap")));

        questionsJs = new QuestionsJs(questions, v8);
        questionsJs.setParentJsListener(this);

        // Binds this object's on method as ticket.on, so a script call ticket.on(name, fn) reaches
        // Java as a String and a V8Function.
        ticketjs.registerJavaMethod(this, "on", "on", new Class<?>[]{String.class, V8Function.class});
    }

    @Override
    public void onJsCallbackExecuted() {
        updateState();
    }

    public void initializeState() {
        V8Array params = new V8Array(runtime).push("ticket");
        ticketState = runtime.executeStringFunction("toJson", params);
        params.release();
        // The ticket snapshot is taken before initMetadata runs, so any change that initMetadata
        // makes to ticket is reported by the next updateState.
        questionsJs.initializeState();
        runtime.executeVoidFunction("initMetadata", null);
    }

    public boolean updateState() {
        V8Array ticketParams = new V8Array(runtime).push("ticket");
        String currentTicketState = runtime.executeStringFunction("toJson", ticketParams);
        ticketParams.release();
        V8Array questionsParams = new V8Array(runtime).push("questions");
        String currentQuestionsStates = runtime.executeStringFunction("toJson", questionsParams);
        questionsParams.release();

        // The snapshot is replaced whether or not it changed, so each change is reported once. The
        // return value covers only the ticket, and question changes appear only in the posted
        // event.
        boolean ticketUpdated = !ticketState.equals(currentTicketState);
        ticketState = currentTicketState;
        boolean questionsUpdated = questionsJs.updateState(currentQuestionsStates);

        if (ticketUpdated || questionsUpdated) {
            TicketJsUpdateVo ticketJsUpdateVo = new TicketJsUpdateVo(ticketjs.getString("id"),
                    ticketUpdated,
                    questionsUpdated,
                    questionsJs.getUpdatedQuestionsMap()
            );
            EventBus.getDefault().post(ticketJsUpdateVo);
        }

        return ticketUpdated;
    }

    public void on(String eventName, V8Function handler) {
        // twin() keeps a separate handle to the script function. Registering the same event name
        // again replaces the earlier handler, whose twin is released.
        V8Function previous = eventMap.put(eventName, handler.twin());
        if (previous != null) {
            previous.release();
        }
    }

    public void trigger(String eventName, Object... params) {
        // The leading null becomes the this argument of Function.prototype.call, so
        // trigger("done", "a", 3) calls the handler with ("a", 3).
        V8Array v8Params = new V8Array(runtime).push((V8Value) null);

        // Only String, Integer, Double and Boolean params are passed on; any other class is
        // dropped, and later arguments shift left.
        for (Object param : params) {
            if (param.getClass().equals(String.class)) v8Params.push((String) param);
            if (param.getClass().equals(Integer.class)) v8Params.push((int) param);
            if (param.getClass().equals(Double.class)) v8Params.push((double) param);
            if (param.getClass().equals(Boolean.class)) v8Params.push((boolean) param);
        }

        // With no handler for the name, nothing runs and no refresh happens, but the argument
        // array is still released.
        if (eventMap.containsKey(eventName)) {
            eventMap.get(eventName).executeVoidFunction("call", v8Params);
            updateState();
        }
        v8Params.release();
    }

    public void updateQuestion(QuestionVo questionVo) {
        questionsJs.updateQuestion(questionVo);
    }

    public String[] getQuestionIds() {
        return questionsJs.getQuestionIds();
    }

    public void dispose() {
        runtime = null;
        questionsJs.dispose();
        questionsJs = null;
        ticketState = null;
        for (V8Function handler : eventMap.values()) {
            handler.release();
        }
        eventMap.clear();
        // Object-valued properties of ticket are released before the ticket itself; a key whose
        // getObject call throws is logged and skipped.
        if (!ticketjs.isReleased()) {
            String[] ticketObjKeyList = ticketjs.getKeys();
            for (String key : ticketObjKeyList) {
                try {
                    V8Object v8Object = ticketjs.getObject(key);
                    if (!v8Object.isReleased()) {
                        v8Object.release();
                    }
                } catch (Exception e) {
                    AppLogger.error("TicketJs dispose - no such key as object " + key);
                }
            }
            ticketjs.release();
        }
    }
}
