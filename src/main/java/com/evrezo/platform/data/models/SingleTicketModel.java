/*
 * Runs the network actions for single tickets and keeps the one ticket that is currently on
 * display. The actions are load, mark started, apply, opt in, withdraw and unassign. Each public
 * action posts a STARTED SingleTicketEvent on the default EventBus, keeps its Retrofit Call in a
 * field so clearModel can cancel it, and enqueues an inner callback. That callback updates the
 * displayed ticket, the local database or the map search model, then posts SUCCEEDED or FAILED.
 * selectedTicketID is static and is read by SingleTicketEvent's constructor and by every callback,
 * so isSelected flags always compare against the latest selection made through any instance. A
 * loaded ticket goes through database.saveTicket before it can become the displayed ticket.
 */
package com.evrezo.platform.data.models;

import android.content.Context;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.connectivity.retrofit.RetrofitUtil;
import com.evrezo.platform.connectivity.retrofit.base.EvrezoCallback;
import com.evrezo.platform.connectivity.retrofit.base.EvrezoCallbackDataObject;
import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EmptyBean;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseObjectJson;
import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.interfaces.IMapSearchTicketModel;
import com.evrezo.platform.data.interfaces.ISingleTicketModel;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.injection.ApplicationContext;
import com.evrezo.platform.pools.TicketsVoPool;
import com.evrezo.platform.utils.AppLogger;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit.Call;

public class SingleTicketModel implements ISingleTicketModel {

    /**
     * Posted by setTicketToDisplay only when a non-null ticket is selected outside an update, so
     * toString can rely on ticketBean being present.
     */
    public static class SelectedTicketUpdated {
        public TicketVo ticketBean;
        public SelectedTicketUpdated(TicketVo ticketBean) { this.ticketBean = ticketBean; }
        @Override
        public String toString() { return "SelectedTicketUpdated\n" + "category: " + ticketBean.getCategory() + "\nticketId: " + ticketBean.getId(); }
    }

    /**
     * STARTED is posted before a request, and SUCCEEDED or FAILED follows its result.
     * DISMISS_FAILURE is the OK event of the load-error dialog. UPDATED is posted after
     * updateTicketInDb has written to the database.
     */
    public enum Event {
        STARTED,
        SUCCEEDED,
        FAILED,
        DISMISS_FAILURE,
        UPDATED
    }

    /**
     * Each public action method tags its events with one constant. LOAD is also carried by the
     * dismiss event of the load-error dialog.
     */
    public enum Action {
        LOAD,
        SET_STARTED,
        APPLY_TO,
        OPTIN_TO,
        WITHDRAW,
        UNASSIGN
    }

    /**
     * ticketId defaults to "" and action may be null; the UPDATED events from updateTicketInDb
     * pass a null action.
     */
    public static class SingleTicketEvent {
        public Event type;
        public Action action = null;
        public ApiError apiError = null;
        public TicketVo ticketBean;
        public String ticketId = "";
        public boolean isSelected = false;

        /**
         * ticketId and isSelected are derived from the bean; a null bean gives "" and false.
         * isSelected is read at construction time, so an event built after setTicketToDisplay
         * already sees the new selection.
         */
        public SingleTicketEvent(Event type, TicketVo ticketBean, Action action) {
            this.type = type;
            this.ticketBean = ticketBean;
            this.ticketId = ticketBean != null ? ticketBean.getId() : "";
            this.action = action;
            this.isSelected = (ticketBean != null ? ticketBean.getId().equals(selectedTicketID) : false);
        }

        /**
         * Leaves ticketId at "", so subscribers only learn whether the affected ticket was the
         * selected one.
         */
        public SingleTicketEvent(Event type, boolean isSelected, Action action) {
            this.type = type;
            this.ticketBean = null;
            this.action = action;
            this.isSelected = isSelected;
        }

        /**
         * Used by withdraw and unassign so subscribers know which ticket changed even when it is
         * not the selected one.
         */
        public SingleTicketEvent(Event type, boolean isSelected, String ticketId, Action action) {
            this.type = type;
            this.ticketBean = null;
            this.action = action;
            this.ticketId = ticketId;
            this.isSelected = isSelected;
        }

