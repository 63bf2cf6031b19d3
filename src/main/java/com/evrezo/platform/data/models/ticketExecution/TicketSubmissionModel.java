/*
 * Uploads a ticket's locally stored answers and photos to the server and then submits the ticket,
 * reporting progress through TicketSubmittedEvent posts on the default EventBus.
 * saveAndSubmitTicket checks required answers, records which question ids to submit, and after a
 * connection-quality check marks the ticket for submission and hands over to saveTicketQuestions
 * and processToSaveQuestions. That step splits unsaved answers into photo or signature items,
 * uploaded as one batch and then sent as answers, and all other items, sent one at a time by an
 * AsyncAnswerUpload queue. A per-ticket UploadStatus map is the shared state: each upload clears
 * its flag when done and calls onDataItemSubmitted, which sends the final submit request only once
 * both flags are clear, submission is requested and no submit call is in flight. Failures at any
 * stage reset that status and post a FAILED event with a message.
 */
package com.evrezo.platform.data.models.ticketExecution;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.connectivity.retrofit.RetrofitUtil;
import com.evrezo.platform.connectivity.retrofit.base.EvrezoCallback;
import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.connectivity.services.AmazonUploadService;
import com.evrezo.platform.connectivity.services.interfaces.IAmazonUploadService;
import com.evrezo.platform.constants.AppThreads;
import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.interfaces.ITicketExecutionModel;
import com.evrezo.platform.data.interfaces.ITicketSubmissionModel;
import com.evrezo.platform.data.managers.OnlineStatusManager;
import com.evrezo.platform.data.managers.interfaces.IActivityTracker;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.managers.interfaces.IOnlineStatusManager;
import com.evrezo.platform.data.vos.AmazonRequestVo;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.data.vos.PhotoUrlVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.DataItemVo;
import com.evrezo.platform.data.vos.execution.DataPointVo;
import com.evrezo.platform.data.vos.execution.DataTypeMapVo;
import com.evrezo.platform.data.vos.execution.DataTypeVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.injection.ApplicationContext;
import com.evrezo.platform.pools.DataItemsVoPool;
import com.evrezo.platform.pools.DataTypeMapVoPool;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds one current ticket in the ticket field, set by each save or submit run, alongside
 * per-ticket maps; isTicketSubmitting and the failure overload without a ticket argument read that
 * field.
 */
public class TicketSubmissionModel implements ITicketSubmissionModel {

    /**
     * Bound to the main looper so the no-connection alert, built on an executor thread in
     * saveAndSubmitTicket, is sent from the main thread.
     */
    final private Handler requestHandler = new Handler(Looper.getMainLooper());

    public Handler getRequestHandler() {
        return requestHandler;
    }

    /**
     * STARTED is posted once required answers pass, SUCCEEDED comes from the submit callback, and
     * FAILED comes from any failure path.
     */
    public enum Event {STARTED, SUCCEEDED, FAILED}

    /**
     * With the defaults, a failure that carries no message still allows retry and does not ask for
     * a rating.
     */
    public static class TicketSubmittedEvent {
        public Event type;
        public TicketVo ticket;
        public String msg = null;
        public boolean retryEnable = true;
        public boolean showRating = false;

        public TicketSubmittedEvent(Event type, TicketVo ticket) {
            this.type = type;
            this.ticket = ticket;
        }

        @Override
        public String toString() {
            // Dereferences ticket, so it needs an event built with a non-null ticket.
            return "TicketSubmittedEvent" + "\n" +
                    "type: " + type + "\n" +
                    "ticket: " + this.ticket.getId();
        }
    }

    protected Context context;

    protected IOnlineStatusManager onlineStatusManager;

    protected IAmazonUploadService amazonUploadService;

    protected ICachedFileManager cachedFileManager;

    protected IActivityTracker activityTracker;

    protected IHawkDatabase database;

    protected TicketVo ticket = null;
    /**
     * At most one bulk photo upload per ticket id; a new run clears and replaces the previous one,
     * and a finished or failed upload removes itself.
     */
    protected HashMap<String, BulkAmazonUpload> bulkUploads = new HashMap<>();
    /**
     * Every answer queue created through getAsyncAnswerUpload is kept here so a later run can
     * abort all of them before starting new ones.
     */
    protected List<AsyncAnswerUpload> queues = new ArrayList<>();

    /**
     * uploadingAnswers and uploadingImages are true while a queue or bulk upload runs, submit
     * means submission was requested, submitting means the server submit call is in flight,
     * dataItems holds the string ids chosen for submission and dataItemsErrors keeps server error
     * text per data item id.
     */
    protected class UploadStatus {
        public boolean uploadingAnswers;
        public boolean uploadingImages;
        public boolean submit;
        public boolean submitting;

        public String[] dataItems;
        public HashMap<String, String> dataItemsErrors;

