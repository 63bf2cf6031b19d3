/*
 * Screen that uploads all pending tickets one after another. On resume, a background task collects
 * the upcoming tickets whose status is STARTED or SCHEDULED and that the execution model reports
 * as submittable, and the UI thread makes them the list contents and the upload queue. The upload
 * button takes the head of the queue and submits it. A success event removes that ticket,
 * refreshes the list and continues with the new queue. A failure event shows a dialog that retries
 * the ticket or skips to the next one.
 */
package com.evrezo.platform.ui.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.constants.AppThreads;
import com.evrezo.platform.data.interfaces.ITicketExecutionModel;
import com.evrezo.platform.data.interfaces.ITicketSubmissionModel;
import com.evrezo.platform.data.models.ticketExecution.TicketSubmissionModel;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.ui.Activity.base.EvrezoBaseActivity;
import com.evrezo.platform.ui.dialogs.AlertDialogFragment;
import com.evrezo.platform.ui.gigmaplist.available.cards.AvailableGigCardAdapter;
import com.evrezo.platform.ui.gigmaplist.base.cards.GigCardAdapterBase;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;
import com.evrezo.platform.utils.FragmentUtil;
import com.evrezo.platform.utils.ICallBack;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BulkUploaderActivity extends EvrezoBaseActivity {
  @BindView(R.id.toolbar) public ToolBarBackOnly toolbar;
  @BindView(R.id.list) public RecyclerView listView;
  @BindView(R.id.saving) public RelativeLayout saving;
  @BindView(R.id.no_work_txt) public TextView errorMsg;
  @BindView(R.id.upload_button) public Button uploaderButton;
  protected ITicketSubmissionModel ticketSubmissionModel;
  protected ITicketExecutionModel ticketExecutionModel;

  protected GigCardAdapterBase adapter;

  /**
   * Upload queue; index 0 is the next ticket to submit, and it is replaced wholesale by each list
   * refresh.
   */
  private TicketVo[] ticketToSubmit = new TicketVo[0];

  /**
   * Set by a success event so that the refresh it triggers also starts the next upload; it is
   * cleared before use so later refreshes do not upload on their own.
   */
  private boolean uploadAfterRefresh = false;

  /**
   * Starts empty so the adapter has a valid source until the first filtered result arrives.
   */
  protected ILeanTicket[] dataSource = new ILeanTicket[0];

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected members are in place before the base class
    // invokes safelyOnCreate.
    EvrezoApp.getAppComponent()
        .inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void safelyOnCreate(final Bundle savedInstanceState) {
    setContentView(R.layout.activity_bulk_upload);
    ButterKnife.bind(this);
    this.setSupportActionBar(this.toolbar);
    this.getSupportActionBar()
        .setTitle(this.getString(R.string.bulk_uploader));
    this.listView.setLayoutManager(new LinearLayoutManager(this));
    this.adapter = new AvailableGigCardAdapter(this.dataSource);
    this.listView.setAdapter(adapter);
    this.ticketExecutionModel = EvrezoApp.getAppComponent().getTicketExecutionModel();
    this.ticketSubmissionModel = EvrezoApp.getAppComponent().getTicketSubmissionModel();

    // The button only starts the chain of uploads; success events keep it going until the queue is
    // empty.
    this.uploaderButton.setOnClickListener(view -> this.uploadNext());

  }

  @Override
  public void safelyOnResume() {
    // Every resume rebuilds the queue from the current upcoming tickets, replacing anything still
    // queued.
    this.updateList();
    EvrezoApp.trackScreen("Bulk upload");
    this.saving.setVisibility(View.GONE);
  }

  private void showFailedDialog(TicketVo ticket, String reason) {
    AlertDialogFragment d;
    if (reason == null || reason.isEmpty()) {
      d = AlertDialogFragment.newInstance(getString(R.string.error), getString(R.string.error_upload_ticket_check_connection));
    } else {
      d = AlertDialogFragment.newInstance(getString(R.string.error), reason);
    }
    d.setPositiveButtonRes(R.string.try_again);
    d.setNegativeButtonRes(R.string.skip);
    d
        .setPositiveListener((DialogInterface dialog, int which) -> {
          // Try again puts the failed ticket back at the front, so it is submitted before the
          // rest. For example, if B fails with queue [C], the queue becomes [B, C].
          ticketToSubmit = ArrayUtils.add(ticketToSubmit, 0, ticket);
          uploadNext();
        });
    d
        .setNegativeListener((DialogInterface dialog, int which) -> {
          // Skip leaves the failed ticket out and moves on to what remains, hiding the saving
          // overlay when nothing is left.
          uploadNext();
          dialog.dismiss();
        });

    FragmentUtil.showDialogFragment(d, "error_bulk_upload", getSupportFragmentManager());
  }

  private void getFilteredTickets(final ICallBack<TicketVo[]> callback) {
    // The database reads and submittable checks run on a background executor; the callback is
    // invoked on that thread, so callers must switch to the UI thread themselves.
    AppThreads.EXECUTORS.submit(() -> {
      final List<TicketVo> filteredTickets = new ArrayList<>();

      for (final TicketListVo ticket : this.upComingTicketsModel.getTickets()) {
        final boolean matchesFilter = ticket.getStatus()
            .equals("STARTED")
            ||
            ticket.getStatus()
                .equals("SCHEDULED");
        if (matchesFilter) {
          //noinspection ConstantConditions
          final TicketVo t = this.database.getTicket(ticket.getId());
          // Loading each ticket into the execution model is what lets isSubmittable judge it, so
          // the model is left holding the last ticket checked.
          this.ticketExecutionModel.setTicket(t, true);
          if (this.ticketExecutionModel.isSubmittable()) {
            filteredTickets.add(t);
          }
        }
      }

      TicketVo[] tickets = filteredTickets.toArray(new TicketVo[filteredTickets.size()]);

      callback.onCompleted(tickets);
    });
  }

  private void updateList() {
    uploaderButton.setEnabled(false);
    this.toolbar.showLoading();
    // The filtered array becomes the adapter data, the queue and the button state together on the
    // UI thread.
    this.getFilteredTickets(filteredTickets -> runOnUiThread(() -> {
      this.toolbar.hideLoading();
      // The queue is replaced asynchronously; after a success the next upload starts once this
      // assignment lands.
      this.ticketToSubmit = filteredTickets;
      if (this.uploadAfterRefresh) {
        this.uploadAfterRefresh = false;
        uploadNext();
      }
      // With no tickets the button stays disabled and the list is hidden behind the message.
      uploaderButton.setEnabled(filteredTickets.length > 0);
      if (filteredTickets.length == 0) {
        errorMsg.setText(R.string.no_gigs_to_upload);
        listView.setVisibility(View.GONE);
      } else {
        listView.setVisibility(View.VISIBLE);
      }

      this.adapter.updateDataSource(filteredTickets);
    }));
  }

  private void uploadNext() {
    // An empty queue ends the chain and only hides the saving overlay.
    if (this.ticketToSubmit.length > 0) {
      TicketVo ticketToSubmit = this.ticketToSubmit[0];
      // The ticket is taken off the queue before submission, so a failure does not leave it
      // queued; only try again puts it back.
      this.ticketToSubmit = ArrayUtils.remove(this.ticketToSubmit, 0);
      this.ticketExecutionModel.setTicket(ticketToSubmit, true);
      // The ticket is loaded into the execution model first, because the question list passed here
      // is read from that model.
      this.ticketSubmissionModel.saveAndSubmitTicket(ticketToSubmit, this.sessionModel.getLocation(), ticketExecutionModel.getTopLevelQuestionsList());
      saving.setVisibility(View.VISIBLE);
    } else {
      saving.setVisibility(View.GONE);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(final TicketSubmissionModel.TicketSubmittedEvent event) {
    switch (event.type) {
      case SUCCEEDED:
        EvrezoApp.getAppComponent()
            .getUpComingTicketsModel()
            .removeTicket(event.ticket.getId(), t -> {
              // The flag is set before updateList, so the refreshed queue, which no longer holds
              // the finished ticket, continues the uploads.
              this.uploadAfterRefresh = true;
              this.updateList();
            });

        break;
      case FAILED: {
        // The overlay is hidden while the dialog waits; uploadNext shows it again if either choice
        // submits another ticket.
        saving.setVisibility(View.GONE);
        event.ticket.getId();
        showFailedDialog(event.ticket, event.msg);
        break;
      }
    }
  }
}
