/*
 * Pools up to 50 PhotoUrlVo objects: obtain() reuses or allocates, recycle() blanks the URL and
 * releases, and JsonCreator makes Gson take instances from the pool.
 */
package com.evrezo.platform.pools;

import androidx.core.util.Pools;

import com.evrezo.platform.data.vos.PhotoUrlVo;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

/**
 * [Pool]   PhotoUrlVo
 */
public class PhotoUrlsVoPool {

    private static final int MAX_POOL_SIZE = 50;

    private static final Pools.SynchronizedPool<PhotoUrlVo> sPool = new Pools.SynchronizedPool<>(MAX_POOL_SIZE);

    public static PhotoUrlVo obtain() {
        PhotoUrlVo instance = sPool.acquire();
        return (instance != null) ? instance : new PhotoUrlVo();
    }

    public static void recycle(PhotoUrlVo instance) {
        // The URL is reset to an empty string, not null; with no catch, recycling the same object
        // twice throws from release().
        instance.photoUrl = "";
        sPool.release(instance);
    }

    public static class JsonCreator implements InstanceCreator<PhotoUrlVo> {

        private JsonCreator() { }

        @Override
        public PhotoUrlVo createInstance(Type type) {
            return PhotoUrlsVoPool.obtain();
        }
    }

    public static JsonCreator creator = new JsonCreator();
}
