/*
 * Chooses bitmaps for gig markers on a clustered Google map. Single items get a price tag or a
 * plain icon, and clusters get a summed price or a count, with the zoom level and map type
 * switching between these styles. The clustering library calls the onBefore hooks when it creates
 * markers, while forceRender re-applies icons to markers that already exist, for instance after
 * setZoom. The Context sits in a static field, so every instance draws with the context of the
 * most recently constructed renderer.
 */
package com.evrezo.platform.ui.gigmaplist.base.map;

import android.content.Context;
import android.graphics.Bitmap;

import com.evrezo.platform.constants.MapConstants;
import com.evrezo.platform.data.vos.ClusterItemVo;
import com.evrezo.platform.utils.AppLogger;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.Collection;
import java.util.Iterator;

public class ClusterRenderer extends DefaultClusterRenderer<ClusterItemVo> {

    protected static Context context;
    protected MapViewFragment.Maptype maptype;
    /**
     * Stays 7 until setZoom is called. It is compared against MapConstants.CLUSTER_SHIFT to pick
     * the icon style.
     */
    protected Float zoom = 7.0f;

    public ClusterRenderer(Context context, GoogleMap map, MapViewFragment.Maptype maptype,
            ClusterManager<ClusterItemVo> maps) {
        super(context, map, maps);
        ClusterRenderer.context = context;
        this.maptype = maptype;
    }

    public void setZoom(Float zoom) {
        this.zoom = zoom;
    }

    public Float getZoom() {
        return this.zoom;
    }

    public void forceRender(Collection<Marker> markerCollection, Collection<Marker> clusterCollection) {
        // Clusters and items have separate try blocks, so a failure among clusters still lets
        // items repaint. An exception does stop the rest of that loop, though.
        try {
            for (Marker marker : clusterCollection) {
                Cluster<ClusterItemVo> cluster = getCluster(marker);
                marker.setIcon(
                        BitmapDescriptorFactory.fromBitmap(getClusterIcon(cluster)));
            }
        } catch (Exception e) {
            AppLogger.error("ClusterRenderer forceRender clusters" + e.toString());
        }
        try {
            for (Marker marker : markerCollection) {
                ClusterItemVo item = getClusterItem(marker);
                marker.setIcon(
                        BitmapDescriptorFactory.fromBitmap(getClusterItemIcon(item)));
            }
        } catch (Exception e) {
            AppLogger.error("ClusterRenderer forceRender items" + e.toString());
        }
    }

    @Override protected void onClusterRendered(Cluster<ClusterItemVo> cluster, Marker marker) {
        super.onClusterRendered(cluster, marker);
    }

    protected Bitmap getClusterItemIcon(ClusterItemVo item) {
        // below this zoom level single items are drawn as one-item clusters
        if (zoom < MapConstants.CLUSTER_SHIFT && !this.maptype.equals(MapViewFragment.Maptype.STATIC)) {
            // Below the shift zoom on a non-static map, a single item is drawn like a cluster, and
            // items with a ticket id are labelled "1".
            Bitmap clusterBitmap = MapConstants.getBitmapCluster(context, item.getPrice() > 0, false, item.getIsScheduled());
            if (item.getTicketId() == null) {
                return clusterBitmap;
            }
            return MapConstants.paintTextOnCluster("1", clusterBitmap, clusterBitmap.getWidth(), clusterBitmap.getHeight());
        } else {
            boolean usePrice = item.getPrice() > 0;
            Bitmap temp = (MapConstants.getBitmapItem(context, usePrice, item.getIsAnywhere(), item.getIsScheduled()));
            if (item.getTicketId() == null) {
                return temp;
            } else {
                if (usePrice) {
                    // Whole prices drop the decimals: 25.0 gives "$25", while 25.5 gives "$25.5".
                    String str = (((int) item.getPrice()) != item.getPrice() ?
                            "$" + item.getPrice() :
                            "$" + (int) item.getPrice());
                    return MapConstants.paintTextOnMarker(str, temp, temp.getWidth(), temp.getHeight());
                } else {
                    return temp;
                }
            }
        }
    }

