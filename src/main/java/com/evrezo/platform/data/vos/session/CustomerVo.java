/*
 * Gson-mapped customer profile in which SerializedName ties snake_case JSON keys to the fields.
 * Helper methods derive display values from the raw fields: a joined address, a full name,
 * initials, and a PayPal address that falls back to an empty string. toString prints the
 * organization through its toJson method and leaves out the contact, address and profile detail
 * fields.
 */
package com.evrezo.platform.data.vos.session;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;
import com.evrezo.platform.data.vos.CertificationMetaDataVo;
import com.evrezo.platform.data.vos.GroupVo;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerVo extends JsonBean {

    @SerializedName("auth_token")
    public String authToken;

    public OrganizationVo organization;

    public String email;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("phonenumber")
    public String phoneNumber;

    @SerializedName("address_line_1")
    public String address1;

    @SerializedName("address_line_2")
    public String address2;


    public String getAddress(){
        // Puts one space between the two lines only when both are present: lines A and B give "A
        // B", a lone line is returned unchanged, and with neither the result is an empty string.
        String returnValue = "";
        if(address1!=null){
            returnValue=address1;
            if(address2!=null){
                returnValue=returnValue+" ";
            }
        }
        if(address2!=null){
            returnValue=returnValue+address2;
        }
        return returnValue;
    }

    @SerializedName("photo_url")
    public String photoUrl;

    @SerializedName("paypal_email")
    public String paypal;

    /**
     * Empty-string defaults here and below keep these display fields non-null on a freshly
     * constructed instance.
     */
    @SerializedName("total_earnings")
    public String totalEarnings = "";

    /**
     * Without SerializedName, Gson matches this key by the field name under its default naming
     * policy, as it does for email, organization, memberships and id.
     */
    public String ratingScore = "";

    @SerializedName("bio")
    public String bio = "";

    @SerializedName("education_level")
    public String educationLevel = "";

    @SerializedName("gender")
    public String gender = "";

    @SerializedName("employment_status")
    public String employmentStatus = "";

    @SerializedName("occupation")
    public String occupation = "";

    @SerializedName("marital_status")
    public String maritalStatus = "";

    @SerializedName("birthday")
    public String birthday = "";

    @SerializedName("household_income")
    public String householdIncome = "";

    /**
     * Turns both null and empty into an empty string, so callers get a value they can show without
     * a null check.
     */
    public String getPaypal() {
        if(paypal != null && !paypal.isEmpty()) {
            return paypal;
        }
        return "";
    }

    @SerializedName("notification_preferences")
    public PreferencesVo preferences;

    @SerializedName("ideal_hours_week")
    public long idealHoursWeek;

    @SerializedName("max_hours_week")
    public long maxHoursWeek;

    /**
     * Kept as an untyped JsonElement, so its structure is not checked during parsing.
     */
    public JsonElement memberships;

    @SerializedName("metadata")
    public List<CertificationMetaDataVo> certificationMetadata;

    @SerializedName("group_memberships")
    public List<GroupVo> groups;

    public long id = 0;


    public String getFullName() {
        // String concatenation renders a null part as the text null.
        return firstName + " " + lastName;
    }

    public String getInitials() {
        // Prefers the first letter of firstName and otherwise uses the first letter of email,
        // which must then be non-null and non-empty or charAt throws.
        if (firstName != null && !firstName.isEmpty()) {
            return Character.toString (firstName.charAt(0));
        }
        return Character.toString(email.charAt(0));
    }

    @Override
    public String toString() {
        // The organization is shown as JSON when present; otherwise an empty string is printed in
        // its place.
        String json = organization != null ? organization.toJson() : "";
        return "CustomerVo" +
                "\nauthToken: " + authToken +
                "\nemail: " + email +
                "\nlastName: " + lastName +
                "\nfirstName: " + firstName +
                "\norgnization: " + json +
                "\nphotoUrl: " + photoUrl +
                "\ntotalEarnings: " + totalEarnings +
                "\nratingScore: " + ratingScore +
                "\nmaxHoursWeek: " + maxHoursWeek +
                "\nidealHoursWeek: " + idealHoursWeek;
    }
}
