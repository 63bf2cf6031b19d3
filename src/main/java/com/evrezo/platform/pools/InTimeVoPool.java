/*
 * Reuses InTimeVo objects: obtain() draws from a synchronized pool or allocates, recycle() cleans
 * and releases, and JsonCreator makes Gson obtain its instances here.
 */
package com.evrezo.platform.pools;

import androidx.core.util.Pools;

import com.evrezo.platform.data.vos.InTimeVo;
import com.evrezo.platform.utils.AppLogger;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

/**
 * [Pool]   InTimeVo
 */
public class InTimeVoPool {

    private static final int MAX_POOL_SIZE = 50;

    private static final Pools.SynchronizedPool<InTimeVo> sPool = new Pools.SynchronizedPool<>(MAX_POOL_SIZE);

    /**
     * acquire() returns null when the pool is empty, so the first calls, or any call while every
     * pooled object is in use, create a fresh instance.
     */
    public static InTimeVo obtain() {
        InTimeVo instance = sPool.acquire();
        return (instance != null) ? instance : new InTimeVo();
    }

    public static void recycle(InTimeVo instance) {
        try {
            instance.cleanState();
            sPool.release(instance);
        } catch (Exception e) {
            AppLogger.notify("DataItemVo already in pool");
        }
    }

    public static class JsonCreator implements InstanceCreator<InTimeVo> {

        private JsonCreator() { }

        @Override
        public InTimeVo createInstance(Type type) {
            return InTimeVoPool.obtain();
        }
    }

    public static JsonCreator creator = new JsonCreator();
}
