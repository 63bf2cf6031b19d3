/*
 * Pairs a long time value with an int count.
 */
package com.evrezo.platform.data.vos;

public class TimeAndCountVo {

	public long time;
	public int count;

	public TimeAndCountVo(long t, int c) {
		time = t;
		count = c;
	}
}
