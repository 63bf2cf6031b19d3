/*
 * Runs a ticket's subscription script in a J2V8 runtime and passes ticket events into it.
 * setDataTicket appends helper functions to the script, creates the runtime with a console bridge
 * when needed, wraps the ticket and its questions in TicketJs, runs the script and fires
 * "initialize". on() maps execution events to script triggers, isSubmittable asks the script's
 * canSubmit, and reset releases everything. isEnabled reports only whether a script is loaded.
 */
package com.evrezo.platform.data.models.ticketExecution.ticketjs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.utils.MemoryManager;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.utils.AppLogger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Owns the V8 runtime for a ticket's script. The runtime is created, run and released on the main
 * looper only: a call from another thread hands its work to the main looper and waits for it.
 */
public class RuntimeJs implements IRuntimeJs {
    private Context context;

    /**
     * Tracks handles created in the runtime after it; reset releases it before the runtime itself.
     */
    private MemoryManager memoryManager;
    /**
     * Receives console.log, console.error and print calls from the script.
     */
    private Console console = new Console();

    /**
     * Appended after every subscription script. initMetadata parses each *Json global only when it
     * is truthy and leaves null otherwise, and toJson(name) stringifies a global. Because they are
     * declared last, these functions replace any same-named functions in the script.
     */
    public static String addedMandatoryJsFunctions = "function initMetadata() {\n" +
            "    // parse the metadata\n" +
            "    customerMetadata = customerMetadataJson? JSON.parse(customerMetadataJson) : null;\n" +
            "    locationMetadata = locationMetadataJson? JSON.parse(locationMetadataJson) : null;\n" +
            "    ticketMetadata = ticketMetadataJson? JSON.parse(ticketMetadataJson) : null;\n" +
            "    subscriptionMetadata = subscriptionMetadataJson? JSON.parse(subscriptionMetadataJson) : null;\n" +
            "    observationTargetMap = observationTargetMapJson? JSON.parse(observationTargetMapJson) : null;\n" +
            "}\n" +
            "\n" +
            "function toJson(propertyName) {\n" +
            "    return JSON.stringify(this[propertyName]);\n" +
            "}";
    // Main JS job properties
    private String scriptJs;
    // JS classes
    private TicketJs ticketjs;
    // main Js runtime
    private V8 runtime;

    public RuntimeJs(Context context) {
        this.context = context;
    }

