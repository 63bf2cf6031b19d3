/*
 * Holds a ticket read from JSON with Gson. Nested sections such as data types, data items, the
 * data type map, metadata, and the target and template maps are kept as raw Json trees. The typed
 * getters parse those trees again on each call. getDataTypes relies on getTicketMetadata to drop
 * ignored targets, and getDataTypeMap(long) and setDataItems hand objects back to their pools.
 * cleanState calls the parent reset and then clears every field declared here.
 */
package com.evrezo.platform.data.vos;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.constants.DatatypeTypes;
import com.evrezo.platform.data.vos.execution.DataItemVo;
import com.evrezo.platform.data.vos.execution.DataTypeMapVo;
import com.evrezo.platform.data.vos.execution.DataTypeVo;
import com.evrezo.platform.pools.DataItemsVoPool;
import com.evrezo.platform.pools.DataTypeMapVoPool;
import com.evrezo.platform.utils.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

public class TicketVo extends TicketListVo {

	@SerializedName("date_created")
	protected String dateCreated;

	@SerializedName("organization_id")
	protected String organizationId;

	@SerializedName("wave_id")
	protected String waveId;

	@SerializedName("assigned_customer_id")
	public String assignedCustomerId;

	@SerializedName("assigned_customer_email")
	protected String assignedCustomerEmail;
	@SerializedName("customer_metadata")
	protected JsonElement customerMetaData;
	@SerializedName("omni_date_updated")
	protected String omniDateUpdated;
	/**
	 * Zero means no version id is stored, and getSubscriptionVersionId then reads it from the
	 * subscription JSON.
	 */
	@SerializedName("organization_subscription_version_id_ref")
	protected int orgSubscriptionVersionId;

	@SerializedName("assigned_customer_name")
	protected String assignedCustomerName;

	@SerializedName("observation_target_metadata_map")
	protected JsonObject observationTargetMetadataMap;

	@SerializedName("subscription_metadata")
	protected JsonObject subscriptionMetadata;
	@SerializedName("ticket_metadata")
	protected JsonObject ticketMetaData;

	/**
	 * Keyed by data type id in string form. Each value must be a JSON object and may carry an
	 * attachments array, which getAttachments reads.
	 */
	@SerializedName("data_type_map")
	protected JsonObject dataTypeMap;

	@SerializedName("data_items")
	protected JsonArray dataItems;

	@SerializedName("data_types")
	protected JsonArray dataTypes;

	@SerializedName("observation_target_map")
	protected JsonObject observationTargetMap;

	@SerializedName("template_map")
	protected JsonObject templateMap;

	public TicketVo() {
		category = TicketCategory.UP_COMING;
	}

	/**
	 * Clean state of the vo
	 */
	@Override
	public void cleanState() {
		// Runs the parent reset first, then clears the fields declared in this class.
		super.cleanState();
		organizationId = null;
		omniDateUpdated = null;
		dateCreated = null;
		orgSubscriptionVersionId = 0;
		assignedCustomerId = null;
		assignedCustomerEmail = null;
		assignedCustomerName = null;
		customerMetaData = null;
		waveId = null;
		observationTargetMetadataMap = null;
		subscriptionMetadata = null;
		ticketMetaData = null;
		dataTypeMap = null;
		dataItems = null;
		dataTypes = null;
		observationTargetMap = null;
		templateMap = null;
	}

	public void setDateScheduled(String dt){
		dateScheduled = dt;
	}

	@Override
	public String getDescription () {
		// Prefers the ticket's own non-empty description, then the subscription's description, and
		// returns an empty string rather than null when neither exists.
		if (description != null && !description.isEmpty())
			return description;
		else if (organizationSubscription != null && organizationSubscription.entrySet().size() > 0 && organizationSubscription.has("description"))
			return organizationSubscription.get("description").getAsString();
		else return "";
	}

	public ArrayList<AttachmentVo> getAttachments () {
		// Gathers attachments from all data type map entries and keeps the first one for each URL.
		// For example, two entries that both list URL X give one result.
		ArrayList<AttachmentVo> atts = new ArrayList<>();
		ArrayList<String> urls = new ArrayList<>();
		if (dataTypeMap != null) {
			for (Map.Entry<String, JsonElement> entry : dataTypeMap.entrySet()) {
				// The cast throws if a map value is not a JSON object.
				JsonObject obs = (JsonObject) entry.getValue();

				if(obs.has("attachments") && !obs.get("attachments").isJsonNull()) {
					for (JsonElement attJson : obs.get("attachments").getAsJsonArray()) {
						AttachmentVo att = new Gson().fromJson(attJson.getAsJsonObject(), AttachmentVo.class);
						if (!urls.contains(att.getUrl())) {
							atts.add(att);
							urls.add(att.getUrl());
						}
					}
				}
			}
		}
		return atts;
	}


	public String getJson() {
		// Serializes the whole object, including the raw Json trees.
		return new Gson().toJson(this);
	}