        @Override
        public String toString() { return "SingleTicketEvent\n" + "type: " + type + "\naction: " + action + "\nisSelected: " + isSelected + "\nticketId: " + ticketId; }
    }

    /**
     * Each field holds the latest Call of its action. Apply and opt-in cancel the previous call
     * before replacing it; the other actions overwrite their field directly.
     */
    protected Call<EvrezoResponseObjectJson<TicketVo>> loadCall;
    protected Call<EvrezoResponseJson<EmptyBean>> applyToCall;
    protected Call<EvrezoResponseJson<String>> withdrawFromApplyCall;
    protected Call<EvrezoResponseJson<Long>> optinToCall;
    protected Call<EvrezoResponseJson<Long>> setStartedCall;
    protected Call<EvrezoResponseJson<Long>> unassignUserCall;
    protected IHawkDatabase database;
    /**
     * Id of the load request in flight, or "" when none is running; the load callback clears it.
     */
    protected String loadingId = "";
    /**
     * Static, so it is shared across instances and visible to the nested static SingleTicketEvent.
     */
    protected static String selectedTicketID;
    /**
     * Comes from TicketsVoPool and is recycled when a ticket with a different id replaces it.
     */
    protected TicketVo ticketToDisplay;
    private Context context;

    @Inject
    public SingleTicketModel(@ApplicationContext Context context,
                             IHawkDatabase database) {
        this.context = context;
        this.database = database;
    }

    @Override
    public boolean isSubmitted() {
        // Returns false when nothing is displayed; otherwise it needs the status string to be
        // exactly SUBMITTED.
        return ticketToDisplay != null && ticketToDisplay.getStatus().equals("SUBMITTED");
    }

    @Override
    public void setTicketToDisplay(TicketVo ticketBean) {
        // Passes isUpdate false, so a non-null ticket also posts SelectedTicketUpdated.
        setTicketToDisplay(ticketBean, false);
    }

    @Override
    public void setTicketToDisplay(TicketVo ticketBean, boolean isUpdate) {
        // The old ticket returns to the pool only when it is replaced by a non-null ticket with
        // another id. Setting the same id or null keeps the old object out of the pool.
        if (ticketToDisplay != null) {
            if (ticketBean != null && !ticketToDisplay.getId().equals(ticketBean.getId())) {
                TicketsVoPool.recycle(ticketToDisplay);
            }
        }
        this.ticketToDisplay = ticketBean;
        // The selection always follows the displayed ticket, and passing null clears it.
        selectedTicketID = ticketBean != null ? ticketBean.getId() : null;
        // With isUpdate true the notice is suppressed. StartedTicketCallBack uses this after
        // changing the status in place.
        if (!isUpdate && selectedTicketID != null) {
            EventBus.getDefault().post(new SelectedTicketUpdated(this.ticketToDisplay));
        }
    }

    @Override
    public TicketVo getSelectedTicketBean() {
        return ticketToDisplay;
    }

    /**
     * Tickets that are no longer upcoming are deleted locally and upcoming ones are saved. Either
     * way UPDATED is posted from the database callback, so it is built after the write and its
     * isSelected reflects the selection at that moment.
     */
    private void updateTicketInDb(TicketVo ticketBean) {
        if (!ticketBean.isUpcoming()) {
            database.deleteTicket(ticketBean.getId(),
                    (result) -> EventBus.getDefault().post(new SingleTicketEvent(Event.UPDATED, ticketBean, null))
            );
        }
        else {
            database.saveTicket(ticketBean,
                    (result) -> EventBus.getDefault().post(new SingleTicketEvent(Event.UPDATED, ticketBean, null))
            );
        }
    }

    @Override
    public void loadSingleTicket(String ticketID, boolean setSelected, TicketVo.TicketCategory category) {
        // The selection is recorded before the duplicate check. For example, if load("7", false)
        // is in flight and load("7", true) arrives, the second call returns early, but
        // selectedTicketID is now "7". The first callback then matches it and displays the ticket.
        if (setSelected) {
            selectedTicketID = ticketID;
        }
        if (loadingId.equals(ticketID)) {
            return;
        }
        // Only selected loads announce STARTED; background loads stay silent until their result.
        if(setSelected) {
            EventBus.getDefault().post(new SingleTicketEvent(Event.STARTED, setSelected, Action.LOAD));
        }
        // Marks the id as in flight before enqueueing. The callback resets it to "" on success or
        // error, which allows the same id to be loaded again.
        loadingId = ticketID;
        loadCall = RetrofitUtil.getApi().getSingleTicket(ticketID);
        loadCall.enqueue(new LoadedTicketCallBack(setSelected, category));
    }

