/*
 * Dagger members injector that sets EvrezoApp's analytics model and install referrer service from
 * two providers. injectMembers sets both fields, and the static setters let other code set one
 * field with a value it already has.
 */
package com.evrezo.platform;

import com.evrezo.platform.data.models.AnalyticsModel;
import com.evrezo.platform.services.InstallReferrerService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills EvrezoApp's injectable fields from the two providers. The fields must stay visible to
 * this package because the static setters below assign them directly.
 */
public final class EvrezoApp_MembersInjector implements MembersInjector<EvrezoApp> {
  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<InstallReferrerService> installReferrerServiceProvider;

  public EvrezoApp_MembersInjector(Provider<AnalyticsModel> analyticsModelProvider,
      Provider<InstallReferrerService> installReferrerServiceProvider) {
    // The providers are only stored here and are not called until injectMembers runs, so creating
    // the injector builds no dependencies.
    this.analyticsModelProvider = analyticsModelProvider;
    this.installReferrerServiceProvider = installReferrerServiceProvider;
  }

  public static MembersInjector<EvrezoApp> create(
      Provider<AnalyticsModel> analyticsModelProvider,
      Provider<InstallReferrerService> installReferrerServiceProvider) {
    return new EvrezoApp_MembersInjector(analyticsModelProvider, installReferrerServiceProvider);
  }

  @Override
  public void injectMembers(EvrezoApp instance) {
    // Each call asks the provider for a value when injection happens, so whether the instance is
    // shared is decided by the binding behind the provider. The analytics model is assigned before
    // the referrer service.
    injectAnalyticsModel(instance, analyticsModelProvider.get());
    injectInstallReferrerService(instance, installReferrerServiceProvider.get());
  }

  public static void injectAnalyticsModel(EvrezoApp instance,
      AnalyticsModel analyticsModel) {
    instance.analyticsModel = analyticsModel;
  }

  public static void injectInstallReferrerService(EvrezoApp instance,
      InstallReferrerService installReferrerService) {
    instance.installReferrerService = installReferrerService;
  }
}
