/*
 * Pools DataTypeQuestionsVo objects so they can be reused: obtain() takes from the pool or
 * allocates, recycle() clears and returns, and JsonCreator routes Gson deserialization through
 * obtain().
 */
package com.evrezo.platform.pools;

import android.util.Log;

import androidx.core.util.Pools;

import com.evrezo.platform.data.vos.execution.DataTypeQuestionsVo;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

/**
 * [Pool]   DataTypeQuestionsVo
 */
public class DataTypeQuestionsVoPool {

    /**
     * Only 10 idle objects are kept; with 10 already pooled, an eleventh release returns false and
     * that object is dropped.
     */
    private static final int MAX_POOL_SIZE = 10;

    private static final Pools.SynchronizedPool<DataTypeQuestionsVo> sPool = new Pools.SynchronizedPool<>(MAX_POOL_SIZE);

    public static DataTypeQuestionsVo obtain() {
        DataTypeQuestionsVo instance = sPool.acquire();
        return (instance != null) ? instance : new DataTypeQuestionsVo();
    }

    public static void recycle(DataTypeQuestionsVo instance) {
        try {
            // State is cleared before release so the next obtain() gets an empty object; an
            // exception here also lands in the catch below.
            instance.cleanState();
            sPool.release(instance);
        } catch (Exception e) {
            Log.d("val_logs", "DataTypeQuestionsVo already in pool");
        }
    }


    public static class JsonCreator implements InstanceCreator<DataTypeQuestionsVo> {

        private JsonCreator() { }

        @Override
        public DataTypeQuestionsVo createInstance(Type type) {
            return DataTypeQuestionsVoPool.obtain();
        }
    }

    public static JsonCreator creator = new JsonCreator();
}