    @Override
    public void setTicketStarted(String ticketID, String timeString) {
        // STARTED always reports isSelected true. The callback decides success by comparing the
        // returned id with the selection.
        EventBus.getDefault().post(new SingleTicketEvent(Event.STARTED, true, Action.SET_STARTED));
        setStartedCall = RetrofitUtil.getStartTicketCall(ticketID, timeString);
        setStartedCall.enqueue(new StartedTicketCallBack());
    }

    /**
     * Request body for applying: an optional comment and an optional reservation length in
     * minutes.
     */
    private static class ApplyVo {
        String comment;
        int reservationMinutes;
        public ApplyVo(String comment, int reservationMinutes) {
            this.comment = comment;
            this.reservationMinutes = reservationMinutes;
        }
        /**
         * Picks one of four shapes. For example, 30 and "ok" give {"reservation_minutes": 30,
         * "comment": "ok"}; 30 and an empty comment give only the minutes; 0 and "ok" give only
         * the comment; 0 with no comment gives {}.
         */
        public String toJson() {
            // The comment is written as an escaped JSON string literal
            if (reservationMinutes > 0 && comment != null && !comment.isEmpty()) {
                return "{\"reservation_minutes\": " + reservationMinutes + ", \"comment\": " + new Gson().toJson(comment) + "}";
            }
            if (reservationMinutes > 0 && (comment == null || comment.isEmpty())) {
                return "{\"reservation_minutes\": " + reservationMinutes + "}";
            }
            if (reservationMinutes == 0 && comment != null && !comment.isEmpty()) {
                return "{\"comment\": " + new Gson().toJson(comment) + "}";
            }
            return "{}";
        }
    }

    /**
     * Turns the built string into a JsonObject for Retrofit. On a parse failure it logs, reports
     * the raw string through trackException and returns null.
     */
    private JsonObject getApplyJson(ApplyVo applyVo) {
        JsonObject json = null;
        try {
            json = new JsonParser().parse(applyVo.toJson()).getAsJsonObject();
        } catch (Exception e) {
            AppLogger.error("SingleTicketModel applyToTicket " + e.toString());
            EvrezoApp.trackException("SingleTicketModel_applyToTicket", "failed to parse: " + applyVo.toJson());
        }
        return json;
    }

    @Override
    public void applyToTicket(String ticketID, String comment) {
        applyToTicket(ticketID, 0, comment);
    }

    @Override
    public void applyToTicket(String ticketID, int reservationMinutes, String comment) {
        // isSelected is computed now; the callback recomputes it when the result arrives, so the
        // selection may differ between the two events. ticketID must be non-null because equals is
        // called on it.
        boolean isSelectedTicket = ticketID.equals(selectedTicketID);
        EventBus.getDefault().post(new SingleTicketEvent(Event.STARTED, isSelectedTicket, Action.APPLY_TO));
        // Cancels any earlier apply so that only the newest one is tracked and can deliver a
        // result.
        if (applyToCall != null) {
            applyToCall.cancel();
            applyToCall = null;
        }
        JsonObject json = getApplyJson(new ApplyVo(comment, reservationMinutes));
        // When parsing failed nothing is enqueued, and no result event follows the STARTED already
        // posted.
        if (json != null) {
            applyToCall = RetrofitUtil.getApi().applyToJob(ticketID, json);
            applyToCall.enqueue(new ApplyTicketCallBack(ticketID, comment, reservationMinutes));
        }
    }

    @Override
    public void optinToTicket(String ticketID) {
        boolean isSelectedTicket = ticketID.equals(selectedTicketID);
        EventBus.getDefault().post(new SingleTicketEvent(Event.STARTED, isSelectedTicket, Action.OPTIN_TO));
        // Same replace-and-cancel rule as applying, so a retry from OptinTicketCallBack supersedes
        // its own earlier call.
        if (optinToCall != null) {
            optinToCall.cancel();
            optinToCall = null;
        }
        optinToCall = RetrofitUtil.getOptInCall(ticketID);
        optinToCall.enqueue(new OptinTicketCallBack(ticketID));
    }

