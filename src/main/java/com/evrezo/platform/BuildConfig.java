package com.evrezo.platform;

/**
 * Build-time settings of the app.
 */
public final class BuildConfig {
  /**
   * Subscription ids whose tickets are sorted first in the available lists; none are featured.
   */
  public static final String[] FEATURED_PROJECT_IDS = new String[]{};
}
