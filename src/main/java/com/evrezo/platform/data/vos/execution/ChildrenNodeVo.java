/*
 * Models one node of a conditional tree received as JSON. The node names a data type and an
 * observation target, and its children array holds $cond entries that getConditions turns into
 * ConditionVo objects on first use. Each $cond pairs a test with an array of child nodes, which
 * Gson parses back into ChildrenNodeVo instances, so the tree recurses through
 * ConditionVo.childrenNode. A single $eq or $ne test yields one value, and $or or $and lists yield
 * a values array. The result is cached, so later changes to childrenJson are not seen.
 */
package com.evrezo.platform.data.vos.execution;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 Sample:
 ChildrenNode (object value)  : {$cond:[{$or:[{obs_id:{$eq:[ "!Value", "1001691485"]}},{obs_id:{$eq:[ "!Value", "1001691511"]}},{obs_id:{$eq:[ "!Value", "1001691531"]}},{obs_id:{$eq:[ "!Value", "1001691539"]}},{obs_id:{$eq:[ "!Value", "1001691558"]}},{obs_id:{$eq:[ "!Value", "1001691568"]}},{obs_id:{$eq:[ "!Value", "1001691597"]}}]},[{"data_type_id":0,"observation_target_id":0}]]}

 more complex sample:
 ChildrenNode (object value)  : {$cond:[{$and:[{obs_id:{$ne:[ "!Value", "1001691485"]}},{obs_id:{$ne:[ "!Value", "1001691511"]}},{obs_id:{$ne:[ "!Value", "1001691531"]}},{obs_id:{$ne:[ "!Value", "1001691539"]}},{obs_id:{$ne:[ "!Value", "1001691558"]}},{obs_id:{$ne:[ "!Value", "1001691568"]}},{obs_id:{$ne:[ "!Value", "1001691597"]}}]},[{"data_type_id":0,"observation_target_id":0}]]}

 */
public class ChildrenNodeVo {
    @SerializedName("data_type_id")
    public long dataTypeId;

    @SerializedName("observation_target_id")
    public long targetId;

    /**
     * Raw children JSON; getConditions produces something only when this is a non-empty array.
     */
    @SerializedName("children")
    public JsonArray childrenJson;

    @SerializedName("sequence")
    public long sequence;


    /**
     * Cache filled by the first getConditions call that gets past the empty check; it stays null
     * while childrenJson is null or empty.
     */
    private ConditionVo[] conditions;

    public ChildrenNodeVo(JsonArray childrenJson) {
        this.childrenJson = childrenJson;
    }

