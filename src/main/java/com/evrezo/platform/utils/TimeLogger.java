/*
 * Logs the milliseconds of uptime since the last start call, through one shared instance; log
 * starts the clock itself when start was never called.
 */
package com.evrezo.platform.utils;

import android.os.SystemClock;
import android.util.Log;

public class TimeLogger {

	private static final TimeLogger instance = new TimeLogger();
	private long endnow;
	private long startnow;

	public static TimeLogger get() {

		return instance;
	}

	private TimeLogger() {
	}

	public void start(String label) {

		startnow = SystemClock.uptimeMillis();
		Log.d("val_logs", "TimeLogger start " + label);
	}

	public void log(String label) {

		if (startnow == 0) {
			start(label);
		}
		endnow = SystemClock.uptimeMillis();

		Log.d("val_logs", "TimeLogger log " + label + " - " + (endnow-startnow));
	}

}
