/*
 * Pools QuestionVo objects for reuse: obtain() hands out an idle instance or a new one, recycle()
 * clears it and returns it, and JsonCreator routes Gson creation through obtain().
 */
package com.evrezo.platform.pools;

import android.util.Log;

import androidx.core.util.Pools;

import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

/**
 * [Pool]   QuestionVo
 */
public class QuestionsVoPool {

    private static final int MAX_POOL_SIZE = 50;

    private static final Pools.SynchronizedPool<QuestionVo> sPool = new Pools.SynchronizedPool<>(MAX_POOL_SIZE);

    public static QuestionVo obtain() {
        QuestionVo instance = sPool.acquire();
        return (instance != null) ? instance : new QuestionVo();
    }

    public static void recycle(QuestionVo instance) {
        try {
            // Objects must be recycled only once they are no longer referenced, since the cleared
            // object may be handed to the next obtain() caller.
            instance.cleanState();
            sPool.release(instance);
        } catch (Exception e) {
            Log.d("val_logs", "QuestionVo already in pool");
        }
    }


    public static class JsonCreator implements InstanceCreator<QuestionVo> {

        private JsonCreator() { }

        @Override
        public QuestionVo createInstance(Type type) {
            return QuestionsVoPool.obtain();
        }
    }

    public static JsonCreator creator = new JsonCreator();
}
