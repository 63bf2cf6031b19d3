package com.evrezo.platform.utils;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.VisibleForTesting;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.DateElementsVo;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.InTimeStringsVo;
import com.evrezo.platform.data.vos.InTimeVo;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.data.vos.TimeVo;
import com.evrezo.platform.pools.DateElementsVoPool;
import com.evrezo.platform.pools.InTimeVoPool;
import com.evrezo.platform.utils.interfaces.ITicketViewUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TicketViewUtils implements ITicketViewUtils {

	public TicketViewUtils() {
	}

	/**
	 * Lean version of the general: #String getDistanceTxt(Context, ILeanTicket)
	 */
	@Override
	public String getDistanceTxtLean(Context context, ILeanTicket vo) {

		// Ticket distances are in miles and are converted when the unit is KMS.
		Resources resources = context.getResources();
		double value = getDistanceDouble(vo);
		String unit;
		int key;

		if (MapUtils.getUnit().equals(MapUtils.Unit.KMS)) {
			value = MapUtils.milesToKm(value);
		}

		if (MapUtils.getUnit().equals(MapUtils.Unit.KMS)) {
			// Resources are looked up by name at runtime. A missing name yields id 0, and
			// getString then throws.
			key = resources.getIdentifier("n_km_away", "string", context.getPackageName());
		} else {
			key = resources.getIdentifier("n_miles_away", "string", context.getPackageName());
		}

		// One decimal below 100, whole numbers from 100 up: 12.34 gives "12.3" and 123.4 gives
		// "123".
		DecimalFormat df = new DecimalFormat("#.#");
		if (value >= 100) {
			df = new DecimalFormat("#");
		}

		unit = df.format(value);
		return String.format(context.getString(key), unit);
	}

	@Override
	public String getDistanceTxt(Context context, ILeanTicket vo) {

		return getDistanceTxt(context, getDistanceDouble(vo));
	}

	/**
	 * Returns double in text format
	 */
	@Override
	public String getDistanceTxt(Context context, double value) {

		Resources resources = context.getResources();
		String unit;
		int key;

		if (MapUtils.getUnit().equals(MapUtils.Unit.KMS)) {
			value = MapUtils.milesToKm(value);
		}

		if (MapUtils.getUnit().equals(MapUtils.Unit.KMS)) {
			key = resources.getIdentifier("n_KM", "string", context.getPackageName());
		} else {
			key = resources.getIdentifier("n_Miles", "string", context.getPackageName());
		}

		DecimalFormat df = new DecimalFormat("#.#");
		unit = df.format(value);

		// Bold markers become HTML tags for rendering as HTML.
		return String.format(context.getString(key), unit)
				.replace("$[b]$", "<b>")
				.replace("$[/b]$", "</b>");
	}

	/**
	 * Expose for testing
	 *
	 * @return the {@link LocationVo} object, containing the lat/long values
	 * of the device's current location, or null if no location was found.
	 */
	@VisibleForTesting
	protected LocationVo getUsersLocation() {

		return EvrezoApp.getAppComponent().getSessionModel().getLocation();
	}

	@Override
	public Double getDistanceDouble(ILeanTicket vo) {

		// Stays 0 when no user location is known, so the ticket reads as zero distance.
		double value = 0;
		LocationVo location = getUsersLocation();

		if (location != null) {
			value = vo.getDistanceFrom(location.latitude, location.longitude);
		}

		return value;
	}

	/**
	 * Time Required
	 */
	@Override
	public String getTimeEstimateNoUnit(ILeanTicket vo) {

		// The estimate is in seconds, and leftover seconds are dropped. 5700 s gives "1:35", and
		// 540 s gives "0:09".
		long time = vo.getTimeEstimate();
		time = time / 60;
		long hours = time / 60;
		long minutes = time % 60;

		String min;

		if (minutes > 9) {
			min = "" + minutes;
		} else {
			min = "0" + minutes;
		}

		String hr = hours + "";

		return hr + ":" + min;
	}

	@Override
	public String getTimeEstimate(Context context, ILeanTicket vo) {

		long time = vo.getTimeEstimate();
		time = time / 60;
		long hours = time / 60;
		long minutes = time % 60;
		return getFormattedDuration(context, hours, minutes)
				.replace("$[b]$", "<b>")
				.replace("$[/b]$", "</b>");
	}

	/**
	 * Formats a duration given in hours and minutes, or "--" if both are zero.
	 */
	@Override
	public String getFormattedDuration(Context context, long hours, long mins) {
		String timeFormat;
		// The format is picked by which part is zero, and only the non-zero parts are passed. (2,
		// 0) uses n_hour with 2, and (0, 45) uses n_min with 45.
		if (hours == 0) {
			timeFormat = context.getString(R.string.n_min);
		} else if (mins == 0) {
			timeFormat = context.getString(R.string.n_hour);
		} else {
			timeFormat = context.getString(R.string.n_hour_min);
		}

		if (hours == 0 && mins == 0) {
			return "--";
		} else if (hours != 0 && mins != 0) {
			return String.format(timeFormat, hours, mins);
		} else if (hours == 0 && mins != 0) {
			return String.format(timeFormat, mins);
		} else {
			return String.format(timeFormat, hours);
		}
	}

	/**
	 * Format the time of the given date.
	 *
	 * @param context
	 * @param date    the date to format
	 * @return String representing the time.
	 */
	@Override
	public String getTime(Context context, Date date) {
		String format;

		DateElementsVo vo = getDateElements(context, date);

		boolean is24HourFormat = EvrezoApp.getAppComponent().getDateTools().is24HourFormat(context);
		String hours = vo.hours;

		if (!is24HourFormat && vo.ampm.toUpperCase().equals("AM")) {
			format = context.getString(R.string.time_am);
		} else if (!is24HourFormat && vo.ampm.toUpperCase().equals("PM")) {
			format = context.getString(R.string.time_pm);
		} else {
			// set 24 hours format by default
			format = context.getString(R.string.time_24h);
			hours = to24Hours(vo);

		}

		// hours is the 12-hour "hh" value, or the 24-hour value for the 24-hour format. The vo is
		// returned to the pool, so callers must not keep it.
		String toRet = String.format(format, hours, vo.mins);
		DateElementsVoPool.recycle(vo);
		return toRet;
	}

	private static String to24Hours(DateElementsVo vo) {
		int h = Integer.parseInt(vo.hours) % 12;
		if (vo.ampm.toUpperCase().equals("PM")) {
			h += 12;
		}
		return String.format(Locale.US, "%02d", h);
	}

	/**
	 * Returns the formatted values of the date.  returns reused objects
	 * from the recycle bin.
	 *
	 * @param context
	 * @param date
	 * @return recycles vo objects for performance.  return the vo back to it's recycler via DateElementsVoPool.recycle() method.
	 */
	@Override
	public DateElementsVo getDateElements(Context context, Date date) {
		DateElementsVo vo;
		try {
			// If the pool fails, a fresh instance is used.
			vo = DateElementsVoPool.obtain();
		} catch (Exception e) {
			vo = new DateElementsVo();
		}

		// Locale.US keeps month names in English, which the resource key below depends on.
		vo.month = new SimpleDateFormat("MMMM", Locale.US).format(date);
		vo.day = new SimpleDateFormat("dd", Locale.US).format(date);
		vo.hours = new SimpleDateFormat("hh", Locale.US).format(date);
		vo.mins = new SimpleDateFormat("mm", Locale.US).format(date);
		vo.year = new SimpleDateFormat("yyyy", Locale.US).format(date);
		vo.ampm = new SimpleDateFormat("a", Locale.US).format(date);

		// For example "March" becomes the key "march_short". A month with no such string makes
		// getString throw.
		String shortMonthKey = vo.month.toLowerCase() + "_short";
		vo.shortMonth = context.getString(context.getResources().getIdentifier(shortMonthKey, "string", context.getPackageName()));

		return vo;
	}

	/**
	 * Get the date for displaying in a format.
	 *
	 * @param context
	 * @param vo      takes in the vo from getDateElements so we don't have to recalculate.
	 * @return the formatted date. The given vo is returned to its recycler.
	 */
	@Override
	public String getFullDate(Context context, DateElementsVo vo) {
		String format;

		boolean is24HourFormat = EvrezoApp.getAppComponent().getDateTools().is24HourFormat(context);

		String hours = vo.hours;

		if (is24HourFormat) {
			format = context.getString(context.getResources().getIdentifier("date_24h", "string", context.getPackageName()));
			hours = to24Hours(vo);
		} else {
			if (vo.ampm.toUpperCase().equals("AM")) {
				format = context.getString(context.getResources().getIdentifier("date_am", "string", context.getPackageName()));
			} else if (vo.ampm.toUpperCase().equals("PM")) {
				format = context.getString(context.getResources().getIdentifier("date_pm", "string", context.getPackageName()));
			} else {
				format = context.getString(-1);
			}
		}
		// Arguments in order: short month, day, year, hours, mins. The vo goes back to the pool,
		// so the caller must not use it afterwards.
		String toRet = String.format(format, vo.shortMonth, vo.day, vo.year, hours, vo.mins);
		DateElementsVoPool.recycle(vo);
		return toRet;
	}

	/**
	 * @return corresponding time strings for displaying
	 * @throws ParseException
	 */
	@Override
	public InTimeVo getEndTime(Date date, InTimeStringsVo lang) throws ParseException {

		// diff is whole seconds until date. It is negative once date has passed.
		long diff = date.getTime() / 1000;
		long nowSeconds = (new Date()).getTime() / 1000;

		diff = diff - nowSeconds;
		String toformat;
		int diffInDays = (int) TimeUnit.SECONDS.toDays(diff);
		long hours = TimeUnit.SECONDS.toHours(diff);
		// This resolves to the total whole hours, so 3 days 5 h gives 77.
		hours = diffInDays * 24 + (hours - diffInDays * 24);
		// Minutes past the whole hours: 4000 s gives 66 min, 1 h, 6 min.
		long mins = TimeUnit.SECONDS.toMinutes(diff) - (TimeUnit.SECONDS.toHours(diff)) * 60;

		// Obtained from InTimeVoPool rather than newly allocated.
		InTimeVo toRet = InTimeVoPool.obtain();
		toRet.diffInSec = diff;

		if (diff < 0) {
			toRet.color = "red";
			toRet.text = lang.overdue;
		} else if (hours < 48) {
			toRet.color = "red";

			toformat = hours + "";

			String mInsString;

			if (mins > 9) {
				mInsString = mins + "";
			} else {
				mInsString = "0" + mins;
			}

			if (hours >= 2) {
				toRet.text = String.format(lang.hourMinute, toformat, mInsString);
			} else {
				toRet.text = String.format(lang.oneHourLeft, toformat, mInsString);
			}
		} else {
			toRet.color = "black";
			// Whole days, truncated: 100 h gives 4.
			diff = diff / (60 * 60);
			diff = diff / 24;
			toRet.text = String.format(lang.twoDaysPlus, diff);
		}
		return toRet;
	}

	@Override
	public InTimeVo getInTimeStrings(Date date, InTimeStringsVo langStringsVo)
			throws ParseException {
		long diff = date.getTime() / 1000;
		long nowSeconds = (new Date()).getTime() / 1000;

		diff = diff - nowSeconds;
		String toformat;
		int diffInDays = (int) TimeUnit.SECONDS.toDays(diff);
		long hours = TimeUnit.SECONDS.toHours(diff);
		hours = diffInDays * 24 + (hours - diffInDays * 24);
		// Only the under-24-hour branch reads mins. There diffInDays is 0, so 5000 s gives 83 min,
		// 1 h, 23 min.
		long mins = TimeUnit.SECONDS.toMinutes(diff) - (diffInDays * 24) * 60;
		mins = mins - hours * 60;

		InTimeVo toRet = InTimeVoPool.obtain();
		toRet.diffInSec = diff;

		if (diff < 0) {
			// Past the deadline: show the overdue text in red
			toRet.color = "red";
			toRet.text = langStringsVo.overdue;
		} else /* Gigs scheduled to end after 48 hours are shown in black color
               * for the remaining "days".  Gigs that end between 24 and 48 hours are
               * shown in red in units of hours, and gigs that are less than 24 hours
               * to end are shown in red as "HH:MM".
               */ if (hours < 24) {
			// Less than 24 hours left: show "HH:MM" in red
			toRet.color = "red";
			// Both parts are zero-padded to two digits, so 7 h 5 min gives "07" and "05".
			toformat = hours > 9 ? (hours + "") : ("0" + hours);
			String mInsString;
			if (mins > 9) {
				mInsString = mins + "";
			} else {
				mInsString = "0" + mins;
			}
			toRet.text = String.format(langStringsVo.hourMinute, toformat, mInsString);
		} else if (hours >= 24 && hours < 48) {
			// Between 24 and 48 hours left: show the remaining hours in red
			hours = (long) Math.floor(hours);
			toRet.color = "red";
			toRet.text = String.format(langStringsVo.lessThan2Days, hours);
		} else {
			// 48 hours or more left: show the remaining days in black
			diff = (long) Math.floor((float) (hours / 24));
			toRet.color = "black";
			toRet.text = String.format(langStringsVo.twoDaysPlus, diff);
		}

		// Line-break and bold markers become HTML tags.
		toRet.text = toRet.text.replace("$[br]$", "<br>")
				.replace("$[b]$", "<b>")
				.replace("$[/b]$", "</b>");
		return toRet;
	}

	@Override
	public String getTimeFormatted(long timeMilliseconds, String langRes) {

		TimeVo time = EvrezoApp.getAppComponent().getDateTools().getTimeVo(timeMilliseconds);
		// Note: Display minutes as MM:
		String h = time.hours > 9 ? String.valueOf(time.hours) : "0" + time.hours;
		String m = time.minutes > 9 ? String.valueOf(time.minutes) : "0" + time.minutes;
		return String.format(langRes, h, m);
	}
}
