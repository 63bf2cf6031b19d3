/*
 * Recycles DataTypeVo objects through a synchronized pool of up to 50: obtain() falls back to a
 * new instance when none is idle, recycle() clears state and releases, and JsonCreator feeds Gson
 * from the pool.
 */
package com.evrezo.platform.pools;

import android.util.Log;

import androidx.core.util.Pools;

import com.evrezo.platform.data.vos.execution.DataTypeVo;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

/**
 * [Pool]   DataTypeVo
 */
public class DatatypeVoPool {

    private static final int MAX_POOL_SIZE = 50;

    private static final Pools.SynchronizedPool<DataTypeVo> sPool = new Pools.SynchronizedPool<>(MAX_POOL_SIZE);

    public static DataTypeVo obtain() {
        DataTypeVo instance = sPool.acquire();
        return (instance != null) ? instance : new DataTypeVo();
    }

    public static void recycle(DataTypeVo instance) {
        try {
            instance.cleanState();
            sPool.release(instance);
        } catch (Exception e) {
            Log.d("val_logs", "DataTypeVo already in pool");
        }
    }


    public static class JsonCreator implements InstanceCreator<DataTypeVo> {

        private JsonCreator() { }

        @Override
        public DataTypeVo createInstance(Type type) {
            // Gson calls this for each DataTypeVo it builds, so parsed objects come from the pool
            // and can later be recycled.
            return DatatypeVoPool.obtain();
        }
    }

    public static JsonCreator creator = new JsonCreator();
}
