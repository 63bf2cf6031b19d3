/*
 * Retrofit interface in which each method describes one HTTP endpoint. Relative paths resolve
 * against the base URL of the Retrofit instance that creates the implementation. Calling a method
 * only builds a Call, which the caller then executes. Array data is parsed into
 * EvrezoResponseJson, and getSingleTicket uses EvrezoResponseObjectJson.
 */
package com.evrezo.platform.connectivity.retrofit.services;

import com.evrezo.platform.connectivity.retrofit.responses.EmptyBean;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseObjectJson;
import com.evrezo.platform.data.vos.AggregationTicketsVo;
import com.evrezo.platform.data.vos.AmazonVo;
import com.evrezo.platform.data.vos.CertificationVo;
import com.evrezo.platform.data.vos.CommentBeanVo;
import com.evrezo.platform.data.vos.DefaultAggregationVo;
import com.evrezo.platform.data.vos.NewUserVo;
import com.evrezo.platform.data.vos.PendingTicketVo;
import com.evrezo.platform.data.vos.PostedCommentVo;
import com.evrezo.platform.data.vos.ProductHistoryVo;
import com.evrezo.platform.data.vos.TeamMateVo;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.UnassignVo;
import com.evrezo.platform.data.vos.VersionVo;
import com.evrezo.platform.data.vos.calendar.BlockVo;
import com.evrezo.platform.data.vos.calendar.ScheduleVo;
import com.evrezo.platform.data.vos.calendar.TicketScheduleVo;
import com.evrezo.platform.data.vos.session.CustomerVo;
import com.evrezo.platform.data.vos.session.OrganizationVo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.HTTP;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface APIService {

	/**
	 * The ticket id fills the path segment, and the JsonObject body is sent as built by the
	 * caller.
	 */
	@POST("tickets/{ticket_id}/applicants")
	Call<EvrezoResponseJson<EmptyBean>> applyToJob(@Path("ticket_id") String tickedId, @Body JsonObject body);

	/**
	 * The customer arrives inside the data array; getData returns its first element or null.
	 */
	@GET("customer")
	Call<EvrezoResponseJson<CustomerVo>> getAgent();


	/**
	 * The mime type is fixed in the path's query string, so this only ever requests a JPEG upload
	 * signature.
	 */
	@GET("sign_upload?mime_type=image/jpeg")
	Call<EvrezoResponseJson<AmazonVo>> getAmazonFileUploadUrl();



	@POST("target_lists/target_history")
	Call<EvrezoResponseJson<ProductHistoryVo>> getPastHistory(@Body JsonObject body);

	/**
	 * Posts to the same path and query as the single-argument getUpComingTickets; the body's
	 * contents are what set the two calls apart.
	 */
	@POST("tickets/my_list/search?show_observation_target_metadata=1")
	Call<EvrezoResponseJson<TicketVo>> getPastTicketList(@Body JsonObject body);

	/**
	 * Sends the JsonObject with PUT to the subscription rating that matches id; the response data
	 * has no fields.
	 */
	@PUT("ratings/organization_subscription/{id}")
	Call<EvrezoResponseJson<EmptyBean>> getRatingApi(@Path("id") long id, @Body JsonObject json);

	/**
	 * The organization id fills {id}, and id_cert fills the segment after "customer/"; the data
	 * holds arrays of Long.
	 */
	@PUT("organizations/{id}/customer/{id_cert}/certifications")
	Call<EvrezoResponseJson<Long[]>> getChangeCertificationStatus(@Path("id") long id,
																   @Path("id_cert") long id_cert, @Body JsonObject json);

	/**
	 * Method to get the signup process.
	 * 
	 * @param newUserVo with new username data
	 * @return the signed up customer.
	 */

	@POST("signup")
	Call<EvrezoResponseJson<CustomerVo>> getSignup(@Body NewUserVo newUserVo);

	/**
	 * Method to determine the currents versions for this platform.
	 * 
	 * @return Current version data
	 */
	@GET("versions/current")
	Call<EvrezoResponseJson<VersionVo>> getVersions();

	@HTTP(method = "POST", path = "tickets/my_list/search?show_observation_target_metadata=1", hasBody = true)
	public Call<EvrezoResponseJson<TicketVo>> getUpComingTickets(@Body JsonObject body);

	/**
	 * Overload that posts to a different path with paging in the query; for example, limit 20 and
	 * offset 40 give search/tickets?limit=20&offset=40.
	 */
	@HTTP(method = "POST", path = "search/tickets", hasBody = true)
	public Call<EvrezoResponseJson<TicketVo>> getUpComingTickets(@Query("limit") int limit,
																  @Query("offset") int offset, @Body JsonObject body);


	/**
	 * Uses the object envelope, so getData returns one TicketVo directly instead of the first
	 * element of an array.
	 */
	@GET("tickets/{ticketIds}?show_observation_target_metadata=1")
	public Call<EvrezoResponseObjectJson<TicketVo>> getSingleTicket(@Path("ticketIds") String ticketIds);

	/**
	 * The event type and a limit of 20 are fixed in the path, so each call asks for at most 20
	 * comment events.
	 */
	@GET("tickets/{ticketIds}/events?ticket_event_type=COMMENT&limit=20")
	Call<EvrezoResponseJson<PostedCommentVo>> getAllComments(@Path("ticketIds") String ticketIds);

	/**
	 * This and the other PUT "tickets" methods share one endpoint; the body type and its fields
	 * decide which change is requested.
	 */
	@PUT("tickets")
	Call<EvrezoResponseJson<Long>> scheduleTicket(@Body TicketScheduleVo ticketScheduleVo);

	@PUT("tickets")
	Call<EvrezoResponseJson<Long>> unScheduleTicket(@Body TicketScheduleVo unScheduleVo);

	@POST("tickets/{ticket_id}/events")
	public Call<EvrezoResponseJson<PostedCommentVo>> postComment(@Path("ticket_id") String ticketId, @Body CommentBeanVo commentBean);

	@GET("organizations/{id}")
	Call<EvrezoResponseJson<OrganizationVo>> getOrgData(@Path("id") long id);

	@POST("search/tags")
	public Call<EvrezoResponseJson<DefaultAggregationVo>> getAggregationsTags(@Body JsonObject jsonObject);

	/**
	 * The time bounds and time zone strings are passed as given, so the caller sets their format;
	 * limit and offset page through the results.
	 */
	@GET("customers/{customerId}/calendar_events")
	Call<EvrezoResponseJson<ScheduleVo>> getSchedule(@Path("customerId") String onlyId, @Query("time_min") String timeMin,
													  @Query("time_max") String timeMax, @Query("time_zone") String timeZone,
													  @Query("limit") int limit, @Query("offset") int offset);

	/**
	 * The filter and a limit of 40 are fixed, so only pending applications are requested, 40 at a
	 * time.
	 */
	@GET("ticket_applications?appl_filter=PENDING&limit=40")
	public Call<EvrezoResponseJson<PendingTicketVo>> getAppliedList();

	/**
	 * DELETE with no body that withdraws the caller's application to the ticket.
	 */
	@DELETE("tickets/{ticket_id}/applicants")
	public Call<EvrezoResponseJson<String>> withdrawFromAppliedJob(@Path("ticket_id") String id);

	/**
	 * Retrofit leaves out query parameters whose boxed values are null, so a null includeAnywhere
	 * or coordinate omits that key. The primitive flags and radius are always sent.
	 */
	@GET("ticket_map")
	public Call<EvrezoResponseJson<AggregationTicketsVo>> searchMapAggregations(@Query("include_anywhere") Boolean includeAnywhere,
																				 @Query("map_lat") Double mapCenterLatitude, @Query("map_lon") Double mapCenterLogitude,
																				 @Query("aggregation") boolean aggregation, @Query("aggdata") boolean aggdata,
																				 @Query("radius") int distance);

	/**
	 * Same endpoint as searchMapAggregations, but parsed as a ticket list and without aggdata.
	 */
	@GET("ticket_map")
	public Call<EvrezoResponseJson<TicketListVo>> searchMapTicket(@Query("include_anywhere") Boolean includeAnywhere,
																   @Query("map_lat") Double mapCenterLatitude, @Query("map_lon") Double mapCenterLogitude,
																   @Query("aggregation") boolean aggregation, @Query("radius") int radius);

	/**
	 * Overload that adds a category filter; a null categoryId leaves out the key.
	 */
	@GET("ticket_map")
	public Call<EvrezoResponseJson<TicketListVo>> searchMapTicket(@Query("include_anywhere") Boolean includeAnywhere,
																   @Query("map_lat") Double mapCenterLatitude, @Query("map_lon") Double mapCenterLogitude,
																   @Query("aggregation") boolean aggregation, @Query("radius") int radius,
																   @Query("category") String categoryId);

	@PUT("tickets")
	Call<EvrezoResponseJson<Long>> optIn(@Body JsonObject json);


	/**
	 * The body is a JSON array that is sent as given.
	 */
	@POST("tickets/{ticketIds}/data_items")
	public Call<EvrezoResponseJson<String>> updateAnswer(@Path("ticketIds") String ticketId, @Body JsonArray lstattendees);


	@PUT("tickets")
	Call<EvrezoResponseJson<Long>> unassignUser(@Body UnassignVo unassignVo);

	@GET("tickets/{ticketIds}/customers/location_search")
	public Call<EvrezoResponseJson<TeamMateVo>> customerLocationSearch(@Path("ticketIds") String ticketIds);

	/**
	 * Deletes a single ticket event by its id; the data holds Long values.
	 */
	@DELETE("ticket_events/{eventId}")
	Call<EvrezoResponseJson<Long>> deleteComment(@Path("eventId") String eventId);

	/**
	 * Posts a calendar block; the created schedule entries come back in the data array.
	 */
	@POST("calendar_events")
	Call<EvrezoResponseJson<ScheduleVo>> blockSchedule(@Body BlockVo blockVo);

	@DELETE("calendar_events/{eventId}")
	Call<EvrezoResponseJson<Long>> deleteScheduleEvent(@Path("eventId") String eventId);

	/**
	 * Method to fetch the customer again to refresh its auth token.
	 * 
	 * @param organizationId the organization id of the customer.
	 * @param customerId the customer id.
	 * @return the customer with the refreshed information
	 */
	@GET("organizations/{organization_id}/customers/{customerId}")
	Call<EvrezoResponseJson<CustomerVo>> refreshAuthToken(@Path("organization_id") String organizationId,
														   @Path("customerId") String customerId);

	/**
	 * Method to update the current customer.
	 * 
	 * @param tempCustomer fields to update.
	 * @return the updated customer.
	 */
	@PUT("customer")
	Call<EvrezoResponseJson<CustomerVo>> updateAgent(@Body Map<String, Object> tempCustomer);


	@GET("organizations/{orgId}/customer/{customerId}/certifications")
	public Call<EvrezoResponseJson<CertificationVo>> getUserCertifications(@Path("orgId") String orgId, @Path("customerId") String customerId);

	/**
	 * The sort order and self-certification filter are fixed, so only limit and offset vary
	 * between calls.
	 */
	@GET("certifications?sort_order=asc&sort_field=title&filter_type=SELF_CERT")
	public Call<EvrezoResponseJson<CertificationVo>> getCertifications(@Query("limit") int limit, @Query("offset") int offset);


	/**
	 * The organization_subscription_version_id_ref query parameter is appended, or left out when
	 * it is null.
	 */
	@POST("tickets/{ticketIds}/submit")
	public Call<EvrezoResponseJson<Long>> submitTicket(@Path("ticketIds") String ticketId, @Query("organization_subscription_version_id_ref") String organization_subscription_version_id_ref);


	/**
	 * Same PUT "tickets" endpoint as scheduleTicket; what starts the ticket is the body's
	 * contents.
	 */
	@PUT("tickets")
	public Call<EvrezoResponseJson<Long>> getStartTicket(@Body JsonObject json);
}