        public UploadStatus(boolean uploading, boolean uploadingImage, boolean submitTicket) {
            this.uploadingAnswers = uploading;
            this.uploadingImages = uploadingImage;
            this.submit = submitTicket;
            this.submitting = false;
            // dataItems stays null until saveAndSubmitTicket fills it; the checks that read it run
            // only once submit is true, which is set only together with dataItems.
            this.dataItemsErrors = new HashMap<>();
        }

        @Override
        public String toString() {
            return GsonUtil.get().toJson(this);
        }
    }

    /**
     * Keyed by ticket id; entries are created lazily by getUploadStatus and replaced wholesale
     * when a submission starts.
     */
    protected HashMap<String, UploadStatus> uploadStatus;

    @Inject
    public TicketSubmissionModel(@ApplicationContext Context context,
                                 IOnlineStatusManager onlineStatusManager,
                                 IAmazonUploadService amazonUploadService,
                                 ICachedFileManager cachedFileManager,
                                 IActivityTracker activityTracker,
                                 IHawkDatabase database) {
        this.context = context;
        this.onlineStatusManager = onlineStatusManager;
        this.amazonUploadService = amazonUploadService;
        this.cachedFileManager = cachedFileManager;
        this.activityTracker = activityTracker;
        this.database = database;
        this.uploadStatus = new HashMap<>();
    }

    /**
     * Drops every data item whose targetId is listed in the ticket metadata's ignoreTargetsIds.
     * Example: ignore ids {7} with items targeting 7 and 9 returns only the item targeting 9; with
     * no match the input array is returned as is.
     */
    protected DataItemVo[] removeBlackListed(TicketVo ticket, DataItemVo[] dataItems) {
        ArrayList<DataItemVo> blackListedDataItems = new ArrayList<>();

        for (int i = 0; i < dataItems.length; i++) {
            if (ticket.getTicketMetadata().ignoreTargetsIds.length > 0) {
                for (int targetId : ticket.getTicketMetadata().ignoreTargetsIds) {
                    // Both sides are compared as strings, so the item's targetId and the int from
                    // metadata match on their decimal text.
                    if (String.valueOf(dataItems[i].targetId).equals(String.valueOf(targetId))) {
                        blackListedDataItems.add(dataItems[i]);
                    }
                }
            }
        }

        if (blackListedDataItems.size() > 0) {
            ArrayList<DataItemVo> dataItemVoList = new ArrayList<>();
            //remove target blacklisted from data items
            for (int i = 0; i < dataItems.length; i++) {
                // This pass filters by string id rather than by reference, so any item sharing a
                // string id with a blacklisted one is also removed.
                boolean itemBlacklisted = false;
                for (DataItemVo item : blackListedDataItems) {
                    if (item.getStringId().equals(dataItems[i].getStringId())) {
                        itemBlacklisted = true;
                    }
                }
                if (!itemBlacklisted) {
                    dataItemVoList.add(dataItems[i]);
                }
            }
            dataItems = dataItemVoList.toArray(new DataItemVo[dataItemVoList.size()]);
        }

        return dataItems;
    }

    /**
     * Builds the label shown in error messages. A top-level question gets its own number; a nested
     * one gets its top-level parent's number, a dot and its position from childrenQuestionMap. If
     * the parent is not found or has no children the label is the empty string.
     */
    private String getQuestionNumber(TicketVo ticket, DataItemVo dataItemVo) {
        DataTypeVo dataTypeVo = new DataTypeVo();
        dataTypeVo.buildFromStringId(dataItemVo.getStringId());
        ITicketExecutionModel ticketExecutionModel = EvrezoApp.getAppComponent().getTicketExecutionModel();
        ticketExecutionModel.setTicket(ticket);

        //prepare the question number for message
        QuestionVo questionVo = ticketExecutionModel.getQuestion(ticket.getId(), dataItemVo.getStringId());
        String questionNumber = ("");

        if (!ticketExecutionModel.isTopLevel(ticket.getId(), questionVo.getStringId())) {
            QuestionVo topLevelQuestion = ticketExecutionModel.getTopLevelForNested(ticket.getId(), questionVo.getStringId());
            if (topLevelQuestion != null && topLevelQuestion.getChildrenQuestionIds().length > 0) {
                questionNumber = ticketExecutionModel.getQuestionNo(ticket.getId(), topLevelQuestion.getStringId());
                // Position of this child within its parent, as stored in the parent's map.
                int nestedQuestionNumerator = topLevelQuestion.childrenQuestionMap.get(questionVo.getStringId()).intValue();
                //For inside template question we'd like to display the real number, not starting from 0

                if (topLevelQuestion.type != null && topLevelQuestion.type.equals("STEP_TASK")) {
                    // Example: parent 3 with stored position 2 gives 3.2 for a STEP_TASK parent;
                    // for any other parent position 0 gives 3.1.
                    questionNumber += "." + nestedQuestionNumerator;
                } else {
                    nestedQuestionNumerator += 1;
                    questionNumber += "." + nestedQuestionNumerator;
                }
            }
        } else {
            // The top-level number is looked up with the id rebuilt from the data item's string id
            // through DataTypeVo.
            questionNumber = ticketExecutionModel.getQuestionNo(ticket.getId(), dataTypeVo.getStringId());
        }
        return questionNumber;
    }

