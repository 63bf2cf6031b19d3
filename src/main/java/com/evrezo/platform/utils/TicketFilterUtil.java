/*
 * Orders ticket lists for display. Deadline, distance, earnings, start-date and title orderings
 * sort the given list in place with Collections.sort, while featured and location orderings leave
 * the input alone and return a new list. Location ordering puts a group header on the first ticket
 * of each location group. The deadline, start-date and title comparators clear the header of each
 * ticket they compare, so running one of them after location ordering drops those headers.
 */
package com.evrezo.platform.utils;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.evrezo.platform.BuildConfig;
import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.LocationFilterGroupHeaderVo;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.utils.interfaces.ITicketFilterUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for performing all of the sorting for tickets.
 */
public class TicketFilterUtil implements ITicketFilterUtil {

	public TicketFilterUtil() {
	}

	@Override
	public void sortTicketsByDeadline(List<? extends ILeanTicket> tickets) {

		// Sorts in place, earliest deadline first. It clears the group header that
		// sortTicketsByLocation may have set on both compared tickets.
		Collections.sort(tickets, (t1, t2) -> {
			final boolean r1 = t1 == null || t1.isRecycled();
			final boolean r2 = t2 == null || t2.isRecycled();
			// Null or recycled tickets compare as greater and move to the end; two of them compare
			// equal and keep their order, because Collections.sort is stable.
			if (r1 || r2) {
				return Boolean.compare(r1, r2);
			}

			t1.setFilteredGroupHeader(null);
			t2.setFilteredGroupHeader(null);

			return (Long.compare(t1.getDeadlineLong(), t2.getDeadlineLong()));
		});
	}

	@Override
	public List<ILeanTicket> sortTicketsByFeatured(List<? extends ILeanTicket> tickets) {

		final List<ILeanTicket> toRet = new ArrayList<>();
		// x counts featured tickets placed so far, so each featured ticket goes right after the
		// previous one and the rest are appended; e.g. A(5), B(7), C(9) with 7 and 9 featured
		// gives [B, C, A].
		int x = 0;
		final List<String> featuredProjectIdsList = Arrays.asList(BuildConfig.FEATURED_PROJECT_IDS);
		for (ILeanTicket t : tickets) {

			// The subscription id is turned into a string to match the configured id strings.
			if (featuredProjectIdsList.contains(String.valueOf(t.getSubscriptionId()))) {
				toRet.add(x, t);
				x++;
			} else {
				toRet.add(t);
			}
		}
		return toRet;
	}

	/**
	 * expose for testing
	 *
	 * @return user Location
	 */
	@VisibleForTesting
	protected LocationVo getUserLocation() {

		return EvrezoApp.getAppComponent().getSessionModel().getLocation();
	}

	@Override
	public void sortTicketsByDistance(List<? extends ILeanTicket> tickets) {

		// The user location is read once, so every comparison measures from the same point.
		final LocationVo userLocation = getUserLocation();
		final double lat = userLocation.latitude;
		final double lng = userLocation.longitude;
		Collections.sort(tickets, (t1, t2) -> {
			final boolean r1 = t1 == null || t1.isRecycled();
			final boolean r2 = t2 == null || t2.isRecycled();
			if (r1 || r2) {
				return Boolean.compare(r1, r2);
			}
			return Double.compare(t1.getDistanceFrom(lat, lng), t2.getDistanceFrom(lat, lng));
		});
	}

	@Override
	public void sortTicketsByEarnings(List<? extends ILeanTicket> tickets) {

		Collections.sort(tickets, (t1, t2) -> {
			final boolean r1 = t1 == null || t1.isRecycled();
			final boolean r2 = t2 == null || t2.isRecycled();
			if (r1 || r2) {
				return Boolean.compare(r1, r2);
			}
			// The arguments are swapped so the highest price comes first.
			return (Double.compare(t2.getPrice(), t1.getPrice()));
		});
	}

