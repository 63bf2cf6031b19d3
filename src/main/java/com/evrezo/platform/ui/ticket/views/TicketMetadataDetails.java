/*
 * Shows a ticket's ids, fulfillment requirement names, optional more-info and team-info links, and
 * its attachments, all filled from the TicketVo given to setTicketData. setTicketData queues each
 * section update on a main-thread Handler, so the sections run in order after the current call
 * returns. Detaching empties that queue, drops the ticket and the file manager, and unregisters
 * from EventBus. Tapping an attachment does one of three things: it asks for storage permission
 * and remembers the attachment for openRequestedAttachment, downloads and opens it, or opens the
 * cached file by type. The download button posts a RequestDownloadAttachments event, and its state
 * is refreshed when an AttachmentsLoaded event for the same ticket arrives.
 */
package com.evrezo.platform.ui.ticket.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.connectivity.retrofit.RetrofitUtil;
import com.evrezo.platform.connectivity.retrofit.base.EvrezoCallback;
import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.constants.StorageRequest;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.data.managers.CachedFileManager;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.managers.interfaces.IPermissionsManager;
import com.evrezo.platform.data.vos.AttachmentVo;
import com.evrezo.platform.data.vos.SubscriptionMetadataVo;
import com.evrezo.platform.data.vos.TeamMateVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.events.RequestDownloadAttachments;
import com.evrezo.platform.ui.Activity.TeamInfoActivity;
import com.evrezo.platform.ui.views.buttons.AttachmentButton;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extra ticket information: ids, fulfillment requirements, more info / team info links
 * and attachments.
 *
 * attachments -- optional block to display attachments
 * fulfillment -- metadata
 */
public class TicketMetadataDetails extends LinearLayout {

    //<editor-fold desc="Member Fields">
    View view;

    /**
     * Filled by ButterKnife.bind in initView from the inflated layout, so these are null until
     * that call has run.
     */
    @BindView(R.id.attachments_block) public LinearLayout attachmentsBlock;
    @BindView(R.id.ids_block) public LinearLayout idsBlock;
    @BindView(R.id.fullfilment_block) public LinearLayout fullfilmentBlock;

    @BindView(R.id.download_button) public RelativeLayout downloadButton;
    @BindView(R.id.downloaded) public RelativeLayout downloaded;

    @BindView(R.id.attachments_list) public FlexboxLayout attachmentsList;
    @BindView(R.id.attachments_title) public TextView attachmentsTitle;

    @BindView(R.id.gig_id) public TextView gigId;
    @BindView(R.id.project_id) public TextView projectId;
    @BindView(R.id.requirements) public TextView requirements;
    @BindView(R.id.more_info) public TextView moreInfo;
    @BindView(R.id.team_info) public TextView teamInfo;

    private IPermissionsManager permissionsManager;
    private ICachedFileManager attachmentsManager;
    /**
     * Attachments currently shown as buttons; setTicketData clears it and updateAttachments
     * refills it, so its size drives the title count.
     */
    private ArrayList<AttachmentVo> attachList = new ArrayList<>();
    private TicketVo ticketData;
    private Resources resources;
    /**
     * Attachment tapped while storage permission was missing; every tap and every new ticket
     * resets it, and openRequestedAttachment consumes it.
     */
    private AttachmentVo attachmentToOpen;
    /**
     * Serializes section updates and the team-info callback on the main thread; removing its
     * callbacks cancels pending work when the ticket changes or the view detaches.
     */
    private final Handler requestHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only when an attachment tap asks for permission; openRequestedAttachment acts only when
     * it equals StorageRequest.Attachments.
     */
    private StorageRequest lastStorageRequest;
    //</editor-fold>

    public TicketMetadataDetails(Context context) {
        super(context);
        initView(context);
    }

    public TicketMetadataDetails(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so this behaves like the three-argument constructor with no
        // default style.
        super(context, attrs, 0);
        initView(context);
    }