    /**
     * Gate for the final submit, called after upload steps. It does nothing until submit is
     * requested and no answer upload, image upload or submit call is running; then it checks every
     * chosen item is saved on the server and either sends submitTicket or reports each unsaved
     * question.
     */
    protected void onDataItemSubmitted(final TicketVo ticket) {
        UploadStatus status = getUploadStatus(ticket);

        DataItemVo[] dataItems = database.getDataItemsByTicket(ticket);
        // Because each upload calls this method on finishing, the last one to clear its flag is
        // the one that passes this check.
        boolean ready = status.submit &&
                !status.uploadingImages &&
                !status.uploadingAnswers &&
                !status.submitting;
        if (ready) {

            ITicketExecutionModel ticketExecutionModel = EvrezoApp.getAppComponent().getTicketExecutionModel();
            ticketExecutionModel.setTicket(ticket);
            boolean isValid = true;

            dataItems = removeBlackListed(ticket, dataItems);

            ArrayList<String> uncompleteDataItems = new ArrayList<>();
            ArrayList<String> unsavedDataItems = new ArrayList<>();
            //validate that each data item to submit is saved on the server
            for (DataItemVo item : dataItems) {
                // Only items whose string id was collected in saveAndSubmitTicket count; other
                // items may be unsaved without blocking.
                boolean itemNeedToSubmitted = Arrays.asList(status.dataItems).indexOf(item.getStringId()) > -1;

                // An item counts as unsaved when it is not saved on the server, unless it is both
                // uncompleted and clean. Example: completed, clean and not saved gives true;
                // uncompleted and clean gives false whatever its server state.
                boolean notSaved = !((!item.isCompleted() && !item.dirty) || (item.isSavedOnServer()));
                if (itemNeedToSubmitted && notSaved) {
                    String questionNumber = getQuestionNumber(ticket, item);
                    QuestionVo questionVo = ticketExecutionModel.getQuestion(ticket.getId(), item.getStringId());

                    String message = String.format(context.getString(R.string.question_unsaved), questionNumber + " - " + questionVo.getQuestionTitle());

                    // Prefers the server's error text recorded by the answer queue for this item,
                    // falling back to the generic connectivity string.
                    String errorMsg = status.dataItemsErrors.get(item.getStringId()) != null
                            ? status.dataItemsErrors.get(item.getStringId())
                            : context.getString(R.string.bad_connectivity);

                    message = message + "\n > " + errorMsg;
                    uncompleteDataItems.add(message);
                    unsavedDataItems.add(questionVo.getStringId());

                    isValid = false;
                }
                // Each loaded item is returned to the pool after checking, so none of these
                // instances may be used after this loop.
                DataItemsVoPool.recycle(item);
            }
            if (isValid) {
                //All data items are saved! let's submit the ticket.
                status.submitting = true;
                RetrofitUtil.getApi().submitTicket(ticket.getId(), ticket.getSubscriptionVersionId()).enqueue(new SubmitTicketCallback(ticket));
            } else {
                //prepare message
                StringBuilder displayMsg = new StringBuilder();
                if (uncompleteDataItems.size() > 0) {
                    for (String unansweredQuestion : uncompleteDataItems) {
                        displayMsg.append(unansweredQuestion);
                        displayMsg.append("\n");
                    }
                }

                if (uncompleteDataItems.size() > 0) {
                    // The retry hint is appended once after all per-question lines, and the
                    // failure is posted with retry allowed.
                    displayMsg.append("\n" + context.getString(R.string.msg_try_again));
                    submissionTicketFailed(ticket, displayMsg.toString(), true);
                    EvrezoApp.trackException("Ticket Submission Failed - onDataItemSubmitted", ticket.getId() + " - msg: " + displayMsg.toString());
                } else {
                    submissionTicketFailed(ticket, null, true);
                    EvrezoApp.trackException("Ticket Submission Failed - onDataItemSubmitted", ticket.getId() + " - uncompleteDataItems: " + GsonUtil.get().toJson(uncompleteDataItems) + " - unsavedDataItems: " + GsonUtil.get().toJson(unsavedDataItems));
                }
                // The chosen ids are logged on every failure here, in addition to the message
                // logged above.
                EvrezoApp.trackException("Ticket Submission Failed - onDataItemSubmitted", ticket.getId() + " - status.dataItems: " + GsonUtil.get().toJson(status.dataItems));
            }
        }
    }

    /**
     * Both overloads register the new queue in queues before returning it, so a later
     * processToSaveQuestions run can abort it; the caller must call next() to begin uploading.
     */
    protected AsyncAnswerUpload getAsyncAnswerUpload(TicketVo ticket, DataItemVo[] dataItemVos, LocationVo location) {
        AsyncAnswerUpload asyncAnswerUpload = new AsyncAnswerUpload(ticket, dataItemVos, location);
        queues.add(asyncAnswerUpload);
        return asyncAnswerUpload;
    }

