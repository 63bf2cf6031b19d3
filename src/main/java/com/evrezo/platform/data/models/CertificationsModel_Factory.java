/*
 * Builds CertificationsModel instances for injection: get() pulls a Context from the provider and
 * constructs a new model on every call, while newCertificationsModel uses a Context already at
 * hand.
 */
package com.evrezo.platform.data.models;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificationsModel_Factory implements Factory<CertificationsModel> {
  private final Provider<Context> contextProvider;

  public CertificationsModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CertificationsModel get() {
    return provideInstance(contextProvider);
  }

  /**
   * Keeps no instance, so repeated calls return distinct models.
   */
  public static CertificationsModel provideInstance(Provider<Context> contextProvider) {
    return new CertificationsModel(contextProvider.get());
  }

  public static CertificationsModel_Factory create(Provider<Context> contextProvider) {
    return new CertificationsModel_Factory(contextProvider);
  }

  public static CertificationsModel newCertificationsModel(Context context) {
    return new CertificationsModel(context);
  }
}
