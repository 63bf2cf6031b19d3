/*
 * Records one data type's place in a question hierarchy: its id, target and sequence, optional
 * conditions, and a parent data type id and sequence. All values default to 0 or null. toString
 * lists them with each condition on its own line.
 */
package com.evrezo.platform.data.vos.execution;

public class HierarchyDatatypeNode {
    public long datatypeId = 0;
    public long targetId = 0;
    public long sequence = 0;
    public ConditionVo[] conditions = null;
    public long parentDatatypeId = 0;
    public long parentSequence = 0;
    
    @Override
    public String toString() {
        String conditionString = "";
        // Null conditions print as an empty conditions entry.
        if(conditions != null)
            for (ConditionVo node : conditions)
                conditionString += node.toString() + "\n";

        return "HierarchyDatatypeNode\ndatatypeId: " + datatypeId
            + "\nsequence: " + sequence
            + "\ntargetId: " + targetId
            + "\nconditions: " + conditionString
            + "\nparentSequence: " + parentSequence
            + "\nparentDatatypeId: " + parentDatatypeId;
    }
}
