/*
 * Maps a posted ticket event: the comment data, the customer who created it, the event type and
 * date, and the ticket id. The two nested objects are created along with the instance.
 */
package com.evrezo.platform.data.vos;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;
import com.google.gson.annotations.SerializedName;

public class PostedCommentVo extends JsonBean{

    @SerializedName("ticket_event_data")
    public CommentVo postedComment = new CommentVo();
    @SerializedName("created_customer")
    public CreatedCustomerVo createdCustomerBean = new CreatedCustomerVo();
    @SerializedName("ticket_event_type")
    public String eventType;
    @SerializedName("ticket_event_date")
    public String ticketEventDate;
    @SerializedName("ticket_id")
    public String ticketId;

    public String id;
}
