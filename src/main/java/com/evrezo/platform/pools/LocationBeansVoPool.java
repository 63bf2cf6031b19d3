/*
 * Keeps up to 50 LocationBeanVo objects for reuse: obtain() takes one or allocates, recycle()
 * clears and releases, and JsonCreator lets Gson build instances through the pool.
 */
package com.evrezo.platform.pools;

import android.util.Log;

import androidx.core.util.Pools;

import com.evrezo.platform.data.vos.LocationBeanVo;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

/**
 * [Pool]   LocationBeanVo
 */
public class LocationBeansVoPool {

    private static final int MAX_POOL_SIZE = 50;

    private static final Pools.SynchronizedPool<LocationBeanVo> sPool = new Pools.SynchronizedPool<>(MAX_POOL_SIZE);

    public static LocationBeanVo obtain() {
        LocationBeanVo instance = sPool.acquire();
        return (instance != null) ? instance : new LocationBeanVo();
    }

    /**
     * The catch covers both a null instance failing on cleanState() and a second release of an
     * object already pooled; either case is only logged.
     */
    public static void recycle(LocationBeanVo instance) {
        try {
            instance.cleanState();
            sPool.release(instance);
        } catch (Exception e) {
             Log.d("val_logs", "DataItemVo already in pool");
        }
    }

    public static class JsonCreator implements InstanceCreator<LocationBeanVo> {

        private JsonCreator() { }

        @Override
        public LocationBeanVo createInstance(Type type) {
            return LocationBeansVoPool.obtain();
        }
    }

    public static JsonCreator creator = new JsonCreator();
}
