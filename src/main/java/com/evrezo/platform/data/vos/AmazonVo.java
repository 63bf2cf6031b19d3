/*
 * Gson-mapped reply carrying a target URL and its signed request string for an upload.
 */
package com.evrezo.platform.data.vos;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;
import com.google.gson.annotations.SerializedName;

public class AmazonVo extends JsonBean {
    public String url;

    @SerializedName("signed_request")
    public String signedRequest;
}
