/*
 * Holds one Provider per injected field of BaseActivity and, in injectMembers, asks each provider
 * for a value and writes it into the matching field of a given instance. The static injectX
 * methods each set a single field, and injectMembers calls them in turn, so code that already
 * holds a value can also set one field directly. Fields are assigned directly, which works only
 * because BaseActivity declares them protected and this class sits in the same package. The twenty
 * fields are set in declaration order, and nothing here checks for null.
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

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again; whether
   * that returns a shared or a new object depends on how each binding is scoped in the component,
   * not on this class.
   */
  private final Provider<ISessionModel> sessionModelProvider;

  private final Provider<IRegistrationModel> registrationModelProvider;

  private final Provider<IUpComingTicketsModel> upComingTicketsModelProvider;

  private final Provider<ICertificationModel> certificationModelProvider;

  private final Provider<INotificationsManager> notificationsManagerProvider;

  private final Provider<IMapSearchTicketModel> mapSearchTicketModelProvider;

  private final Provider<IPendingTicketsModel> pendingTicketsModelProvider;

  private final Provider<ISingleTicketModel> singleTicketModelProvider;

  private final Provider<IPermissionsManager> permissionsManagerProvider;

  private final Provider<IDeviceLocationManager> deviceLocationManagerProvider;

  private final Provider<ITicketCommentsModel> ticketCommentsModelProvider;

  private final Provider<IPastTicketsModel> pastTicketsModelProvider;

  private final Provider<IActivityTracker> activityTrackerProvider;

  private final Provider<ISchedulerModel> schedulerModelProvider;

  private final Provider<ICachedFileManager> cachedFileManagerProvider;

  private final Provider<IHawkDatabase> databaseProvider;

  private final Provider<IIntentUtil> intentUtilProvider;

  private final Provider<IPhotoIntentUtil> photoIntentHelperProvider;

  private final Provider<IOnlineStatusManager> onlineStatusManagerProvider;

  private final Provider<IFieldValidationUtils> fieldValidationUtilsProvider;

  /**
   * Only stores the twenty providers and calls none of them, so building the injector creates no
   * model or manager.
   */
  public BaseActivity_MembersInjector(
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
   * Parameters are matched by position with the constructor; because each has a distinct generic
   * type, passing two of them in swapped order fails to compile rather than wiring the wrong
   * field.
   */
  public static MembersInjector<BaseActivity> create(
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
    return new BaseActivity_MembersInjector(
        sessionModelProvider,
        registrationModelProvider,
        upComingTicketsModelProvider,
        certificationModelProvider,
        notificationsManagerProvider,
        mapSearchTicketModelProvider,
        pendingTicketsModelProvider,
        singleTicketModelProvider,
        permissionsManagerProvider,
        deviceLocationManagerProvider,
        ticketCommentsModelProvider,
        pastTicketsModelProvider,
        activityTrackerProvider,
        schedulerModelProvider,
        cachedFileManagerProvider,
        databaseProvider,
        intentUtilProvider,
        photoIntentHelperProvider,
        onlineStatusManagerProvider,
        fieldValidationUtilsProvider);
  }

  /**
   * Sets every field that BaseActivity reads in its lifecycle and event handlers, such as
   * intentUtil in onPostResume and the models cleared in the logout handler, so it must run before
   * any of those callbacks fire.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // Each get happens right before its assignment, so if a provider throws, the fields after it
    // stay null while those before it are already set.
    injectSessionModel(instance, sessionModelProvider.get());
    injectRegistrationModel(instance, registrationModelProvider.get());
    injectUpComingTicketsModel(instance, upComingTicketsModelProvider.get());
    injectCertificationModel(instance, certificationModelProvider.get());
    injectNotificationsManager(instance, notificationsManagerProvider.get());
    injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    injectSingleTicketModel(instance, singleTicketModelProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectDeviceLocationManager(instance, deviceLocationManagerProvider.get());
    injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    injectPastTicketsModel(instance, pastTicketsModelProvider.get());
    injectActivityTracker(instance, activityTrackerProvider.get());
    injectSchedulerModel(instance, schedulerModelProvider.get());
    injectCachedFileManager(instance, cachedFileManagerProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectIntentUtil(instance, intentUtilProvider.get());
    injectPhotoIntentHelper(instance, photoIntentHelperProvider.get());
    injectOnlineStatusManager(instance, onlineStatusManagerProvider.get());
    injectFieldValidationUtils(instance, fieldValidationUtilsProvider.get());
  }

  /**
   * Works on any BaseActivity subclass instance, since the parameter type is the base class, and
   * it overwrites whatever value the field already holds.
   */
  public static void injectSessionModel(BaseActivity instance, ISessionModel sessionModel) {
    instance.sessionModel = sessionModel;
  }

  /**
   * BaseActivity does not read registrationModel itself; it is set here so that subclasses can
   * reach it.
   */
  public static void injectRegistrationModel(
      BaseActivity instance, IRegistrationModel registrationModel) {
    instance.registrationModel = registrationModel;
  }

  /**
   * upComingTicketsModel is one of the models the logout handler empties with clearModel, so it
   * must be set on the active activity by the time a LogOutEvent arrives.
   */
  public static void injectUpComingTicketsModel(
      BaseActivity instance, IUpComingTicketsModel upComingTicketsModel) {
    instance.upComingTicketsModel = upComingTicketsModel;
  }

  public static void injectCertificationModel(
      BaseActivity instance, ICertificationModel certificationModel) {
    instance.certificationModel = certificationModel;
  }

  /**
   * notificationsManager is reset on logout through clearNotificationsCount rather than
   * clearModel.
   */
  public static void injectNotificationsManager(
      BaseActivity instance, INotificationsManager notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }

  public static void injectMapSearchTicketModel(
      BaseActivity instance, IMapSearchTicketModel mapSearchTicketModel) {
    instance.mapSearchTicketModel = mapSearchTicketModel;
  }

  public static void injectPendingTicketsModel(
      BaseActivity instance, IPendingTicketsModel pendingTicketsModel) {
    instance.pendingTicketsModel = pendingTicketsModel;
  }

  /**
   * singleTicketModel, like the pending, past, map-search and comments models, is emptied by
   * clearModel on logout.
   */
  public static void injectSingleTicketModel(
      BaseActivity instance, ISingleTicketModel singleTicketModel) {
    instance.singleTicketModel = singleTicketModel;
  }

  /**
   * BaseActivity does not read permissionsManager itself.
   */
  public static void injectPermissionsManager(
      BaseActivity instance, IPermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  /**
   * The logout handler does not use this field; it reaches the location manager through the app
   * component instead.
   */
  public static void injectDeviceLocationManager(
      BaseActivity instance, IDeviceLocationManager deviceLocationManager) {
    instance.deviceLocationManager = deviceLocationManager;
  }

  public static void injectTicketCommentsModel(
      BaseActivity instance, ITicketCommentsModel ticketCommentsModel) {
    instance.ticketCommentsModel = ticketCommentsModel;
  }

  public static void injectPastTicketsModel(
      BaseActivity instance, IPastTicketsModel pastTicketsModel) {
    instance.pastTicketsModel = pastTicketsModel;
  }

  /**
   * The active-activity checks in the Play-store and logout handlers read the tracker from the app
   * component, not from this field.
   */
  public static void injectActivityTracker(
      BaseActivity instance, IActivityTracker activityTracker) {
    instance.activityTracker = activityTracker;
  }

  /**
   * schedulerModel is cleared on logout just before the cached files.
   */
  public static void injectSchedulerModel(
      BaseActivity instance, ISchedulerModel schedulerModel) {
    instance.schedulerModel = schedulerModel;
  }

  /**
   * cachedFileManager has clearAllFiles called on it during logout.
   */
  public static void injectCachedFileManager(
      BaseActivity instance, ICachedFileManager cachedFileManager) {
    instance.cachedFileManager = cachedFileManager;
  }

  /**
   * BaseActivity does not read database itself.
   */
  public static void injectDatabase(BaseActivity instance, IHawkDatabase database) {
    instance.database = database;
  }

  /**
   * intentUtil is read by the onPostResume recovery path, the Play-store handler and the logout
   * handler, which launches the login screen through it.
   */
  public static void injectIntentUtil(BaseActivity instance, IIntentUtil intentUtil) {
    instance.intentUtil = intentUtil;
  }

  public static void injectPhotoIntentHelper(
      BaseActivity instance, IPhotoIntentUtil photoIntentHelper) {
    instance.photoIntentHelper = photoIntentHelper;
  }

  /**
   * onlineStatusManager is cleared with clearModel on logout, after the ticket models and cached
   * files and before the session.
   */
  public static void injectOnlineStatusManager(
      BaseActivity instance, IOnlineStatusManager onlineStatusManager) {
    instance.onlineStatusManager = onlineStatusManager;
  }

  /**
   * BaseActivity does not read fieldValidationUtils itself.
   */
  public static void injectFieldValidationUtils(
      BaseActivity instance, IFieldValidationUtils fieldValidationUtils) {
    instance.fieldValidationUtils = fieldValidationUtils;
  }
}
