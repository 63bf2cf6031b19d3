/*
 * Implements Dagger's Factory for TicketExecutionModel. It holds one Provider per constructor
 * dependency, and on each request it pulls a value from every provider and constructs a new model.
 * Static helpers either build the factory from providers or build a model directly from plain
 * values.
 */
package com.evrezo.platform.data.models.ticketExecution;

import android.content.Context;

import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.managers.interfaces.IDeviceLocationManager;
import com.evrezo.platform.data.models.ticketExecution.ticketjs.IRuntimeJs;
import com.evrezo.platform.data.models.ticketExecution.utils.ITicketDataHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketExecutionModel_Factory implements Factory<TicketExecutionModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ITicketDataHelper> ticketDataHelperProvider;

  private final Provider<IRuntimeJs> runtimeJsProvider;

  private final Provider<IDeviceLocationManager> deviceLocationManagerProvider;

  private final Provider<IHawkDatabase> databaseProvider;

  public TicketExecutionModel_Factory(
      Provider<Context> contextProvider,
      Provider<ITicketDataHelper> ticketDataHelperProvider,
      Provider<IRuntimeJs> runtimeJsProvider,
      Provider<IDeviceLocationManager> deviceLocationManagerProvider,
      Provider<IHawkDatabase> databaseProvider) {  
    this.contextProvider = contextProvider;
    this.ticketDataHelperProvider = ticketDataHelperProvider;
    this.runtimeJsProvider = runtimeJsProvider;
    this.deviceLocationManagerProvider = deviceLocationManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Every call creates a separate model, and each one registers itself on the event bus.
   */
  @Override
  public TicketExecutionModel get() {  
    return provideInstance(contextProvider, ticketDataHelperProvider, runtimeJsProvider, deviceLocationManagerProvider, databaseProvider);
  }

  /**
   * Reads every provider once, in constructor order, and passes the values straight to the
   * constructor.
   */
  public static TicketExecutionModel provideInstance(
      Provider<Context> contextProvider,
      Provider<ITicketDataHelper> ticketDataHelperProvider,
      Provider<IRuntimeJs> runtimeJsProvider,
      Provider<IDeviceLocationManager> deviceLocationManagerProvider,
      Provider<IHawkDatabase> databaseProvider) {  
    return new TicketExecutionModel(contextProvider.get(), ticketDataHelperProvider.get(), runtimeJsProvider.get(), deviceLocationManagerProvider.get(), databaseProvider.get());
  }

  /**
   * Only wraps the five providers; no dependency is read until get() is called.
   */
  public static TicketExecutionModel_Factory create(
      Provider<Context> contextProvider,
      Provider<ITicketDataHelper> ticketDataHelperProvider,
      Provider<IRuntimeJs> runtimeJsProvider,
      Provider<IDeviceLocationManager> deviceLocationManagerProvider,
      Provider<IHawkDatabase> databaseProvider) {  
    return new TicketExecutionModel_Factory(contextProvider, ticketDataHelperProvider, runtimeJsProvider, deviceLocationManagerProvider, databaseProvider);
  }

  /**
   * Builds a model from values the caller already holds, without going through any provider.
   */
  public static TicketExecutionModel newTicketExecutionModel(
      Context context,
      ITicketDataHelper ticketDataHelper,
      IRuntimeJs runtimeJs,
      IDeviceLocationManager deviceLocationManager,
      IHawkDatabase database) {  
    return new TicketExecutionModel(context, ticketDataHelper, runtimeJs, deviceLocationManager, database);
  }
}
