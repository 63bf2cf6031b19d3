/*
 * Paging and aggregation details read from a response's metadata block. Gson fills the fields from
 * their snake_case keys, and they are exposed read-only.
 */
package com.evrezo.platform.connectivity.retrofit.responses;

import com.evrezo.platform.data.vos.AggregationVo;
import com.google.gson.annotations.SerializedName;

public class MetaData extends JsonBean {

    /**
     * The primitive fields default to 0 or false when their key is absent, so a missing block
     * cannot be told apart from a zero count.
     */
    @SerializedName("record_count")
    int recordCount;

    @SerializedName("offset")
    int offset;

    @SerializedName("page_count")
    int pageCount;

    @SerializedName("request_project_rating")
    boolean requestProjectRating;

    @SerializedName("aggregation")
    AggregationVo[] aggregation;

    public int getRecordCount() {
        return recordCount;
    }

    public int getOffset() {
        return offset;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean isRequestProjectRating() {
        return requestProjectRating;
    }

    public AggregationVo[] getAggregation() {
        return aggregation;
    }
}
