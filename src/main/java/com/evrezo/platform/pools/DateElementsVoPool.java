/*
 * Pools up to 50 DateElementsVo objects: obtain() reuses an idle one or creates one, and recycle()
 * clears it before putting it back.
 */
package com.evrezo.platform.pools;

import androidx.core.util.Pools;

import com.evrezo.platform.data.vos.DateElementsVo;

/**
 * [Pool]   DateElementsVo
 */
public class DateElementsVoPool {

    private static final int MAX_POOL_SIZE = 50;

    private static final Pools.SynchronizedPool<DateElementsVo> sPool = new Pools.SynchronizedPool<>(MAX_POOL_SIZE);

    public static DateElementsVo obtain() {
        DateElementsVo instance = sPool.acquire();
        return (instance != null) ? instance : new DateElementsVo();
    }

    /**
     * There is no catch here, so recycling an instance twice lets the pool's IllegalStateException
     * reach the caller.
     */
    public static void recycle(DateElementsVo instance) {
        instance.cleanState();
        sPool.release(instance);
    }
}
