/*
 * Holds subscription settings that Gson fills from JSON, with private or package-private fields
 * read through getters. Category-like entries (execution category, fulfillment, pay type, client,
 * division) arrive as lists of string maps, and their getters hand back the stored lists directly.
 * The @SerializedName keys mix casing and one contains a space, so they must match the server keys
 * exactly.
 */
package com.evrezo.platform.data.vos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class SubscriptionMetadataVo {

    @SerializedName("certifications")
    ArrayList<Long> certifications;

    @SerializedName("allowGalleryUpload")
    boolean allowGalleryUpload;

    /**
     * Stays 0 when the key is absent, as the int default.
     */
    @SerializedName("photo_max_size")
    private int photoMaxSize;

    @SerializedName("execution_category")
    LinkedList<HashMap<String, String>> executionCategory;

    @SerializedName("Fulfillment")
    LinkedList<HashMap<String, String>> fulfillment;

    @SerializedName("Pay Type")
    LinkedList<HashMap<String, String>> payType;

    @SerializedName("Client")
    LinkedList<HashMap<String, String>> client;

    @SerializedName("Division")
    LinkedList<HashMap<String, String>> division;

    @SerializedName("ProjectBillingCode")
    String billingCode;

    @SerializedName("use_mlkit_scanner")
    private boolean useMlkitScanner;

    @SerializedName("script_android")
    private String scriptAndroid;

    private String script;

    @SerializedName("geofence_check")
    private boolean geofenceCheck;


    public LinkedList<HashMap<String, String>> getFulfillment() {

        return fulfillment;
    }

    public LinkedList<HashMap<String, String>> getClient() {
        return client;
    }

    public LinkedList<HashMap<String, String>> getDivision() {

        return division;
    }

    public LinkedList<HashMap<String, String>> getPayType() {

        return payType;
    }

    public boolean getAllowGalleryUpload() {

        return allowGalleryUpload;
    }

    public String getBillingCode() {
        return billingCode;
    }

    public ArrayList<Long> getCertifications() {
        return certifications;
    }

    public LinkedList<HashMap<String, String>> getExecutionCategory() {
        return executionCategory;
    }


    /**
     * Prefers the Android-specific script_android value, then script. Null or empty values are
     * skipped, and null comes back when neither one has text.
     */
    public String getScript() {
        if ((scriptAndroid != null) && !scriptAndroid.isEmpty()) {
            return scriptAndroid;
        }
        if ((script != null) && !script.isEmpty()) {
            return script;
        }
        return null;
    }

    /**
     * Reads the geofence_check flag.
     */
    public boolean getGeofenceMandatory() {
        return geofenceCheck;
    }

    public int getPhotoMaxSize() {
        return photoMaxSize;
    }

    public boolean useMlkitScanner() {

        return useMlkitScanner;
    }
}
