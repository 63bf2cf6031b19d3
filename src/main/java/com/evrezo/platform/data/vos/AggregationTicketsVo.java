/*
 * Gson-mapped holder for a ticket's "id" and "location" fields, read only through its two getters.
 */
package com.evrezo.platform.data.vos;

import com.google.gson.annotations.SerializedName;

public class AggregationTicketsVo {
    @SerializedName("id")
    protected String id;

    @SerializedName("location")
    protected LocationBeanVo location;

    public LocationBeanVo getLocation() {
        return location;
    }

    public String getId() {
        return id;
    }
}