	@Override
	public List<Long> getCertifications() {
		// Returns null rather than an empty list when needed_certs is missing or empty. Each
		// element is read as a long.
		if (organizationSubscription != null && organizationSubscription.has("needed_certs") && organizationSubscription.get("needed_certs").getAsJsonArray().size() > 0) {
			List<Long> certIds = new ArrayList<>();
			for (int i = 0; i < organizationSubscription.get("needed_certs").getAsJsonArray().size(); i++) {
				certIds.add(organizationSubscription.get("needed_certs").getAsJsonArray().get(i).getAsLong());
			}
			return certIds;
		} else
			return null;
	}

	public void setStatus(String status){
		this.status = status;
	}


	/**
	 * Getting necessary information about ticket
	 * @return all necessary ticket information in HashMap of JsonElements
	 */
	public HashMap<String, JsonElement> getTicketInformation () {
		HashMap<String, JsonElement> map = new HashMap<>();

		// Subscription and ticket metadata are added only when they hold at least one entry, so
		// empty objects are left out.
		if (subscriptionMetadata != null && subscriptionMetadata.getAsJsonObject().entrySet() != null && !subscriptionMetadata.getAsJsonObject().getAsJsonObject().entrySet().isEmpty())
			map.put("subscription_metadata", subscriptionMetadata);

		if (ticketMetaData != null && ticketMetaData.getAsJsonObject().entrySet() != null && !ticketMetaData.getAsJsonObject().getAsJsonObject().entrySet().isEmpty())
			map.put("ticket_metadata", ticketMetaData);

		if (locationBean != null && locationBean.getOrganizationData() != null)
			map.put("location_data", new Gson().toJsonTree(locationBean.getOrganizationData()));

		return map;
	}

	public DataTypeVo getDataTypeVoByStringId(String stringId) {
		// Searches linearly over getDataTypes, which parses and filters again on each call. Data
		// types whose target is ignored cannot be found, and null is returned when nothing
		// matches.
		for (DataTypeVo vo : getDataTypes()) {
			if (vo.getStringId().equals(stringId))
				return vo;
		}
		return null;
	}

	public DataTypeVo getDataTypeVoById(long id) {
		for (DataTypeVo vo : getDataTypes()) {
			if (vo.dataTypeId == id)
				return vo;
		}
		return null;
	}

	public String getSubscriptionVersionId() {
		// A positive stored id wins. Otherwise version_id comes from organizationSubscription if
		// that is non-null, even when it lacks the key, and only then from subscription. If no id
		// is found, an empty string is returned.
		if (orgSubscriptionVersionId > 0)
			return String.valueOf(orgSubscriptionVersionId);

		JsonObject sub;
		if (organizationSubscription != null) {
			sub = organizationSubscription;
		} else {
			sub = subscription;
		}
		if (sub != null && sub.has("version_id"))
			return sub.get("version_id").getAsString();
		else return "";
	}

	public SubscriptionMetadataVo getSubscriptionData() {
		return new Gson().fromJson(this.subscriptionMetadata, SubscriptionMetadataVo.class);
	}

	public HashMap<String, String> getObsTargetMap() {
		return GsonUtil.get().fromJson(observationTargetMap, HashMap.class);
	}



	public DataTypeVo[] getDataTypes() {
		// A null parse result, such as when dataTypes is unset, gives an empty array.
		DataTypeVo[] res = GsonUtil.get().fromJson(dataTypes, DataTypeVo[].class);
		if (res == null)
			return new DataTypeVo[0];
		List<DataTypeVo> result = new ArrayList<>();
		for (DataTypeVo r : res) {
			// getTicketMetadata never returns null. It is reparsed for each data type.
			TicketMetadataVo tmd = getTicketMetadata();
			boolean ignored = false;
			if (tmd.ignoreTargetsIds.length > 0) {
				for (int l : tmd.ignoreTargetsIds) {
					// Ids are compared in string form. For example, with ignore ids [5,7], a
					// target of 7 is dropped, while a target of 3 is kept and receives [5,7] as
					// its ignore targets.
					if (String.valueOf(r.targetId).equals(String.valueOf(l)))
						ignored = true;
					else
						r.setIgnoreTargets(tmd.ignoreTargetsIds);
				}
			}
			if (!ignored)
				result.add(r);
		}
		return result.toArray(new DataTypeVo[result.size()]);
	}

	public DataItemVo[] getDataItems () {
		// Returns null rather than an empty array when unset, unlike getDataTypes.
		return dataItems != null ? GsonUtil.get().fromJson(dataItems, DataItemVo[].class) : null;
	}

	public void setDataItems(DataItemVo[] items) {
		// Every item is recycled into the pool right after being serialized, so callers must not
		// use the passed items afterwards.
		dataItems = (JsonArray) new JsonParser().parse(new Gson().toJson(items));
		for (DataItemVo vo : items)
			DataItemsVoPool.recycle(vo);
	}

	public HashMap<String, DataTypeMapVo> getDataTypeMap() {
		return GsonUtil.get().fromJson(dataTypeMap, new TypeToken<HashMap<String, DataTypeMapVo>>() {
		}.getType());
	}

