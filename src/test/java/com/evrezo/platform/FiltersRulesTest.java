/*
 * Checks the app's shared filters model and ticket filter util directly under Robolectric, without
 * screens. Gigs are built from JSON as the list endpoints send them, with dates counted from
 * today's UTC midnight so the tests hold on any day. Each test sets a filter object on the model
 * and then changes that same object's fields between applyFilters calls. The model therefore has
 * to read the live object, and each expected list fixes both which gigs pass and in what order.
 */
package com.evrezo.platform;

import com.evrezo.platform.data.interfaces.IFiltersModel;
import com.evrezo.platform.data.models.FiltersModel;
import com.evrezo.platform.data.vos.CertificationVo;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.data.vos.filters.CrowdsourceFiltersVo;
import com.evrezo.platform.data.vos.filters.DefaultFilterVo;
import com.evrezo.platform.data.vos.filters.FilterAvailableHardDatedVo;
import com.evrezo.platform.data.vos.filters.FilterHardDatedVo;
import com.evrezo.platform.data.vos.filters.FilterVo;
import com.evrezo.platform.ui.gigmaplist.available.cards.AvailableGigCardItem;
import com.evrezo.platform.utils.GsonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The rules by which the gig lists are filtered and ordered (FiltersModel and TicketFilterUtil). */
@RunWith(RobolectricTestRunner.class)
public class FiltersRulesTest {

    /**
     * Taken from the app component before each test, so every test starts by setting its own
     * filter or filter type.
     */
    private IFiltersModel filters;

    @Before
    public void takeTheAppsFiltersModel() {
        // Asks Robolectric for the application first, so the app's component exists before the
        // model is taken from it.
        RuntimeEnvironment.getApplication();
        filters = EvrezoApp.getAppComponent().getFiltersModel();
    }

    /** A time this many days and hours after today's midnight (UTC), as the server writes it. */
    private static String day(int days, int hours) {
        // For example, day(1, 12) gives tomorrow at 12:00:00 UTC, and day(-1, 12) gives yesterday
        // at noon; negative days move back across month ends through Calendar.add.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, days);
        c.add(Calendar.HOUR_OF_DAY, hours);
        // The formatter is pinned to UTC like the calendar, so the written time does not shift
        // with the machine's zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(c.getTime());
    }

