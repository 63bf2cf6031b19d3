/*
 * Unassign request body: the action is fixed to unassign, plus the customer id and the ticket ids
 * to unassign.
 */
package com.evrezo.platform.data.vos;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;
import com.google.gson.annotations.SerializedName;

public class UnassignVo extends JsonBean {

	public String action = "unassign";
	@SerializedName("customerId")
	public String customerId;

	@SerializedName("ticket_ids")
	public long [] ticketIds;

}
