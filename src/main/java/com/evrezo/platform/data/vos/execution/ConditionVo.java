/*
 * One parsed test from a node's $cond: a single value, or a values list joined by listCond, plus
 * its comparator and the child nodes it leads to. toString dumps it through Gson.
 */
package com.evrezo.platform.data.vos.execution;

import com.evrezo.platform.utils.GsonUtil;

public class ConditionVo {

    public enum Comparator {
        EQ,
        NE
    }

    public enum ListCondition {
        OR,
        AND
    }

    public String value;
    public String[] values;
    public ChildrenNodeVo[] childrenNode;
    public Comparator comparator;
    public ListCondition listCond;

    @Override
    public String toString() {
        return "ConditionVo {\n" + GsonUtil.get().toJson(this) + "\n}";
    }
}
