/*
 * Supplies HawkDatabase objects for Dagger. get() resolves the context and cached file manager
 * providers and hands both values to the constructor. create wraps two providers in a factory, and
 * newHawkDatabase builds a database from values that are already resolved.
 */
package com.evrezo.platform.data.db;

import android.content.Context;

import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HawkDatabase_Factory implements Factory<HawkDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<ICachedFileManager> cachedFileManagerProvider;

  public HawkDatabase_Factory(
      Provider<Context> contextProvider,
      Provider<ICachedFileManager> cachedFileManagerProvider) {
    this.contextProvider = contextProvider;
    this.cachedFileManagerProvider = cachedFileManagerProvider;
  }

  @Override
  public HawkDatabase get() {
    // Each call resolves both providers again and constructs a new HawkDatabase, because nothing
    // in this class keeps the result.
    return provideInstance(contextProvider, cachedFileManagerProvider);
  }

  public static HawkDatabase provideInstance(
      Provider<Context> contextProvider,
      Provider<ICachedFileManager> cachedFileManagerProvider) {
    return new HawkDatabase(contextProvider.get(), cachedFileManagerProvider.get());
  }

  public static HawkDatabase_Factory create(
      Provider<Context> contextProvider,
      Provider<ICachedFileManager> cachedFileManagerProvider) {
    return new HawkDatabase_Factory(contextProvider, cachedFileManagerProvider);
  }

  /**
   * Bypasses the providers, so the caller owns both arguments.
   */
  public static HawkDatabase newHawkDatabase(Context context, ICachedFileManager cachedFileManager) {
    return new HawkDatabase(context, cachedFileManager);
  }
}
