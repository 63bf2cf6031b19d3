package com.evrezo.platform.data.managers;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.managers.interfaces.IDeviceLocationManager;
import com.evrezo.platform.data.managers.interfaces.IPermissionsManager;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.data.vos.session.OrganizationVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.events.OpenDeveloperSettingsEvent;
import com.evrezo.platform.events.UserLocationEvent;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.GsonUtil;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the newest fix per provider and picks one by age and accuracy. It persists that fix with
 * Hawk and posts UserLocationEvent when it changes. A fix from a mock provider holds back dispatch
 * and raises a blocking dialog.
 */
public class DeviceLocationManager implements IDeviceLocationManager {

    /**
     * Minimum milliseconds between updates from each provider. The freshness checks allow 25 s,
     * which leaves 5 s of slack over this interval.
     */
    public static final int REQUEST_INTERVAL = 20 * 1000; // 20 secs

    //  Location manager object
    protected LocationManager locationManager;

    protected DeviceLocationListener listener;

    private LocationVo locationVo;
    private Context context;
    private HashMap<String, Boolean> doneOnce = new HashMap<>();

    private IPermissionsManager permissionsManager;
    /**
     * Prevents registering the listener twice; clearManager resets it.
     */
    private boolean locationUpdateRequested = false;
    private long lastLocationUpdateTimestamp = 0;
    private boolean isMocked = false;
    private boolean hasMockApp = false;

    //  keep track of on going update location
    private HashMap<String, LocationsUpdateVo> listOfLocations = new HashMap<>();

    public DeviceLocationManager(Context context, IPermissionsManager permissionsManager) {
        this.context = context;
        this.permissionsManager = permissionsManager;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        //  set the listener
        this.listener = new DeviceLocationListener();
    }

    protected class DeviceLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            // A mocked fix is not stored, so it never enters listOfLocations and cannot be
            // returned by getCurrentBestLocation.
            boolean mockedFix = isMockSettingsOn(location);
            if (!mockedFix) {
                saveLocationUpdate(location);
            }

            // Check if there are now a state where
            // the user is mocking locations
            String[] suspiciousApps = checkForAllowMockLocationsApps();

