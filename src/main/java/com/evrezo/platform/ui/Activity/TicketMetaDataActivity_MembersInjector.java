/*
 * Supplies a TicketMetaDataActivity with its twenty collaborators, ranging from session and ticket
 * models to managers, utilities and the database, through Dagger's MembersInjector contract. The
 * providers are captured once, by create or the constructor, and are held unchanged; nothing is
 * fetched until injectMembers runs. Each injectMembers call asks every provider for a value and
 * hands it to the matching static method of BaseActivity_MembersInjector. Every member is set
 * through that base injector, and this class assigns no field of the activity itself.
 */
package com.evrezo.platform.ui.Activity;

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
import com.evrezo.platform.ui.Activity.base.BaseActivity_MembersInjector;
import com.evrezo.platform.utils.interfaces.IFieldValidationUtils;
import com.evrezo.platform.utils.interfaces.IIntentUtil;
import com.evrezo.platform.utils.interfaces.IPhotoIntentUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketMetaDataActivity_MembersInjector implements MembersInjector<TicketMetaDataActivity> {
  /**
   * There is one provider per injected member, in the same order as the constructor parameters and
   * the injectMembers calls. The fields are final, so a built injector always delivers from the
   * same providers.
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
   * Stores the twenty providers without checking them. A null provider is not caught here and only
   * fails with a NullPointerException when injectMembers calls get on it.
   */
  public TicketMetaDataActivity_MembersInjector(Provider<ISessionModel> sessionModelProvider,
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
    // Only references are kept. No get call happens during construction, so building the injector
    // creates none of the dependencies and cannot fail because of them.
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
   * Static factory that forwards its arguments unchanged to the constructor and returns the result
   * typed as the MembersInjector interface. Each parameter has a distinct Provider type, so
   * passing the arguments in the wrong order fails to compile instead of wiring a provider to the
   * wrong member.
   */
  public static MembersInjector<TicketMetaDataActivity> create(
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
    // Argument order here mirrors the constructor exactly. Adding a member means adding a
    // parameter in both places and a call in injectMembers, or the new member is never injected.
    return new TicketMetaDataActivity_MembersInjector(sessionModelProvider,
        registrationModelProvider, upComingTicketsModelProvider, certificationModelProvider,
        notificationsManagerProvider, mapSearchTicketModelProvider, pendingTicketsModelProvider,
        singleTicketModelProvider, permissionsManagerProvider, deviceLocationManagerProvider,
        ticketCommentsModelProvider, pastTicketsModelProvider, activityTrackerProvider,
        schedulerModelProvider, cachedFileManagerProvider, databaseProvider, intentUtilProvider,
        photoIntentHelperProvider, onlineStatusManagerProvider, fieldValidationUtilsProvider);
  }

  /**
   * Fills every member of an already constructed activity, one provider at a time. Each call asks
   * all twenty providers again, so whether the activity gets a shared or a fresh object depends on
   * how each provider is bound, not on this class.
   */
  @Override
  public void injectMembers(TicketMetaDataActivity instance) {
    // Steps run strictly in the listed order, and each get is evaluated just before its setter. If
    // a provider throws, the members before it are already set and those after it are left as they
    // were.
    BaseActivity_MembersInjector.injectSessionModel(instance, sessionModelProvider.get());
    BaseActivity_MembersInjector.injectRegistrationModel(
        instance, registrationModelProvider.get());
    BaseActivity_MembersInjector.injectUpComingTicketsModel(
        instance, upComingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectCertificationModel(
        instance, certificationModelProvider.get());
    BaseActivity_MembersInjector.injectNotificationsManager(
        instance, notificationsManagerProvider.get());
    BaseActivity_MembersInjector.injectMapSearchTicketModel(
        instance, mapSearchTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPendingTicketsModel(
        instance, pendingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPermissionsManager(
        instance, permissionsManagerProvider.get());
    // Location, permission and notification managers are set like the models. None is read or
    // checked here, so a provider returning null passes that null straight to the base injector.
    BaseActivity_MembersInjector.injectDeviceLocationManager(
        instance, deviceLocationManagerProvider.get());
    BaseActivity_MembersInjector.injectTicketCommentsModel(
        instance, ticketCommentsModelProvider.get());
    BaseActivity_MembersInjector.injectPastTicketsModel(instance, pastTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, activityTrackerProvider.get());
    BaseActivity_MembersInjector.injectSchedulerModel(instance, schedulerModelProvider.get());
    BaseActivity_MembersInjector.injectCachedFileManager(instance, cachedFileManagerProvider.get());
    BaseActivity_MembersInjector.injectDatabase(instance, databaseProvider.get());
    BaseActivity_MembersInjector.injectIntentUtil(instance, intentUtilProvider.get());
    BaseActivity_MembersInjector.injectPhotoIntentHelper(instance, photoIntentHelperProvider.get());
    BaseActivity_MembersInjector.injectOnlineStatusManager(
        instance, onlineStatusManagerProvider.get());
    // No step depends on another, since each only passes one value to one setter. Reordering the
    // calls changes only which members are already set when a provider throws.
    BaseActivity_MembersInjector.injectFieldValidationUtils(
        instance, fieldValidationUtilsProvider.get());
  }
}
