/*
 * Identifies a data type a question asks about, either as a single data type and target or in
 * bulk, as arrays of child nodes and ids. getDatatypeIds normalises the child nodes and caches
 * their ids. getStringId joins data type ids, target ids (minus ignored targets) and template id
 * with underscores. buildFromStringId parses that form back. toString calls both, so printing can
 * change cached state.
 */
package com.evrezo.platform.data.vos.execution;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class DataTypeVo {
	public ChildrenNodeVo[] childrenNodes;
	@SerializedName("children")
	public JsonArray childrenJson; //raw json of the children of this Datatype.
	@SerializedName("data_type_id")
	public long dataTypeId = 0;
	@SerializedName("observation_target_id")
	public long targetId = 0;
	@SerializedName("template_id")
	public int templateId = 0;
	@SerializedName("data_types")
	public ChildrenNodeVo[] bulkChildrenNodes;
	public int[] ignoreTargetsIds = new int[0];
	public long[] datatypeIds;
	@SerializedName("observation_target_ids")
	public long[] targetIds;
	public void cleanState() {
		childrenNodes = null;
		childrenJson = null;
		dataTypeId = 0;
		targetId = 0;
		templateId = 0;
		datatypeIds = null;
		targetIds = null;
	}

	public long[] getDatatypeIds(){
		// Raw children JSON with neither node array present is wrapped into a single
		// ChildrenNodeVo that carries this data type and target.
		if(childrenJson != null && bulkChildrenNodes == null && childrenNodes == null) {
			//rebuild the compound question in bulk data type structure
			ChildrenNodeVo child = new ChildrenNodeVo(childrenJson);
			child.dataTypeId = dataTypeId;
			child.targetId = targetId;
			childrenNodes = new ChildrenNodeVo[]{child};
		}
		// Without bulk nodes the result is null, even when childrenNodes was just built from
		// childrenJson.
		if(bulkChildrenNodes != null && bulkChildrenNodes.length > 0){
			if(childrenJson==null)
				childrenNodes = bulkChildrenNodes;
			// Ids already cached or parsed by buildFromStringId are returned as they are.
			if(datatypeIds!= null && datatypeIds.length > 0)
				return datatypeIds;
			ArrayList<Long> dataTypeIdsList = new ArrayList<>();
			// Nodes with data type ids 4 and 9 give [4, 9].
			for(ChildrenNodeVo child : childrenNodes)
				dataTypeIdsList.add(child.dataTypeId);

			Long[] dataTypeIdsArray = dataTypeIdsList.toArray(new Long[dataTypeIdsList.size()]);
			datatypeIds = ArrayUtils.toPrimitive(dataTypeIdsArray);
			return datatypeIds;
		}
		else
			return null;
	}

	public String getDatatypeIdString(){
		long[] ids = getDatatypeIds();
		// Bulk ids serialize as a JSON array such as "[4,9]"; otherwise the single id gives "4".
		if( ids != null && ids.length > 0)
			return new Gson().toJson(getDatatypeIds()).toString();
		else
			return String.valueOf(dataTypeId);
	}

	public String getTargetIdString(){
		if( targetIds != null && targetIds.length > 0) {
			if(ignoreTargetsIds.length > 0) {
				List<Long> targets = new ArrayList<>();
				for(long targetId : targetIds) {
					// Target ids are compared after casting to int. For targetIds [3,5,7] with
					// ignored [5], the result is "[3,7]".
					if(ArrayUtils.indexOf(ignoreTargetsIds, (int)targetId) == ArrayUtils.INDEX_NOT_FOUND) {
						targets.add(targetId);
					}
				}
				Long[] targetsArray = targets.toArray(new Long[targets.size()]);
				return new Gson().toJson(ArrayUtils.toPrimitive(targetsArray));
			}
			else {
				return new Gson().toJson(targetIds);
			}
		} else
			return String.valueOf(targetId);
	}

	public String getStringId(){
        // Gives for example "[4,9]_[3,7]_2" in bulk form or "4_3_2" for a single pair.
        return getDatatypeIdString()+"_"+getTargetIdString()+"_"+ templateId;
	}

	public void setIgnoreTargets(int[] ignored) {
		ignoreTargetsIds = ignored;
	}

	/**
	 * Expects three underscore-separated parts; fewer makes the array access throw. A part
	 * containing "[" is read as a JSON long array, otherwise as one number. So "[4,9]_3_2" sets
	 * datatypeIds [4,9], targetId 3 and templateId 2.
	 */
	public void buildFromStringId(String stringId){
		String[] split = stringId.split("_");
		if( split[0].contains("[") ) {
			datatypeIds = new Gson().fromJson(split[0], long[].class);
		}else
			dataTypeId = Long.parseLong(split[0]);

		if( split[1].contains("[")) {
			targetIds = new Gson().fromJson(split[1], long[].class);
		}else
			targetId = Long.parseLong(split[1]);

		templateId = Integer.parseInt(split[2]);
	}
	
	
	
	@Override
	public String toString() {
	    String childrenString = "";
	    if(childrenNodes != null)
	        for (ChildrenNodeVo node : childrenNodes)
	            childrenString += node.toString() + "\n";

        return "DataTypeVo"
            + "\ndataTypeId: " + dataTypeId
            + "\ntargetId: " + targetId
            + "\ntemplateId: " +  templateId
            + "\ndatatypeIds: " + getDatatypeIds()
            + "\ntargetIds: " + targetIds
            + "\nchildrenNodes: [" + childrenString + "]"
            + "\nchildrenJson:" + childrenJson
            + "\ngetStringId(): " + getStringId();
    }
}
