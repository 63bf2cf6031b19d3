/*
 * Holds ticket metadata from JSON: the target ids to ignore, and the opt-out lock value.
 */
package com.evrezo.platform.data.vos;

import com.evrezo.platform.utils.GsonUtil;
import com.google.gson.annotations.SerializedName;

public class TicketMetadataVo {

    /**
     * Starts as an empty array rather than null.
     */
    @SerializedName("ignore_target_ids")
    public int[] ignoreTargetsIds = new int[0];

    /**
     * Kept as a string that starts as "false", not as a boolean.
     */
    @SerializedName("hasOptOutLock")
    public String hasOptOut = "false";

    @Override
    public String toString() {

        return "TicketMetadataVo" +
                "\nignoreTargetsIds: " + GsonUtil.get().toJson(ignoreTargetsIds)+
                "\nhasOptOut: " + hasOptOut;
    }
}
