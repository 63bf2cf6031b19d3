/*
 * Fills the injectable fields of a MainActivity from 21 providers through Dagger's MembersInjector
 * contract. A caller builds the injector once with create, passing every provider in the fixed
 * parameter order, then calls injectMembers on each activity instance. injectMembers first hands
 * twenty of the values to the static setters of BaseActivity_MembersInjector, then writes seven
 * values through the static setters at the end of this class. Six of those seven types also go to
 * the base setters, so their providers are asked twice per injection, while the filters model
 * comes only from this class.
 */
package com.evrezo.platform.ui.Activity;

import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.interfaces.ICertificationModel;
import com.evrezo.platform.data.interfaces.IFiltersModel;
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
import com.evrezo.platform.ui.Activity.base.BaseActivity_MembersInjector;
import com.evrezo.platform.utils.interfaces.IFieldValidationUtils;
import com.evrezo.platform.utils.interfaces.IIntentUtil;
import com.evrezo.platform.utils.interfaces.IPhotoIntentUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injectMembers call draws values from them at that
 * moment; whether a provider returns a new object or a shared one depends on how its binding is
 * scoped.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * All 21 provider fields are final and set once in the constructor with no null check, so a null
   * provider only fails when injectMembers calls get on it.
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
   * The only provider not passed to the base setters; it feeds the MainActivity filters model
   * alone.
   */
  private final Provider<IFiltersModel> filtersModelProvider;

  /**
   * Stores each provider in the field of the same name. The parameter types are all distinct, so
   * passing providers in the wrong order fails to compile rather than crossing two dependencies.
   */
  public MainActivity_MembersInjector(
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
      Provider<IFieldValidationUtils> fieldValidationUtilsProvider,
      Provider<IFiltersModel> filtersModelProvider) {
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
    this.filtersModelProvider = filtersModelProvider;
  }

  /**
   * Static factory that forwards the same 21 providers unchanged to the constructor and returns
   * them behind the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<MainActivity> create(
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
      Provider<IFieldValidationUtils> fieldValidationUtilsProvider,
      Provider<IFiltersModel> filtersModelProvider) {
    return new MainActivity_MembersInjector(sessionModelProvider, registrationModelProvider, upComingTicketsModelProvider, certificationModelProvider, notificationsManagerProvider, mapSearchTicketModelProvider, pendingTicketsModelProvider, singleTicketModelProvider, permissionsManagerProvider, deviceLocationManagerProvider, ticketCommentsModelProvider, pastTicketsModelProvider, activityTrackerProvider, schedulerModelProvider, cachedFileManagerProvider, databaseProvider, intentUtilProvider, photoIntentHelperProvider, onlineStatusManagerProvider, fieldValidationUtilsProvider, filtersModelProvider);
  }

  /**
   * Sets the base-class fields first, then the MainActivity ones. Each get() is a separate call,
   * so for the six types used twice, the base field and the MainActivity field hold the same
   * object only if the provider returns a shared instance.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Twenty calls, one per provider except filtersModelProvider, fill the fields that
    // BaseActivity_MembersInjector writes; the activity instance is passed to each static setter.
    BaseActivity_MembersInjector.injectSessionModel(instance, sessionModelProvider.get());
    BaseActivity_MembersInjector.injectRegistrationModel(instance, registrationModelProvider.get());
    BaseActivity_MembersInjector.injectUpComingTicketsModel(instance, upComingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    BaseActivity_MembersInjector.injectNotificationsManager(instance, notificationsManagerProvider.get());
    BaseActivity_MembersInjector.injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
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
    BaseActivity_MembersInjector.injectFieldValidationUtils(instance, fieldValidationUtilsProvider.get());
    // From here get() is called a second time on six providers already used above; with an
    // unscoped binding, the values set here are distinct objects from those just given to the base
    // setters.
    injectUpComingTicketsModel(instance, upComingTicketsModelProvider.get());
    injectSchedulerModel(instance, schedulerModelProvider.get());
    injectCertificationModel(instance, certificationModelProvider.get());
    // The filters model is set only here and never through the base injector.
    injectFiltersModel(instance, filtersModelProvider.get());
    injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    injectSingleTicketModel(instance, singleTicketModelProvider.get());
  }

  /**
   * Each static setter writes straight to a field of the instance, so those fields must be
   * accessible from this package. The setters can also be called on their own to place one value
   * without any provider.
   */
  public static void injectUpComingTicketsModel(MainActivity instance,
      IUpComingTicketsModel upComingTicketsModel) {
    instance.upComingTicketsModel = upComingTicketsModel;
  }

  public static void injectSchedulerModel(MainActivity instance, ISchedulerModel schedulerModel) {
    instance.schedulerModel = schedulerModel;
  }

  public static void injectCertificationModel(MainActivity instance,
      ICertificationModel certificationModel) {
    instance.certificationModel = certificationModel;
  }

  /**
   * No null check is made, so passing null leaves the field null.
   */
  public static void injectFiltersModel(MainActivity instance, IFiltersModel filtersModel) {
    instance.filtersModel = filtersModel;
  }

  public static void injectMapSearchTicketModel(MainActivity instance,
      IMapSearchTicketModel mapSearchTicketModel) {
    instance.mapSearchTicketModel = mapSearchTicketModel;
  }

  public static void injectPendingTicketsModel(MainActivity instance,
      IPendingTicketsModel pendingTicketsModel) {
    instance.pendingTicketsModel = pendingTicketsModel;
  }

  public static void injectSingleTicketModel(MainActivity instance,
      ISingleTicketModel singleTicketModel) {
    instance.singleTicketModel = singleTicketModel;
  }
}
