/*
 * Fills a HardDateFilterActivity's injected fields from twenty-one javax.inject providers,
 * following Dagger's MembersInjector contract. The constructor, or the static create factory that
 * wraps it, only stores one provider per dependency, and nothing is resolved until injectMembers
 * runs. Each injectMembers call asks every provider for an instance once. It hands the first
 * twenty to BaseActivity_MembersInjector's static setters, which fill the base-class fields, then
 * writes the filters model through injectFiltersModel. Base-class members are therefore set before
 * the subclass's own field, and whether two injections share an instance depends on how each
 * provider is scoped.
 */
package com.evrezo.platform.ui.gigmaplist.filters;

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
 * Holds no per-activity state, so one injector can be applied to any number of activities, and
 * each application pulls new values from the stored providers.
 */
public final class HardDateFilterActivity_MembersInjector implements MembersInjector<HardDateFilterActivity> {
  /**
   * Each of the first twenty provider fields backs one base-class member; the fields are final, so
   * the set of providers is fixed once the injector is built.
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

  /**
   * Feeds BaseActivity_MembersInjector.injectDatabase; the field name follows that setter rather
   * than the IHawkDatabase type.
   */
  private final Provider<IHawkDatabase> databaseProvider;

  private final Provider<IIntentUtil> intentUtilProvider;

  /**
   * Feeds injectPhotoIntentHelper, so the helper name here pairs with an IPhotoIntentUtil
   * provider.
   */
  private final Provider<IPhotoIntentUtil> photoIntentHelperProvider;

  private final Provider<IOnlineStatusManager> onlineStatusManagerProvider;

  private final Provider<IFieldValidationUtils> fieldValidationUtilsProvider;

  /**
   * The only provider whose value lands in a field declared on HardDateFilterActivity itself
   * rather than on the base class.
   */
  private final Provider<IFiltersModel> filtersModelProvider;

  /**
   * Takes the providers in the same order as the fields; because every parameter has a different
   * generic type, passing them in the wrong order fails to compile instead of wiring the wrong
   * dependency.
   */
  public HardDateFilterActivity_MembersInjector(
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
    // No null checks happen here, so a null provider is only noticed when injectMembers calls get
    // on it.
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
   * Static factory with the same parameter order as the constructor, returning the injector
   * through the MembersInjector interface so callers depend only on that contract.
   */
  public static MembersInjector<HardDateFilterActivity> create(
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
    // Passes every provider straight through; no provider is called at this point, so building the
    // injector does not create any dependency.
    return new HardDateFilterActivity_MembersInjector(sessionModelProvider, registrationModelProvider, upComingTicketsModelProvider, certificationModelProvider, notificationsManagerProvider, mapSearchTicketModelProvider, pendingTicketsModelProvider, singleTicketModelProvider, permissionsManagerProvider, deviceLocationManagerProvider, ticketCommentsModelProvider, pastTicketsModelProvider, activityTrackerProvider, schedulerModelProvider, cachedFileManagerProvider, databaseProvider, intentUtilProvider, photoIntentHelperProvider, onlineStatusManagerProvider, fieldValidationUtilsProvider, filtersModelProvider);
  }

  @Override
  public void injectMembers(HardDateFilterActivity instance) {
    // Each get call here happens once per injection; with an unscoped binding every activity
    // receives its own instance, while a scoped binding hands back a shared one.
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
    // Runs last, after all base-class fields are set, using this class's own static setter rather
    // than the base injector.
    injectFiltersModel(instance, filtersModelProvider.get());
  }

  /**
   * Static and public so the field can be set on any HardDateFilterActivity without a provider or
   * an injector instance, the same pattern BaseActivity_MembersInjector's setters follow above.
   */
  public static void injectFiltersModel(HardDateFilterActivity instance, IFiltersModel filtersModel) {
    // Writes the package-visible field directly, with no null check, so whatever the provider
    // returned, including null, is stored.
    instance.filtersModel = filtersModel;
  }
}
