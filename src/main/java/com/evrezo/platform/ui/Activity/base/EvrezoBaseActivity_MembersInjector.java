/*
 * Pairs each of twenty dependency interfaces with a provider taken at construction, and turns them
 * into field values only when injectMembers is called on an activity instance. Because get() is
 * called on every injection, whether two activities share an instance is decided by each
 * provider's scoping, not here. create and the constructor take the providers in the same fixed
 * order, and the type argument of each Provider enforces that order.
 */
package com.evrezo.platform.ui.Activity.base;

import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.interfaces.ICertificationModel;
import com.evrezo.platform.data.interfaces.IMapSearchTicketModel;
import com.evrezo.platform.data.interfaces.IPastTicketsModel;
import com.evrezo.platform.data.interfaces.IPendingTicketsModel;
import com.evrezo.platform.data.interfaces.IRegistrationModel;
import com.evrezo.platform.data.interfaces.ISchedulerModel;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.data.interfaces.ISingleTicketModel;
import com.evrezo.platform.data.interfaces.ITicketCommentsModel;
import com.evrezo.platform.data.interfaces.IUpComingTicketsModel;
import com.evrezo.platform.data.managers.interfaces.IActivityTracker;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.managers.interfaces.IDeviceLocationManager;
import com.evrezo.platform.data.managers.interfaces.INotificationsManager;
import com.evrezo.platform.data.managers.interfaces.IOnlineStatusManager;
import com.evrezo.platform.data.managers.interfaces.IPermissionsManager;
import com.evrezo.platform.utils.interfaces.IFieldValidationUtils;
import com.evrezo.platform.utils.interfaces.IIntentUtil;
import com.evrezo.platform.utils.interfaces.IPhotoIntentUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that copies one instance from each of twenty providers into a
 * EvrezoBaseActivity.
 */
