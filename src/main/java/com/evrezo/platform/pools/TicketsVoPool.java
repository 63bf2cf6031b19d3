/*
 * Pools up to 20 TicketVo objects: obtain() reuses or allocates, recycle() cleans and releases,
 * and JsonCreator serves Gson instances from the pool.
 */
package com.evrezo.platform.pools;

import android.util.Log;

import androidx.core.util.Pools;

import com.evrezo.platform.data.vos.TicketVo;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

/**
 * [Pool]   TicketVo
 */
public class TicketsVoPool {

    private static final int MAX_POOL_SIZE = 20;

    private static final Pools.SynchronizedPool<TicketVo> sPool = new Pools.SynchronizedPool<>(MAX_POOL_SIZE);

    public static TicketVo obtain() {
        TicketVo instance = sPool.acquire();
        return (instance != null) ? instance : new TicketVo();
    }

    /**
     * A double release or a null instance raises an exception here, which the catch logs instead
     * of passing on.
     */
    public static void recycle(TicketVo instance) {
        try {
            instance.cleanState();
            sPool.release(instance);
        } catch (Exception e) {
            Log.d("val_logs", "TicketVo already in pool");
        }
    }

    public static class JsonCreator implements InstanceCreator<TicketVo> {

        private JsonCreator() { }

        @Override
        public TicketVo createInstance(Type type) {
            return TicketsVoPool.obtain();
        }
    }

    public static JsonCreator creator = new JsonCreator();
}
