/*
 * Gson-mapped customer record. The constructor fills the text fields with empty strings, so the
 * name helpers do not start out null.
 */
package com.evrezo.platform.data.vos;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;
import com.google.gson.annotations.SerializedName;

public class CreatedCustomerVo extends JsonBean {
    public String email;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    public long id;

    @SerializedName("photo_url")
    public String photoUrl;

    public CreatedCustomerVo() {
        this.email = "";
        this.firstName = "";
        this.lastName = "";
        this.id = 0;
    }

    /**
     * Only the first letter of the first name is used. "Ann" gives "A", and an empty first name
     * gives "" whatever the last name is.
     */
    public String getInitials() {
        if (firstName.length() > 0) {
            return Character.toString(firstName.charAt(0));
        } else {
            return "";
        }
    }

    /**
     * Always joins the names with one space, so an empty last name leaves a trailing space, e.g.
     * "Ann ".
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }
}
