/*
 * Holds two date strings, date and calDate.
 */
package com.evrezo.platform.data.vos;

public class WeekViewVo {


	public String date;
	public String calDate;

}
