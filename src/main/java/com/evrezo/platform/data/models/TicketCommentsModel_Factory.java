/*
 * Supplies TicketCommentsModel instances through Dagger's Factory interface from a single Context
 * provider. get reads the provider on each call and constructs a new model. create wraps a
 * provider in a factory, and newTicketCommentsModel builds the model straight from a Context
 * without any provider.
 */
package com.evrezo.platform.data.models;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for creating {@link TicketCommentsModel}
 */
public final class TicketCommentsModel_Factory implements Factory<TicketCommentsModel> {
  private final Provider<Context> contextProvider;


  public TicketCommentsModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TicketCommentsModel get() {
    return provideInstance(contextProvider);
  }

  public static TicketCommentsModel provideInstance(Provider<Context> contextProvider) {
    return new TicketCommentsModel(contextProvider.get());
  }

  public static TicketCommentsModel_Factory create(Provider<Context> contextProvider) {
    return new TicketCommentsModel_Factory(contextProvider);
  }

  public static TicketCommentsModel newTicketCommentsModel(Context context) {
    return new TicketCommentsModel(context);
  }
}