    protected AsyncAnswerUpload getAsyncAnswerUpload(TicketVo ticket, ArrayList<DataItemVo> dataItemVos, LocationVo location) {
        AsyncAnswerUpload asyncAnswerUpload = new AsyncAnswerUpload(ticket, dataItemVos.toArray(new DataItemVo[dataItemVos.size()]), location);
        queues.add(asyncAnswerUpload);
        return asyncAnswerUpload;
    }

    /**
     * Uses the ticket from the latest save or submit run rather than a passed one.
     */
    protected void submissionTicketFailed(String msg, boolean retryEnable) {
        submissionTicketFailed(ticket, msg, retryEnable);
    }

    /**
     * Resets every flag, error and chosen id for the ticket so a new saveAndSubmitTicket starts
     * fresh. The message and retryEnable reach the event only when the message is non-empty; a
     * null or empty message leaves the event with no text and retry allowed.
     */
    private void submissionTicketFailed(TicketVo ticket, String msg, boolean retryEnable) {
        UploadStatus status = getUploadStatus(ticket);
        status.submit = false;
        status.submitting = false;
        status.uploadingImages = false;
        status.uploadingAnswers = false;
        status.dataItemsErrors = new HashMap<>();
        status.dataItems = new String[]{};
        TicketSubmittedEvent event = new TicketSubmittedEvent(Event.FAILED, ticket);
        if (msg != null && !msg.isEmpty()) {
            event.msg = msg;
            event.retryEnable = retryEnable;
        }
        EventBus.getDefault().post(event);
    }

    /**
     * Never returns null: an unknown ticket id gets a new all-false status stored under it.
     */
    protected UploadStatus getUploadStatus(String ticketId) {
        if (uploadStatus.containsKey(ticketId)) {
            return uploadStatus.get(ticketId);
        } else {
            UploadStatus status = new UploadStatus(false, false, false);
            uploadStatus.put(ticketId, status);
            return status;
        }
    }

    protected UploadStatus getUploadStatus(TicketVo ticket) {
        return getUploadStatus(ticket.getId());
    }

    /**
     * Runs on the app executor. When online and no upload is already running for the ticket, it
     * picks every answer that is dirty or completed but not saved on the server, sends photo and
     * signature answers with a valid local photo to a bulk upload and all others to an answer
     * queue, then calls onDataItemSubmitted. Offline or busy, it only records the ticket.
     */
    protected void processToSaveQuestions(TicketVo ticket, LocationVo location) {
        if (ticket == null) return;
        // Captured for BulkAmazonUpload, which reaches back into this model for status, queues and
        // the database.
        final TicketSubmissionModel m = this;
        AppThreads.EXECUTORS.submit(() -> {
            this.ticket = ticket;

            DataItemVo[] dataItems = database.getDataItemsByTicket(ticket);
            ArrayList<DataItemVo> imagesToUpload = new ArrayList<>();
            ArrayList<DataItemVo> normalQuestions = new ArrayList<>();

            UploadStatus status = getUploadStatus(ticket);
            // Skipping while either flag is set keeps one upload run per ticket at a time.
            boolean alreadyUploading = status.uploadingImages || status.uploadingAnswers;

            HashMap<String, DataTypeMapVo> dataTypeMap = ticket.getDataTypeMap();

            if (onlineStatusManager.isOnline() && !alreadyUploading) {

                for (DataItemVo dataItem : dataItems) {
                    boolean isDirty = dataItem.dirty;
                    boolean isAnswerToUpload = isDirty || (!dataItem.isSavedOnServer() && dataItem.isCompleted());
                    if (!isAnswerToUpload)
                        continue;

                    // The ticket's data type map, keyed by the data type id as a string, decides
                    // whether an item is a photo-like answer.
                    DataTypeMapVo dataTypeMapVo = dataTypeMap.get(String.valueOf(dataItem.dataTypeId));
                    switch (dataTypeMapVo.valueType) {
                        case "PHOTO":
                        case "SIGNATURE": {
                            /**
                             * If data item is not completed or doesn't have a valid local photo,
                             * then add it on normal queue, so it can go under validation
                             */
                            if (!(dataItem.isCompleted() && dataItem.hasValidLocalPhoto())) {
                                normalQuestions.add(dataItem);
                                break;
                            }
                            imagesToUpload.add(dataItem);
                            break;
                        }
                        default: {
                            normalQuestions.add(dataItem);
                            break;
                        }
                    }
                }

                // Set before either upload starts, because both uploads and the final
                // onDataItemSubmitted call read these flags; with nothing to upload both end false
                // and a requested submission can go ahead at once.
                status.uploadingAnswers = normalQuestions.size() > 0;
                status.uploadingImages = imagesToUpload.size() > 0;

                if (normalQuestions.size() > 0 || imagesToUpload.size() > 0) {
                    // abort nulls each older queue's list, so it sends no further requests after
                    // any one already in flight.
                    for (AsyncAnswerUpload aU : queues) {
                        aU.abort();
                    }
                }

                if (normalQuestions.size() > 0) {
                    getAsyncAnswerUpload(ticket, normalQuestions, location).next();
                }
                if (imagesToUpload.size() > 0) {

                    DataItemVo[] dataItemVos = imagesToUpload.toArray(new DataItemVo[imagesToUpload.size()]);
                    // An earlier bulk upload for the same ticket is cancelled and unsubscribed
                    // before the new one is stored.
                    if (bulkUploads.get(ticket.getId()) != null) {
                        bulkUploads.get(ticket.getId()).clear();
                        bulkUploads.remove(ticket.getId());
                    }
                    bulkUploads.put(ticket.getId(), new BulkAmazonUpload(ticket, dataItemVos, location, m));
                    bulkUploads.get(ticket.getId()).start();
                }

                // Returns the map's values to their pool once the split is done; they are not read
                // again in this run.
                for (Map.Entry<String, DataTypeMapVo> entry : dataTypeMap.entrySet()) {
                    DataTypeMapVoPool.recycle(entry.getValue());
                }

                // With nothing to upload, a requested submission proceeds from here; otherwise the
                // flags just set make this call do nothing, and the uploads call it again as they
                // finish.
                onDataItemSubmitted(ticket);
            }
        });
    }

