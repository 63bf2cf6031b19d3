/*
 * Loading enqueues the applied-list request; its callback unwraps each application to its ticket,
 * clears the subset and hands the tickets to setPendingTickets, which rebuilds the id-keyed map
 * and switches back to the full collection. Readers get new arrays from getPendingTickets, or from
 * getActiveCollection, which reads the subset instead after setTicketSubset until something
 * switches back to FULL. A loading flag lets only one request run at a time. clearModel empties
 * both collections, resets the flag and cancels the stored call.
 */
package com.evrezo.platform.data.models;

import android.content.Context;

import com.evrezo.platform.R;
import com.evrezo.platform.connectivity.retrofit.RetrofitUtil;
import com.evrezo.platform.connectivity.retrofit.base.EvrezoCallback;
import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.data.interfaces.IPendingTicketsModel;
import com.evrezo.platform.data.vos.PendingTicketVo;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.injection.ApplicationContext;
import com.evrezo.platform.utils.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit.Call;

/**
 * Holds the tickets the user applied to and that wait for an answer. Each load replaces the whole
 * collection with the server's list, tagged PENDING, in the server's order. Results go out as
 * PendingTicketEvent on the default EventBus.
 */
public class PendingTicketsModel implements IPendingTicketsModel {

    /**
     * A normal load posts STARTED (unless silent), then UPDATED from setPendingTickets, then
     * SUCCEEDED with the same tickets, or ends with FAILED. SUBSET_UPDATED comes only from
     * setTicketSubset.
     */
    public enum Event {
        STARTED,
        SUCCEEDED,
        FAILED,
        UPDATED,
        SUBSET_UPDATED
    }

    /**
     * ticketBeans is null for STARTED and FAILED.
     */
    public static class PendingTicketEvent {
        public Event type;
        /**
         * Filled in only on FAILED events, with the error the callback received.
         */
        public ApiError apiError = null;
        public TicketListVo[] ticketBeans;

        public PendingTicketEvent(Event type, TicketListVo[] ticketBeans) {
            this.type = type;
            this.ticketBeans = ticketBeans;
        }
    }

    /**
     * Chooses which list getActiveCollection reads.
     */
    protected enum ModelCollections {
        FULL, SUBSET
    }

    protected Context context;
    /**
     * Cleared by both callback paths and by clearModel; while it is true, load and loadSilently
     * return without doing anything.
     */
    protected boolean loading = false;
    protected Call<EvrezoResponseJson<PendingTicketVo>> pendingTicketsCall;
    protected ModelCollections activeCollection = ModelCollections.FULL;
    /**
     * setTicketSubset replaces this with whatever list the caller passes, which need not be
     * synchronized.
     */
    protected List<TicketListVo> ticketSubset = Collections.synchronizedList(new ArrayList<TicketListVo>());

    /**
     * Ticket id to ticket, in the order the server sent them.
     */
    protected final LinkedHashMap<String, TicketListVo> ticketMap = new LinkedHashMap<>();

