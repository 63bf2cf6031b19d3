/*
 * Gson-mapped location with address parts, coordinates kept as strings, specificity and
 * organization data. The specificity string decides both isAnywhere and the coarse location level:
 * country, state for administrative_area_level_1, and city for locality, neighborhood or
 * political. Any other value, or null, means a precise place. Display helpers fall back in order:
 * formatted address, then raw address, then a "lat, long" string. cleanState nulls every field so
 * a pooled instance can be reused.
 */
package com.evrezo.platform.data.vos;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.apache.commons.lang3.text.WordUtils;

public class LocationBeanVo extends JsonBean {

    public enum LocationLevel {CITY, STATE, COUNTRY}

    @SerializedName("locality")
    private String locality;

    @SerializedName("administrative_area_level_1")
    private String adminAreaL1;

    @SerializedName("postal_code")
    private String postalCode;

    @SerializedName("country")
    private String country;

    @SerializedName("address")
    private String address;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("title")
    private String title;

    @SerializedName("id")
    private String id;

    @SerializedName("formatted_address")
    private String formatedAddress;

    @SerializedName("organization_data")
    private LinkedHashMap<String, Object> organizationData;

    @SerializedName("specificity")
    protected String specificity;

    /**
     * True exactly for the five specificity values that locationLevel maps to a level, so an area
     * location always has a non-null level.
     */
    public Boolean isAnywhere() {
            return specificity != null && (specificity.equals("country") || specificity.equals("administrative_area_level_1") || specificity.equals("locality") || specificity.equals("neighborhood") || specificity.equals("political"));
    }

    public LocationLevel locationLevel() {
        if (specificity != null && specificity.equals("country")) return LocationBeanVo.LocationLevel.COUNTRY;
        else if (specificity != null && specificity.equals("administrative_area_level_1")) return LocationBeanVo.LocationLevel.STATE;
        else if (specificity != null && (specificity.equals("locality") || specificity.equals("neighborhood") || specificity.equals("political"))) return LocationBeanVo.LocationLevel.CITY;
        else return null;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LocationBeanVo() {
    }

    public void cleanState() {
        locality        = null;
        adminAreaL1     = null;
        postalCode      = null;
        country         = null;
        address         = null;
        latitude        = null;
        longitude       = null;
        title           = null;
        id              = null;
        specificity     = null;
        formatedAddress = null;
        organizationData = null;
    }

    /**
     * Returns 0 when the stored string is null or does not parse, so a missing coordinate reads as
     * 0.
     */
    public double getLatitude() {
        try {
            return Double.parseDouble(latitude);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        try {
            return Double.parseDouble(longitude);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpecificity() {
        return specificity;
    }

    public void setSpecificity(String specificity) {
        this.specificity = specificity;
    }

    /**
     * An empty formatted address counts as missing, and the raw coordinate strings are shown
     * instead.
     */
    public String getFormatedAddress() {
        if (formatedAddress != null && !formatedAddress.isEmpty()) {
            return formatedAddress;
        } else {
            return getLatLongString();
        }
    }

    public String getLatLongString() {
        return this.latitude + ", " + this.longitude;
    }

    public void setFormatedAddress(String formatedAddress) {
        this.formatedAddress = formatedAddress;
    }

    public LinkedHashMap<String, Object> getOrganizationData() {
        return this.organizationData;
    }

    /**
     * Builds up to three display lines. Line one is the text before the first comma of the
     * formatted or raw address. Line two is locality, state and postal code when a locality is
     * present, else the second comma part. Line three is the country, else the third comma part.
     * For "12 main st, springfield, usa" with no locality or country, the result is "12 Main St",
     * "springfield", "usa". With locality "springfield", state "il" and postal code "62701", line
     * two becomes "Springfield, IL, 62701". It returns null when both addresses are null.
     */
    public ArrayList<String> getLocationAddressLines() {
        String lineOne, lineTwo, lineThree;
        String addr = formatedAddress != null && formatedAddress.length() > 0 ? formatedAddress : address;

        if (addr == null) return null;

        String[] addrBreakdown = addr.split(",");

        // capitalizeFully lowercases each word and then capitalizes it, so "12 MAIN ST" becomes
        // "12 Main St".
        lineOne = WordUtils.capitalizeFully(addrBreakdown[0]).trim();

        if (locality != null && locality.length() > 0) {
            lineTwo = WordUtils.capitalizeFully(locality);

            if (adminAreaL1 != null && adminAreaL1.length() > 0) {
                lineTwo += ", " + adminAreaL1.toUpperCase();
            }

            if (postalCode != null && postalCode.length() > 0) {
                lineTwo += ", " + postalCode.toUpperCase();
            }
        } else {
            // when location object doesn't have a locality key just try to parse the address
            // line 2 is everything between the first and second comma
            lineTwo = addr.split(",").length > 1 ?  addr.split(",")[1] : "";
        }

        lineTwo = lineTwo.trim();

        if (country != null && country.length() > 0) {
            lineThree = country.toUpperCase();
        } else {
            lineThree = addr.split(",").length > 2 ? addr.split(",")[2] : "";
        }

        lineThree = lineThree.trim();

        ArrayList<String> addrLines = new ArrayList<String>();

        if (lineOne.length() > 0) {
            addrLines.add(lineOne);
        }
        if (lineTwo.length() > 0) {
            addrLines.add(lineTwo);
        }
        if (lineThree.length() > 0) {
            addrLines.add(lineThree);
        }
        // With fewer than two non-empty lines, the whole formatted address, or its "lat, long"
        // fallback, is added as one more line.
        if (addrLines.size() < 2) { // if something went wrong here just copy the formatted address into the lines instead
            addrLines.add(getFormatedAddress());
        }

        return addrLines;
    }
}
