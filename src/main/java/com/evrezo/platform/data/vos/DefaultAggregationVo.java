/*
 * Category entry read from JSON whose display name and description can be swapped for app string
 * resources. The resources are found by the stringId key.
 */
package com.evrezo.platform.data.vos;

import android.content.Context;

import com.evrezo.platform.utils.AppLogger;
import com.google.gson.annotations.SerializedName;

public class DefaultAggregationVo {
    @SerializedName("description")
    public String description;

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("organization_id")
    public int orgId;

    @SerializedName("type")
    public String type;

    @SerializedName("string_id")
    public String stringId;

    public DefaultAggregationVo() {
        this.id = 0;
        this.stringId = "";
        this.orgId = 0;
    }

    /**
     * Looks up the resources "<stringId>_name" and "<stringId>_description"; for stringId "food"
     * these are food_name and food_description. getIdentifier returns 0 when a resource is
     * missing, and getString(0) then throws. The catch logs the failure and keeps the values from
     * JSON. If the name resolves but the description does not, the name has already been replaced
     * when the exception is thrown.
     */
    public void updateLocalization(Context ctx) {
        try {
            int nameResId = ctx.getResources().getIdentifier(stringId + "_name", "string", ctx.getPackageName());
            int descriptionResId = ctx.getResources().getIdentifier(stringId + "_description", "string", ctx.getPackageName());

            name = ctx.getString(nameResId);
            description = ctx.getString(descriptionResId);
        } catch(Exception e) {
            AppLogger.error("DefaultAggregationVo updateLocalization id: " + id + " string_id " + stringId + " - default name: " + name);
            // if we can't find localization just leave it alone
        }
    }
}