	public DataTypeMapVo getDataTypeMap(long dataTypeId) {
		String dataTypeIdStr = String.valueOf(dataTypeId);

		// Parses the whole map, returns the entry for the id, and recycles every other value into
		// the pool. The returned object stays with the caller. For example, with keys "1" and "2"
		// and id 2, entry "1" is recycled and "2" is returned. If the id is absent, null is
		// returned and all values are recycled.
		HashMap<String, DataTypeMapVo> dataTypeMap = getDataTypeMap();
		if (dataTypeMap == null)
			return null;

		DataTypeMapVo dataType = dataTypeMap.get(dataTypeIdStr);
		for (String key : dataTypeMap.keySet()) {
			// if the data type map object is not the object that we are returning, then
			// recycle it back into the pool
			if (dataType != dataTypeMap.get(key))
				DataTypeMapVoPool.recycle(dataTypeMap.get(key));
		}
		return dataType;
	}

	public TicketMetadataVo getTicketMetadata() {
		if (ticketMetaData != null) {
			TicketMetadataVo res = new Gson().fromJson(ticketMetaData, TicketMetadataVo.class);
			// Ids on the whitelist are removed, matched by their string form, so their targets are
			// never filtered out by getDataTypes.
			if (res.ignoreTargetsIds != null && res.ignoreTargetsIds.length > 0) {
				List<Integer> list = new ArrayList<>();
				for (int i : res.ignoreTargetsIds) {
					if (!Arrays.asList(DatatypeTypes.WHITE_LISTED_IDS).contains(String.valueOf(i)))
						list.add(i);
				}
				// Unboxes the kept ids back into an int array.
				res.ignoreTargetsIds = ArrayUtils.toPrimitive(list.toArray(new Integer[list.size()]));
			}
			return res;
		}
		else
			// no extra data so just send back empty object
			return new TicketMetadataVo();
	}

	public LinkedHashMap<String, HashMap<String, String>> getObservationTargetMetaDataMap() {
		// LinkedHashMap keeps the key order of the JSON.
		return new Gson().fromJson(observationTargetMetadataMap, new TypeToken<LinkedHashMap<String, HashMap<String, String>>>(){}.getType());
	}

	public LinkedHashMap<String, String> getObservationTargetMap() {
		return new Gson().fromJson(observationTargetMap, new TypeToken<LinkedHashMap<String, String>>(){}.getType());
	}

	public HashMap<String, TemplateVo> getTemplateMap() {
		return new Gson().fromJson(templateMap, new TypeToken<HashMap<String, TemplateVo>>(){}.getType());
	}

	@SuppressWarnings("unused")
	public enum TicketCategory {
		UP_COMING,
		PENDING,
		AVAILABLE
	}

	public static class TicketStatus {
		/**
		 * Status strings that are compared with equals, so case must match exactly.
		 */
		public static final String
				SCHEDULED = "SCHEDULED",
				UNASSIGNED = "UNASSIGNED",
				ASSIGNED = "ASSIGNED",
				STARTED = "STARTED",
				SUBMITTED = "SUBMITTED",
				CANCELED = "CANCELED",
				AUTO_CANCELED = "AUTO_CANCELED",
				EXPIRED = "EXPIRED";
	}

	public boolean isExecutable() {
		// Also requires the current date to fall between the ticket's start and deadline dates, as
		// checked by the app's date tools.
		return canBeSubmitted() && EvrezoApp.getAppComponent().getDateTools().isBetweenStartAndDeadlineDate(this);
	}

	public boolean canBeSubmitted() {
		// Any status other than the four terminal ones counts as submittable. status must be
		// non-null or this throws.
		return !status.equals(TicketStatus.SUBMITTED)
				&& !status.equals(TicketStatus.EXPIRED)
				&& !status.equals(TicketStatus.CANCELED)
				&& !status.equals(TicketStatus.AUTO_CANCELED);
	}


	public HashMap<String, JsonElement> getMetadata () {
		HashMap<String, JsonElement> metadata = new HashMap<>();
		metadata.put("customer", customerMetaData);
		metadata.put("ticket", ticketMetaData);
		if (subscriptionMetadata != null) {
			// Strips script from a deep copy, so the stored subscription metadata keeps it.
			JsonObject subscriptionMetadataCopy = GsonUtil.deepCopy(subscriptionMetadata, JsonObject.class);
			if (subscriptionMetadataCopy.has("script"))
				subscriptionMetadataCopy.remove("script");
			metadata.put("subscription", subscriptionMetadataCopy);
		}

		// Unlike getTicketInformation, this does not check locationBean for null.
		metadata.put("location", GsonUtil.get().toJsonTree(locationBean.getOrganizationData()));
		metadata.put("observationTargetMap", observationTargetMap);
		return metadata;
	}

    public JsonElement getCustomerMetaData () {
        return customerMetaData;
    }

	public TicketListVo getListVo(){
		// Round-trips through JSON to produce a separate TicketListVo holding only the parent's
		// serialized fields.
		return GsonUtil.get().fromJson(getJson(), TicketListVo.class);
	}
}
