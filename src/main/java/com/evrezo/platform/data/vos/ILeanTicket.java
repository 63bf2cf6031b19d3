/*
 * Read-only view of a ticket used by list, filter and map code. It exposes identity, status,
 * category, text, price, location, dates as strings and longs, certification ids, group-size
 * handling and status checks. The only setters are for group size, the ignore-group-size flag and
 * the filter group header, which grouping code attaches to each ticket.
 */
package com.evrezo.platform.data.vos;

import com.evrezo.platform.data.interfaces.IFilterGroupHeader;

import java.util.List;

public interface ILeanTicket {

    String getId();
    String getStatus();
    String getOptinType();
    long getSubscriptionId();
    TicketVo.TicketCategory getCategory();
    String getTitle();
    String getDescription();
    String getDescriptionLowercase();
    String getTitleLowercase();
    double getPrice();
    LocationBeanVo getLocation();
    String getDueDate();
    String getStartDate();
    String getDateSubmitted();
    String getDateScheduled();
    String getSubmitDeadline();
    long getDueDateLong();
    long getStartDateLong();
    List<Long> getCertifications();
    long getDeadlineLong();
    long getTimeEstimate();
    int getGroupSize();
    boolean getIgnoreGroupSize();

    void setGroupSize(int groupSize);
    void setIgnoreGroupSize(boolean useOriginal);

    boolean getCanReschedule();
    boolean isAllowedToReschedule();

    boolean isAvailable();
    boolean isExpiredCanceled();
    boolean isRecycled();
    boolean isUpcoming();
    boolean isDoubleOptin();

    /**
     * Implementations work out the distance from the given coordinates to the ticket's location.
     */
    double getDistanceFrom(double latitude, double longitude);
    IFilterGroupHeader getFilteredGroupHeader();
    void setFilteredGroupHeader(IFilterGroupHeader filteredGroupHeader);
}
