/*
 * Gson-serialized sign-up body. Only the email comes from the caller. Role, empty names, the
 * confirmation flag and the organization id are sent with the fixed values set on the fields.
 */
package com.evrezo.platform.data.vos;

import com.google.gson.annotations.SerializedName;

public class NewUserVo  {

    public NewUserVo(String email){
        this.email              = email;
    }

    public String email;

    private String role         = "WORKER";
    @SerializedName("last_name")
    private String lastName     = "";
    @SerializedName("first_name")
    private String firstName    = "";
    @SerializedName("confirmation_needed")
    private boolean confirmationNeeded = true;
    @SerializedName("organization_id")
    private int organizationId = 5;

}
