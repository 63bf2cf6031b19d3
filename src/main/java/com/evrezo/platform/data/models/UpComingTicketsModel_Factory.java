/*
 * Dagger factory that builds an UpComingTicketsModel from four providers, calling each provider's
 * get once per model in the constructor's argument order. get and provideInstance make a new model
 * on every call, create wraps the providers into a factory, and newUpComingTicketsModel builds a
 * model directly from values that are already resolved.
 */
package com.evrezo.platform.data.models;

import android.content.Context;

import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.managers.interfaces.IOnlineStatusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpComingTicketsModel_Factory implements Factory<UpComingTicketsModel> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the ICachedFileManager passed as the model's second constructor argument.
   */
  private final Provider<ICachedFileManager> attachmentsManagerProvider;

  private final Provider<IOnlineStatusManager> onlineStatusManagerProvider;

  private final Provider<IHawkDatabase> databaseProvider;

  public UpComingTicketsModel_Factory(
      Provider<Context> contextProvider,
      Provider<ICachedFileManager> attachmentsManagerProvider,
      Provider<IOnlineStatusManager> onlineStatusManagerProvider,
      Provider<IHawkDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.attachmentsManagerProvider = attachmentsManagerProvider;
    this.onlineStatusManagerProvider = onlineStatusManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UpComingTicketsModel get() {
    // Nothing is cached here, so each get call returns a fresh model.
    return provideInstance(
        contextProvider, attachmentsManagerProvider, onlineStatusManagerProvider, databaseProvider);
  }

  public static UpComingTicketsModel provideInstance(
      Provider<Context> contextProvider,
      Provider<ICachedFileManager> attachmentsManagerProvider,
      Provider<IOnlineStatusManager> onlineStatusManagerProvider,
      Provider<IHawkDatabase> databaseProvider) {
    // Providers are resolved in parameter order: context, cached file manager, online status
    // manager, then database.
    return new UpComingTicketsModel(
        contextProvider.get(),
        attachmentsManagerProvider.get(),
        onlineStatusManagerProvider.get(),
        databaseProvider.get());
  }

  public static UpComingTicketsModel_Factory create(
      Provider<Context> contextProvider,
      Provider<ICachedFileManager> attachmentsManagerProvider,
      Provider<IOnlineStatusManager> onlineStatusManagerProvider,
      Provider<IHawkDatabase> databaseProvider) {
    return new UpComingTicketsModel_Factory(
        contextProvider, attachmentsManagerProvider, onlineStatusManagerProvider, databaseProvider);
  }

  public static UpComingTicketsModel newUpComingTicketsModel(
      Context context,
      ICachedFileManager cachedFileManager,
      IOnlineStatusManager onlineStatusManager,
      IHawkDatabase database) {
    // Skips providers for callers that already hold the dependencies.
    return new UpComingTicketsModel(context, cachedFileManager, onlineStatusManager, database);
  }
}