    /** A gig as the list endpoints send it: due on dueDay, starting on startDay (at noon). */
    private static TicketListVo gig(String id, String title, int dueDay, int startDay, long seconds, double price, String place, double lat, long... certs) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("title", title);
        t.addProperty("description", title + " at " + place);
        // The due date and the deadline carry the same value, so either field decides the deadline
        // rules here.
        t.addProperty("due_date", day(dueDay, 12));
        t.addProperty("deadline", day(dueDay, 12));
        t.addProperty("start_date", day(startDay, 12));
        t.addProperty("time_estimate", seconds);
        t.addProperty("price", price);
        // The id has to be numeric because it is also parsed as the subscription id; a non-numeric
        // id throws NumberFormatException.
        t.addProperty("subscription_id", Long.parseLong(id));
        JsonObject location = new JsonObject();
        location.addProperty("id", place);
        location.addProperty("formatted_address", place);
        // Only the latitude varies between places A (39.80), B (39.90) and C (39.81); the
        // longitude is the same for all.
        location.addProperty("latitude", String.valueOf(lat));
        location.addProperty("longitude", "-89.6");
        location.addProperty("specificity", "street_address");
        t.add("location", location);
        JsonObject subscription = new JsonObject();
        JsonArray needed = new JsonArray();
        // Empty when no certifications are passed, which means the gig needs none.
        for (long cert : certs) needed.add(cert);
        subscription.add("needed_certs", needed);
        t.add("organization_subscription", subscription);
        return GsonUtil.get().fromJson(t, TicketListVo.class);
    }

    /**
     * Runs the model's current filter over the gigs and keeps the ids in the order the filter
     * returns them.
     */
    private List<String> ids(ILeanTicket... tickets) {
        List<String> ids = new ArrayList<>();
        for (ILeanTicket t : filters.applyFilters(tickets)) ids.add(t.getId());
        return ids;
    }

    /**
     * These are instance fields, so JUnit builds fresh gigs for every test; the group headers the
     * location order writes onto them cannot leak between tests.
     */
    private final TicketListVo overdue = gig("1", "Overdue check", -1, -3, 3600, 10, "A", 39.80);
    private final TicketListVo dueTomorrow = gig("2", "Juice tasting", 1, 1, 5400, 30, "B", 39.90);
    private final TicketListVo dueIn3 = gig("3", "Shelf audit", 3, 3, 3600, 20, "A", 39.80);
    private final TicketListVo dueIn7 = gig("4", "Cooler reset", 7, 7, 5400, 50, "C", 39.81);
    private final TicketListVo dueIn9 = gig("5", "Endcap build", 9, 9, 7200, 40, "B", 39.90);

    @Test
    public void aCardShownAgainForANearDeadlineShowsItsTime() {
        // The same card is bound twice to check that the time line's visibility is set again on
        // each bind, not only on the first.
        AvailableGigCardItem card = new AvailableGigCardItem(RuntimeEnvironment.getApplication());
        card.initView(RuntimeEnvironment.getApplication());
        card.setTicketData(dueIn9, 0);
        assertEquals(View.GONE, card.time.getVisibility());
        card.setTicketData(dueTomorrow, 0);
        assertEquals(View.VISIBLE, card.time.getVisibility());
    }

    @Test
    public void deadlineBucketsSplitTheDaysAhead() {
        FilterVo filter = new FilterVo();
        filter.deadline = DefaultFilterVo.Deadline.LESS_3_DAYS;
        filters.setFilter(filter);
        // The gigs go in latest first and come back earliest due first; the overdue gig (-1 day)
        // counts as under 3 days and the one due in 3 days does not.
        assertEquals(Arrays.asList("1", "2"), ids(dueIn9, dueIn3, dueTomorrow, overdue));

        filter.deadline = DefaultFilterVo.Deadline.BETWEEN_3_and_7_DAYS;
        // Day 3 falls in the middle bucket while day 7 does not, so the bucket covers 3 up to but
        // not including 7.
        assertEquals(Arrays.asList("3"), ids(dueIn9, dueIn7, dueIn3, dueTomorrow));

        filter.deadline = DefaultFilterVo.Deadline.MORE_7_DAYS;
        // Day 7 and day 9 both count as more than 7 days.
        assertEquals(Arrays.asList("4", "5"), ids(dueIn9, dueIn7, dueIn3));
    }

    @Test
    public void wordsLengthAndScheduleNarrowTheList() {
        FilterVo filter = new FilterVo();
        filter.wordToSearch = new String[] {"endcap", "juice"};
        filters.setFilter(filter);
        // The words are case-insensitive and any one of them is enough: "endcap" keeps gig 5 and
        // "juice" keeps gig 2.
        assertEquals(Arrays.asList("2", "5"), ids(dueIn9, dueIn3, dueTomorrow));
        filter.wordToSearch = new String[] {"4"};
        assertEquals("a word may be the gig's id", Arrays.asList("4"), ids(dueIn7, dueIn3));

        // An empty word array and 0 h 0 m switch those filters off again.
        filter.wordToSearch = new String[0];
        filter.completionTimeHours = 1;
        filter.completionTimeMins = 30;
        // The length must equal 1 h 30 m, or 5400 s: gigs 2 and 4 stay, while 3600 s (gig 3) and
        // 7200 s (gig 5) drop out.
        assertEquals(Arrays.asList("2", "4"), ids(dueTomorrow, dueIn3, dueIn7, dueIn9));

        filter.completionTimeHours = 0;
        filter.completionTimeMins = 0;
        filter.ticketScheduleStatus = DefaultFilterVo.TicketScheduleStatus.SCHEDULED;
        // None of these gigs is scheduled, so SCHEDULED leaves an empty list and UNSCHEDULED keeps
        // both.
        assertEquals(new ArrayList<String>(), ids(dueTomorrow, dueIn3));
        filter.ticketScheduleStatus = DefaultFilterVo.TicketScheduleStatus.UNSCHEDULED;
        assertEquals(Arrays.asList("2", "3"), ids(dueTomorrow, dueIn3));
    }

    @Test
    public void crowdsourceListsSortByDeadlineOrEarnings() {
        CrowdsourceFiltersVo filter = new CrowdsourceFiltersVo();
        filters.setFilter(filter);
        // The default order is by deadline: day 1, then 3, then 9.
        assertEquals(Arrays.asList("2", "3", "5"), ids(dueIn9, dueIn3, dueTomorrow));
        filter.listOrder = CrowdsourceFiltersVo.ListOrder.EARNINGS;
        // EARNINGS sorts by price, highest first: 40 (gig 5), 30 (gig 2), 20 (gig 3).
        assertEquals(Arrays.asList("5", "2", "3"), ids(dueIn9, dueIn3, dueTomorrow));
    }

    @Test
    public void leavingTheLocationOrderDropsItsGroupHeaders() {
        FilterVo filter = new FilterVo();
        filter.listOrder = FilterVo.ListOrder.LOCATION;
        filters.setFilter(filter);
        // Places A (gigs 3 and 1) come before places B (gigs 2 and 5), and the first gig of each
        // group gets a header.
        assertEquals(Arrays.asList("3", "1", "2", "5"), ids(dueIn3, dueTomorrow, overdue, dueIn9));
        assertTrue(dueIn3.getFilteredGroupHeader().hasHeader());
        assertTrue(dueTomorrow.getFilteredGroupHeader().hasHeader());

        filter.listOrder = FilterVo.ListOrder.DEADLINE;
        // Switching to DEADLINE must clear the headers on every gig, including those the location
        // order set.
        assertEquals(Arrays.asList("1", "2", "3", "5"), ids(dueIn3, dueTomorrow, overdue, dueIn9));
        for (TicketListVo t : new TicketListVo[] {dueIn3, dueTomorrow, overdue, dueIn9}) {
            assertNull("gig " + t.getId(), t.getFilteredGroupHeader());
        }
    }

    @Test
    public void hardDatedAvailableGigsFilterByStartDayAndCertification() {
        TicketListVo startsToday = gig("11", "Cheese demo", 1, 0, 3600, 0, "A", 39.8);
        TicketListVo startsTomorrow = gig("12", "Coffee demo", 2, 1, 3600, 0, "A", 39.8);
        TicketListVo pharmacy = gig("13", "Pharmacy shift", 2, 1, 3600, 0, "A", 39.8, 305);
        TicketListVo later = gig("14", "Holiday demo", 6, 5, 3600, 0, "A", 39.8);
        FilterAvailableHardDatedVo filter = new FilterAvailableHardDatedVo();
        filters.setFilter(filter);
        // Setting a filter of this class also switches the model's filter type.
        assertEquals(FiltersModel.FilterType.HARD_DATED_AVAILABLE, filters.getFilterType());

        filter.startDate = FilterAvailableHardDatedVo.StartDate.TODAY;
        // TODAY keeps only the gig starting on day 0, and TOMORROW keeps both gigs starting on day
        // 1.
        assertEquals(Arrays.asList("11"), ids(later, startsTomorrow, pharmacy, startsToday));
        filter.startDate = FilterAvailableHardDatedVo.StartDate.TOMORROW;
        assertEquals(Arrays.asList("12", "13"), ids(later, startsTomorrow, pharmacy, startsToday));
        filter.startDate = FilterAvailableHardDatedVo.StartDate.CUSTOM;
        // The custom range is written as the screen shows it, in local time, from tomorrow to 5
        // days ahead.
        SimpleDateFormat shown = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, 1);
        filter.fromDate = shown.format(from.getTime());
        from.add(Calendar.DAY_OF_MONTH, 4);
        filter.toDate = shown.format(from.getTime());
        // Gigs starting on day 1 and on day 5 pass, so both the from day and the to day are
        // inclusive.
        assertEquals("both ends of the range count", Arrays.asList("12", "13", "14"), ids(later, startsTomorrow, pharmacy, startsToday));

        filter.certification = new CertificationVo();
        filter.certification.id = 305;
        // Only the pharmacy gig lists certification 305 among its needed certs.
        assertEquals(Arrays.asList("13"), ids(later, startsTomorrow, pharmacy, startsToday));
    }

    @Test
    public void hardDatedUpcomingGigsFilterByStartDay() {
        TicketListVo today = gig("21", "Morning demo", 1, 0, 3600, 0, "A", 39.8);
        TicketListVo inOneDay = gig("22", "Bakery demo", 2, 1, 3600, 0, "A", 39.8);
        TicketListVo inTwoDays = gig("23", "Juice demo", 3, 2, 3600, 0, "A", 39.8);
        TicketListVo inFourDays = gig("24", "Grill demo", 5, 4, 3600, 0, "A", 39.8);
        FilterHardDatedVo filter = new FilterHardDatedVo();
        filters.setFilter(filter);
        filter.startDate = FilterHardDatedVo.StartDate.TODAY;
        assertEquals(Arrays.asList("21"), ids(inFourDays, inTwoDays, inOneDay, today));
        filter.startDate = FilterHardDatedVo.StartDate.D1;
        // D1 and D2 each keep only the gig starting on that exact day.
        assertEquals(Arrays.asList("22"), ids(inFourDays, inTwoDays, inOneDay, today));
        filter.startDate = FilterHardDatedVo.StartDate.D2;
        assertEquals(Arrays.asList("23"), ids(inFourDays, inTwoDays, inOneDay, today));
        filter.startDate = FilterHardDatedVo.StartDate.D7;
        // D7 keeps the gig starting in 4 days but not those starting today, in 1 day or in 2 days.
        assertEquals(Arrays.asList("24"), ids(inFourDays, inTwoDays, inOneDay, today));
        TicketListVo inSevenDays = gig("25", "Salad demo", 8, 7, 3600, 0, "A", 39.8);
        // A start at noon on day 7 still passes D7.
        assertEquals("the seventh day counts whole", Arrays.asList("25"), ids(inSevenDays));
    }

    @Test
    public void aListIsHardDatedOnlyWhenNoGigInItCanBeRescheduled() {
        TicketListVo fixed = gig("31", "Demo", 1, 0, 3600, 0, "A", 39.8);
        JsonObject movable = new JsonObject();
        movable.addProperty("id", "32");
        movable.addProperty("can_reschedule", true);
        // This gig is built from just an id and the reschedule flag.
        TicketListVo reschedulable = GsonUtil.get().fromJson(movable, TicketListVo.class);
        com.evrezo.platform.utils.interfaces.ITicketFilterUtil util = EvrezoApp.getAppComponent().getTicketFilterUtil();
        // Only a non-empty array with no reschedulable gig counts as hard dated; a single movable
        // gig, an empty array or null all give false.
        assertTrue(util.checkIfAllHardDated(new TicketListVo[] {fixed}));
        assertFalse(util.checkIfAllHardDated(new TicketListVo[] {fixed, reschedulable}));
        assertFalse(util.checkIfAllHardDated(new TicketListVo[0]));
        assertFalse(util.checkIfAllHardDated(null));
    }

    @Test
    public void choosingTheSameListTypeKeepsTheFilterAndAnotherStartsAfresh() {
        filters.setFilterType(FiltersModel.FilterType.DEFAULT);
        FilterVo filter = (FilterVo) filters.getFilter();
        filter.wordToSearch = new String[] {"juice"};
        // Choosing the same type again keeps the very same filter object, so the typed word
        // survives.
        filters.setFilterType(FiltersModel.FilterType.DEFAULT);
        assertSame(filter, filters.getFilter());
        filters.setFilterType(FiltersModel.FilterType.CROWDSOURCE);
        // Switching to another type leaves a filter in its default state.
        assertTrue(filters.getFilter().isDefault());
    }
}
