/*
 * Gson-mapped ticket event whose payload under "ticket_event_data" is read as a CommentVo, tagged
 * with its event type.
 */
package com.evrezo.platform.data.vos;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;
import com.google.gson.annotations.SerializedName;

public class CommentBeanVo extends JsonBean {

    @SerializedName("ticket_event_type")
    public String ticketEventType;

    @SerializedName("ticket_event_data")
    public CommentVo comment;

}
