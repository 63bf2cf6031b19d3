/*
 * Builds one data point for upload from a DataItemVo. Device id, app version and user agent come
 * from the app component's device id manager. Coordinates come from the item's own location, or
 * from the supplied GPS location when the item's location is missing or has a zero coordinate. The
 * timestamp is in seconds. isValid then rejects the point if any object in the value array has a
 * photo url without "http".
 */
package com.evrezo.platform.data.vos.execution;

import android.util.Log;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.data.managers.interfaces.IDeviceIdManager;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.data.vos.PhotoUrlVo;
import com.evrezo.platform.utils.GsonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class DataPointVo {
	private double latitude;
	private double longitude;
	private long timestamp;
	@SerializedName("data_item_value")
	private JsonArray value;

	@SerializedName("observation_target_id")
	private long targetId;
	@SerializedName("data_type_id")
	private long dataTypeId;
	@SerializedName("template_id")
	private int templateId;
	@SerializedName("device_id")
	private String deviceId;
	@SerializedName("app_version")
	private double appVersion;
	@SerializedName("user_agent")
	private String userAgent;

	public DataPointVo(LocationVo locationGps, DataItemVo dataItemVo) {
		IDeviceIdManager deviceIdManager = EvrezoApp.getAppComponent().getDeviceIdManager();
		deviceId = deviceIdManager.getDeviceId();
		appVersion = deviceIdManager.getVersionNumber();
		userAgent = deviceIdManager.getUserAgent();

		// A zero in either coordinate counts as missing, so a point exactly on the equator or
		// prime meridian also falls back to the GPS location.
		if (
				dataItemVo.locationVo == null
						|| (dataItemVo.locationVo.latitude == 0 || dataItemVo.locationVo.longitude == 0)
		)
			try {
				latitude = locationGps.latitude;
				longitude = locationGps.longitude;
			} catch (Exception e) {
				Log.e("val_logs", "ERROR DataPoint DataPoint " + e.toString());
			}
		else {
			latitude = dataItemVo.locationVo.latitude;
			longitude = dataItemVo.locationVo.longitude;
		}
		// Milliseconds are divided down to whole seconds, so 12,345 ms becomes 12.
		timestamp = System.currentTimeMillis() / 1000L;
		dataTypeId = dataItemVo.dataTypeId;
		targetId = dataItemVo.targetId;
		templateId = dataItemVo.templateId;
		String jsonObject = GsonUtil.get().toJson(dataItemVo.dataItemUnserialized);
		// An answer that serializes to an array holding one empty string is sent as an empty
		// array.
		if( jsonObject.equals("[\"\"]") ){
			value = new JsonArray();
		}else
			value = dataItemVo.dataItemUnserialized;
	}

	public Boolean isValid() {
		// a data point is invalid if any of its object values has a photo url that is not remote
		if( value != null )
	        for (JsonElement fieldJsonObject: value) {
	            if(fieldJsonObject.isJsonObject()){
	                // Only JSON object elements are read as PhotoUrlVo; strings, numbers and other
	                // elements are skipped.
	                PhotoUrlVo element = GsonUtil.get().fromJson(fieldJsonObject.getAsJsonObject(), PhotoUrlVo.class);
	                if(!element.photoUrl.contains("http"))
	                    return false;
	            }
            }

		return true;
	}
}