    public ConditionVo[] getConditions() {
        // Missing or empty children give null rather than an empty array, and toString prints that
        // case as "null".
        if (childrenJson == null || childrenJson.size() <= 0) {
            return null;
        }

        if (conditions != null) {
            return conditions;
        }

        List<ConditionVo> conditionList = new ArrayList<>();

        for (final JsonElement jsonNode : childrenJson) {
            // Entries that are not objects, or that lack a $cond key, are skipped without logging.
            if (!jsonNode.isJsonObject()) {
                continue;
            }

            final JsonObject nodeJsonObject = (JsonObject) jsonNode;

            if (!nodeJsonObject.has("$cond")) {
                continue;
            }

            // $cond is read as [test, children]; if it is not an array or has fewer than two
            // elements, the exception escapes this method and nothing is cached.
            final JsonArray $condArray = nodeJsonObject.get("$cond").getAsJsonArray();

            JsonObject condObjectTmp = (JsonObject) $condArray.get(0);

            ConditionVo condition = new ConditionVo();

            // ChildrenNode
            Gson gson = new Gson();
            // Children are parsed with plain Gson, so each child keeps its raw children JSON and
            // builds its own conditions only when its getConditions runs.
            condition.childrenNode = gson.fromJson(
                    $condArray.get(1),
                    new TypeToken<ChildrenNodeVo[]>() {
                    }.getType()
            );

            // A single test takes the second element of the operator's array, for example
            // {"$eq":["x","7"]} gives value "7" with EQ. $eq wins when both keys exist, a
            // malformed array is logged and the condition dropped, and a test with no operator key
            // at all adds nothing.
            if (condObjectTmp.has("$eq") || condObjectTmp.has("$ne")) {
                try {
                    if (condObjectTmp.has("$eq")) {
                        condition.value = ((JsonArray) ((JsonObject) $condArray.get(0)).get("$eq")).get(1).getAsString();
                        condition.comparator = ConditionVo.Comparator.EQ;
                    } else if (condObjectTmp.has("$ne")) {
                        condition.value = ((JsonArray) ((JsonObject) $condArray.get(0)).get("$ne")).get(1).getAsString();
                        condition.comparator = ConditionVo.Comparator.NE;
                    }

                    conditionList.add(condition);
                } catch (Exception e) {
                    Log.e("val_logs", "ERROR ChildrenNodeVo getConditions " + e.toString());

                }
            } else if (condObjectTmp.has("$or") || condObjectTmp.has("$and")) {

                // A list test prefers $or over $and when both keys are present, and listCond
                // records which one was used.
                final JsonArray conditionListTmp;

                if (condObjectTmp.has("$or")) {
                    conditionListTmp = condObjectTmp.get("$or").getAsJsonArray();
                    condition.listCond = ConditionVo.ListCondition.OR;
                } else if (condObjectTmp.has("$and")) {
                    conditionListTmp = condObjectTmp.get("$and").getAsJsonArray();
                    condition.listCond = ConditionVo.ListCondition.AND;
                } else {
                    conditionListTmp = null;
                }

                if (conditionListTmp == null) {
                    continue;
                }

                List<String> valueList = new ArrayList<String>();

                // comparator is overwritten for each entry, so the last entry decides it for the
                // whole list: [{"$eq":["a","1"]},{"$ne":["b","2"]}] gives values ["1","2"] with
                // NE. Entries with neither key, or that fail to parse, are skipped.
                for (final JsonElement conditionJsonNodeTmp : conditionListTmp) {
                    if (!conditionJsonNodeTmp.isJsonObject()) {
                        continue;
                    }

                    try {
                        if (((JsonObject) conditionJsonNodeTmp).has("$eq")) {
                            condition.comparator = ConditionVo.Comparator.EQ;
                            valueList.add(((JsonArray) ((JsonObject) conditionJsonNodeTmp).get("$eq")).get(1).getAsString());

                        } else if (((JsonObject) conditionJsonNodeTmp).has("$ne")) {
                            condition.comparator = ConditionVo.Comparator.NE;
                            valueList.add(((JsonArray) ((JsonObject) conditionJsonNodeTmp).get("$ne")).get(1).getAsString());
                        }
                    } catch (Exception e) {
                        Log.e("val_logs", "ERROR ChildrenNodeVo getConditions " + e.toString());

                    }
                }

                // A list with no usable entries is still added, with an empty values array and a
                // null comparator.
                condition.values = valueList.toArray(new String[valueList.size()]);
                conditionList.add(condition);
            }
        }

        // The cached array can be empty when no entry qualified, which differs from the null
        // returned for missing children.
        conditions = conditionList.toArray(new ConditionVo[conditionList.size()]);
        return conditions;
    }

    /**
     * Calls getConditions, so printing a node also builds and caches its conditions.
     */
    @Override
    public String toString() {
        String conditionsString;
        if (getConditions() != null) {
            conditionsString = "";
            for (ConditionVo conditionVo : getConditions()) {
                conditionsString += conditionVo.toString() + "\n";
            }
        } else {
            conditionsString = "null";
        }

        return "ChildrenNodeVo" + '\n' +
                "dataTypeId: " + dataTypeId + '\n' +
                "targetId: " + targetId + '\n' +
                "conditions: [" + conditionsString + "]" + "\n";
    }
}
