/*
 * Shows one ticket's details and drives what a worker can do with it: start, continue or edit its
 * execution, apply, opt in, withdraw or unassign. The ticket id and source screen come from the
 * launching intent or saved state in safelyOnCreate. safelyOnStart then either renders the ticket
 * the single-ticket model already holds or asks that model to load it; the model answers through
 * event-bus events that lead to setUpTicket and then setUpUi. setUpUi fills the detail views in
 * staggered posts on requestHandler, prepares execution data on a background executor and finally
 * sets up the start button, whose startState decides what a tap does. Dialogs check distance,
 * location and deadline conditions before calls such as applyToTicket or optinToTicket reach the
 * model.
 */
package com.evrezo.platform.ui.ticket;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.constants.AppScreens;
import com.evrezo.platform.constants.AppThreads;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.data.interfaces.ISingleTicketModel;
import com.evrezo.platform.data.interfaces.ITicketCommentsModel;
import com.evrezo.platform.data.interfaces.ITicketExecutionModel;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.models.SingleTicketModel;
import com.evrezo.platform.data.models.ticketExecution.ticketjs.RuntimeJs;
import com.evrezo.platform.data.models.ticketExecution.utils.ITicketDataHelper;
import com.evrezo.platform.data.vos.AttachmentVo;
import com.evrezo.platform.data.vos.DateElementsVo;
import com.evrezo.platform.data.vos.LocationBeanVo;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.TicketVo.TicketCategory;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.events.ExitTicketExecutionEvent;
import com.evrezo.platform.events.ReloadTicketEvent;
import com.evrezo.platform.events.RequestDownloadAttachments;
import com.evrezo.platform.ui.Activity.base.EvrezoBaseActivity;
import com.evrezo.platform.ui.dialogs.AlertDialogFragment;
import com.evrezo.platform.ui.dialogs.ApplyCommentDialog;
import com.evrezo.platform.ui.dialogs.ReservationWindowPickerDialog;
import com.evrezo.platform.ui.ticket.views.TicketCommentsDetails;
import com.evrezo.platform.ui.ticket.views.TicketInfoDetails;
import com.evrezo.platform.ui.ticket.views.TicketMapDetails;
import com.evrezo.platform.ui.ticket.views.TicketMetadataDetails;
import com.evrezo.platform.ui.views.toolbars.ToolBarTicketDetail;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.FragmentUtil;
import com.evrezo.platform.utils.GsonUtil;
import com.evrezo.platform.utils.MapUtils;
import com.evrezo.platform.utils.interfaces.IDateTools;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subscribed to the event bus from safelyOnCreate until safelyOnDestroy. Its ticket fields are
 * written on the main thread, by event handlers and by jobs posted to requestHandler.
 */
public class TicketActivity extends EvrezoBaseActivity {

    @Inject
    protected ISingleTicketModel singleTicketModel;

    @Inject
    protected ITicketCommentsModel ticketCommentsModel;

    @Inject
    protected ITicketExecutionModel ticketExecutionModel;

    @Inject
    protected ITicketDataHelper ticketDataHelper;

    @Inject
    protected IDateTools dateTools;

    @Inject
    protected ICachedFileManager attachmentsManager;

    /**
     * The id being requested or shown. It is set from the intent, from saved state or by
     * onNewIntent, and a SUCCEEDED event overwrites it with the id that event carries.
     */
    private String ticketId;

    @BindView( R.id.ticket_layout )
    public RelativeLayout ticketLayout;

    @BindView( R.id.info )
    public TicketInfoDetails infoDetails;

    @BindView( R.id.map_view )
    public TicketMapDetails mapDetails;

    @BindView( R.id.metadata_view )
    public TicketMetadataDetails metadataDetails;

    @BindView( R.id.comments_view )
    public TicketCommentsDetails commentsDetails;

    @BindView( R.id.comments_divider )
    public LinearLayout commentsDivider;

    @BindView( R.id.start_ticket )
    public Button startButton;

    @BindView( R.id.main_scrollview )
    public ScrollView scrollView;

    @BindView( R.id.loading_anim )
    public RelativeLayout loadingAnim;

    @BindView( R.id.toolbar )
    ToolBarTicketDetail toolbar;

    /**
     * The ticket being rendered. It stays null until setUpTicket's delayed job reads it from the
     * model or a SelectedTicketUpdated event delivers it, and safelyOnDestroy clears it.
     */
    private TicketVo ticketBean;
    /**
     * updateStartButton picks this value from the ticket's category and status, and the click
     * handler from initStartButton switches on it at tap time. Both methods therefore run together
     * whenever the ticket changes.
     */
    private StartStates startState = StartStates.START;
    /**
     * The source screen. It decides which category is loaded and then forced onto the ticket, the
     * toolbar title and action, and where back navigation goes. It defaults to AVAILABLE when
     * neither the intent nor saved state supplies it.
     */
    private From from;

    /**
     * Id of the last ticket whose render finished in setUpUi's final post. safelyOnStart compares
     * it with the model's selected ticket to skip a reload. An empty string means nothing has been
     * rendered yet.
     */
    private String ticketRendered = "";
    /**
     * What a tap on the start button does. PENDING has no case in the click handler, so a tap in
     * that state does nothing.
     */
    public static enum StartStates {
        START, CONTINUE, EDIT, PENDING, APPLY, OPTIN
    }

    /**
     * "left" or "right" picks a slide animation in safelyOnStart. Any other value, including null,
     * gives the fade animation.
     */
    private String transitionDir;
    private View view;

    /**
     * Both dialogs are single instances kept for the activity's life. finalizeApply checks isAdded
     * before showing again, and safelyOnDestroy removes them by the same tags they were shown
     * with.
     */
    private ReservationWindowPickerDialog reservationDialog = new ReservationWindowPickerDialog();
    private ApplyCommentDialog applyCommentDialog = new ApplyCommentDialog();

