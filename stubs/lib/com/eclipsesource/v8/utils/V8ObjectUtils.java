// Stand-in for com.eclipsesource.v8.utils.V8ObjectUtils (J2V8, whose native V8 has no JVM build for every host).
package com.eclipsesource.v8.utils;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Value;

public final class V8ObjectUtils {

    private V8ObjectUtils() {
    }

    /**
     * Appends a Java value (null, String, Boolean, a Number or a V8Value of v8) to the array.
     */
    public static void pushValue(V8 v8, V8Array array, Object value) {
        if (value == null) {
            array.push((V8Value) null);
        } else if (value instanceof String) {
            array.push((String) value);
        } else if (value instanceof Boolean) {
            array.push((boolean) (Boolean) value);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            array.push(((Number) value).intValue());
        } else if (value instanceof Number) {
            array.push(((Number) value).doubleValue());
        } else if (value instanceof V8Value) {
            array.push((V8Value) value);
        } else {
            throw new IllegalStateException("Unsupported Object of type: " + value.getClass());
        }
    }
}
