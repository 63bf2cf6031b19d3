/*
 * Downloads upcoming tickets page by page in an IntentService, saves each one as a JSON file, and
 * reports progress, completion or error through a ResultReceiver taken from the intent.
 * onHandleIntent makes a blocking first request to learn the record count, builds one or two paged
 * call slots, enqueues them 1.5 s apart, then polls once a second, sending percent updates until
 * status leaves RUNNING. Each asynchronous success lands in processSuccess, which saves the page
 * and re-enqueues the same slot for its next page until the last page triggers finalizeProcess.
 * Status, the counters and ticketMap are shared between callback threads and the handler thread;
 * finalizeProcess and processError are synchronized.
 */
package com.evrezo.platform.connectivity.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.os.StatFs;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.connectivity.retrofit.RetrofitUtil;
import com.evrezo.platform.connectivity.retrofit.base.EvrezoCallback;
import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.connectivity.services.interfaces.ICallBackListener;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.VersionVo;
import com.evrezo.platform.pools.TicketsVoPool;
import com.evrezo.platform.utils.BackupFiles;
import com.evrezo.platform.utils.GsonUtil;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Call;

public class UpComingTicketsService extends IntentService implements ICallBackListener<TicketVo> {

    /**
     * gwError codes sent in an ApiError: OUT_OF_STORAGE when free space drops under 500 MB,
     * DB_ERROR when a ticket file cannot be written, and LOADING_ERROR for failed or malformed
     * responses, processing exceptions, or destruction mid-run.
     */
    public static final String OUT_OF_STORAGE = "OUT_OF_STORAGE";
    public static final String DB_ERROR = "DB_ERROR";
    public static final String LOADING_ERROR = "LOADING_ERROR";
    /**
     * These double as ResultReceiver result codes: RUNNING bundles carry progress, FINISHED
     * carries "data", and ERROR carries "error"; once status becomes ERROR it is never changed
     * back.
     */
    public static final int CREATED = 1;
    public static final int RUNNING = 2;
    public static final int FINISHED = 3;
    public static final int ERROR = 4;
    ResultReceiver receiver;
    Bundle bundle;
    ICachedFileManager fileManager;
    /**
     * Ticket IDs cached before this run; at the end, any ID missing from ticketMap is deleted.
     */
    String[] oldTicketCached;
    /**
     * Keyed by ticket id, so a ticket returned twice is stored once; its size is reported as
     * "loaded".
     */
    protected final HashMap<String, TicketListVo> ticketMap = new HashMap<>();

    private VersionVo versions;
    /**
     * One CallState per parallel page stream; a callback reports its slot index so processSuccess
     * can replace that slot with the call for the next page.
     */
    private List<CallState<TicketVo>> queue;

    private int status = CREATED;
    private int recordsCount;
    private int pagesCount;
    private int recordsLoaded;
    private int recordsProcessed;

