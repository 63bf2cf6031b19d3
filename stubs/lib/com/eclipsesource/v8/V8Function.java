// Stand-in for com.eclipsesource.v8.V8Function (J2V8, whose native V8 has no JVM build for every host), backed by
// Rhino.
package com.eclipsesource.v8;

import org.mozilla.javascript.Function;

/**
 * A handle on a JavaScript function. Calling it goes through its own "call" property, e.g.
 * executeVoidFunction("call", [thisArg, args...]).
 */
public class V8Function extends V8Object {

    V8Function(V8 v8, Function function) {
        super(v8, function);
    }

    /**
     * Another handle on the same function, released independently of this one.
     */
    public V8Function twin() {
        checkReleased();
        return new V8Function(v8, (Function) object);
    }
}
