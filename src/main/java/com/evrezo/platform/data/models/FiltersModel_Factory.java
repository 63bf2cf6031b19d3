/*
 * Supplies FiltersModel instances to the injection graph from a Context provider. get and
 * provideInstance resolve the provider and construct a new model on every call. create wraps a
 * provider in a factory, and newFiltersModel constructs directly from a given Context.
 */
package com.evrezo.platform.data.models;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersModel_Factory implements Factory<FiltersModel> {
  private final Provider<Context> contextProvider;

  public FiltersModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FiltersModel get() {
    return provideInstance(contextProvider);
  }

  public static FiltersModel provideInstance(Provider<Context> contextProvider) {
    return new FiltersModel(contextProvider.get());
  }

  public static FiltersModel_Factory create(Provider<Context> contextProvider) {
    return new FiltersModel_Factory(contextProvider);
  }

  public static FiltersModel newFiltersModel(Context context) {
    return new FiltersModel(context);
  }
}
