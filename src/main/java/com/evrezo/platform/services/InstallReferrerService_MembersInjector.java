/*
 * Assigns the application context to an InstallReferrerService. injectMembers takes one Context
 * from the provider given at creation and writes it into the instance's public appContext field
 * through injectAppContext.
 */
package com.evrezo.platform.services;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallReferrerService_MembersInjector implements MembersInjector<InstallReferrerService> {
  private final Provider<Context> appContextProvider;

  public InstallReferrerService_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<InstallReferrerService> create(
      Provider<Context> appContextProvider) {
    return new InstallReferrerService_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(InstallReferrerService instance) {
    // The provider is asked once per injected instance, at injection time.
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectAppContext(InstallReferrerService instance, Context appContext) {
    instance.appContext = appContext;
  }
}
