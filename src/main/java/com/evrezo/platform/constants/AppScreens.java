/*
 * Names the app's screen sections and one subsection as enum constants, so screens are compared by
 * identity rather than by text.
 */
package com.evrezo.platform.constants;

public class AppScreens {

  public enum Section {
    NOTIFICATION,
    GIGS,
    UPCOMING_GIGS,
    AVAILABLE_GIGS,
    PENDING_GIGS,
    PAST_GIGS,
    CALENDAR,
    PROFILE,
    SUPPORT,
    TICKET,
    QUESTION_LIST,
    QUESTION_TASK,
    SUMMARY
  }

  public enum SubSection {
    CERTIFICATIONS
  }
}
