/*
 * Reuses ProductBarcodeStateVo objects: obtain() takes one from a synchronized pool of up to 50 or
 * creates one, recycle() clears state then releases, and JsonCreator serves Gson instances from
 * the pool.
 */
package com.evrezo.platform.pools;

import android.util.Log;

import androidx.core.util.Pools;

import com.evrezo.platform.data.vos.ProductBarcodeStateVo;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

/**
 * [Pool]   ProductBarcodeStateVo
 */
public class ProductBarcodeStateVoPool {

    private static final int MAX_POOL_SIZE = 50;

    private static final Pools.SynchronizedPool<ProductBarcodeStateVo> sPool = new Pools.SynchronizedPool<>(MAX_POOL_SIZE);

    public static ProductBarcodeStateVo obtain() {
        ProductBarcodeStateVo instance = sPool.acquire();
        return (instance != null) ? instance : new ProductBarcodeStateVo();
    }

    public static void recycle(ProductBarcodeStateVo instance) {
        try {
            // cleanState() runs before the pool checks for duplicates, so a double recycle still
            // clears the object before the release throws.
            instance.cleanState();
            sPool.release(instance);
        } catch (Exception e) {
            Log.d("val_logs", "DataTypeVo already in pool");
        }
    }


    private static class JsonCreator implements InstanceCreator<ProductBarcodeStateVo> {

        /**
         * The Type argument is ignored; every request yields a ProductBarcodeStateVo from
         * obtain().
         */
        @Override
        public ProductBarcodeStateVo createInstance(Type type) {
            return ProductBarcodeStateVoPool.obtain();
        }
    }

    public static JsonCreator creator = new JsonCreator();
}
