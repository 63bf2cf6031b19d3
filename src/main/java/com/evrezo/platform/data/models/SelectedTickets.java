package com.evrezo.platform.data.models;

import com.evrezo.platform.data.vos.SelectedTicketVo;
import com.evrezo.platform.data.vos.TicketListVo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Keeps a collection of all selected tickets
 */
public class SelectedTickets {
    //map that stores the ticket id as key and the SelectedTicketVo as value
    private HashMap<String, SelectedTicketVo> map = new HashMap<>();

    /**
     * Adds a ticket to the hashmap
     * @param ticket
     */
    public void addTicket(SelectedTicketVo ticket) {
        // Entries are keyed by ticket id, so adding a ticket whose id is already present replaces
        // the earlier entry.
        map.put(ticket.id, ticket);
    }

    /**
     * Removes a ticket from the hashmap
     * @param ticketId
     */
    public void removeTicket(String ticketId) {
        map.remove(ticketId);
    }

    /**
     *
     * @param ticketId
     * @return true is the ticketId is contained by the hashMap
     */
    public boolean isSelected(String ticketId) {
        return map.containsKey(ticketId);
    }

    /**
     * Sets the hashMap
     * @param selectedTicketVos
     */
    public void setCollection(ArrayList<SelectedTicketVo> selectedTicketVos) {
        // The map is cleared first so it holds exactly the given list. When ids repeat, the last
        // ticket wins.
        this.map.clear();
        for (SelectedTicketVo ticket : selectedTicketVos) {
            this.map.put(ticket.id, ticket);
        }
    }

    /**
     * Deletes al tickets of the hashMap
     */
    public void clearCollection(){
        this.map.clear();
    }


    /**
     * Returns the tickets in the hasMap as array List
     * @return ArrayList<SelectedTicketVo>
     */
    public ArrayList<SelectedTicketVo> getCollection() {
        Collection<SelectedTicketVo> t= map.values();
        // Returns a copy, so changing the list leaves the selection untouched. Order follows
        // HashMap iteration, not selection order.
        return new ArrayList<>(t);
    }

    /**
     * returns all the ticketBeans from a collection
     * @return
     */
    public LinkedList<TicketListVo> getTicketBeans() {
        LinkedList<TicketListVo> list = new LinkedList<>();
        ArrayList<SelectedTicketVo> collection = getCollection();
        for(int i=0; i<collection.size(); i++){
            list.add(collection.get(i).ticketBean);
        }
        return list;
    }

    /**
     * Sums totalTimeInMinutes and formats it as hours:minutes. Minutes are zero-padded and hours
     * are not, so 125 gives "2:05" and 600 gives "10:00".
     */
    public String getLengthOfTime(){
        ArrayList<SelectedTicketVo> collection = getCollection();
        int totalMinutes =0;
        //go through all the tickets and add the totalTime in minutes
        for (int i =0; i<collection.size(); i++){
            totalMinutes += collection.get(i).totalTimeInMinutes;
        }

        // An empty selection or a zero total gives "00:00", the only result with padded hours.
        if( totalMinutes == 0){
            return "00:00";
        }

        long hours = totalMinutes/60;
        long minutes = totalMinutes%60;

        if( minutes != 0){
            if(minutes < 10){
                return hours + ":0" + minutes;
            }
            return hours + ":" + minutes;
        }
        return hours + ":00";

    }
}
