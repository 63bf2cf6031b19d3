/*
 * Notification preferences held as two lists of event names, enabled and disabled, and the
 * constants name event types that can be placed in them. Both lists start empty, so entries can be
 * added without a null check.
 */
package com.evrezo.platform.data.vos.session;

import java.util.ArrayList;
import java.util.List;

public class PreferencesVo {
    public static final String ASSIGNED = "ASSIGNED";
    public static final String COMMENT = "COMMENT";
    public static final String PAYMENT_FAILED = "PAYMENT_FAILED";
    public static final String PAYOUT = "PAYOUT";
    public static final String REJECTED = "REJECTED";
    public static final String REOPENED = "REOPENED";
    public static final String SUBMITTED = "SUBMITTED";
    public static final String UNASSIGNED = "UNASSIGNED";

    public List<String> disabled = new ArrayList<>();
    public List<String> enabled = new ArrayList<>();

}
