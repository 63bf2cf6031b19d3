/*
 * Represents a ticket as Gson fills it from JSON. Most getters resolve values through fallbacks
 * between the ticket's own fields and the embedded subscription objects. Subscription-derived
 * values read organizationSubscription when it is present and otherwise use subscription. The
 * status checks turn date strings into epoch milliseconds with the app's date tools and compare
 * them with the current time. cleanState resets an instance for reuse and hands its location back
 * to LocationBeansVoPool, and isRecycled tests for the state cleanState leaves.
 */
package com.evrezo.platform.data.vos;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;
import com.evrezo.platform.data.interfaces.IFilterGroupHeader;
import com.evrezo.platform.pools.LocationBeansVoPool;
import com.evrezo.platform.utils.MapUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TicketListVo extends JsonBean implements ILeanTicket {

    @SerializedName("near_ticket_distance")
    protected double nearTicketDistance;
    @SerializedName("deadline")
    protected String deadline;
    @SerializedName("submit_deadline")
    protected String submitDeadline;
    @SerializedName("subscription_id")
    protected long subscriptionId;
    @SerializedName("subscription")
    protected JsonObject subscription;
    @SerializedName("date_submitted")
    protected String dateSubmitted;
    @SerializedName("time_estimate")
    protected long timeEstimate;
    @SerializedName("price")
    protected double price;
    @SerializedName("can_reschedule")
    protected boolean canReschedule;
    @SerializedName("id")
    protected String id;
    @SerializedName("status")
    protected String status;
    @SerializedName("ticket_status")
    protected String ticketStatus;
    @SerializedName("due_date")
    protected String dueDate;
    @SerializedName("start_date")
    protected String startDate;
    @SerializedName("date_scheduled")
    protected String dateScheduled;
    @SerializedName("title")
    protected String title;
    @SerializedName("description")
    protected String description;
    @SerializedName("location")
    protected LocationBeanVo locationBean;
    @SerializedName("organization_subscription")
    protected JsonObject organizationSubscription;
    @SerializedName("valid_reservation_minutes")
    protected int[] validReservationMinutes;
    @SerializedName("customer")
    protected JsonObject customer;
    @SerializedName("approval_status")
    protected String approvalStatus;
    protected int groupSize = 1;
    protected boolean ignoreGroupeSize = false;
    protected IFilterGroupHeader filterGroupHeader;
    protected TicketVo.TicketCategory category;

    /**
     * Returns the location to LocationBeansVoPool before dropping the reference. id and status
     * become empty strings while title becomes null, which is the combination isRecycled looks
     * for. nearTicketDistance, deadline, submitDeadline, ticketStatus, customer and approvalStatus
     * are left untouched and keep their values.
     */
    public void cleanState() {
        if (locationBean != null) {
            LocationBeansVoPool.recycle(locationBean);
            locationBean = null;
        }
        this.dateSubmitted = null;
        this.timeEstimate = 0;
        this.price = 0;
        this.canReschedule = false;
        this.id = "";
        this.status = "";
        this.dueDate = null;
        this.startDate = null;
        this.title = null;
        this.description = null;
        this.subscriptionId = 0;
        this.dateScheduled = null;
        this.organizationSubscription = null;
        this.subscription = null;
        this.filterGroupHeader = null;
        this.validReservationMinutes = null;
        this.ignoreGroupeSize = false;
        this.groupSize = 1;
        this.category = null;
    }

    /**
     * True only when there is no location, the raw status is null or empty, and the title field is
     * null. A parsed ticket lacking all three also counts. A title from the subscription does not
     * make it false.
     */
    @Override
    public boolean isRecycled() {

        if (this.locationBean == null
                && (this.status == null || this.status.equals(""))
                && this.title == null) {
            return true;
        }
        return false;
    }

    /**
     * A nonzero subscription_id wins. Otherwise the id comes from organizationSubscription, or
     * from subscription when that is null. Example: subscriptionId 0 with organizationSubscription
     * {"id": 42} gives 42. If the chosen object has no id, the result is 0.
     */
    @Override
    public long getSubscriptionId() {
        if (subscriptionId != 0) {
            return subscriptionId;
        }
        JsonObject subscription =
                this.organizationSubscription != null ? this.organizationSubscription : this.subscription;
        if (subscription != null && subscription.has("id")) {
            return subscription.get("id").getAsLong();
        }
        return 0;
    }

    @Override
    public long getDueDateLong() {
        return EvrezoApp.getAppComponent().getDateTools().getDate(getDueDate()).getTime();
    }

    @Override
    public long getStartDateLong() {

        return EvrezoApp.getAppComponent().getDateTools().getDate(this.startDate).getTime();
    }

    /**
     * getTitle returns an empty string rather than null when it finds no title.
     */
    @Override
    public String getTitleLowercase() {

        return this.getTitle().toLowerCase();
    }

    @Override
    public String getDescriptionLowercase() {

        return this.getDescription().toLowerCase();
    }

    /**
     * Reads the raw status field, not getStatus, so a ticket_status value plays no part here.
     */
    @Override
    public boolean isExpiredCanceled() {

        return status.equals("EXPIRED") || status.equals("CANCELED") || status.equals("AUTO_CANCELED");
    }

    /**
     * Upcoming means getStatus is ASSIGNED, SCHEDULED or STARTED, and the
     * getDueDateWithGracePeriod value is not before now.
     */
    @Override
    public boolean isUpcoming() {

        long currentTime = new Date().getTime();
        boolean isDue = !(EvrezoApp.getAppComponent().getDateTools().getDueDateWithGracePeriod(this) < currentTime);
        String status = this.getStatus();
        return (status.equals("ASSIGNED") || status.equals("SCHEDULED") || status.equals("STARTED")) && isDue;
    }

    /**
     * Available means getStatus is UNASSIGNED, opt-in is not switched off, and the plain due date
     * is not before now. No grace period applies here.
     */
    @Override
    public boolean isAvailable() {

        long currentTime = new Date().getTime();
        boolean isDue = !(this.getDueDateLong() < currentTime);
        String status = this.getStatus();
        return status.equals("UNASSIGNED") && isOptinEnabled() && isDue;
    }

    @Override
    public void setFilteredGroupHeader(IFilterGroupHeader filterGroupHeader) {

        this.filterGroupHeader = filterGroupHeader;
    }

    @Override
    public IFilterGroupHeader getFilteredGroupHeader() {

        return this.filterGroupHeader;
    }

    @Override
    public int getGroupSize() {

        return groupSize;
    }

    @Override
    public void setGroupSize(int groupSize) {

        this.groupSize = groupSize;
    }

    @Override
    public boolean getIgnoreGroupSize() {

        return ignoreGroupeSize;
    }

    @Override
    public void setIgnoreGroupSize(boolean ignoreGroupeSize) {

        this.ignoreGroupeSize = ignoreGroupeSize;
    }

    /**
     * Order: a non-empty title field, then the title of a non-empty organizationSubscription, then
     * an empty string. The plain subscription object is never consulted; getDescription follows
     * the same order.
     */
    @Override
    public String getTitle() {

        if (this.title != null && !title.isEmpty()) {
            return this.title;
        }
        if (this.organizationSubscription != null && organizationSubscription.entrySet().size() > 0
                && this.organizationSubscription.has("title")) {
            return this.organizationSubscription.get("title").getAsString();
        } else {
            return "";
        }
    }

    /**
     * Falls back to the due date when submit_deadline is null or empty.
     */
    @Override
    public String getSubmitDeadline() {
        if (submitDeadline != null && !submitDeadline.isEmpty()) {
            return this.submitDeadline;
        }
        return getDueDate();
    }

    @Override
    public String getDescription() {
        if (description != null && !description.isEmpty()) {
            return this.description;
        }
        if (this.organizationSubscription != null && organizationSubscription.entrySet().size() > 0
                && this.organizationSubscription.has("description")) {
            return this.organizationSubscription.get("description").getAsString();
        } else {
            return "";
        }
    }

    @Override
    public String getId() {

        return id;
    }

    /**
     * A non-empty ticket_status overrides the status field. Otherwise status is returned as it
     * stands, even if empty or null.
     */
    @Override
    public String getStatus() {
        if (ticketStatus != null && !ticketStatus.isEmpty()) {
            return this.ticketStatus;
        }
        return this.status;
    }

    @Override
    public String getDateSubmitted() {

        return dateSubmitted;
    }

    @Override
    public long getTimeEstimate() {

        return timeEstimate;
    }

    @Override
    public double getPrice() {

        return price;
    }

    /**
     * A true own can_reschedule wins. Otherwise the flag is read from organizationSubscription, or
     * from subscription when that is null. If the chosen object lacks the key, the result is false
     * even when the other object has it.
     */
    @Override
    public boolean getCanReschedule() {
        if (this.canReschedule) {
            return true;
        } else {
            JsonObject subscription =
                    this.organizationSubscription != null ? this.organizationSubscription : this.subscription;
            if (subscription != null && subscription.has("can_reschedule")) {
                return subscription.get("can_reschedule").getAsBoolean();
            } else {
                return false;
            }
        }
    }

    /**
     * Order: the customer object's deadline whenever that key exists, then a non-empty deadline
     * field, then the due date. The customer value gets no emptiness check.
     */
    public String getDeadline() {

        if (customer != null && customer.has("deadline")) {
            return customer.get("deadline").getAsString();
        }
        if (deadline != null && !deadline.isEmpty()) {
            return deadline;
        }
        return dueDate;
    }

    public void setDeadline(String deadline) {

        this.deadline = deadline;
    }

    @Override
    public String getDueDate() {

        return dueDate;
    }

    @Override
    public String getStartDate() {

        return startDate;
    }

    @Override
    public String getDateScheduled() {

        return dateScheduled;
    }

    @Override
    public LocationBeanVo getLocation() {
        return locationBean;
    }

    /**
     * Builds the list from organizationSubscription's needed_certs in array order. A missing key
     * or an empty array gives null, not an empty list. organizationSubscription must be non-null.
     */
    @Override
    public List<Long> getCertifications() {

        if (organizationSubscription.has("needed_certs")) {
            JsonArray neededCerts = organizationSubscription.get("needed_certs").getAsJsonArray();
            if (neededCerts.size() > 0) {
                List<Long> certs = new ArrayList<>();
                for (int i = 0; i < organizationSubscription.get("needed_certs").getAsJsonArray().size(); i++) {
                    certs.add((long) organizationSubscription.get("needed_certs").getAsJsonArray().get(i).getAsLong());
                }
                return certs;
            }
        }
        return null;
    }

    @Override
    public TicketVo.TicketCategory getCategory() {

        return category;
    }

    @Override
    public String getOptinType() {

        JsonObject subscription =
                this.organizationSubscription != null ? this.organizationSubscription : this.subscription;
        if (subscription != null && subscription.has("optin_type")) {
            return subscription.get("optin_type").getAsString();
        } else {
            return "";
        }
    }

    /**
     * Accepts both shapes of the subscription: optin_type equal to DOUBLE_OPTIN, or a true
     * is_double_optin flag. Either one is enough.
     */
    @Override
    public boolean isDoubleOptin() {

        JsonObject subscription =
                this.organizationSubscription != null ? this.organizationSubscription : this.subscription;

        if (subscription != null) {
            boolean newApiFormat = subscription.has("optin_type")
                    && (subscription.get("optin_type").getAsString().equals("DOUBLE_OPTIN"));
            boolean oldApiFormat = subscription.has("is_double_optin")
                    && (subscription.get("is_double_optin").getAsBoolean());
            return newApiFormat || oldApiFormat;

        } else {
            return false;
        }
    }

    /**
     * Opt-in is on unless the chosen subscription object sets optin_type to NO_OPTIN. Having no
     * subscription object at all counts as enabled.
     */
    public boolean isOptinEnabled() {

        JsonObject subscription =
                this.organizationSubscription != null ? this.organizationSubscription : this.subscription;
        if (subscription != null) {
            return !(subscription.has("optin_type")
                    && (subscription.get("optin_type").getAsString().equals("NO_OPTIN")));
        } else {
            return true;
        }
    }

    /**
     * Needs getCanReschedule to be true, the start time at or before now, and the due time at or
     * after now. isStarted holds when the start time lies after now, and that case returns false.
     */
    @Override
    public boolean isAllowedToReschedule() {

        long currentTime = new Date().getTime();
        boolean isDue = !(getDueDateLong() < currentTime);
        boolean isStarted = (getStartDateLong() > currentTime);
        return getCanReschedule() && !isStarted && isDue;
    }

    /**
     * Returns 0 when there is no location, or when the location is anywhere at a level other than
     * CITY. Every other case measures with MapUtils.distFrom, from the given point to the
     * location's coordinates.
     */
    @Override
    public double getDistanceFrom(double latitude, double longitude) {
        if (locationBean == null) {
            return 0;
        }
        if (!(locationBean.isAnywhere() && !locationBean.locationLevel().equals(LocationBeanVo.LocationLevel.CITY))) {
            return MapUtils.distFrom(latitude,
                    longitude,
                    locationBean.getLatitude(),
                    locationBean.getLongitude());
        }
        return 0;
    }

    public int[] getValidReservationMinutes() {

        return validReservationMinutes;
    }

    /**
     * Parses getDeadline into epoch milliseconds. It returns -1 when getDeadline gives null or an
     * empty string, so callers can tell a missing deadline apart.
     */
    @Override
    public long getDeadlineLong() {
        String deadline = getDeadline();
        if (deadline != null && !deadline.isEmpty()) {
            return EvrezoApp.getAppComponent().getDateTools().getDate(deadline).getTime();
        } else {
            return -1;
        }
    }

    /**
     * An anywhere location at CITY level gets a floor of 30, so a near_ticket_distance of 12
     * returns 30. Any other value that is 0 or less becomes 5, and positive values pass through: 0
     * gives 5 and 45 gives 45. The location must be non-null.
     */
    public Double getNearTicketDistance() {
        boolean isAnywhere = (getLocation().isAnywhere()
                && getLocation().locationLevel().equals(LocationBeanVo.LocationLevel.CITY));
        Double distance = nearTicketDistance;
        if (isAnywhere && distance < 30) {
            return (double) 30;
        }
        distance = distance > 0 ? distance : 5;
        return distance;
    }

    public String getApprovalStatus() {

        return approvalStatus;
    }

    /**
     * Overwrites only the ticket id with the given value.
     */
    public void updateIdFromSimilarGigId(String id) {

        this.id = id;
    }

    public void setCategory(TicketVo.TicketCategory category) {

        this.category = category;
    }

}
