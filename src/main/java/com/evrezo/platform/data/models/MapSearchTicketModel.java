/*
 * Backs a map search by fetching tickets within a radius and category aggregations through
 * Retrofit callbacks, and it announces each phase on the EventBus as a SearchedTicketEvent or a
 * LoadAggregationEvent. Fetched tickets go into ticketMap, keyed by id. finalizeTicketCollection
 * then sorts them into per-subscription groups, has applyGrouping pick one representative per
 * group, and expands the groups back into searchedTickets. Ticket and aggregation loads share one
 * loading flag, so neither can start while the other runs, and every callback path clears it.
 * Aggregation searches need defaultAggregations first, so loadAggregations fetches that list
 * before searching when it is empty.
 */
package com.evrezo.platform.data.models;

import android.content.Context;
import android.util.LongSparseArray;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.connectivity.retrofit.RetrofitUtil;
import com.evrezo.platform.connectivity.retrofit.base.EvrezoCallback;
import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.data.interfaces.IMapSearchTicketModel;
import com.evrezo.platform.data.vos.AggregationTicketsVo;
import com.evrezo.platform.data.vos.AggregationVo;
import com.evrezo.platform.data.vos.DefaultAggregationVo;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.data.vos.MapRadiusVo;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.injection.ApplicationContext;
import com.evrezo.platform.pools.TicketListsVoPool;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.ICallBack;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit.Call;

public class MapSearchTicketModel implements IMapSearchTicketModel {

    /**
     * Holds city-level "anywhere" tickets, keyed by subscription id and then by formatted address,
     * each entry listing the ticket ids buildGroups placed there. The next two fields hold the
     * same for state and country level. All three are emptied and refilled on every
     * finalizeTicketCollection.
     */
    protected final LongSparseArray<HashMap<String, List<String>>> anywherePerCities = new LongSparseArray<>();
    protected final LongSparseArray<HashMap<String, List<String>>> anywherePerStates = new LongSparseArray<>();
    protected final LongSparseArray<HashMap<String, List<String>>> anywherePerCountry = new LongSparseArray<>();
    /**
     * Holds ids of tickets with a concrete location, per subscription id. Together with the three
     * anywhere maps, these are the raw groups that getSimilarTickets reads.
     */
    protected final LongSparseArray<List<String>> localizedGroups = new LongSparseArray<>();
    /**
     * Caches getSimilarTickets results as ticket ids per subscription id. While an entry is
     * non-empty, later calls reuse it instead of rebuilding from the raw groups, so it has to be
     * cleared whenever those groups change.
     */
    protected final LongSparseArray<List<String>> similarGigsMap = new LongSparseArray<>();
    /** Keep track of original deadline for tickets whose deadline is reset during grouping */
    protected HashMap<String, String> realDeadlines = new HashMap<>();

    /**
     * Holds the categories that aggregation counts are built from. An empty list means they have
     * not been fetched yet, and loadAggregations fetches them first in that case.
     */
    protected List<DefaultAggregationVo> defaultAggregations = Collections.synchronizedList(new ArrayList<DefaultAggregationVo>());

    /**
     * Shared by ticket and aggregation loads. While it is true, both load and loadAggregations
     * return without doing anything, so a stuck true value blocks both kinds of load.
     */
    protected boolean loading = false;
    /**
     * Holds tickets set by a caller, which are served instead of the full search result while
     * activeCollection is SUBSET.
     */
    protected List<TicketListVo> ticketSubset = Collections.synchronizedList(new ArrayList<TicketListVo>());
    /**
     * Scratch list that getSimilarTickets clears, refills and returns directly on every call. A
     * caller that keeps the result must copy it before calling again.
     */
    protected List<TicketListVo> similarTickets = Collections.synchronizedList(new ArrayList<TicketListVo>());
    /**
     * Expanded result of the last grouping. Each representative with more than one ticket is
     * replaced by all tickets of its group, and single tickets stay as they are.
     */
    protected List<TicketListVo> searchedTickets = Collections.synchronizedList(new ArrayList<TicketListVo>());
    protected List<AggregationTicketsVo> aggregationTickets = Collections.synchronizedList(new ArrayList<AggregationTicketsVo>());
    protected List<AggregationVo> aggregations = Collections.synchronizedList(new ArrayList<AggregationVo>());
    protected Context context;
    /**
     * Pending Retrofit calls. clearModel cancels only searchTicketsCall.
     */
    protected Call<EvrezoResponseJson<TicketListVo>> searchTicketsCall;
    protected Call<EvrezoResponseJson<AggregationTicketsVo>> searchAggregationsCall;
    protected Call<EvrezoResponseJson<DefaultAggregationVo>> getDefaultAggregations;
    protected Long ticketsLoadedTimestamp;
    /**
     * The chained assignment starts both timestamps at 0. A later non-zero value is the time the
     * last successful load finished, and hasCategoriesLoaded tests the category one against 0.
     */
    protected Long categoriesLoadedTimestamp = ticketsLoadedTimestamp = 0L;

