/*
 * Builds ready-to-run Retrofit calls for the app's backend. Static helpers assemble each request
 * body, either as value objects or as JSON text parsed with Gson, and pass it to a service
 * obtained from a replaceable factory. Login, password and registration calls use the public
 * service with a Basic header built here. Other calls use a service whose client carries an
 * authentication interceptor. Many helpers read the current user, organisation, date tools or
 * server address from the app component, so a logged-in session must exist before they run; the
 * returned calls are not executed here.
 */
package com.evrezo.platform.connectivity.retrofit;

import android.util.Base64;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.connectivity.retrofit.interceptors.AuthenticationInterceptor;
import com.evrezo.platform.connectivity.retrofit.interceptors.LatLongInterceptor;
import com.evrezo.platform.connectivity.retrofit.responses.EmptyBean;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.connectivity.retrofit.services.APIService;
import com.evrezo.platform.connectivity.retrofit.services.PublicAPIService;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.data.vos.CommentBeanVo;
import com.evrezo.platform.data.vos.CommentVo;
import com.evrezo.platform.data.vos.PostedCommentVo;
import com.evrezo.platform.data.vos.ProductHistoryVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.UnassignVo;
import com.evrezo.platform.data.vos.VersionVo;
import com.evrezo.platform.data.vos.calendar.BlockVo;
import com.evrezo.platform.data.vos.calendar.ScheduleVo;
import com.evrezo.platform.data.vos.calendar.TicketScheduleVo;
import com.evrezo.platform.data.vos.session.CustomerVo;
import com.evrezo.platform.utils.GsonUtil;
import com.evrezo.platform.utils.interfaces.IDateTools;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;

