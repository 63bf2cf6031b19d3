/*
 * Keeps the calendar of scheduled tickets and blocked days, and sends the server requests that
 * change it. When online, events are loaded from the server page by page; otherwise they are read
 * from the local database. Either way they land in schedules and are regrouped on a background
 * executor into per-day maps of blocked and scheduled entries, which are then split into full and
 * partial blocks and posted on the EventBus as an UPDATED event. Schedule, block and unblock
 * requests post STARTED events and show dialogs, and their callbacks post SUCCEEDED or FAILED and
 * usually reload the calendar. Confirmation dialogs return through the EventBus to onEvent, so the
 * registration done in the constructor is required.
 */
package com.evrezo.platform.data.models;

import android.content.Context;
import android.text.TextUtils;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.connectivity.retrofit.RetrofitUtil;
import com.evrezo.platform.connectivity.retrofit.base.EvrezoCallback;
import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.constants.AppThreads;
import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.interfaces.ISchedulerModel;
import com.evrezo.platform.data.managers.interfaces.ICalendarDatesManager;
import com.evrezo.platform.data.managers.interfaces.IDevicesCalendarManager;
import com.evrezo.platform.data.managers.interfaces.IOnlineStatusManager;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.calendar.BlockVo;
import com.evrezo.platform.data.vos.calendar.DayViewModelVo;
import com.evrezo.platform.data.vos.calendar.ScheduleVo;
import com.evrezo.platform.data.vos.calendar.ScheduledDateVo;
import com.evrezo.platform.data.vos.calendar.SchedulerDataVo;
import com.evrezo.platform.data.vos.calendar.TicketScheduleVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.events.ProgressDialogEvent;
import com.evrezo.platform.injection.ApplicationContext;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchedulerModel implements ISchedulerModel {

	/**
	 * Maps a day key (the first ten characters of an event start, "yyyy-MM-dd") to the block
	 * entries that start that day. LinkedHashMap keeps insertion order, so determineBlockedDays
	 * visits days in the order the events arrived.
	 */
	protected HashMap<String, List<ScheduledDateVo>> blockedDates = new LinkedHashMap<>();
	/**
	 * Maps a day key to its non-blocked entries whose ticket exists in the local database. The map
	 * also serves as the lock object when both maps are rebuilt or cleared.
	 */
	protected HashMap<String, List<ScheduledDateVo>> scheduledDates = new HashMap<>();
	/**
	 * Recreated by determineBlockedDays, never merged. It holds days that have a full-day block
	 * and no scheduled ticket; scheduleTickets and blockDate consult it.
	 */
	private HashMap<String, List<ScheduledDateVo>> fullBlocks = new HashMap<>();
	/**
	 * Recreated alongside fullBlocks and holds every other block entry: time-range blocks, and
	 * full-day blocks on days that also have tickets.
	 */
	private HashMap<String, List<ScheduledDateVo>> partialBlocks = new HashMap<>();

	public static String ALERT_DIALOG_TAG = "scheduler_alert_dialog";
	public static String PROGRESS_DIALOG_TAG = "non_cancelable_scheduler_progress_dialog";

	private Context context;

	private IDevicesCalendarManager devicesCalendarManager;
	private IOnlineStatusManager onlineStatusManager;
	private ICalendarDatesManager calendarDatesManager;

	/**
	 * Holds the last complete event list from the server or the database. It is replaced as a
	 * whole and never appended to.
	 */
	protected ScheduleVo[] schedules = new ScheduleVo[0];

	protected IHawkDatabase database;
	/**
	 * Set to true once the last page of a server load has arrived.
	 */
	private boolean dataRefreshed = false;
	/**
	 * Prevents loadCalendarEvents from starting a second server load while pages are still being
	 * fetched. It is cleared on the final page, on error, and by clearModel.
	 */
	private boolean isLoading = false;

	/**
	 * Fetches every page of a single server load for one date range. The same instance re-enqueues
	 * itself for the next offset, so loadingSchedules accumulates all pages before anything is
	 * published.
	 */
	private class GetCalendarEventsCallback extends EvrezoCallback<ScheduleVo> {
		private int offset;

		private String start;
		private String end;
		private ScheduleVo[] loadingSchedules;

		public GetCalendarEventsCallback(String start, String end, int offset) {
			this.start = start;
			this.end = end;
			this.offset = offset;
			loadingSchedules = new ScheduleVo[0];
		}

		@Override
		public void onSuccess(EvrezoResponseJson<ScheduleVo> result) {
			// The offset comes from the server's metadata. Offset 0 means the first page, so the
			// model's existing data is cleared before accumulation begins.
			offset = result.getMetaData().getOffset();
			if (offset == 0) {
				resetOffsetAndData();
			}

			ScheduleVo[] page = result.getDataArray();
			loadingSchedules = (ScheduleVo[]) ArrayUtils.addAll(loadingSchedules, page);

			// With pageCount 3, offsets 0 and 1 request the next page. At offset 2 the test 3 > 3
			// fails, so the results are published.
			if (result.getMetaData().getPageCount() > offset + 1) {
				RetrofitUtil.getScheduleCall(start, end, offset + 1).enqueue(this);
			} else {
				isLoading = false;
				dataRefreshed = true;
				// The model's data is replaced, the list is saved to the database for offline use,
				// and only then is LOAD reported as succeeded.
				setSchedules(loadingSchedules);
				database.saveCalendarEvents(loadingSchedules, items -> {});
				EventBus.getDefault().post(new SchedulerModelEvent(Type.SUCCEEDED, Action.LOAD));
			}
		}

		@Override
		public void onError(ApiError error) {
			isLoading = false;
			EventBus.getDefault().post(new SchedulerModelEvent(Type.FAILED, Action.LOAD));
			// A request timeout reports FAILED without an alert dialog; every other error also
			// shows the server's message.
			if (error.getStatus() != ApiError.HTTP_CODE_REQUEST_TIMEOUT) {
				AlertDialogEvent.builder()
						.setMessage(error.getMessage())
						.setCancelable(false)
						.setTag(ALERT_DIALOG_TAG)
						.send();
			}
		}
	}

	/**
	 * Finishes a schedule request. The server can answer with success yet include an errors array,
	 * and that case only shows a generic alert.
	 */
	private class ScheduleTicketsCallback extends EvrezoCallback<Long> {

		private TicketScheduleVo ticketScheduleVo;

		public ScheduleTicketsCallback(TicketScheduleVo ticketScheduleVo) {
			this.ticketScheduleVo = ticketScheduleVo;
		}

		@Override
		public void onSuccess(EvrezoResponseJson<Long> result) {
			EventBus.getDefault().post(new SchedulerModelEvent(Type.SUCCEEDED, Action.SCHEDULE));

			if (result.getErrors() != null && result.getErrors().length > 0) {
				String errorMessage = context.getString(R.string.msg_tickets_not_scheduled_properly);
				AlertDialogEvent.builder()
						.setMessage(errorMessage)
						.setCancelable(false)
						.setTag(ALERT_DIALOG_TAG)
						.send();
			} else {
				// Each ticket found locally gets its new scheduled date stamped and saved, which
				// refreshes the upcoming list, and is then synced to the device calendar on the
				// executor. Ids that are missing from the database are skipped.
				for (long ticketId : ticketScheduleVo.ticketIds) {
					TicketVo ticketVo = database.getTicket(String.valueOf(ticketId));
					if (ticketVo == null) {
						continue;
					}
					ticketVo.setDateScheduled(ticketScheduleVo.getDateScheduledWithTimeAndOffset());
					database.saveTicket(ticketVo,
							savedTicketVo -> EvrezoApp.getAppComponent().getUpComingTicketsModel().refreshList(true));

					if (ticketVo != null) {
						AppThreads.EXECUTORS.submit(() -> devicesCalendarManager.syncScheduledEvent(ticketVo, (success) -> {}));
					}
				}

				// Reloads the calendar so that schedules and the day maps include the newly
				// scheduled tickets.
				loadCalendarEvents(false);
			}
		}

		@Override
		public void onError(ApiError error) {
			SchedulerModelEvent schedulerModelEvent = new SchedulerModelEvent(Type.FAILED, Action.SCHEDULE);
			// The message is never null; an empty string stands for a missing server message.
			schedulerModelEvent.message = TextUtils.isEmpty(error.getMessage()) ? "" : error.getMessage();
			EventBus.getDefault().post(schedulerModelEvent);
		}

	}

	/**
	 * Finishes a block request. When ticket ids are present, it chains an unschedule call before
	 * reporting success. The no-argument constructor is used for plain blocks, which have no
	 * tickets to unschedule.
	 */
	private class BlockUnscheduleCallback extends EvrezoCallback<ScheduleVo> {
		TicketScheduleVo ticketScheduleVo;

		BlockUnscheduleCallback() {
		}

		public BlockUnscheduleCallback(TicketScheduleVo ticketScheduleVo) {
			this.ticketScheduleVo = ticketScheduleVo;
		}

		/**
		 * Used by both steps of the chain. It reloads the calendar so the view matches the server
		 * even when the block succeeded but the unschedule failed.
		 */
		public void triggerError(ApiError error) {
			EventBus.getDefault().post(new SchedulerModelEvent(Type.FAILED, Action.BLOCK));
			String errorMessage = error.getMessage();
			AlertDialogEvent.builder()
					.setMessage(errorMessage)
					.setCancelable(false)
					.setTag(ALERT_DIALOG_TAG)
					.send();
			loadCalendarEvents(false);
		}

		@Override
		public void onSuccess(EvrezoResponseJson<ScheduleVo> result) {
			if (ticketScheduleVo != null && ticketScheduleVo.ticketIds != null && ticketScheduleVo.ticketIds.length != 0) {
				RetrofitUtil.getApi().unScheduleTicket(ticketScheduleVo).enqueue(new DeleteTicketEvent());
			} else {
				loadCalendarEvents(false);
				EventBus.getDefault().post(new SchedulerModelEvent(Type.SUCCEEDED, Action.BLOCK));
			}

		}

		@Override
		public void onError(ApiError error) {
			triggerError(error);
		}

		/**
		 * Runs after the unschedule succeeds. It clears the scheduled date of each ticket, removes
		 * its device calendar event, and saves all tickets in one addTickets call. Refreshing and
		 * the SUCCEEDED BLOCK event wait until that save completes.
		 */
		private class DeleteTicketEvent extends EvrezoCallback<Long> {

			@Override
			public void onSuccess(EvrezoResponseJson<Long> longEvrezoResponseJson) {
				LinkedList<TicketVo> ticketVos = new LinkedList<>();
				for (Long ticketId : ticketScheduleVo.ticketIds) {
					TicketVo ticketVo = database.getTicket(String.valueOf(ticketId));
					ticketVo.setDateScheduled("");
					ticketVos.add(ticketVo);

					// remove event from devices calendar
					devicesCalendarManager.deleteScheduledEvent(ticketVo.getId(), (success) -> {});
				}
				database.addTickets(
						ticketVos.toArray(new TicketVo[ticketVos.size()]),
						(success) -> {
							EvrezoApp.getAppComponent().getUpComingTicketsModel().refreshList(true);
							loadCalendarEvents(false);
							EventBus.getDefault().post(new SchedulerModelEvent(Type.SUCCEEDED, Action.BLOCK));
						});

			}

			@Override
			public void onError(ApiError error) {
				triggerError(error);
			}
		}
	}

	/**
	 * Finishes the delete request sent by unblockDate, reloading the calendar on success and
	 * showing a generic retry alert on failure.
	 */
	private class DeleteScheduledEventCallback extends EvrezoCallback<Long> {

		@Override
		public void onSuccess(EvrezoResponseJson<Long> result) {
			loadCalendarEvents(false);
			EventBus.getDefault().post(new SchedulerModelEvent(Type.SUCCEEDED, Action.UNSCHEDULE));
		}

		@Override
		public void onError(ApiError error) {
			EventBus.getDefault().post(new SchedulerModelEvent(Type.FAILED, Action.UNSCHEDULE));
			String errorMessage = context.getString(R.string.error_try_again);
			AlertDialogEvent.builder()
					.setMessage(errorMessage)
					.setCancelable(false)
					.setTag(ALERT_DIALOG_TAG)
					.send();
		}

	}

	/**
	 * Second step of unblock-and-schedule. Once the block event is deleted, it sends the schedule
	 * request, which ScheduleTicketsCallback finishes.
	 */
	private class UnblockAndScheduleTicketsCallback extends EvrezoCallback<Long> {

		private TicketScheduleVo ticketScheduleVo;

		public UnblockAndScheduleTicketsCallback(TicketScheduleVo ticketScheduleVo) {
			this.ticketScheduleVo = ticketScheduleVo;
		}

		@Override
		public void onSuccess(EvrezoResponseJson<Long> result) {
			RetrofitUtil.getApi().scheduleTicket(ticketScheduleVo).enqueue(new ScheduleTicketsCallback(ticketScheduleVo));
			EventBus.getDefault().post(new SchedulerModelEvent(Type.STARTED, Action.SCHEDULE));
		}

		@Override
		public void onError(ApiError error) {
			EventBus.getDefault().post(new SchedulerModelEvent(Type.FAILED, Action.UNSCHEDULE));
			String errorMessage = context.getString(R.string.error_try_again);
			AlertDialogEvent.builder()
					.setMessage(errorMessage)
					.setCancelable(false)
					.setTag(ALERT_DIALOG_TAG)
					.send();
		}
	}

	/**
	 * Registers with the default EventBus so the two onEvent subscribers receive confirmation
	 * events and upcoming-ticket events.
	 */
	@Inject
	public SchedulerModel(@ApplicationContext Context context,
						  IDevicesCalendarManager devicesCalendarManager,
						  ICalendarDatesManager calendarDatesManager,
						  IOnlineStatusManager onlineStatusManager,
						  IHawkDatabase db) {
		this.context = context;
		this.devicesCalendarManager = devicesCalendarManager;
		this.calendarDatesManager = calendarDatesManager;
		this.onlineStatusManager = onlineStatusManager;
		database = db;
		EventBus.getDefault().register(this);
	}

	/**
	 * Runs on the executor. It groups schedules by day key; for example, a start of the form
	 * "yyyy-MM-ddTHH:mm:ss" goes under its first ten characters. Non-blocked events whose ticket
	 * is not in the local database are dropped. Both maps are rebuilt, split into blocks and
	 * posted while the lock is held.
	 */
	protected void rebuildBlockedRescheduledDates() {
		synchronized (scheduledDates) {
			blockedDates.clear();
			scheduledDates.clear();

			for (ScheduleVo event : schedules) {
				// Assumes that start begins with a full "yyyy-MM-dd" date; a string shorter than
				// ten characters makes substring throw.
				String formattedDate = event.start.substring(0, 10);
				ScheduledDateVo scheduledDateVo = new ScheduledDateVo(event);

				if (scheduledDateVo.blocked) {
					if (!blockedDates.containsKey(formattedDate)) {
						blockedDates.put(formattedDate, new LinkedList<>());
					}
					blockedDates.get(formattedDate).add(scheduledDateVo);

				} else {
					if (scheduledDateVo.ticketId != null && database.hasTicket(scheduledDateVo.ticketId)) {
						if (!scheduledDates.containsKey(formattedDate)) {
							scheduledDates.put(formattedDate, new ArrayList<>());
						}
						scheduledDates.get(formattedDate).add(scheduledDateVo);
						// Each kept scheduled ticket is also synced to the device calendar, so
						// every rebuild re-syncs all of them.
						devicesCalendarManager.syncScheduledEvent(scheduledDateVo.ticketId, (success) -> {});
					}
				}
			}
			determineBlockedDays();
			sendCalendarResults();
		}
	}

	/**
	 * The maps are rebuilt asynchronously, so they are still stale when this method returns; the
	 * UPDATED event marks when the rebuild is done.
	 */
	protected void setSchedules(ScheduleVo[] schedules) {
		this.schedules = schedules;
		AppThreads.EXECUTORS.submit(this::rebuildBlockedRescheduledDates);
	}

	protected void resetOffsetAndData() {
		synchronized (scheduledDates) {
			blockedDates.clear();
			scheduledDates.clear();
			schedules = new ScheduleVo[0];
		}
	}

	/**
	 * Posts references to the live maps, not copies, so listeners can see later clears and
	 * rebuilds.
	 */
	protected void sendCalendarResults() {
		SchedulerModelEvent event = new SchedulerModelEvent(Type.UPDATED);
		event.scheduledDates = scheduledDates;
		event.blockedDates = blockedDates;
		EventBus.getDefault().post(event);
	}

	/**
	 * Example: a day with a full-day block and no scheduled tickets goes to fullBlocks. The same
	 * day with a ticket scheduled, or any time-range block, goes to partialBlocks. This depends on
	 * scheduledDates having been rebuilt first.
	 */
	protected void determineBlockedDays() {
		fullBlocks = new HashMap<>();
		partialBlocks = new HashMap<>();
		if (blockedDates.size() > 0) {
			String[] dates = blockedDates.keySet().toArray(new String[blockedDates.size()]);
			for (int i = 0; i < dates.length; i++) {
				String key = dates[i];
				List<ScheduledDateVo> schedules = blockedDates.get(key);
				if (schedules == null) {
					continue;
				}
				for (ScheduledDateVo value : schedules) {
					boolean isTodayBlocked = value.fullDayBlocked();
					boolean isTodayScheduled = scheduledDates.containsKey(key);
					if (isTodayBlocked && !isTodayScheduled) {
						if (!fullBlocks.containsKey(dates[i])) {
							fullBlocks.put(key, new LinkedList<>());
						}
						fullBlocks.get(key).add(value);
					} else {
						if (!partialBlocks.containsKey(key)) {
							partialBlocks.put(key, new LinkedList<>());
						}
						partialBlocks.get(key).add(value);
					}
				}
			}
		}
	}

	/**
	 * Scans in order and rebuilds a ScheduledDateVo for each event, returning the first one whose
	 * ticket id matches, or null if none does.
	 */
	protected ScheduledDateVo getScheduleForTicketId(String ticketId) {
		for (ScheduleVo ev : schedules) {
			ScheduledDateVo scheduledDateVo = new ScheduledDateVo(ev);
			if (scheduledDateVo.ticketId != null && scheduledDateVo.ticketId.equals(ticketId)) {
				return scheduledDateVo;
			}
		}
		return null;
	}

	/**
	 * Covers the whole local day, from 00:00:00 to 23:59:59, tagged with the device's default time
	 * zone id.
	 */
	protected BlockVo getBlockVo(String formattedDate) {
		BlockVo blockVo = new BlockVo();

		blockVo.description = context.getString(R.string.blocked_date);
		blockVo.start = formattedDate + "T00:00:00";
		blockVo.end = formattedDate + "T23:59:59";
		blockVo.summary = context.getString(R.string.msg_date_blocked);
		blockVo.eventType = "BLOCK";
		blockVo.timeZone = TimeZone.getDefault().getID();

		return blockVo;
	}

	/**
	 * The start and end times are appended after "T" exactly as given, with no validation or
	 * ordering check.
	 */
	protected BlockVo getTimeBlockVo(String formattedDate, String startTime, String endTime) {
		BlockVo blockVo = new BlockVo();

		blockVo.description = context.getString(R.string.blocked_date);
		blockVo.start = formattedDate + "T" + startTime;
		blockVo.end = formattedDate + "T" + endTime;
		blockVo.summary = context.getString(R.string.msg_time_blocked);
		blockVo.eventType = "BLOCK";
		blockVo.timeZone = TimeZone.getDefault().getID();

		return blockVo;
	}

	protected void sendStartedBlockEvent() {
		EventBus.getDefault().post(new SchedulerModelEvent(Type.STARTED, Action.BLOCK));
		ProgressDialogEvent.builder()
				.setTitle(context.getString(R.string.msg_blocking_day))
				.setMessage(context.getString(R.string.msg_blocking_day))
				.setCancelable(false)
				.setTag(PROGRESS_DIALOG_TAG)
				.send();
	}

	protected void sendPastAlert() {
		String message = context.getString(R.string.msg_cannot_block_day_before);
		AlertDialogEvent.builder()
				.setMessage(message)
				.setCancelable(false)
				.setTag(ALERT_DIALOG_TAG)
				.send();
	}

	/**
	 * Today always counts as not past: its parsed midnight is earlier than now, so the string
	 * comparison is needed to exclude it. Any earlier day parses to a midnight before now and
	 * counts as past.
	 */
	protected boolean isDateInThePast(String date) {
		Date currentDate = Calendar.getInstance().getTime();
		String todayDate = null;
		Date stringDate = null;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			stringDate = simpleDateFormat.parse(date);
			todayDate = simpleDateFormat.format(new Date());

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return !date.equals(todayDate) && stringDate.compareTo(currentDate) < 0;
	}

	@Override
	public SchedulerDataVo getScheduledDates() {
		SchedulerDataVo schedulerDataVo = new SchedulerDataVo();
		schedulerDataVo.blockedDates = blockedDates;
		schedulerDataVo.scheduledDates = scheduledDates;
		return schedulerDataVo;
	}

	/**
	 * A server load starts only when the device is online, no load is running, and forceRefresh is
	 * false; otherwise the events come from the database. The range starts at the first day of the
	 * first month model and ends that many days later. For example, with 42 days, end is start
	 * plus 42 days.
	 */
	@Override
	public void loadCalendarEvents(boolean forceRefresh) {
		String start;
		String end;
		if (onlineStatusManager.isOnline() && !isLoading && !forceRefresh) {
			EventBus.getDefault().post(new SchedulerModelEvent(Type.STARTED, Action.LOAD));
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			start = ((DayViewModelVo[]) calendarDatesManager.getMonths().get(0))[0].getFormattedDate();
			int days = calendarDatesManager.getDays().length;
			Calendar calendar = Calendar.getInstance();
			try {
				calendar.setTime(format.parse(start));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			calendar.add(Calendar.DATE, days);
			end = format.format(calendar.getTime());
			isLoading = true;
			RetrofitUtil.getScheduleCall(start, end, 0).enqueue(new GetCalendarEventsCallback(start, end, 0));
		} else {
			// An empty cache clears the maps but posts no UPDATED event, because setSchedules is
			// not called.
			database.getCalendarEvents(schedules -> {
				if (schedules != null && schedules.length > 0) {
					resetOffsetAndData();
					setSchedules(schedules);
				} else {
					resetOffsetAndData();
				}
			});
		}
	}

	/**
	 * If the day is fully blocked, the user is first asked to unblock it, and the confirmation
	 * comes back to onEvent as UNBLOCK_SCHEDULE. Otherwise the schedule request is sent right
	 * away.
	 */
	@Override
	public void scheduleTickets(TicketScheduleVo ticketScheduleVo) {
		if (getFullBlocks().containsKey(ticketScheduleVo.getDateScheduled())) {
			String title = context.getString(R.string.unblock_and_schedule);
			String message = context.getString(R.string.msg_adding_unblock_this_day);
			AlertDialogEvent.builder()
					.setTitle(title)
					.setMessage(message)
					.setCancelable(true)
					.setNegativeButtonRes(R.string.cancel_upper)
					.setPositiveButtonRes(R.string.add_upper)
					.setOkEvent(new SchedulerConfirmationEvent(ConfirmAction.UNBLOCK_SCHEDULE, ticketScheduleVo))
					.setTag("request_unblock_and_schedule")
					.send();
		} else {
			ProgressDialogEvent.builder()
					.setTitle(context.getString(R.string.scheduling))
					.setMessage(context.getString(R.string.msg_scheduling_tickets))
					.setCancelable(false)
					.setTag(PROGRESS_DIALOG_TAG)
					.send();
			RetrofitUtil.getApi().scheduleTicket(ticketScheduleVo).enqueue(new ScheduleTicketsCallback(ticketScheduleVo));
			EventBus.getDefault().post(new SchedulerModelEvent(Type.STARTED, Action.SCHEDULE));
		}
	}

	@Override
	public void blockTimeOfDay(String formattedDate, String startTime, String endTime) {
		if (!isDateInThePast(formattedDate)) {
			BlockVo blockVo = getTimeBlockVo(formattedDate, startTime, endTime);
			sendStartedBlockEvent();
			RetrofitUtil.getApi().blockSchedule(blockVo).enqueue(new BlockUnscheduleCallback());
		} else {
			sendPastAlert();
		}
	}

	/**
	 * A day that is already fully blocked is ignored with no message. A day with scheduled tickets
	 * first asks for confirmation and carries their ids with action "unschedule". An empty day is
	 * blocked immediately.
	 */
	@Override
	public void blockDate(String formattedDate) {
		if (!isDateInThePast(formattedDate)) {
			if (fullBlocks.get(formattedDate) == null) {
				List<ScheduledDateVo> schedules = scheduledDates.get(formattedDate);
				if (schedules != null && schedules.size() > 0) {
					TicketScheduleVo ticketScheduleVo = new TicketScheduleVo();
					ticketScheduleVo.setDateToSchedule(formattedDate);
					ticketScheduleVo.ticketIds = new long[schedules.size()];

					ticketScheduleVo.action = "unschedule";

					for (int i = 0; i < schedules.size(); i++) {
						// Ticket ids are stored as strings and parsed here; a non-numeric id
						// throws NumberFormatException.
						ticketScheduleVo.ticketIds[i] = Long.valueOf(schedules.get(i).ticketId);
					}

					String title = context.getString(R.string.block_day_upper);
					String message = context.getString(R.string.msg_blocking_day_unschedule_tickets);
					AlertDialogEvent.builder()
							.setTitle(title)
							.setMessage(message)
							.setCancelable(true)
							.setNegativeButtonRes(R.string.cancel_upper)
							.setPositiveButtonRes(R.string.block_upper)
							.setOkEvent(new SchedulerConfirmationEvent(ConfirmAction.BLOCK_UNSCHEDULE, ticketScheduleVo))
							.setTag("request_block_and_unschedule")
							.send();
				} else {
					sendStartedBlockEvent();
					RetrofitUtil.getApi().blockSchedule(getBlockVo(formattedDate)).enqueue(new BlockUnscheduleCallback());
				}
			}
		} else {
			sendPastAlert();
		}
	}

	/**
	 * Confirmed path of blockDate. It attaches the ticket ids to the block and passes the schedule
	 * to the callback, so unscheduling follows a successful block.
	 */
	private void blockDate(String formattedDate, TicketScheduleVo ticketScheduleVo) {
		if (!isDateInThePast(formattedDate)) {
			if (fullBlocks.get(formattedDate) == null) {
				BlockVo blockVo = getBlockVo(formattedDate);
				blockVo.ticketIds = new String[ticketScheduleVo.ticketIds.length];
				for (int i = 0; i < blockVo.ticketIds.length; i++) {
					blockVo.ticketIds[i] = String.valueOf(ticketScheduleVo.ticketIds[i]);
				}
				sendStartedBlockEvent();
				RetrofitUtil.getApi().blockSchedule(blockVo).enqueue(new BlockUnscheduleCallback(ticketScheduleVo));
			}
		} else {
			sendPastAlert();
		}
	}

	/**
	 * Deletes the block event by its id. The fullBlocked flag only chooses the progress message,
	 * and formattedDate is not used.
	 */
	@Override
	public void unblockDate(String eventId, boolean fullBlocked, String formattedDate) {
		String blockTimeMessage = context.getString(R.string.msg_unblocking_time);
		String message = fullBlocked ? context.getString(R.string.msg_unblocking_day) : blockTimeMessage;
		ProgressDialogEvent.builder()
				.setTitle(context.getString(R.string.unblocking))
				.setMessage(message)
				.setCancelable(false)
				.setTag(PROGRESS_DIALOG_TAG)
				.send();
		RetrofitUtil.getApi().deleteScheduleEvent(eventId).enqueue(new DeleteScheduledEventCallback());
		EventBus.getDefault().post(new SchedulerModelEvent(Type.STARTED, Action.UNBLOCK));
	}

	/**
	 * Empties every map and the event list and clears isLoading; dataRefreshed is left unchanged.
	 * Only the day maps are cleared under the lock.
	 */
	@Override
	public void clearModel() {
		synchronized (scheduledDates) {
			blockedDates.clear();
			scheduledDates.clear();
		}
		fullBlocks.clear();
		partialBlocks.clear();
		schedules = new ScheduleVo[0];
		isLoading = false;
	}

	@Override
	public HashMap<String, List<ScheduledDateVo>> getPartialBlocks() {
		return partialBlocks;
	}

	@Override
	public HashMap<String, List<ScheduledDateVo>> getFullBlocks() {
		return fullBlocks;
	}

	@Override
	public boolean isDataRefreshed() {
		return false;
	}

	/**
	 * Handles confirmations from the dialogs built in scheduleTickets and blockDate. For
	 * UNBLOCK_SCHEDULE, it deletes the first block entry of the day, then schedules the tickets
	 * once that delete succeeds.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onEvent(SchedulerConfirmationEvent confirmationEvent) {
		if (confirmationEvent.confirmAction.equals(ConfirmAction.UNBLOCK_SCHEDULE)) {
			String eventId = blockedDates.get(confirmationEvent.ticketScheduleVo.getDateScheduled()).get(0).id;
			ProgressDialogEvent.builder()
					.setTitle(context.getString(R.string.scheduling))
					.setMessage(context.getString(R.string.msg_scheduling_tickets))
					.setCancelable(false)
					.setTag(PROGRESS_DIALOG_TAG)
					.send();
			RetrofitUtil.getApi().deleteScheduleEvent(eventId).enqueue(new UnblockAndScheduleTicketsCallback(confirmationEvent.ticketScheduleVo));
			EventBus.getDefault().post(new SchedulerModelEvent(Type.STARTED, Action.SCHEDULE));
		} else if (confirmationEvent.confirmAction.equals(ConfirmAction.BLOCK_UNSCHEDULE)) {
			blockDate(confirmationEvent.ticketScheduleVo.getDateScheduled(), confirmationEvent.ticketScheduleVo);
		}
	}

	/**
	 * When the upcoming-tickets model reports UPDATED, the same schedules are regrouped. This lets
	 * days pick up or drop tickets that were added to or removed from the local database. Other
	 * event types are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onEvent(UpComingTicketsModel.UpComingTicketEvent event) {
		switch (event.type) {
			case UPDATED:
				setSchedules(schedules);
				break;
		}
	}

	/**
	 * Names the operation that a SchedulerModelEvent reports.
	 */
	public enum Action {
		LOAD, UNSCHEDULE, SCHEDULE, BLOCK, UNBLOCK
	}

	/**
	 * Names the stage of an operation; UPDATED is posted only with fresh day maps and carries no
	 * action.
	 */
	public enum Type {
		STARTED, FAILED, SUCCEEDED, UPDATED
	}

	/**
	 * Tells onEvent which two-step action the user confirmed.
	 */
	public enum ConfirmAction {
		UNBLOCK_SCHEDULE, BLOCK_UNSCHEDULE
	}

	/**
	 * Posted on the EventBus for every stage. The day maps are set only on UPDATED events, and
	 * message only on failed schedule requests.
	 */
	public static class SchedulerModelEvent {
		public Type type;
		public Action action;
		public int offset;
		public String message;
		public HashMap<String, List<ScheduledDateVo>> scheduledDates;
		public HashMap<String, List<ScheduledDateVo>> blockedDates;

		public SchedulerModelEvent(Type type) {
			this.type = type;
		}

		public SchedulerModelEvent(Type type, Action action) {
			this.type = type;
			this.action = action;
		}

		/**
		 * Serializes every public field of the event, including the day maps, to JSON.
		 */
		@Override
		public String toString() {
			return new Gson().toJson(this);
		}
	}

	/**
	 * Attached to confirmation dialogs as their OK event and received back by onEvent, carrying
	 * the pending schedule.
	 */
	public static class SchedulerConfirmationEvent {
		public ConfirmAction confirmAction;
		public TicketScheduleVo ticketScheduleVo;

		SchedulerConfirmationEvent(ConfirmAction confirmAction, TicketScheduleVo ticketScheduleVo) {
			this.confirmAction = confirmAction;
			this.ticketScheduleVo = ticketScheduleVo;
		}

		/**
		 * Serializes the action and the pending schedule to JSON.
		 */
		@Override
		public String toString() {
			return new Gson().toJson(this);
		}
	}

}
