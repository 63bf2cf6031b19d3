package com.evrezo.platform.connectivity.retrofit.responses;

import com.evrezo.platform.utils.GsonUtil;

/**
 * Generic class to support all EvreZo JSON implementations using GSON
 * where POJO are transformed using GSON to JSON.
 *
 */
public class JsonBean {

    /**
     * Method to return  the instance of the class transformed in a JSON string.
     * @return JSON String with the information in the instance.
     */
    public String toJson() {
        // Uses the shared GsonUtil instance, so the same Gson configuration serializes every
        // subclass, including subclass fields.
        return GsonUtil.get().toJson(this);
    }
}
