// Stand-in for com.eclipsesource.v8.V8Value (J2V8, whose native V8 has no JVM build for every host), backed by Rhino.
package com.eclipsesource.v8;

/**
 * A handle on a JavaScript value of a runtime. Handles are released one by one (or by a
 * MemoryManager); a released handle can no longer be used, while the value itself lives on in the
 * runtime as long as the script can reach it.
 */
public abstract class V8Value {
    protected final V8 v8;
    private boolean released;

    V8Value(V8 v8) {
        this.v8 = v8 != null ? v8 : (V8) this;
        if (v8 != null) {
            v8.checkAlive();
            v8.onCreated(this);
        }
    }

    public boolean isReleased() {
        return released || v8.isRuntimeReleased();
    }

    public void release() {
        released = true;
    }

    void checkReleased() {
        if (isReleased()) {
            throw new IllegalStateException("Object released");
        }
    }
}