    @Inject
    public PendingTicketsModel(@ApplicationContext Context context) {
        this.context = context;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public TicketListVo[] getPendingTickets() {
        synchronized (ticketMap) {
            // The sized copy is taken under the map lock, so callers get an array they can keep
            // while the map changes; the ticket objects themselves are shared.
            return ticketMap.values().toArray(new TicketListVo[ticketMap.size()]);
        }
    }

    /**
     * Replaces the collection and posts UPDATED.
     */
    @Override
    public void setPendingTickets(TicketListVo[] pendingTickets) {
        synchronized (ticketMap) {
            ticketMap.clear();
            if (pendingTickets != null) {
                for (TicketListVo ticket : pendingTickets) {
                    // Tickets are tagged in place, so the caller's objects change too. With a
                    // duplicate id, the later ticket replaces the earlier one but keeps its
                    // position: [A1, B, A2] gives [A2, B].
                    ticket.setCategory(TicketVo.TicketCategory.PENDING);
                    ticketMap.put(ticket.getId(), ticket);
                }
            }
        }
        // Any replacement drops back to the full collection, even while a subset is active.
        activeCollection = ModelCollections.FULL;
        // Posted outside the lock; getPendingTickets takes the lock again for its snapshot.
        EventBus.getDefault().post(new PendingTicketEvent(Event.UPDATED, getPendingTickets()));
    }

    @Override
    public TicketListVo getTicketById(String ticketId) {
        synchronized (ticketMap) {
            return ticketMap.get(ticketId);
        }
    }

    @Override
    public TicketListVo[] getActiveCollection() {
        if (activeCollection == ModelCollections.SUBSET) {
            return ticketSubset.toArray(new TicketListVo[ticketSubset.size()]);
        }
        return getPendingTickets();
    }

    /**
     * Ignored while a request runs. Posts STARTED, then UPDATED and SUCCEEDED, or FAILED with an
     * alert.
     */
    @Override
    public void load() {
        load(false);
    }

    /**
     * Like load, without STARTED and without the alert on failure.
     */
    @Override
    public void loadSilently() {
        load(true);
    }

    private void load(boolean silently) {
        // A call made while another is in flight is dropped, so a non-silent load after a silent
        // one posts no STARTED and gets no alert on failure.
        if (loading) return;
        loading = true;
        if (!silently) {
            EventBus.getDefault().post(new PendingTicketEvent(Event.STARTED, null));
        }
        // Kept so clearModel can cancel it.
        pendingTicketsCall = RetrofitUtil.getApi().getAppliedList();
        pendingTicketsCall.enqueue(new LoadPendingTicketsCallback(silently));
    }

    /**
     * Drops the ticket from the collection and the subset, then posts UPDATED. Unknown ids change
     * nothing.
     */
    @Override
    public void removeTicket(String ticketId) {
        TicketListVo removed;
        synchronized (ticketMap) {
            removed = ticketMap.remove(ticketId);
        }
        if (removed != null) {
            // The subset drops the ticket by equals, but the active collection does not change, so
            // a subset view stays a subset view even though this UPDATED event carries the full
            // collection.
            ticketSubset.remove(removed);
            EventBus.getDefault().post(new PendingTicketEvent(Event.UPDATED, getPendingTickets()));
        }
    }

    @Override
    public List<TicketListVo> getTicketSubset() {
        // Returns the live list, not a copy, so changes made by the caller alter the subset
        // directly.
        return ticketSubset;
    }

    /**
     * Keeps the caller's list itself, which must not be null, and posts SUBSET_UPDATED.
     */
    @Override
    public void setTicketSubset(List<TicketListVo> tickets) {
        // The event carries a copy taken now; later changes to the caller's list show up through
        // getActiveCollection but not in this event.
        this.ticketSubset = tickets;
        activeCollection = ModelCollections.SUBSET;
        EventBus.getDefault().post(new PendingTicketEvent(Event.SUBSET_UPDATED, tickets.toArray(new TicketListVo[tickets.size()])));
    }

    /**
     * Goes back to the full collection and posts UPDATED with it.
     */
    @Override
    public void resetTicketSubset() {
        // The list is cleared in place, so a list the caller passed to setTicketSubset is emptied
        // as well.
        if (ticketSubset != null && ticketSubset.size() > 0) {
            ticketSubset.clear();
        }
        activeCollection = ModelCollections.FULL;
        EventBus.getDefault().post(new PendingTicketEvent(Event.UPDATED, getPendingTickets()));
    }

    @Override
    public void clearModel() {
        synchronized (ticketMap) {
            ticketMap.clear();
        }
        // A fresh list replaces the old one instead of clearing it, so a list passed in through
        // setTicketSubset is left untouched.
        ticketSubset = Collections.synchronizedList(new ArrayList<TicketListVo>());
        activeCollection = ModelCollections.FULL;
        loading = false;

        if (pendingTicketsCall != null) {
            // Cancel failures are logged and swallowed, so clearing always completes.
            try {
                pendingTicketsCall.cancel();
            } catch (Exception e) {
                AppLogger.error("PendingTicketsModel clearModel " + e.getMessage());
            }
        }
    }

    private class LoadPendingTicketsCallback extends EvrezoCallback<PendingTicketVo> {

        private boolean silently;

        LoadPendingTicketsCallback(boolean silently) {
            this.silently = silently;
        }

        @Override
        public void onSuccess(EvrezoResponseJson<PendingTicketVo> responseJson) {
            // Reset before any events are posted, so a load started by a listener of those events
            // is not dropped.
            loading = false;

            // A null body is handled as a connectivity failure: it goes through onError with the
            // poor-connectivity message, so a non-silent load shows that alert.
            if (responseJson == null) {
                ApiError customError = new ApiError();
                customError.setMessage(context.getString(R.string.error_unable_download_tickets_poor_connectivity));
                onError(customError);
                return;
            }

            // The application wraps the ticket; applications without one are skipped.
            List<TicketListVo> tickets = new ArrayList<>();
            PendingTicketVo[] applications = responseJson.getDataArray();
            if (applications != null) {
                for (PendingTicketVo application : applications) {
                    if (application != null && application.ticketBean != null) {
                        tickets.add(application.ticketBean);
                    }
                }
            }

            // Clears in place before the new tickets arrive; setPendingTickets then switches to
            // the full collection.
            ticketSubset.clear();
            setPendingTickets(tickets.toArray(new TicketListVo[tickets.size()]));
            EventBus.getDefault().post(new PendingTicketEvent(Event.SUCCEEDED, getPendingTickets()));
        }

        @Override
        public void onError(ApiError apiError) {
            loading = false;

            if (!silently) {
                // The server's message is preferred; when it is null, the poor-connectivity text
                // is used instead.
                String errorMessage = apiError.getMessage() != null ? apiError.getMessage()
                        : context.getString(R.string.error_unable_download_tickets_poor_connectivity);
                AlertDialogEvent.builder().setMessage(errorMessage).setCancelable(false).setTag("pending_tickets").send();
            }

            // FAILED is posted for silent loads too, where only the alert is skipped; the
            // collection keeps its previous tickets.
            PendingTicketEvent event = new PendingTicketEvent(Event.FAILED, null);
            event.apiError = apiError;
            EventBus.getDefault().post(event);
        }
    }
}
