/*
 * Sets AnalyticsModel's package-visible activityTracker field from a Provider; injectMembers asks
 * the provider for a tracker on every call, while the static injectActivityTracker assigns a given
 * tracker directly.
 */
package com.evrezo.platform.data.models;

import com.evrezo.platform.data.managers.interfaces.IActivityTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsModel_MembersInjector implements MembersInjector<AnalyticsModel> {
  private final Provider<IActivityTracker> activityTrackerProvider;

  public AnalyticsModel_MembersInjector(Provider<IActivityTracker> activityTrackerProvider) {
    this.activityTrackerProvider = activityTrackerProvider;
  }

  public static MembersInjector<AnalyticsModel> create(Provider<IActivityTracker> activityTrackerProvider) {
    return new AnalyticsModel_MembersInjector(activityTrackerProvider);
  }

  @Override
  public void injectMembers(AnalyticsModel instance) {
    injectActivityTracker(instance, activityTrackerProvider.get());
  }

  /**
   * Works only because the field has package access and this class shares its package; making the
   * field private would break this assignment.
   */
  public static void injectActivityTracker(AnalyticsModel instance,
      IActivityTracker activityTracker) {
    instance.activityTracker = activityTracker;
  }
}
