/*
 * Keeps an in-memory map of upcoming tickets keyed by id, and posts each change as an
 * UpComingTicketEvent on the default EventBus. The map is filled from cached JSON files that are
 * read in background chunks, or from a sync service that reports back through a result receiver.
 * File loading, the service callback, edits and removals all share ticketMap and lock on it.
 * isGettingOfflineData decides whether file reads may still write into the map. Alongside the map
 * the model holds a filtered subset, the user's selection, and the record count from the server
 * check that is used to judge freshness.
 */
package com.evrezo.platform.data.models;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.connectivity.retrofit.RetrofitUtil;
import com.evrezo.platform.connectivity.retrofit.base.EvrezoCallback;
import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.connectivity.services.ServiceReceiver;
import com.evrezo.platform.connectivity.services.UpComingTicketsService;
import com.evrezo.platform.connectivity.services.interfaces.ICallBackService;
import com.evrezo.platform.constants.AppThreads;
import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.interfaces.IUpComingTicketsModel;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.managers.interfaces.IOnlineStatusManager;
import com.evrezo.platform.data.vos.SelectedTicketVo;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.utils.BackupFiles;
import com.evrezo.platform.utils.GsonUtil;
import com.evrezo.platform.utils.ICallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UpComingTicketsModel implements IUpComingTicketsModel {

	/**
	 * Kinds of notice posted to subscribers; PROGRESS carries a value in progress, and FAILED
	 * carries apiError and retry.
	 */
	public enum Event {
		STARTED, SUCCEEDED, HAS_TICKETS, HAS_NO_TICKETS, FAILED, PROGRESS, UPDATED, SUBSET_UPDATED, SELECTION_UPDATED, SELECTION_CLEARED
	}


	/**
	 * Payload posted on the EventBus; only type is set by the constructor, and the other fields
	 * keep their defaults unless the posting method fills them.
	 */
	public static class  UpComingTicketEvent {
		public Event type;
		public boolean silently = false;
		public ApiError apiError = null;
		public boolean retry = false;
		public int progress;

		public UpComingTicketEvent(Event type) {
			this.type = type;
		}

		@Override
		public String toString() {
			return GsonUtil.get().toJson(this);
		}
	}

	protected IOnlineStatusManager onlineStatusManager;
	protected Context context;
	private ICachedFileManager cachedFileManager;
	/**
	 * Filtered view set by setTicketSubset; it is null after initializeModel and an empty array
	 * after resetTicketSubset.
	 */
	protected TicketListVo[] ticketSubset;
	/**
	 * True while cached files are being read; chunk readers only add to ticketMap while it holds,
	 * so a service result that clears the flag stops later file entries from being added.
	 */
	protected boolean isGettingOfflineData = false;
	protected IHawkDatabase database;
	protected HashMap<String, TicketListVo> ticketMap = new HashMap<String, TicketListVo>();
	/**
	 * Ids seen at the last updateMap call, compared with the current keys to find tickets that
	 * were removed.
	 */
	private LinkedList<String> ticketIds = new LinkedList<>();
	protected SelectedTickets selectedTickets = new SelectedTickets();
	/**
	 * Record count from the last hasUpComingTickets answer, compared with the stored count in
	 * hasRefreshedWithinMinutes.
	 */
	protected int recordCount = 0;

	@Inject
	public UpComingTicketsModel(Context context, ICachedFileManager cachedFileManager,
						  IOnlineStatusManager onlineStatusManager, IHawkDatabase database) {
		this.cachedFileManager = cachedFileManager;
		this.onlineStatusManager = onlineStatusManager;
		this.context = context;
		this.database = database;
		initializeModel();
	}

	// Reads the cached ticket files in chunks of "size", one chunk per background task.
	protected void getLocalTicketsChunk(File[] tickets, int chunk, int size, ICallBack<Boolean> OnTicketLoaded) {
		// Each chunk runs as its own task and submits the next one when it ends, so chunks are
		// read one after another, not in parallel.
		AppThreads.EXECUTORS.submit(()-> {
			// Example: with 250 files and size 100, chunk 2 starts at index 200; endPoint is
			// clipped from 300 to 250, no further chunk is queued, and the callback fires.
			int i = chunk * size;
			int endPoint = i + size;
			if (endPoint >= tickets.length) {
				endPoint = tickets.length;
			}
			for (; i < endPoint; i++) {
				String ticketString = BackupFiles.readFromFile(tickets[i]);
				// Empty reads are skipped, and only tickets whose isUpcoming holds are kept.
				if (!ticketString.isEmpty()) {
					TicketListVo ticket = GsonUtil.get().fromJson(ticketString, TicketListVo.class);

					if(ticket.isUpcoming()) {
						synchronized (ticketMap) {
							if (isGettingOfflineData) {
								ticketMap.put(ticket.getId(), ticket);
							}
						}
					}
				}
			}
			if (endPoint < tickets.length) {
				getLocalTicketsChunk(tickets, chunk + 1, size, OnTicketLoaded);
			} else {
				OnTicketLoaded.onCompleted(true);
			}
		});
	}

	protected void getTicketsFromLocal(ICallBack<Boolean> OnTicketLoaded) {
		// Lists the cache folder and starts chunk 0 with 100 files per chunk; a missing or empty
		// folder completes at once with true.
		File localCachedTicketsDir = new File(cachedFileManager.getTicketsLocation());
		File[] tickets = localCachedTicketsDir.listFiles();
		if (tickets != null && tickets.length > 0) {
			getLocalTicketsChunk(tickets, 0, 100, OnTicketLoaded);
		} else {
			OnTicketLoaded.onCompleted(true);
		}
	}

	// Refreshes the known ids and deletes tickets that are no longer in the map from the database.
	private void updateMap() {
		LinkedList<String> oldKeys;
		synchronized (ticketMap) {
			// After the loop, oldKeys holds only ids that were in the previous snapshot but are
			// absent from the map now; e.g. old [a,b,c] and current [b,c,d] leave [a].
			oldKeys = (LinkedList<String>) ticketIds.clone();
			ticketIds = new LinkedList(ticketMap.keySet());
			Iterator<String> i = oldKeys.iterator();
			while (i.hasNext()){
				int newIndex = ticketIds.indexOf(i.next());

				if(newIndex >= 0) {
					i.remove();
				}
			}
		}
		UpComingTicketEvent event = new UpComingTicketEvent(Event.UPDATED);
		EventBus.getDefault().post(event);
		String[] idsToDelete = oldKeys.toArray(new String[oldKeys.size()]);
		// Deletions run on the executor, and their results are ignored.
		AppThreads.EXECUTORS.submit(()-> {
			for (String id : idsToDelete) {
				database.deleteTicket(id, (done)->{

				});
			}
		});
	}

	/**
	 * Receives results from UpComingTicketsService through the ServiceReceiver set up in
	 * refreshList.
	 */
	protected ICallBackService<TicketListVo[]> onTicketLoaded = new ICallBackService<TicketListVo[]>() {
		@Override
		public void onCompleted(TicketListVo[] ticketVos) {
			// A full server list replaces the map, so the selection is cleared first; the flag is
			// dropped so pending file chunks stop adding entries.
			clearSelectedTickets();
			synchronized (ticketMap) {
				isGettingOfflineData = false;
				ticketMap.clear();
				for (TicketListVo ticketListVo : ticketVos) {
					if(ticketListVo != null) {
						ticketMap.put(ticketListVo.getId(), ticketListVo);
					}
				}
				// Runs while holding the lock; updateMap re-enters the same monitor, which Java
				// allows, and posts UPDATED before SUCCEEDED is posted below.
				updateMap();
			}
			EventBus.getDefault().post(new UpComingTicketEvent(Event.SUCCEEDED));

		}

		@Override
		public void onProgress(int progress) {
			UpComingTicketEvent event = new UpComingTicketEvent(Event.PROGRESS);
			event.progress = progress;
			EventBus.getDefault().post(event);

		}

		@Override
		public void onError(ApiError error) {
			dispatchError(error);

			// The sync service is stopped after the FAILED event has been posted.
			Intent intent = new Intent(context, UpComingTicketsService.class);
			context.stopService(intent);
		}
	};

	private void dispatchError(ApiError error) {
		// Builds the FAILED message from the error's "total" and "loaded" arguments.
		UpComingTicketEvent event = new UpComingTicketEvent(Event.FAILED);
		event.apiError = error;
		int total = Integer.parseInt(error.getErrorArgs().get("total"));
		int records = Integer.parseInt(error.getErrorArgs().get("loaded"));
		String genericSyncingErrorMessage = context.getResources().getString(R.string.error_syncing_issues);
		String outOfSpaceMessage = context.getResources().getString(R.string.out_of_space);
		String someTicketsMessage = context.getResources().getString(R.string.error_unable_download_all_tickets_try_again);
		// OUT_OF_STORAGE gives the space message with retry left false; any other code sets retry,
		// e.g. loaded 40 of total 100 gives the partial message, and loaded 0 gives the generic
		// one.
		switch (error.getErrorCode()){
			case "OUT_OF_STORAGE":
				event.apiError.setMessage(String.format(outOfSpaceMessage, records, total));
				break;
			default:
				if(records > 0) {
					event.apiError.setMessage(String.format(someTicketsMessage, records, total));
				} else {
					event.apiError.setMessage(genericSyncingErrorMessage);
				}
				event.retry = true;
				break;
		}

		EventBus.getDefault().post(event);
	}

	private void removeTicketElementById(String ticketId) {

		synchronized (ticketMap) {
			if(ticketMap.containsKey(ticketId)) {
				ticketMap.remove(ticketId);
			}
		}

	}

	@Override
	public void hasUpComingTickets() {
		// The answer goes to GetHasTicketCallCallBack, which posts HAS_TICKETS or HAS_NO_TICKETS.
		RetrofitUtil.hasUpComingTickets(database.getServerVersion()).enqueue(new GetHasTicketCallCallBack());
	}

	@Override
	public SelectedTickets getSelectedTickets() {
		return selectedTickets;
	}

	@Override
	public void updateSelection(ArrayList<SelectedTicketVo> selectedTicketVos) {
		selectedTickets.setCollection(selectedTicketVos);
		UpComingTicketsModel.UpComingTicketEvent event = new UpComingTicketEvent(Event.SELECTION_UPDATED);
		EventBus.getDefault().post(event);
	}

	@Override
	public void removeTicket(String ticketID,
			  ICallBack<Boolean> onComplete) {
		// The map entry is removed first; updateMap and the callback run only once the database
		// reports the delete done.
		removeTicketElementById(ticketID);
		database.deleteTicket(ticketID, (resp) -> {
			updateMap();
			onComplete.onCompleted(true);
		});
	}

	@Override
	public void updateTicket(TicketVo ticketVo) {
		// Known tickets are replaced and saved without an event; new ones are added only when
		// upcoming, and then UPDATED is posted.
		if(ticketMap.containsKey(ticketVo.getId())) {
			synchronized (ticketMap) {
				ticketMap.put(ticketVo.getId(), ticketVo.getListVo());
			}
			database.saveTicket(ticketVo, (resp) -> {

			});
		} else {
			TicketListVo newTicket = ticketVo.getListVo();
			if(newTicket.isUpcoming()) {
				synchronized (ticketMap) {
					ticketMap.put(ticketVo.getId(), newTicket);
				}
				database.saveTicket(ticketVo, (resp) -> {

				});
				UpComingTicketsModel.UpComingTicketEvent event = new UpComingTicketEvent(Event.UPDATED);
				EventBus.getDefault().post(event);
			}
		}
	}

	@Override
	public void setTicketSubset(List<TicketListVo> ticketVos) {
		ticketSubset = ticketVos.toArray(new TicketListVo[ticketVos.size()]);
		UpComingTicketsModel.UpComingTicketEvent event = new UpComingTicketEvent(Event.SUBSET_UPDATED);
		EventBus.getDefault().post(event);
	}

	@Override
	public void resetTicketSubset() {
		// Only a non-empty subset is replaced, with an empty array, followed by updateMap, which
		// posts UPDATED.
		if(ticketSubset != null && ticketSubset.length > 0) {
			ticketSubset = new TicketListVo[0];
			updateMap();
		}
	}

	@Override
	public Boolean allTicketHardDated() {
		// An empty map gives false without asking the filter util.
		if(ticketMap.size() > 0) {
			return EvrezoApp.getAppComponent().getTicketFilterUtil().checkIfAllHardDated(getTickets());
		}
		return false;
	}

	@Override
	public Boolean allSubsetHardDated() {
		if(ticketSubset != null && ticketSubset.length > 0) {
			return EvrezoApp.getAppComponent().getTicketFilterUtil().checkIfAllHardDated(ticketSubset);
		}
		return false;
	}

	@Override
	public TicketListVo[] getTickets() {
		synchronized (ticketMap) {
			// Returns a new array, so callers can iterate without holding the lock.
			return ticketMap.values().toArray(new TicketListVo[ticketMap.size()]);
		}
	}

	@Override
	public TicketListVo getTicketById(String id) {
		synchronized (ticketMap) {
			if(ticketMap.containsKey(id)) {
				return ticketMap.get(id);
			}
		}
		return null;
	}

	@Override
	public TicketListVo[] getSubsetTickets() {
		return ticketSubset;
	}

	@Override
	public boolean isDownloadingTickets() {
		// True while cached files load, or while the sync service appears among running services.
		return isGettingOfflineData || isMyServiceRunning(UpComingTicketsService.class);
	}

	@Override
	public void clearSelectedTickets() {
		if(getSelectedTickets().getCollection().size() > 0) {
			getSelectedTickets().clearCollection();
			EventBus.getDefault().post(new UpComingTicketEvent(Event.SELECTION_CLEARED));
		}
	}

	public void startDownload(){
		// With an empty map, the cache call sets isGettingOfflineData synchronously, so the
		// following online call skips a second cache read.
		if(ticketMap.size() == 0){
			refreshList(true);
		}
		refreshList(false);
	}

	@Override
	public void refreshList(boolean fromCache) {
		boolean isOnline = onlineStatusManager.isOnline();

		// A missing storage permission is requested, but the method goes on without waiting for
		// the answer.
		if (!EvrezoApp.getAppComponent().getPermissiosnManager().hasStoragePermissions()) {
			EvrezoApp.getAppComponent().getPermissiosnManager().requestStoragePermissions();
		}

		// The cache is read when the map is empty or the caller asks for it, and only if no read
		// is in progress; SUCCEEDED and UPDATED follow only for cache-only calls.
		if ((ticketMap.size() == 0 || fromCache) && !isGettingOfflineData) {
			isGettingOfflineData = true;
			getTicketsFromLocal((done) -> {
				isGettingOfflineData = false;
				if (fromCache) {
					EventBus.getDefault().post(new UpComingTicketEvent(Event.SUCCEEDED));
					EventBus.getDefault().post(new UpComingTicketEvent(Event.UPDATED));
				}
			});
		}

		// The sync service starts only when online, for non-cache calls, and when it is not
		// already running; Handler() binds the receiver to the calling thread's looper.
		if (isOnline && !isMyServiceRunning(UpComingTicketsService.class) && !fromCache) {
			Intent intent = new Intent(Intent.ACTION_SYNC, null, context, UpComingTicketsService.class);
			ServiceReceiver receiver = new ServiceReceiver(new Handler());
			receiver.setCallBack(onTicketLoaded);
			intent.putExtra("receiver", receiver);
			context.startService(intent);
			EventBus.getDefault().post(new UpComingTicketEvent(Event.STARTED));
		}

		// Offline non-cache calls show a non-cancelable alert instead of syncing.
		if (!isOnline && !fromCache) {
			AlertDialogEvent.builder()
					.setMessage(context.getResources().getString(R.string.offline_error))
					.setCancelable(false)
					.setTag("upcoming_offline_error")
					.send();
		}
	}

	protected boolean isMyServiceRunning(Class<?> serviceClass) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Looks for the service by comparing class names among the running services.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void clearModel() {
		initializeModel();
		database.deleteTicketLastRefreshedTime();
		isGettingOfflineData = false;
		recordCount = 0;
	}

	@Override
	public Boolean hasRefreshedWithinMinutes(int minutes) {
		// Example: minutes 5 gives 300 seconds; a stored time 200 seconds ago with matching counts
		// gives true, and a stored time of 0 gives false.
		long seconds = minutes * 60;
		long lastTime = database.getTicketLastRefreshedTime();
		int lastCount = database.getTicketLastRecordCount();
		return lastTime != 0 && recordCount == lastCount && (System.currentTimeMillis() / 1000) - lastTime < seconds;
	}

	/**
	 * Shared by the constructor and clearModel.
	 */
	private void initializeModel() {
		synchronized (ticketMap) {
			ticketMap.clear();
		}
		ticketSubset = null;
		selectedTickets.clearCollection();
	}

	/**
	 * A null response, missing metadata, a zero count or any error posts HAS_NO_TICKETS;
	 * recordCount changes only when metadata is present.
	 */
	private class GetHasTicketCallCallBack extends EvrezoCallback<TicketVo> {

		@Override
		public void onSuccess(EvrezoResponseJson<TicketVo> response) {
			if(response != null){
				if(response.getMetaData() != null){
					recordCount = response.getMetaData().getRecordCount();
					if(recordCount > 0){
						EventBus.getDefault().post(new UpComingTicketEvent(Event.HAS_TICKETS));
						return;
					}
				}
				EventBus.getDefault().post(new UpComingTicketEvent(Event.HAS_NO_TICKETS));
			} else {
				EventBus.getDefault().post(new UpComingTicketEvent(Event.HAS_NO_TICKETS));
			}
		}

		@Override
		public void onError(ApiError e) {
			EventBus.getDefault().post(new UpComingTicketEvent(Event.HAS_NO_TICKETS));
		}
	};

}
