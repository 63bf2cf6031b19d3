/*
 * Envelope shared by the Evrezo response types. It holds a success flag, a message, a minimum
 * supported version, paging metadata under one of two keys, a raw "errors" element and a gateway
 * error array. When the top-level message is absent, the message, error code and error arguments
 * come from the first gateway entry. That entry's message has its {key} placeholders filled from
 * the entry's arguments. Subclasses add the data field.
 */
package com.evrezo.platform.connectivity.retrofit.responses;

import com.evrezo.platform.utils.GsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * Base implementation for all Evrezo JSON responses.
 */
public class EvrezoResponseBase<T> extends JsonBean implements IEvrezoResponseJson<T> {

    /**
     * Success flag when the request went well.
     */
    public static final String SUCCESS_FLAG_OK = "true";

    /**
     * Success flag when there is something wrong with the request.
     */
    public static final String SUCCESS_FLAG_FAIL = "false";

    /**
     * Compare this against SUCCESS_FLAG_OK or SUCCESS_FLAG_FAIL as strings; it is null when the
     * key is missing.
     */
    protected String successFlag;
    protected String message;

    /**
     * Latest minimum version supported
     */
    protected String minimumValidVersion;

    @SerializedName("_metadata")
    public MetaData metaData;

    @SerializedName("_meta")
    public MetaData metaDataTickets;

    public MetaData getMetaData() {
        // Metadata under "_meta" takes priority over "_metadata" when both are present.
        if(metaDataTickets != null) {
            return metaDataTickets;
        }

        return metaData;
    }

    public String getSuccessFlag() {
        return successFlag;
    }

    public String getMinimumValidVersion() {
        return minimumValidVersion;
    }

    @SerializedName("errors")
    protected JsonElement errors;

    @SerializedName("gw_api_response")
    EvrezoAPIResponse[] evrezoAPIResponse;

    public String getMessage() {
        if (message != null) {
            return message;
        }
        // Only the first gateway entry is used. For example, with the message "Field {name} is
        // required" and the argument name=email, the method returns "Field email is required".
        if (evrezoAPIResponse != null && evrezoAPIResponse.length > 0 && evrezoAPIResponse[0].message != null) {
            String message = evrezoAPIResponse[0].message;
            if (evrezoAPIResponse[0].getErrorArgs() != null) {
                // Replace "{key}" placeholders in the message with the error argument values
                for (int i = 0; i < evrezoAPIResponse[0].getErrorArgs().size(); i++) {
                    // getErrorArgs builds a new one-map list on each call, so this loop runs once
                    // and rereads index 0.
                    HashMap<String, String> errorArgs = evrezoAPIResponse[0].getErrorArgs().get(0);
                    String keysArray[] = errorArgs.keySet().toArray(new String[errorArgs.size()]);
                    for (int j = 0; j < errorArgs.keySet().size(); j++) {
                        // Placeholders with no matching key are left in the text unchanged.
                        message = message.replace("{" + keysArray[j] + "}", errorArgs.get(keysArray[j]));
                    }
                }
            }
            return message;
        }

        return null;
    }

    public String getErrorCode() {
        // Returns "" when there are no gateway entries, but returns the entry's own errorCode,
        // which may be null, when there is one.
        if (evrezoAPIResponse != null && evrezoAPIResponse.length > 0) {
            return evrezoAPIResponse[0].getErrorCode();
        }
        return "";
    }

    public HashMap<String, String> getErrorArgs() {
        // Returns null when there are no gateway entries; otherwise it returns the first entry's
        // map, which may be empty but is never null.
        if (evrezoAPIResponse == null || evrezoAPIResponse.length == 0) {
            return null;
        }
        List<HashMap<String, String>> errorArgs = evrezoAPIResponse[0].getErrorArgs();
        if (errorArgs != null && errorArgs.size() > 0) {
            return errorArgs.get(0);
        }
        return null;
    }

    public ErrorInResponseBean[] getErrors() {

        if (errors == null) {
            return null;
        }

        // An array is parsed element by element with the shared Gson instance. A bare primitive
        // becomes one empty bean that carries none of its content. An object yields null.
        if (errors.isJsonArray()) {
            return GsonUtil.get().fromJson(errors, ErrorInResponseBean[].class);
        } else if (errors.isJsonPrimitive()) {
            return new ErrorInResponseBean[] { new ErrorInResponseBean() };
        } else {
            return null;
        }

    }
}
