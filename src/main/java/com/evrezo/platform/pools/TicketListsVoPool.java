/*
 * Reuses TicketListVo objects through a synchronized pool: obtain() takes or allocates, recycle()
 * clears and releases, and JsonCreator makes Gson build instances from it.
 */
package com.evrezo.platform.pools;

import android.util.Log;

import androidx.core.util.Pools;

import com.evrezo.platform.data.vos.TicketListVo;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

/**
 * [Pool]   TicketListVo
 */
public class TicketListsVoPool {

    /**
     * Holds at most 20 idle objects; with 20 pooled, a further release returns false and the
     * object is discarded.
     */
    private static final int MAX_POOL_SIZE = 20;

    private static final Pools.SynchronizedPool<TicketListVo> sPool = new Pools.SynchronizedPool<>(MAX_POOL_SIZE);

    public static TicketListVo obtain() {
        TicketListVo instance = sPool.acquire();
        return (instance != null) ? instance : new TicketListVo();
    }

    public static void recycle(TicketListVo instance) {
        try {
            instance.cleanState();
            sPool.release(instance);
        } catch (Exception e) {
            Log.d("val_logs", "TicketVo already in pool");
        }
    }

    public static class JsonCreator implements InstanceCreator<TicketListVo> {

        private JsonCreator() { }

        @Override
        public TicketListVo createInstance(Type type) {
            return TicketListsVoPool.obtain();
        }
    }

    public static JsonCreator creator = new JsonCreator();
}