    /**
     * Checks that every chosen item that is required is completed, after removing blacklisted
     * targets. On any gap it posts a failure listing each unanswered question with retry disabled
     * and returns false; otherwise it returns true.
     */
    private boolean questionCompleted(TicketVo ticket) {
        DataItemVo[] dataItems = database.getDataItemsByTicket(ticket);
        dataItems = removeBlackListed(ticket, dataItems);
        UploadStatus status = getUploadStatus(ticket);

        ArrayList<String> uncompleteDataItems = new ArrayList<>();

        //validate completion of each data items
        ITicketExecutionModel ticketExecutionModel = EvrezoApp.getAppComponent().getTicketExecutionModel();
        ticketExecutionModel.setTicket(ticket);
        for (DataItemVo item : dataItems) {
            boolean itemNeedToSubmitted = Arrays.asList(status.dataItems).indexOf(item.getStringId()) > -1;
            if (!itemNeedToSubmitted) {
                continue;
            }

            // Optional unanswered items pass; only required ones block.
            boolean notCompleted = (!item.isCompleted() && item.required);
            if (itemNeedToSubmitted && notCompleted) {
                String questionNumber = getQuestionNumber(ticket, item);
                QuestionVo questionVo = ticketExecutionModel.getQuestion(ticket.getId(), item.getStringId());

                String message = String.format(context.getString(R.string.question_unsanswered), questionNumber + " - " + questionVo.getQuestionTitle());
                uncompleteDataItems.add(message);
            }
        }

        if (uncompleteDataItems.size() > 0) {
            //prepare message
            StringBuilder displayMsg = new StringBuilder();
            if (uncompleteDataItems.size() > 0) {
                for (String unansweredQuestion : uncompleteDataItems) {
                    displayMsg.append(unansweredQuestion);
                    displayMsg.append("\n");
                }
            }
            submissionTicketFailed(ticket, displayMsg.toString(), false);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Saves pending answers only when online and the connection is not POOR. A null quality
     * triggers an asynchronous measurement first; a given quality is used as is. Offline calls do
     * nothing.
     */
    @Override
    public void saveTicketQuestions(TicketVo ticket, LocationVo location, OnlineStatusManager.ConnectionQuality connectionQuality) {
        if (ticket == null) return;

        if (onlineStatusManager.isOnline() && connectionQuality == null) {
            onlineStatusManager.getConnectionQuality(quality -> {
                boolean connectionQuick = quality != OnlineStatusManager.ConnectionQuality.POOR;

                if (connectionQuick) {
                    processToSaveQuestions(ticket, location);
                }
            });
        } else if (onlineStatusManager.isOnline() && connectionQuality != OnlineStatusManager.ConnectionQuality.POOR) {
            processToSaveQuestions(ticket, location);
        }
    }

    @Override
    public void saveAndSubmitTicket(final TicketVo ticket, final LocationVo location, final QuestionVo[] questionVos) {
        if (ticket == null) return;
        AppThreads.EXECUTORS.submit(() -> {
            this.ticket = ticket;
            if (onlineStatusManager.isOnline()) {
                UploadStatus status = getUploadStatus(ticket);
                boolean alreadyProcessing = status.uploadingImages || status.uploadingAnswers;
                // A submission already requested while uploads are still running is not started a
                // second time.
                if (alreadyProcessing && status.submit) {
                    return;
                }

                //because questions can contain a template child question that we also need to submit
                List<String> stringIds = new ArrayList<>();
                for (QuestionVo question : questionVos) {
                    stringIds.add(question.getStringId());
                }

                //loop to get children string ids
                for (QuestionVo question : questionVos) {
                    if (question.getChildrenQuestionIds().length > 0) {
                        for (String childQuestionId : question.getChildrenQuestionIds()) {
                            int notFoundId = -1;
                            // Child ids are appended only when absent, so a child passed both
                            // directly and through its parent appears once.
                            if (stringIds.indexOf(childQuestionId) == notFoundId) {
                                stringIds.add(childQuestionId);
                            }
                        }
                    }
                }

                //keep a reference of data items to submit
                status.dataItems = stringIds.toArray(new String[stringIds.size()]);
                // Runs before STARTED is posted, so a ticket with missing required answers
                // produces only a FAILED event.
                boolean isCompleted = questionCompleted(ticket);
                if (!isCompleted) {
                    return;
                }

                EventBus.getDefault().post(new TicketSubmittedEvent(Event.STARTED, ticket));
                //Verify we have a good connection to run the sync
                onlineStatusManager.getConnectionQuality(connectionQuality -> {
                    boolean connectionQuick = connectionQuality != OnlineStatusManager.ConnectionQuality.POOR;

                    if (connectionQuick) {
                        // A new status replaces the old one so leftover flags, submitting state
                        // and recorded errors from earlier runs do not affect this attempt; only
                        // the chosen ids carry over.
                        UploadStatus newStatus = new UploadStatus(false, false, true);
                        newStatus.dataItems = status.dataItems;
                        uploadStatus.put(ticket.getId(), newStatus);
                        // Passing the measured quality lets saveTicketQuestions skip a second
                        // measurement.
                        saveTicketQuestions(ticket, location, connectionQuality);
                    } else {
                        // A POOR connection posts the failure directly without touching the stored
                        // status.
                        TicketSubmittedEvent event = new TicketSubmittedEvent(Event.FAILED, ticket);
                        event.msg = context.getString(R.string.slow_internet) + "\n\n" + context.getString(R.string.msg_try_again);
                        EventBus.getDefault().post(event);
                    }
                });
            } else if (activityTracker.getActiveActivity() != null) {             // show no connection alert only if there's a visible activity
                getRequestHandler().post(() -> AlertDialogEvent.builder()
                        .setMessage(context.getString(R.string.error_internet))
                        .setCancelable(false)
                        .setTag("no_connection")
                        .send());
            }
        });
    }

    @Override
    public boolean isTicketSubmitting(String ticketId) {
        if (ticket != null && ticketId.equals(ticket.getId())) {
            UploadStatus status = getUploadStatus(ticket);
            return status != null ? status.submitting : false;
        } else {
            return false;
        }
    }

    /**
     * Handles the server reply to the final submit request for one ticket.
     */
    protected class SubmitTicketCallback extends EvrezoCallback<Long> {
        TicketVo ticket;

        public SubmitTicketCallback(TicketVo ticket) {
            this.ticket = ticket;
        }

        @Override
        public void onSuccess(EvrezoResponseJson<Long> result) {
            UploadStatus status = getUploadStatus(ticket);
            // Clearing submit and submitting ends this submission so a later call can start a new
            // one.
            status.submit = false;
            status.submitting = false;
            TicketSubmittedEvent event = new TicketSubmittedEvent(Event.SUCCEEDED, ticket);
            // The server's metadata decides whether listeners should ask for a project rating.
            event.showRating = result.metaData.isRequestProjectRating();
            EventBus.getDefault().post(event);

            EvrezoApp.trackEvent("ticket_execution", "submit", "");
        }

        @Override
        public void onError(ApiError apiError) {
            // For this one error code the server's error arguments name the failing data item, and
            // they are joined into a question string id to build a per-question message.
            if (apiError.getErrorCode() != null && apiError.getErrorCode().equals("0x0001003b")) {
                HashMap errorMap = apiError.getErrorArgs();
                if (errorMap != null) {
                    ITicketExecutionModel ticketExecutionModel = EvrezoApp.getAppComponent().getTicketExecutionModel();
                    ticketExecutionModel.setTicket(ticket);
                    // Each id part goes through getId, so a missing or non-numeric value becomes
                    // 0. Example: data type 12, target 34 and no template give 12_34_0.
                    String dataTypeStringId = getId((String) errorMap.get("data_type_id")) + "_" + getId((String) errorMap.get("observation_target_id")) + "_" + getId((String) errorMap.get("template_id"));
                    QuestionVo questionVo = ticketExecutionModel.getQuestion(ticket.getId(), dataTypeStringId);
                    // Numbering is looked up from the question's answer item; without a question
                    // or title the code falls through to the generic handling below.
                    String questionNumber = questionVo != null ? getQuestionNumber(ticket, questionVo.answer) : null;
                    if (questionNumber != null && questionVo != null && questionVo.getQuestionTitle() != null && !questionVo.getQuestionTitle().isEmpty()) {
                        String displayMsg = "SERVER ERROR:\n\n" + String.format(context.getString(R.string.question_unsanswered), questionNumber + " - " + questionVo.getQuestionTitle());
                        submissionTicketFailed(ticket, displayMsg + "\n\n" + context.getString(R.string.msg_try_again), true);
                        EvrezoApp.trackException("Ticket Submission Failed - onError", ticket.getId() + " - msg: " + displayMsg);
                        return;
                    }
                }
            }
            // Otherwise the server message, if any, is shown with the retry hint; with none the
            // failure event carries no text.
            if (apiError.getMessage() != null && !apiError.getMessage().isEmpty()) {
                submissionTicketFailed(ticket, apiError.getMessage() + "\n\n" + context.getString(R.string.msg_try_again), true);
                EvrezoApp.trackException("Ticket Submission Failed - onError", ticket.getId() + " - msg: " + apiError.getMessage());
            } else {
                submissionTicketFailed(ticket, null, true);
                EvrezoApp.trackException("Ticket Submission Failed - onError", ticket.getId() + " - msg: null");
            }
        }

        /**
         * Any parse failure, including a null argument, maps to 0.
         */
        private long getId(String ref) {
            try {
                return Long.parseLong(ref);
            } catch (Exception ex) {
                return 0;
            }
        }
    }

    /**
     * Uploads a list of answers one request at a time: next sends the head of the list, and each
     * callback removes it and calls next again until the list is empty, when it clears
     * uploadingAnswers and triggers the submit check.
     */
    protected class AsyncAnswerUpload {
        //The ticket of current processing answers
        TicketVo ticket;
        String ticketId;

        //List of answers to upload
        DataItemVo[] answers;
        DataItemVo currentAnswer;
        LocationVo location;

        public AsyncAnswerUpload(TicketVo ticket, DataItemVo[] answers, LocationVo location) {
            this.ticket = ticket;
            this.ticketId = ticket.getId();
            this.answers = answers;
            this.location = location;
        }

        /**
         * Drops the current answer without saving it and moves on, so one bad item does not stall
         * the rest of the queue.
         */
        public void onDataItemError() {
            if (answers != null) {
                answers = ArrayUtils.removeElement(answers, this.currentAnswer);
            }
            DataItemsVoPool.recycle(this.currentAnswer);
            onDataItemSubmitted(ticket);
            next();
        }

        public void next() {
            if (answers != null && answers.length > 0) {
                currentAnswer = answers[0];
                // Each request carries a single data point pairing the answer with the submission
                // location.
                DataPointVo[] dataPoints = new DataPointVo[1];
                DataPointVo p = new DataPointVo(location, currentAnswer);
                dataPoints[0] = p;

                // Items that fail the data point's own validity check are skipped without a
                // network call.
                if (!p.isValid()) {
                    onDataItemError();
                    return;
                }

                String jsonData = GsonUtil.get().toJson(dataPoints);

                // Mark answers as uploading
                UploadStatus status = getUploadStatus(ticket);
                // Set on each send, so any onDataItemSubmitted call made while this request is in
                // flight finds answers still uploading.
                status.uploadingAnswers = true;

                RetrofitUtil.getUpdateAnswerCall(ticketId, jsonData).enqueue(new UploadAnswerCallback());
            } else if (answers != null) {
                // Reset upload status; an aborted queue leaves it to the queue that replaced it.
                UploadStatus status = getUploadStatus(ticket);
                status.uploadingAnswers = false;
                onDataItemSubmitted(ticket);
            }
        }

        /**
         * Nulls the list, so next sends nothing more and does not clear uploadingAnswers.
         */
        public void abort() {
            answers = null;
        }

        private class UploadAnswerCallback extends EvrezoCallback<String> {

            @Override
            public void onSuccess(EvrezoResponseJson<String> result) {
                // On an aborted queue the list is null and the removal is skipped; the database
                // update below still records the saved answer.
                if (answers != null) {
                    answers = ArrayUtils.removeElement(answers, currentAnswer);
                }
                try {
                    // Marks the answer clean and stores the server's returned id and the value now
                    // on the server before writing it back to the database.
                    currentAnswer.dirty = false;
                    currentAnswer.id = result.getData();
                    currentAnswer.serverValue = currentAnswer.dataItemUnserialized;
                    database.updateDataItem(ticketId, currentAnswer, true);
                } catch (Exception e) {
                    AppLogger.error("UploadAnswerCallback onSuccess  --- Issue with updating the dataItem ");
                }
                // The instance goes back to the pool only after the database write and must not be
                // read after this.
                DataItemsVoPool.recycle(currentAnswer);
                next();
            }

            @Override
            public void onError(ApiError apiError) {
                UploadStatus status = getUploadStatus(ticket);
                // The message stored here is what onDataItemSubmitted shows for this item instead
                // of the generic connectivity text.
                status.dataItemsErrors.put(currentAnswer.getStringId(), apiError.getMessage());
                onDataItemError();
            }
        }
    }

    /**
     * Uploads the local photos of photo and signature answers through the upload service as one
     * tagged batch, listens on EventBus for that batch's result, then passes the answers to an
     * answer queue or reports failure.
     */
    protected class BulkAmazonUpload {
        TicketVo ticket;
        DataItemVo[] answers;
        LocationVo location;
        TicketSubmissionModel mainModel;
        String uniqId;

        public BulkAmazonUpload(TicketVo ticket, DataItemVo[] answers, LocationVo location, TicketSubmissionModel mainModel) {
            this.ticket = ticket;
            this.answers = answers;
            this.location = location;
            this.mainModel = mainModel;
            // The creation time in milliseconds serves as the batch tag that onEvent matches
            // against.
            this.uniqId = String.valueOf(System.currentTimeMillis());
            // Registers at construction so a result posted any time after start() reaches onEvent;
            // clear() is the matching unregister.
            EventBus.getDefault().register(this);
        }

        public void start() {
            Stack<AmazonRequestVo> requests = getAmazonRequests();
            // With no local photos to send, the image flag is cleared first and the answers go
            // straight to an answer queue, so that queue's final submit check can pass.
            if (requests.size() > 0) {
                mainModel.amazonUploadService.uploadBulkPictures(requests, uniqId);
            } else {
                UploadStatus status = mainModel.getUploadStatus(ticket);
                status.uploadingImages = false;
                mainModel.getAsyncAnswerUpload(ticket, answers, location).next();
            }
        }

        /**
         * Cancels the batch, drops all references and unsubscribes; the instance cannot be used
         * afterwards since every field is null.
         */
        public void clear() {
            mainModel.amazonUploadService.cancelBulk(uniqId);
            ticket = null;
            answers = null;
            location = null;
            mainModel = null;
            uniqId = null;
            EventBus.getDefault().unregister(this);
        }

        /**
         * Builds one request per photo URL that is non-empty and does not contain http, treating
         * those as local files. Example: an answer with a content URI and an https URL yields one
         * request.
         */
        protected Stack<AmazonRequestVo> getAmazonRequests() {
            Stack<AmazonRequestVo> amazonRequests = new Stack<>();
            for (DataItemVo answer : answers) {
                if (answer.dataItemPhotoValue != null && answer.dataItemPhotoValue.length > 0) {
                    for (PhotoUrlVo url : answer.dataItemPhotoValue) {
                        if (url.photoUrl != null && url.photoUrl.length() > 0) {
                            if (!url.photoUrl.contains("http")) {
                                Uri imgUri = Uri.parse(url.photoUrl);
                                AmazonRequestVo amazonRequest = new AmazonRequestVo(imgUri, answer, ticket);
                                amazonRequests.add(amazonRequest);
                            }
                        }
                    }
                }
            }
            return amazonRequests;
        }


        /**
         * POSTING mode runs this on the thread that posted the event, and every live instance
         * receives every bulk event, hence the tag check.
         */
        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onEvent(AmazonUploadService.AmazonBulkUploadEvent event) {
            if (event.tag.equals(uniqId)) {
                if (event.type.equals(AmazonUploadService.Event.SUCCEEDED)) {
                    EventBus.getDefault().unregister(this);
                    ArrayList<DataItemVo> dataItemVos = new ArrayList<>();
                    for (DataItemVo dataItemVo : answers) {
                        // Each answer is re-read from the database rather than reusing the
                        // in-memory copy held since the batch began.
                        dataItemVos.add(mainModel.database.getDataItem(ticket.getId(), dataItemVo));
                    }
                    // This uses this upload's own ticket field, not the ticket the model
                    // processed last.
                    UploadStatus status = mainModel.getUploadStatus(ticket);
                    status.uploadingImages = false;
                    // The answers go through a new registered queue, so a later run can abort it
                    // like any other.
                    AsyncAnswerUpload answerUploads = mainModel.getAsyncAnswerUpload(ticket, dataItemVos, location);
                    answerUploads.next();
                    // Removal and clear() come last, because clear() nulls the ticket and location
                    // used above.
                    mainModel.bulkUploads.remove(ticket.getId());
                    this.clear();
                } else if (event.type.equals(AmazonUploadService.Event.FAILED)) {
                    EventBus.getDefault().unregister(this);
                    // clear() drops the ticket reference, keep it and its id for the checks below
                    TicketVo failedTicket = ticket;
                    String ticketId = ticket.getId();
                    // Resets the ticket's status and posts FAILED with the image error message and
                    // retry allowed.
                    mainModel.submissionTicketFailed(failedTicket, context.getString(R.string.msg_img_upload_error), true);
                    mainModel.bulkUploads.remove(ticketId);
                    this.clear();
                    UploadStatus status = getUploadStatus(ticketId);
                    if (status.submit) {
                        submissionTicketFailed(failedTicket, context.getString(R.string.msg_img_upload_error), true);
                    }
                    bulkUploads.remove(ticketId);
                }
            }
        }
    }
}
