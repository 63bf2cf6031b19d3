/*
 * Stores tickets, per-ticket data items, notifications, calendar events, refresh counters, server
 * settings and temporary passwords in Hawk key-value storage. Tickets are also written as JSON
 * files in the cached tickets folder. Most keys start with a prefix from HawkConstants; when that
 * prefix is null, a method returns a neutral value (null, false, 0, -1 or an empty array) or
 * reports failure without touching storage. Data items are stored under prefix + ticketId + "_" +
 * item id, so per-ticket operations find them by scanning every raw key in the "Hawk2" preferences
 * file. Callback methods submit work to an AppThreads executor but block the calling thread on the
 * Future.
 */
package com.evrezo.platform.data.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.constants.AppThreads;
import com.evrezo.platform.constants.HawkConstants;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.vos.NotificationVo;
import com.evrezo.platform.data.vos.PhotoUrlVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.TimeAndCountVo;
import com.evrezo.platform.data.vos.VersionVo;
import com.evrezo.platform.data.vos.calendar.ScheduleVo;
import com.evrezo.platform.data.vos.execution.DataItemVo;
import com.evrezo.platform.data.vos.execution.DataTypeVo;
import com.evrezo.platform.data.vos.session.CustomerVo;
import com.evrezo.platform.events.NotificationsUpdateEvent;
import com.evrezo.platform.events.TicketDbUpdateEvent;
import com.evrezo.platform.injection.ApplicationContext;
import com.evrezo.platform.pools.DataItemsVoPool;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.BackupFiles;
import com.evrezo.platform.utils.GsonUtil;
import com.evrezo.platform.utils.ICallBack;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.commons.text.CharacterPredicates;
import org.apache.commons.text.RandomStringGenerator;
import org.greenrobot.eventbus.EventBus;

/**
 * Callback methods share one pattern. The work runs on an executor and the caller waits up to 120
 * seconds (5 minutes in deleteAllTicket). On timeout or any exception the callback receives false
 * or null.
 */
public class HawkDatabase implements IHawkDatabase {
    private Context                                       context;
    private ICachedFileManager                            cachedFileManager;
    /**
     * Scratch list reused by getDataItemsByTicket. It is cleared at the start of each call, and
     * callers receive a new array rather than the list itself.
     */
    private static ArrayList<DataItemVo>                  dataItemsVoList      = new ArrayList<>();
    /**
     * Shared zero-length array that clearDataItem assigns in place of photo values, so clearing
     * allocates no new array.
     */
    private static PhotoUrlVo[]                           emptyPhotoUrlVo      = new PhotoUrlVo[0];


    @Inject
    public HawkDatabase(@ApplicationContext Context context, ICachedFileManager cachedFileManager) {
        this.context = context;
        this.cachedFileManager = cachedFileManager;
    }

    /**
     * Removes stored data items that the server has saved but that no longer appear in the
     * ticket's own item list. serverItems holds the ids listed in the ticket read from disk, while
     * dataItems are the entries found in Hawk. Example: the ticket lists items 1 and 2, and Hawk
     * holds 1, 2 and 3, with 3 saved on the server; only prefix + ticketId + "_3" is deleted. An
     * unsaved item 4 would be kept.
     */
    @Override
    public void cleanUpLocalDataItems(String ticketId) {
        TicketVo ticketVo = getTicket(ticketId);
        if (ticketVo == null) return;
        DataItemVo[] localDataItems = ticketVo.getDataItems();
        List<String> serverItems = new LinkedList<>();
        DataItemVo[] dataItems = getDataItemsByTicket(ticketVo);
        // A ticket without an item list, or a missing data item prefix (the only case in which
        // getDataItemsByTicket returns null), ends the cleanup with nothing deleted.
        if (localDataItems == null || dataItems == null) return;
        for (DataItemVo dataItemVo: localDataItems) {
            serverItems.add(dataItemVo.getStringId());
        }

        String uniquePrefix = HawkConstants.getDataItemPrefix();
        for (DataItemVo dataItemVo: dataItems) {
            if (dataItemVo.isSavedOnServer() && !serverItems.contains(dataItemVo.getStringId())) {
                if (uniquePrefix != null) {
                    String key = uniquePrefix+ticketId + "_" + dataItemVo.getStringId();
                    if (Hawk.contains(key)) {
                        Hawk.delete(key);
                    }
                }
            }
        }
    }