    public UpComingTicketsService() {
        super("UpComingTicketsService");

        // The server version is read once, at construction, and passed into every tickets request.
        versions = EvrezoApp.getAppComponent().getDatabase().getServerVersion();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        // If the service is destroyed while pages are outstanding, the receiver gets
        // LOADING_ERROR, and any tickets collected so far are finalized, before references are
        // cleared.
        if (status == RUNNING) {
            ApiError apiError = new ApiError();
            apiError.setGwError(LOADING_ERROR);
            processError(apiError);
        }
        super.onDestroy();
        clearReferences();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void processSuccess(EvrezoResponseJson<TicketVo> value, int index) {
        // The slot is marked idle first, so that areQueuesIdle counts this response as complete.
        queue.get(index).running = false;

        if (value != null) {
            if (value.getMetaData() != null) {
                int page = value.getMetaData().getOffset();                //Page Offset PAGE start with 0
                pagesCount = value.getMetaData().getPageCount();           //deal with pages
                recordsCount = value.getMetaData().getRecordCount();  //Total for allow to show 100%
                TicketVo[] ticketsData = value.getDataArray();      // array with elements
                // 10 records per page
                int ticketsCurrentPageLoaded = (page * 10) + ticketsData.length;

                recordsLoaded = (ticketsCurrentPageLoaded > recordsLoaded ? ticketsCurrentPageLoaded : recordsLoaded);
                try {
                    // A result with no pages and no tickets finishes at once with an empty list.
                    if (page == 0 && pagesCount == 0 && ticketsData.length == 0) {
                        finalizeProcess();
                    } else if (recordsLoaded == recordsCount && recordsLoaded == (recordsProcessed + ticketsData.length)
                            && areQueuesIdle()) {
                        // Last page: every record is loaded, this batch brings the processed count
                        // up to it, and no other slot is waiting. For example, count 25, processed
                        // 20, batch 5 gives 25.
                        processTickets(ticketsData);
                        finalizeProcess();
                    } else {
                        processTickets(ticketsData);
                        // The next page skips the pages the other slots fetch: with two slots,
                        // slot 0 takes 0, 2, 4 and slot 1 takes 1, 3, 5.
                        page = page + queue.size();
                        double availableStorage = readableFileSize();
                        // readableFileSize returns megabytes; OUT_OF_STORAGE sets status to ERROR,
                        // which stops further paging below.
                        if (availableStorage < 500.0) {
                            ApiError apiError = new ApiError();
                            apiError.setMessage("out of storage");
                            apiError.setGwError(OUT_OF_STORAGE);
                            processError(apiError);
                        }
                        if (page < pagesCount && status != ERROR) {
                            //Load remaining tickets
                            if (UpComingTicketsService.this.queue != null) {
                                // The slot keeps its original index, so the new callback reports
                                // back to the same position.
                                final CallState<TicketVo> currentCall = getCallState(page, queue.get(index).index);
                                UpComingTicketsService.this.queue.set(index, currentCall);
                                currentCall.running = true;
                                currentCall.call.enqueue(currentCall.callback);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any exception while saving becomes LOADING_ERROR; processError ignores it if
                    // an error was already reported.
                    ApiError apiError = new ApiError();
                    apiError.setGwError(LOADING_ERROR);
                    processError(apiError);
                }
            } else {
                ApiError apiError = new ApiError();
                apiError.setGwError(LOADING_ERROR);
                processError(apiError);
            }
        } else {
            ApiError apiError = new ApiError();
            apiError.setGwError(LOADING_ERROR);
            processError(apiError);
        }
    }

    /**
     * Deletes cached tickets that this run did not return (not after an error, when pages may be
     * missing), stores the refresh time in seconds, then sends progress 100 followed by FINISHED
     * with the collected list.
     */
    protected synchronized void finalizeProcess() {
        ArrayList<String> localoldTickets = new ArrayList<>();
        for (String oldticket : oldTicketCached) {
            if (!ticketMap.containsKey(oldticket))
                localoldTickets.add(oldticket);
        }
        if (status != ERROR)
            EvrezoApp.getAppComponent().getDatabase().deleteTickets(localoldTickets);
        EvrezoApp.getAppComponent().getDatabase().saveTicketLastRefreshedTime(System.currentTimeMillis()/1000L, ticketMap.size());
        bundle = new Bundle();
        bundle.putInt("progress", 100);
        receiver.send(RUNNING, bundle);
        TicketListVo[] result = new TicketListVo[0];

        // An empty map still yields an empty array, so FINISHED always carries a "data" array.
        if(ticketMap.size() > 0) {
            result = ticketMap.values().toArray(new TicketListVo[ticketMap.size()]);
        }
        bundle = new Bundle();
        bundle.putSerializable("data", result);
        receiver.send(FINISHED, bundle);
        // When called from processError, status stays ERROR instead of becoming FINISHED.
        status = status == ERROR ? ERROR : FINISHED;
    }

    /**
     * True when no slot is waiting for a response; a null queue counts as idle.
     */
    private boolean areQueuesIdle() {
        if (this.queue != null) {
            for(int i = 0; i < this.queue.size(); i++) {
                if (this.queue.get(i).running)
                    return false;
            }
        }
        return true;
    }

    /**
     * Returns the free bytes on the data partition divided by 1024², that is megabytes, or 0 when
     * nothing is free. For example, 4096-byte blocks × 256000 available gives 1,048,576,000 bytes,
     * which returns 1000.0.
     */
    private double readableFileSize() {

        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        double size = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();

        if (size <= 0) return 0;
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        String readable = new DecimalFormat("#,##0.###")
                .format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];

        return size / Math.pow(1024, 2);
    }

    /**
     * Every ticket is tagged UP_COMING, but only those where isUpcoming holds are saved and
     * mapped. The list entry is taken before the ticket goes back to TicketsVoPool.
     * recordsProcessed counts every ticket, skipped ones included, to match recordsLoaded.
     */
    private void processTickets(TicketVo[] ticketsData) {
        ApiError apiError;
        for (TicketVo ticket : ticketsData) {
            ticket.setCategory(TicketVo.TicketCategory.UP_COMING);
            if (ticket.isUpcoming()) {
                // On a write failure, DB_ERROR is reported; only the first error reaches the
                // receiver.
                if ((apiError = pushToDb(ticket)) == null)
                    ticketMap.put(ticket.getId(), ticket.getListVo());
                else {
                    apiError.setGwError(DB_ERROR);
                    processError(apiError);
                }
            }
            TicketsVoPool.recycle(ticket);
        }
        recordsProcessed = recordsProcessed + ticketsData.length;
    }

    /**
     * Writes the ticket as <id>.json under the file manager's tickets location and returns null on
     * success, after which that id's local data items are cleaned up. With no file manager nothing
     * is written and the ticket counts as saved.
     */
    private ApiError pushToDb(TicketVo ticket) {
        //Store tickets
        ApiError apiError = null;
        boolean saved = true;
        String fileName = ticket.getId() + ".json";
        if (fileManager != null)
            saved = BackupFiles.writeToFile(GsonUtil.get().toJson(ticket), fileName, fileManager.getTicketsLocation());

        if (!saved) {
            apiError = new ApiError();
            apiError.setMessage("could not save to DB");
        } else {
            EvrezoApp.getAppComponent().getDatabase().cleanUpLocalDataItems(ticket.getId());
        }
        return apiError;
    }

    @Override
    public synchronized void processError(ApiError err) {
        // Only the first error is handled. Tickets already collected are finalized first, so the
        // receiver gets FINISHED with partial data before ERROR, and old cached tickets are kept
        // because status is already ERROR.
        if (status != ERROR) {
            status = ERROR;
            if (this.ticketMap.size() > 0)
                finalizeProcess();
            HashMap<String, String> args = new HashMap<>();
            args.put("total", "" + recordsCount);
            args.put("loaded", "" + this.ticketMap.size());
            err.setErrorArgs(args);
            ApiError[] err_arr = {err};
            // After finalizeProcess, this bundle is the FINISHED one holding "data", and the error
            // is added to it.
            if (bundle != null && receiver != null) {
                bundle.putSerializable("error", err_arr);
                receiver.send(ERROR, bundle);
            }
        }
    }

    /**
     * Adapts an EvrezoCallback to the listener and carries the slot index; every error is marked
     * LOADING_ERROR, and a null error is replaced with a new one.
     */
    protected EvrezoCallback<TicketVo> getTicketsCallBack(final ICallBackListener listener, final int callStateIndex) {
        return new EvrezoCallback<TicketVo>() {
            @Override
            public void onSuccess(EvrezoResponseJson<TicketVo> value) {
                listener.processSuccess(value, callStateIndex);
            }

            @Override
            public void onError(ApiError error) {
                if (error == null) {
                    error = new ApiError();
                }
                error.setGwError(LOADING_ERROR);
                listener.processError(error);
            }
        };
    }

    /**
     * Builds the request for one page in slot ndx; it is neither enqueued nor marked running yet.
     */
    protected CallState<TicketVo> getCallState(final int page, final int ndx) {
        final CallState<TicketVo> call = new CallState<>();
        call.offset = page;
        call.index = ndx;
        call.call = RetrofitUtil.getUpComingTickets(page, versions);
        call.callback = getTicketsCallBack(UpComingTicketsService.this, ndx);
        return call;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Without a receiver there is nowhere to report, so the intent is ignored.
        if (intent == null || intent.getParcelableExtra("receiver") == null)
            return;
        receiver = intent.getParcelableExtra("receiver");
        bundle = new Bundle();
        fileManager = EvrezoApp.getAppComponent().getCachedFileManager();
        oldTicketCached = EvrezoApp.getAppComponent().getDatabase().getAllTicketCachedIds();
        Call<EvrezoResponseJson<TicketVo>> call = RetrofitUtil.hasUpComingTickets(versions);

        //Get the first page to check for number of tickets
        recordsLoaded = 0;
        recordsProcessed = 0;
        try {
            EvrezoResponseJson<TicketVo> value = call.execute().body();
            if (value != null && value.getMetaData() != null) {
                recordsCount = value.getMetaData().getRecordCount(); //Total for allow to show 100%
                // Ten records per page, so 25 records give 3 pages; processSuccess later replaces
                // this with the server's page count.
                pagesCount = recordsCount / 10;
                pagesCount = pagesCount + 1;

                //Load the first page and process the data
                queue = new ArrayList<>();
                queue.add(getCallState(0, 0));
                // A second parallel slot is created only when there is more than one page.
                if (recordsCount > 10) {
                    queue.add(getCallState(1, 1));
                }
            } else {
                ApiError apiError = new ApiError();
                apiError.setGwError(LOADING_ERROR);
                processError(apiError);
                return;
            }
        } catch (IOException e1) {
            // On a network failure the receiver is sent ERROR with LOADING_ERROR.
            e1.printStackTrace();
            ApiError apiError = new ApiError();
            apiError.setGwError(LOADING_ERROR);
            processError(apiError);
            return;
        }

        //Time to execute the calls
        if (queue != null && queue.size() > 0) {
            for (CallState<TicketVo> state : queue) {
                if (!state.running && state.call != null) {
                    // Setting RUNNING here lets the polling loop below run; if nothing is
                    // enqueued, status stays CREATED and the method returns at once.
                    status = RUNNING;
                    state.running = true;
                    state.call.enqueue(state.callback);
                }
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        //Wait, and send status update until processing completely finished
        while (status == RUNNING) {
            try {
                Thread.sleep(1000);
                if (status == RUNNING) {
                    // For example, 37 of 50 records loaded gives 74.
                    int progress = (int) ((double) recordsLoaded / (double) recordsCount * 100.0);
                    if (receiver != null) {
                        bundle = new Bundle();
                        bundle.putInt("percent", progress);
                        receiver.send(RUNNING, bundle);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Drops the receiver, calls and callbacks, and resets the counters and map; recordsProcessed
     * and status are left as they are.
     */
    private void clearReferences() {
        receiver = null;
        bundle = null;
        fileManager = null;
        if (queue != null) {
            for (int i = 0; i < queue.size(); i++) {
                queue.get(i).call = null;
                queue.get(i).callback = null;
            }
        }
        queue = null;
        recordsCount = 0;
        pagesCount = 0;
        recordsLoaded = 0;
        ticketMap.clear();
        fileManager = null;
    }
}
