/*
 * Holds the ticket status names as string constants whose values equal their own names, so they
 * can be compared directly with status text.
 */
package com.evrezo.platform.constants;

public class TicketStatus {

  public static final String SUBMITTED = "SUBMITTED";
  public static final String ASSIGNED = "ASSIGNED";
  public static final String STARTED = "STARTED";
  public static final String SCHEDULED = "SCHEDULED";
  public static final String CANCELED = "CANCELED";
  public static final String UNASSIGNED = "UNASSIGNED";
  public static final String AUTO_CANCELED = "AUTO_CANCELED";
  public static final String EXPIRED = "EXPIRED";
}
