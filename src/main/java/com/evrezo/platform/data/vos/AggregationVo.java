/*
 * Gson-mapped category aggregation holding the server's category id, name, description and string
 * id, plus a count.
 */
package com.evrezo.platform.data.vos;

import com.google.gson.annotations.SerializedName;

public class AggregationVo {

    /**
     * Both numeric fields start at zero, so an entry with no tickets yet reports a count of 0.
     */
    public AggregationVo() {
        id = 0;
        count = 0;
    }

    @SerializedName("category_id")
    public int id;

    @SerializedName("category_name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("string_id")
    public String stringId;

    /**
     * No key is given here, so Gson matches this field to a JSON key named "count".
     */
    public int count;
}
