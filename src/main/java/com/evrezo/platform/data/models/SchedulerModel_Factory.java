/*
 * Builds SchedulerModel instances for a Dagger injection graph from five providers: an Android
 * Context, a device-calendar manager, a calendar-dates manager, an online-status manager and the
 * Hawk database. get() passes the stored providers to the static provideInstance, which asks each
 * provider for a value on every call and hands the results to the SchedulerModel constructor in a
 * fixed order. Each get() therefore builds a new model unless a provider itself caches. create()
 * wraps a set of providers in a factory, while newSchedulerModel skips providers and takes ready
 * instances.
 */
package com.evrezo.platform.data.models;

import android.content.Context;

import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.managers.interfaces.ICalendarDatesManager;
import com.evrezo.platform.data.managers.interfaces.IDevicesCalendarManager;
import com.evrezo.platform.data.managers.interfaces.IOnlineStatusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulerModel_Factory implements Factory<SchedulerModel> {
  private final Provider<Context> contextProvider;

  private final Provider<IDevicesCalendarManager> devicesCalendarManagerProvider;

  private final Provider<ICalendarDatesManager> calendarDatesManagerProvider;

  private final Provider<IOnlineStatusManager> onlineStatusManagerProvider;

  private final Provider<IHawkDatabase> databaseProvider;

  public SchedulerModel_Factory(
      Provider<Context> contextProvider,
      Provider<IDevicesCalendarManager> devicesCalendarManagerProvider,
      Provider<ICalendarDatesManager> calendarDatesManagerProvider,
      Provider<IOnlineStatusManager> onlineStatusManagerProvider,
      Provider<IHawkDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.devicesCalendarManagerProvider = devicesCalendarManagerProvider;
    this.calendarDatesManagerProvider = calendarDatesManagerProvider;
    this.onlineStatusManagerProvider = onlineStatusManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SchedulerModel get() {
    // The providers are passed rather than resolved here, so resolution happens anew on each
    // get().
    return provideInstance(contextProvider, devicesCalendarManagerProvider, calendarDatesManagerProvider, onlineStatusManagerProvider, databaseProvider);
  }

  public static SchedulerModel provideInstance(
      Provider<Context> contextProvider,
      Provider<IDevicesCalendarManager> devicesCalendarManagerProvider,
      Provider<ICalendarDatesManager> calendarDatesManagerProvider,
      Provider<IOnlineStatusManager> onlineStatusManagerProvider,
      Provider<IHawkDatabase> databaseProvider) {
    // Providers are resolved left to right in constructor-argument order, so if one throws, the
    // later providers are never asked.
    return new SchedulerModel(contextProvider.get(), devicesCalendarManagerProvider.get(), calendarDatesManagerProvider.get(), onlineStatusManagerProvider.get(), databaseProvider.get());
  }

  public static SchedulerModel_Factory create(
      Provider<Context> contextProvider,
      Provider<IDevicesCalendarManager> devicesCalendarManagerProvider,
      Provider<ICalendarDatesManager> calendarDatesManagerProvider,
      Provider<IOnlineStatusManager> onlineStatusManagerProvider,
      Provider<IHawkDatabase> databaseProvider) {
    // Only stores the providers; none is resolved until get() runs.
    return new SchedulerModel_Factory(contextProvider, devicesCalendarManagerProvider, calendarDatesManagerProvider, onlineStatusManagerProvider, databaseProvider);
  }

  public static SchedulerModel newSchedulerModel(Context context,
      IDevicesCalendarManager devicesCalendarManager,
      ICalendarDatesManager calendarDatesManager, IOnlineStatusManager onlineStatusManager,
      IHawkDatabase database) {
    // Builds the model directly from the given instances, with no provider lookup.
    return new SchedulerModel(context, devicesCalendarManager, calendarDatesManager, onlineStatusManager, database);
  }
}
