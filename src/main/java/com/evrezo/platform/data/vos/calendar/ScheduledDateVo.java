/*
 * Flattens one ScheduleVo into display fields. The constructor splits the first ten characters of
 * start into year, month and day, and copies start, end, description and id. It then looks up the
 * linked ticket's time estimate in the local database and marks BLOCK entries as blocked.
 * fullDayBlocked then tells whether such a block covers a whole day.
 */
package com.evrezo.platform.data.vos.calendar;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.data.vos.TicketVo;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ScheduledDateVo {
    public String day;
    public String month;
    public String start;
    public String stop;
    public String year;
    public String ticketId;
    public String id;
    public String description;
    public boolean blocked = false;
    public boolean empty = false;
    public long estimatedTime = 0;

    public ScheduledDateVo(ScheduleVo scheduleVo){
        // start must begin with a yyyy-MM-dd date and be at least ten characters long; a failed
        // parse is only logged and does not stop the split below.
        String tempDate = scheduleVo.start.substring(0, 10);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            format.parse(tempDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String[] dateValues = tempDate.split("-");
        day = dateValues[2];
        month = dateValues[1];
        year = dateValues[0];
        start = scheduleVo.start;
        stop = scheduleVo.end;
        description = scheduleVo.description;
        id = String.valueOf(scheduleVo.id);
        if(scheduleVo.scheduleTicketBean != null){
            ticketId = String.valueOf(scheduleVo.scheduleTicketBean.id);
            // check up Estimated time at DB
            TicketVo ticketVo = EvrezoApp.getAppComponent().getDatabase().getTicket(ticketId);
            // estimatedTime stays 0 when the schedule has no ticket or the database has no record
            // for its id.
            if (ticketVo != null){
                estimatedTime = ticketVo.getTimeEstimate();
            }
        }

        // eventType must be non-null, or equals throws; only the exact text BLOCK marks the entry
        // as blocked.
        blocked = scheduleVo.eventType.equals("BLOCK") ? true : false;
    }

    public boolean fullDayBlocked(){
        // A whole day is a blocked entry that starts at 00:00:00 and stops at 00:00:00, 23:59:59
        // or 23:59:00, with start and stop different; for example 00:00:00 to 23:59:59 on the same
        // day qualifies.
        if(blocked && start.contains("00:00:00") && (stop.contains("00:00:00") || stop.contains("23:59:59") || stop.contains("23:59:00")) && !start.equals(stop)){
            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        return "ScheduledDateVo {"  + "day: " + day + "\nmonth: " + month + "\nstart: " + start + "\nstop: " + stop + "\nyear: " + year + "\nticketId: " + ticketId + "\nid: " + id  + "\ndescription: " + description  + "\nblocked: " + blocked  + "\nempty: " + empty  + "\nestimatedTime: " + estimatedTime + "\n" + "}";
    }
}
