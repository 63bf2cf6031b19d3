/*
 * Gson-mapped organization whose methods turn its id and config into feature switches. Most
 * switches follow isCrowdsource, which is true only for ids 5 and 5556. Those two organizations
 * get routing, price, PayPal, fraud detection, geofence warning, approval status, image quality
 * detection and the tutorial. Calendar, groups and filters are shown only for all other
 * organizations.
 */
package com.evrezo.platform.data.vos.session;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;
import com.google.gson.annotations.SerializedName;

public class OrganizationVo extends JsonBean {

    @SerializedName("organization_name")
    public String organizationName;

    /**
     * Starts as an empty OrgConfigVo so hasAutoAssign and isCannotOptOut can dereference config on
     * an instance built without one.
     */
    @SerializedName("config")
    public OrgConfigVo config = new OrgConfigVo();

    @SerializedName("cannot_opt_out")
    public boolean cannotOptOut;

    public int id;

    public int getId() {
        return id;
    }

    public boolean isCrossmark() {
        return false;
    }

    // ids of the crowdsource organizations
    public boolean isCrowdsource() {
        return id == 5 || id == 5556;
    }

    public boolean routeEnabled(){
        return isCrowdsource();
    }

    public boolean hasAutoAssign(){
        // Auto-assignment counts as on only when the nested settings exist and their enabled flag
        // is true.
        return config.autoassign != null && config.autoassign.enabled;
    }

    public boolean isCannotOptOut(){
        // True if either the top-level flag or the flag inside config is set.
        return cannotOptOut || config.cannotOptOut;
    }

    public boolean showZenDeskFAQ() {
        return false;
    }

    public boolean showCalendar() {
        return !isCrowdsource();
    }

    public boolean showGroups() {
        return !isCrowdsource();
    }

    public boolean showPrice() {
        return isCrowdsource();
    }

    public boolean showFilters() {
        return !isCrowdsource();
    }

    public boolean showPaypal() {
        return isCrowdsource();
    }

    public boolean hasFraudDetection() {
        return isCrowdsource();
    }

    public boolean hasGeoFenceWarning() {
        return isCrowdsource();
    }

    public int refreshMinutesInterval() {
        // isCrossmark always returns false, so the 720 branch is never taken; ids 5 and 5556 get
        // 1, and every other id gets 60.
        if (isCrossmark()) {
            return 720;
        } else {
            return isCrowdsource() ? 1 : 60;
        }
    }

    public boolean showApprovalStatus() {
        return isCrowdsource();
    }

    public boolean showImageQualityDetection() {
        return isCrowdsource();
    }

    public boolean showTutorial() {
        return isCrowdsource();
    }

    public boolean isCategoryOn() {
        return false;
    }

}