    /**
     * Keeps internal track of the list of tickets being managed by this model at every time.
     */
    protected final HashMap<String, TicketListVo> ticketMap = new HashMap<>();

    /**
     * Ordered ids of the tickets applyGrouping picked: one representative per grouped
     * subscription, or a single ungrouped ticket. A non-empty list means grouping has run, and
     * applyGrouping then returns these instead of regrouping.
     */
    protected final List<String> ticketListGrouped = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Builds an insertion-ordered map ascending by value. Values and keys are sorted separately,
     * and for each value in turn the first remaining key, in alphabetical order, whose value is at
     * most that value is moved over. Example: {a:3, b:1, c:2} gives values [1,2,3] and keys
     * [a,b,c]. Value 1 takes b, 2 takes c and 3 takes a, so the result is b, c, a. Keys with equal
     * values come out alphabetically.
     */
    private static LinkedHashMap<String, Double> sortByValues(HashMap<String, Double> map) {

        final List<String> mapKeys = new ArrayList<>(map.keySet());
        final List<Double> mapValues = new ArrayList<>(map.values());

        LinkedHashMap<String, Double> sortedMap = new LinkedHashMap<>();

        Collections.sort(mapValues);
        Collections.sort(mapKeys);

        for (Double value : mapValues) {
            Iterator<String> keyIterator = mapKeys.iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                if (map.get(key) <= value) {
                    keyIterator.remove();
                    sortedMap.put(key, map.get(key));
                    break;
                }
            }
        }
        return sortedMap;
    }


    /**
     * The injected application context is used later by LoadDefaultAggregations to localize
     * category entries.
     */
    @Inject
    public MapSearchTicketModel(@ApplicationContext Context context) {
        this.context = context;
    }


    @Override
    public List<TicketListVo> getTicketSubset() {
        return ticketSubset;
    }

    /**
     * Keeps the caller's list object itself rather than a copy of it, switches getActiveCollection
     * to the subset, and posts SUBSET_UPDATED with an array snapshot of the tickets.
     */
    @Override
    public void setTicketSubset(List<TicketListVo> tickets) {
        this.ticketSubset = tickets;
        activeCollection = ModelCollections.SUBSET;
        SearchedTicketEvent event = new SearchedTicketEvent(Event.SUBSET_UPDATED, tickets.toArray(new TicketListVo[tickets.size()]));
        EventBus.getDefault().post(event);
    }

    /**
     * Returns a new array on every call, so callers never hold the live synchronized list.
     */
    @Override
    public TicketListVo[] getTicketsSearched() {
        return searchedTickets.toArray(new TicketListVo[searchedTickets.size()]);
    }

    @Override
    public AggregationVo[] getAggregations() {
        return aggregations.toArray(new AggregationVo[aggregations.size()]);
    }

    /**
     * Rebuilds the groups, ticketListGrouped and the searched tickets from the ticket map.
     */
    protected void finalizeTicketCollection() {


        // Clears every derived structure first, the similar-ticket cache included, so the grouping
        // below sees only the tickets now in ticketMap. realDeadlines is not cleared here.
        searchedTickets.clear();
        similarTickets.clear();
        similarGigsMap.clear();
        anywherePerCities.clear();
        anywherePerStates.clear();
        anywherePerCountry.clear();
        localizedGroups.clear();

        TicketListVo[] tempTicketListArray = ticketMap.values().toArray(new TicketListVo[ticketMap.size()]);

        // Every ticket must be placed in its raw group before grouping starts, because
        // applyGrouping reads whole groups through getSimilarTickets.
        for (TicketListVo ticket : tempTicketListArray) {
            buildGroups(ticket);
        }

        applyGrouping(tempTicketListArray, true);  // This will apply grouping to ticketListGrouped list


        // Expands the grouping into searchedTickets. Here getSimilarTickets takes the cached path
        // filled during grouping, which writes any saved real deadline back onto the group's
        // tickets, representative included. addAll copies the shared scratch list before the next
        // call clears it.
        for (int i = 0; i < ticketListGrouped.size(); i++) {

            TicketListVo ticketVo = getTicketById(ticketListGrouped.get(i));

            if (ticketVo != null) {

                if (ticketVo.getGroupSize() > 1) {

                    searchedTickets.addAll(getSimilarTickets(ticketVo.getSubscriptionId()));
                }
                else {

                    searchedTickets.add(ticketVo);
                }
            }
        }
    }

    /**
     * Chooses the caller-set subset when activeCollection is SUBSET, and the expanded search
     * result otherwise. Either way the result is a fresh array.
     */
    @Override
    public TicketListVo[] getActiveCollection() {
        if (activeCollection == ModelCollections.SUBSET) {
            return ticketSubset.toArray(new TicketListVo[ticketSubset.size()]);
        }
        else {
            return getTicketsSearched();
        }

    }

    /**
     * Tickets with subscription id 0 join no group. An anywhere ticket goes into the map for its
     * location level under its formatted address, and any other ticket goes into localizedGroups.
     * An anywhere ticket whose level matches none of the three cases is not placed anywhere.
     */
    private void buildGroups(TicketListVo ticket) {

        if (ticket.getSubscriptionId() != 0) {

            if (ticket.getLocation().isAnywhere()) {

                switch (ticket.getLocation().locationLevel()) {
                    case COUNTRY:

                        // get with a default returns a new map when the subscription has none yet.
                        // The put below stores it, and storing an existing map again changes
                        // nothing.
                        HashMap<String, List<String>> anywheredCountry = anywherePerCountry.get(ticket.getSubscriptionId(), new HashMap<String, List<String>>());
                        List<String> ticketKeys = anywheredCountry.get(ticket.getLocation().getFormatedAddress());

                        if (ticketKeys == null) {
                            ticketKeys = new ArrayList<>();
                        }

                        ticketKeys.add(ticket.getId());
                        anywheredCountry.put(ticket.getLocation().getFormatedAddress(), ticketKeys);

                        anywherePerCountry.put(ticket.getSubscriptionId(), anywheredCountry);

                        break;

                    case STATE:

                        HashMap<String, List<String>> anywheredStates = anywherePerStates.get(ticket.getSubscriptionId(), new HashMap<String, List<String>>());
                        List<String> ticketKeysState = anywheredStates.get(ticket.getLocation().getFormatedAddress());

                        if (ticketKeysState == null) {
                            ticketKeysState = new ArrayList<>();
                        }

                        ticketKeysState.add(ticket.getId());
                        anywheredStates.put(ticket.getLocation().getFormatedAddress(), ticketKeysState);

                        anywherePerStates.put(ticket.getSubscriptionId(), anywheredStates);
                        break;

                    case CITY:

                        HashMap<String, List<String>> anywherePerCity = anywherePerCities.get(ticket.getSubscriptionId(), new HashMap<String, List<String>>());
                        List<String> ticketKeysCity = anywherePerCity.get(ticket.getLocation().getFormatedAddress());

                        if (ticketKeysCity == null) {
                            ticketKeysCity = new ArrayList<>();
                        }

                        ticketKeysCity.add(ticket.getId());
                        anywherePerCity.put(ticket.getLocation().getFormatedAddress(), ticketKeysCity);

                        anywherePerCities.put(ticket.getSubscriptionId(), anywherePerCity);
                        break;
                }
            }
            else {

                // Uses the same get-with-default idiom: a new list for the first ticket of a
                // subscription, stored back by the put.
                List<String> ticketsLocalized = localizedGroups.get(ticket.getSubscriptionId(), new ArrayList<String>());
                ticketsLocalized.add(ticket.getId());
                localizedGroups.put(ticket.getSubscriptionId(), ticketsLocalized);
            }
        }
    }

    /**
     * Empties ticketMap one entry at a time through its iterator, handing each ticket to
     * TicketListsVoPool.recycle before removal. The group maps and caches are not touched here.
     */
    private void clearAndRecycleTicketMap() {
        for (Iterator<Map.Entry<String, TicketListVo>> i = ticketMap.entrySet().iterator(); i.hasNext();) {
            Map.Entry<String, TicketListVo> entry = i.next();
            // Recycle ticket objects so they can be reused.
            TicketListsVoPool.recycle(entry.getValue());
            i.remove();
        }
        ticketMap.clear();
    }

    /**
     * Sorts the given list in place, nearest first, by distance from the session location, and
     * returns the same list. When there is no session location, the order is left as it was.
     */
    @Override
    public List<TicketListVo> sortTicketsByDistance(List<TicketListVo> tickets) {

        LocationVo myLocation = EvrezoApp.getAppComponent().getSessionModel().getLocation();

        if (myLocation != null) {

            final double myLatitude = myLocation.latitude;
            final double myLongitude = myLocation.longitude;


            Collections.sort(tickets, (lhs, rhs) -> {
                double rhsDistance = rhs.getDistanceFrom(myLatitude, myLongitude);
                double lhsDistance = lhs.getDistanceFrom(myLatitude, myLongitude);
                return Double.compare(lhsDistance, rhsDistance);
            });
        }

        return tickets;
    }

    /**
     * Sorts the given list in place by getDeadlineLong, earliest first, and returns the same list.
     * The long values are compared as doubles.
     */
    @Override
    public List<TicketListVo> sortTicketsByDeadline(List<TicketListVo> tickets) {

        Collections.sort(tickets, (lhs, rhs) -> {
            double lDeadline = lhs.getDeadlineLong();
            double rDeadline = rhs.getDeadlineLong();
            return Double.compare(lDeadline, rDeadline);
        });

        return tickets;
    }

    /**
     * Looks up the anywhere tickets filed under the same subscription, location level and
     * formatted address as the given ticket, then returns a random other one among them that has
     * the same deadline. When no such other ticket exists, it returns an empty string.
     */
    @Override
    public String getAlternativeAnywhereTicketId(TicketListVo ticket) {


        List<String> ticketIds = null;
        HashMap<String, List<String>> ticketsAnywhere = null;

        switch (ticket.getLocation().locationLevel()) {
            case COUNTRY:
                ticketsAnywhere = anywherePerCountry.get(ticket.getSubscriptionId());
                break;
            case STATE:
                ticketsAnywhere = anywherePerStates.get(ticket.getSubscriptionId());
                break;
            case CITY:
                ticketsAnywhere = anywherePerCities.get(ticket.getSubscriptionId());
                break;
        }

        if (ticketsAnywhere != null) {

            ticketIds = (ticketsAnywhere.get(ticket.getLocation().getFormatedAddress()));
            List<String> ticketKeys = new ArrayList<>();
            String ticketToReturn;

            // Keeps only ids still present in ticketMap whose deadline string equals the given
            // ticket's.
            for (int i = 0; i < ticketIds.size(); i++) {

                TicketListVo t = getTicketById(ticketIds.get(i));
                if (t != null && t.getDeadline().equals(ticket.getDeadline())) {
                    ticketKeys.add(t.getId());
                }
            }

            // At least two candidates are needed. With candidates [A, B] and ticket A, random
            // picks repeat until B comes up. If the given ticket is not among the candidates, the
            // first pick is returned. With one or no candidate, control falls through to the
            // empty-string return.
            if (ticketKeys.size() > 1) {

                ticketToReturn = ticketKeys.get((int) (Math.random() * ticketKeys.size()));

                while (ticketToReturn.equals(ticket.getId())) {

                    ticketToReturn = ticketKeys.get((int) (Math.random() * ticketKeys.size()));
                }

                return ticketToReturn;
            }
        }

        return "";

    }

    /**
     * Returns the shared scratch list, filled with the group of the given subscription and sorted
     * nearest first. Once a non-empty id list is cached, the cache is used. Otherwise the group is
     * built from the raw groups and then cached.
     */
    @Override
    public List<TicketListVo> getSimilarTickets(long subscriptionId) {

        TicketListVo t;
        similarTickets.clear();

        // Cached path: resolves each cached id, skips ids no longer in ticketMap, and restores any
        // deadline applyGrouping overwrote, so the tickets show their own deadlines.
        if (similarGigsMap.get(subscriptionId) != null && similarGigsMap.get(subscriptionId).size() > 0) {

            for (int i = 0; i < similarGigsMap.get(subscriptionId).size(); i++) {

                t = getTicketById(similarGigsMap.get(subscriptionId).get(i));

                if (t != null) {

                    if (realDeadlines.containsKey(t.getId())) {

                        t.setDeadline(realDeadlines.get(t.getId()));
                    }

                    similarTickets.add(t);
                }
            }
            return sortTicketsByDistance(similarTickets);
        }
        else {

            // Tickets with a concrete location are all kept, with no filtering by deadline.
            List<String> localizedTicketIds = localizedGroups.get(subscriptionId);

            if (localizedTicketIds != null) {
                for (int i = 0; i < localizedTicketIds.size(); i++) {

                    t = getTicketById(localizedTicketIds.get(i));

                    if (t != null) {
                        similarTickets.add(t);
                    }
                }
            }

            // Reads the city, state and country maps in that order. A level with no entry for this
            // subscription yields null and is skipped below.
            List<HashMap<String, List<String>>> mapsAnywhere = new ArrayList<>(Arrays.asList(anywherePerCities.get(subscriptionId), anywherePerStates.get(subscriptionId), anywherePerCountry.get(subscriptionId)));

            List<TicketListVo> ticketsAux = new ArrayList<>();

            for (int i = 0; i < mapsAnywhere.size(); i++) {

                if (mapsAnywhere.get(i) != null) {

                    for (String address : mapsAnywhere.get(i).keySet()) {

                        ticketsAux.clear();
                        List<String> ticketsAnywhere = mapsAnywhere.get(i).get(address);

                        if (ticketsAnywhere.size() > 0) {

                            for (int j = 0; j < ticketsAnywhere.size(); j++) {

                                t = getTicketById(ticketsAnywhere.get(j));
                                if (t != null) {

                                    if (realDeadlines.containsKey(t.getId())) {

                                        t.setDeadline(realDeadlines.get(t.getId()));
                                    }

                                    ticketsAux.add(t);
                                }
                            }

                            // Within one address, only the first anywhere ticket of each distinct
                            // deadline is kept. Example: deadlines D1, D1 and D2 after sorting
                            // keep the first D1 ticket and the D2 ticket, two tickets in all.
                            ticketsAux = sortTicketsByDeadline(ticketsAux);

                            similarTickets.add(ticketsAux.get(0));

                            for (int j = 1; j < ticketsAux.size(); j++) {

                                if (!ticketsAux.get(j - 1).getDeadline().equals(ticketsAux.get(j).getDeadline())) {

                                    similarTickets.add(ticketsAux.get(j));
                                }
                            }
                        }
                    }
                }
            }

            // Reuses any cached list object after clearing it, then stores the ids just collected,
            // so the next call for this subscription takes the cached path.
            List<String> tempSimilarTicketList = similarGigsMap.get(subscriptionId, new ArrayList<String>());
            tempSimilarTicketList.clear();

            for (TicketListVo ticketListVo : similarTickets) {
                tempSimilarTicketList.add(ticketListVo.getId());
            }

            similarGigsMap.put(subscriptionId, tempSimilarTicketList);

            return sortTicketsByDistance(similarTickets);
        }
    }

    /**
     * Compares neighbouring deadline strings with equals, so a list of zero or one tickets counts
     * as all having the same deadline.
     */
    @Override
    public boolean haveSameDeadline(List<TicketListVo> ticketList) {

        for (int i = 1; i < ticketList.size(); i++) {

            if (!ticketList.get(i - 1).getDeadline().equals(
                    ticketList.get(i).getDeadline())) {

                return false;
            }
        }

        return true;
    }

    /**
     * Reduces the tickets to one entry per subscription group and records the chosen ids in
     * ticketListGrouped. A grouped entry is the group's nearest ticket, with its group size set.
     * Tickets whose group is empty, such as those with subscription id 0, stay individual with
     * group size 1.
     */
    @Override
    public ILeanTicket[] applyGrouping(ILeanTicket[] tickets, boolean isFirstCall) {

        List<ILeanTicket> ticketsToReturnAux = new ArrayList<>();
        List<Long> ticketAlreadyChecked = new ArrayList<>();
        TicketListVo ticketRep;

        if (isFirstCall) {

            // isFirstCall forces a fresh grouping by discarding the previous result.
            ticketListGrouped.clear();  // global variable with list of ticket ids grouped, shouldn't have any value at this point
        }

        // A previous grouping is returned as it is, and the given tickets are ignored. Ids no
        // longer in ticketMap are skipped.
        if (!ticketListGrouped.isEmpty()) { // If we are not recalculating grouping, just return the already grouped tickets

            for (String id : ticketListGrouped) {

                TicketListVo t = getTicketById(id);

                if (t != null) {
                    ticketsToReturnAux.add(t);
                }
            }

            return ticketsToReturnAux.toArray(new ILeanTicket[ticketsToReturnAux.size()]);
        }

        for (ILeanTicket ticket : tickets) {

            // Each subscription is marked as checked only once its group is found non-empty. Every
            // ticket with an empty group therefore reaches the else branch on its own.
            if (ticketAlreadyChecked.indexOf(ticket.getSubscriptionId()) == -1) {

                // The scratch list comes back already sorted by distance, so its first element,
                // the nearest ticket, becomes the representative.
                List<TicketListVo> similar = sortTicketsByDistance(getSimilarTickets(ticket.getSubscriptionId()));

                if (similar.size() > 0) {

                    similar.get(0).setGroupSize(similar.size());

                    ticketRep = similar.get(0);

                    // if all tickets from the same group does not share the deadline,
                    // deadline of the representative is set to the smallest value
                    // and the real value is stored to be set as the deadline of the gig open
                    if (!haveSameDeadline(similar)) {

                        // Example: a group with deadlines D2 (nearest), D1 and D1. The
                        // representative's own D2 is saved in realDeadlines, and it takes D1, the
                        // earliest, for display. This sort reorders the shared scratch list in
                        // place, but ticketRep was captured before.
                        similar = sortTicketsByDeadline(similar);

                        realDeadlines.put(ticketRep.getId(), ticketRep.getDeadline()); // putting the actual deadline in a map to display it in the modal

                        ticketRep.setDeadline(similar.get(0).getDeadline());
                    }

                    ticketsToReturnAux.add(ticketRep);

                    ticketListGrouped.add(ticketRep.getId()); // adding ticket id to set list of grouped tickets

                    ticketAlreadyChecked.add(ticket.getSubscriptionId());
                }
                else {

                    // An ungrouped ticket counts as a group of one, so finalizeTicketCollection
                    // adds it directly.
                    ticket.setGroupSize(1);
                    ticketListGrouped.add(ticket.getId()); // adding ticket id to set list of grouped tickets
                    ticketsToReturnAux.add(ticket);
                }
            }
        }

        return ticketsToReturnAux.toArray(new ILeanTicket[ticketsToReturnAux.size()]);
    }

    /**
     * Empties the subset in place and posts UPDATED with the full search result. activeCollection
     * is not changed here.
     */
    @Override
    public void resetTicketSubset() {
        if (ticketSubset != null && ticketSubset.size() > 0) {
            ticketSubset.clear();
        }
        EventBus.getDefault().post(new SearchedTicketEvent(Event.UPDATED, getTicketsSearched()));
    }

    /**
     * Does nothing while any load is running. A non-negative index clears the model and requests
     * that page. A negative index, as used by load(vo), keeps the current tickets until the
     * response replaces them.
     */
    @Override
    public void load(MapRadiusVo vo, int index) {

        if (!loading) {
            loading = true;
            if (index > -1) {

                // Turns the page index into the request's string argument. Index 0 sends an empty
                // string, and index 3 sends "3".
                String i = "";
                if (index != 0) {
                    i = i + index;
                }

                clearModel();
                searchTicketsCall = RetrofitUtil.getApi().searchMapTicket(true, vo.lat, vo.lng, false, (int) vo.radius, i);
            }
            else {
                searchTicketsCall = RetrofitUtil.getApi().searchMapTicket(true, vo.lat, vo.lng, false, (int) vo.radius);
            }

            // STARTED is posted once the call is queued, and it carries no tickets.
            searchTicketsCall.enqueue(new LoadTicketsCallBack());
            SearchedTicketEvent event = new SearchedTicketEvent(Event.STARTED, null);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void load(MapRadiusVo vo) {
        load(vo, -1);
    }

    /**
     * Chooses what getActiveCollection returns: FULL for searchedTickets, SUBSET for ticketSubset.
     * setTicketSubset switches to SUBSET, and a successful ticket load switches back to FULL.
     */
    protected enum ModelCollections {
        FULL, SUBSET
    }

    protected ModelCollections activeCollection = ModelCollections.FULL;

    /**
     * Does nothing while any load is running. When defaultAggregations is empty, it first fetches
     * the category list and starts the map aggregation search only after that succeeds. Otherwise
     * it searches at once.
     */
    @Override
    public void loadAggregations(MapRadiusVo vo) {
        if (!loading) {
            loading = true;
            LoadAggregationEvent event = new LoadAggregationEvent(Event.STARTED);
            EventBus.getDefault().post(event);

            // Must wait until default aggregations are loaded
            if (defaultAggregations.size() == 0) {
                LoadAggregationEvent event2 = new LoadAggregationEvent(Event.STARTED);
                EventBus.getDefault().post(event2);

                // The request body is fixed JSON asking for PROJECT_CATEGORY entries with a null
                // organization id, parsed into the JsonObject the API call takes.
                JsonParser parser = new JsonParser();
                String jsonString = "{\"type\": \"PROJECT_CATEGORY\", \"organization_id\" : null}";
                JsonElement el = parser.parse(jsonString);

                getDefaultAggregations = RetrofitUtil.getApi().getAggregationsTags(el.getAsJsonObject());
                // The lambda runs when LoadDefaultAggregations finishes. On success it chains the
                // aggregation search. On failure it shows a non-cancelable alert tagged
                // "aggregation", posts FAILED and releases the loading flag, because no later
                // callback would do so.
                getDefaultAggregations.enqueue(new LoadDefaultAggregations(success -> {
                    if (success) {
                        searchAggregationsCall = RetrofitUtil.getApi().searchMapAggregations(true, vo.lat, vo.lng, true, true, (int) vo.radius);
                        searchAggregationsCall.enqueue(new LoadLocationsOfAggregationsCallBack());
                    } else {
                        String error_message = EvrezoApp.get().getResources().getString(R.string.error_unable_search_tickets_poor_connectivity);
                        AlertDialogEvent.builder().setMessage(error_message).setCancelable(false).setTag("aggregation").send();
                        EventBus.getDefault().post(new LoadAggregationEvent(Event.FAILED));
                        loading = false;
                    }
                }));
            } else {
                // The categories are already present, so the search goes out directly and its
                // callback clears the loading flag.
                searchAggregationsCall = RetrofitUtil.getApi().searchMapAggregations(true, vo.lat, vo.lng, true, true, (int) vo.radius);
                searchAggregationsCall.enqueue(new LoadLocationsOfAggregationsCallBack());
                LoadAggregationEvent event2 = new LoadAggregationEvent(Event.STARTED);
                EventBus.getDefault().post(event2);
            }
        }
    }

    /**
     * Returns null for an id not in ticketMap. Every group lookup in this class relies on that to
     * skip stale ids.
     */
    @Override
    public TicketListVo getTicketById(String ticket_id) {

        return ticketMap.get(ticket_id);
    }

    /**
     * Always clears the subset, even for an unknown id. A known ticket is removed from the map,
     * the groups and the grouping are rebuilt, and UPDATED is posted with the new result.
     */
    @Override
    public void removeTicket(String ticketId) {
        List<String> ticketsToRemove = new LinkedList<>();
        ticketSubset.clear();
        if (ticketMap.get(ticketId) != null) {
            ticketMap.remove(ticketId);
            finalizeTicketCollection();
            EventBus.getDefault().post(new SearchedTicketEvent(Event.UPDATED, getTicketsSearched()));
        }
    }


    /**
     * Recycles and drops every ticket, empties the grouping results, and starts a new subset list
     * and a new realDeadlines map. It then cancels any pending ticket search, logging instead of
     * throwing if cancel fails. The anywhere maps and the similar-ticket cache are rebuilt by the
     * next finalizeTicketCollection.
     */
    @Override
    public void clearModel() {
        clearAndRecycleTicketMap();
        localizedGroups.clear();
        ticketListGrouped.clear();
        searchedTickets.clear();
        ticketSubset = new ArrayList<>();
        realDeadlines = new HashMap<>();

        if (searchTicketsCall != null) {
            try {
                searchTicketsCall.cancel();
            }
            catch (Exception e) {
                AppLogger.error("MapSearchTicketModel clearModel " + e.getMessage());
            }
        }
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /**
     * True once a grouping has produced at least one entry.
     */
    @Override
    public boolean hasTicketsSearched() {
        return ticketListGrouped.size() > 0;
    }

    /**
     * True after at least one successful aggregation search, since only that sets the timestamp to
     * non-zero.
     */
    @Override
    public boolean hasCategoriesLoaded() {
        return categoriesLoadedTimestamp != 0L;
    }


    /**
     * Handles the ticket search response. On success it replaces ticketMap, rebuilds groups and
     * results, and posts UPDATED and then SUCCEEDED. A null response or an error shows an alert
     * and posts FAILED. Every path clears the loading flag.
     */
    private class LoadTicketsCallBack extends EvrezoCallback<TicketListVo> {
        @Override
        public void onSuccess(EvrezoResponseJson<TicketListVo> responseJson) {
            if (responseJson != null) {
                clearAndRecycleTicketMap();
                activeCollection = ModelCollections.FULL;

                // The response replaces all earlier tickets. If two entries share an id, the later
                // one overwrites the earlier in ticketMap.
                TicketListVo[] ticketIds = responseJson.getDataArray();

                // Set ticket list to just this response's data
                if (ticketIds.length > 0) {

                    for (TicketListVo ticketBean : ticketIds) {
                        // Every ticket from this search is marked AVAILABLE before it is stored.
                        ticketBean.setCategory(TicketVo.TicketCategory.AVAILABLE);
                        ticketMap.put(ticketBean.getId(), ticketBean);
                    }
                }

                // Update
                finalizeTicketCollection();
                ticketsLoadedTimestamp = System.currentTimeMillis();

                // Each event gets its own array snapshot. The loading flag is cleared only after
                // both events are posted.
                EventBus.getDefault().post(new SearchedTicketEvent(Event.UPDATED, getTicketsSearched()));
                SearchedTicketEvent event = new SearchedTicketEvent(Event.SUCCEEDED, getTicketsSearched());
                EventBus.getDefault().post(event);
                loading = false;
            }
            else {
                // Some kind of random API failure.
                ApiError customError = new ApiError();
                // A null response is treated as a failure with the message "timed out". The FAILED
                // event carries no tickets, and triggerAlert clears the loading flag.
                customError.setMessage("timed out");
                SearchedTicketEvent event = new SearchedTicketEvent(Event.FAILED, null);
                event.apiError = customError;
                EventBus.getDefault().post(event);
                triggerAlert(customError);
            }
        }

        @Override
        public void onError(ApiError apiError) {
            loading = false;
            triggerAlert(apiError);
            SearchedTicketEvent event = new SearchedTicketEvent(Event.FAILED, getTicketsSearched());
            event.apiError = apiError;
            EventBus.getDefault().post(event);
        }

        /**
         * Uses the error's message, or a localized poor-connectivity text when it has none. Shows
         * it in a non-cancelable dialog tagged "map_search" and releases the loading flag.
         */
        private void triggerAlert(ApiError e) {
            String error_message = e.getMessage() != null ? e.getMessage() : EvrezoApp.get().getResources().getString(R.string.error_unable_search_tickets_poor_connectivity);
            AlertDialogEvent.builder().setMessage(error_message).setCancelable(false).setTag("map_search").send();
            loading = false;
        }
    }

    /**
     * Fetches the category list and reports only success or failure to the given callback, which
     * decides whether the aggregation search follows.
     */
    private class LoadDefaultAggregations extends EvrezoCallback<DefaultAggregationVo> {
        private ICallBack<Boolean> callBack;

        public LoadDefaultAggregations(ICallBack<Boolean> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onSuccess(EvrezoResponseJson<DefaultAggregationVo> responseJson) {
            if (responseJson != null) {
                // Load default aggregations
                defaultAggregations.clear();
                // A local "general" entry is always placed first, ahead of whatever categories the
                // server returns, so the list is non-empty after any successful response.
                DefaultAggregationVo defaultAggregation = new DefaultAggregationVo();
                defaultAggregation.stringId = "general";
                defaultAggregations.add(defaultAggregation);

                if (Arrays.asList(responseJson.getDataArray()).size() > 0) {
                    defaultAggregations.addAll(Arrays.asList(responseJson.getDataArray()));
                }

                // Each entry is localized with the injected application context before it is used
                // for counts.
                for (DefaultAggregationVo d : defaultAggregations) {
                    d.updateLocalization(context);
                }

                callBack.onCompleted(true);
            }
            else {
                callBack.onCompleted(false);
            }
        }

        @Override
        public void onError(ApiError apiError) {
            callBack.onCompleted(false);
        }
    }

    /**
     * Handles the aggregation search. It turns server counts into one AggregationVo per default
     * category, replaces aggregationTickets with the response data, and posts SUCCEEDED. Failures
     * go through triggerAlert.
     */
    private class LoadLocationsOfAggregationsCallBack extends EvrezoCallback<AggregationTicketsVo> {

        @Override
        public void onSuccess(EvrezoResponseJson<AggregationTicketsVo> responseJson) {

            if (responseJson != null) {
                // Releases the loading flag before processing, so a new load can start even while
                // this response is still being read.
                loading = false;
                // Load ticket aggregations (including count of tickets)
                if (responseJson.getMetaData() != null && responseJson.getMetaData().getAggregation() != null) {
                    aggregations.clear();
                    // Each default category gets the count of the server aggregation with the same
                    // id, or 0 if none matches, and the last match wins. Example: defaults general
                    // and a category with id 4, with server data {id 4, count 12}, give counts 0
                    // and 12. Without aggregation metadata, the previous counts are kept.
                    for (DefaultAggregationVo d : defaultAggregations) {
                        AggregationVo agg = new AggregationVo();
                        agg.id = d.id;
                        agg.name = d.name;
                        agg.description = d.description;
                        agg.stringId = d.stringId;

                        agg.count = 0;
                        for (AggregationVo a : responseJson.getMetaData().getAggregation()) {
                            if (agg.id == a.id) {
                                agg.count = a.count;
                            }
                        }
                        aggregations.add(agg);
                    }
                }
                // Load ticket aggregations (locations of each ticket with the aggregation)
                aggregationTickets.clear();
                // Replaces the aggregation tickets with this response's data, then records the
                // load time that hasCategoriesLoaded checks.
                AggregationTicketsVo[] ticketIds = responseJson.getDataArray();
                Collections.addAll(aggregationTickets, ticketIds);
                categoriesLoadedTimestamp = System.currentTimeMillis();

                EventBus.getDefault().post(new LoadAggregationEvent(Event.SUCCEEDED));
            }
            else {
                // Some kind of random API failure.
                ApiError customError = new ApiError();
                customError.setMessage("timed out");
                triggerAlert(customError);
            }

        }

        @Override
        public void onError(ApiError apiError) {
            triggerAlert(apiError);
        }

        /**
         * Shows the error's message, or a localized fallback, in a dialog tagged "aggregation".
         * Unlike the ticket callback, it posts FAILED itself, and then it releases the loading
         * flag.
         */
        private void triggerAlert(ApiError e) {
            String error_message = e.getMessage() != null ? e.getMessage() : EvrezoApp.get().getResources().getString(R.string.error_unable_search_tickets_poor_connectivity);
            AlertDialogEvent.builder().setMessage(error_message).setCancelable(false).setTag("aggregation").send();
            EventBus.getDefault().post(new LoadAggregationEvent(Event.FAILED));
            loading = false;
        }
    }

    /**
     * Posted on the EventBus as aggregation loading moves through STARTED, SUCCEEDED or FAILED.
     */
    public static class LoadAggregationEvent {
        public Event type;
        public ApiError apiError = null;

        public LoadAggregationEvent(Event type) {
            this.type = type;
        }
    }

    @Override
    public AggregationTicketsVo[] getAggregationTickets() {
        return aggregationTickets.toArray(new AggregationTicketsVo[aggregationTickets.size()]);
    }

    /**
     * Posted on the EventBus for ticket loads and result changes. ticketBeans is null for STARTED
     * and for a FAILED event caused by a null response.
     */
    public static class SearchedTicketEvent {
        public Event type;
        public ApiError apiError = null;
        public TicketListVo[] ticketBeans;

        public SearchedTicketEvent(Event type, TicketListVo[] ticketBeans) {
            this.type = type;
            this.ticketBeans = ticketBeans;
        }
    }

    /**
     * Phases shared by both event classes. UPDATED and SUBSET_UPDATED report changed results
     * rather than the progress of a load.
     */
    public enum Event {
        STARTED,
        SUCCEEDED,
        FAILED,
        UPDATED,
        SUBSET_UPDATED
    }

    public enum SearchType {
        RESUME,
        SEARCH
    }

}
