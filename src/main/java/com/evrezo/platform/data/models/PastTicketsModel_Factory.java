/*
 * Supplies PastTicketsModel instances to the injection graph from a Context provider. get
 * delegates to provideInstance, which resolves the provider and constructs a new model on every
 * call. create wraps a provider in a factory, and newPastTicketsModel constructs directly from a
 * given Context.
 */
package com.evrezo.platform.data.models;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PastTicketsModel_Factory implements Factory<PastTicketsModel> {
  private final Provider<Context> contextProvider;

  public PastTicketsModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PastTicketsModel get() {
    return provideInstance(contextProvider);
  }

  public static PastTicketsModel provideInstance(Provider<Context> contextProvider) {
    return new PastTicketsModel(contextProvider.get());
  }

  public static PastTicketsModel_Factory create(Provider<Context> contextProvider) {
    return new PastTicketsModel_Factory(contextProvider);
  }

  public static PastTicketsModel newPastTicketsModel(Context context) {
    return new PastTicketsModel(context);
  }
}
