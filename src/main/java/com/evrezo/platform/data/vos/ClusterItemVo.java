/*
 * Map marker for the clustering library, built either for a task or for a GPS point. The GPS
 * constructor reuses the task fields instead of adding new ones. The ticket id is null, isAnywhere
 * carries the my-GPS flag and isScheduled is always false. price holds 1.0 when checked in and 0
 * otherwise. Code reading a cluster item must know which constructor made it before it interprets
 * these getters.
 */
package com.evrezo.platform.data.vos;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class ClusterItemVo implements ClusterItem {
    private final LatLng position;
	private String ticketId;//for task cluster
	private Boolean isAnywhere, isScheduled;//for task cluster
	private double price;//for task cluster

    //for task cluster
    public ClusterItemVo(LatLng position, String ticketId, double price, boolean isAnywhere, boolean isScheduled) {
        this.position = position;
        this.ticketId = ticketId;
		this.isScheduled = isScheduled;
		this.isAnywhere = isAnywhere;
		this.price = price;
    }
	
	//for gps cluster
	public ClusterItemVo(LatLng position, boolean isMyGPS, boolean hasCheckedIn) {
        this.position = position;
        this.ticketId = null;
		this.isAnywhere = isMyGPS;			 //treat as: isMyGPS
		this.isScheduled = false;
		// Callers read the check-in state back from getPrice, so any value above 0 means checked
		// in.
		this.price = hasCheckedIn ? 1.0 : 0; //treat as: hasCheckedIn
    }

	@Override
	public LatLng getPosition(){ return this.position;}
	public double getPrice(){ return this.price;}
	public Boolean getIsAnywhere(){ return this.isAnywhere;}
	public Boolean getIsScheduled(){ return this.isScheduled;}
	public String getTicketId(){ return this.ticketId;}


    /**
     * No title or snippet is given to the clustering library; both return null.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
