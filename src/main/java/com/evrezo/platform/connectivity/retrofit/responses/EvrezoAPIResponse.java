/*
 * Models one entry of a response's "gw_api_response" array: a message, an error code, and raw
 * argument maps. The argument JSON values are flattened to strings so that EvrezoResponseBase can
 * substitute them into the message.
 */
package com.evrezo.platform.connectivity.retrofit.responses;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class EvrezoAPIResponse extends JsonBean {

    public String message;

    @SerializedName("error_code")
    public String errorCode;

    @SerializedName("error_args")
    List<HashMap<String, JsonElement>> errorArgs;

    /**
     * Returns a new list with exactly one map built from the first raw argument map, and ignores
     * later maps. For example, {"field":"email","limits":[1,2]} yields field=email and
     * limits="[1,2]".
     */
    public List<HashMap<String, String>> getErrorArgs() {

        List<HashMap<String, String>> list = new LinkedList<>();
        // The list starts with an empty map so that callers can always read index 0, even with no
        // arguments.
        list.add(new HashMap<String, String>());

        if (errorArgs != null && errorArgs.size() > 0) {
            HashMap<String, JsonElement> element = errorArgs.get(0);
            String[] keysArray = element.keySet().toArray(new String[element.size()]);
            for(int i = 0; i < element.keySet().size(); i++) {
                JsonElement e = element.get(keysArray[i]);
                if(e.isJsonPrimitive()) {
                    list.get(0).put(keysArray[i], e.getAsString());
                } else {
                    // Non-primitive values such as objects and arrays are re-serialized to JSON
                    // text instead of being dropped.
                    String json = new Gson().toJson(e);
                    list.get(0).put(keysArray[i], json);
                }
            }
        }
        return list;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
