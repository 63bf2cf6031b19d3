/*
 * Carries the ticket object read from the "ticket" key of a JSON response.
 */
package com.evrezo.platform.data.vos;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;
import com.google.gson.annotations.SerializedName;

public class PendingTicketVo extends JsonBean {

    @SerializedName("ticket")
    public TicketVo ticketBean;

}
