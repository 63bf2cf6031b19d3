/*
 * Gson-mapped organization configuration with two nested groups, auto-assignment settings and
 * two-way rating settings, plus an opt-out flag. OrganizationVo reads autoassign.enabled and
 * cannotOptOut from it to answer hasAutoAssign and isCannotOptOut.
 */
package com.evrezo.platform.data.vos.session;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class OrgConfigVo extends JsonBean {

    @SerializedName("autoassign")
    public AutoAssignVo autoassign;

    @SerializedName("two_way_rating")
    public OrgRatingVo twoWayRating;

    @SerializedName("cannot_opt_out")
    public boolean cannotOptOut;

    /**
     * A non-static inner class, so creating one in code needs an enclosing OrgConfigVo instance;
     * the same holds for OrgRatingVo.
     */
    public class AutoAssignVo {
        @SerializedName("radius_km")
        public float radiusKm;
        @SerializedName("ft_priority")
        public boolean ftPriority;
        @SerializedName("groups_required")
        public boolean groupsRequired;
        @SerializedName("bundling_days")
        public JsonElement bundlingDays;
        @SerializedName("enabled")
        public boolean enabled;
        @SerializedName("use_work_history")
        public boolean useWorkHistory;
    }

    public class OrgRatingVo {
        @SerializedName("enabled")
        public boolean enabled;
        @SerializedName("max_rating_emails")
        public int maxRatingEmails;
        @SerializedName("max_worker_response_days")
        public int maxWorkerResponseDays;
        @SerializedName("max_creator_response_days")
        public int maxCreatorResponseDays;
        @SerializedName("max_comment_length")
        public int maxCommentLength;
        @SerializedName("rating_email_template")
        public String ratingEmailTemplate;
    }

    public OrgRatingVo getTwoWayRating() {
        return twoWayRating;
    }


}
