/*
 * Keeps recycled DataTypeMapVo objects for reuse: obtain() returns a pooled instance or creates
 * one when the pool is empty, recycle() resets its state before returning it, and JsonCreator lets
 * Gson build objects from the same pool.
 */
package com.evrezo.platform.pools;

import android.util.Log;

import androidx.core.util.Pools;

import com.evrezo.platform.data.vos.execution.DataTypeMapVo;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

/**
 * [Pool]   DataTypeMapVo
 */
public class DataTypeMapVoPool {

    private static final int MAX_POOL_SIZE = 10;

    private static final Pools.SynchronizedPool<DataTypeMapVo> sPool = new Pools.SynchronizedPool<>(MAX_POOL_SIZE);

    public static DataTypeMapVo obtain() {
        DataTypeMapVo instance = sPool.acquire();
        return (instance != null) ? instance : new DataTypeMapVo();
    }

    public static void recycle(DataTypeMapVo instance) {
        try {
            instance.cleanState();
            sPool.release(instance);
        } catch (Exception e) {
            // Releasing an object already in the pool throws IllegalStateException, which is
            // caught and logged here instead of reaching the caller.
            Log.d("val_logs", "DataTypeMapVo already in pool");
        }
    }


    public static class JsonCreator implements InstanceCreator<DataTypeMapVo> {

        private JsonCreator() { }

        @Override
        public DataTypeMapVo createInstance(Type type) {
            return DataTypeMapVoPool.obtain();
        }
    }

    public static JsonCreator creator = new JsonCreator();
}
