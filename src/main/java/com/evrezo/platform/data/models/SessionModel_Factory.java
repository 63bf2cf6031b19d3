/*
 * Builds SessionModel instances for a Dagger injection graph from three providers: an Android
 * Context, a device-calendar manager and the Hawk database. get() delegates to the static
 * provideInstance, which resolves each provider on every call and passes the values to the
 * SessionModel constructor. That constructor restores its state from Hawk, so every call yields a
 * fresh model loaded from storage. create() wraps providers in a factory; newSessionModel takes
 * ready instances instead.
 */
package com.evrezo.platform.data.models;

import android.content.Context;

import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.managers.interfaces.IDevicesCalendarManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionModel_Factory implements Factory<SessionModel> {
  private final Provider<Context> contextProvider;

  private final Provider<IDevicesCalendarManager> devicesCalendarManagerProvider;

  private final Provider<IHawkDatabase> databaseProvider;

  public SessionModel_Factory(
      Provider<Context> contextProvider,
      Provider<IDevicesCalendarManager> devicesCalendarManagerProvider,
      Provider<IHawkDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.devicesCalendarManagerProvider = devicesCalendarManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SessionModel get() {
    // Resolution is deferred to provideInstance, so each get() asks every provider again.
    return provideInstance(contextProvider, devicesCalendarManagerProvider, databaseProvider);
  }

  public static SessionModel provideInstance(
      Provider<Context> contextProvider,
      Provider<IDevicesCalendarManager> devicesCalendarManagerProvider,
      Provider<IHawkDatabase> databaseProvider) {
    // Providers are resolved in constructor-argument order before the constructor reads Hawk.
    return new SessionModel(contextProvider.get(), devicesCalendarManagerProvider.get(), databaseProvider.get());
  }

  public static SessionModel_Factory create(
      Provider<Context> contextProvider,
      Provider<IDevicesCalendarManager> devicesCalendarManagerProvider,
      Provider<IHawkDatabase> databaseProvider) {
    // Only stores the providers; nothing is resolved until get() runs.
    return new SessionModel_Factory(contextProvider, devicesCalendarManagerProvider, databaseProvider);
  }

  public static SessionModel newSessionModel(Context context,
      IDevicesCalendarManager devicesCalendarManager, IHawkDatabase database) {
    return new SessionModel(context, devicesCalendarManager, database);
  }
}