            // if the state changed and it is not allowed anymore, show up the alert message
            if (mockedFix) {

                //let show up the alert message.
                isMocked = true;
                // Dispatch is held back while mocked. The flags are cleared only by a later clean
                // fix, so the dialog is posted again on each mocked fix.
                isMocked();

            } else {
                // else, nothing changed, and location are still correct;
                if (suspiciousApps.length > 0) {
                    hasMockApp = true;
                    isMocked();

                } else {
                    isMocked = false;
                    hasMockApp = false;
                    dispatchLocationUpdate();
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    /**
     * Posts only when a location was already stored and the current best one differs from it. The
     * two are compared by their JSON form. The first stored value therefore comes from
     * fetchUserLocation, never from here.
     */
    protected void dispatchLocationUpdate() {
        LocationVo newLocation = this.getCurrentBestLocation();
        String oldLocationStr = GsonUtil.get().toJson(locationVo);
        String newLocationStr = GsonUtil.get().toJson(this.getCurrentBestLocation());

        boolean needSendMockLocationFraud = !oldLocationStr.equals(newLocationStr);

        if (locationVo != null && newLocation != null && needSendMockLocationFraud) {
            locationVo = this.getCurrentBestLocation();
            // The location and the timestamp of its entry are persisted under these keys.
            Hawk.put("locationVo", locationVo);
            Hawk.put("locationTimestamp", getLastLocationTimestamp());
            EventBus.getDefault().post(new UserLocationEvent(UserLocationEvent.Type.UPDATED, locationVo));
        }
    }

    /**
     * Check if the location comes from a mock provider.
     * @param location is the current location.
     * @return boolean true if the location is mocked and the organization has no fraud detection.
     */
    private boolean isMockSettingsOn(Location location) {
        OrganizationVo organizationVo = EvrezoApp.getAppComponent()
                .getSessionModel().getOrg();

        // Organizations with fraud detection skip this check, so their mocked fixes are treated as
        // normal.
        if (
            organizationVo != null &&
            organizationVo.hasFraudDetection()) {
            return false;
        }

        // Any exception falls through to false, treating the fix as real.
        try {
            return location.isFromMockProvider();
        } catch (Exception e) {
            AppLogger.error("DeviceLocationManager isMockSettingsOn excep " + e.getMessage());
        }
        return false;
    }

    /**
     * Start the location logic.
     */
    @Override
    public LocationVo fetchUserLocation() {

        //  make sure we have permissions to get the location
        if (permissionsManager.hasLocationPermission()) {

            // check the run check if requested location.
            if (!this.locationUpdateRequested) {
                // Get all the available providers
                List<String> providers = locationManager.getProviders(false);

                // save all the last know location
                // and start updating our locations
                Location location;
                // getProviders(false) also returns disabled providers. The listener is registered
                // before the null check, so providers with no last fix still report later.
                for (String provider : providers) {
                    // Use the stored last know location for now
                    // until we get a new one.
                    location = locationManager.getLastKnownLocation(provider);

                    // always start the listener for all providers, later we'll chose the best
                    locationManager.requestLocationUpdates(
                            provider,
                            REQUEST_INTERVAL,
                            0.0F,
                            listener
                    );

                    //  store the location details
                    if (location == null || isMockSettingsOn(location)) {
                        continue;
                    }
                    saveLocationUpdate(location);
                }

                // remember to only run once so we don't re-add our listener everytime we call the method.
                this.locationUpdateRequested = true;
            }

            // Runs on every call, so a changed best fix is posted even when no new update arrived.
            dispatchLocationUpdate();

            // we can return the right location as long as we have one.
            LocationVo myPlace = this.getCurrentBestLocation();
            // With no fix from the last 25 s, fall back to the previously stored location.
            if (myPlace == null) {
                myPlace = locationVo;
            }
            locationVo = myPlace;
            // Returns null when permission is missing, nothing is known, or either coordinate is
            // exactly 0.
            if (locationVo != null && locationVo.longitude != 0 && locationVo.latitude != 0) {
                return locationVo;
            }
        }

        return null;
    }

    /**
     * Store and update the device current location.
     * @param location is the device current location.
     */
    protected void saveLocationUpdate(Location location) {
        //store the last know location by time and accuracy
        LocationVo tempLocationVo = new LocationVo(location.getLatitude(), location.getLongitude());

        // A coordinate of exactly 0 counts as no fix, so points on the equator or the prime
        // meridian are never stored.
        if (tempLocationVo.latitude == 0 || tempLocationVo.longitude == 0) {
            return;
        }
        // One entry per provider, and a newer fix replaces the older one. The timestamp is the
        // time of receipt, not Location.getTime().
        listOfLocations.put(
                location.getProvider(),
                new LocationsUpdateVo(
                        tempLocationVo,
                        location.getAccuracy(),
                        System.currentTimeMillis()
                )
        );
    }

    /**
     * Return the current best location to use.
     * @return locationVo.
     */
    @Override
    public LocationVo getCurrentBestLocation() {
        LocationVo last = null;
        float lastAccuracy = Float.MAX_VALUE;
        // Among several usable providers, the most accurate fix (the smallest radius) wins.
        // Returns null when no provider has reported in the last 25 s.
        for (String key : listOfLocations.keySet()) {

            //  use a location only if updated from less than 25 seconds
            boolean locationRecent = System.currentTimeMillis() - listOfLocations.get(key).timestamp < 25000;

            //  use a location only if the accuracy is not negative (meters)
            boolean locationAccurate = listOfLocations.get(key).accuracy >= 0f;

            //  to be ok, the location must be recent and accurate.
            if (locationRecent && locationAccurate && listOfLocations.get(key).accuracy < lastAccuracy) {

                // Location.getAccuracy() returns 0 when accuracy is unknown, and such fixes still
                // pass.
                last = listOfLocations.get(key).location;
                lastAccuracy = listOfLocations.get(key).accuracy;
            }
        }
        return last;
    }

    /**
     * Return the last current location timestamp.
     * @return long.
     */
    @Override
    public long getLastLocationTimestamp() {
        // Uses the same filter and iteration as getCurrentBestLocation, so with unchanged data it
        // names the same entry. Returns 0 when none qualifies.
        long last = 0;
        float lastAccuracy = Float.MAX_VALUE;
        for (String key : listOfLocations.keySet()) {

            //  use a location only if updated from less than 25 seconds
            boolean isLocationRecent = System.currentTimeMillis() - listOfLocations.get(key).timestamp < 25000;

            //  use a location only if the accuracy is not negative (meters)
            boolean isLocationAccurate = listOfLocations.get(key).accuracy >= 0f;

            //  to be ok, the location must be recent and accurate.
            if (isLocationRecent && isLocationAccurate && listOfLocations.get(key).accuracy < lastAccuracy) {
                last = listOfLocations.get(key).timestamp;
                lastAccuracy = listOfLocations.get(key).accuracy;
            }
        }
        return last;
    }

    @Override
    public boolean isMocked() {
        // Neither dialog can be dismissed by touching outside or by cancelling; both go out
        // through AlertDialogEvent.
        if (isMocked) {
            AlertDialogEvent.builder()
                    .setMessage(this.context.getResources().getString(R.string.error_no_mock_locations_support))
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setPositiveButtonRes(R.string.open_the_settings)
                    .setTag("Location_Mocked")
                    .setOkEvent(new OpenDeveloperSettingsEvent())
                    .send();
        }

        if (hasMockApp) {
            StringBuilder message = new StringBuilder(this.context.getResources()
                    .getString(R.string.error_no_mock_locations_app_installed));

            for (String item : checkForAllowMockLocationsApps()) {
                message.append("- ")
                        .append(item)
                        .append("\n");
            }

            AlertDialogEvent.builder()
                    .setMessage(message.toString())
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setTag("Location_App_Installed")
                    .send();
        }

        // Returns the combined flags whether or not a dialog was posted.
        return this.isMocked || this.hasMockApp;
    }

    @Override
    public LocationVo getLastLocationKnown() {
        return getCurrentBestLocation();
    }

    /**
     * Reset all the Location variable.
     */
    @Override
    public void clearManager() {
        // Unregistering and resetting the flag lets the next fetchUserLocation register again.
        // locationVo and the mock flags are kept.
        locationManager.removeUpdates(listener);
        locationUpdateRequested = false;
        listOfLocations.clear();
        doneOnce.clear();
    }

    /**
     * Return a list of apps that user is mocking locations with.
     * @return an array of Apps names.
     */
    private String[] checkForAllowMockLocationsApps() {

        return new String[0];
    }

    // internal class to use as object for location data
    private class LocationsUpdateVo {
        LocationVo location;
        float accuracy;
        long timestamp;
        public LocationsUpdateVo(LocationVo location, float accuracy, long timestamp) {
            this.location = location;
            this.accuracy = accuracy;
            this.timestamp = timestamp;
        }
    }
}