	@Override
	public List<ILeanTicket> sortTicketsByLocation(List<? extends ILeanTicket> tickets) {

		// LinkedHashMap keeps locations in first-seen order and each list keeps input order, so
		// groups appear where their location first occurs.
		Map<String, List<ILeanTicket>> locationToTicketMap = new LinkedHashMap<>();
		final List<ILeanTicket> sortedTickets = new ArrayList<>();

		for (ILeanTicket t : tickets) {
			String locationId = t.getLocation().getId();
			if (locationToTicketMap.containsKey(locationId)) {
				locationToTicketMap.get(locationId).add(t);
			} else {
				locationToTicketMap.put(locationId, new LinkedList<ILeanTicket>());
				locationToTicketMap.get(locationId).add(t);
			}
		}

		for (String locationKey : locationToTicketMap.keySet().toArray(new String[locationToTicketMap.size()])) {
			ILeanTicket[] locationTickets = locationToTicketMap.get(locationKey).
					toArray(new ILeanTicket[locationToTicketMap.get(locationKey).size()]);
			long total = 0;
			for (ILeanTicket t : locationTickets) {
				total = total + t.getTimeEstimate();
			}
			int i = 0;
			for (ILeanTicket t : locationTickets) {
				if (i == 0) {
					// Estimates are divided by 60 into minutes, then split; e.g. 3600 + 1800 =
					// 5400 gives 90 minutes, so 1 hour and 30 min.
					total = total / 60;
					long hours = total / 60;
					long mins = total % 60;
					Context context = EvrezoApp.getAppComponent().getContext();
					String totalTicketsString = context.getString(R.string.total_duration_header);
					String formattedDuration = EvrezoApp.getAppComponent().getTicketViewUtils().getFormattedDuration(context, hours, mins)
							.replace("$[b]$", "")
							.replace("$[/b]$", "");
					String description = String.format(totalTicketsString,
							String.valueOf(locationTickets.length),
							formattedDuration
					);

					// Only the first ticket gets a header; the others in the group keep whatever
					// header they already had.
					t.setFilteredGroupHeader(new LocationFilterGroupHeaderVo(description));
				}
				i++;
				sortedTickets.add(t);
			}

		}
		return sortedTickets;
	}

	@Override
	public void sortTicketsBystartDate(List<? extends ILeanTicket> tickets) {

		Collections.sort(tickets, (t1, t2) ->
		{
			final boolean r1 = t1 == null || t1.isRecycled();
			final boolean r2 = t2 == null || t2.isRecycled();
			if (r1 || r2) {
				return Boolean.compare(r1, r2);
			}
			t1.setFilteredGroupHeader(null);
			t2.setFilteredGroupHeader(null);
			return (Long.compare(t1.getStartDateLong(), t2.getStartDateLong()));
		});
	}

	@Override
	public void sortTicketsFromAtoZ(List<? extends ILeanTicket> tickets) {

		Collections.sort(tickets,
				(t1, t2) ->
				{
					t1.setFilteredGroupHeader(null);
					t2.setFilteredGroupHeader(null);
					// Lowercased titles give a case-insensitive ordering.
					return t1.getTitleLowercase().compareTo(t2.getTitleLowercase());
				}
		);
	}

	@Override
	public void sortTicketsFromZtoA(List<? extends ILeanTicket> tickets) {

		Collections.sort(tickets,
				(t1, t2) ->
				{
					t1.setFilteredGroupHeader(null);
					t2.setFilteredGroupHeader(null);
					return t2.getTitleLowercase().compareTo(t1.getTitleLowercase());
				}
		);
	}

	@Override
	public boolean checkIfAllHardDated(TicketListVo[] tickets) {
		// Null or empty input returns false; true needs at least one ticket and none that can be
		// rescheduled.
		if (tickets != null && tickets.length != 0) {
			for (TicketListVo t : tickets) {
				if (t.getCanReschedule()) {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}

}
