/*
 * Supplies TicketSubmissionModel instances to Dagger from six providers. get() delegates to
 * provideInstance, which calls each provider once, in the order of the model constructor's
 * arguments, and passes the results straight into the constructor. Every call therefore builds a
 * new model from whatever the providers return at that moment. create() only wires the providers
 * into a factory, and newTicketSubmissionModel builds a model from values the caller already
 * holds, with no providers involved.
 */
package com.evrezo.platform.data.models.ticketExecution;

import android.content.Context;

import com.evrezo.platform.connectivity.services.interfaces.IAmazonUploadService;
import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.managers.interfaces.IActivityTracker;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.managers.interfaces.IOnlineStatusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketSubmissionModel_Factory implements Factory<TicketSubmissionModel> {
  /**
   * The six provider fields are set once in the constructor and only read by get(); none is
   * checked for null, so a null provider only fails when get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IOnlineStatusManager> onlineStatusManagerProvider;

  private final Provider<IAmazonUploadService> amazonUploadServiceProvider;

  private final Provider<ICachedFileManager> cachedFileManagerProvider;

  private final Provider<IActivityTracker> activityTrackerProvider;

  private final Provider<IHawkDatabase> databaseProvider;

  public TicketSubmissionModel_Factory(Provider<Context> contextProvider,
      Provider<IOnlineStatusManager> onlineStatusManagerProvider, Provider<IAmazonUploadService> amazonUploadServiceProvider,
      Provider<ICachedFileManager> cachedFileManagerProvider,
      Provider<IActivityTracker> activityTrackerProvider, Provider<IHawkDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.onlineStatusManagerProvider = onlineStatusManagerProvider;
    this.amazonUploadServiceProvider = amazonUploadServiceProvider;
    this.cachedFileManagerProvider = cachedFileManagerProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Providers are resolved on each call, not once at construction, so whatever a provider returns
   * at that moment goes into the next model.
   */
  @Override
  public TicketSubmissionModel get() {
    return provideInstance(contextProvider, onlineStatusManagerProvider, amazonUploadServiceProvider, cachedFileManagerProvider, activityTrackerProvider, databaseProvider);
  }

  /**
   * Static form of get(): it makes the same six provider calls and the same constructor call,
   * without needing a factory instance.
   */
  public static TicketSubmissionModel provideInstance(Provider<Context> contextProvider,
      Provider<IOnlineStatusManager> onlineStatusManagerProvider, Provider<IAmazonUploadService> amazonUploadServiceProvider,
      Provider<ICachedFileManager> cachedFileManagerProvider,
      Provider<IActivityTracker> activityTrackerProvider, Provider<IHawkDatabase> databaseProvider) {
    return new TicketSubmissionModel(contextProvider.get(), onlineStatusManagerProvider.get(), amazonUploadServiceProvider.get(), cachedFileManagerProvider.get(), activityTrackerProvider.get(), databaseProvider.get());
  }

  /**
   * Builds the factory only; no provider is called until get() runs.
   */
  public static TicketSubmissionModel_Factory create(Provider<Context> contextProvider,
      Provider<IOnlineStatusManager> onlineStatusManagerProvider, Provider<IAmazonUploadService> amazonUploadServiceProvider,
      Provider<ICachedFileManager> cachedFileManagerProvider,
      Provider<IActivityTracker> activityTrackerProvider, Provider<IHawkDatabase> databaseProvider) {
    return new TicketSubmissionModel_Factory(contextProvider, onlineStatusManagerProvider, amazonUploadServiceProvider, cachedFileManagerProvider, activityTrackerProvider, databaseProvider);
  }

  /**
   * Direct construction for callers that already hold all six dependencies.
   */
  public static TicketSubmissionModel newTicketSubmissionModel(Context context,
      IOnlineStatusManager onlineStatusManager, IAmazonUploadService amazonUploadService,
      ICachedFileManager cachedFileManager, IActivityTracker activityTracker,
      IHawkDatabase database) {
    return new TicketSubmissionModel(context, onlineStatusManager, amazonUploadService, cachedFileManager, activityTracker, database);
  }
}