    /**
     * Deletes every Hawk entry whose key contains prefix + ticketId + "_". The scan runs on the
     * data item executor while the caller waits up to 120 seconds. Keys are read straight from the
     * "Hawk2" shared preferences and passed to Hawk.delete. The callback gets false when there is
     * no prefix, on timeout or on failure.
     */
    private void deleteDataItemsForTicket(final TicketVo ticketVo, final ICallBack<Boolean> task) {
        Future<Boolean> submit = AppThreads.DATA_ITEMS_EXECUTORS.submit(() -> {
            String uniquePrefix = HawkConstants.getDataItemPrefix();
            if (uniquePrefix == null) return false;
            String matchingStr = uniquePrefix + ticketVo.getId() + "_";
            SharedPreferences dataSet = EvrezoApp.getAppComponent().getContext().getSharedPreferences("Hawk2", Context.MODE_PRIVATE);
            Map<String, ?> keys = dataSet.getAll();
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                String key = entry.getKey();
                if (key.contains(matchingStr)) {
                    Hawk.delete(key);
                }
            }
            return true;
        });
        try {
            boolean result = submit.get(120, TimeUnit.SECONDS);
            task.onCompleted(result);
        } catch (Exception e) {
            task.onCompleted(false);
            submit.cancel(true);
            Log.e("val_logs","ERROR HawkDatabase deleteDataItemsForTicket "+ ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * Saves all tickets on the general executor and reports one combined result to task. Failed
     * tickets get exactly one more attempt before the result is false.
     */
    @Override
    public void addTickets(final TicketVo[] tickets, final ICallBack<Boolean> task) {
        AppThreads.EXECUTORS.submit(() -> {
            try {
                // Counts outcomes against the original total. succeeded accumulates across
                // attempts, while failed is replaced on each attempt, so complete equals total
                // once every ticket of the current attempt is reported. Example: 5 tickets, 2
                // fail; complete = 2 + 3 = 5, so the 2 are retried with retry 1. If 1 fails again,
                // complete = 1 + 4 = 5 and retry 2 ends with false.
                class QueueChecker {
                    private int total;
                    LinkedList<String> succeeded;
                    LinkedList<TicketVo> failed;
                    private int retry;

                    QueueChecker(int total) {
                        this.total = total;
                        this.succeeded = new LinkedList<>();
                        this.retry = 0;
                    }

                    private void checkQueue() {
                        int complete = this.failed.size() + this.succeeded.size();
                        // Both branches need every ticket of the current attempt to be reported;
                        // before that, complete is below total and nothing happens.
                        if (complete == this.total && this.failed.size() == 0) {
                            task.onCompleted(true);
                        } else if (complete == this.total && this.failed.size() > 0) {
                            try {
                                TicketVo[] nonSaved = this.failed.toArray(new TicketVo[this.failed.size()]);
                                run(nonSaved, ++this.retry);
                            } catch (Exception e) {
                                EvrezoApp.trackException("HawkDatabase addTickets", e.toString());
                                AppLogger.error("HawkDatabase addTickets " + e.toString());
                            }
                        }
                    }

                    public void run(TicketVo[] nonSaved, int retryCount) {
                        //limit the number of retries for tickets that failed to save
                        this.retry = retryCount;
                        // Only retryCount 1 leads to a second save pass; a count of 2 or more ends
                        // with false.
                        if (retryCount < 2) {
                            run(nonSaved);
                        } else {
                            task.onCompleted(false);
                        }
                    }

                    public void run(TicketVo[] savedTickets) {
                        // An empty array completes at once with true, since no save callback would
                        // ever call checkQueue.
                        if (savedTickets.length == 0) {
                            task.onCompleted(true);
                        } else {
                            // failed is created here, before any saveTicket callback can reach
                            // checkQueue, and is replaced on a retry so only the latest attempt's
                            // failures count.
                            this.failed = new LinkedList<>();
                            for (TicketVo ticket: savedTickets) {
                                // saveTicket waits on its executor and calls back before
                                // returning, so tickets are saved and counted strictly in order.
                                saveTicket(ticket, ticketVo -> {
                                    if (ticketVo == null) {
                                        this.failed.add(ticket);
                                    } else {
                                        this.succeeded.add(ticket.getId());
                                    }
                                    this.checkQueue();
                                });
                            }
                        }
                    }
                }
                QueueChecker queueChecker = new QueueChecker(tickets.length);
                queueChecker.run(tickets);
            } catch (Exception e) {
                EvrezoApp.trackException("HawkDatabase addTickets", e.toString());
            }
        });
    }

    @Override
    public void getTicket(String ticketId, ICallBack<TicketVo> callBack) {
        // Runs the synchronous file read on the tickets executor and waits up to 120 seconds; a
        // timeout or failure yields null.
        Future<TicketVo> submit = AppThreads.TICKETS_EXECUTORS.submit(() -> getTicket(ticketId));
        try {
            TicketVo ticketVo = submit.get(120, TimeUnit.SECONDS);
            callBack.onCompleted(ticketVo);
        } catch (Exception e) {
            callBack.onCompleted(null);
            submit.cancel(true);
            Log.e("val_logs","ERROR HawkDatabase getTicket "+ ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * Reads the ticket only from its JSON file, not from the Hawk copy, although a null ticket
     * prefix still yields null. A missing file, a directory, empty content or a parse error also
     * returns null.
     */
    @Override
    public TicketVo getTicket(String ticketId) {
        String uniquePrefix = HawkConstants.getTicketPrefix();
        if (uniquePrefix == null) return null;
        // Replaces the injected field with the manager from the app component on every call.
        cachedFileManager = EvrezoApp.getAppComponent().getCachedFileManager();
        File ticketFile = new File(cachedFileManager.getTicketsLocation() + "/" + ticketId + ".json");
        if (!ticketFile.exists() || ticketFile.isDirectory()) return null;
        try {
            String json = BackupFiles.readFromFile(ticketFile);
            if (!json.isEmpty()) {
                return GsonUtil.get().fromJson(json, TicketVo.class);
            }
        } catch (Exception e) {
            AppLogger.error("HawkDatabase getTicket " + e.toString());
        }
        return null;
    }

    /**
     * Checks the Hawk key first and falls back to the JSON file, so a ticket held in either store
     * counts as present.
     */
    @Override
    public boolean hasTicket(String ticketId) {
        String uniquePrefix = HawkConstants.getTicketPrefix();
        if (uniquePrefix == null) return false;
        if (Hawk.contains(uniquePrefix + ticketId)) {
            return true;
        }

        File ticketFile = new File(cachedFileManager.getTicketsLocation() + "/" + ticketId + ".json");
        return ticketFile.exists() && !ticketFile.isDirectory();
    }

    /**
     * Writes the ticket to Hawk under prefix + id and as id.json in the tickets folder, on the
     * tickets executor, then hands the same object to the callback. The callback gets null when
     * there is no prefix, on a write error or after 120 seconds.
     */
    @Override
    public void saveTicket(final TicketVo ticket, final ICallBack<TicketVo> callBack) {
        Future<TicketVo> submit = AppThreads.TICKETS_EXECUTORS.submit(() -> {
            String uniquePrefix = HawkConstants.getTicketPrefix();
            if (uniquePrefix == null) return null;
            Hawk.put(uniquePrefix+ticket.getId(), ticket);
            String ticketId = ticket.getId();
            String ticketFilename = ticketId + ".json";
            String json = GsonUtil.get().toJson(ticket);
            BackupFiles.writeToFile(json, ticketFilename, cachedFileManager.getTicketsLocation());
            return ticket;
        });
        try {
            TicketVo obtained = submit.get(120, TimeUnit.SECONDS);
            callBack.onCompleted(obtained);
        } catch (Exception e) {
            callBack.onCompleted(null);
            submit.cancel(true);
            Log.e("val_logs","ERROR HawkDatabase saveTicket "+ticket.getId()+" stack "+ExceptionUtils.getStackTrace(e));
            Log.e("val_logs","ERROR HawkDatabase saveTicket "+AppThreads.TICKETS_EXECUTORS.getQueue().size());
        }
    }

    /**
     * Derives ids from file names by removing the last extension: "42.json" gives "42" and
     * "a.b.json" gives "a.b", while a name without a dot is kept whole. A missing or unreadable
     * folder gives an empty array.
     */
    @Override
    public String[] getAllTicketCachedIds() {
        File cachedTicketFolder = new File(cachedFileManager.getTicketsLocation());
        File[] filesInFolder = cachedTicketFolder.listFiles();
        if (filesInFolder != null) {
            String[] strings = new String[filesInFolder.length];
            for (int i = 0; i < filesInFolder.length; i++) {
                strings[i] = filesInFolder[i].getName().replaceFirst("[.][^.]+$", "");
            }
            return strings;
        } else {
            return new String[]{};
        }
    }

    @Override
    public void deleteTickets(ArrayList<String> tickets) {
        // Each delete blocks in turn, and the individual results are ignored.
        for (String ticketId: tickets) {
            deleteTicket(ticketId, deleted -> {});
        }
    }

    /**
     * With no ticket prefix, nothing is deleted and the callback still gets true. Otherwise the
     * JSON file is removed and a DELETE event is posted before Hawk is checked. A ticket known
     * only as a file therefore also ends with true.
     */
    @Override
    public void deleteTicket(final String ticketId, final ICallBack<Boolean> callBack) {
        final String uniquePrefix = HawkConstants.getTicketPrefix();
        if (uniquePrefix == null) {
            callBack.onCompleted(true);
            return;
        }
        Future<Boolean> submit = AppThreads.TICKETS_EXECUTORS.submit(() -> {
            cachedFileManager.deleteUnusedTicketFile(ticketId);
            EventBus.getDefault().post(new TicketDbUpdateEvent(TicketDbUpdateEvent.Type.DELETE,ticketId));

            String key = uniquePrefix + ticketId;
            if (!Hawk.contains(key)) {
                return true;
            }
            TicketVo ticketVo = Hawk.get(key);
            if (ticketVo != null) {
                String id = ticketVo.getId();
                // Runs inside the tickets executor and waits on the separate data item executor
                // for this ticket's items to be removed, then clears the attachments.
                deleteDataItemsForTicket(ticketVo, deleted -> {});
                cachedFileManager.deleteUnusedAttachments(id, ticketVo.getAttachments());
            }
            Hawk.delete(key);
            return true;
        });
        try {
            boolean obtained = submit.get(120, TimeUnit.SECONDS);
            callBack.onCompleted(obtained);
        } catch (Exception e) {
            callBack.onCompleted(false);
            submit.cancel(true);
            Log.e("val_logs","ERROR HawkDatabase deleteTicket "+ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * Deletes each ticket whose id is listed under the cached ticket key, then deletes that list
     * itself. The 5-minute wait covers one blocking deleteTicket per id, each with its own 120
     * second limit. Returns false when either prefix is missing, and tickets not in the list are
     * left untouched.
     */
    @Override
    public void deleteAllTicket(final ICallBack<Boolean> callBack) {
        Future<Boolean> submit = AppThreads.EXECUTORS.submit(() -> {
            String uniquePrefix = HawkConstants.getTicketPrefix();
            String cacheKey = HawkConstants.getCachedTicketPrefix();
            if(uniquePrefix != null && cacheKey != null) {
                // delete each ticket using id first
                if (Hawk.contains(cacheKey)) {
                    String[] ids = Hawk.get(cacheKey);
                    for (String id : ids) {
                        deleteTicket(id, b -> {
                        });
                    }
                }

                if (Hawk.contains(cacheKey)) {
                    Hawk.delete(cacheKey);
                }
                return true;
            } else {
                return false;
            }
        });
        try {
            boolean result = submit.get(5*60, TimeUnit.SECONDS);
            callBack.onCompleted(result);
        } catch (Exception e) {
            callBack.onCompleted(false);
            submit.cancel(true);
            Log.e("val_logs","ERROR HawkDatabase deleteAllTicket "+ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * Logs the number of stored keys and each key name; values are not logged.
     */
    @Override
    public void logAll() {
        SharedPreferences dataSet = EvrezoApp.getAppComponent().getContext().getSharedPreferences("Hawk2", Context.MODE_PRIVATE);
        Map<String, ?> keys = dataSet.getAll();
        Log.d("val_logs","HawkDatabase logAll "+keys.size());
        for (Map.Entry<String, ?> entry : keys.entrySet()) {
            Log.d("map values", entry.getKey());
        }
    }

    /**
     * The callback runs on the data item executor and gets true only when the key existed and was
     * removed. The caller waits up to 120 seconds.
     */
    public void deleteDataItem(final String ticketId, final DataTypeVo dataTypeVo, final ICallBack<Boolean> callBack) {
        Future<?> submit = AppThreads.DATA_ITEMS_EXECUTORS.submit(() -> {
            String uniquePrefix = HawkConstants.getDataItemPrefix();
            if (uniquePrefix == null) {
                callBack.onCompleted(false);
                return;
            }
            String key = uniquePrefix + ticketId + "_" + dataTypeVo.getStringId();
            if (Hawk.contains(key)) {
                Hawk.delete(key);
                callBack.onCompleted(true);
            } else {
                callBack.onCompleted(false);
            }
        });
        try {
            submit.get(120, TimeUnit.SECONDS);
        } catch (Exception e) {
            callBack.onCompleted(false);
            submit.cancel(true);
            Log.e("val_logs","ERROR HawkDatabase deleteDataItem "+ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * Looks up one item under prefix + ticketId + "_" + the type's string id; ticket "7" and id
     * "15" give prefix + "7_15". Unlike the DataItemVo overload, the result is passed through
     * init() before it is returned.
     */
    @Override
    public DataItemVo getDataItem(String ticketId, DataTypeVo dataTypeVo) {
        final String uniquePrefix = HawkConstants.getDataItemPrefix();
        if (uniquePrefix == null) return null;
        String key = uniquePrefix + ticketId + "_" + dataTypeVo.getStringId();
        if (Hawk.contains(key)) {
            DataItemVo dataItemVo = Hawk.get(key);
            dataItemVo.init();
            return dataItemVo;
        } else {
            return null;
        }
    }

    /**
     * Uses the same key scheme with the item's own string id and returns the stored item without
     * calling init().
     */
    @Override
    public DataItemVo getDataItem(String ticketId, DataItemVo item) {
        final String uniquePrefix = HawkConstants.getDataItemPrefix();
        if (uniquePrefix == null) return null;
        String key = uniquePrefix + ticketId + "_" + item.getStringId();
        if (Hawk.contains(key)) {
            return Hawk.get(key);
        } else {
            return null;
        }
    }

    /**
     * Blanks a stored answer: text becomes a single empty string, photos become the shared empty
     * array and the serialized value becomes null. The item is then marked dirty and written
     * through updateDataItem. The write is skipped only when the stored copy is already empty and
     * already dirty. The item is then returned to DataItemsVoPool.
     */
    @Override
    public void clearDataItem(String ticketId, DataTypeVo dataTypeVo) {
        DataItemVo dataItemVo = getDataItem(ticketId, dataTypeVo);
        if (dataItemVo != null) {
            // Only non-empty arrays are replaced; null or empty ones are left as they are.
            if (dataItemVo.dataItemValue != null && dataItemVo.dataItemValue.length > 0) {
                dataItemVo.dataItemValue = new String[]{""};
            }
            if (dataItemVo.dataItemPhotoValue != null && dataItemVo.dataItemPhotoValue.length > 0) {
                dataItemVo.dataItemPhotoValue = emptyPhotoUrlVo;
            }
            dataItemVo.dataItemUnserialized = null;
            dataItemVo.dirty = true;
            updateDataItem(ticketId, dataItemVo);

            DataItemsVoPool.recycle(dataItemVo);
        }
    }

    /**
     * Merges an item into storage, decides its dirty flag, and returns whichever item ends up
     * stored or kept. With no data item prefix, the input is returned unchanged and nothing is
     * written.
     */
    @Override
    public DataItemVo updateDataItem(String ticketId, final DataItemVo dataItemVo, boolean isSaving) {
        final String uniquePrefix = HawkConstants.getDataItemPrefix();
        if (uniquePrefix == null) return dataItemVo;
        dataItemVo.serialize();
        boolean validPhoto = dataItemVo.hasValidLocalPhoto();
        String key = uniquePrefix + ticketId + "_" + dataItemVo.getStringId();
        DataItemVo lastItemVo = getDataItem(ticketId, dataItemVo);
        // unsaved is true only for an item that has nothing stored and is not yet saved on the
        // server; it keeps such an item dirty below.
        boolean unsaved = lastItemVo == null && !dataItemVo.isSavedOnServer();
        if (lastItemVo != null) {
            lastItemVo.serialize();
        } else if (dataItemVo.dataItemPhotoValue == null && dataItemVo.dataItemValue == null && dataItemVo.dataItemUnserialized == null) {
            //nothing stored yet and no value to store
            return dataItemVo;
        }

        if (lastItemVo != null) {
            // While saving, a stored copy with a newer timestamp wins. Stored 2000 and incoming
            // 1500 give 500 > 0, so the stored item is returned unchanged. An incoming timestamp
            // of 0 skips this check.
            if (isSaving && dataItemVo.timestamp > 0 && lastItemVo.timestamp - dataItemVo.timestamp > 0) {
                return lastItemVo;
            } else {
                boolean bothEmpty = lastItemVo.answerIsEmpty() && dataItemVo.answerIsEmpty();
                // Answers are compared as Gson JSON, so two null values both become "null" and
                // count as equal.
                boolean sameAnswerJson = GsonUtil.get().toJson(lastItemVo.dataItemUnserialized).equals(GsonUtil.get().toJson(dataItemVo.dataItemUnserialized));
                boolean sameDirtyFlag = dataItemVo.dirty == lastItemVo.dirty;
                //Do not update data item if value is the same (including cases where value for both
                //existing and new answer are empty) and the dirty flag is the same
                if (bothEmpty || sameAnswerJson) {
                    if (sameDirtyFlag) {
                        return lastItemVo;
                    }
                }
                // A changed answer or a differing dirty flag marks the item dirty before the final
                // rule below is applied.
                dataItemVo.dirty = true;
            }
        }
        //saving clears the dirty flag, otherwise it stays set for local photos, unsaved or changed items
        dataItemVo.dirty = !isSaving && (validPhoto || unsaved || dataItemVo.dirty);
        // Every write records the current time, which the newer-copy check above compares against
        // on later saves.
        dataItemVo.timestamp = System.currentTimeMillis();
        Hawk.put(key, dataItemVo);
        return dataItemVo;
    }

    /**
     * Non-saving form: a written item stays dirty when it has a valid local photo, is new and
     * unsaved, or has changed.
     */
    @Override
    public DataItemVo updateDataItem(String ticketId, DataItemVo dataItemVo) {
        return updateDataItem(ticketId, dataItemVo, false);
    }

    /**
     * Copies one answer to other targets through a Gson round trip. For each target id other than
     * the item's own, the copy gets that targetId, is marked dirty and is stored under the key its
     * string id yields. Example: targetIds {3, 4, 5} with item targetId 4 writes entries for 3 and
     * 5. A failed copy stores nothing.
     */
    @Override
    public void updateDataItemsForBulk(String ticketId, DataItemVo dataItem, long[] targetIds) {
        final String uniquePrefix = HawkConstants.getDataItemPrefix();
        DataItemVo dataItemCopy = null;
        if (uniquePrefix == null) return;
        try {
            String asJson = GsonUtil.get().toJson(dataItem);
            dataItemCopy = GsonUtil.get().fromJson(asJson, DataItemVo.class);
        } catch (Exception e) {
            AppLogger.error("HawkDatabase updateDataItemsForBulk " + e.toString());
        }
        if (dataItemCopy != null) {
            for (long id : targetIds) {
                if (dataItem.targetId != id) {
                    dataItemCopy.targetId = id;
                    dataItemCopy.dirty = true;
                    String key = uniquePrefix + ticketId + "_" + dataItemCopy.getStringId();
                    Hawk.put(key, dataItemCopy);
                }
            }
        }
        DataItemsVoPool.recycle(dataItemCopy);
    }

    /**
     * Applies server data items for a ticket to local storage. An incoming item is skipped when
     * the local copy is completed and dirty, or when its serialized value equals the local one. It
     * is also skipped when a local copy exists and the incoming value is null; with no local copy
     * it is passed on. Passed items record the incoming value as serverValue and go through
     * updateDataItem in non-saving mode, and both objects are then recycled.
     */
    @Override
    public synchronized void updateTicketDataItems(TicketVo ticketVo) {
        DataItemVo[] updatedItems = ticketVo.getDataItems();
        if (updatedItems != null && updatedItems.length > 0) {
            for (DataItemVo dataItemVo : updatedItems) {
                DataItemVo localDataItem = getDataItem(ticketVo.getId(), dataItemVo);
                boolean cannotOverwrite = localDataItem != null && localDataItem.isCompleted() && localDataItem.dirty;
                boolean isChanged = localDataItem == null;
                if (localDataItem != null && dataItemVo.dataItemUnserialized != null) {
                    isChanged = !localDataItem.dataItemUnserialized.equals(dataItemVo.dataItemUnserialized);
                }

                if (!cannotOverwrite && isChanged) {
                    dataItemVo.deserialize();
                    dataItemVo.serverValue = dataItemVo.dataItemUnserialized;
                    updateDataItem(ticketVo.getId(), dataItemVo);
                }
                DataItemsVoPool.recycle(dataItemVo);
                DataItemsVoPool.recycle(localDataItem);
            }
        }
    }

    /**
     * Scans every raw key in the "Hawk2" preferences and loads each key containing prefix +
     * ticketId + "_" through Hawk.get. Returns null only when there is no data item prefix; a
     * ticket with no items gives an empty array.
     */
    @Override
    public synchronized DataItemVo[] getDataItemsByTicket(TicketVo ticketVo) {
        String uniquePrefix = HawkConstants.getDataItemPrefix();
        if (uniquePrefix == null) return null;
        String matchingStr = uniquePrefix + ticketVo.getId() + "_";
        SharedPreferences dataSet = EvrezoApp.getAppComponent().getContext().getSharedPreferences("Hawk2", Context.MODE_PRIVATE);
        Map<String, ?> keys = dataSet.getAll();
        dataItemsVoList.clear();
        for (Map.Entry<String, ?> entry : keys.entrySet()) {
            String key = entry.getKey();
            if (key.contains(matchingStr)) {
                dataItemsVoList.add(Hawk.get(key));
            }
        }
        return dataItemsVoList.toArray(new DataItemVo[dataItemsVoList.size()]);
    }

    /**
     * Appends to the single stored notification list, creating it when absent, then posts
     * NotificationsUpdateEvent.
     */
    @Override
    public void addNotification(NotificationVo notificationVo) {
        String uniquePrefix = HawkConstants.getNotificationsPrefix();
        if (uniquePrefix == null) return;
        ArrayList<NotificationVo> notificationVos = Hawk.contains(uniquePrefix) ? (ArrayList<NotificationVo>) Hawk.get(uniquePrefix) : new ArrayList<>();
        notificationVos.add(notificationVo);
        Hawk.put(uniquePrefix, notificationVos);

        EventBus.getDefault().post(new NotificationsUpdateEvent());
    }

    /**
     * Reading also prunes the list. Entries received 14 days ago or earlier are dropped, the rest
     * are sorted newest first, and the pruned list is written back.
     */
    @Override
    public ArrayList<NotificationVo> getNotifications() {
        String uniquePrefix = HawkConstants.getNotificationsPrefix();
        ArrayList<NotificationVo> notificationVos = Hawk.contains(uniquePrefix) ? (ArrayList<NotificationVo>) Hawk.get(uniquePrefix) : new ArrayList<>();
        // 1000 * 60 * 60 * 24 * 14 = 1,209,600,000 ms, which still fits in an int before it is
        // widened to long.
        long validTimestamp = System.currentTimeMillis() - (1000 * 60 * 60 * 24 * 14); //14 days
        ArrayList<NotificationVo> newList = new ArrayList<>();
        for (NotificationVo eachNotificationVo : notificationVos) {
            if (eachNotificationVo.timeReceived > validTimestamp) {
                newList.add(eachNotificationVo);
            }
        }

        // Sorts descending by timeReceived; a null on either side compares as equal.
        Collections.sort(newList, (o1, o2) -> {
            if (o1 != null && o2 != null) {
                if (o1.timeReceived < o2.timeReceived) {
                    return 1;
                } else if (o1.timeReceived > o2.timeReceived) {
                    return -1;
                }
            }
            return 0;
        });
        if (uniquePrefix != null) {
        Hawk.put(uniquePrefix, newList);
        }
        return newList;
    }

    /**
     * Unread entries come from the pruned, sorted list, so they are also newest first and within
     * 14 days.
     */
    @Override
    public ArrayList<NotificationVo> getUnreadNotifications() {
        ArrayList<NotificationVo> notifications = getNotifications();
        ArrayList<NotificationVo> unreadNotifications = new ArrayList<>();
        for (NotificationVo notification: notifications) {
            if (!notification.isRead) {
                unreadNotifications.add(notification);
            }
        }
        return unreadNotifications;
    }

    /**
     * Marks every notification read and posts NotificationsUpdateEvent only when at least one was
     * unread. Each getNotifications call here also rewrites the pruned list.
     */
    @Override
    public void updateNotificationsToRead() {
        int unreadSize = getUnreadNotifications().size();
        if (unreadSize > 0) {
            String uniquePrefix = HawkConstants.getNotificationsPrefix();
            ArrayList<NotificationVo> notifications = getNotifications();
            ArrayList<NotificationVo> readNotifications = new ArrayList<>();
            for (NotificationVo notificationVo: notifications) {
                notificationVo.isRead = true;
                readNotifications.add(notificationVo);
            }
            Hawk.put(uniquePrefix, readNotifications);

            EventBus.getDefault().post(new NotificationsUpdateEvent());
        }
    }

    /**
     * Wipes storage when the version marker is missing or differs from the constant. Only the
     * server preference, secret and user survive, and cached folders and files are cleared. Then,
     * whenever old_data_cleared is stored as false, the default and "session" shared preferences
     * are cleared. This method only carries that flag over and never changes it to true. Always
     * returns true.
     */
    @Override
    public Boolean init() {
        // Trace: a missing marker gives (false) ? false : true, so the block runs. A present,
        // equal marker gives false; a present, different marker gives true.
        if ((Hawk.contains("current_storage_version") && (!Hawk.contains("current_storage_version") || Hawk.get("current_storage_version").equals(1.29633)) ? false : true)) {
            // These values are read before deleteAll and put back after it; old_data_cleared
            // defaults to false when absent.
            boolean hasClearedOldStorage = Hawk.contains("old_data_cleared") ? (boolean) Hawk.get("old_data_cleared") : false;
            String secret = (Hawk.contains("secret")) && Hawk.get("secret") != null ? Hawk.get("secret") : "";
            CustomerVo customerVo = (Hawk.contains("user")) && Hawk.get("user") != null ? Hawk.get("user") : null;
            // getServer never returns an empty string, so the preference is always re-stored, as
            // the default address when none was set.
            String serverPreference = getServer();
            Hawk.deleteAll();

            if (serverPreference != null && !serverPreference.isEmpty()) {
                Hawk.put("server_preference", serverPreference);
            }
            if (!secret.isEmpty()) {
                Hawk.put("secret", secret);
            }
            if (customerVo != null) {
                Hawk.put("user", customerVo);
            }
            EvrezoApp.getAppComponent().getCachedFileManager().clearOldFolders();
            EvrezoApp.getAppComponent().getCachedFileManager().clearAllFiles();

            Hawk.put("old_data_cleared", hasClearedOldStorage);
            Hawk.put("current_storage_version", 1.29633);
        }

        if (Hawk.contains("old_data_cleared") && !((boolean) Hawk.get("old_data_cleared"))) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences session = context.getSharedPreferences("session", Context.MODE_PRIVATE);

            if (session != null) {
                session.edit().clear().commit();
            }
            sharedPreferences.edit().clear().commit();
        }
        return true;
    }

    /**
     * Falls back to the built-in default when the preference is absent or stored as an empty
     * string.
     */
    @Override
    public String getServer() {
        String server = Hawk.contains("server_preference") ? Hawk.get("server_preference") : "https://api.fieldwork.example/v1";
        server = !server.isEmpty() ? server : "https://api.fieldwork.example/v1";
        return server;
    }

    /**
     * A null version removes the stored entry when one exists. In every other case, including null
     * with nothing stored, the value is put.
     */
    @Override
    public void setServerVersion(VersionVo versionVo) {
        if ((versionVo == null) && (Hawk.contains("server_version"))) {
            Hawk.delete("server_version");
        } else {
            Hawk.put("server_version", versionVo);
        }
    }

    /**
     * An absent entry yields a new VersionVo rather than null.
     */
    @Override
    public VersionVo getServerVersion() {
        return Hawk.contains("server_version") ? (VersionVo) Hawk.get("server_version") : new VersionVo();
    }

    /**
     * Replaces the whole stored event array under the schedule prefix. The callback runs on the
     * executor thread with true, or false when there is no prefix, while the caller waits up to
     * 120 seconds.
     */
    @Override
    public void saveCalendarEvents(final ScheduleVo[] calendarEvents, final ICallBack<Boolean> callBack) {
        Future<?> submit = AppThreads.EXECUTORS.submit(() -> {
            String uniquePrefix = HawkConstants.getScheduleEventPrefix();
            if (uniquePrefix == null) {
                callBack.onCompleted(false);
                return;
            }
            Hawk.put(uniquePrefix, calendarEvents);
            callBack.onCompleted(true);
        });
        try {
            submit.get(120, TimeUnit.SECONDS);
        } catch (Exception e) {
            callBack.onCompleted(false);
            submit.cancel(true);
            Log.e("val_logs","ERROR HawkDatabase saveCalendarEvents "+ExceptionUtils.getStackTrace(e));
            Log.e("val_logs","ERROR HawkDatabase saveCalendarEvents "+AppThreads.EXECUTORS.getQueue().size());
        }
    }

    /**
     * An absent entry or missing prefix gives an empty array; null reaches the callback only on
     * timeout or failure.
     */
    @Override
    public void getCalendarEvents(final ICallBack<ScheduleVo[]> callBack) {
        Future<ScheduleVo[]> submit = AppThreads.EXECUTORS.submit(() -> {
            String uniquePrefix = HawkConstants.getScheduleEventPrefix();
            if (uniquePrefix == null) return new ScheduleVo[]{};
            if (Hawk.contains(uniquePrefix)) {
                return Hawk.get(uniquePrefix);
            } else {
                return new ScheduleVo[]{};
            }
        });
        try {
            ScheduleVo[] events = submit.get(120, TimeUnit.SECONDS);
            callBack.onCompleted(events);
        } catch (Exception e) {
            callBack.onCompleted(null);
            Log.e("val_logs","ERROR HawkDatabase getCalendarEvents "+ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * Time and count are stored together as one TimeAndCountVo under the refresh prefix; 0 means
     * no refresh has been recorded.
     */
    @Override
    public long getTicketLastRefreshedTime() {
        String uniquePrefix = HawkConstants.getTicketRefreshedPrefix();
        if (uniquePrefix == null) return 0;
        if (Hawk.contains(uniquePrefix)) {
            TimeAndCountVo timeAndCount = Hawk.get(uniquePrefix);
            return timeAndCount.time;
        } else {
            return 0;
        }
    }

    /**
     * -1 marks that no count is stored, keeping it distinct from a real count of 0.
     */
    @Override
    public int getTicketLastRecordCount() {
        String uniquePrefix = HawkConstants.getTicketRefreshedPrefix();
        if (uniquePrefix == null) return -1;
        if (Hawk.contains(uniquePrefix)) {
            TimeAndCountVo timeAndCount = Hawk.get(uniquePrefix);
            return timeAndCount.count;
        } else {
            return -1;
        }
    }

    @Override
    public void saveTicketLastRefreshedTime(long lastRefreshed, int numberOfRecord) {
        String uniquePrefix = HawkConstants.getTicketRefreshedPrefix();
        if (uniquePrefix == null) return;
        Hawk.put(uniquePrefix, new TimeAndCountVo(lastRefreshed, numberOfRecord));
    }

    /**
     * Removing the entry makes both getters return their defaults, 0 and -1.
     */
    @Override
    public void deleteTicketLastRefreshedTime() {
        String uniquePrefix = HawkConstants.getTicketRefreshedPrefix();
        if (uniquePrefix == null) return;
        Hawk.delete(uniquePrefix);
    }

    /**
     * The email address itself is the Hawk key.
     */
    @Override
    public String getTempPassword(String email) {
        if (Hawk.contains(email)) {
            return Hawk.get(email);
        } else {
            return null;
        }
    }

    /**
     * Generates a password only when none is stored for this email, so repeated calls keep the
     * first one.
     */
    @Override
    public void setTempPassword(String email) {
        String tempPassword = getTempPassword(email);
        if (tempPassword != null) return;
        SecureRandom secureRandom = new SecureRandom();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Code points 48 to 122 filtered to letters and digits leave 0-9, A-Z and a-z, and
            // generate(10) returns 10 such characters.
            RandomStringGenerator pwGen = new RandomStringGenerator.Builder()
            .withinRange(48, 122)
            .filteredBy(CharacterPredicates.LETTERS, CharacterPredicates.DIGITS)
            .usingRandom(secureRandom::nextInt).build();
            tempPassword = pwGen.generate(10);
        } else {
            // Below API 24 the password is a number from 0 to 99999 without zero padding, so 42
            // becomes "42".
            tempPassword = Integer.toString(secureRandom.nextInt(100000));
        }
        Hawk.put(email, tempPassword);
    }
}