    protected Bitmap getClusterIcon(Cluster<ClusterItemVo> cluster) {
        boolean usePrice = ClusterHelper.usePrice(cluster);
        Bitmap temp = (MapConstants.getBitmapCluster(context, usePrice, ClusterHelper.isAnywhere(cluster), ClusterHelper.isScheduled(cluster)));

        // Only the first item's ticket id decides whether the cluster gets a label. An empty
        // cluster would throw NoSuchElementException here.
        if (cluster.getItems().iterator().next().getTicketId() == null) {
            return temp;
        } else {
            String str = (ClusterHelper.usePrice(cluster) ? ClusterHelper.getClusterLabelPrice(cluster) : ClusterHelper.getClusterLabelCount(cluster));
            // Below the shift zoom, the count label replaces the price label even when the cluster
            // has prices.
            str = zoom < MapConstants.CLUSTER_SHIFT ? ClusterHelper.getClusterLabelCount(cluster) : str;
            return MapConstants.paintTextOnCluster(str, temp, temp.getWidth(), temp.getHeight());
        }
    }

    @Override
    protected void onBeforeClusterItemRendered(ClusterItemVo item, MarkerOptions markerOptions) {
        // On failure the error is logged and markerOptions keeps whatever icon it already had.
        try {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getClusterItemIcon(item)));
        } catch (Exception e) {
            AppLogger.error("ClusterRenderer onBeforeClusterItemRendered " + e.toString());
        }
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<ClusterItemVo> cluster, MarkerOptions markerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getClusterIcon(cluster)));
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster cluster) {
        // A STATIC map draws every item on its own marker. Other maps cluster only groups of two
        // or more.
        if (maptype.equals(MapViewFragment.Maptype.STATIC))
            return false;
        return cluster.getSize() > 1;
    }

    protected static class ClusterHelper {

        /**
         * usePrice is true if any item has a price above zero. isScheduled and isAnywhere are true
         * only if every item has the flag, so an empty cluster gives true for both.
         */
        protected static boolean usePrice(Cluster<ClusterItemVo> cluster) {
            for (int i = 0; i < cluster.getItems().toArray().length; i++) {
                if (((ClusterItemVo) cluster.getItems().toArray()[i]).getPrice() > 0.0) {
                    return true;
                }
            }
            return false;
        }

        protected static boolean isScheduled(Cluster<ClusterItemVo> cluster) {
            for (int i = 0; i < cluster.getItems().toArray().length; i++) {
                if (!((ClusterItemVo) cluster.getItems().toArray()[i]).getIsScheduled()) {
                    return false;
                }
            }
            return true;
        }

        protected static boolean isAnywhere(Cluster<ClusterItemVo> cluster) {
            for (int i = 0; i < cluster.getItems().toArray().length; i++) {
                if (!((ClusterItemVo) cluster.getItems().toArray()[i]).getIsAnywhere()) {
                    return false;
                }
            }
            return true;
        }

        protected static String getClusterLabelCount(Cluster<ClusterItemVo> cluster) {
            int size = cluster.getSize();
            // Sizes of ten or more round down to tens: 7 gives "7", 10 gives "10+", 37 gives "30+"
            // and 125 gives "120+".
            return (size >= 10 ? (size / 10) + "0+" : size + "");
        }

        protected static String getClusterLabelPrice(Cluster<ClusterItemVo> cluster) {
            double sum = 0;

            Iterator<ClusterItemVo> iterator = cluster.getItems().iterator();
            while (iterator.hasNext()) {
                sum += iterator.next().getPrice();
            }
            // The sum is truncated rather than rounded: 10.5 plus 4.75 is 15.25, which shows as
            // "$15".
            return "$" + (long) sum;

        }
    }
}
