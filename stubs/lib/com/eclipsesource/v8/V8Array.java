// Stand-in for com.eclipsesource.v8.V8Array (J2V8, whose native V8 has no JVM build for every host), backed by Rhino.
package com.eclipsesource.v8;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * A handle on a JavaScript array; push appends at the end.
 */
public class V8Array extends V8Object {

    public V8Array(V8 v8) {
        super(v8, v8.inContext(cx -> cx.newArray(v8.scope, 0)));
    }

    V8Array(V8 v8, Scriptable array) {
        super(v8, array);
    }

    public V8Array push(int value) {
        return append(value);
    }

    public V8Array push(double value) {
        return append(value);
    }

    public V8Array push(boolean value) {
        return append(value);
    }

    public V8Array push(String value) {
        return append(value);
    }

    public V8Array push(V8Value value) {
        return append(v8.toJs(value));
    }

    Object[] toArgs() {
        checkReleased();
        return v8.inContext(cx -> {
            int length = (int) ((NativeArray) object).getLength();
            Object[] args = new Object[length];
            for (int i = 0; i < length; i++) {
                Object value = ScriptableObject.getProperty(object, i);
                args[i] = value == Scriptable.NOT_FOUND ? org.mozilla.javascript.Undefined.instance : value;
            }
            return args;
        });
    }

    private V8Array append(Object value) {
        checkReleased();
        v8.inContext(cx -> {
            int length = (int) ((NativeArray) object).getLength();
            ScriptableObject.putProperty(object, length, value);
            return null;
        });
        return this;
    }
}
