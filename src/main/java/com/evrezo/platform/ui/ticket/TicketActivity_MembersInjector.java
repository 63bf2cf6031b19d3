/*
 * Fills the dependency fields of a TicketActivity that already exists, taking each value from a
 * javax.inject Provider held by this injector. The constructor and the static create factory only
 * store the 23 providers, so no dependency is built until injectMembers runs and calls get() on
 * them in a fixed order. The fields TicketActivity inherits are set first, through the static
 * helpers of BaseActivity_MembersInjector. After that, six fields of the ticket screen are set
 * through this class's own static setters. Three providers are read twice, once for each layer, so
 * one kind of dependency can reach both a base field and a ticket field.
 */
package com.evrezo.platform.ui.ticket;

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
import com.evrezo.platform.data.interfaces.ITicketExecutionModel;
import com.evrezo.platform.data.interfaces.IUpComingTicketsModel;
import com.evrezo.platform.data.managers.interfaces.IActivityTracker;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.managers.interfaces.IDeviceLocationManager;
import com.evrezo.platform.data.managers.interfaces.INotificationsManager;
import com.evrezo.platform.data.managers.interfaces.IOnlineStatusManager;
import com.evrezo.platform.data.managers.interfaces.IPermissionsManager;
import com.evrezo.platform.data.models.ticketExecution.utils.ITicketDataHelper;
import com.evrezo.platform.ui.Activity.base.BaseActivity_MembersInjector;
import com.evrezo.platform.utils.interfaces.IDateTools;
import com.evrezo.platform.utils.interfaces.IFieldValidationUtils;
import com.evrezo.platform.utils.interfaces.IIntentUtil;
import com.evrezo.platform.utils.interfaces.IPhotoIntentUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Under Dagger's MembersInjector contract, injectMembers works on an instance built elsewhere,
 * which suits an activity that Android constructs itself. This injector never creates a
 * TicketActivity.
 */
public final class TicketActivity_MembersInjector implements MembersInjector<TicketActivity> {
  /**
   * Each field keeps the provider rather than a value, so every injectMembers call asks its
   * providers again. Whether two calls, or two activities, get the same object depends on how each
   * provider is scoped, which this class does not decide.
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

  /**
   * This one provider backs two fields, both typed ICachedFileManager: the cached file manager set
   * through the base injector and this activity's attachmentsManager.
   */
  private final Provider<ICachedFileManager> attachmentsManagerAndCachedFileManagerProvider;

  private final Provider<IHawkDatabase> databaseProvider;

  private final Provider<IIntentUtil> intentUtilProvider;

  private final Provider<IPhotoIntentUtil> photoIntentHelperProvider;

  private final Provider<IOnlineStatusManager> onlineStatusManagerProvider;

  private final Provider<IFieldValidationUtils> fieldValidationUtilsProvider;

  private final Provider<ITicketExecutionModel> ticketExecutionModelProvider;

  private final Provider<ITicketDataHelper> ticketDataHelperProvider;

  private final Provider<IDateTools> dateToolsProvider;

  /**
   * Stores the providers without calling get() on any of them, so constructing the injector
   * creates no dependency. A null provider is accepted here and only fails later, as a
   * NullPointerException, when injectMembers reaches its get() call.
   */
  public TicketActivity_MembersInjector(Provider<ISessionModel> sessionModelProvider, Provider<IRegistrationModel> registrationModelProvider, Provider<IUpComingTicketsModel> upComingTicketsModelProvider, Provider<ICertificationModel> certificationModelProvider, Provider<INotificationsManager> notificationsManagerProvider, Provider<IMapSearchTicketModel> mapSearchTicketModelProvider, Provider<IPendingTicketsModel> pendingTicketsModelProvider, Provider<ISingleTicketModel> singleTicketModelProvider, Provider<IPermissionsManager> permissionsManagerProvider, Provider<IDeviceLocationManager> deviceLocationManagerProvider, Provider<ITicketCommentsModel> ticketCommentsModelProvider, Provider<IPastTicketsModel> pastTicketsModelProvider, Provider<IActivityTracker> activityTrackerProvider, Provider<ISchedulerModel> schedulerModelProvider, Provider<ICachedFileManager> attachmentsManagerAndCachedFileManagerProvider, Provider<IHawkDatabase> databaseProvider, Provider<IIntentUtil> intentUtilProvider, Provider<IPhotoIntentUtil> photoIntentHelperProvider, Provider<IOnlineStatusManager> onlineStatusManagerProvider, Provider<IFieldValidationUtils> fieldValidationUtilsProvider, Provider<ITicketExecutionModel> ticketExecutionModelProvider, Provider<ITicketDataHelper> ticketDataHelperProvider, Provider<IDateTools> dateToolsProvider) {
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
    this.attachmentsManagerAndCachedFileManagerProvider = attachmentsManagerAndCachedFileManagerProvider;
    this.databaseProvider = databaseProvider;
    this.intentUtilProvider = intentUtilProvider;
    this.photoIntentHelperProvider = photoIntentHelperProvider;
    this.onlineStatusManagerProvider = onlineStatusManagerProvider;
    this.fieldValidationUtilsProvider = fieldValidationUtilsProvider;
    this.ticketExecutionModelProvider = ticketExecutionModelProvider;
    this.ticketDataHelperProvider = ticketDataHelperProvider;
    this.dateToolsProvider = dateToolsProvider;
  }