public final class EvrezoBaseActivity_MembersInjector
    implements MembersInjector<EvrezoBaseActivity> {
  /**
   * Supplies the session: the user, the secret and the location flags that EvrezoBaseActivity
   * reads and writes.
   */
  private final Provider<ISessionModel> sessionModelProvider;

  /**
   * The registration, ticket, certification, notification, scheduler, cached-file, intent,
   * online-status and field-validation providers feed no call in EvrezoBaseActivity's own methods.
   */
  private final Provider<IRegistrationModel> registrationModelProvider;

  private final Provider<IUpComingTicketsModel> upComingTicketsModelProvider;

  private final Provider<ICertificationModel> certificationModelProvider;

  private final Provider<INotificationsManager> notificationsManagerProvider;

  private final Provider<IMapSearchTicketModel> mapSearchTicketModelProvider;

  private final Provider<IPendingTicketsModel> pendingTicketsModelProvider;

  private final Provider<ISingleTicketModel> singleTicketModelProvider;

  /**
   * Its value answers the location, camera and storage permission checks and sends the matching
   * requests.
   */
  private final Provider<IPermissionsManager> permissionsManagerProvider;

  /**
   * Its value's fetchUserLocation backs both the immediate location check and the five-second
   * recheck.
   */
  private final Provider<IDeviceLocationManager> deviceLocationManagerProvider;

  private final Provider<ITicketCommentsModel> ticketCommentsModelProvider;

  private final Provider<IPastTicketsModel> pastTicketsModelProvider;

  /**
   * Its value's getActiveActivity decides which activity reacts to gallery and camera launch
   * events.
   */
  private final Provider<IActivityTracker> activityTrackerProvider;

  private final Provider<ISchedulerModel> schedulerModelProvider;

  private final Provider<ICachedFileManager> cachedFileManagerProvider;

  /**
   * Its value's getServer appears only in the exception message built when handling the storage
   * permission result fails.
   */
  private final Provider<IHawkDatabase> databaseProvider;

  private final Provider<IIntentUtil> intentUtilProvider;

  /**
   * Its value launches the camera, multi-photo camera or gallery and turns single-photo results
   * into a Uri.
   */
  private final Provider<IPhotoIntentUtil> photoIntentHelperProvider;

  private final Provider<IOnlineStatusManager> onlineStatusManagerProvider;

  private final Provider<IFieldValidationUtils> fieldValidationUtilsProvider;

  /**
   * Stores the providers without null checks; a null one fails only when injectMembers calls get()
   * on it.
   */
  public EvrezoBaseActivity_MembersInjector(
      Provider<ISessionModel> sessionModelProvider,
      Provider<IRegistrationModel> registrationModelProvider,
      Provider<IUpComingTicketsModel> upComingTicketsModelProvider,
      Provider<ICertificationModel> certificationModelProvider,
      Provider<INotificationsManager> notificationsManagerProvider,
      Provider<IMapSearchTicketModel> mapSearchTicketModelProvider,
      Provider<IPendingTicketsModel> pendingTicketsModelProvider,
      Provider<ISingleTicketModel> singleTicketModelProvider,
      Provider<IPermissionsManager> permissionsManagerProvider,
      Provider<IDeviceLocationManager> deviceLocationManagerProvider,
      Provider<ITicketCommentsModel> ticketCommentsModelProvider,
      Provider<IPastTicketsModel> pastTicketsModelProvider,
      Provider<IActivityTracker> activityTrackerProvider,
      Provider<ISchedulerModel> schedulerModelProvider,
      Provider<ICachedFileManager> cachedFileManagerProvider,
      Provider<IHawkDatabase> databaseProvider,
      Provider<IIntentUtil> intentUtilProvider,
      Provider<IPhotoIntentUtil> photoIntentHelperProvider,
      Provider<IOnlineStatusManager> onlineStatusManagerProvider,
      Provider<IFieldValidationUtils> fieldValidationUtilsProvider) {
    // Plain assignments: nothing is fetched from a provider until injectMembers runs, so building
    // the injector creates no dependency.
    this.sessionModelProvider = sessionModelProvider;
    this.registrationModelProvider = registrationModelProvider;
    this.upComingTicketsModelProvider = upComingTicketsModelProvider;
    this.certificationModelProvider = certificationModelProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.mapSearchTicketModelProvider = mapSearchTicketModelProvider;
    this.pendingTicketsModelProvider = pendingTicketsModelProvider;
    this.singleTicketModelProvider = singleTicketModelProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.deviceLocationManagerProvider = deviceLocationManagerProvider;
    this.ticketCommentsModelProvider = ticketCommentsModelProvider;
    this.pastTicketsModelProvider = pastTicketsModelProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.schedulerModelProvider = schedulerModelProvider;
    this.cachedFileManagerProvider = cachedFileManagerProvider;
    this.databaseProvider = databaseProvider;
    this.intentUtilProvider = intentUtilProvider;
    this.photoIntentHelperProvider = photoIntentHelperProvider;
    this.onlineStatusManagerProvider = onlineStatusManagerProvider;
    this.fieldValidationUtilsProvider = fieldValidationUtilsProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returning the injector behind
   * the MembersInjector interface.
   */
  public static MembersInjector<EvrezoBaseActivity> create(
      Provider<ISessionModel> sessionModelProvider,
      Provider<IRegistrationModel> registrationModelProvider,
      Provider<IUpComingTicketsModel> upComingTicketsModelProvider,
      Provider<ICertificationModel> certificationModelProvider,
      Provider<INotificationsManager> notificationsManagerProvider,
      Provider<IMapSearchTicketModel> mapSearchTicketModelProvider,
      Provider<IPendingTicketsModel> pendingTicketsModelProvider,
      Provider<ISingleTicketModel> singleTicketModelProvider,
      Provider<IPermissionsManager> permissionsManagerProvider,
      Provider<IDeviceLocationManager> deviceLocationManagerProvider,
      Provider<ITicketCommentsModel> ticketCommentsModelProvider,
      Provider<IPastTicketsModel> pastTicketsModelProvider,
      Provider<IActivityTracker> activityTrackerProvider,
      Provider<ISchedulerModel> schedulerModelProvider,
      Provider<ICachedFileManager> cachedFileManagerProvider,
      Provider<IHawkDatabase> databaseProvider,
      Provider<IIntentUtil> intentUtilProvider,
      Provider<IPhotoIntentUtil> photoIntentHelperProvider,
      Provider<IOnlineStatusManager> onlineStatusManagerProvider,
      Provider<IFieldValidationUtils> fieldValidationUtilsProvider) {
    // Every provider has a different type argument, so swapping two arguments here would not
    // compile.
    return new EvrezoBaseActivity_MembersInjector(sessionModelProvider, registrationModelProvider, upComingTicketsModelProvider, certificationModelProvider, notificationsManagerProvider, mapSearchTicketModelProvider, pendingTicketsModelProvider, singleTicketModelProvider, permissionsManagerProvider, deviceLocationManagerProvider, ticketCommentsModelProvider, pastTicketsModelProvider, activityTrackerProvider, schedulerModelProvider, cachedFileManagerProvider, databaseProvider, intentUtilProvider, photoIntentHelperProvider, onlineStatusManagerProvider, fieldValidationUtilsProvider);
  }

  /**
   * Calls get() once per provider on each invocation, so injecting the same activity again
   * replaces all twenty fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(EvrezoBaseActivity instance) {
    // The injected fields sit on BaseActivity, so each write goes through
    // BaseActivity_MembersInjector. EvrezoBaseActivity gets no field of its own here.
    // sessionModel backs the login check and the stored location state.
    BaseActivity_MembersInjector.injectSessionModel(instance, sessionModelProvider.get());
    BaseActivity_MembersInjector.injectRegistrationModel(instance, registrationModelProvider.get());
    BaseActivity_MembersInjector.injectUpComingTicketsModel(instance, upComingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    BaseActivity_MembersInjector.injectNotificationsManager(instance, notificationsManagerProvider.get());
    BaseActivity_MembersInjector.injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    // permissionsManager and deviceLocationManager drive the permission prompts and location
    // fetches in EvrezoBaseActivity.
    BaseActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    BaseActivity_MembersInjector.injectDeviceLocationManager(instance, deviceLocationManagerProvider.get());
    BaseActivity_MembersInjector.injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    BaseActivity_MembersInjector.injectPastTicketsModel(instance, pastTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, activityTrackerProvider.get());
    BaseActivity_MembersInjector.injectSchedulerModel(instance, schedulerModelProvider.get());
    BaseActivity_MembersInjector.injectCachedFileManager(instance, cachedFileManagerProvider.get());
    BaseActivity_MembersInjector.injectDatabase(instance, databaseProvider.get());
    BaseActivity_MembersInjector.injectIntentUtil(instance, intentUtilProvider.get());
    BaseActivity_MembersInjector.injectPhotoIntentHelper(instance, photoIntentHelperProvider.get());
    BaseActivity_MembersInjector.injectOnlineStatusManager(instance, onlineStatusManagerProvider.get());
    // Last write; after this returns, each of the twenty fields holds its provider's result.
    BaseActivity_MembersInjector.injectFieldValidationUtils(instance, fieldValidationUtilsProvider.get());
  }
}