    @Override
    public void withdrawFromAppliedJob(String ticketID) {
        boolean isSelectedTicket = ticketID.equals(selectedTicketID);
        EventBus.getDefault().post(new SingleTicketEvent(Event.STARTED, isSelectedTicket, Action.WITHDRAW));
        // The field is overwritten without cancelling; clearModel can cancel only the latest
        // withdraw.
        withdrawFromApplyCall = RetrofitUtil.getApi().withdrawFromAppliedJob(ticketID);
        withdrawFromApplyCall.enqueue(new WithdrawCallBack(ticketID));
    }

    @Override
    public void unassignFromTicket(String ticketID) {
        boolean isSelectedTicket = ticketID.equals(selectedTicketID);
        EventBus.getDefault().post(new SingleTicketEvent(Event.STARTED, isSelectedTicket, Action.UNASSIGN));
        unassignUserCall = RetrofitUtil.getUnassignUserCall(ticketID);
        unassignUserCall.enqueue(new UnassignCallBack(ticketID));
    }

    @Override
    public void clearModel() {
        try {
            if (applyToCall != null) {
                applyToCall.cancel();
                applyToCall = null;
            }
            if (loadCall != null) {
                loadCall.cancel();
                loadCall = null;
            }
            if (withdrawFromApplyCall != null) {
                withdrawFromApplyCall.cancel();
                withdrawFromApplyCall = null;
            }
            if (optinToCall != null) {
                optinToCall.cancel();
                optinToCall = null;
            }
            if (unassignUserCall != null) {
                unassignUserCall.cancel();
                unassignUserCall = null;
            }
            if (setStartedCall != null) {
                setStartedCall.cancel();
                setStartedCall = null;
            }
        } catch (Exception e) {
            AppLogger.error("SingleTicketModel clearModel " + e.toString());
        }
    }

    /**
     * The once flag makes only the first of onSuccess or onError take effect; later invocations
     * return at once.
     */
    private class LoadedTicketCallBack extends EvrezoCallbackDataObject<TicketVo> {
        private boolean setSelected = false;
        /**
         * The category is stamped onto the loaded ticket before its status is checked.
         */
        private TicketVo.TicketCategory category = TicketVo.TicketCategory.UP_COMING;
        private boolean once = false;
        public LoadedTicketCallBack(boolean setSelected, TicketVo.TicketCategory category) {
            if (setSelected) {
                this.setSelected = setSelected;
            }
            this.category = category;
        }
        /**
         * A null or empty message falls back to the not-found string resource. The dialog cannot
         * be cancelled, so the user must press OK, which posts DISMISS_FAILURE for LOAD.
         */
        private void triggerAlert(String message) {
            String errorMessage = (message == null || message.isEmpty() ? EvrezoApp.get().getResources().getString(R.string.error_ticket_not_found) : message);
            AlertDialogEvent.builder()
                    .setMessage(errorMessage)
                    .setCancelable(false)
                    .setOkEvent(new SingleTicketEvent(Event.DISMISS_FAILURE, setSelected, Action.LOAD))
                    .setTag("single_ticket_model_error")
                    .send();
        }
        @Override
        public void onSuccess(EvrezoResponseObjectJson<TicketVo> response) {
            if (once) {
                return;
            }
            // Cleared first, on every path, so a retry for the same id is not dropped as a
            // duplicate.
            loadingId = "";
            if (response == null) {
                triggerAlert("");
                EventBus.getDefault().post(new SingleTicketEvent(Event.FAILED, null, Action.LOAD));
            } else if (response.getData() == null) {
                triggerAlert("");
                EventBus.getDefault().post(new SingleTicketEvent(Event.FAILED, null, Action.LOAD));
            } else {
                // Works on the ticket handed back by the save callback, so display changes and
                // events come after the local write.
                database.saveTicket(response.getData(), ticketBean -> {
                    ticketBean.setCategory(category);
                    // Only tickets in one of these statuses may be displayed
                    boolean isAllowedToView = false;
                    // Any other status, for example COMPLETED, shows the alert. It posts FAILED
                    // only for selected loads, so a background load that fails this way posts no
                    // event.
                    switch (ticketBean.getStatus()) {
                        case "SCHEDULED":
                        case "STARTED":
                        case "SUBMITTED":
                        case "ASSIGNED":
                        case "UNASSIGNED": {
                            isAllowedToView = true;
                            break;
                        }
                    }
                    if (!isAllowedToView) {
                        triggerAlert("");
                        if (setSelected) {
                            EventBus.getDefault().post(new SingleTicketEvent(Event.FAILED, ticketBean, Action.LOAD));
                        }
                    }
                    else {
                        // Only a selected load, or a load of the ticket already selected, becomes
                        // the displayed ticket. It posts SelectedTicketUpdated before the
                        // SUCCEEDED below.
                        if (setSelected || ticketBean.getId().equals(selectedTicketID)) {
                            SingleTicketModel.this.setTicketToDisplay(ticketBean);
                        }
                        EventBus.getDefault().post(new SingleTicketEvent(Event.SUCCEEDED, ticketBean, Action.LOAD));
                    }
                });
            }
            // Set after the save has been requested; the save callback may run later, but a second
            // success or error is already ignored.
            once = true;
        }

