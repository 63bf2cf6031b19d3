// Stand-in for com.eclipsesource.v8.V8 (J2V8, whose native V8 has no JVM build for every host): a JavaScript runtime
// handed on to Rhino (org.mozilla:rhino), interpreted, ES6 language level.
package com.eclipsesource.v8;

import com.eclipsesource.v8.utils.MemoryManager;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime, which is also the handle on its global object. Scripts run with this as the global
 * "this", and functions called through the runtime get the global object as receiver.
 */
public class V8 extends V8Object {
    private static final ContextFactory CONTEXT_FACTORY = new ContextFactory() {
        @Override
        protected Context makeContext() {
            Context cx = super.makeContext();
            cx.setOptimizationLevel(-1);
            cx.setLanguageVersion(Context.VERSION_ES6);
            return cx;
        }

        @Override
        protected boolean hasFeature(Context cx, int featureIndex) {
            if (featureIndex == Context.FEATURE_OLD_UNDEF_NULL_THIS) {
                // Sloppy-mode functions called with a null or undefined receiver see the global object.
                return true;
            }
            return super.hasFeature(cx, featureIndex);
        }
    };

    ScriptableObject scope;
    private final List<MemoryManager> memoryManagers = new ArrayList<>();
    private boolean runtimeReleased;

    private V8() {
        super(null, null);
        scope = inContext(cx -> cx.initStandardObjects());
        object = scope;
    }

    public static V8 createV8Runtime() {
        return new V8();
    }

    public void executeVoidScript(String script) {
        checkReleased();
        // Script errors come out as Rhino's own exceptions, such as EcmaError or
        // EvaluatorException. J2V8 reports them as V8ScriptException subclasses.
        inContext(cx -> cx.evaluateString(scope, script, "script", 1, null));
    }

    /**
     * Releases the runtime; every handle on it is released with it.
     */
    @Override
    public void release() {
        if (runtimeReleased) {
            return;
        }
        // The runtime is released even while handles made on it are still open. J2V8's release()
        // throws IllegalStateException when it finds such unreleased handles.
        super.release();
        runtimeReleased = true;
        memoryManagers.clear();
        scope = null;
        object = null;
    }

    boolean isRuntimeReleased() {
        return runtimeReleased;
    }

    void checkAlive() {
        if (runtimeReleased) {
            throw new IllegalStateException("V8 runtime released");
        }
    }

    /** MemoryManager registration: the manager is told of every handle made from now on. */
    public void addMemoryManager(MemoryManager memoryManager) {
        checkAlive();
        memoryManagers.add(memoryManager);
    }

    public void removeMemoryManager(MemoryManager memoryManager) {
        memoryManagers.remove(memoryManager);
    }

    void onCreated(V8Value value) {
        for (MemoryManager memoryManager : new ArrayList<>(memoryManagers)) {
            memoryManager.track(value);
        }
    }

    interface ContextAction<T> {
        T run(Context cx);
    }

    /** Runs the action in the thread's current Rhino context, entering one if there is none. */
    <T> T inContext(ContextAction<T> action) {
        Context current = Context.getCurrentContext();
        if (current != null) {
            return action.run(current);
        }
        // Any thread may enter a context and use the runtime here. J2V8 binds a runtime to its
        // locker's thread and throws an Error on access from another thread.
        Context cx = CONTEXT_FACTORY.enterContext();
        try {
            return action.run(cx);
        } finally {
            Context.exit();
        }
    }

    V8Object wrap(Scriptable value) {
        if (value instanceof Function) {
            return new V8Function(this, (Function) value);
        }
        if (value instanceof NativeArray) {
            return new V8Array(this, value);
        }
        return new V8Object(this, value);
    }

    Object toJs(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof V8Value) {
            V8Value handle = (V8Value) value;
            handle.checkReleased();
            if (handle.v8 != this) {
                throw new IllegalArgumentException("Value belongs to another runtime");
            }
            return ((V8Object) handle).object;
        }
        if (value instanceof String || value instanceof Boolean || value instanceof Integer
                || value instanceof Double) {
            return value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        throw new IllegalArgumentException("Unsupported value type " + value.getClass().getName());
    }

    Object toJava(Object value, Class<?> type) {
        boolean missing = value == null || value instanceof Undefined;
        if (type == String.class) {
            return missing ? null : Context.toString(value);
        }
        if (type == int.class || type == Integer.class) {
            return missing ? (type == int.class ? 0 : null) : (int) Context.toNumber(value);
        }
        if (type == double.class || type == Double.class) {
            return missing ? (type == double.class ? 0d : null) : Context.toNumber(value);
        }
        if (type == boolean.class || type == Boolean.class) {
            return missing ? (type == boolean.class ? Boolean.FALSE : null) : Context.toBoolean(value);
        }
        if (missing) {
            return null;
        }
        if (value instanceof Scriptable) {
            V8Object handle = wrap((Scriptable) value);
            if (type.isInstance(handle)) {
                return handle;
            }
            handle.release();
            throw new IllegalArgumentException("Expected " + type.getSimpleName() + " but got "
                    + handle.getClass().getSimpleName());
        }
        if (type == Object.class) {
            return value instanceof CharSequence ? value.toString() : value;
        }
        throw new IllegalArgumentException("Cannot pass " + value + " as " + type.getSimpleName());
    }
}
