// Stand-in for com.eclipsesource.v8.V8Object (J2V8, whose native V8 has no JVM build for every host), backed by Rhino.
package com.eclipsesource.v8;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A handle on a JavaScript object.
 */
public class V8Object extends V8Value {
    Scriptable object;

    public V8Object(V8 v8) {
        super(v8);
        object = v8.inContext(cx -> cx.newObject(v8.scope));
    }

    V8Object(V8 v8, Scriptable object) {
        super(v8);
        this.object = object;
    }

    public V8Object add(String key, int value) {
        return put(key, value);
    }

    public V8Object add(String key, double value) {
        return put(key, value);
    }

    public V8Object add(String key, boolean value) {
        return put(key, value);
    }

    public V8Object add(String key, String value) {
        return put(key, value);
    }

    public V8Object add(String key, V8Value value) {
        return put(key, v8.toJs(value));
    }

    /**
     * Makes jsFunctionName a function of this object that calls the public method methodName of
     * object. Arguments are converted to the parameter types; V8Value arguments are released when
     * the method returns, so a callee keeping one must twin it.
     */
    public V8Object registerJavaMethod(Object object, String methodName, String jsFunctionName,
            Class<?>[] parameterTypes) {
        checkReleased();
        Method method;
        try {
            method = object.getClass().getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
        method.setAccessible(true);
        JavaMethod function = new JavaMethod(v8, object, method, jsFunctionName);
        function.setParentScope(v8.scope);
        function.setPrototype(ScriptableObject.getFunctionPrototype(v8.scope));
        return put(jsFunctionName, function);
    }

    /**
     * The names of the object's own enumerable properties (indices, for an array).
     */
    public String[] getKeys() {
        checkReleased();
        Object[] ids = v8.inContext(cx -> object.getIds());
        String[] keys = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            keys[i] = String.valueOf(ids[i]);
        }
        return keys;
    }

    /**
     * A new handle on the object under key; null when the value is null.
     *
     * @throws IllegalStateException when the value is not an object
     */
    public V8Object getObject(String key) {
        Object value = get(key);
        if (value == null) {
            return null;
        }
        // A missing key reads as Undefined, which fails this check and throws here. J2V8's
        // getObject instead hands back its undefined object.
        if (!(value instanceof Scriptable) || value instanceof Undefined) {
            throw new IllegalStateException("Value under " + key + " is not an Object");
        }
        return v8.wrap((Scriptable) value);
    }

    /**
     * @throws IllegalStateException when the value is not a string
     */
    public String getString(String key) {
        Object value = get(key);
        // Here a missing or non-string value throws IllegalStateException, whereas J2V8 throws
        // V8ResultUndefined, which the execute*Function result checks below also replace.
        if (!(value instanceof CharSequence)) {
            throw new IllegalStateException("Value under " + key + " is not a String");
        }
        return value.toString();
    }

    public void executeVoidFunction(String name, V8Array parameters) {
        call(name, parameters);
    }

    /**
     * @throws IllegalStateException when the function does not return a string
     */
    public String executeStringFunction(String name, V8Array parameters) {
        Object result = call(name, parameters);
        if (!(result instanceof CharSequence)) {
            throw new IllegalStateException(name + " did not return a String");
        }
        return result.toString();
    }

    /**
     * @throws IllegalStateException when the function does not return a boolean
     */
    public boolean executeBooleanFunction(String name, V8Array parameters) {
        Object result = call(name, parameters);
        if (!(result instanceof Boolean)) {
            throw new IllegalStateException(name + " did not return a boolean");
        }
        return (Boolean) result;
    }

    /**
     * Calls this object's function property name, with this object as the receiver.
     */
    private Object call(String name, V8Array parameters) {
        checkReleased();
        Object[] args = parameters != null ? parameters.toArgs() : new Object[0];
        return v8.inContext(cx -> {
            Object function = ScriptableObject.getProperty(object, name);
            if (!(function instanceof Function)) {
                throw new IllegalStateException("TypeError: " + name + " is not a function");
            }
            // An error thrown by the called script leaves here as a Rhino exception, such as
            // JavaScriptException or EcmaError, not as J2V8's V8ScriptExecutionException.
            if (ScriptRuntime.hasTopCall(cx)) {
                return ((Function) function).call(cx, v8.scope, object, args);
            }
            return ScriptRuntime.doTopCall((Function) function, cx, v8.scope, object, args, false);
        });
    }

    private V8Object put(String key, Object value) {
        checkReleased();
        v8.inContext(cx -> {
            Integer index = indexOf(key);
            if (index != null) {
                ScriptableObject.putProperty(object, index, value);
            } else {
                ScriptableObject.putProperty(object, key, value);
            }
            return null;
        });
        return this;
    }

    private Object get(String key) {
        checkReleased();
        return v8.inContext(cx -> {
            Integer index = indexOf(key);
            Object value = index != null ? ScriptableObject.getProperty(object, index)
                    : ScriptableObject.getProperty(object, key);
            return value == Scriptable.NOT_FOUND ? Undefined.instance : value;
        });
    }

    private static Integer indexOf(String key) {
        if (key.isEmpty() || key.length() > 9) {
            return null;
        }
        for (int i = 0; i < key.length(); i++) {
            if (!Character.isDigit(key.charAt(i))) {
                return null;
            }
        }
        if (key.length() > 1 && key.charAt(0) == '0') {
            return null;
        }
        return Integer.parseInt(key);
    }

    /**
     * A JavaScript function that calls a Java method.
     */
    private static final class JavaMethod extends BaseFunction {
        private final transient V8 v8;
        private final transient Object receiver;
        private final transient Method method;
        private final String name;

        JavaMethod(V8 v8, Object receiver, Method method, String name) {
            this.v8 = v8;
            this.receiver = receiver;
            this.method = method;
            this.name = name;
        }

        @Override
        public String getFunctionName() {
            return name;
        }

        @Override
        public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
            Class<?>[] types = method.getParameterTypes();
            Object[] javaArgs = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                javaArgs[i] = v8.toJava(i < args.length ? args[i] : Undefined.instance, types[i]);
            }
            try {
                Object result = method.invoke(receiver, javaArgs);
                return method.getReturnType() == void.class ? Undefined.instance : v8.toJs(result);
            } catch (InvocationTargetException e) {
                throw Context.throwAsScriptRuntimeEx(e.getCause());
            } catch (IllegalAccessException e) {
                throw Context.throwAsScriptRuntimeEx(e);
            } finally {
                for (Object arg : javaArgs) {
                    if (arg instanceof V8Value) {
                        ((V8Value) arg).release();
                    }
                }
            }
        }
    }
}