import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit.Call;
import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class RetrofitUtil {
    /**
     * 1000*60*60*24 is 86,400,000 ms. The field is a long, so day multiples below use long
     * arithmetic: 365 days gives 31,536,000,000 ms, which would overflow an int.
     */
    private static final long DAY_IN_MS = 1000 * 60 * 60 * 24;
    private static final String OPT_IN_ACTION = "optin";
    private static final String TICKET_COMMENT_ACTION = "COMMENT";
    /**
     * Page size sent only by getScheduleCall; the ticket searches use their own limits or send
     * only an offset.
     */
    private static int PAGINATION_LIMIT = 20;
    /**
     * Every API getter below asks this factory afresh, so replacing it changes all requests built
     * afterwards.
     */
    private static RetrofitFactory factory = new ProductionRetrofitFactoryImpl();

//
// setters
//

    public static void setDefaultRetrofitFactory(RetrofitFactory factory) {
        // Calls built before the swap keep the service they were created from; only later getter
        // calls see the new factory.
        RetrofitUtil.factory = factory;
    }


//
// helper methods
//

    public static String createBasicAuthentication(String username, String password) {
        // NO_WRAP keeps the encoded value on one line, since the default flags insert line breaks
        // that would corrupt the header. The user name is trimmed and the password is kept as
        // given, so "user" and "pw" give "Basic dXNlcjpwdw==".
        String encoded = Base64.encodeToString((username.trim() + ':' + password).getBytes(), Base64.NO_WRAP);
        return "Basic " + encoded;
    }

//
// retrofit calls
//

    public static Call<EvrezoResponseJson<CustomerVo>> getAuthCall(String username, String password) {
        return getPublicApi().authenticate(createBasicAuthentication(username, password));
    }

    public static Call<EvrezoResponseJson<CustomerVo>> getAuthCallWithToken(String token) {
        // The token goes unchanged into the same argument that getAuthCall fills with a Basic
        // header built from credentials.
        return getPublicApi().authenticate(token);
    }

    public static Call<EvrezoResponseJson<EmptyBean>> getForgotPasswordCall(String email) {
        return getPublicApi().forgotPassword(email);
    }

    public static Call<EvrezoResponseJson<CustomerVo>> getEditPasswordCall(String currentPassword, String newPassword) {
        // getUser() must return a logged-in user, since its email is read without a null check.
        ISessionModel sessionModel = EvrezoApp.getAppComponent().getSessionModel();
        JsonObject json = new JsonObject();
        json.addProperty("password", newPassword);
        String authentication = sessionModel.getUser().email;
        // The Basic credentials pair the session email with the current password, while the body
        // carries only the new password.
        return getPublicApi().editCustomer(createBasicAuthentication(authentication, currentPassword), json);
    }

    public static Call<EvrezoResponseJson<CustomerVo>> completeRegistration(
        String currentPassword,
        String newPassword,
        String lastName,
        String firstName,
        String userName
    ) {
        JsonObject json = new JsonObject();
        json.addProperty("password", newPassword);
        json.addProperty("last_name", lastName);
        json.addProperty("first_name", firstName);

        // This uses the same endpoint as the password edit, but the Basic credentials come from
        // the supplied user name rather than the session, and the body also sets both names.
        String authentication = userName;
        return getPublicApi().editCustomer(createBasicAuthentication(authentication, currentPassword), json);
    }

    public static Call<EvrezoResponseJson<PostedCommentVo>> getAllCommentCall(String ticketId) {
        return getApi().getAllComments(ticketId);
    }

    public static Call<EvrezoResponseJson<ScheduleVo>> getScheduleCall(String start, String end, int offset) {
        CustomerVo customerVo = EvrezoApp.getAppComponent().getSessionModel().getUser();
        // The customer id is sent as text, for example 57 becomes "57".
        String customerId = String.valueOf(customerVo.id);
        String timeZone = TimeZone.getDefault().getID();
        // Asks for PAGINATION_LIMIT (20) entries from the given offset, along with the device's
        // default time zone ID.
        return getApi().getSchedule(customerId, start, end, timeZone,
                PAGINATION_LIMIT, offset);
    }

    public static Call<EvrezoResponseJson<Long>> getUnassignUserCall(String ticketIds) {
        UnassignVo unassignVo = new UnassignVo();
        // The argument is parsed as one number, so "42" gives {42}, while a list such as "12,13"
        // throws NumberFormatException before any call is built.
        long[] tickets = {Long.valueOf(ticketIds)};
        //Tells the API that this is an unassign action
        unassignVo.action = "unassign";
        unassignVo.ticketIds = tickets;
        CustomerVo customerVo = EvrezoApp.getAppComponent().getSessionModel().getUser();
        // The unassign is sent for the session user, so a logged-in user is required here as well.
        unassignVo.customerId = String.valueOf(customerVo.id);
        return getApi().unassignUser(unassignVo);
    }

    public static Call<EvrezoResponseJson<ScheduleVo>> getBlockScheduleCallPhoneCalender(String eventName, String start, String end) {
        BlockVo blockVo = new BlockVo();
        blockVo.description = eventName;
        blockVo.start = start;
        blockVo.end = end;
        // The event is marked BLOCK and carries the device's default time zone ID, so the start
        // and end strings go out exactly as passed.
        blockVo.eventType = "BLOCK";
        blockVo.timeZone = TimeZone.getDefault().getID();
        return getApi().blockSchedule(blockVo);
    }

    public static Call<EvrezoResponseJson<Long>> getOptInCall(String ticketIds) {
        // The ids are spliced into the array unquoted, so "1,2" gives "ticket_ids": [1,2] and ""
        // gives an empty array; text that is not valid JSON makes the parse throw.
        String json = "{"
                + "\"action\":"
                + "\"" + OPT_IN_ACTION + "\""
                + ", \"ticket_ids\": ["
                + ticketIds
                + "]}";

        return getApi().optIn(new JsonParser().parse(json).getAsJsonObject());
    }

    public static Call<EvrezoResponseJson<Long>> unscheduleTicketCall(String[] ticketIds) {
        TicketScheduleVo scheduleVo = new TicketScheduleVo();
        long[] tickets = new long[ticketIds.length];

        // Each id is converted in order, so any non-numeric entry throws before the call exists,
        // and an empty array sends an empty ticket list.
        for (int count = 0; count < ticketIds.length; count++) {
            tickets[count] = Long.valueOf(ticketIds[count]);
        }

        scheduleVo.ticketIds = tickets;
        scheduleVo.action = "unschedule";

        return getApi().unScheduleTicket(scheduleVo);
    }

    public static Call<EvrezoResponseJson<PostedCommentVo>> getPostCommentCall(String comment, String ticketId) {
        CommentBeanVo commentBeanVo = new CommentBeanVo();
        CommentVo commentVo = new CommentVo();
        // The comment text is nested in a CommentVo inside a bean tagged COMMENT, and the ticket
        // id travels as a separate service argument.
        commentBeanVo.ticketEventType = TICKET_COMMENT_ACTION;
        commentVo.setComment(comment);
        commentBeanVo.comment = commentVo;
        return getApi().postComment(ticketId, commentBeanVo);
    }

    public static Call<EvrezoResponseJson<String>> getUpdateAnswerCall(String formSubmitId, String requestBody) {
        // requestBody must be JSON array text; an object or a primitive makes getAsJsonArray throw
        // IllegalStateException.
        return getApi().updateAnswer(formSubmitId, new JsonParser().parse(requestBody).getAsJsonArray());
    }

    public static Call<EvrezoResponseJson<TicketVo>> getPastTicketListCall(int offset) {
        Date dateOneYearAgo;
        // For organisations the session flags in this check, the window reaches back 21 days
        // (1,814,400,000 ms); for all others it reaches back 365 days.
        if (EvrezoApp.getAppComponent().getSessionModel().getOrg().isCrossmark()) {
            dateOneYearAgo = new Date(System.currentTimeMillis() - (DAY_IN_MS * 21));
        } else {
            dateOneYearAgo = new Date(System.currentTimeMillis() - (DAY_IN_MS * 365));
        }
        Date presentDate = new Date();

        IDateTools dateTools = EvrezoApp.getAppComponent().getDateTools();

        // Searches SUBMITTED tickets by submission date from the window start to now, newest
        // first, paged only by offset; the dates are formatted as UTC strings by the app's date
        // tools.
        String json = "{"
                + "\"search_type\": \"status_date_range\", "
                + "\"status\" :[\"SUBMITTED\"], "
                + "\"offset\":"
                + offset
                + ", \"date_type\": \"date_submitted\""
                + ", \"start_date\": \""
                + (dateTools.getFormatedUtcStringForDate(dateOneYearAgo))
                + "\", \"end_date\": \""
                + (dateTools.getFormatedUtcStringForDate(presentDate))
                + "\" "
                + ",\"order\":{\"field\":\"date_submitted\", \"direction\":\"desc\"}"
                + "}";
        return getApi().getPastTicketList(new JsonParser().parse(json).getAsJsonObject());
    }

    private static String getUpComingTicketsPayload(int offset, int items, VersionVo vv) {
        Date presentDate = new Date(System.currentTimeMillis());
        // 3650 days is roughly ten years, so the range runs from now to far ahead.
        Date futureDate = new Date(System.currentTimeMillis() + ((DAY_IN_MS * 3650))); // Added so that all the upcoming tickets are fetched.
        IDateTools dateTools = EvrezoApp.getAppComponent().getDateTools();
        String startDate = dateTools.getFormatedUtcStringForDate(presentDate);
        String endDate = dateTools.getFormatedUtcStringForDate(futureDate);

        int major = vv.getMajor();
        int minor = vv.getMinor();

        // The date field to search on depends on the version
        String dateType;
        // Version 4.0 or 3.15 gives omni_submit_deadline, exactly 3.14 gives submit_deadline, and
        // anything older, such as 3.13 or 2.9, falls back to due_date.
        if (major > 3 || (major == 3 && minor >= 15)) {
            dateType = "omni_submit_deadline";
        } else if (major == 3 && minor == 14) {
            dateType = "submit_deadline";
        } else {
            dateType = "due_date";
        }

        // The statuses are ASSIGNED, SCHEDULED and STARTED; limit is sent as a quoted string such
        // as "10", while offset is a bare number.
        String json = "{"
                + "\"search_type\": \"status_date_range\", "
                + "\"status\" :[\"ASSIGNED\",\"SCHEDULED\",\"STARTED\"], "
                + " \"date_type\" : \"" + dateType + "\","
                + " \"start_date\" : \"" + startDate + "\","
                + " \"end_date\" : \"" + endDate + "\","
                + " \"limit\" : \"" + items +"\","
                + " \"offset\" : " + offset
                + "}";

        return json;
    }

    public static Call<EvrezoResponseJson<TicketVo>> getUpComingTickets(int offset, VersionVo vv) {
        // Pages through upcoming tickets ten at a time from the given offset.
        return getApi().getUpComingTickets(new JsonParser().parse(getUpComingTicketsPayload(offset, 10, vv)).getAsJsonObject());
    }

    public static Call<EvrezoResponseJson<TicketVo>> hasUpComingTickets(VersionVo vv) {
        // Asks for one ticket at offset 0, so the result only shows whether at least one upcoming
        // ticket exists.
        return getApi().getUpComingTickets(new JsonParser().parse(getUpComingTicketsPayload(0, 1, vv)).getAsJsonObject());
    }

    public static Call<EvrezoResponseJson<ProductHistoryVo>> getPastHistoryCall(String productId, String locationId, String page) {
        // All three values are inserted unquoted, so each must be a JSON literal such as a number;
        // page fills item_count.
        String json = "{"
                + "\"observation_target_id\": "
                + productId
                + ", \"location_id\" : "
                + locationId
                + ", \"item_count\":"
                + page
                + "}";

        return getApi().getPastHistory(new JsonParser().parse(json).getAsJsonObject());
    }

    public static Call<EvrezoResponseJson<Long>> getStartTicketCall(String ticketId, String customerId) {
        // The ticket id goes into a one-element array and customerId is inserted unquoted, so both
        // must be numeric text for the parse to succeed.
        String json = "{"
                + "\"action\": \"start\""
                + ", \"ticket_ids\" : ["
                + ticketId
                + "]"
                + ", \"customerId\":"
                + customerId
                + "}";
        return getApi().getStartTicket(new JsonParser().parse(json).getAsJsonObject());
    }

//
// Retrofit APIs
//

    public static PublicAPIService getPublicApi() {
        // Each getter delegates to the current factory; with the production factory every call
        // builds a new client and service.
        return factory.getPublicApi();
    }

    public static APIService getApi() {
       return factory.getApi();
    }

    public static APIService getApiUsingToken(String token) {
        return factory.getApiUsingToken(token);
    }

    public static APIService getApiUsingOldSecret(String oldSecret) {
        return factory.getApiUsingOldSecret(oldSecret);
    }

    /**
     * The caller supplies the base URL here instead of taking the server address from the
     * database.
     */
    public static PublicAPIService getAmazonApi(String url) {
        return factory.getAmazonApi(url);
    }

//
// Classes
//

    public interface RetrofitFactory {
        /**
         * Each method returns a new service ready to create calls; the production factory adds a
         * different interceptor for each one.
         */
        PublicAPIService getPublicApi();
        APIService getApi();
        APIService getApiUsingToken(String token);
        APIService getApiUsingOldSecret(String oldSecret);
        PublicAPIService getAmazonApi(String url);
    }

    // default Retrofit API Factory
    private static class ProductionRetrofitFactoryImpl implements RetrofitFactory {

        @Override
        public PublicAPIService getPublicApi() {
            // getRetrofit makes a new OkHttpClient on every call, so interceptors added here
            // affect only this one service and do not pile up.
            Retrofit retrofit = getRetrofit();
            // The public service gets the location interceptor and no authentication interceptor,
            // since its methods receive credentials as arguments.
            retrofit.client().interceptors().add(new LatLongInterceptor());
            addLogInterceptors(retrofit.client());
            return retrofit.create(PublicAPIService.class);
        }

        @Override
        public APIService getApi() {
            Retrofit retrofit = getRetrofit();
            // The interceptor is added with neither authToken nor authOldSecret set, unlike the
            // two variants below.
            retrofit.client().interceptors().add(new AuthenticationInterceptor());
            addLogInterceptors(retrofit.client());
            return retrofit.create(APIService.class);
        }

        @Override
        public APIService getApiUsingToken(String token) {
            Retrofit retrofit = getRetrofit();
            AuthenticationInterceptor interceptor = new AuthenticationInterceptor();
            // Setting the token before adding the interceptor means that every request from this
            // service carries it.
            interceptor.authToken = token;
            retrofit.client().interceptors().add(interceptor);
            addLogInterceptors(retrofit.client());
            return retrofit.create(APIService.class);
        }

        @Override
        public APIService getApiUsingOldSecret(String oldSecret) {
            Retrofit retrofit = getRetrofit();
            AuthenticationInterceptor interceptor = new AuthenticationInterceptor();
            // This mirrors getApiUsingToken, but it sets authOldSecret instead of authToken.
            interceptor.authOldSecret = oldSecret;
            retrofit.client().interceptors().add(interceptor);
            addLogInterceptors(retrofit.client());
            return retrofit.create(APIService.class);
        }

        @Override
        public PublicAPIService getAmazonApi(String amazonBaseUrl) {
            // This service is built without the shared timeouts, Gson converter, callback executor
            // or any interceptor.
            Retrofit retrofit = getRetrofitForAmazon(amazonBaseUrl);
            addLogInterceptors(retrofit.client());
            return retrofit.create(PublicAPIService.class);
        }

        private Retrofit getRetrofit() {
            OkHttpClient client = new OkHttpClient();
            // Read and connect timeouts are 30 seconds each.
            client.setReadTimeout(30, TimeUnit.SECONDS);
            client.setConnectTimeout(30, TimeUnit.SECONDS);

            // A trailing slash is added so Retrofit resolves relative paths under the server
            // address, and Runnable::run delivers callbacks on the thread that finishes the call.
            return new Retrofit.Builder()
                    .baseUrl(EvrezoApp.getAppComponent().getDatabase().getServer() + "/")
                    .callbackExecutor(Runnable::run)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(GsonUtil.get()))
                    .build();
        }

        private Retrofit getRetrofitForAmazon(String url) {
            // This is the bare Retrofit builder plus a trailing slash on the given URL.
            return new Retrofit.Builder().baseUrl(url + "/").build();
        }

        private void addLogInterceptors(OkHttpClient client) {
        }
    }
}
