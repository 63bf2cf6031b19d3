// Stand-in for com.eclipsesource.v8.utils.MemoryManager (J2V8, whose native V8 has no JVM build for every host).
package com.eclipsesource.v8.utils;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Value;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every handle made on the runtime after its construction, so one release() releases them all.
 */
public class MemoryManager {
    private final V8 v8;
    private final List<V8Value> handles = new ArrayList<>();
    private boolean released;

    public MemoryManager(V8 v8) {
        this.v8 = v8;
        v8.addMemoryManager(this);
    }

    public void track(V8Value value) {
        if (!released) {
            handles.add(value);
        }
    }

    public void release() {
        if (released) {
            return;
        }
        released = true;
        v8.removeMemoryManager(this);
        for (V8Value handle : handles) {
            if (!handle.isReleased()) {
                handle.release();
            }
        }
        handles.clear();
    }
}
