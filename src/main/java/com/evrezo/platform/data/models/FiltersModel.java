/*
 * Holds the current ticket filter and turns an array of tickets into a sorted, filtered list
 * according to it. setFilter, setFilterType and resetFilter replace the shared filter and
 * filterType fields and announce the change on the default EventBus. applyFilters then picks one
 * of four pipelines from filterType. Each pipeline copies the input, sorts it by the filter's
 * listOrder through the ticket filter utility, and drops tickets that fail its date, time,
 * certification or word checks. Every pipeline casts the stored filter to its own class, so filter
 * and filterType must stay paired.
 */
package com.evrezo.platform.data.models;

import android.content.Context;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.data.interfaces.IFilter;
import com.evrezo.platform.data.interfaces.IFiltersModel;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.filters.CrowdsourceFiltersVo;
import com.evrezo.platform.data.vos.filters.DefaultFilterVo;
import com.evrezo.platform.data.vos.filters.FilterAvailableHardDatedVo;
import com.evrezo.platform.data.vos.filters.FilterHardDatedVo;
import com.evrezo.platform.data.vos.filters.FilterVo;
import com.evrezo.platform.injection.ApplicationContext;
import com.evrezo.platform.utils.interfaces.IDateTools;
import com.evrezo.platform.utils.interfaces.ITicketFilterUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FiltersModel implements IFiltersModel {

    /**
     * Kind of change carried by a FilterEvent: FILTER_UPDATED comes from setFilter and
     * FILTER_RESET from resetFilter.
     */
    public enum Type {
        FILTER_UPDATED,
        FILTER_RESET
    }

    /**
     * Selects which apply method applyFilters runs and which filter class getFilterVo builds; each
     * value pairs with one filter class.
     */
    public enum FilterType {
        DEFAULT,
        CROWDSOURCE,
        HARD_DATED,
        HARD_DATED_AVAILABLE
    }


    /**
     * Posted on the default EventBus whenever the filter changes; reset events carry a null filter
     * and a null filterType.
     */
    public static class FilterEvent {

        public Type type;
        public IFilter filter;
        public FilterType filterType;

        public FilterEvent(Type type, IFilter filter, FilterType filterType) {
            this.type = type;
            this.filter = filter;
            this.filterType = filterType;
        }

        @Override
        public String toString() {
            return "FilterEvent\n" +
                    "type: " + type + "\n" +
                    "filter: " + filter + "\n" +
                    "filterType: " + filterType;
        }
    }

    private Context context;

    /**
     * Starts as a FilterVo paired with DEFAULT, so applyFilters works before any setter has been
     * called.
     */
    private IFilter filter = new FilterVo();
    private FilterType filterType = FilterType.DEFAULT;

    /**
     * Taken from the app component at construction; every date check in the apply methods goes
     * through it.
     */
    private IDateTools dateTools;

    @Inject
    public FiltersModel(@ApplicationContext Context context) {
        this.context = context;
        dateTools = EvrezoApp.getAppComponent().getDateTools();
    }

    /**
     * Crowdsource pipeline: sorts a copy by DEADLINE, EARNINGS or DISTANCE, then runs the shared
     * schedule, deadline, completion-time and word checks. A listOrder outside these cases leaves
     * the copy in input order.
     */
    private List<ILeanTicket> applyCrowdsourceFilters(ILeanTicket[] ticketsBeans) {
        // Copying into an ArrayList leaves the caller's array untouched and gives an iterator that
        // supports the removals done later; a list taken straight from Arrays.asList is fixed-size
        // and would reject them.
        List<ILeanTicket> filteredTickets = new ArrayList<>(Arrays.asList(ticketsBeans));
        // Throws ClassCastException unless the stored filter is a CrowdsourceFiltersVo, which the
        // setters ensure when filterType is CROWDSOURCE.
        CrowdsourceFiltersVo filter = (CrowdsourceFiltersVo) getFilter();
        ITicketFilterUtil util = EvrezoApp.getAppComponent().getTicketFilterUtil();
        switch (filter.listOrder) {
            case DEADLINE:
                util.sortTicketsByDeadline(filteredTickets);
                break;
            case EARNINGS:
                util.sortTicketsByEarnings(filteredTickets);
                break;
            case DISTANCE:
                util.sortTicketsByDistance(filteredTickets);
        }

        // Sorting runs first and iterator removal keeps the relative order of the rest, so the
        // returned list stays sorted.
        applyDefaultScheduleStatus(filter, filteredTickets);

        return filteredTickets;
    }

    /**
     * Default pipeline: same shape as the crowdsource one, but with deadline, alphabetical and
     * location orders.
     */
    private List<ILeanTicket> applyDefaultFilters(ILeanTicket[] ticketBeans) {
        List<ILeanTicket> filteredTickets = new ArrayList<>(Arrays.asList(ticketBeans));
        ITicketFilterUtil util = EvrezoApp.getAppComponent().getTicketFilterUtil();

        FilterVo filter = (FilterVo) getFilter();

        switch (filter.listOrder) {
            case DEADLINE:
                util.sortTicketsByDeadline(filteredTickets);
                break;
            case Z_to_A:
                util.sortTicketsFromZtoA(filteredTickets);
                break;
            case A_to_Z:
                util.sortTicketsFromAtoZ(filteredTickets);
                break;
            case LOCATION:
                // Unlike the other orders, location sorting returns a list that replaces the copy,
                // so the later removals act on that returned list.
                filteredTickets = util.sortTicketsByLocation(filteredTickets);
        }

        applyDefaultScheduleStatus(filter, filteredTickets);

        return filteredTickets;
    }

    /**
     * Filters tickets by scheduled/unscheduled and dueDates options.
     *
     * @param filter the filter to apply
     */
    private void applyDefaultScheduleStatus(DefaultFilterVo filter, List<ILeanTicket> tickets) {
        // Each ticket is tested against the checks in order and removed through the iterator at
        // its first failure; continue skips its remaining checks. A ticket survives only if it
        // passes all of them.
        Iterator<ILeanTicket> filterIt = tickets.iterator();
        while (filterIt.hasNext()) {

            ILeanTicket ticket = filterIt.next();

            // schedule status - start
            switch (filter.ticketScheduleStatus) {
                // SCHEDULED keeps tickets with a non-empty scheduled date, treating null and empty
                // strings alike as unscheduled; any other status value skips this check.
                case SCHEDULED:
                    if (ticket.getDateScheduled() == null || ticket.getDateScheduled().isEmpty()) {
                        filterIt.remove();
                        continue;
                    }
                    break;
                case UNSCHEDULED:
                    if (ticket.getDateScheduled() != null && !ticket.getDateScheduled().isEmpty()) {
                        filterIt.remove();
                        continue;
                    }
                    break;
                default:
                    break;
            }
            // schedule status - end

            // deadline - start
            switch (filter.deadline) {
                // Keeps only tickets due strictly before today's calendar plus 3 days.
                case LESS_3_DAYS:
                    // A fresh Calendar is fetched per ticket and case, so add shifts only this
                    // local copy.
                    Calendar todayDate = dateTools.getTodaysCalendar();
                    todayDate.add(Calendar.DAY_OF_MONTH, 3);


                    if (dateTools.getDate(ticket.getDueDate()).getTime() >= todayDate.getTime().getTime()) {
                        filterIt.remove();
                        continue;
                    }

                    break;
                // Keeps tickets due from today plus 3 days through today plus 7 days, both ends
                // included. A due date exactly 3 or exactly 7 days ahead therefore lands here and
                // not in the neighbouring ranges.
                case BETWEEN_3_and_7_DAYS:
                    Calendar todayDateMoreThan3Days = dateTools.getTodaysCalendar();
                    todayDateMoreThan3Days.add(Calendar.DAY_OF_MONTH, 3);

                    Calendar todayDateLessThan7Days = dateTools.getTodaysCalendar();
                    todayDateLessThan7Days.add(Calendar.DAY_OF_MONTH, 7);

                    Date currentTicketDate = dateTools.getDate(ticket.getDueDate());

                    if (currentTicketDate.getTime() < todayDateMoreThan3Days.getTime().getTime()
                            || currentTicketDate.getTime() > todayDateLessThan7Days.getTime().getTime()) {
                        filterIt.remove();
                        continue;
                    }

                    break;
                // Keeps only tickets due strictly later than today plus 7 days.
                case MORE_7_DAYS:
                    Calendar todayDateMore7Days = dateTools.getTodaysCalendar();
                    todayDateMore7Days.add(Calendar.DAY_OF_MONTH, 7);

                    if (dateTools.getDate(ticket.getDueDate()).getTime() <= todayDateMore7Days.getTime().getTime()) {
                        filterIt.remove();
                        continue;
                    }

                    break;
                default:
                    break;
            }
            // deadline - end

            // get the estimated time and compare it with the selection
            if (!equalCompletionTime(ticket.getTimeEstimate(), filter.completionTimeHours, filter.completionTimeMins)) {
                filterIt.remove();
                continue;
            }

            // Word search runs last, only on tickets that passed every earlier check.
            if (!wordFound(filter.wordToSearch, ticket)) {
                filterIt.remove();
                continue;
            }

        }
    }

    /**
     * Returns true when no words are given, or when at least one word occurs in the lowercased
     * title or description or equals the ticket id exactly. Words are matched as passed, with no
     * lowercasing here. Example: words {"pump", "123"} keep a ticket titled "fix pump" and a
     * ticket whose id is "123".
     */
    private boolean wordFound(String[] wordToSearch, ILeanTicket ticket) {

        //no word to search. all tickets pass
        if (wordToSearch == null || wordToSearch.length <= 0) return true;

        // The loop does not stop at the first hit; the flag only records that at least one
        // occurred.
        boolean wordFound = false;

        for (String label : wordToSearch) {
            if (ticket.getTitleLowercase().contains(label) ||
                    ticket.getDescriptionLowercase().contains(label)
                    || ticket.getId().contentEquals(label)) {
                wordFound = true;
            }
        }

        return wordFound;

    }

    /**
     * Compares the ticket time estimate (in seconds) with the selected hours and minutes.
     *
     * @param timeEstimate   the ticket time estimate
     * @param completionHour the time in hours
     * @param completionMin  the time in min
     * @return true if both times are less than 1. True if the times are equal
     */
    private boolean equalCompletionTime(Long timeEstimate, long completionHour, long completionMin) {
        // Zero or negative hours and minutes both mean no time is selected, so every ticket
        // passes.
        if (completionHour <= 0 && completionMin <= 0) return true;

        // Hours and minutes become seconds: 1 h 30 min gives (60 + 30) * 60 = 5400.
        long completionSeconds = ((completionHour * 60) + (completionMin)) * 60;
        // Long.equals boxes the long and matches only an identical value, so an estimate of 5460
        // fails against 5400.
        return timeEstimate.equals(completionSeconds);
    }

    /**
     * Available hard-dated pipeline: sorts a copy by start date or title order, then filters by
     * start-date window, required certification and search words.
     */
    private List<ILeanTicket> applyAvailableHardDatedFilters(ILeanTicket[] ticketBeans) {

        List<ILeanTicket> filteredTickets = new ArrayList<>(Arrays.asList(ticketBeans));
        FilterAvailableHardDatedVo filter = (FilterAvailableHardDatedVo) getFilter();

        ITicketFilterUtil util = EvrezoApp.getAppComponent().getTicketFilterUtil();

        switch (filter.listOrder) {
            case START_DATE:
                util.sortTicketsBystartDate(filteredTickets);
                break;
            case Z_to_A:
                util.sortTicketsFromZtoA(filteredTickets);
                break;
            case A_to_Z:
                util.sortTicketsFromAtoZ(filteredTickets);
                break;

        }

        Iterator<ILeanTicket> filterIt = filteredTickets.iterator();
        while (filterIt.hasNext()) {
            ILeanTicket ticket = filterIt.next();

            // TODAY keeps start times in [today, today + 1 day) and TOMORROW keeps them in [today
            // + 1, today + 2). The lower bound is included and the upper excluded, so each instant
            // falls in at most one of the two.
            switch (filter.startDate) {
                case TODAY:
                    Calendar today = dateTools.getTodaysCalendar();

                    Calendar tomorrow = dateTools.getTodaysCalendar();
                    tomorrow.add(Calendar.DAY_OF_MONTH, 1);
                    if (dateTools.getDate(ticket.getStartDate()).getTime() < today.getTime().getTime()
                            || dateTools.getDate(ticket.getStartDate()).getTime() >= tomorrow.getTime().getTime()) {
                        filterIt.remove();
                        continue;
                    }

                    break;

                case TOMORROW:
                    Calendar tomorrowStart = dateTools.getTodaysCalendar();
                    tomorrowStart.add(Calendar.DAY_OF_MONTH, 1);

                    Calendar dayAfterTomorrowStart = dateTools.getTodaysCalendar();
                    dayAfterTomorrowStart.add(Calendar.DAY_OF_MONTH, 2);
                    if (dateTools.getDate(ticket.getStartDate()).getTime() < tomorrowStart.getTime().getTime()
                            || dateTools.getDate(ticket.getStartDate()).getTime() >= dayAfterTomorrowStart.getTime().getTime()) {
                        filterIt.remove();
                        continue;
                    }

                    break;

                // CUSTOM compares the ticket's start date, normalized through getDateNoTime,
                // against the filter's fromDate and toDate strings parsed without time. Both ends
                // are included, so equal from and to dates select that one day.
                case CUSTOM:
                    Calendar fromDate = dateTools.getCalendarFromStringNoTime(filter.fromDate);
                    Calendar toDate = dateTools.getCalendarFromStringNoTime(filter.toDate);
                    long date = dateTools.getDateNoTime(dateTools.getDate(ticket.getStartDate())).getTime();

                    if (date < fromDate.getTime().getTime()
                            || date > toDate.getTime().getTime()) {
                        filterIt.remove();
                        continue;
                    }

                    break;
                default:
                    break;
            }

            //Certifications filter
            if (filter.certification != null &&
                    ticket.getCertifications() != null &&
                    !ticket.getCertifications().contains(filter.certification.id)) {
                // A set certification removes tickets whose certification list lacks its id, and
                // the else branch also removes tickets with no certification list at all. With no
                // certification set, every ticket passes this step.
                filterIt.remove();
                continue;
            } else if (filter.certification != null && ticket.getCertifications() == null) {
                filterIt.remove();
                continue;
            }

            // Last check, so no continue is needed after the removal.
            if (!wordFound(filter.wordToSearch, ticket)) {
                filterIt.remove();
            }

        }

        return filteredTickets;
    }

    /**
     * Hard-dated pipeline: sorts a copy like the available variant, then filters by the day of the
     * start date, exact completion time and search words.
     */
    private List<ILeanTicket> applyHardDatedFilters(ILeanTicket[] ticketBeans) {

        List<ILeanTicket> filteredTickets = new ArrayList<>(Arrays.asList(ticketBeans));
        FilterHardDatedVo filter = (FilterHardDatedVo) getFilter();

        ITicketFilterUtil util = EvrezoApp.getAppComponent().getTicketFilterUtil();

        switch (filter.listOrder) {
            case START_DATE:
                util.sortTicketsBystartDate(filteredTickets);
                break;
            case Z_to_A:
                util.sortTicketsFromZtoA(filteredTickets);
                break;
            case A_to_Z:
                util.sortTicketsFromAtoZ(filteredTickets);
                break;

        }


        Iterator<ILeanTicket> filterIt = filteredTickets.iterator();
        while (filterIt.hasNext()) {
            ILeanTicket ticket = filterIt.next();

            // start date

            Date currentDate = dateTools.getDateNoTime(dateTools.getDate(ticket.getStartDate()));

            // currentDate is the ticket's start normalized through getDateNoTime. Each case
            // converts its target day the same way, so two equal days compare equal by millisecond
            // value.
            switch (filter.startDate) {
                case TODAY:
                    Calendar toDayCalendar = dateTools.getTodaysCalendar();

                    // The target day is formatted to a string and parsed back with getDate before
                    // getDateNoTime, the same route the ticket's start takes, so both sides pass
                    // through the same conversions.
                    Date todayDate = dateTools.getDateNoTime(dateTools.getDate(dateTools.getFormatedStringForDate(toDayCalendar.getTime())));

                    if (currentDate.getTime() != todayDate.getTime()) {
                        filterIt.remove();
                        continue;
                    }

                    break;

                // Keeps only tickets starting on the day after today.
                case D1:
                    Calendar tomorrowCalendar = dateTools.getTodaysCalendar();
                    tomorrowCalendar.add(Calendar.DAY_OF_MONTH, 1);

                    Date tomorrowDate = dateTools.getDateNoTime(dateTools.getDate(dateTools.getFormatedStringForDate(tomorrowCalendar.getTime())));

                    if (currentDate.getTime() != tomorrowDate.getTime()) {
                        filterIt.remove();
                        continue;
                    }

                    break;

                // Keeps tickets starting from today plus 3 days through today plus 7 days, both
                // ends included.
                case D7:
                    Calendar todayDateMoreThan3Days = dateTools.getTodaysCalendar();
                    todayDateMoreThan3Days.add(Calendar.DAY_OF_MONTH, 3);

                    Calendar todayDateLessThan7Days = dateTools.getTodaysCalendar();
                    todayDateLessThan7Days.add(Calendar.DAY_OF_MONTH, 7);

                    Date todayDateMoreThan3DaysEdited = dateTools.getDateNoTime(dateTools.getDate(dateTools.getFormatedStringForDate(todayDateMoreThan3Days.getTime())));

                    Date todayDateLessThan7DaysEdited = dateTools.getDateNoTime(dateTools.getDate(dateTools.getFormatedStringForDate(todayDateLessThan7Days.getTime())));

                    // Recomputes the same value as currentDate.
                    Date currentTicketDate = dateTools.getDateNoTime(dateTools.getDate(ticket.getStartDate()));

                    if (currentTicketDate.getTime() < todayDateMoreThan3DaysEdited.getTime()
                            || currentTicketDate.getTime() > todayDateLessThan7DaysEdited.getTime()) {
                        filterIt.remove();
                        continue;
                    }

                    break;

                // Keeps only tickets starting two days after today.
                case D2:
                    Calendar dayAfterTomorrowCalendar = dateTools.getTodaysCalendar();
                    dayAfterTomorrowCalendar.add(Calendar.DAY_OF_MONTH, 2);

                    Date dayAfterTomorrowDate = dateTools.getDateNoTime(dateTools.getDate(dateTools.getFormatedStringForDate(dayAfterTomorrowCalendar.getTime())));

                    if (currentDate.getTime() != dayAfterTomorrowDate.getTime()) {
                        filterIt.remove();
                        continue;
                    }

                    break;

                default:
                    break;
            }

            // get the estimated time and compare it with the selection
            if (!equalCompletionTime(ticket.getTimeEstimate(), filter.completionTimeHours, filter.completionTimeMins)) {
                filterIt.remove();
                continue;
            }

            if (!wordFound(filter.wordToSearch, ticket)) {
                filterIt.remove();
            }

        }

        return filteredTickets;
    }


    //region Filter

    @Override
    public IFilter getFilter() {
        return filter;
    }

    @Override
    public void setFilter(IFilter filter) {

        // The filter is stored before its type is worked out, so the event below carries both new
        // values.
        this.filter = filter;

        // set the type of filter
        if (filter.getClass().equals(new FilterVo().getClass())) {
            // Branches compare exact classes. A subclass or any other IFilter implementation
            // matches none and keeps the previous filterType. A null filter throws at getClass
            // after it has already been stored.
            filterType = FilterType.DEFAULT;
        } else if (filter.getClass().equals(new CrowdsourceFiltersVo().getClass())) {
            filterType = FilterType.CROWDSOURCE;
        } else if (filter.getClass().equals(new FilterHardDatedVo().getClass())) {
            filterType = FilterType.HARD_DATED;
        } else if (filter.getClass().equals(new FilterAvailableHardDatedVo().getClass())) {
            filterType = FilterType.HARD_DATED_AVAILABLE;
        }

        // Posted on every call, even when the filter class and type are unchanged.
        EventBus.getDefault().post(new FilterEvent(Type.FILTER_UPDATED, getFilter(), getFilterType()));
    }

    @Override
    public FilterType getFilterType() {
        return filterType;
    }

    @Override
    public void setFilterType(FilterType filterType) {
        // The same type is a no-op: the current filter and its settings are kept and no event is
        // posted. A different type installs a blank filter of that type through setFilter, which
        // re-derives the same type and posts FILTER_UPDATED.
        if (!filterType.equals(this.filterType)) {
            this.filterType = filterType;
            setFilter(getFilterVo(filterType));
        }

    }

    /**
     * Maps a type to a new, empty filter of its paired class; DEFAULT and any unlisted value give
     * a FilterVo.
     */
    private IFilter getFilterVo(FilterType filterType) {
        switch (filterType) {
            case CROWDSOURCE:
                return new CrowdsourceFiltersVo();
            case HARD_DATED:
                return new FilterHardDatedVo();
            case HARD_DATED_AVAILABLE:
                return new FilterAvailableHardDatedVo();
            default:
                return new FilterVo();
        }
    }


    @Override
    public void resetFilter(FilterType filterType) {
        // Unlike setFilterType, this resets even when the type is unchanged and bypasses
        // setFilter. It posts FILTER_RESET with a null filter and type, so listeners must read the
        // model to see the new filter.
        this.filterType = filterType;
        this.filter = getFilterVo(filterType);
        EventBus.getDefault().post(new FilterEvent(Type.FILTER_RESET, null, null));
    }

    //endregion

    //region Apply Filters


    @Override
    public List<ILeanTicket> applyFilters(ILeanTicket[] tickets) {

        // Dispatch depends only on filterType; the chosen method then casts the stored filter, so
        // the two must correspond.
        switch (filterType) {
            case CROWDSOURCE:
                return applyCrowdsourceFilters(tickets);
            case HARD_DATED:
                return applyHardDatedFilters(tickets);
            case HARD_DATED_AVAILABLE:
                return applyAvailableHardDatedFilters(tickets);
            default:
                return applyDefaultFilters(tickets);
        }

    }

    @Override
    public List<ILeanTicket> applyFiltersWithFeatured(ILeanTicket[] tickets) {
        // Regular filtering runs first; the featured sort is applied to its result, and the list
        // that sort returns is what callers get.
        List<ILeanTicket> filteredTickets = applyFilters(tickets);
        return EvrezoApp.getAppComponent().getTicketFilterUtil().sortTicketsByFeatured(filteredTickets);
    }

    //endregion

}
