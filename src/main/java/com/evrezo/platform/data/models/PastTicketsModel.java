/*
 * Loads past tickets page by page from the server and keeps every page received so far in one
 * list. load enqueues a request for the current offset and marks the model busy. LoadCallback
 * clears that flag, and on a response with metadata, processTickets appends the page, updates the
 * totals and advances the offset. Each stage is announced on the default EventBus as a
 * TicketEvent: STARTED, then SUCCEEDED and UPDATED, or FAILED; clearModel and resetAndLoad start
 * over from the first page.
 */
package com.evrezo.platform.data.models;

import android.content.Context;

import com.evrezo.platform.R;
import com.evrezo.platform.connectivity.retrofit.RetrofitUtil;
import com.evrezo.platform.connectivity.retrofit.base.EvrezoCallback;
import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.data.interfaces.IPastTicketsModel;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.injection.ApplicationContext;
import com.evrezo.platform.utils.AppLogger;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit.Call;

public class PastTicketsModel implements IPastTicketsModel {

    public enum Event {
        STARTED,
        SUCCEEDED,
        FAILED,
        UPDATED
    }

    public static class TicketEvent {

        public Event type;
        public boolean silently = false;
        public String errorMsg = null;
        public TicketListVo[] ticketBeans;

        /**
         * Private, so only this model creates events; each carries the array of tickets held at
         * posting time.
         */
        private TicketEvent(Event type, TicketListVo[] ticketsBeans) {
            this.type = type;
            this.ticketBeans = ticketsBeans;
        }

        @Override
        public String toString() {
            return "TicketEvent\n" +
                    "type: " + type + "\n" +
                    "errorMsg: " + errorMsg + "\n" +
                    "ticketBeans: " + ticketBeans.length + "\n" +
                    "silently: " + silently;
        }
    }

    protected Context context;
    /**
     * Set by load and cleared by the callback or clearModel; while it is true, load does nothing,
     * so only one request is in flight at a time.
     */
    protected boolean loading = false;
    protected List<TicketListVo> paginatedTicketBean = new LinkedList<>();
    protected Call<EvrezoResponseJson<TicketVo>> pastTicketsCall;
    /**
     * Page index sent with the next request; it advances only when the server reports more than
     * one page.
     */
    protected int offset = 0;
    protected int totalPages = 0;
    protected int totalTickets = 0;

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Inject
    public PastTicketsModel(@ApplicationContext Context context) {
        this.context = context;
    }

    @Override
    public TicketListVo[] getAllTickets() {
        // Returns a new array, so events keep a snapshot that later appends to the list do not
        // change.
        return paginatedTicketBean.toArray(new TicketListVo[paginatedTicketBean.size()]);
    }

    /**
     * Processes a evrezo response adding its tickets.
     * Posts the UPDATED TicketEvent.
     *
     * @param response the response
     */
    private void processTickets(EvrezoResponseJson<TicketVo> response) {

        totalPages = response.getMetaData().getPageCount();
        totalTickets = response.getMetaData().getRecordCount();

        for (TicketVo currentTicket : response.getDataArray()) {
            paginatedTicketBean.add(currentTicket.getListVo());
        }

        if (totalPages > 1) {
            // Example: a first response with page count 3 moves offset from 0 to 1, so the next
            // load asks for offset 1; with a single page, offset stays 0.
            offset = ++offset;
        }

        EventBus.getDefault().post(new TicketEvent(Event.UPDATED, getAllTickets()));
    }


    @Override
    public void load() {

        if (loading) return;
        // Stops once the reported record count is reached: with 50 records and 50 tickets held,
        // load returns without a request. A count of 0 means nothing is known yet, so loading
        // proceeds.
        if (totalTickets != 0 && totalTickets <= paginatedTicketBean.size()) return;
        if (totalTickets == 0 || totalTickets > paginatedTicketBean.size()) {
            loading = true;
            EventBus.getDefault().post(new TicketEvent(Event.STARTED, getAllTickets()));
            pastTicketsCall = RetrofitUtil.getPastTicketListCall(offset);
            pastTicketsCall.enqueue(new LoadCallback());
        }
    }


    @Override
    public void resetAndLoad() {
        clearModel();
        load();
    }


    @Override
    public void clearModel() {

        // totalTickets is not reset here; with the list emptied, load's size check still lets the
        // next request go out.
        paginatedTicketBean.clear();
        offset = 0;
        totalPages = 0;
        loading = false;

        if (pastTicketsCall != null) {
            try {
                // Cancels the last request; any exception is logged, and the reset still
                // completes.
                pastTicketsCall.cancel();
            } catch (Exception e) {
                AppLogger.error("PastTicketsModel clearModel " + e.getMessage());
            }
        }
    }


    private class LoadCallback extends EvrezoCallback<TicketVo> {

        private void showError(String msg) {

            if (msg == null) {
                msg = context.getString(R.string.error_unable_download_tickets_poor_connectivity);
            }

            TicketEvent ticketEvent = new TicketEvent(Event.FAILED, getAllTickets());
            ticketEvent.errorMsg = msg;
            EventBus.getDefault().post(ticketEvent);
        }

        @Override
        public void onSuccess(EvrezoResponseJson<TicketVo> response) {

            // Cleared before any event is posted, so a listener reacting to the event can call
            // load again.
            loading = false;

            if (response != null) {

                if (response.getMetaData() != null) {
                    // SUCCEEDED carries the tickets from before this page; the UPDATED event
                    // posted by processTickets carries them with the page appended.
                    EventBus.getDefault().post(new TicketEvent(Event.SUCCEEDED, getAllTickets()));
                    processTickets(response);
                } else {
                    // A missing response or missing metadata is reported like a connectivity
                    // failure, with the default message.
                    showError(null);
                }
            } else {
                showError(null);
            }
        }

        @Override
        public void onError(ApiError apiError) {

            loading = false;
            showError(apiError.getMessage());
        }
    }

}
