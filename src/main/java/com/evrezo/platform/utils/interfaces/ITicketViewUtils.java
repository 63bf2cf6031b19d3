/*
 * Declares builders of display text and values for a ticket: distance, time estimate, durations,
 * clock times and date parts. Most take a Context. The two InTimeVo methods take an
 * InTimeStringsVo of language strings and declare ParseException, so their callers must catch or
 * pass it on.
 */
package com.evrezo.platform.utils.interfaces;

import android.content.Context;

import com.evrezo.platform.data.vos.DateElementsVo;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.InTimeStringsVo;
import com.evrezo.platform.data.vos.InTimeVo;

import java.text.ParseException;
import java.util.Date;

public interface ITicketViewUtils {
    String getDistanceTxtLean(Context context, ILeanTicket vo);
    String getDistanceTxt(Context context, ILeanTicket vo);
    /**
     * Formats a raw distance value rather than reading it from a ticket.
     */
    String getDistanceTxt(Context context, double value);
    Double getDistanceDouble(ILeanTicket vo);
    String getTimeEstimateNoUnit(ILeanTicket vo);
    String getTimeEstimate(Context context, ILeanTicket vo);
    String getFormattedDuration(Context context, long hours, long mins);
    String getTime(Context context, Date date);
    DateElementsVo getDateElements(Context context, Date date);
    String getFullDate(Context context, DateElementsVo vo);
    InTimeVo getEndTime(Date date, InTimeStringsVo lang) throws ParseException;
    InTimeVo getInTimeStrings(Date date, InTimeStringsVo langStringsVo) throws ParseException;
    String getTimeFormatted(long timeMilliseconds, String langRes);
}
