/*
 * Reuses DataItemVo objects through a thread-safe pool: obtain() hands out an idle instance or a
 * new one, recycle() clears one and puts it back, and the Gson creator makes parsed objects come
 * from the same pool.
 */
package com.evrezo.platform.pools;

import androidx.core.util.Pools;

import com.evrezo.platform.data.vos.execution.DataItemVo;
import com.evrezo.platform.utils.AppLogger;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

/**
 * [Pool]   DataItemVo
 */
public class DataItemsVoPool {

    private static final int MAX_POOL_SIZE = 50;

    /**
     * Keeps at most 50 idle instances; once 50 are held, release() returns false and the extra
     * object is left for garbage collection.
     */
    private static final Pools.SynchronizedPool<DataItemVo> sPool = new Pools.SynchronizedPool<>(MAX_POOL_SIZE);

    public static DataItemVo obtain() {
        DataItemVo instance = sPool.acquire();
        return (instance != null) ? instance : new DataItemVo();
    }

    public static void recycle(DataItemVo instance) {
        try {
            instance.cleanState();
            sPool.release(instance);
        } catch (Exception e) {
            AppLogger.notify("DataItemVo already in pool");
        }
    }


    public static class JsonCreator implements InstanceCreator<DataItemVo> {

        private JsonCreator() { }

        @Override
        public DataItemVo createInstance(Type type) {
            return DataItemsVoPool.obtain();
        }
    }

    public static JsonCreator creator = new JsonCreator();
}