        @Override
        public void onError(ApiError error) {
            if (once) {
                return;
            }
            loadingId = "";
            // Shows the server message, or the not-found text when that message is empty.
            triggerAlert(error.getMessage());
            EventBus.getDefault().post(new SingleTicketEvent(Event.FAILED, null, Action.LOAD));
            once = true;
        }
    }

    /**
     * The server answers with the started ticket's id. For example, with selection "42" and data
     * 42, Long.toString gives "42": the status becomes STARTED, the ticket is re-set with isUpdate
     * true and written through updateTicketInDb, and SUCCEEDED is posted. If the selection moved
     * to "43" meanwhile, FAILED is posted instead.
     */
    public class StartedTicketCallBack extends EvrezoCallback<Long> {
        @Override
        public void onSuccess(EvrezoResponseJson<Long> response) {
            if (response == null) {
                EventBus.getDefault().post(new SingleTicketEvent(Event.FAILED, null, Action.SET_STARTED));
            } else if (response.getData() == null) {
                EventBus.getDefault().post(new SingleTicketEvent(Event.FAILED, null, Action.SET_STARTED));
            } else {
                Long result = response.getData();
                // A null selection becomes "", which never equals a number string.
                String currentId = SingleTicketModel.this.selectedTicketID != null ? SingleTicketModel.this.selectedTicketID : "";
                if (currentId.equals(Long.toString(result))) {
                    ticketToDisplay.setStatus("STARTED");
                    SingleTicketModel.this.setTicketToDisplay(ticketToDisplay, true);
                    // The database write is asynchronous, so the UPDATED event may arrive after
                    // the SUCCEEDED posted just below.
                    updateTicketInDb(ticketToDisplay);
                    EventBus.getDefault().post(new SingleTicketEvent(Event.SUCCEEDED, ticketToDisplay, Action.SET_STARTED));
                }
                else {
                    EventBus.getDefault().post(new SingleTicketEvent(Event.FAILED, null, Action.SET_STARTED));
                }
            }
        }
        @Override
        public void onError(ApiError error) {
            EventBus.getDefault().post(new SingleTicketEvent(Event.FAILED, null, Action.SET_STARTED));
        }
    }

