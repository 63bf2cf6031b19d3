/*
 * Supplies SingleTicketModel instances through Dagger's Factory interface. get reads a Context and
 * an IHawkDatabase from the two stored providers on every call and constructs a new model from
 * them. The static create wraps a pair of providers in a factory, and provideInstance holds the
 * construction step that get delegates to.
 */
package com.evrezo.platform.data.models;

import android.content.Context;

import com.evrezo.platform.data.db.IHawkDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for creating {@link SingleTicketModel}
 */
public final class SingleTicketModel_Factory implements Factory<SingleTicketModel> {
  private final Provider<Context> contextProvider;

  private final Provider<IHawkDatabase> databaseProvider;

  public SingleTicketModel_Factory(
      Provider<Context> contextProvider, Provider<IHawkDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SingleTicketModel get() {
    return provideInstance(contextProvider, databaseProvider);
  }

  public static SingleTicketModel provideInstance(Provider<Context> contextProvider, Provider<IHawkDatabase> databaseProvider) {
    return new SingleTicketModel(contextProvider.get(), databaseProvider.get());
  }

  public static SingleTicketModel_Factory create(Provider<Context> contextProvider, Provider<IHawkDatabase> databaseProvider) {
    return new SingleTicketModel_Factory(contextProvider, databaseProvider);
  }

  /**
   * Builds the model straight from ready dependencies, skipping both providers.
   */
  public static SingleTicketModel newSingleTicketModel(Context context, IHawkDatabase database) {
    return new SingleTicketModel(context, database);
  }
}
