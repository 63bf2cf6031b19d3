/*
 * Gson-mapped certification record with its type, title, description and owning organization.
 */
package com.evrezo.platform.data.vos;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;
import com.google.gson.annotations.SerializedName;

public class CertificationVo extends JsonBean
{
    public long id;
    public String type;
    public String title;
    public String description;
    @SerializedName("organization_id")
    public long organizationId;
    /**
     * No key is given here, so Gson reads a JSON key named "isPrivate".
     */
    public boolean isPrivate;

}
