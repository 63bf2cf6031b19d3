/*
 * Fills the dependency fields of a BaseViewModel from twenty-three javax.inject Providers,
 * implementing Dagger's MembersInjector contract. The constructor, or the static create factory,
 * stores one Provider per dependency. injectMembers then asks each Provider for a value and hands
 * it to the matching static inject method, which writes it straight into the view model's field.
 * The static inject methods can also be called on their own to set a single field. No state is
 * shared between calls except the stored Providers, so one injector can fill any number of view
 * model instances.
 */
package com.evrezo.platform.basev2;

import android.content.Context;

import com.evrezo.platform.connectivity.services.interfaces.IAmazonUploadService;
import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.interfaces.ICertificationModel;
import com.evrezo.platform.data.interfaces.IMapSearchTicketModel;
import com.evrezo.platform.data.interfaces.IPastTicketsModel;
import com.evrezo.platform.data.interfaces.IPendingTicketsModel;
import com.evrezo.platform.data.interfaces.IRegistrationModel;
import com.evrezo.platform.data.interfaces.IRouteFetcher;
import com.evrezo.platform.data.interfaces.ISchedulerModel;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.data.interfaces.ISingleTicketModel;
import com.evrezo.platform.data.interfaces.ITicketCommentsModel;
import com.evrezo.platform.data.interfaces.IUpComingTicketsModel;
import com.evrezo.platform.data.managers.interfaces.IActivityTracker;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.managers.interfaces.IDeviceLocationManager;
import com.evrezo.platform.data.managers.interfaces.INotificationsManager;
import com.evrezo.platform.data.managers.interfaces.IPermissionsManager;
import com.evrezo.platform.utils.interfaces.IDateTools;
import com.evrezo.platform.utils.interfaces.IFieldValidationUtils;
import com.evrezo.platform.utils.interfaces.IIntentUtil;
import com.evrezo.platform.utils.interfaces.IPhotoIntentUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  /**
   * Each field holds a Provider rather than a value, so nothing is resolved when the injector is
   * built. Every call to injectMembers calls get() again, and each instance receives whatever its
   * Provider returns at that moment, a shared or a new object depending on how the Provider is
   * bound.
   */
  private final Provider<ISessionModel> sessionModelProvider;

  private final Provider<IIntentUtil> intentUtilProvider;

  /**
   * Whichever Context this Provider supplies is stored as the view model's appContext. No check
   * limits it to the application context.
   */
  private final Provider<Context> appContextProvider;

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

  private final Provider<IPhotoIntentUtil> photoIntentHelperProvider;

  private final Provider<IFieldValidationUtils> fieldValidationUtilsProvider;

  private final Provider<IDateTools> dateToolsProvider;

  private final Provider<IRouteFetcher> routeFetcherProvider;

  private final Provider<IAmazonUploadService> amazonUploadServiceProvider;

  /**
   * The twenty-three Provider parameters all have different type arguments, so passing two of them
   * in swapped positions fails to compile rather than wiring the wrong dependency. Nulls are not
   * checked here; a null Provider only fails later, when injectMembers calls get() on it.
   */
  public BaseViewModel_MembersInjector(
      Provider<ISessionModel> sessionModelProvider,
      Provider<IIntentUtil> intentUtilProvider,
      Provider<Context> appContextProvider,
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
      Provider<IPhotoIntentUtil> photoIntentHelperProvider,
      Provider<IFieldValidationUtils> fieldValidationUtilsProvider,
      Provider<IDateTools> dateToolsProvider,
      Provider<IRouteFetcher> routeFetcherProvider,
      Provider<IAmazonUploadService> amazonUploadServiceProvider) {
    // The assignments only copy references. The field order matches the parameter order, but
    // nothing depends on that order.
    this.sessionModelProvider = sessionModelProvider;
    this.intentUtilProvider = intentUtilProvider;
    this.appContextProvider = appContextProvider;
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
    this.photoIntentHelperProvider = photoIntentHelperProvider;
    this.fieldValidationUtilsProvider = fieldValidationUtilsProvider;
    this.dateToolsProvider = dateToolsProvider;
    this.routeFetcherProvider = routeFetcherProvider;
    this.amazonUploadServiceProvider = amazonUploadServiceProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface. Callers
   * holding it only see injectMembers, not the static per-field methods. It passes every argument
   * through unchanged, so it has the same null behaviour as the constructor.
   */
  public static MembersInjector<BaseViewModel> create(
      Provider<ISessionModel> sessionModelProvider,
      Provider<IIntentUtil> intentUtilProvider,
      Provider<Context> appContextProvider,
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
      Provider<IPhotoIntentUtil> photoIntentHelperProvider,
      Provider<IFieldValidationUtils> fieldValidationUtilsProvider,
      Provider<IDateTools> dateToolsProvider,
      Provider<IRouteFetcher> routeFetcherProvider,
      Provider<IAmazonUploadService> amazonUploadServiceProvider) {
    return new BaseViewModel_MembersInjector(
        sessionModelProvider,
        intentUtilProvider,
        appContextProvider,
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
        photoIntentHelperProvider,
        fieldValidationUtilsProvider,
        dateToolsProvider,
        routeFetcherProvider,
        amazonUploadServiceProvider);
  }

  /**
   * Resolves and assigns the fields in a fixed order: session model first, upload service last.
   * Each get() is evaluated before its inject call. A Provider that throws therefore stops the
   * sequence, and the fields before it stay set while the rest keep their previous values.
   */
  @Override
  public void injectMembers(BaseViewModel instance) {
    // If instance is null, sessionModelProvider.get() still runs before the assignment inside
    // injectSessionModel throws a NullPointerException, so the first Provider is always consulted.
    injectSessionModel(instance, sessionModelProvider.get());
    injectIntentUtil(instance, intentUtilProvider.get());
    injectAppContext(instance, appContextProvider.get());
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
    // The database Provider is asked in the same pass as the lighter helpers, so any cost it has
    // when creating or opening its value is paid during injection.
    injectDatabase(instance, databaseProvider.get());
    injectPhotoIntentHelper(instance, photoIntentHelperProvider.get());
    injectFieldValidationUtils(instance, fieldValidationUtilsProvider.get());
    injectDateTools(instance, dateToolsProvider.get());
    injectRouteFetcher(instance, routeFetcherProvider.get());
    injectAmazonUploadService(instance, amazonUploadServiceProvider.get());
  }

  /**
   * Each static inject method is a single field assignment with no null check. Passing null clears
   * that dependency on the view model. Calling one method overwrites only that field and leaves
   * the other twenty-two as they were.
   */
  public static void injectSessionModel(BaseViewModel instance, ISessionModel sessionModel) {
    // Direct field access means the target field cannot be private. Keeping BaseViewModel in this
    // package lets these assignments compile even if the fields use package-private access.
    instance.sessionModel = sessionModel;
  }

  public static void injectIntentUtil(BaseViewModel instance, IIntentUtil intentUtil) {
    instance.intentUtil = intentUtil;
  }

  /**
   * Stores whatever Context is given; the name appContext is the only sign of which Context is
   * meant.
   */
  public static void injectAppContext(BaseViewModel instance, Context appContext) {
    instance.appContext = appContext;
  }

  /**
   * Same pattern as above: the registration model replaces any value already in the field.
   */
  public static void injectRegistrationModel(BaseViewModel instance,
      IRegistrationModel registrationModel) {
    instance.registrationModel = registrationModel;
  }

  public static void injectUpComingTicketsModel(BaseViewModel instance,
      IUpComingTicketsModel upComingTicketsModel) {
    instance.upComingTicketsModel = upComingTicketsModel;
  }

  public static void injectCertificationModel(BaseViewModel instance,
      ICertificationModel certificationModel) {
    instance.certificationModel = certificationModel;
  }

  /**
   * The notifications manager is set the same way as the models. There is no ordering dependency
   * between this and the other inject methods.
   */
  public static void injectNotificationsManager(BaseViewModel instance,
      INotificationsManager notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }

  public static void injectMapSearchTicketModel(BaseViewModel instance,
      IMapSearchTicketModel mapSearchTicketModel) {
    instance.mapSearchTicketModel = mapSearchTicketModel;
  }

  public static void injectPendingTicketsModel(BaseViewModel instance,
      IPendingTicketsModel pendingTicketsModel) {
    instance.pendingTicketsModel = pendingTicketsModel;
  }

  public static void injectSingleTicketModel(BaseViewModel instance,
      ISingleTicketModel singleTicketModel) {
    instance.singleTicketModel = singleTicketModel;
  }

  /**
   * The permissions manager and the device location manager below are set independently. Code in
   * the view model that uses both must not assume either was set first.
   */
  public static void injectPermissionsManager(BaseViewModel instance,
      IPermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectDeviceLocationManager(BaseViewModel instance,
      IDeviceLocationManager deviceLocationManager) {
    instance.deviceLocationManager = deviceLocationManager;
  }

  public static void injectTicketCommentsModel(BaseViewModel instance,
      ITicketCommentsModel ticketCommentsModel) {
    instance.ticketCommentsModel = ticketCommentsModel;
  }

  public static void injectPastTicketsModel(BaseViewModel instance,
      IPastTicketsModel pastTicketsModel) {
    instance.pastTicketsModel = pastTicketsModel;
  }

  /**
   * Fits on one line only because of its shorter type name; it behaves like the other inject
   * methods.
   */
  public static void injectActivityTracker(BaseViewModel instance, IActivityTracker activityTracker) {
    instance.activityTracker = activityTracker;
  }

  public static void injectSchedulerModel(BaseViewModel instance, ISchedulerModel schedulerModel) {
    instance.schedulerModel = schedulerModel;
  }

  public static void injectCachedFileManager(BaseViewModel instance,
      ICachedFileManager cachedFileManager) {
    instance.cachedFileManager = cachedFileManager;
  }

  /**
   * The method name drops the Hawk prefix of the type but writes to the database field as usual.
   */
  public static void injectDatabase(BaseViewModel instance, IHawkDatabase database) {
    instance.database = database;
  }

  /**
   * The parameter type is IPhotoIntentUtil, while the view model field is named photoIntentHelper.
   * The field name is used as it stands.
   */
  public static void injectPhotoIntentHelper(BaseViewModel instance,
      IPhotoIntentUtil photoIntentHelper) {
    instance.photoIntentHelper = photoIntentHelper;
  }

  public static void injectFieldValidationUtils(BaseViewModel instance,
      IFieldValidationUtils fieldValidationUtils) {
    instance.fieldValidationUtils = fieldValidationUtils;
  }

  public static void injectDateTools(BaseViewModel instance, IDateTools dateTools) {
    instance.dateTools = dateTools;
  }

  public static void injectRouteFetcher(BaseViewModel instance, IRouteFetcher routeFetcher) {
    instance.routeFetcher = routeFetcher;
  }

  /**
   * Last dependency in injectMembers, so it is the final field written in a full injection pass.
   */
  public static void injectAmazonUploadService(BaseViewModel instance,
      IAmazonUploadService amazonUploadService) {
    // After this assignment, all twenty-three fields written by injectMembers hold the values
    // their Providers returned in that pass.
    instance.amazonUploadService = amazonUploadService;
  }
}