    /**
     * Screen the ticket was opened from. It drives category, toolbar and back navigation
     * throughout this class.
     */
    public static enum From {
        AVAILABLE, UPCOMING, CALENDAR, SIMILAR, NOTIFICATION, PAST, PENDING, DEEPLINK
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        // Injection comes before super.onCreate so the injected models are already set when
        // base-class code that runs during onCreate uses them.
        EvrezoApp.getAppComponent().inject( this );
        super.onCreate( savedInstanceState );
    }

    @Override
    protected void safelyOnStart() {
        EvrezoApp.trackScreen( "Ticket Detail View" );

        // The animation is applied on every start, so returning to this screen replays the
        // direction from the last intent.
        if (transitionDir != null && transitionDir.equals("left")) {
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left );
        } else if (transitionDir != null && transitionDir.equals("right")) {
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right );
        } else {
            overridePendingTransition(R.anim.fragment_fade_in, R.anim.fragment_fade_out );
        }
        // updateToolBar switches on from, which safelyOnCreate makes non-null by defaulting it to
        // AVAILABLE.
        updateToolBar(from);
        TicketVo cached = singleTicketModel.getSelectedTicketBean();
        // Coming back to a ticket that is already on screen: if the model's selected ticket has
        // the id last rendered, the views are kept and no spinner or load happens.
        if(ticketBean != null && cached != null && cached.getId().equals( ticketRendered ) ) {
            return;
        }
        // Content is hidden, the spinner is shown, and the start button is blanked and disabled
        // until updateStartButton runs in setUpUi's final post.
        scrollView.setVisibility( View.GONE );
        startButton.setText( "" );
        startButton.setEnabled( false );
        loadingAnim.setVisibility( View.VISIBLE );
        // The cached ticket is reused only when it has the requested id and the source is neither
        // AVAILABLE nor SIMILAR. For example, coming from SIMILAR with a matching cached id still
        // calls loadSingleTicket(ticketId, true, AVAILABLE).
        if(ticketId != null && cached != null && ticketId.equals(cached.getId())
                && !from.equals(TicketActivity.From.AVAILABLE) && !from.equals(TicketActivity.From.SIMILAR) ) {
            setUpTicket();
        } else {
            // Source maps to load category: AVAILABLE and SIMILAR load as AVAILABLE, PENDING as
            // PENDING, and every other source as UP_COMING. The result comes back later through
            // the event handlers below.
            switch (from) {
                case AVAILABLE:
                case SIMILAR:
                    singleTicketModel.loadSingleTicket(ticketId, true, TicketCategory.AVAILABLE);
                    break;
                case PENDING:
                    singleTicketModel.loadSingleTicket(ticketId, true, TicketCategory.PENDING);
                    break;
                case UPCOMING:
                case CALENDAR:
                case NOTIFICATION:
                case PAST:
                case DEEPLINK:
                default:
                    singleTicketModel.loadSingleTicket(ticketId, true, TicketCategory.UP_COMING);
                    break;
            }
        }
    }

    @Override
    protected void safelyOnDestroy() {
        // Per-ticket state is reset so nothing from this instance counts as rendered.
        ticketBean = null;
        ticketRendered = "";
        from = null;
        // Dialogs are removed by the tags used when they were shown. An exception is only logged,
        // so the unregister below still runs.
        try {
            if(applyCommentDialog != null && applyCommentDialog.isAdded()) {
                FragmentUtil.removeDialogFragment( "comment_dialog", getSupportFragmentManager() );
                applyCommentDialog = null;
            }
            if(reservationDialog != null && reservationDialog.isAdded()) {
                FragmentUtil.removeDialogFragment( "reservation_window", getSupportFragmentManager() );
                reservationDialog = null;
            }
        }catch (Exception e){
            AppLogger.error("TicketActivity safelyOnDestroy " + e.toString());
        }
        // Matches registerEventBus in safelyOnCreate. After this no model events reach the
        // destroyed views.
        EventBus.getDefault().unregister( this );
    }

    @Override
    protected void onNewIntent( Intent intent ) {
        super.onNewIntent( intent );
        // These overwrite the values read in safelyOnCreate and reset nothing else.
        // safelyOnStart's early return still depends only on the model's selected ticket matching
        // ticketRendered.
        ticketId = intent.getStringExtra( "ticketIds" );
        transitionDir = intent.getStringExtra("transitionDir");
        from = (From) intent.getSerializableExtra("from");
    }

    @Override
    protected void safelyOnCreate( Bundle savedInstanceState ) {
        setContentView( R.layout.ticket_frag_layout );
        ButterKnife.bind( this );
        // Saved state takes priority over the intent. transitionDir is saved but not read back
        // here, so a restored activity uses the fade animation.
        if(savedInstanceState != null) {
            ticketId = savedInstanceState.getString( "ticketIds" );
            from = (From) savedInstanceState.getSerializable("from");
        } else {
            // Each extra is copied only when present, so a missing extra keeps the field's current
            // value.
            if (getIntent().getStringExtra("ticketIds") != null ) {
                ticketId = getIntent().getStringExtra("ticketIds");
            }
            if (getIntent().getStringExtra("transitionDir") != null ) {
                transitionDir = getIntent().getStringExtra("transitionDir");
            }
            if (getIntent().getSerializableExtra("from") != null ) {
                from = (From) getIntent().getSerializableExtra("from");
            }
        }
        // With no source from any input, the ticket is treated as available work.
        if(from == null){
            from = From.AVAILABLE;
        }
        // Registration follows ButterKnife.bind, so any event handled from now on finds the views
        // already bound.
        registerEventBus();
    }

    @Override
    public void safelyOnPause() {

    }

    @Override
    public void safelyOnStop() {
        // Stopping drops every pending post on requestHandler, including setUpTicket's delayed run
        // and setUpUi's staggered view jobs.
        requestHandler.removeCallbacksAndMessages( null );
    }

    @Override
    protected void safelyOnResume() {
    }

    @Override
    public void onBackPressed() {
        // The map is reset and pending posts are cleared before leaving, so no queued view update
        // runs against a screen being closed.
        if(mapDetails != null) {
            mapDetails.resetMap();
        }
        requestHandler.removeCallbacksAndMessages( null );
        //if coming from a notification, return to the notifications section
        if(from.equals(From.NOTIFICATION) ){
            intentUtil.startMainActivity( this, AppScreens.Section.NOTIFICATION.toString() );
        } else {
            intentUtil.returnToMainActivity( this );
        }
    }

    @Override
    public void safelyOnRestart() {

    }

    @Override
    protected void onSaveInstanceState( Bundle outState ) {
        if( outState != null) {
            // Once a ticket is loaded its state is saved. Before that, the requested id and source
            // are saved under the same keys.
            if(ticketBean != null) {
                setBundle( outState );
            } else {
                outState.putString("ticketIds", ticketId);
                outState.putSerializable("from", from);
                outState.putString("transitionDir", transitionDir);
            }
        }
        super.onSaveInstanceState( outState );
    }

    /**
     * Writes the loaded ticket's id, source and direction under the same keys safelyOnCreate
     * reads. Any exception, for example from a null ticketBean, is logged and leaves the bundle
     * partly filled.
     */
    private void setBundle(Bundle outState){
        try {
            if (outState == null) {
                outState = new Bundle();
            }
            outState.putString("ticketIds", ticketBean.getId());
            outState.putSerializable("from", from);
            outState.putString("transitionDir", transitionDir);
        }catch (Exception e){
            AppLogger.error("TicketActivity setBundle " + e.toString());
        }
    }

    /**
     * Gives a confirmation Yes and No buttons and shows it without a tag. The toolbar's unassign
     * and withdraw handlers use it.
     */
    private void setDialogDefaultBehavior( AlertDialogFragment f ) {
        f.setPositiveButtonRes( R.string.yes );
        f.setNegativeButtonRes( R.string.no );
        FragmentUtil.showDialogFragment( f, null, getSupportFragmentManager() );
    }

    /* Event bus */

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onEvent( SingleTicketModel.SingleTicketEvent e) {
        // Only events about the model's selected ticket are handled; all others are ignored.
        if( !e.isSelected ) return;
        // STARTED shows progress, SUCCEEDED shows the outcome, FAILED shows an error or re-enables
        // the button, and DISMISS_FAILURE leaves the screen.
        switch (e.type) {
            case STARTED:
                // Every action shows a toolbar spinner, with text for load, withdraw and unassign.
                // Apply, opt-in, withdraw and unassign also disable the start button while the
                // request runs.
                switch (e.action) {
                    case LOAD:
                        toolbar.showLoading(getResources().getString(R.string.loading_dots));
                        break;
                    case APPLY_TO:
                    case OPTIN_TO:
                        enableButton( false );
                        toolbar.showLoading();
                        break;
                    case WITHDRAW:
                        toolbar.showLoading( getResources().getString( R.string.withdrawing ) );
                        enableButton(false);
                        break;
                    case UNASSIGN:
                        toolbar.showLoading( getResources().getString( R.string.unassigning ) );
                        enableButton(false);
                        break;
                }
                break;

            case SUCCEEDED:
                // A success carries a ticket bean or an id, and the bean's id is preferred. With
                // no bean and an empty id, ticketId stays as it was.
                if (e.ticketBean != null || !e.ticketId.isEmpty()) {
                    ticketId = e.ticketBean != null ? e.ticketBean.getId() : e.ticketId;
                }
                AlertDialogFragment dialog = null;

                switch (e.action) {
                    // A load only stops the spinner. The new ticket itself arrives through
                    // SelectedTicketUpdated.
                    case LOAD:
                        toolbar.hideLoading();
                        break;
                    case APPLY_TO:
                        // When the answer is for a different id than the shown ticket, the shown
                        // bean is replaced by a Gson round-trip copy of the search model's ticket:
                        // it is serialised, then parsed into a new TicketVo.
                        if (!ticketBean.getId().equals(ticketId)) {
                            ticketBean = GsonUtil.get().fromJson(GsonUtil.get().toJson(mapSearchTicketModel.getTicketById(ticketId)), TicketVo.class);
                        }
                        dialog = AlertDialogFragment.newInstance(getString(R.string.msg_apply_in), false);
                        // After applying from the similar list, the source becomes AVAILABLE.
                        from = from.equals(From.SIMILAR) ? From.AVAILABLE : from;
                        break;
                    case OPTIN_TO:
                        if (!ticketBean.getId().equals(ticketId)) {
                            ticketBean = GsonUtil.get().fromJson(GsonUtil.get().toJson(mapSearchTicketModel.getTicketById(ticketId)), TicketVo.class);
                        }
                        from = from.equals(From.SIMILAR) ? From.AVAILABLE : from;
                        dialog = AlertDialogFragment.newInstance(getString( R.string.msg_opt_in ), false);
                        break;
                    case WITHDRAW:
                        dialog = AlertDialogFragment.newInstance(getString( R.string.msg_withdraw_in ), false);
                        break;
                    case UNASSIGN:
                        dialog = AlertDialogFragment.newInstance(getString( R.string.msg_you_been_unassigned ), false);
                        break;
                    // The ticket's start state changed, so the click listener and the button label
                    // and state are rebuilt.
                    case SET_STARTED:
                        initStartButton();
                        updateStartButton();
                        break;
                }

                // For apply, opt-in, withdraw or unassign, a message dialog opens whose OK goes
                // back through onBackPressed. The button stays disabled because the ticket's state
                // has changed.
                if ( dialog != null ) {
                    dialog.setPositiveListener( (d, i) -> onBackPressed() );
                    FragmentUtil.showDialogFragment(dialog, null, getSupportFragmentManager());
                    toolbar.hideLoading();
                    enableButton(false);
                    break;
                }
                break;
            case FAILED:
                AlertDialogFragment errorDialog = null;
                String errorTag = null;

                // Failures other than apply or opt-in just stop the spinner and re-enable the
                // button, so the action can be tried again.
                if (!e.action.equals( SingleTicketModel.Action.OPTIN_TO ) && !e.action.equals( SingleTicketModel.Action.APPLY_TO )) {
                    toolbar.hideLoading();
                    enableButton(true);
                    break;
                }
                switch (e.action) {
                    case APPLY_TO:
                        errorTag = "single_ticket_model_apply_error";
                        // The server's reason is shown when it gave one.
                        boolean hasReason = e.apiError != null && e.apiError.getMessage() != null && !e.apiError.getMessage().isEmpty();
                        errorDialog = AlertDialogFragment.newInstance( hasReason ? e.apiError.getMessage() : getString(R.string.error_ticket_apply), false );
                        break;
                    case OPTIN_TO:
                        // Opt-in errors reuse the apply error tag, so both are found under one tag
                        // in the fragment manager.
                        errorTag = "single_ticket_model_apply_error";
                        errorDialog = AlertDialogFragment.newInstance( getString(R.string.error_ticket_optin), false );
                        break;
                }

                if ( errorDialog != null ) {
                    // Acknowledging an apply or opt-in error removes the ticket from the search
                    // model's list, then leaves the screen.
                    errorDialog.setPositiveListener( (d, i) -> { mapSearchTicketModel.removeTicket( ticketId ); onBackPressed(); } );
                    FragmentUtil.showDialogFragment( errorDialog, errorTag, getSupportFragmentManager() );
                    toolbar.hideLoading();
                    enableButton(false);
                }
                break;

            case DISMISS_FAILURE:
                // The model reported a failure the screen cannot recover from, so it navigates
                // back the same way the back key does.
                onBackPressed();
                break;
        }
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onEvent( SingleTicketModel.SelectedTicketUpdated e ) {
        // The bean is stored at once, but setUpTicket reads the model's selected ticket again
        // after its 10 ms delay, so the model's value is what gets rendered.
        this.ticketBean = e.ticketBean;
        setUpTicket();
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onEvent( ExitTicketExecutionEvent event ) {
        // This event is also the OK event of the alerts sent from setUpTicket, so acknowledging
        // them leaves the screen.
        onBackPressed();
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onEvent( ReloadTicketEvent event ) {
        // Reloads only when the event names the shown ticket, and always as UP_COMING whatever the
        // source.
        if ( ticketBean != null && event.ticketId.equals( ticketBean.getId() ) )
            singleTicketModel.loadSingleTicket( event.ticketId, true, TicketCategory.UP_COMING );
    }

    /**
     * Distance warning with a Location title and Yes and Cancel buttons. Callers attach their own
     * positive action.
     */
    private AlertDialogFragment getDistanceWarningDialog( String msg ){
        AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                getString( R.string.location ),
                msg,
                true
        );
        dialog.setPositiveButtonRes( R.string.yes );
        dialog.setNegativeButtonRes( R.string.cancel );
        return dialog;
    }

    /*
     Runs when the user taps start: warns about the geofence, a missing device location
     or the date range, otherwise marks the ticket started and opens the question list.
    */
    private void startTicket() {
        boolean isStartable = dateTools.isBetweenStartAndDeadlineDate(ticketBean);
        ISessionModel sessionModel = EvrezoApp.getAppComponent().getSessionModel();
        boolean hasDeviceLoc = sessionModel.getLocation() != null;
        // When the organisation has no geofence warning, any position counts as inside the bounds.
        // Otherwise the helper checks the session location against this ticket's geofence.
        boolean inTheGeofenceBounds = !sessionModel.getOrg().hasGeoFenceWarning()
                ? true : ticketDataHelper.isLocationInGeofence(sessionModel.getLocation(), ticketId);

        // longValue truncates the distance for the message, so a ticket 12.8 miles away reads as
        // 12.
        long miles =  ticketBean.getNearTicketDistance().longValue();
        // Check order: within the date range, the geofence warning comes first, then a missing
        // location. Example: in range, geofence warning off and no location gives
        // inTheGeofenceBounds true, so the can't-locate dialog opens.
        if(isStartable && !inTheGeofenceBounds){
            AlertDialogFragment dialog = getDistanceWarningDialog(String.format(getString(
                    R.string.msg_you_more_n_mile_away ), miles));
            dialog.setPositiveListener( (d, i) -> {
                // Set the ticket to started state
                String userId = String.valueOf( sessionModel.getUser().id );
                // Confirming the warning starts the ticket anyway, with the same steps as the
                // final branch below.
                singleTicketModel.setTicketStarted( ticketBean.getId(), userId );
                openQuestionList();
            } );
            FragmentUtil.showDialogFragment(dialog, null, getSupportFragmentManager());
        } else if (isStartable && !hasDeviceLoc) {
            showCantLocateWarningDialog();
        } else if (!isStartable) {
            AlertDialogFragment.showMessageDialog( getSupportFragmentManager(), getString(R.string.msg_cannot_start_date_out_ticket_range) );
        } else {
            // Set the ticket to started state
            String userId = String.valueOf( sessionModel.getUser().id );
            // The ticket is marked started before the question list opens, so execution begins
            // with the ticket already in the started state.
            singleTicketModel.setTicketStarted( ticketBean.getId(), userId );
            openQuestionList();
        }
    }

    @Override
    protected void onPermissionStorageResult( int[] grantResults ) {
        try {
            // An empty grantResults array counts as denied, and nothing happens on denial.
            boolean hasPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // Without a waiting download-all, the request came from a tap on one attachment.
            if ( hasPermission && attachmentsToDownload != null )
                attachmentsManager.downloadAttachments( ticketBean.getId(), attachmentsToDownload );
            else if ( hasPermission )
                metadataDetails.openRequestedAttachment();
        }
        catch ( Exception e ) {
            // Any exception here is rethrown as a RuntimeException whose message includes the
            // grant results, the session user's email and the database server, which ends the
            // activity.
            throw new RuntimeException( "TicketActivity onPermissionStorageResult does not return the " +
                    "right value for grantResults: " + GsonUtil.get().toJson( grantResults ) + " - the " +
                    "following Exception occured: " + e.getMessage() + " - user: " + sessionModel.getUser().email +
                    " - env: " + database.getServer() );
        }
    }

    /**
     * Non-null only while a storage permission request raised by RequestDownloadAttachments is
     * waiting. onPermissionStorageResult uses it to tell a download-all from a single attachment
     * tap.
     */
    private AttachmentVo[] attachmentsToDownload;

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onEvent( RequestDownloadAttachments e ) {
        boolean hasPermission = permissionsManager.hasStoragePermissions();
        // Cleared first so an array from an earlier request cannot trigger a download when
        // permission later comes from a single attachment tap.
        attachmentsToDownload = null;
        if ( !hasPermission ) {
            attachmentsToDownload = e.attachments;
            // The download waits for onPermissionStorageResult, which reads the array stored
            // above.
            permissionsManager.requestStoragePermissions();
        }
        else {
            attachmentsManager.downloadAttachments( ticketBean.getId(), e.attachments );
        }
    }

    protected void setUpTicket() {
        // Cancelling all pending posts first means repeated calls, such as safelyOnStart followed
        // by SelectedTicketUpdated, collapse into one run 10 ms later. It also cancels any of
        // setUpUi's staggered jobs still waiting.
        requestHandler.removeCallbacksAndMessages( null );
        requestHandler.postDelayed( () -> {
            // check if this activity is still active before performing.
            if( !activityTracker.getActiveActivity().equals( this ) ) {
                return;
            }

            //ticketBean should be set by: singleTicketModel.loadSingleTicket(ticketId);
            this.ticketBean = singleTicketModel.getSelectedTicketBean();

            //if it's null, go back
            if( ticketBean == null ) {
                onBackPressed();
                return;
            }

            if( null == from || from.equals( From.NOTIFICATION ) ) {
                ticketBean.isAvailable();
            }

            // True only when the ticket is assigned to someone other than the session user. For
            // example, assignedCustomerId "42" with user id 7 gives true, and a null
            // assignedCustomerId gives false.
            boolean isAssignedTicket = ticketBean.assignedCustomerId != null
                    && !ticketBean.assignedCustomerId.equals( String.valueOf( sessionModel.getUser().id ) );

            // Both alerts are sent as non-cancelable events whose OK posts
            // ExitTicketExecutionEvent. setUpUi below still runs, so the ticket renders behind the
            // alert.
            if( !ticketBean.isExpiredCanceled() && !ticketBean.isOptinEnabled() && isAssignedTicket ) {
                AlertDialogEvent.builder()
                    .setMessage( getResources().getString( R.string.not_assigned) )
                    .setCancelable( false )
                    .setTag( "unassigned_ticket_not_executable" )
                    .setOkEvent( new ExitTicketExecutionEvent() )
                    .send();
            }

            if( ticketBean.isExpiredCanceled() ) {
                AlertDialogEvent.builder()
                    .setMessage( getResources().getString( R.string.not_available) )
                    .setCancelable( false )
                    .setTag( "unassigned_ticket_not_available" )
                    .setOkEvent( new ExitTicketExecutionEvent() )
                    .send();
            }

            // Keeps the soft keyboard hidden when the details appear.
            getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN );
            setUpUi();
        }, 10 );
    }

    protected void openQuestionList() {
        // The runtime script gets TICKET_ON_STARTED before the question list opens with direction
        // "left". This also happens on continue and edit taps, which call this method too.
        ticketExecutionModel.getRuntimeJs().on( RuntimeJs.ExecutionEvent.TICKET_ON_STARTED, null );
        intentUtil.launchQuestionListActivity( this, from, ticketBean.getId(), "left");
    }

    private void showCantLocateWarningDialog() {
        // Confirming this dialog starts the ticket without a device location, with the same steps
        // as startTicket's final branch.
        AlertDialogFragment dialog = getEnableToLocateDialog();
        dialog.setPositiveListener( ( dialog1, i ) -> {
            // Set the ticket to started state
            String userId = String.valueOf( sessionModel.getUser().id );
            singleTicketModel.setTicketStarted( ticketBean.getId(), userId );
            openQuestionList();
        } );
        FragmentUtil.showDialogFragment( dialog, "start_no_location", getSupportFragmentManager() );
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig ) {
        super.onConfigurationChanged(newConfig);
        // When the hardware keyboard is exposed, the normal visibility rules are applied again.
        // When it is hidden, the start button is hidden.
        if( startButton != null && newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO ) {
            updateButtonVisibility();
        } else if(startButton != null && newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES ) {
            hideButton();
        }
    }

    private void updateCommentsVisibility() {
        if( ticketBean == null ) {
            return;
        }
        // Comments appear only for upcoming or submitted tickets. The comment list is loaded
        // through the comments model while the view gets the ticket data.
        if( ticketBean.getCategory().equals( TicketCategory.UP_COMING ) || ticketBean.getStatus().equals( "SUBMITTED" )) {
            ticketCommentsModel.loadAllComments( ticketBean.getId() );
            commentsDetails.setTicketData( ticketBean );
            commentsDetails.setVisibility( View.VISIBLE );
            commentsDivider.setVisibility( View.VISIBLE );
        }
    }

    private void initStartButton() {
        // Each call replaces the listener. The handler reads startState and ticketBean at tap
        // time, so taps follow the latest updateStartButton result.
        startButton.setOnClickListener( new View.OnClickListener() {

            public void onClick( View v ) {

                // With a mocked device location, the tap is ignored without any message.
                if( deviceLocationManager.isMocked() ) {
                    return;
                }

                LocationBeanVo location = ticketBean.getLocation();
                // Distance is computed fresh on each tap; -1 means it could not be computed.
                double milesDistance = getTicketsDistanceInMiles();
                switch ( startState ) {
                    case START:
                        startTicket();
                        EvrezoApp.trackEvent( "ticket_execution", "start", "" );
                        break;
                    case EDIT:
                    case CONTINUE:
                        openQuestionList();
                        EvrezoApp.trackEvent( "ticket_execution", "continue", "" );
                        break;
                    case APPLY:
                        // Tickets at an anywhere location, or under 50 miles away, apply at once,
                        // and -1 asks whether to go on without a location. Any other distance gets
                        // the far-away warning. For example, 49.9 applies directly and 50 shows
                        // the warning.
                        if( location.isAnywhere() || ( milesDistance != -1 && milesDistance < 50 ) ) {
                            applyWithComment();
                        }
                        else if (milesDistance == -1) {
                            AlertDialogFragment dlg = getEnableToLocateDialog();
                            dlg.setPositiveListener( ( r, t ) -> applyWithComment() );
                            FragmentUtil.showDialogFragment(
                                    dlg, "apply_no_location", getSupportFragmentManager() );
                        }
                        else {
                            AlertDialogFragment dlg = getDistanceWarningDialog(
                                    getString(R.string.msg_you_more_50_mile_away) );
                            dlg.setPositiveListener( ( r, t ) -> applyWithComment() );
                            FragmentUtil.showDialogFragment(
                                    dlg, "apply_too_far", getSupportFragmentManager() );
                        }
                        break;
                    case OPTIN:
                        // Same distance rules as APPLY, ending in finalizeOptin instead of the
                        // apply flow.
                        if( location.isAnywhere() || ( milesDistance != -1 && milesDistance < 50 ) ) {
                            finalizeOptin();
                        }
                        else if (milesDistance == -1) {
                            AlertDialogFragment dlg = getEnableToLocateDialog();
                            dlg.setPositiveListener( ( r, t ) -> finalizeOptin() );
                            FragmentUtil.showDialogFragment(
                                    dlg, "optin_no_location", getSupportFragmentManager() );
                        }
                        else  {
                            AlertDialogFragment dlg =
                                    getDistanceWarningDialog(getString( R.string.msg_you_more_50_mile_away) );
                            dlg.setPositiveListener( ( r, t ) -> finalizeOptin() );
                            FragmentUtil.showDialogFragment(
                                    dlg, "optin_too_far", getSupportFragmentManager() );
                        }
                        break;
                    default:
                        break;
                }
            } } );
    }

    /**
     * Asks whether to go on without a known location, with Yes and Cancel buttons. Callers attach
     * the action to run on Yes.
     */
    private AlertDialogFragment getEnableToLocateDialog(){
        AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                getString( R.string.location ),
                getString(R.string.msg_we_unable_locate_you ),
                false
        );
        dialog.setPositiveButtonRes( R.string.yes );
        dialog.setNegativeButtonRes( R.string.cancel );
        return dialog;
    }

    /**
    * Distance from the device to the ticket location.
    * @return distance in miles, or -1 when it cannot be computed
    * */
    private double getTicketsDistanceInMiles() {
        LocationBeanVo ldest = ticketBean.getLocation();
        LocationVo lstart = sessionModel.getLocation();
        double milesDistance = -1;
        // Anywhere tickets return -1 even when a device location exists, which is why callers test
        // isAnywhere before reading the distance.
        if ( ldest != null && ! ldest.isAnywhere() && lstart != null )
            milesDistance = MapUtils.distFrom(lstart.latitude, lstart.longitude, ldest.getLatitude(), ldest.getLongitude());
        return milesDistance;
    }

    private void finalizeOptin() {
        // Opt-in goes straight to the model; its STARTED, SUCCEEDED and FAILED events drive the
        // spinner and dialogs in onEvent.
        singleTicketModel.optinToTicket( ticketBean.getId() );
        EvrezoApp.trackEvent( "ticket_execution", "optin", "" );
    }

    private void applyWithComment() {
        // The comment dialog appears only for a crowdsourced organisation and a double opt-in
        // ticket whose opt-in type is "DOUBLE_OPTIN". Otherwise applying continues with a null
        // comment.
        if(sessionModel.getOrg().isCrowdsource() && ticketBean.isDoubleOptin() && ticketBean.getOptinType().equals( "DOUBLE_OPTIN" ) ) {
            applyCommentDialog.setTicket(ticketBean);

            // The label reads next when finalizeApply will show another dialog, either the
            // deadline warning or the reservation picker, using the same two checks. Otherwise it
            // reads apply.
            if (getLessThan3Hours() || hasValidReservationMinutes()) {
                applyCommentDialog.setButtonResource(R.string.next_upper);
            } else {
                applyCommentDialog.setButtonResource(R.string.apply_to);
            }

            applyCommentDialog.setPositiveListener( c -> finalizeApply( c ) );
            FragmentUtil.showDialogFragment( applyCommentDialog, "comment_dialog", getSupportFragmentManager() );
        } else {
            finalizeApply( null );
        }
    }

    private boolean getLessThan3Hours(){
        // Works in whole seconds. Example: a deadline 2 h 30 min away gives 9000, which is under
        // 10800, so true. A deadline already past gives a negative difference, which is also true.
        Date deadline = dateTools.getDate(dateTools.normalizeDate(ticketBean.getDeadline()));
        Long deadlineSeconds = deadline.getTime() / 1000;
        Date today = new Date();
        Long nowSeconds = today.getTime() / 1000;
        Long diff = deadlineSeconds - nowSeconds;
        return  diff < (3 * 60 * 60); //3 hours from now.
    }

    private boolean hasValidReservationMinutes(){
        // True only for a non-null, non-empty array of reservation minutes.
        return ticketBean.getValidReservationMinutes() != null && ticketBean.getValidReservationMinutes().length > 0;
    }

    /**
     * Shows the deadline as a full date in the message. Confirming applies with the given comment,
     * which may be null.
     */
    private AlertDialogFragment getLessThanHourDialog( String comment ) {
        Date dueDate = dateTools.getDate(dateTools.normalizeDate(ticketBean.getDeadline()));
        DateElementsVo dec = EvrezoApp.getAppComponent().getTicketViewUtils().getDateElements(
                getApplicationContext(), dueDate);

        String dateString = EvrezoApp.getAppComponent().getTicketViewUtils().getFullDate(
                getApplicationContext(), dec);

        String message = String.format( getString(R.string.you_need_to_complete), dateString);
        AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                getString(R.string.gig_due_soon), message, true);
        dialog.setPositiveButtonRes(R.string.apply_to);
        dialog.setNegativeButtonRes(R.string.cancel);
        dialog.setPositiveListener( (d, i) -> {
            singleTicketModel.applyToTicket(ticketBean.getId(), comment);
            EvrezoApp.trackEvent("ticket_execution", "apply to", "");
        } );
        return dialog;
    }

    private void finalizeApply( String comment ) {
            // A near deadline takes priority over the reservation picker. The isAdded check stops
            // the single picker instance from being added twice. With neither condition, the apply
            // call goes straight to the model.
            if (getLessThan3Hours()) {
                FragmentUtil.showDialogFragment( getLessThanHourDialog( comment ), "apply", getSupportFragmentManager() );
            } else if( hasValidReservationMinutes() ) {
                reservationDialog.setTicket( ticketBean );
                reservationDialog.setComment( comment );
                if(!reservationDialog.isAdded()) {
                    FragmentUtil.showDialogFragment(reservationDialog, "reservation_window", getSupportFragmentManager());
                }
            } else {
                singleTicketModel.applyToTicket( ticketBean.getId(), comment );
                EvrezoApp.trackEvent( "ticket_execution", "apply to", "" );
            }
    }

    /**
     * Starts each time from an enabled start label in START state and then changes it by category,
     * so no state from an earlier ticket remains.
     */
    public void updateStartButton() {
        if( ticketBean == null )
            return;
        startButton.setEnabled( true );
        startButton.setText( getResources().getString( R.string.start_ticket_upper ) );

        startState = StartStates.START; // reset state

        TicketCategory category    = ticketBean.getCategory();

        boolean isAssignedToOther  = ticketBean.assignedCustomerId != null
                && !ticketBean.assignedCustomerId.equals( String.valueOf( sessionModel.getUser().id ) );
        // From a notification, a ticket assigned to someone else that is still available is
        // treated as AVAILABLE, so the button offers apply or opt-in instead of start.
        boolean avCatFromNotif     = from.equals( TicketActivity.From.NOTIFICATION ) && isAssignedToOther && ticketBean.isAvailable();
        if( avCatFromNotif ) {
            category               = TicketCategory.AVAILABLE;
        }

        switch ( category ) {
            case UP_COMING: {
                String status = ticketBean.getStatus();
                // A status other than SUBMITTED or STARTED keeps the START label. In every
                // upcoming case the button is then enabled only when the ticket can be submitted.
                switch ( status ) {
                    case "SUBMITTED":
                        startButton.setText( getResources().getString( R.string.edit_ticket_upper ) );
                        startState = StartStates.EDIT;
                        break;
                    case "STARTED":
                        startButton.setText( getResources().getString( R.string.continue_upper ) );
                        startState = StartStates.CONTINUE;
                        break;
                }

                boolean canBeSubmitted = ticketBean.canBeSubmitted();
                enableButton(canBeSubmitted);
                break;
            }
            case AVAILABLE:
                // A single opt-in ticket is taken with one tap through the OPTIN path. A double
                // opt-in ticket goes through the apply and comment flow.
                if( !ticketBean.isDoubleOptin() ){
                    startState = StartStates.OPTIN;
                    startButton.setText( getResources().getString( R.string.opt_in ) );
                } else {
                    startButton.setText( getResources().getString( R.string.apply_to ) );
                    startState = StartStates.APPLY;
                }
                break;
            // Pending tickets get a disabled button labelled pending.
            case PENDING:
                startButton.setEnabled( false );
                startState = StartStates.PENDING;
                startButton.setText( getString( R.string.pending ) );
                break;
            // Any other category keeps the enabled START state set above.
            default:
                break;
        }
    }

    public void hideButton() {
        startButton.setVisibility( View.GONE );
    }

    public void enableButton( boolean state ) {
        startButton.setEnabled( state );
    }

    public void updateButtonVisibility() {
        if( ticketBean == null ) {
            return;
        }

        // Submitted tickets never show the button; editing them is not offered from this method.
        if( ticketBean.getStatus().equals("SUBMITTED") ){
            hideButton();
            return;
        }

        Date curDate = new Date();
        long dueDate = dateTools.getDueDateWithGracePeriod( ticketBean );
        // True while the due date plus grace period, in milliseconds, is still later than now.
        // Either that or permission to reschedule makes the button visible.
        boolean isDue = dueDate > curDate.getTime();

        if( ticketBean.isAllowedToReschedule() || isDue ){
            startButton.setVisibility( View.VISIBLE );
        } else {
            hideButton();
        }
    }

    public void setUpUi() {
        // Comments start hidden; updateCommentsVisibility shows them again once the final post
        // runs.
        commentsDetails.setVisibility( View.GONE );
        commentsDivider.setVisibility( View.GONE );
        if( ticketBean == null || from == null ) {
            onBackPressed();
        }

        // The category is forced from the source, replacing whatever category the loaded ticket
        // had: AVAILABLE and SIMILAR become AVAILABLE, PENDING stays PENDING, and all others
        // become UP_COMING.
        switch ( from ) {
            case AVAILABLE:
            case SIMILAR:
                ticketBean.setCategory( TicketCategory.AVAILABLE );
                break;
            case PENDING:
                ticketBean.setCategory( TicketCategory.PENDING );
                break;
            case UPCOMING:
            case CALENDAR:
            case NOTIFICATION:
            case PAST:
            case DEEPLINK:
            default:
                ticketBean.setCategory( TicketCategory.UP_COMING );
                break;
        }

        ticketLayout.setVisibility( View.VISIBLE );

        if (toolbar != null) {
            toolbar.hideLoading();
        }

        // Clears any posts left from an earlier render before the new jobs are queued.
        requestHandler.removeCallbacksAndMessages( null );
        // Staggered timing: info details run at 0 ms, the scroll view appears at 30, the map at 60
        // and the metadata at 90.
        int delay = 0;
        final int PAUSE = 30;

        // post the view updates one after another, PAUSE ms apart
        List<Runnable> jobsToPost = new LinkedList<>();
        jobsToPost.add( () -> infoDetails.setTicketData( ticketBean ) );
        jobsToPost.add( () -> scrollView.setVisibility( View.VISIBLE ) );
        jobsToPost.add( () -> mapDetails.setTicketData( ticketBean ) );
        jobsToPost.add( () -> metadataDetails.setTicketData( ticketBean ) );

        for (Runnable r : jobsToPost) {
            requestHandler.postDelayed( r, delay );
            delay += PAUSE;
        }
        jobsToPost.clear();

        // Final copies for the background lambda. bean fixes the ticket as it was when the task
        // was submitted.
        final TicketActivity a = this;
        final TicketVo bean = ticketBean;
        // Load ticket data in a background task
        AppThreads.EXECUTORS.submit(() -> {

            // Runs on an executor thread and stops if another activity has become active in the
            // meantime.
            if( !activityTracker.getActiveActivity().equals( a ) ) {
                return;
            }
            // Execution data is prepared only for upcoming or editable submitted tickets
            if ( bean.isUpcoming() || ( bean.getStatus().equals( "SUBMITTED" ) &&
                     ticketDataHelper.isPastTicketEditable  (bean, false) ) ){
                // Execution data is prepared off the main thread, before the button is set up for
                // starting.
                ticketExecutionModel.setTicket(bean, true);
            }
            // Update UI when the data is ready
            requestHandler.post(() -> {
                // Skipped if ticketBean has been cleared, for example by destroy. Otherwise the
                // button and comments are set up, and the id is recorded for safelyOnStart's reuse
                // check.
                if (ticketBean != null) {
                    loadingAnim.setVisibility(View.GONE);
                    initStartButton();
                    updateStartButton();
                    updateButtonVisibility();
                    updateCommentsVisibility();
                    ticketRendered = ticketBean.getId();
                }
            });
        } );
    }

    /**
     * Confirmation for unassigning. Yes calls unassignFromTicket, and the model's UNASSIGN events
     * show progress and then the result dialog.
     */
    protected class OnUnassign implements View.OnClickListener {
        public void onClick( View v ) {
            AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                    getResources().getString( R.string.unassign_upper),
                    getResources().getString( R.string.msg_are_sure_be_unassigned ), false );
            dialog.setPositiveListener( ( d, i ) -> {
                if( ticketBean != null ) {
                    singleTicketModel.unassignFromTicket( (ticketBean).getId() );
                    EvrezoApp.trackEvent( "ticket_execution", "unassign", "" );
                }
            } );
            setDialogDefaultBehavior( dialog );
        }
    }

    /**
     * Confirmation for withdrawing. Yes calls withdrawFromAppliedJob, and the model's WITHDRAW
     * events drive the toolbar spinner and result dialog.
     */
    protected class OnWithdraw implements View.OnClickListener {
        public void onClick( View v ) {
            AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                    getResources().getString( R.string.withdraw_upper),
                    getResources().getString( R.string.msg_are_sure_be_withdrawn ), false );
            setDialogDefaultBehavior( dialog );
            dialog.setPositiveListener(  ( d, i ) -> {
                if( ticketBean != null ) {
                    singleTicketModel.withdrawFromAppliedJob( ticketBean.getId() );
                }
            } );
        }
    }

    /**
     * Registers only once even if called again. A failure is logged instead of thrown.
     */
    private void registerEventBus() {
        try {
            if (!EventBus.getDefault().isRegistered( this)) {
                EventBus.getDefault().register( this);
            }
        }catch (Exception e){
            Log.e("val_logs", "ERROR TicketDetailActivity registerEventBus "+e.toString());
        }
    }

    /**
     * The action button is visible by default. It is hidden for available, similar, past,
     * notification and deep-link sources; pending gets withdraw, and upcoming and calendar get
     * unassign.
     */
    private void updateToolBar(TicketActivity.From from){
        toolbar.actionButton.setVisibility(View.VISIBLE);

        switch (from) {
            case AVAILABLE:
            case SIMILAR:
                toolbar.setTitle(getResources().getString(R.string.available_work));
                toolbar.actionButton.setVisibility(View.GONE);
                break;
            case PENDING:
                toolbar.setTitle(getResources().getString(R.string.pending_work));
                toolbar.actionButton.setLabel(getResources().getString(R.string.withdraw_upper));
                toolbar.actionButton.setOnClickListener(new TicketActivity.OnWithdraw());
                break;
            case UPCOMING:
                toolbar.setTitle(getResources().getString(R.string.upcoming_gigs));
                setUnassignButtonlabel();
                break;
            case PAST:
                toolbar.setTitle(getResources().getString(R.string.past_work));
                toolbar.actionButton.setVisibility(View.GONE);
                break;
            case CALENDAR:
                toolbar.setTitle(getResources().getString(R.string.calendar));
                setUnassignButtonlabel();
                break;
            case NOTIFICATION:
            case DEEPLINK:
                toolbar.setTitle(getResources().getString(R.string.notifications));
                toolbar.actionButton.setVisibility(View.GONE);
                break;
        }
    }

    private void setUnassignButtonlabel(){
        // Organisations that don't allow opting out get no unassign action.
        if(sessionModel.getOrg().isCannotOptOut()){
            toolbar.actionButton.setVisibility(View.GONE);
        } else {
            toolbar.actionButton.setLabel(getResources().getString(R.string.unassign_upper));
            toolbar.actionButton.setOnClickListener(new TicketActivity.OnUnassign());
        }
    }

    /**
     * Returns a new bundle with the keys used for saved state. Before a ticket is loaded it comes
     * back empty, because setBundle fails on its first put and only logs the error.
     */
    public Bundle getBundle(){
        Bundle bundle = new Bundle();
        setBundle(bundle);
        return bundle;
    }

}