    /**
     * Reads the named asset line by line and joins the lines with "\n"; on any error it logs and
     * returns null.
     */
    private String useLocalScript() {
        try {
            InputStream is = context.getAssets().open("juulFreeTextOnly.js");

            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder content = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                content.append(line);
                content.append("\n");
            }

            reader.close();
            return content.toString();
        } catch (Exception e) {
            AppLogger.error("RuntimeJs useLocalScript - ERROR SubscriptionMetaData getScript " + e.toString());
            return null;
        }
    }

    /**
     * A runtime is created only when none is alive, so one released by reset is replaced here.
     */
    private void setScript(String parentScript,
                           TicketVo ticketVo,
                           QuestionVo[] questions) {
        // create a new runtime with a console bridge if there is no usable one
        if (runtime == null || runtime.isReleased()) {
            runtime = V8.createV8Runtime();

            memoryManager = new MemoryManager(runtime);

            V8Object console = new V8Object(runtime);
            runtime.add("console", console);
            // log and error on console map to the Console methods, and the global print maps to
            // log.
            console.registerJavaMethod(this.console, "log", "log", new Class<?>[]{String.class});
            console.registerJavaMethod(this.console, "error", "error", new Class<?>[]{String.class});
            runtime.registerJavaMethod(this.console, "log", "print", new Class<?>[]{String.class});
        }

        scriptJs = parentScript;
        // A new TicketJs is built on the current runtime for every call.
        ticketjs = new TicketJs(ticketVo, questions, runtime);

        // execute script
        runtime.executeVoidScript(scriptJs);
        // The script runs before initializeState and the "initialize" trigger, so whatever it
        // defines exists when they run.
        ticketjs.initializeState();
        ticketjs.trigger("initialize");
    }

    // Interface
    @Override
    public void setDataTicket(TicketVo ticketVo,
                               QuestionVo[] questions) {

        // Run on the main looper. A ticket with no subscription script resets instead, which
        // turns isEnabled false.
        onMain(() -> {
            if (ticketVo.getSubscriptionData() != null && ticketVo.getSubscriptionData().getScript() != null) {
                String script = ticketVo.getSubscriptionData().getScript() + addedMandatoryJsFunctions;

                setScript(script, ticketVo, questions);
            } else {
                reset();
            }
            return null;
        });
    }

    @Override
    public void reset() {
        // Cleared right away, so isEnabled reports false before the release runs.
        scriptJs = null;

        onMain(() -> {
            if (ticketjs != null) {
                ticketjs.dispose();
                ticketjs = null;
            }

            // Every object-valued global, such as console and questions, is released before the
            // memory manager and the runtime; keys holding non-objects throw and are only logged.
            // After this, setDataTicket creates a new runtime.
            if (runtime != null && ! runtime.isReleased()) {
                String[] keys = runtime.getKeys();
                for (String key : keys) {
                    try {
                        V8Object obj = runtime.getObject(key);
                        if (! obj.isReleased()) {
                            obj.release();
                        }
                    } catch (Exception e) {
                        String msg = "RuntimeJs dispose - no such key as object " + key;
                        AppLogger.error("RuntimeJs reset " + msg);
                    }
                }
                memoryManager.release();
                runtime.release();
            }
            return null;
        });
    }

    @Override
    public boolean isEnabled() {
        return scriptJs != null;
    }

    /**
     * Calls the script's global canSubmit with no arguments; with no runtime or no such function,
     * the failure comes back from onMain as an IllegalStateException.
     */
    @Override
    public boolean isSubmittable() {
        return onMain(() -> runtime.executeBooleanFunction("canSubmit", null));
    }

    /**
     * Runs the work on the main looper and returns its result: at once on the main thread, else
     * once the main looper has run it, the caller waiting meanwhile.
     */
    private <T> T onMain(Callable<T> work) {
        // Wrapping the work in a FutureTask lets get() return the result or the exception on both
        // paths.
        FutureTask<T> task = new FutureTask<>(work);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
        try {
            return task.get();
        } catch (InterruptedException | ExecutionException e) {
            // Exceptions thrown by the work arrive wrapped in ExecutionException, so every failure
            // leaves this method as an IllegalStateException.
            throw new IllegalStateException("RuntimeJs " + e, e);
        }
    }

    @Override
    public void updateQuestion(QuestionVo question) {
        onMain(() -> {
            if (ticketjs != null) {
                ticketjs.updateQuestion(question);
            }
            return null;
        });
    }

    /**
     * data is not used. Each handled event maps to one trigger name, for example TICKET_ON_SUBMIT
     * to "submit"; QUESTION_ON_SAVED has no case, so it triggers nothing.
     */
    @Override
    public void on(ExecutionEvent event, Object  data) {
        onMain(() -> {
        if (ticketjs == null) {
            return null;
        }
        switch (event) {
            case TICKET_ON_STARTED: {
                ticketjs.trigger("start");
                break;
            }
            case TICKET_ON_SUBMIT: {
                ticketjs.trigger("submit");
                break;
            }
            case TICKET_ON_SUBMITTED: {
                ticketjs.trigger("submitted");
                break;
            }
        }
        return null;
        });
    }

    /**
     * Runs without onMain and returns null when no ticket script is loaded.
     */
    @Override
    public String[] getQuestionIds() {
        if (ticketjs == null) {
            return null;
        }
        return ticketjs.getQuestionIds();
    }

    /**
     * Prefixes script output with a tag and sends log to the debug level and error to the error
     * level.
     */
    private static class Console {
        public void log(String statement) {
            AppLogger.debug("[JS_DEBUG] " + statement);
        }

        public void error(String statement) {
            AppLogger.error("[JS_ERROR] " + statement);
        }
    }

    /**
     * Events that on() can receive.
     */
    public enum ExecutionEvent {
        TICKET_ON_STARTED,
        TICKET_ON_SUBMIT,
        TICKET_ON_SUBMITTED,
        QUESTION_ON_SAVED
    }
}