  /**
   * Forwards its 23 arguments to the constructor unchanged and in the same order. It returns the
   * result typed as the MembersInjector interface, so callers rely only on that interface and not
   * on this class.
   */
  public static MembersInjector<TicketActivity> create(Provider<ISessionModel> sessionModelProvider, Provider<IRegistrationModel> registrationModelProvider, Provider<IUpComingTicketsModel> upComingTicketsModelProvider, Provider<ICertificationModel> certificationModelProvider, Provider<INotificationsManager> notificationsManagerProvider, Provider<IMapSearchTicketModel> mapSearchTicketModelProvider, Provider<IPendingTicketsModel> pendingTicketsModelProvider, Provider<ISingleTicketModel> singleTicketModelProvider, Provider<IPermissionsManager> permissionsManagerProvider, Provider<IDeviceLocationManager> deviceLocationManagerProvider, Provider<ITicketCommentsModel> ticketCommentsModelProvider, Provider<IPastTicketsModel> pastTicketsModelProvider, Provider<IActivityTracker> activityTrackerProvider, Provider<ISchedulerModel> schedulerModelProvider, Provider<ICachedFileManager> attachmentsManagerAndCachedFileManagerProvider, Provider<IHawkDatabase> databaseProvider, Provider<IIntentUtil> intentUtilProvider, Provider<IPhotoIntentUtil> photoIntentHelperProvider, Provider<IOnlineStatusManager> onlineStatusManagerProvider, Provider<IFieldValidationUtils> fieldValidationUtilsProvider, Provider<ITicketExecutionModel> ticketExecutionModelProvider, Provider<ITicketDataHelper> ticketDataHelperProvider, Provider<IDateTools> dateToolsProvider) {
    return new TicketActivity_MembersInjector(sessionModelProvider, registrationModelProvider, upComingTicketsModelProvider, certificationModelProvider, notificationsManagerProvider, mapSearchTicketModelProvider, pendingTicketsModelProvider, singleTicketModelProvider, permissionsManagerProvider, deviceLocationManagerProvider, ticketCommentsModelProvider, pastTicketsModelProvider, activityTrackerProvider, schedulerModelProvider, attachmentsManagerAndCachedFileManagerProvider, databaseProvider, intentUtilProvider, photoIntentHelperProvider, onlineStatusManagerProvider, fieldValidationUtilsProvider, ticketExecutionModelProvider, ticketDataHelperProvider, dateToolsProvider);
  }

  /**
   * The 20 base-class fields are set before the 6 ticket fields, so when a provider is read twice,
   * the base field is filled first. Each step calls get() at that moment. If a provider throws,
   * injection stops part way, and every field after that step stays as it was.
   */
  @Override
  public void injectMembers(TicketActivity instance) {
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
    // This is the first of two reads of the shared ICachedFileManager provider. The
    // attachmentsManager step below calls get() again instead of reusing this value, so both
    // fields hold one object only if the provider returns the same instance each time.
    BaseActivity_MembersInjector.injectCachedFileManager(instance, attachmentsManagerAndCachedFileManagerProvider.get());
    BaseActivity_MembersInjector.injectDatabase(instance, databaseProvider.get());
    BaseActivity_MembersInjector.injectIntentUtil(instance, intentUtilProvider.get());
    BaseActivity_MembersInjector.injectPhotoIntentHelper(instance, photoIntentHelperProvider.get());
    BaseActivity_MembersInjector.injectOnlineStatusManager(instance, onlineStatusManagerProvider.get());
    BaseActivity_MembersInjector.injectFieldValidationUtils(instance, fieldValidationUtilsProvider.get());
    // This is the second get() on the provider already read for injectCachedFileManager, and its
    // result goes to TicketActivity's attachmentsManager field.
    injectAttachmentsManager(instance, attachmentsManagerAndCachedFileManagerProvider.get());
    injectTicketExecutionModel(instance, ticketExecutionModelProvider.get());
    // The single-ticket and ticket-comments providers were already read in the base step. These
    // two calls read them again to set TicketActivity's singleTicketModel and ticketCommentsModel
    // through this class's setters.
    injectSingleTicketModel(instance, singleTicketModelProvider.get());
    injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    injectTicketDataHelper(instance, ticketDataHelperProvider.get());
    injectDateTools(instance, dateToolsProvider.get());
  }

  /**
   * These static setters assign the field directly, so each of the six fields they touch must be
   * reachable from this package, meaning not private, in TicketActivity. A null instance throws
   * NullPointerException, and a null value is stored as is without any check.
   */
  public static void injectAttachmentsManager(TicketActivity instance, ICachedFileManager attachmentsManager) {
    instance.attachmentsManager = attachmentsManager;
  }

  public static void injectTicketExecutionModel(TicketActivity instance, ITicketExecutionModel ticketExecutionModel) {
    instance.ticketExecutionModel = ticketExecutionModel;
  }

  public static void injectSingleTicketModel(TicketActivity instance, ISingleTicketModel singleTicketModel) {
    instance.singleTicketModel = singleTicketModel;
  }

  public static void injectTicketCommentsModel(TicketActivity instance, ITicketCommentsModel ticketCommentsModel) {
    instance.ticketCommentsModel = ticketCommentsModel;
  }

  public static void injectTicketDataHelper(TicketActivity instance, ITicketDataHelper ticketDataHelper) {
    instance.ticketDataHelper = ticketDataHelper;
  }

  /**
   * This is the last step of injectMembers. A new ticket-level dependency needs all of these: its
   * own provider field, a constructor and create parameter in matching position, a setter, and a
   * call in injectMembers.
   */
  public static void injectDateTools(TicketActivity instance, IDateTools dateTools) {
    instance.dateTools = dateTools;
  }
}
