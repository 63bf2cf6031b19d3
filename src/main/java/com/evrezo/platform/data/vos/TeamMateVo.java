package com.evrezo.platform.data.vos;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;
import com.google.gson.annotations.SerializedName;

/**
 * A worker placed on the same location as a gig, from tickets/{id}/customers/location_search.
 */
public class TeamMateVo extends JsonBean {

    @SerializedName("project_title")
    public String projectTitle;

    @SerializedName("customer_first_name")
    public String customerFirstName;

    @SerializedName("customer_last_name")
    public String customerLastName;

    @SerializedName("customer_photo_url")
    public String customerPhotoUrl;
}