    /**
     * Keeps the comment and the reservation minutes so a retry on an alternative ticket sends the
     * same request.
     */
    public class ApplyTicketCallBack extends EvrezoCallback<EmptyBean> {
        private boolean once = false;
        private String ticketId;
        private String comment;
        private int reservationWindow;
        public ApplyTicketCallBack(String ticketID, String comment, int reservationWindow) {
            this.ticketId = ticketID;
            this.comment = comment;
            this.reservationWindow = reservationWindow;
        }
        private void triggerAlert(ApiError errorBean) {
            // For "anywhere" tickets, retry with a similar ticket before reporting the failure
            IMapSearchTicketModel mapSearchTicketModel = EvrezoApp.getAppComponent().getMapSearchTicketModel();
            TicketListVo listTicketVo = mapSearchTicketModel.getTicketById(ticketId);
            // When an alternative id is found, the selection and the displayed ticket's id move to
            // it and applyToTicket runs again. That posts a new STARTED with a fresh callback, and
            // no FAILED is posted for the original. This path expects a ticket to be displayed.
            if (listTicketVo != null && listTicketVo.getLocation().isAnywhere()) {
                String similarId = mapSearchTicketModel.getAlternativeAnywhereTicketId(listTicketVo);
                if (!similarId.isEmpty()) {
                    SingleTicketModel.this.selectedTicketID = similarId;
                    SingleTicketModel.this.ticketToDisplay.updateIdFromSimilarGigId(similarId);
                    applyToTicket(similarId, this.reservationWindow, this.comment);
                    return;
                }
            }
            // No dialog is shown here; the server error travels in the event's apiError for
            // subscribers to present.
            boolean isSelectedTicket = ticketId.equals(selectedTicketID);
            SingleTicketEvent failed = new SingleTicketEvent(Event.FAILED, isSelectedTicket, Action.APPLY_TO);
            failed.apiError = errorBean;
            EventBus.getDefault().post(failed);
        }
        @Override
        public void onSuccess(EvrezoResponseJson<EmptyBean> response) {
            if (once) {
                return;
            }
            // For the selected ticket, the displayed object moves to the PENDING category in
            // memory only and is sent with SUCCEEDED; otherwise only the flag is sent.
            boolean isSelectedTicket = ticketId.equals(selectedTicketID);
            if (isSelectedTicket) {
                TicketVo ticketBean = SingleTicketModel.this.getSelectedTicketBean();
                ticketBean.setCategory(TicketVo.TicketCategory.PENDING);
                EventBus.getDefault().post(new SingleTicketEvent(Event.SUCCEEDED, ticketBean, Action.APPLY_TO));
            }
            else {
                EventBus.getDefault().post(new SingleTicketEvent(Event.SUCCEEDED, isSelectedTicket, Action.APPLY_TO));
            }
            once = true;
        }
        @Override
        public void onError(ApiError errorBean) {
            if (once) {
                return;
            }
            // Set before triggerAlert because that may start a retry, and this callback must not
            // act again.
            once = true;
            triggerAlert(errorBean);
        }
    }

    /**
     * A successful HTTP answer can still carry errors, so onSuccess inspects them before treating
     * the opt-in as done.
     */
    public class OptinTicketCallBack extends EvrezoCallback<Long> {
        private boolean once = false;
        private String ticketId;
        public OptinTicketCallBack(String ticketID) {
            this.ticketId = ticketID;
        }
        private void triggerAlert(ApiError error) {
            // For "anywhere" tickets, retry with a similar ticket before reporting the failure
            IMapSearchTicketModel mapSearchTicketModel = EvrezoApp.getAppComponent().getMapSearchTicketModel();
            TicketListVo listTicketVo = mapSearchTicketModel.getTicketById(ticketId);
            if (listTicketVo != null && listTicketVo.getLocation().isAnywhere()) {
                String similarId = mapSearchTicketModel.getAlternativeAnywhereTicketId(listTicketVo);
                if (!similarId.isEmpty()) {
                    SingleTicketModel.this.selectedTicketID = similarId;
                    // Moves both the selection and the displayed ticket's id to the alternative
                    // before retrying, so the retry's isSelected checks match.
                    SingleTicketModel.this.ticketToDisplay.updateIdFromSimilarGigId(similarId);
                    optinToTicket(similarId);
                    return;
                }
            }
            // The dialog uses a fixed resource text rather than the error's message. The ticket is
            // then dropped from the map search model before FAILED is posted.
            AlertDialogEvent.builder()
                    .setMessage(SingleTicketModel.this.context.getString(R.string.error_ticket_optin))
                    .setCancelable(false)
                    .setTag("single_ticket_model_optin_error")
                    .send();
            EvrezoApp.getAppComponent().getMapSearchTicketModel().removeTicket(ticketId);
            boolean isSelectedTicket = ticketId.equals(selectedTicketID);
            EventBus.getDefault().post(new SingleTicketEvent(Event.FAILED, isSelectedTicket, Action.OPTIN_TO));
        }
        @Override
        public void onSuccess(EvrezoResponseJson<Long> response) {
            if (once) {
                return;
            }
            once = true;
            // Success when the response is null or its errors array is null, empty, or has a null
            // first entry; only the first entry is checked.
            if (response == null || response.getErrors() == null || response.getErrors().length == 0 || response.getErrors()[0] == null) {
                boolean isSelectedTicket = ticketId.equals(selectedTicketID);
                if (isSelectedTicket) {
                    TicketVo ticketBean = SingleTicketModel.this.getSelectedTicketBean();
                    // Updated in place on the displayed object, and nothing is written to the
                    // database here.
                    ticketBean.setStatus("ASSIGNED");
                    ticketBean.setCategory(TicketVo.TicketCategory.UP_COMING);
                    EventBus.getDefault().post(new SingleTicketEvent(Event.SUCCEEDED, SingleTicketModel.this.getSelectedTicketBean(), Action.OPTIN_TO));
                } else {
                    EventBus.getDefault().post(new SingleTicketEvent(Event.SUCCEEDED, isSelectedTicket, Action.OPTIN_TO));
                }
            } else {
                ApiError error = new ApiError();
                // The errors array is serialized with Gson behind an "Error: " prefix and passed
                // on as a new ApiError.
                error.setMessage("Error: " + new Gson().toJson(response.getErrors()));
                triggerAlert(error);
            }
        }
        @Override
        public void onError(ApiError error) {
            if (once) {
                return;
            }
            once = true;
            triggerAlert(error);
        }
    }