    public TicketMetadataDetails(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Fetches both managers, inflates the layout into this view and binds fields; binding must
     * follow inflation because the ids are looked up among the inflated children. Registration is
     * guarded because EventBus rejects a second register of the same subscriber, and
     * onAttachedToWindow registers too.
     */
    private void initView(Context context) {
        attachmentsManager = EvrezoApp.getAppComponent().getCachedFileManager();
        permissionsManager = EvrezoApp.getAppComponent().getPermissiosnManager();
        view = inflate(context, R.layout.ticket_metadata_details, this);
        ButterKnife.bind(this, this);
        resources = context.getResources();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Gets the file manager again, since onDetachedFromWindow sets it to null, and
        // re-registers after a detach.
        attachmentsManager = EvrezoApp.getAppComponent().getCachedFileManager();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With the ticket cleared, onEvent and openRequestedAttachment do nothing until new data
        // is set.
        ticketData = null;
        attachmentsManager = null;
        EventBus.getDefault().unregister(this);
        // Drops queued section updates and any pending team-info post, so none of them runs
        // against the cleared ticket.
        requestHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Null or recycled tickets are ignored and the current content stays. Otherwise pending work
     * for the previous ticket is cancelled, and the sections are posted in order. Visibility is
     * posted last, so the view appears only after every section has been filled.
     */
    public void setTicketData(TicketVo ticketData) {
        if (ticketData != null && !ticketData.isRecycled()) {
            this.ticketData = ticketData;
            attachList.clear();
            attachmentToOpen = null;
            requestHandler.removeCallbacksAndMessages(null);
            requestHandler.post(this::subscriptionInfo);
            requestHandler.post(this::updateRequirements);
            requestHandler.post(this::updateMoreInfo);
            requestHandler.post(this::updateTeamInfo);
            requestHandler.post(this::updateAttachments);
            requestHandler.post(() -> setVisibility(VISIBLE));
        }
    }

    /**
     * Looks up the gig_n and project_n strings by name at runtime and formats them with the ticket
     * id and subscription id.
     */
    private void subscriptionInfo() {
        Context context = getContext();
        String formatText = context.getString(resources.getIdentifier("gig_n", "string", context
                .getPackageName()));
        gigId.setText(String.format(formatText, ticketData.getId()));

        formatText = context.getString(resources.getIdentifier("project_n", "string", context
                .getPackageName()));
        projectId.setText(String.format(formatText, ticketData.getSubscriptionId()));
    }

    /**
     * Joins the "Name" of each fulfillment entry with ", " and shows the result in requirements,
     * replacing any earlier text. For example, [{Name:A}, {Name:B}] gives "A, B", and [{Name:A}, {},
     * {Name:C}] gives "A, , C", because the separator is added even when an entry has no name.
     * Each entry must be a HashMap. The block stays hidden when the list is null or empty.
     */
    private void updateRequirements() {
        // Reset first so a ticket without fulfillment data does not keep the previous ticket's
        // text or block.
        fullfilmentBlock.setVisibility(View.GONE);
        requirements.setText("");
        SubscriptionMetadataVo subscriptionMetadataVo = ticketData.getSubscriptionData();
        if (subscriptionMetadataVo != null) {
            LinkedList fulfilments = subscriptionMetadataVo.getFulfillment();
            if (fulfilments != null && fulfilments.size() > 0) {
                for (int i = 0; i < fulfilments.size(); i++) {
                    if (((HashMap) fulfilments.get(i)).containsKey("Name")) {
                        // Each name is appended to the current text, so the result builds up
                        // across loop passes.
                        requirements.setText(requirements.getText() + (String)
                                ((HashMap)fulfilments.get(i)).get("Name"));
                    }
                    if (i < fulfilments.size() - 1) {
                        requirements.setText(requirements.getText() + ", ");
                    }
                }
                fullfilmentBlock.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The link shows only when the ticket information map has at least one entry and the org flag
     * is set. A click opens the ticket metadata screen only if the context is an Activity;
     * otherwise the cast failure is logged and nothing opens.
     */
    private void updateMoreInfo() {
        moreInfo.setVisibility(View.GONE);
        HashMap<String, JsonElement> tickerInfo = ticketData.getTicketInformation();
        if (tickerInfo != null) {
            if (tickerInfo.entrySet() != null) {
                if (!tickerInfo.entrySet().isEmpty()) {
                    if (EvrezoApp.getAppComponent().getSessionModel()
                            .getOrg().isCrossmark()) {
                        moreInfo.setVisibility(View.VISIBLE);
                        moreInfo.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    Activity activity = (Activity)getContext();
                                    EvrezoApp.getAppComponent().getIntentUtil().launchTicketMetaData
                                            (activity);
                                } catch (ClassCastException e) {
                                    Log.e("val_logs", "TicketMetadataDetails setMapFragment" +
                                            " - Can't get the activity here");
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * The link starts hidden. The lookup is sent only for a SCHEDULED ticket when both org flags
     * are set, and the link appears later through CustomerLocationSearchCallback. The null check
     * on status keeps equals from being called on null.
     */
    private void updateTeamInfo() {
        teamInfo.setVisibility(View.GONE);
        ISessionModel sessionModel = EvrezoApp.getAppComponent().getSessionModel();
        if (sessionModel.getOrg().isCrossmark() && ticketData.getStatus() != null) {
            if (ticketData.getStatus().equals("SCHEDULED")) {
                if (sessionModel.getOrg().hasAutoAssign()) {
                    CustomerLocationSearchCallback cb = new CustomerLocationSearchCallback();
                    RetrofitUtil.getApi().customerLocationSearch(ticketData.getId()).enqueue(cb);
                }
            }
        }
    }

    /**
     * Shows either the download button or the downloaded marker, depending on whether the manager
     * reports all of this ticket's attachments as saved. The click handler captures the list read
     * here and posts it as an array.
     */
    private void updateDownloadButton() {
        ArrayList<AttachmentVo> attachments = ticketData.getAttachments();
        if (!attachmentsManager.areAttachmentsSaved(ticketData.getId(), attachments)) {
            downloaded.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.setOnClickListener(view -> {
                // The array is sized to the list so toArray fills it in place, e.g. 3 attachments
                // give a 3-element array.
                AttachmentVo data[] = new AttachmentVo[attachments.size()];
                data = attachments.toArray(data);
                EventBus.getDefault().post(new RequestDownloadAttachments(data));
            });

        } else {
            downloaded.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the old buttons first so a rebuild does not duplicate them. The singular format is
     * used only for exactly 1, e.g. 3 attachments use n_attachments with the value 3. Each button
     * gets its own OnAttachmentClicked.
     */
    private void updateAttachmentsTitle() {
        attachmentsList.removeAllViews();

        int numAttachments = attachList.size();
        String formatText = numAttachments == 1 ? resources.getString(R.string.n_attachment) :
                resources.getString(R.string.n_attachments);
        attachmentsTitle.setText(String.format(formatText, numAttachments));

        for (AttachmentVo att : attachList) {
            AttachmentButton button = new AttachmentButton(getContext());
            button.setAttachment(att);
            button.setOnClickListener(new OnAttachmentClicked());
            attachmentsList.addView(button);
        }
        attachmentsBlock.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the ticket's attachments into attachList; getAttachments must not return null because
     * it is iterated directly. With no attachments the block stays hidden.
     */
    private void updateAttachments() {
        attachmentsBlock.setVisibility(View.GONE);
        ArrayList<AttachmentVo> attachments = ticketData.getAttachments();
        for (AttachmentVo attachmentVo : attachments) {
            attachList.add(attachmentVo);
        }

        if (attachList.size() > 0) {
            updateAttachmentsTitle();
            updateDownloadButton();
            attachmentsBlock.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CachedFileManager.AttachmentsLoaded event) {
        // The view is registered before any ticket data is set
        if (ticketData != null && ticketData.getId().equals(event.ticketId)) {
            updateDownloadButton();
        }
    }

    /**
     * Opens the attachment whose tap asked for the storage permission, once it is granted.
     */
    public void openRequestedAttachment() {
        // All three must hold. Clearing attachmentToOpen afterwards keeps a later grant from
        // opening the same file again.
        if (StorageRequest.Attachments.equals(lastStorageRequest) && attachmentToOpen != null && ticketData != null) {
            attachmentsManager.downloadAttachmentAndOpen(ticketData.getId(), attachmentToOpen);
            attachmentToOpen = null;
        }
    }

    //<editor-fold desc="Private Inner Classes">
    private class OnAttachmentClicked implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Only AttachmentButtons get this listener in updateAttachmentsTitle, so the cast
            // holds.
            AttachmentButton btn = (AttachmentButton) view;
            AttachmentVo attach = btn.getData();
            boolean attLoaded = attachmentsManager.isAttachmentLoaded(ticketData.getId(), attach);
            boolean permissGranted = permissionsManager.hasStoragePermissions();

            // Cleared so an attachment left over from an earlier permission request is not opened
            // after this tap.
            attachmentToOpen = null;
            if (!permissGranted) {
                // Records the request; the file opens only when openRequestedAttachment is called
                // after the permission result.
                lastStorageRequest = StorageRequest.Attachments;
                attachmentToOpen = attach;
                permissionsManager.requestStoragePermissions();
            } else {
                if (!attLoaded) {
                    attachmentsManager.downloadAttachmentAndOpen(ticketData.getId(), attach);
                } else {
                    // Path is the cache folder plus the attachment's physical file name. PDFs go
                    // to the PDF viewer and everything else to the image viewer; the context must
                    // be an Activity here, since this cast has no catch.
                    String fileLoc = new File(attachmentsManager.getFolderLocation())
                            .getAbsolutePath() + "/" + attach.getPhysicalFileName();
                    if (attach.isPdf()) {
                        EvrezoApp.getAppComponent().getIntentUtil()
                                .launchPdfActionView((Activity) getContext(), fileLoc);
                    } else {
                        EvrezoApp.getAppComponent().getIntentUtil()
                                .launchImgActionView((Activity) getContext(), fileLoc);
                    }
                }
            }
        }
    }
    private class CustomerLocationSearchCallback extends EvrezoCallback<TeamMateVo> {
        @Override
        public void onSuccess(EvrezoResponseJson<TeamMateVo> response) {
            // Checks hasAutoAssign again when the response arrives. The link appears only when at
            // least one team mate is returned. Callbacks run on the network thread, so the link is
            // shown from the main thread.
            if (EvrezoApp.getAppComponent().getSessionModel().getOrg().hasAutoAssign()) {
                // Posting through requestHandler lets a detach or a new ticket cancel the update
                // before it runs. An empty data array leaves the link hidden.
                if (response.getDataArray().length > 0) requestHandler.post(() -> {
                    teamInfo.setVisibility(View.VISIBLE);
                    teamInfo.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                Activity activity = (Activity) TicketMetadataDetails.this.getContext();
                               activity.startActivity(new Intent(activity, TeamInfoActivity.class));
                            } catch (ClassCastException e) {
                                Log.e("val_logs", "CustomerLocationSearchCallback teamInfo.onClick" +
                                        " - Can't get the activity here");
                            }
                        }
                    });

                });
            }

        }

        /**
         * Errors are ignored, so the link stays hidden as updateTeamInfo left it.
         */
        @Override
        public void onError(ApiError error) {
        }
    }
    //</editor-fold>
}
