package com.evrezo.platform.data.vos;

/**
 * One entry of a user's "group_memberships" list.
 */
public class GroupVo {

    private String group;

    public String getGroup() {
        return group;
    }
}