    /**
     * Has no once flag, so every invocation posts an event. On success it sends the ticket id and
     * flag but leaves the displayed ticket and the database untouched.
     */
    public class WithdrawCallBack extends EvrezoCallback<String> {
        private String ticketId;
        public WithdrawCallBack(String ticketID) {
            this.ticketId = ticketID;
        }
        private void triggerAlert(ApiError error) {
            // Shows the server message in a dialog that cannot be cancelled, then posts FAILED
            // without a ticket id.
            AlertDialogEvent.builder()
                    .setMessage(error.getMessage())
                    .setCancelable(false)
                    .setTag("single_ticket_model_withdraw_error")
                    .send();
            boolean isSelectedTicket = ticketId.equals(selectedTicketID);
            EventBus.getDefault().post(new SingleTicketEvent(Event.FAILED, isSelectedTicket, Action.WITHDRAW));
        }
        @Override
        public void onSuccess(EvrezoResponseJson<String> response) {
            boolean isSelectedTicket = ticketId.equals(selectedTicketID);
            EventBus.getDefault().post(new SingleTicketEvent(Event.SUCCEEDED, isSelectedTicket, ticketId, Action.WITHDRAW));
        }
        @Override
        public void onError(ApiError error) {
            triggerAlert(error);
        }
    }

    /**
     * On success the ticket is removed from the local database, and SUCCEEDED with its id is
     * posted only after the delete completes.
     */
    public class UnassignCallBack extends EvrezoCallback<Long> {
        private String ticketId;
        public UnassignCallBack(String ticketID) {
            this.ticketId = ticketID;
        }
        private void triggerAlert(ApiError error) {
            AlertDialogEvent.builder()
                    .setMessage(error.getMessage())
                    .setCancelable(false)
                    .setTag("single_ticket_model_unassign_error")
                    .send();
            boolean isSelectedTicket = ticketId.equals(selectedTicketID);
            // Unlike withdraw, the failure event carries the ticket id as well.
            EventBus.getDefault().post(new SingleTicketEvent(Event.FAILED, isSelectedTicket, ticketId, Action.UNASSIGN));
        }
        @Override
        public void onSuccess(EvrezoResponseJson<Long> response) {
            // Captured before the delete, so the event reports selection as it was when the
            // response arrived.
            boolean isSelectedTicket = ticketId.equals(selectedTicketID);
            SingleTicketModel.this.database.deleteTicket(ticketId,
                    (result) -> EventBus.getDefault().post(new SingleTicketEvent(Event.SUCCEEDED, isSelectedTicket, ticketId, Action.UNASSIGN))
            );
        }
        @Override
        public void onError(ApiError error) {
            triggerAlert(error);
        }
    }
}
