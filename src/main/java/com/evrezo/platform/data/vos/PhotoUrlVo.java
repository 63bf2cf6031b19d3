/*
 * Maps the photo_url value of a JSON object to one string.
 */
package com.evrezo.platform.data.vos;

import com.google.gson.annotations.SerializedName;

public class PhotoUrlVo {

    @SerializedName("photo_url")
    public String photoUrl;
}
