/*
 * Fills the dependency fields of a QuestionTasksActivity from twenty-two Providers handed in at
 * construction, under Dagger's MembersInjector contract. A caller builds the injector through
 * create or the constructor, then calls injectMembers on an existing activity. That call first
 * hands twenty values to BaseActivity_MembersInjector for the inherited fields, then sets four
 * fields of QuestionTasksActivity through this class's static helpers. Providers are held in final
 * fields and are asked for values only inside injectMembers. One injector can therefore fill any
 * number of activities, and every call asks each provider again.
 */
package com.evrezo.platform.ui.ticket.execution;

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
import com.evrezo.platform.data.interfaces.ITicketSubmissionModel;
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

public final class QuestionTasksActivity_MembersInjector implements MembersInjector<QuestionTasksActivity> {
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
   * This one provider backs two fields, the base cachedFileManager and the activity's
   * attachmentsManager. get() is called once for each, so whether both fields end up with the same
   * object depends on how the provider is scoped.
   */
  private final Provider<ICachedFileManager> attachmentsManagerAndCachedFileManagerProvider;

  private final Provider<IHawkDatabase> databaseProvider;

  private final Provider<IIntentUtil> intentUtilProvider;

  private final Provider<IPhotoIntentUtil> photoIntentHelperProvider;

  private final Provider<IOnlineStatusManager> onlineStatusManagerProvider;

  private final Provider<IFieldValidationUtils> fieldValidationUtilsProvider;

  /**
   * This and ticketSubmissionModelProvider feed only fields declared on QuestionTasksActivity. The
   * base injector never sees them.
   */
  private final Provider<ITicketExecutionModel> ticketExecutionModelProvider;

  private final Provider<ITicketSubmissionModel> ticketSubmissionModelProvider;

  /**
   * Only stores the providers; nothing is fetched yet. There is no null check here, so a null
   * provider fails with a NullPointerException only when injectMembers reaches its get() call.
   */
  public QuestionTasksActivity_MembersInjector(Provider<ISessionModel> sessionModelProvider,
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
      Provider<ICachedFileManager> attachmentsManagerAndCachedFileManagerProvider,
      Provider<IHawkDatabase> databaseProvider, Provider<IIntentUtil> intentUtilProvider,
      Provider<IPhotoIntentUtil> photoIntentHelperProvider,
      Provider<IOnlineStatusManager> onlineStatusManagerProvider,
      Provider<IFieldValidationUtils> fieldValidationUtilsProvider,
      Provider<ITicketExecutionModel> ticketExecutionModelProvider,
      Provider<ITicketSubmissionModel> ticketSubmissionModelProvider) {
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
    this.ticketSubmissionModelProvider = ticketSubmissionModelProvider;
  }

  /**
   * Forwards every argument positionally to the constructor. All twenty-two provider types differ,
   * so arguments passed in the wrong order fail to compile rather than landing in the wrong field.
   */
  public static MembersInjector<QuestionTasksActivity> create(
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
      Provider<ICachedFileManager> attachmentsManagerAndCachedFileManagerProvider,
      Provider<IHawkDatabase> databaseProvider, Provider<IIntentUtil> intentUtilProvider,
      Provider<IPhotoIntentUtil> photoIntentHelperProvider,
      Provider<IOnlineStatusManager> onlineStatusManagerProvider,
      Provider<IFieldValidationUtils> fieldValidationUtilsProvider,
      Provider<ITicketExecutionModel> ticketExecutionModelProvider,
      Provider<ITicketSubmissionModel> ticketSubmissionModelProvider) {
    return new QuestionTasksActivity_MembersInjector(sessionModelProvider, registrationModelProvider, upComingTicketsModelProvider, certificationModelProvider, notificationsManagerProvider, mapSearchTicketModelProvider, pendingTicketsModelProvider, singleTicketModelProvider, permissionsManagerProvider, deviceLocationManagerProvider, ticketCommentsModelProvider, pastTicketsModelProvider, activityTrackerProvider, schedulerModelProvider, attachmentsManagerAndCachedFileManagerProvider, databaseProvider, intentUtilProvider, photoIntentHelperProvider, onlineStatusManagerProvider, fieldValidationUtilsProvider, ticketExecutionModelProvider, ticketSubmissionModelProvider);
  }

  /**
   * Inherited fields are filled before the activity's own, matching the superclass-first order of
   * the class hierarchy. Twenty-four get() calls are made in total, two more than there are
   * providers, because two providers are each read twice.
   */
  @Override
  public void injectMembers(QuestionTasksActivity instance) {
    // Each call passes the provider's current value straight into the BaseActivity field. No value
    // is cached in this injector between calls.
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
    // First of two reads of the shared cached-file provider. The second read is the
    // attachmentsManager assignment below.
    BaseActivity_MembersInjector.injectCachedFileManager(instance, attachmentsManagerAndCachedFileManagerProvider.get());
    BaseActivity_MembersInjector.injectDatabase(instance, databaseProvider.get());
    BaseActivity_MembersInjector.injectIntentUtil(instance, intentUtilProvider.get());
    BaseActivity_MembersInjector.injectPhotoIntentHelper(instance, photoIntentHelperProvider.get());
    BaseActivity_MembersInjector.injectOnlineStatusManager(instance, onlineStatusManagerProvider.get());
    BaseActivity_MembersInjector.injectFieldValidationUtils(instance, fieldValidationUtilsProvider.get());
    // From here the fields set are those reached through QuestionTasksActivity, using the static
    // helpers defined below.
    injectTicketExecutionModel(instance, ticketExecutionModelProvider.get());
    injectAttachmentsManager(instance, attachmentsManagerAndCachedFileManagerProvider.get());
    injectTicketSubmissionModel(instance, ticketSubmissionModelProvider.get());
    // Second read of singleTicketModelProvider. The first went to the BaseActivity injector above,
    // and this one assigns singleTicketModel as seen through the QuestionTasksActivity type.
    injectSingleTicketModel(instance, singleTicketModelProvider.get());
  }

  /**
   * The static helpers let a caller set a single field without a full injection. They assign
   * directly, so the target fields must be visible from this package. A null argument is stored as
   * given.
   */
  public static void injectTicketExecutionModel(QuestionTasksActivity instance, ITicketExecutionModel ticketExecutionModel) {
    instance.ticketExecutionModel = ticketExecutionModel;
  }

  public static void injectAttachmentsManager(QuestionTasksActivity instance,
      ICachedFileManager attachmentsManager) {
    instance.attachmentsManager = attachmentsManager;
  }

  public static void injectTicketSubmissionModel(QuestionTasksActivity instance,
      ITicketSubmissionModel ticketSubmissionModel) {
    instance.ticketSubmissionModel = ticketSubmissionModel;
  }

  public static void injectSingleTicketModel(QuestionTasksActivity instance,
      ISingleTicketModel singleTicketModel) {
    instance.singleTicketModel = singleTicketModel;
  }
}
