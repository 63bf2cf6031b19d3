/*
 * Supplies MapSearchTicketModel instances to the injection graph, each built from a Context. get
 * delegates to provideInstance, which asks the provider for a Context and constructs a new model
 * on every call. create wraps a provider in a factory, and newMapSearchTicketModel builds straight
 * from a given Context.
 */
package com.evrezo.platform.data.models;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapSearchTicketModel_Factory implements Factory<MapSearchTicketModel> {
  private final Provider<Context> contextProvider;

  public MapSearchTicketModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapSearchTicketModel get() {
    return provideInstance(contextProvider);
  }

  public static MapSearchTicketModel provideInstance(Provider<Context> contextProvider) {
    return new MapSearchTicketModel(contextProvider.get());
  }

  public static MapSearchTicketModel_Factory create(Provider<Context> contextProvider) {
    return new MapSearchTicketModel_Factory(contextProvider);
  }

  public static MapSearchTicketModel newMapSearchTicketModel(Context context) {
    return new MapSearchTicketModel(context);
  }
}
