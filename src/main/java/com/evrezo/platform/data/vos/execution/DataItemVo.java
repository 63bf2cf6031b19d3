/*
 * Holds one data item's answer as exchanged in JSON. The server's raw data_item_value array is
 * split by deserialize into text answers in dataItemValue and photo or signature entries in
 * dataItemPhotoValue, and serialize writes the edited form back. init runs deserialize only when
 * neither split form has content yet. photoPropsMap keeps per-photo quality flags and warnings
 * keyed by URL. cleanState empties the instance and returns its photo entries to PhotoUrlsVoPool,
 * and clone copies these parts so clearing one instance does not affect the other.
 */
package com.evrezo.platform.data.vos.execution;

import android.text.TextUtils;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.data.vos.PhotoUrlVo;
import com.evrezo.platform.pools.PhotoUrlsVoPool;
import com.evrezo.platform.utils.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataItemVo extends JsonBean implements Cloneable {

    public String id;

    public long timestamp;

    public String type;

    public boolean required;

    /**
     * Set to true by removeCorruptedImages and reset by cleanState; while true, deserialize leaves
     * serverValue and locationVo as they were.
     */
    public boolean dirty;

    /**
     * Last answer taken as saved on the server; deserialize copies the raw array here only for
     * clean items that count as saved.
     */
    public JsonArray serverValue;
    @SerializedName("observation_target_id")
    public long targetId;
    @SerializedName("template_id")
    public int templateId;
    @SerializedName("data_type_id")
    public long dataTypeId;

    public String[] dataItemValue;
    public PhotoUrlVo[] dataItemPhotoValue;

    public LocationVo locationVo;


    public List<String> geoLocationRefused = new ArrayList<>();
    /**
     * Keyed by photoUrl, so photos with the same URL share one entry, and a later addPhotoProps
     * call overwrites an earlier one.
     */
    public HashMap<String, PhotoProps> photoPropsMap = new HashMap<>();
    public List<String> hasNoExifData = new ArrayList<>();

    /**
     * Resets every field except timestamp so the instance can be reused. Photo entries go back to
     * the pool before the array is dropped, so no other holder should keep using them.
     * photoPropsMap is cleared in place while the two lists are replaced with new ones.
     */
    public void cleanState() {
        id = null;
        dataItemUnserialized = null;
        dataItemValue = null;
        if (dataItemPhotoValue != null && dataItemPhotoValue.length > 0) {
            for (PhotoUrlVo photoUrlVo: dataItemPhotoValue) {
                PhotoUrlsVoPool.recycle(photoUrlVo);
            }
        }
        dataItemPhotoValue = null;
        serverValue = null;
        dataTypeId = 0;
        targetId = 0;
        templateId = 0;
        dirty = false;
        type = null;
        required = false;
        locationVo = null;

        photoPropsMap.clear();

        geoLocationRefused = new ArrayList<>();
        hasNoExifData = new ArrayList<>();
    }

    private static class PhotoProps {
        public boolean badQuality;

        public String warning = "";
    }

    /**
     * Photos with a null or empty URL are ignored, so they can never be flagged as bad quality.
     */
    public void addPhotoProps(PhotoUrlVo photoUrlVo, boolean isBadQuality, String warning) {
        if (TextUtils.isEmpty(photoUrlVo.photoUrl)) {
            return;
        }

        PhotoProps photoProps = new PhotoProps();
        photoProps.badQuality = isBadQuality;
        photoProps.warning  = warning;

        photoPropsMap.put(photoUrlVo.photoUrl, photoProps);
    }

    /**
     * A URL with no recorded props counts as good quality; getWarningMsg likewise returns empty
     * text for it.
     */
    public boolean isBadQuality(PhotoUrlVo photoUrlVo) {
        if (photoPropsMap.containsKey(photoUrlVo.photoUrl)) {
            return photoPropsMap.get(photoUrlVo.photoUrl).badQuality;
        } else {
            return false;
        }
    }

    public String getWarningMsg(PhotoUrlVo photoUrlVo) {
        if (photoPropsMap.containsKey(photoUrlVo.photoUrl)) {
            return photoPropsMap.get(photoUrlVo.photoUrl).warning;
        } else {
            return "";
        }
    }

    /**
     * With no type set, the item counts as a photo item only if it already holds photo entries;
     * with a type set, only SIGNATURE and PHOTO count.
     */
    public boolean isPhoto() {
        if (type == null) {
            return dataItemPhotoValue != null && dataItemPhotoValue.length > 0;
        }

        return (type.equals("SIGNATURE") || type.equals("PHOTO"));
    }

    /**
     * Answered items and required items need validation, so only optional unanswered items skip
     * it.
     */
    public boolean getNeedsValidation(){
        return isCompleted() || required;
    }

    /**
     * Raw answer array under data_item_value; deserialize reads it and serialize overwrites it.
     */
    @SerializedName("data_item_value")
    public JsonArray dataItemUnserialized;

    /**
     * Coordinates stored with the answer; deserialize turns them into locationVo for clean, saved
     * items.
     */
    @SerializedName("data_item_latitude")
    public double serverLatitude;

    @SerializedName("data_item_longitude")
    public double serverLongitude;

    /**
     * Always replaces both split arrays. Text values become dataItemValue, with [""] in place of
     * an empty array. For example ["a", {object}] gives ["a"] and one photo entry, while a null or
     * empty raw array gives [""] and no photos.
     */
    public void deserialize() {
        ArrayList<String> tmpData = new ArrayList<>();
        ArrayList<PhotoUrlVo> tmpDataSignature = new ArrayList<>();

        if (dataItemUnserialized != null) {
            // the array returned may come back as Strings or objects and we have to handle both forms
            for (JsonElement jsonElement : dataItemUnserialized) {
                if (jsonElement.isJsonPrimitive()) {
                    tmpData.add(jsonElement.getAsString());
                } else if (jsonElement.isJsonObject()) {
                    PhotoUrlVo photoUrlVo = GsonUtil.get().fromJson(jsonElement.getAsJsonObject(), PhotoUrlVo.class);
                    tmpDataSignature.add(photoUrlVo);
                }
            }
        }

        if (tmpData.size() > 0) {
            dataItemValue = tmpData.toArray(new String[tmpData.size()]);
        } else {
            dataItemValue = new String[]{""};
        }
        dataItemPhotoValue = tmpDataSignature.toArray(new PhotoUrlVo[tmpDataSignature.size()]);

        // A dirty or unsaved item keeps its previous serverValue and location, so local edits are
        // not recorded as the server's value.
        if (!dirty && isSavedOnServer()) {
            serverValue = dataItemUnserialized;
            locationVo = new LocationVo(serverLatitude, serverLongitude);
        }
    }

    /**
     * Writes only the side that isPhoto selects; if that array is null, dataItemUnserialized keeps
     * its previous content.
     */
    public void serialize() {
        if (isPhoto()) {
            if (dataItemPhotoValue != null) {
                dataItemUnserialized = (JsonArray) new JsonParser().parse(new Gson().toJson(dataItemPhotoValue));
            }
        } else {
            if (dataItemValue != null) {
                dataItemUnserialized = (JsonArray) new JsonParser().parse(new Gson().toJson(dataItemValue));
            }
        }
    }

    /**
     * Swaps any path without "http" for the file manager's remote path, and keeps the local path
     * when the remote one is empty; getRemoteFilePath must not return null.
     */
    public void verifyRemotePhotoUrl(ICachedFileManager fileManager) {
        if (dataItemPhotoValue != null && dataItemPhotoValue.length > 0) {
            for (PhotoUrlVo photoUrlVo : dataItemPhotoValue) {
                if (photoUrlVo.photoUrl != null && !photoUrlVo.photoUrl.contains("http")) {
                    String remotePhotoUrl = fileManager.getRemoteFilePath(photoUrlVo.photoUrl);
                    if (!remotePhotoUrl.isEmpty()) {
                        photoUrlVo.photoUrl = remotePhotoUrl;
                    }
                }
            }
        }
    }

    /**
     * Key built from data type, target and template: 5, 12 and 3 give "5_12_3".
     */
    public String getStringId() {
        return dataTypeId + "_" + targetId + "_" + templateId;
    }

    /**
     * Counts as empty when the first text value is null or empty and there are no photo entries;
     * later text values are not checked, so ["", "x"] is empty.
     */
    public boolean answerIsEmpty() {
        boolean answerIsEmpty = true;
        boolean hasAnswer = false;
        boolean hasPhoto = false;

        if (dataItemValue != null && dataItemValue.length > 0) {
            if (dataItemValue[0] != null && !dataItemValue[0].isEmpty()) {
                hasAnswer = true;
            }
        }

        if (dataItemPhotoValue != null && dataItemPhotoValue.length > 0) {
            hasPhoto = true;
        }

        if (hasAnswer || hasPhoto) {
            answerIsEmpty = false;
        }

        return answerIsEmpty;
    }

    /**
     * HINT and TASK items count as completed without any answer.
     */
    public boolean isCompleted() {
        if (type != null && (type.equals("HINT") || type.equals("TASK"))) {
            return true;
        }

        return !answerIsEmpty();
    }

    /**
     * True when at least one photo has a non-empty path without "http"; the loop checks every
     * photo rather than stopping at the first match.
     */
    public boolean hasValidLocalPhoto() {
        boolean hasValidLocalPhoto = false;

        if (dataItemPhotoValue != null && dataItemPhotoValue.length > 0) {
            for (PhotoUrlVo photo : dataItemPhotoValue) {
                if (photo.photoUrl != null && photo.photoUrl.length() > 0 && !photo.photoUrl.contains("http")) {
                    hasValidLocalPhoto = true;
                }
            }
        }

        return hasValidLocalPhoto;
    }

    public boolean isSavedOnServer() {
        // photos that still point to a local file have not been uploaded yet
        if (type != null && (type.equals("SIGNATURE") || type.equals("PHOTO"))) {
            if (dataItemPhotoValue != null) {
                for (PhotoUrlVo photo : dataItemPhotoValue) {
                    if (photo.photoUrl != null && photo.photoUrl.length() > 0 && !photo.photoUrl.contains("http")) {
                        return false;
                    }
                }
            }
        }

        // Non-photo items, and photo items whose photos all have remote URLs, count as saved once
        // id is non-empty.
        return !TextUtils.isEmpty(id);
    }

    /**
     * dataItemPhotoValue must be non-null. Photos whose URL appears in badImagePaths are dropped,
     * and the item is marked dirty even when nothing was removed.
     */
    public void removeCorruptedImages(List<String> badImagePaths){
        List<PhotoUrlVo> filteredListing= new ArrayList<>();
        for (PhotoUrlVo match : dataItemPhotoValue){
            if(!badImagePaths.contains(match.photoUrl)){
                filteredListing.add(match);
            }
        }
        dataItemPhotoValue = filteredListing.toArray(new PhotoUrlVo[filteredListing.size()]);
        dirty = true;
    }

    /**
     * Deserializes only when raw data exists and both split arrays are empty, so repeated calls
     * keep local edits; returns this so calls can be chained.
     */
    public DataItemVo init() {
            if (dataItemUnserialized != null && (dataItemValue == null || dataItemValue.length == 0) && (dataItemPhotoValue == null || dataItemPhotoValue.length == 0)) {
                deserialize();
            }
        return this;
    }

    @Override
    public String toString() {
        return "\nDataItemVo" + "\n" +
                "dataItemUnserialized: " + new Gson().toJson(dataItemUnserialized) + "\n" +
                "serverValue: " + new Gson().toJson(serverValue) + "\n" +
                "dataItemValue: " + new Gson().toJson(dataItemValue) + "\n" +
                "dataItemPhotoValue: " + new Gson().toJson(dataItemPhotoValue) + "\n" +
                "locationVo: " + new Gson().toJson(locationVo) + "\n" +
                "getStringId: " + getStringId() + "\n" +
                "id: " + id + "\n" +
                "timestamp: " + timestamp + "\n" +
                "required: " + required  + "\n" +
                "dirty: " + dirty + "\n" +
                "isCompleted() " + isCompleted();
    }

    @Override
    public DataItemVo clone() throws CloneNotSupportedException {
        // The copy gets its own map, lists and photo entries, as cleanState clears or recycles
        // them.
        DataItemVo copy = (DataItemVo) super.clone();
        // The copied map shares its PhotoProps values with the original; only the map itself is
        // new.
        copy.photoPropsMap = new HashMap<>(photoPropsMap);
        copy.geoLocationRefused = new ArrayList<>(geoLocationRefused);
        copy.hasNoExifData = new ArrayList<>(hasNoExifData);
        if (dataItemPhotoValue != null) {
            copy.dataItemPhotoValue = new PhotoUrlVo[dataItemPhotoValue.length];
            for (int i = 0; i < dataItemPhotoValue.length; i++) {
                // Each copied entry is a pooled PhotoUrlVo with only photoUrl assigned from the
                // original.
                copy.dataItemPhotoValue[i] = PhotoUrlsVoPool.obtain();
                copy.dataItemPhotoValue[i].photoUrl = dataItemPhotoValue[i].photoUrl;
            }
        }
        return copy;
    }
}
