/*
 * Keeps one connectivity state, seeded in the constructor and refreshed by a network callback
 * registered for internet-capable networks. Each available or lost network makes dispatchStatus
 * query the active network again, and an event is posted only when that answer differs from the
 * stored one, so subscribers see transitions rather than every callback. Connection quality is
 * worked out on demand: offline first, then the system's downstream bandwidth estimate, then the
 * network type and mobile subtype. clearModel only re-syncs the stored state.
 */
package com.evrezo.platform.data.managers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.evrezo.platform.data.managers.interfaces.IOnlineStatusManager;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.ICallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * Reads the connection state from the host's ConnectivityManager and posts OnlineStatusEvent
 * whenever the device goes online or offline.
 */
public class OnlineStatusManager implements IOnlineStatusManager {

    /**
     * Bandwidth classes, in kilobits per second: POOR under 150, MODERATE under 550, GOOD under
     * 2000, EXCELLENT from 2000. UNKNOWN when the connection reports no figure and no network type
     * that tells one.
     */
    public enum ConnectionQuality {
        POOR,
        MODERATE,
        GOOD,
        EXCELLENT,
        UNKNOWN
    }

    /**
     * Posted on the default EventBus; online holds the state after the transition, e.g. true when
     * the device goes from offline to online.
     */
    public static class OnlineStatusEvent {
        public boolean online;

        public OnlineStatusEvent(boolean online) {
            this.online = online;
        }
    }

    private ConnectivityManager connectivityManager;
    /**
     * Last state posted, so a callback that does not change it posts nothing.
     */
    private boolean online;

    public OnlineStatusManager(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Seeding before registering means a callback for a network that was already connected
        // finds no change and posts nothing.
        this.online = isOnline();

        // A failed registration is logged and swallowed; isOnline and the quality check still
        // answer, but no event is ever posted.
        try {
            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build();
            connectivityManager.registerNetworkCallback(request, new ConnectivityCallback());
        } catch (Exception e) {
            AppLogger.error("OnlineStatusManager registerNetworkCallback " + e.getMessage());
        }
    }

    /**
     * Neither callback trusts the network it is given: both re-read the active network, so losing
     * a secondary network while another stays active reads online and posts nothing.
     */
    private class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

        @Override
        public void onAvailable(Network network) {
            dispatchStatus();
        }

        @Override
        public void onLost(Network network) {
            dispatchStatus();
        }
    }

    private void dispatchStatus() {
        boolean nowOnline = isOnline();
        if (nowOnline != online) {
            online = nowOnline;
            EventBus.getDefault().post(new OnlineStatusEvent(online));
        }
    }

    @Override
    public boolean isOnline() {
        // With no connectivity service the device counts as offline, and readConnectionQuality
        // returns POOR before it would touch the manager.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Answers at once on the caller's thread. Offline counts as POOR.
     */
    @Override
    public void getConnectionQuality(ICallBack<ConnectionQuality> callBack) {
        callBack.onCompleted(readConnectionQuality());
    }

    private ConnectionQuality readConnectionQuality() {
        if (!isOnline()) {
            return ConnectionQuality.POOR;
        }

        // The bandwidth the system estimates for the active network comes first (Android 6.0 on).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A failure while reading capabilities is logged and falls through to the network-type
            // check instead of failing the whole answer.
            try {
                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities capabilities = network != null ? connectivityManager.getNetworkCapabilities(network) : null;
                // A zero or negative estimate counts as none; an estimate of 400 kbps gives
                // MODERATE.
                if (capabilities != null && capabilities.getLinkDownstreamBandwidthKbps() > 0) {
                    return fromBandwidth(capabilities.getLinkDownstreamBandwidthKbps());
                }
            } catch (Exception e) {
                AppLogger.error("OnlineStatusManager getConnectionQuality " + e.getMessage());
            }
        }

        // Without an estimate, the network type tells the class.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return ConnectionQuality.UNKNOWN;
        }
        // Wi-Fi and Ethernet are rated EXCELLENT without any measurement; every other type not
        // listed gives UNKNOWN.
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                return ConnectionQuality.EXCELLENT;
            case ConnectivityManager.TYPE_MOBILE:
                return fromMobileSubtype(networkInfo.getSubtype());
            default:
                return ConnectionQuality.UNKNOWN;
        }
    }

    /**
     * Each bound is exclusive: 149 gives POOR, 150 gives MODERATE, 549 still MODERATE, 1999 GOOD
     * and 2000 EXCELLENT.
     */
    private ConnectionQuality fromBandwidth(int kbps) {
        if (kbps < 150) {
            return ConnectionQuality.POOR;
        } else if (kbps < 550) {
            return ConnectionQuality.MODERATE;
        } else if (kbps < 2000) {
            return ConnectionQuality.GOOD;
        }
        return ConnectionQuality.EXCELLENT;
    }

    /**
     * Groups radio technologies by generation: older 2G-era subtypes POOR, early 3G MODERATE, the
     * HSPA family GOOD, LTE and NR EXCELLENT; any subtype not listed, including the unknown one,
     * gives UNKNOWN.
     */
    private ConnectionQuality fromMobileSubtype(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return ConnectionQuality.POOR;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return ConnectionQuality.MODERATE;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return ConnectionQuality.GOOD;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return ConnectionQuality.EXCELLENT;
            default:
                return ConnectionQuality.UNKNOWN;
        }
    }

    /**
     * The network callback stays registered for the life of the app; only the posted state is
     * read again.
     */
    @Override
    public void clearModel() {
        // Re-reading without posting means a change that happened since the last callback is
        // absorbed silently, and the next callback compares against this fresh value.
        online = isOnline();
    }
}
