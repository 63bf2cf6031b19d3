/*
 * Builds and holds the app-wide object graph. A Builder takes a required ApplicationModule, and
 * the private constructor creates one provider per cached binding from it. The instance then hands
 * out objects through getters and fills app, activity, view-model and service objects through
 * inject overloads. Twenty-five bindings are wrapped in DoubleCheck, so each is created on its
 * first request and the same object is returned for the rest of this component's life. The other
 * bindings go through static proxyProvide helpers with the stored module on every request, and
 * this class does not cache them. Each build call yields a separate component with its own caches.
 */
package com.evrezo.platform.injection.components;

import android.app.Application;
import android.content.Context;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.EvrezoApp_MembersInjector;
import com.evrezo.platform.basev2.BaseViewModel;
import com.evrezo.platform.basev2.BaseViewModel_MembersInjector;
import com.evrezo.platform.connectivity.services.interfaces.IAmazonUploadService;
import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.interfaces.ICertificationModel;
import com.evrezo.platform.data.interfaces.IFiltersModel;
import com.evrezo.platform.data.interfaces.IMapSearchTicketModel;
import com.evrezo.platform.data.interfaces.IPastTicketsModel;
import com.evrezo.platform.data.interfaces.IPendingTicketsModel;
import com.evrezo.platform.data.interfaces.IRegistrationModel;
import com.evrezo.platform.data.interfaces.IRouteFetcher;
import com.evrezo.platform.data.interfaces.ISchedulerModel;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.data.interfaces.ISingleTicketModel;
import com.evrezo.platform.data.interfaces.ITicketCommentsModel;
import com.evrezo.platform.data.interfaces.ITicketExecutionModel;
import com.evrezo.platform.data.interfaces.ITicketSubmissionModel;
import com.evrezo.platform.data.interfaces.IUpComingTicketsModel;
import com.evrezo.platform.data.managers.interfaces.IActivityTracker;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.managers.interfaces.ICalendarDatesManager;
import com.evrezo.platform.data.managers.interfaces.IDeviceIdManager;
import com.evrezo.platform.data.managers.interfaces.IDeviceLocationManager;
import com.evrezo.platform.data.managers.interfaces.IDevicesCalendarManager;
import com.evrezo.platform.data.managers.interfaces.IImageQualityManager;
import com.evrezo.platform.data.managers.interfaces.INotificationsManager;
import com.evrezo.platform.data.managers.interfaces.IOnlineStatusManager;
import com.evrezo.platform.data.managers.interfaces.IPermissionsManager;
import com.evrezo.platform.data.models.AnalyticsModel;
import com.evrezo.platform.data.models.AnalyticsModel_MembersInjector;
import com.evrezo.platform.data.models.ticketExecution.ticketjs.IRuntimeJs;
import com.evrezo.platform.data.models.ticketExecution.utils.ITicketDataHelper;
import com.evrezo.platform.injection.modules.ApplicationModule;
import com.evrezo.platform.injection.modules.ApplicationModule_ActivityTrackerFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_CertificationModelFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_FiltersModelFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_MapSearchTicketModelFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_PastTicketModelFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_PendingTicketsModelFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideAmazonUploadServiceFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideAnalyticsModelFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideApplicationFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideCachedFileManagerFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideCalendarDatesManagerFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideContextFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideDatabaseFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideDateToolsFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideDeviceIdManagerFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideDeviceLocationManagerFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideDevicesCalendarManagerFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideFieldValidationUtilFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideImageQualityManagerFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideInstallReferrerServiceFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideIntentUtilFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideMotificationUtilsFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideNotificationsManagerFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideOnlineStatusManagerFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvidePermissionsManagerFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvidePhotoIntentUtilFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideRouteFetcherFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideRuntimeJsFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideSchedulerModelFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideSessionModelFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideTicketDataHelperFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideTicketExecutionModelFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideTicketFilterUtilFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideTicketSubmissionModelFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideTicketViewUtilsFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideUpComingTicketsModelFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_ProvideUriUtilsFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_RegistrationModelFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_SingleTicketModelFactory;
import com.evrezo.platform.injection.modules.ApplicationModule_TicketCommentsModelFactory;
import com.evrezo.platform.services.InstallReferrerService;
import com.evrezo.platform.services.InstallReferrerService_MembersInjector;
import com.evrezo.platform.ui.Activity.DeepLinkActivity;
import com.evrezo.platform.ui.Activity.DeepLinkActivity_MembersInjector;
import com.evrezo.platform.ui.Activity.MainActivity;
import com.evrezo.platform.ui.Activity.MainActivity_MembersInjector;
import com.evrezo.platform.ui.Activity.ProductHistoryActivity;
import com.evrezo.platform.ui.Activity.ProductHistoryActivity_MembersInjector;
import com.evrezo.platform.ui.Activity.ProductMetaDataActivity;
import com.evrezo.platform.ui.Activity.TeamInfoActivity;
import com.evrezo.platform.ui.Activity.TeamInfoActivity_MembersInjector;
import com.evrezo.platform.ui.Activity.TicketMetaDataActivity;
import com.evrezo.platform.ui.Activity.base.BaseActivity;
import com.evrezo.platform.ui.Activity.base.BaseActivity_MembersInjector;
import com.evrezo.platform.ui.Activity.base.EvrezoBaseActivity;
import com.evrezo.platform.ui.gigmaplist.filters.AvailableWorkHardDateFilterActivity;
import com.evrezo.platform.ui.gigmaplist.filters.AvailableWorkHardDateFilterActivity_MembersInjector;
import com.evrezo.platform.ui.gigmaplist.filters.FilterActivity;
import com.evrezo.platform.ui.gigmaplist.filters.FilterActivity_MembersInjector;
import com.evrezo.platform.ui.gigmaplist.filters.HardDateFilterActivity;
import com.evrezo.platform.ui.gigmaplist.filters.HardDateFilterActivity_MembersInjector;
import com.evrezo.platform.ui.gigmaplist.filters.SelfDirectedFilterActivity;
import com.evrezo.platform.ui.ticket.TicketActivity;
import com.evrezo.platform.ui.ticket.TicketActivity_MembersInjector;
import com.evrezo.platform.ui.ticket.execution.QuestionListActivity;
import com.evrezo.platform.ui.ticket.execution.QuestionListActivity_MembersInjector;
import com.evrezo.platform.ui.ticket.execution.QuestionTasksActivity;
import com.evrezo.platform.ui.ticket.execution.QuestionTasksActivity_MembersInjector;
import com.evrezo.platform.utils.interfaces.IDateTools;
import com.evrezo.platform.utils.interfaces.IFieldValidationUtils;
import com.evrezo.platform.utils.interfaces.IIntentUtil;
import com.evrezo.platform.utils.interfaces.INotificationUtils;
import com.evrezo.platform.utils.interfaces.IPhotoIntentUtil;
import com.evrezo.platform.utils.interfaces.ITicketFilterUtil;
import com.evrezo.platform.utils.interfaces.ITicketViewUtils;
import com.evrezo.platform.utils.interfaces.IUriUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no state besides the module and the provider fields. Each of these is written once in
 * initialize during construction and only read afterwards, so the getters and inject methods can
 * be called in any order and any number of times. Each inject overload delegates to a private
 * helper. That helper passes every dependency to the static methods of the target's
 * MembersInjector classes in a fixed sequence.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Cached AnalyticsModel, read only by injectEvrezoApp; no getter exposes it. DoubleCheck defers
   * the wrapped factory until the first get and then returns that first object on every later
   * call. This class never passes this cached instance to injectAnalyticsModel itself.
   */
  private Provider<AnalyticsModel> provideAnalyticsModelProvider;

  /**
   * Cached InstallReferrerService, read only when an EvrezoApp is injected. As with the analytics
   * model, this class never runs injectInstallReferrerService on the cached instance. That
   * injector runs only on objects a caller passes to inject(InstallReferrerService).
   */
  private Provider<InstallReferrerService> provideInstallReferrerServiceProvider;

  /**
   * Module kept for the uncached bindings. Every proxyProvide call in the getters and helpers
   * reads this field rather than the Builder. It is copied in initialize, and because build
   * rejects a missing module, it is never null once a component exists.
   */
  private ApplicationModule applicationModule;

  /**
   * Cached session model, shared by getSessionModel, every helper that applies the base activity
   * set, and BaseViewModel. All of them see one object for the life of this component.
   */
  private Provider<ISessionModel> provideSessionModelProvider;

  /**
   * Cached registration model, handed to the base activity set, to BaseViewModel and to
   * getRegistrationModel. All three receive the first object built.
   */
  private Provider<IRegistrationModel> registrationModelProvider;

  /**
   * Cached upcoming-tickets model. MainActivity receives it twice, once through
   * BaseActivity_MembersInjector and once through its own injector, and DoubleCheck makes both
   * calls yield the same object.
   */
  private Provider<IUpComingTicketsModel> provideUpComingTicketsModelProvider;

  /**
   * Cached certification model. Besides the base set and BaseViewModel, MainActivity and
   * AvailableWorkHardDateFilterActivity receive it again through their own injectors, each time as
   * the one cached object.
   */
  private Provider<ICertificationModel> certificationModelProvider;

  /**
   * Cached map-search model, read by the base set, BaseViewModel, MainActivity's own injector and
   * getMapSearchTicketModel.
   */
  private Provider<IMapSearchTicketModel> mapSearchTicketModelProvider;

  /**
   * Cached pending-tickets model, with the same readers as the map-search model: base set,
   * BaseViewModel, MainActivity's own injector and its getter.
   */
  private Provider<IPendingTicketsModel> pendingTicketsModelProvider;

  /**
   * Cached single-ticket model, the most widely shared binding. The base set, BaseViewModel,
   * DeepLinkActivity and the own injectors of the QuestionList, QuestionTasks, Ticket, Main,
   * ProductHistory and TeamInfo activities all receive this one object.
   */
  private Provider<ISingleTicketModel> singleTicketModelProvider;

  /**
   * Cached ticket-comments model, read by the base set, BaseViewModel, TicketActivity's own
   * injector and getTicketCommentsModel.
   */
  private Provider<ITicketCommentsModel> ticketCommentsModelProvider;

  /**
   * Cached past-tickets model, reached only through getPastTicketsModel, the base activity set and
   * BaseViewModel.
   */
  private Provider<IPastTicketsModel> pastTicketModelProvider;

  /**
   * Cached activity tracker. Apart from the base set, BaseViewModel and its getter, it is the
   * single dependency that inject(AnalyticsModel) supplies.
   */
  private Provider<IActivityTracker> activityTrackerProvider;

  /**
   * Cached scheduler model, read by the base set, BaseViewModel, MainActivity's own injector and
   * getSchedulerModel.
   */
  private Provider<ISchedulerModel> provideSchedulerModelProvider;

  /**
   * Cached database handle. Because DoubleCheck keeps the first object, every injected activity,
   * every BaseViewModel and getDatabase share one database instance per component.
   */
  private Provider<IHawkDatabase> provideDatabaseProvider;

  /**
   * Cached intent helper, read by the base set, BaseViewModel, DeepLinkActivity and getIntentUtil.
   */
  private Provider<IIntentUtil> provideIntentUtilProvider;

  /**
   * Cached photo intent helper. The base set and BaseViewModel receive it through
   * injectPhotoIntentHelper, and getPhotoIntentUtil returns the same object.
   */
  private Provider<IPhotoIntentUtil> providePhotoIntentUtilProvider;

  /**
   * Cached field-validation helper for the base set, BaseViewModel and getFieldValidationUtils.
   */
  private Provider<IFieldValidationUtils> provideFieldValidationUtilProvider;

  /**
   * Cached ticket execution model, outside the base set. Only QuestionListActivity,
   * QuestionTasksActivity, TicketActivity and getTicketExecutionModel read it, so it is built by
   * whichever of these is requested first.
   */
  private Provider<ITicketExecutionModel> provideTicketExecutionModelProvider;

  /**
   * Cached ticket submission model, read only by QuestionListActivity, QuestionTasksActivity and
   * getTicketSubmissionModel.
   */
  private Provider<ITicketSubmissionModel> provideTicketSubmissionModelProvider;

  /**
   * Cached date tools, injected into TicketActivity and BaseViewModel and returned by
   * getDateTools. The base activity set does not include it.
   */
  private Provider<IDateTools> provideDateToolsProvider;

  /**
   * Cached filters model, read by MainActivity, FilterActivity, HardDateFilterActivity,
   * AvailableWorkHardDateFilterActivity and getFiltersModel. SelfDirectedFilterActivity gets no
   * filters model from this component.
   */
  private Provider<IFiltersModel> filtersModelProvider;

  /**
   * Cached notification helper behind the INotificationUtils binding. getNotificationUtils is its
   * only reader in this class.
   */
  private Provider<INotificationUtils> provideMotificationUtilsProvider;

  /**
   * Cached ticket filter helper, reachable only through getTicketFilterUtil.
   */
  private Provider<ITicketFilterUtil> provideTicketFilterUtilProvider;

  /**
   * Cached ticket view helper, reachable only through getTicketViewUtils.
   */
  private Provider<ITicketViewUtils> provideTicketViewUtilsProvider;

  /**
   * Cached URI helper, reachable only through getUriUtils.
   */
  private Provider<IUriUtils> provideUriUtilsProvider;

  /**
   * Private, so a component can only come from Builder.build. Build has already rejected a missing
   * module, so initialize never sees a null builder.applicationModule.
   */
  private DaggerApplicationComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder on every call. applicationModule must be set on it before
   * build, or build throws.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Creates every provider from builder.applicationModule. DoubleCheck does not call the wrapped
   * factory's get until its own first get, so the objects are built lazily. The order of these
   * assignments therefore does not decide when anything is built; creation follows the order of
   * first requests from getters and inject helpers. After this method the builder is no longer
   * consulted.
   */
  private void initialize(final Builder builder) {  
    this.provideAnalyticsModelProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticsModelFactory.create(builder.applicationModule));
    this.provideInstallReferrerServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideInstallReferrerServiceFactory.create(builder.applicationModule));
    this.provideSessionModelProvider = DoubleCheck.provider(ApplicationModule_ProvideSessionModelFactory.create(builder.applicationModule));
    this.registrationModelProvider = DoubleCheck.provider(ApplicationModule_RegistrationModelFactory.create(builder.applicationModule));
    this.provideUpComingTicketsModelProvider = DoubleCheck.provider(ApplicationModule_ProvideUpComingTicketsModelFactory.create(builder.applicationModule));
    this.certificationModelProvider = DoubleCheck.provider(ApplicationModule_CertificationModelFactory.create(builder.applicationModule));
    // This place in the list has no effect, because the surrounding lines read
    // builder.applicationModule, not this field. Only the getters and helpers that use
    // proxyProvide calls depend on it.
    this.applicationModule = builder.applicationModule;
    this.mapSearchTicketModelProvider = DoubleCheck.provider(ApplicationModule_MapSearchTicketModelFactory.create(builder.applicationModule));
    this.pendingTicketsModelProvider = DoubleCheck.provider(ApplicationModule_PendingTicketsModelFactory.create(builder.applicationModule));
    this.singleTicketModelProvider = DoubleCheck.provider(ApplicationModule_SingleTicketModelFactory.create(builder.applicationModule));
    this.ticketCommentsModelProvider = DoubleCheck.provider(ApplicationModule_TicketCommentsModelFactory.create(builder.applicationModule));
    this.pastTicketModelProvider = DoubleCheck.provider(ApplicationModule_PastTicketModelFactory.create(builder.applicationModule));
    this.activityTrackerProvider = DoubleCheck.provider(ApplicationModule_ActivityTrackerFactory.create(builder.applicationModule));
    this.provideSchedulerModelProvider = DoubleCheck.provider(ApplicationModule_ProvideSchedulerModelFactory.create(builder.applicationModule));
    this.provideDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideDatabaseFactory.create(builder.applicationModule));
    this.provideIntentUtilProvider = DoubleCheck.provider(ApplicationModule_ProvideIntentUtilFactory.create(builder.applicationModule));
    this.providePhotoIntentUtilProvider = DoubleCheck.provider(ApplicationModule_ProvidePhotoIntentUtilFactory.create(builder.applicationModule));
    this.provideFieldValidationUtilProvider = DoubleCheck.provider(ApplicationModule_ProvideFieldValidationUtilFactory.create(builder.applicationModule));
    this.provideTicketExecutionModelProvider = DoubleCheck.provider(ApplicationModule_ProvideTicketExecutionModelFactory.create(builder.applicationModule));
    this.provideTicketSubmissionModelProvider = DoubleCheck.provider(ApplicationModule_ProvideTicketSubmissionModelFactory.create(builder.applicationModule));
    this.provideDateToolsProvider = DoubleCheck.provider(ApplicationModule_ProvideDateToolsFactory.create(builder.applicationModule));
    this.filtersModelProvider = DoubleCheck.provider(ApplicationModule_FiltersModelFactory.create(builder.applicationModule));
    this.provideMotificationUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvideMotificationUtilsFactory.create(builder.applicationModule));
    this.provideTicketFilterUtilProvider = DoubleCheck.provider(ApplicationModule_ProvideTicketFilterUtilFactory.create(builder.applicationModule));
    this.provideTicketViewUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvideTicketViewUtilsFactory.create(builder.applicationModule));
    this.provideUriUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvideUriUtilsFactory.create(builder.applicationModule));
  }

  /**
   * Its two dependencies come from the cached analytics and install-referrer providers. If neither
   * has been requested before, this call is what constructs them.
   */
  @Override
  public void inject(EvrezoApp target) {  
    injectEvrezoApp(target);
  }

  /**
   * Java chooses among these overloads by the declared type of the argument at the call site, not
   * its runtime class. A subclass instance passed through a BaseActivity-typed variable therefore
   * gets only the 20 base fields. The helper's returned instance is dropped, because the target is
   * filled in place.
   */
  @Override
  public void inject(BaseActivity target) {  
    injectBaseActivity(target);
  }

  @Override
  public void inject(EvrezoBaseActivity target) {  
    injectEvrezoBaseActivity(target);
  }

  /**
   * Adds the execution, submission and single-ticket models on top of the base set. See
   * injectQuestionListActivity.
   */
  @Override
  public void inject(QuestionListActivity target) {  
    injectQuestionListActivity(target);
  }

  @Override
  public void inject(QuestionTasksActivity target) {  
    injectQuestionTasksActivity(target);
  }

  /**
   * TicketActivity gets the base set plus six of its own fields.
   */
  @Override
  public void inject(TicketActivity target) {  
    injectTicketActivity(target);
  }

  /**
   * MainActivity gets the base set plus seven fields, most of them the same cached models again.
   */
  @Override
  public void inject(MainActivity target) {  
    injectMainActivity(target);
  }

  @Override
  public void inject(FilterActivity target) {  
    injectFilterActivity(target);
  }

  @Override
  public void inject(HardDateFilterActivity target) {  
    injectHardDateFilterActivity(target);
  }

  /**
   * Unlike the other filter activities, this overload supplies only the base set.
   */
  @Override
  public void inject(SelfDirectedFilterActivity target) {  
    injectSelfDirectedFilterActivity(target);
  }

  @Override
  public void inject(AvailableWorkHardDateFilterActivity target) {  
    injectAvailableWorkHardDateFilterActivity(target);
  }

  /**
   * DeepLinkActivity is the one activity overload that skips the base set entirely.
   */
  @Override
  public void inject(DeepLinkActivity target) {  
    injectDeepLinkActivity(target);
  }

  @Override
  public void inject(TicketMetaDataActivity target) {  
    injectTicketMetaDataActivity(target);
  }

  @Override
  public void inject(ProductMetaDataActivity target) {  
    injectProductMetaDataActivity(target);
  }

  @Override
  public void inject(ProductHistoryActivity target) {  
    injectProductHistoryActivity(target);
  }

  @Override
  public void inject(TeamInfoActivity target) {  
    injectTeamInfoActivity(target);
  }

  /**
   * BaseViewModel has its own list, not the activity base set. See injectBaseViewModel for how the
   * two lists differ.
   */
  @Override
  public void inject(BaseViewModel target) {  
    injectBaseViewModel(target);
  }

  /**
   * Only supplies the tracker to the given object. It neither reads nor replaces the cached
   * AnalyticsModel held in provideAnalyticsModelProvider.
   */
  @Override
  public void inject(AnalyticsModel target) {  
    injectAnalyticsModel(target);
  }

  /**
   * Only supplies the app context to the given service object. This is unrelated to the cached
   * service instance that EvrezoApp receives.
   */
  @Override
  public void inject(InstallReferrerService target) {  
    injectInstallReferrerService(target);
  }

  /**
   * Not cached here: each call goes through proxyProvideContext with the stored module, as do the
   * BaseViewModel and InstallReferrerService injections. Whether repeated calls yield the same
   * Context depends on the module.
   */
  @Override
  public Context getContext() {  
    return ApplicationModule_ProvideContextFactory.proxyProvideContext(applicationModule);
  }

  /**
   * Also uncached, through proxyProvideApplication on each call. No inject helper in this class
   * supplies the Application.
   */
  @Override
  public Application getApplication() {  
    return ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule);
  }

  /**
   * This getter and the others that call get on a provider field return the one cached instance.
   * That instance is built by the first request from any getter or inject helper, whichever comes
   * first.
   */
  @Override
  public ISessionModel getSessionModel() {  
    return provideSessionModelProvider.get();
  }

  @Override
  public ICertificationModel getCertificationModel() {  
    return certificationModelProvider.get();
  }

  @Override
  public IFiltersModel getFiltersModel() {  
    return filtersModelProvider.get();
  }

  @Override
  public ITicketCommentsModel getTicketCommentsModel() {  
    return ticketCommentsModelProvider.get();
  }

  @Override
  public IPastTicketsModel getPastTicketsModel() {  
    return pastTicketModelProvider.get();
  }

  @Override
  public ISingleTicketModel getSingleTicketModel() {  
    return singleTicketModelProvider.get();
  }

  @Override
  public IUpComingTicketsModel getUpComingTicketsModel() {  
    return provideUpComingTicketsModelProvider.get();
  }

  @Override
  public ITicketExecutionModel getTicketExecutionModel() {  
    return provideTicketExecutionModelProvider.get();
  }

  @Override
  public ITicketSubmissionModel getTicketSubmissionModel() {  
    return provideTicketSubmissionModelProvider.get();
  }

  /**
   * Uncached, like every getter that calls a proxyProvide helper. The same binding is fetched
   * separately for the base set and again for the attachments field of TicketActivity and
   * QuestionTasksActivity. Those fields and this getter share an object only if the module returns
   * the same one.
   */
  @Override
  public ICachedFileManager getCachedFileManager() {  
    return ApplicationModule_ProvideCachedFileManagerFactory.proxyProvideCachedFileManager(applicationModule);
  }

  /**
   * Uncached. TicketActivity is the only injection target that also receives the ticket data
   * helper.
   */
  @Override
  public ITicketDataHelper getTicketDataHelper() {  
    return ApplicationModule_ProvideTicketDataHelperFactory.proxyProvideTicketDataHelper(applicationModule);
  }

  /**
   * Uncached and read nowhere else in this class, so each call reaches proxyProvideRuntimeJs
   * afresh.
   */
  @Override
  public IRuntimeJs getRuntimeJs() {  
    return ApplicationModule_ProvideRuntimeJsFactory.proxyProvideRuntimeJs(applicationModule);
  }

  /**
   * Uncached. BaseViewModel is the only injection target that receives a route fetcher.
   */
  @Override
  public IRouteFetcher getRouteFetcher() {  
    return ApplicationModule_ProvideRouteFetcherFactory.proxyProvideRouteFetcher(applicationModule);
  }

  /**
   * Uncached permissions manager. It is also fetched anew for each base-set injection and each
   * BaseViewModel injection.
   */
  @Override
  public IPermissionsManager getPermissiosnManager() {  
    return ApplicationModule_ProvidePermissionsManagerFactory.proxyProvidePermissionsManager(applicationModule);
  }

  /**
   * Cached, and the same tracker that objects passed to inject(AnalyticsModel) receive.
   */
  @Override
  public IActivityTracker getActivityTracker() {  
    return activityTrackerProvider.get();
  }

  /**
   * Uncached, fetched anew per call and per base-set or BaseViewModel injection.
   */
  @Override
  public IDeviceLocationManager getDeviceLocationManager() {  
    return ApplicationModule_ProvideDeviceLocationManagerFactory.proxyProvideDeviceLocationManager(applicationModule);
  }

  /**
   * Uncached, and no inject helper in this class supplies it.
   */
  @Override
  public IDevicesCalendarManager getDevicesCalendarManager() {  
    return ApplicationModule_ProvideDevicesCalendarManagerFactory.proxyProvideDevicesCalendarManager(applicationModule);
  }

  /**
   * Uncached, and returned only by this getter.
   */
  @Override
  public IImageQualityManager getImageQualityManager() {  
    return ApplicationModule_ProvideImageQualityManagerFactory.proxyProvideImageQualityManager(applicationModule);
  }

  /**
   * Uncached. The base activity set receives it, but BaseViewModel does not.
   */
  @Override
  public IOnlineStatusManager getOnlineStatusManager() {  
    return ApplicationModule_ProvideOnlineStatusManagerFactory.proxyProvideOnlineStatusManager(applicationModule);
  }

  /**
   * Uncached. BaseViewModel is its only injection target here.
   */
  @Override
  public IAmazonUploadService getAmazonUploadService() {  
    return ApplicationModule_ProvideAmazonUploadServiceFactory.proxyProvideAmazonUploadService(applicationModule);
  }

  /**
   * Uncached. Each base-set and BaseViewModel injection makes its own call for it.
   */
  @Override
  public INotificationsManager getNotificationsManager() {  
    return ApplicationModule_ProvideNotificationsManagerFactory.proxyProvideNotificationsManager(applicationModule);
  }

  @Override
  public ISchedulerModel getSchedulerModel() {  
    return provideSchedulerModelProvider.get();
  }

  /**
   * Uncached, and returned only by this getter.
   */
  @Override
  public ICalendarDatesManager getCalendarDatesManager() {  
    return ApplicationModule_ProvideCalendarDatesManagerFactory.proxyProvideCalendarDatesManager(applicationModule);
  }

  @Override
  public IMapSearchTicketModel getMapSearchTicketModel() {  
    return mapSearchTicketModelProvider.get();
  }

  @Override
  public IPendingTicketsModel getPendingTicketsModel() {  
    return pendingTicketsModelProvider.get();
  }

  @Override
  public IRegistrationModel getRegistrationModel() {  
    return registrationModelProvider.get();
  }

  /**
   * Uncached, and returned only by this getter.
   */
  @Override
  public IDeviceIdManager getDeviceIdManager() {  
    return ApplicationModule_ProvideDeviceIdManagerFactory.proxyProvideDeviceIdManager(applicationModule);
  }

  /**
   * Cached, so callers of this getter and every injected activity and view model share one
   * database object per component.
   */
  @Override
  public IHawkDatabase getDatabase() {  
    return provideDatabaseProvider.get();
  }

  @Override
  public IDateTools getDateTools() {  
    return provideDateToolsProvider.get();
  }

  @Override
  public IIntentUtil getIntentUtil() {  
    return provideIntentUtilProvider.get();
  }

  @Override
  public INotificationUtils getNotificationUtils() {  
    // Cached. This getter is the only way to reach that binding from outside.
    return provideMotificationUtilsProvider.get();
  }

  @Override
  public IFieldValidationUtils getFieldValidationUtils() {  
    return provideFieldValidationUtilProvider.get();
  }

  @Override
  public IPhotoIntentUtil getPhotoIntentUtil() {  
    return providePhotoIntentUtilProvider.get();
  }

  /**
   * Cached. This and the next two getters are the only readers of their providers, so those
   * objects are never built unless one of these getters is called.
   */
  @Override
  public ITicketFilterUtil getTicketFilterUtil() {  
    return provideTicketFilterUtilProvider.get();
  }

  @Override
  public ITicketViewUtils getTicketViewUtils() {  
    return provideTicketViewUtilsProvider.get();
  }

  @Override
  public IUriUtils getUriUtils() {  
    return provideUriUtilsProvider.get();
  }

  /**
   * The two injector calls run in sequence. If building the install-referrer service throws, the
   * analytics injector has already run and the exception leaves inject(EvrezoApp) with the work
   * half done.
   */
  private EvrezoApp injectEvrezoApp(EvrezoApp instance) {  
    EvrezoApp_MembersInjector.injectAnalyticsModel(instance, provideAnalyticsModelProvider.get());
    EvrezoApp_MembersInjector.injectInstallReferrerService(instance, provideInstallReferrerServiceProvider.get());
    return instance;
  }

  /**
   * Applies the base set of 20 dependencies, which every BaseActivity-family helper below repeats
   * line for line in the same order. Fifteen come from cached providers. Five (notifications,
   * permissions, device location, cached files, online status) are fetched by proxyProvide per
   * injection. Any change to the base set has to appear in each of those copies to stay
   * consistent.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {  
    // The first get on any provider field builds its object. Later injections reuse it, so
    // injecting many activities does not rebuild these models.
    BaseActivity_MembersInjector.injectSessionModel(instance, provideSessionModelProvider.get());
    BaseActivity_MembersInjector.injectRegistrationModel(instance, registrationModelProvider.get());
    BaseActivity_MembersInjector.injectUpComingTicketsModel(instance, provideUpComingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    // Not cached: a new proxyProvide call is made for every activity injected, so separate
    // activities share this object only if the module returns the same one.
    BaseActivity_MembersInjector.injectNotificationsManager(instance, ApplicationModule_ProvideNotificationsManagerFactory.proxyProvideNotificationsManager(applicationModule));
    BaseActivity_MembersInjector.injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPermissionsManager(instance, ApplicationModule_ProvidePermissionsManagerFactory.proxyProvidePermissionsManager(applicationModule));
    BaseActivity_MembersInjector.injectDeviceLocationManager(instance, ApplicationModule_ProvideDeviceLocationManagerFactory.proxyProvideDeviceLocationManager(applicationModule));
    BaseActivity_MembersInjector.injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    BaseActivity_MembersInjector.injectPastTicketsModel(instance, pastTicketModelProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, activityTrackerProvider.get());
    BaseActivity_MembersInjector.injectSchedulerModel(instance, provideSchedulerModelProvider.get());
    BaseActivity_MembersInjector.injectCachedFileManager(instance, ApplicationModule_ProvideCachedFileManagerFactory.proxyProvideCachedFileManager(applicationModule));
    BaseActivity_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
    BaseActivity_MembersInjector.injectIntentUtil(instance, provideIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectPhotoIntentHelper(instance, providePhotoIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectOnlineStatusManager(instance, ApplicationModule_ProvideOnlineStatusManagerFactory.proxyProvideOnlineStatusManager(applicationModule));
    BaseActivity_MembersInjector.injectFieldValidationUtils(instance, provideFieldValidationUtilProvider.get());
    return instance;
  }

  /**
   * EvrezoBaseActivity goes through BaseActivity_MembersInjector only, so it receives exactly the
   * base set and nothing of its own.
   */
  private EvrezoBaseActivity injectEvrezoBaseActivity(EvrezoBaseActivity instance) {  
    BaseActivity_MembersInjector.injectSessionModel(instance, provideSessionModelProvider.get());
    BaseActivity_MembersInjector.injectRegistrationModel(instance, registrationModelProvider.get());
    BaseActivity_MembersInjector.injectUpComingTicketsModel(instance, provideUpComingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    BaseActivity_MembersInjector.injectNotificationsManager(instance, ApplicationModule_ProvideNotificationsManagerFactory.proxyProvideNotificationsManager(applicationModule));
    BaseActivity_MembersInjector.injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPermissionsManager(instance, ApplicationModule_ProvidePermissionsManagerFactory.proxyProvidePermissionsManager(applicationModule));
    BaseActivity_MembersInjector.injectDeviceLocationManager(instance, ApplicationModule_ProvideDeviceLocationManagerFactory.proxyProvideDeviceLocationManager(applicationModule));
    BaseActivity_MembersInjector.injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    BaseActivity_MembersInjector.injectPastTicketsModel(instance, pastTicketModelProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, activityTrackerProvider.get());
    BaseActivity_MembersInjector.injectSchedulerModel(instance, provideSchedulerModelProvider.get());
    BaseActivity_MembersInjector.injectCachedFileManager(instance, ApplicationModule_ProvideCachedFileManagerFactory.proxyProvideCachedFileManager(applicationModule));
    BaseActivity_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
    BaseActivity_MembersInjector.injectIntentUtil(instance, provideIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectPhotoIntentHelper(instance, providePhotoIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectOnlineStatusManager(instance, ApplicationModule_ProvideOnlineStatusManagerFactory.proxyProvideOnlineStatusManager(applicationModule));
    BaseActivity_MembersInjector.injectFieldValidationUtils(instance, provideFieldValidationUtilProvider.get());
    return instance;
  }

  /**
   * Base set followed by three QuestionListActivity fields. The single-ticket model is passed
   * twice, once to the base injector and once to the subclass injector at the end, and both calls
   * receive the same cached object.
   */
  private QuestionListActivity injectQuestionListActivity(QuestionListActivity instance) {  
    BaseActivity_MembersInjector.injectSessionModel(instance, provideSessionModelProvider.get());
    BaseActivity_MembersInjector.injectRegistrationModel(instance, registrationModelProvider.get());
    BaseActivity_MembersInjector.injectUpComingTicketsModel(instance, provideUpComingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    BaseActivity_MembersInjector.injectNotificationsManager(instance, ApplicationModule_ProvideNotificationsManagerFactory.proxyProvideNotificationsManager(applicationModule));
    BaseActivity_MembersInjector.injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPermissionsManager(instance, ApplicationModule_ProvidePermissionsManagerFactory.proxyProvidePermissionsManager(applicationModule));
    BaseActivity_MembersInjector.injectDeviceLocationManager(instance, ApplicationModule_ProvideDeviceLocationManagerFactory.proxyProvideDeviceLocationManager(applicationModule));
    BaseActivity_MembersInjector.injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    BaseActivity_MembersInjector.injectPastTicketsModel(instance, pastTicketModelProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, activityTrackerProvider.get());
    BaseActivity_MembersInjector.injectSchedulerModel(instance, provideSchedulerModelProvider.get());
    BaseActivity_MembersInjector.injectCachedFileManager(instance, ApplicationModule_ProvideCachedFileManagerFactory.proxyProvideCachedFileManager(applicationModule));
    BaseActivity_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
    BaseActivity_MembersInjector.injectIntentUtil(instance, provideIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectPhotoIntentHelper(instance, providePhotoIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectOnlineStatusManager(instance, ApplicationModule_ProvideOnlineStatusManagerFactory.proxyProvideOnlineStatusManager(applicationModule));
    BaseActivity_MembersInjector.injectFieldValidationUtils(instance, provideFieldValidationUtilProvider.get());
    // The execution and submission models are not in the base set. Each is built on the first
    // QuestionList, QuestionTasks or Ticket activity injection or the first getter call, whichever
    // comes first.
    QuestionListActivity_MembersInjector.injectTicketExecutionModel(instance, provideTicketExecutionModelProvider.get());
    QuestionListActivity_MembersInjector.injectTicketSubmissionModel(instance, provideTicketSubmissionModelProvider.get());
    QuestionListActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    return instance;
  }

  /**
   * Base set plus four QuestionTasksActivity fields. These match QuestionListActivity's additions
   * plus an attachments manager.
   */
  private QuestionTasksActivity injectQuestionTasksActivity(QuestionTasksActivity instance) {  
    BaseActivity_MembersInjector.injectSessionModel(instance, provideSessionModelProvider.get());
    BaseActivity_MembersInjector.injectRegistrationModel(instance, registrationModelProvider.get());
    BaseActivity_MembersInjector.injectUpComingTicketsModel(instance, provideUpComingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    BaseActivity_MembersInjector.injectNotificationsManager(instance, ApplicationModule_ProvideNotificationsManagerFactory.proxyProvideNotificationsManager(applicationModule));
    BaseActivity_MembersInjector.injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPermissionsManager(instance, ApplicationModule_ProvidePermissionsManagerFactory.proxyProvidePermissionsManager(applicationModule));
    BaseActivity_MembersInjector.injectDeviceLocationManager(instance, ApplicationModule_ProvideDeviceLocationManagerFactory.proxyProvideDeviceLocationManager(applicationModule));
    BaseActivity_MembersInjector.injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    BaseActivity_MembersInjector.injectPastTicketsModel(instance, pastTicketModelProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, activityTrackerProvider.get());
    BaseActivity_MembersInjector.injectSchedulerModel(instance, provideSchedulerModelProvider.get());
    BaseActivity_MembersInjector.injectCachedFileManager(instance, ApplicationModule_ProvideCachedFileManagerFactory.proxyProvideCachedFileManager(applicationModule));
    BaseActivity_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
    BaseActivity_MembersInjector.injectIntentUtil(instance, provideIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectPhotoIntentHelper(instance, providePhotoIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectOnlineStatusManager(instance, ApplicationModule_ProvideOnlineStatusManagerFactory.proxyProvideOnlineStatusManager(applicationModule));
    BaseActivity_MembersInjector.injectFieldValidationUtils(instance, provideFieldValidationUtilProvider.get());
    QuestionTasksActivity_MembersInjector.injectTicketExecutionModel(instance, provideTicketExecutionModelProvider.get());
    // The attachments manager is the cached-file binding again, fetched by a second proxyProvide
    // call separate from the base-set one above. The two are the same object only if the module
    // returns the same one.
    QuestionTasksActivity_MembersInjector.injectAttachmentsManager(instance, ApplicationModule_ProvideCachedFileManagerFactory.proxyProvideCachedFileManager(applicationModule));
    QuestionTasksActivity_MembersInjector.injectTicketSubmissionModel(instance, provideTicketSubmissionModelProvider.get());
    QuestionTasksActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    return instance;
  }

  /**
   * Base set plus six TicketActivity fields, the largest subclass addition among the activity
   * helpers. Four come from cached providers and two (attachments, ticket data helper) from
   * per-injection proxyProvide calls.
   */
  private TicketActivity injectTicketActivity(TicketActivity instance) {  
    BaseActivity_MembersInjector.injectSessionModel(instance, provideSessionModelProvider.get());
    BaseActivity_MembersInjector.injectRegistrationModel(instance, registrationModelProvider.get());
    BaseActivity_MembersInjector.injectUpComingTicketsModel(instance, provideUpComingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    BaseActivity_MembersInjector.injectNotificationsManager(instance, ApplicationModule_ProvideNotificationsManagerFactory.proxyProvideNotificationsManager(applicationModule));
    BaseActivity_MembersInjector.injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPermissionsManager(instance, ApplicationModule_ProvidePermissionsManagerFactory.proxyProvidePermissionsManager(applicationModule));
    BaseActivity_MembersInjector.injectDeviceLocationManager(instance, ApplicationModule_ProvideDeviceLocationManagerFactory.proxyProvideDeviceLocationManager(applicationModule));
    BaseActivity_MembersInjector.injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    BaseActivity_MembersInjector.injectPastTicketsModel(instance, pastTicketModelProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, activityTrackerProvider.get());
    BaseActivity_MembersInjector.injectSchedulerModel(instance, provideSchedulerModelProvider.get());
    BaseActivity_MembersInjector.injectCachedFileManager(instance, ApplicationModule_ProvideCachedFileManagerFactory.proxyProvideCachedFileManager(applicationModule));
    BaseActivity_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
    BaseActivity_MembersInjector.injectIntentUtil(instance, provideIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectPhotoIntentHelper(instance, providePhotoIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectOnlineStatusManager(instance, ApplicationModule_ProvideOnlineStatusManagerFactory.proxyProvideOnlineStatusManager(applicationModule));
    BaseActivity_MembersInjector.injectFieldValidationUtils(instance, provideFieldValidationUtilProvider.get());
    TicketActivity_MembersInjector.injectAttachmentsManager(instance, ApplicationModule_ProvideCachedFileManagerFactory.proxyProvideCachedFileManager(applicationModule));
    TicketActivity_MembersInjector.injectTicketExecutionModel(instance, provideTicketExecutionModelProvider.get());
    TicketActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    TicketActivity_MembersInjector.injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    // TicketActivity is the only target of the ticket data helper, which getTicketDataHelper also
    // exposes uncached.
    TicketActivity_MembersInjector.injectTicketDataHelper(instance, ApplicationModule_ProvideTicketDataHelperFactory.proxyProvideTicketDataHelper(applicationModule));
    TicketActivity_MembersInjector.injectDateTools(instance, provideDateToolsProvider.get());
    return instance;
  }

  /**
   * Base set plus seven MainActivity fields. Six of those seven repeat models already in the base
   * set (upcoming, scheduler, certification, map search, pending, single ticket) and receive the
   * same cached objects. The filters model is the only one the base set lacks.
   */
  private MainActivity injectMainActivity(MainActivity instance) {  
    BaseActivity_MembersInjector.injectSessionModel(instance, provideSessionModelProvider.get());
    BaseActivity_MembersInjector.injectRegistrationModel(instance, registrationModelProvider.get());
    BaseActivity_MembersInjector.injectUpComingTicketsModel(instance, provideUpComingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    BaseActivity_MembersInjector.injectNotificationsManager(instance, ApplicationModule_ProvideNotificationsManagerFactory.proxyProvideNotificationsManager(applicationModule));
    BaseActivity_MembersInjector.injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPermissionsManager(instance, ApplicationModule_ProvidePermissionsManagerFactory.proxyProvidePermissionsManager(applicationModule));
    BaseActivity_MembersInjector.injectDeviceLocationManager(instance, ApplicationModule_ProvideDeviceLocationManagerFactory.proxyProvideDeviceLocationManager(applicationModule));
    BaseActivity_MembersInjector.injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    BaseActivity_MembersInjector.injectPastTicketsModel(instance, pastTicketModelProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, activityTrackerProvider.get());
    BaseActivity_MembersInjector.injectSchedulerModel(instance, provideSchedulerModelProvider.get());
    BaseActivity_MembersInjector.injectCachedFileManager(instance, ApplicationModule_ProvideCachedFileManagerFactory.proxyProvideCachedFileManager(applicationModule));
    BaseActivity_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
    BaseActivity_MembersInjector.injectIntentUtil(instance, provideIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectPhotoIntentHelper(instance, providePhotoIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectOnlineStatusManager(instance, ApplicationModule_ProvideOnlineStatusManagerFactory.proxyProvideOnlineStatusManager(applicationModule));
    BaseActivity_MembersInjector.injectFieldValidationUtils(instance, provideFieldValidationUtilProvider.get());
    // These calls read providers already read above, so no new objects are built here. Each
    // MainActivity_MembersInjector call gets the object its base-set counterpart received.
    MainActivity_MembersInjector.injectUpComingTicketsModel(instance, provideUpComingTicketsModelProvider.get());
    MainActivity_MembersInjector.injectSchedulerModel(instance, provideSchedulerModelProvider.get());
    MainActivity_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    MainActivity_MembersInjector.injectFiltersModel(instance, filtersModelProvider.get());
    MainActivity_MembersInjector.injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    MainActivity_MembersInjector.injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    MainActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    return instance;
  }

  /**
   * Base set plus the cached filters model. HardDateFilterActivity's helper below has exactly the
   * same shape through its own injector.
   */
  private FilterActivity injectFilterActivity(FilterActivity instance) {  
    BaseActivity_MembersInjector.injectSessionModel(instance, provideSessionModelProvider.get());
    BaseActivity_MembersInjector.injectRegistrationModel(instance, registrationModelProvider.get());
    BaseActivity_MembersInjector.injectUpComingTicketsModel(instance, provideUpComingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    BaseActivity_MembersInjector.injectNotificationsManager(instance, ApplicationModule_ProvideNotificationsManagerFactory.proxyProvideNotificationsManager(applicationModule));
    BaseActivity_MembersInjector.injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPermissionsManager(instance, ApplicationModule_ProvidePermissionsManagerFactory.proxyProvidePermissionsManager(applicationModule));
    BaseActivity_MembersInjector.injectDeviceLocationManager(instance, ApplicationModule_ProvideDeviceLocationManagerFactory.proxyProvideDeviceLocationManager(applicationModule));
    BaseActivity_MembersInjector.injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    BaseActivity_MembersInjector.injectPastTicketsModel(instance, pastTicketModelProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, activityTrackerProvider.get());
    BaseActivity_MembersInjector.injectSchedulerModel(instance, provideSchedulerModelProvider.get());
    BaseActivity_MembersInjector.injectCachedFileManager(instance, ApplicationModule_ProvideCachedFileManagerFactory.proxyProvideCachedFileManager(applicationModule));
    BaseActivity_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
    BaseActivity_MembersInjector.injectIntentUtil(instance, provideIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectPhotoIntentHelper(instance, providePhotoIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectOnlineStatusManager(instance, ApplicationModule_ProvideOnlineStatusManagerFactory.proxyProvideOnlineStatusManager(applicationModule));
    BaseActivity_MembersInjector.injectFieldValidationUtils(instance, provideFieldValidationUtilProvider.get());
    FilterActivity_MembersInjector.injectFiltersModel(instance, filtersModelProvider.get());
    return instance;
  }

  private HardDateFilterActivity injectHardDateFilterActivity(HardDateFilterActivity instance) {  
    BaseActivity_MembersInjector.injectSessionModel(instance, provideSessionModelProvider.get());
    BaseActivity_MembersInjector.injectRegistrationModel(instance, registrationModelProvider.get());
    BaseActivity_MembersInjector.injectUpComingTicketsModel(instance, provideUpComingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    BaseActivity_MembersInjector.injectNotificationsManager(instance, ApplicationModule_ProvideNotificationsManagerFactory.proxyProvideNotificationsManager(applicationModule));
    BaseActivity_MembersInjector.injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPermissionsManager(instance, ApplicationModule_ProvidePermissionsManagerFactory.proxyProvidePermissionsManager(applicationModule));
    BaseActivity_MembersInjector.injectDeviceLocationManager(instance, ApplicationModule_ProvideDeviceLocationManagerFactory.proxyProvideDeviceLocationManager(applicationModule));
    BaseActivity_MembersInjector.injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    BaseActivity_MembersInjector.injectPastTicketsModel(instance, pastTicketModelProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, activityTrackerProvider.get());
    BaseActivity_MembersInjector.injectSchedulerModel(instance, provideSchedulerModelProvider.get());
    BaseActivity_MembersInjector.injectCachedFileManager(instance, ApplicationModule_ProvideCachedFileManagerFactory.proxyProvideCachedFileManager(applicationModule));
    BaseActivity_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
    BaseActivity_MembersInjector.injectIntentUtil(instance, provideIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectPhotoIntentHelper(instance, providePhotoIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectOnlineStatusManager(instance, ApplicationModule_ProvideOnlineStatusManagerFactory.proxyProvideOnlineStatusManager(applicationModule));
    BaseActivity_MembersInjector.injectFieldValidationUtils(instance, provideFieldValidationUtilProvider.get());
    HardDateFilterActivity_MembersInjector.injectFiltersModel(instance, filtersModelProvider.get());
    return instance;
  }

  /**
   * Only the base set, so this activity receives no filters model even though the other filter
   * activities do.
   */
  private SelfDirectedFilterActivity injectSelfDirectedFilterActivity(SelfDirectedFilterActivity instance) {  
    BaseActivity_MembersInjector.injectSessionModel(instance, provideSessionModelProvider.get());
    BaseActivity_MembersInjector.injectRegistrationModel(instance, registrationModelProvider.get());
    BaseActivity_MembersInjector.injectUpComingTicketsModel(instance, provideUpComingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    BaseActivity_MembersInjector.injectNotificationsManager(instance, ApplicationModule_ProvideNotificationsManagerFactory.proxyProvideNotificationsManager(applicationModule));
    BaseActivity_MembersInjector.injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPermissionsManager(instance, ApplicationModule_ProvidePermissionsManagerFactory.proxyProvidePermissionsManager(applicationModule));
    BaseActivity_MembersInjector.injectDeviceLocationManager(instance, ApplicationModule_ProvideDeviceLocationManagerFactory.proxyProvideDeviceLocationManager(applicationModule));
    BaseActivity_MembersInjector.injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    BaseActivity_MembersInjector.injectPastTicketsModel(instance, pastTicketModelProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, activityTrackerProvider.get());
    BaseActivity_MembersInjector.injectSchedulerModel(instance, provideSchedulerModelProvider.get());
    BaseActivity_MembersInjector.injectCachedFileManager(instance, ApplicationModule_ProvideCachedFileManagerFactory.proxyProvideCachedFileManager(applicationModule));
    BaseActivity_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
    BaseActivity_MembersInjector.injectIntentUtil(instance, provideIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectPhotoIntentHelper(instance, providePhotoIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectOnlineStatusManager(instance, ApplicationModule_ProvideOnlineStatusManagerFactory.proxyProvideOnlineStatusManager(applicationModule));
    BaseActivity_MembersInjector.injectFieldValidationUtils(instance, provideFieldValidationUtilProvider.get());
    return instance;
  }

  /**
   * Base set plus certification and filters models through its own injector. The certification
   * model is the same cached object the base set already passed in.
   */
  private AvailableWorkHardDateFilterActivity injectAvailableWorkHardDateFilterActivity(AvailableWorkHardDateFilterActivity instance) {  
    BaseActivity_MembersInjector.injectSessionModel(instance, provideSessionModelProvider.get());
    BaseActivity_MembersInjector.injectRegistrationModel(instance, registrationModelProvider.get());
    BaseActivity_MembersInjector.injectUpComingTicketsModel(instance, provideUpComingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    BaseActivity_MembersInjector.injectNotificationsManager(instance, ApplicationModule_ProvideNotificationsManagerFactory.proxyProvideNotificationsManager(applicationModule));
    BaseActivity_MembersInjector.injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPermissionsManager(instance, ApplicationModule_ProvidePermissionsManagerFactory.proxyProvidePermissionsManager(applicationModule));
    BaseActivity_MembersInjector.injectDeviceLocationManager(instance, ApplicationModule_ProvideDeviceLocationManagerFactory.proxyProvideDeviceLocationManager(applicationModule));
    BaseActivity_MembersInjector.injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    BaseActivity_MembersInjector.injectPastTicketsModel(instance, pastTicketModelProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, activityTrackerProvider.get());
    BaseActivity_MembersInjector.injectSchedulerModel(instance, provideSchedulerModelProvider.get());
    BaseActivity_MembersInjector.injectCachedFileManager(instance, ApplicationModule_ProvideCachedFileManagerFactory.proxyProvideCachedFileManager(applicationModule));
    BaseActivity_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
    BaseActivity_MembersInjector.injectIntentUtil(instance, provideIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectPhotoIntentHelper(instance, providePhotoIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectOnlineStatusManager(instance, ApplicationModule_ProvideOnlineStatusManagerFactory.proxyProvideOnlineStatusManager(applicationModule));
    BaseActivity_MembersInjector.injectFieldValidationUtils(instance, provideFieldValidationUtilProvider.get());
    AvailableWorkHardDateFilterActivity_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    AvailableWorkHardDateFilterActivity_MembersInjector.injectFiltersModel(instance, filtersModelProvider.get());
    return instance;
  }

  /**
   * The one activity helper without the base set: none of the BaseActivity_MembersInjector calls
   * run for it. It receives just the cached single-ticket model and intent helper.
   */
  private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity instance) {  
    DeepLinkActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    DeepLinkActivity_MembersInjector.injectIntentUtil(instance, provideIntentUtilProvider.get());
    return instance;
  }

  /**
   * Only the base set, the same as EvrezoBaseActivity and ProductMetaDataActivity.
   */
  private TicketMetaDataActivity injectTicketMetaDataActivity(TicketMetaDataActivity instance) {  
    BaseActivity_MembersInjector.injectSessionModel(instance, provideSessionModelProvider.get());
    BaseActivity_MembersInjector.injectRegistrationModel(instance, registrationModelProvider.get());
    BaseActivity_MembersInjector.injectUpComingTicketsModel(instance, provideUpComingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    BaseActivity_MembersInjector.injectNotificationsManager(instance, ApplicationModule_ProvideNotificationsManagerFactory.proxyProvideNotificationsManager(applicationModule));
    BaseActivity_MembersInjector.injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPermissionsManager(instance, ApplicationModule_ProvidePermissionsManagerFactory.proxyProvidePermissionsManager(applicationModule));
    BaseActivity_MembersInjector.injectDeviceLocationManager(instance, ApplicationModule_ProvideDeviceLocationManagerFactory.proxyProvideDeviceLocationManager(applicationModule));
    BaseActivity_MembersInjector.injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    BaseActivity_MembersInjector.injectPastTicketsModel(instance, pastTicketModelProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, activityTrackerProvider.get());
    BaseActivity_MembersInjector.injectSchedulerModel(instance, provideSchedulerModelProvider.get());
    BaseActivity_MembersInjector.injectCachedFileManager(instance, ApplicationModule_ProvideCachedFileManagerFactory.proxyProvideCachedFileManager(applicationModule));
    BaseActivity_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
    BaseActivity_MembersInjector.injectIntentUtil(instance, provideIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectPhotoIntentHelper(instance, providePhotoIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectOnlineStatusManager(instance, ApplicationModule_ProvideOnlineStatusManagerFactory.proxyProvideOnlineStatusManager(applicationModule));
    BaseActivity_MembersInjector.injectFieldValidationUtils(instance, provideFieldValidationUtilProvider.get());
    return instance;
  }

  /**
   * Only the base set. ProductMetaDataActivity has no injector of its own in this class.
   */
  private ProductMetaDataActivity injectProductMetaDataActivity(ProductMetaDataActivity instance) {  
    BaseActivity_MembersInjector.injectSessionModel(instance, provideSessionModelProvider.get());
    BaseActivity_MembersInjector.injectRegistrationModel(instance, registrationModelProvider.get());
    BaseActivity_MembersInjector.injectUpComingTicketsModel(instance, provideUpComingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    BaseActivity_MembersInjector.injectNotificationsManager(instance, ApplicationModule_ProvideNotificationsManagerFactory.proxyProvideNotificationsManager(applicationModule));
    BaseActivity_MembersInjector.injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPermissionsManager(instance, ApplicationModule_ProvidePermissionsManagerFactory.proxyProvidePermissionsManager(applicationModule));
    BaseActivity_MembersInjector.injectDeviceLocationManager(instance, ApplicationModule_ProvideDeviceLocationManagerFactory.proxyProvideDeviceLocationManager(applicationModule));
    BaseActivity_MembersInjector.injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    BaseActivity_MembersInjector.injectPastTicketsModel(instance, pastTicketModelProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, activityTrackerProvider.get());
    BaseActivity_MembersInjector.injectSchedulerModel(instance, provideSchedulerModelProvider.get());
    BaseActivity_MembersInjector.injectCachedFileManager(instance, ApplicationModule_ProvideCachedFileManagerFactory.proxyProvideCachedFileManager(applicationModule));
    BaseActivity_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
    BaseActivity_MembersInjector.injectIntentUtil(instance, provideIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectPhotoIntentHelper(instance, providePhotoIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectOnlineStatusManager(instance, ApplicationModule_ProvideOnlineStatusManagerFactory.proxyProvideOnlineStatusManager(applicationModule));
    BaseActivity_MembersInjector.injectFieldValidationUtils(instance, provideFieldValidationUtilProvider.get());
    return instance;
  }

  /**
   * Base set plus one extra pass of the cached single-ticket model through
   * ProductHistoryActivity's injector. TeamInfoActivity's helper below is built the same way.
   */
  private ProductHistoryActivity injectProductHistoryActivity(ProductHistoryActivity instance) {  
    BaseActivity_MembersInjector.injectSessionModel(instance, provideSessionModelProvider.get());
    BaseActivity_MembersInjector.injectRegistrationModel(instance, registrationModelProvider.get());
    BaseActivity_MembersInjector.injectUpComingTicketsModel(instance, provideUpComingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    BaseActivity_MembersInjector.injectNotificationsManager(instance, ApplicationModule_ProvideNotificationsManagerFactory.proxyProvideNotificationsManager(applicationModule));
    BaseActivity_MembersInjector.injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPermissionsManager(instance, ApplicationModule_ProvidePermissionsManagerFactory.proxyProvidePermissionsManager(applicationModule));
    BaseActivity_MembersInjector.injectDeviceLocationManager(instance, ApplicationModule_ProvideDeviceLocationManagerFactory.proxyProvideDeviceLocationManager(applicationModule));
    BaseActivity_MembersInjector.injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    BaseActivity_MembersInjector.injectPastTicketsModel(instance, pastTicketModelProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, activityTrackerProvider.get());
    BaseActivity_MembersInjector.injectSchedulerModel(instance, provideSchedulerModelProvider.get());
    BaseActivity_MembersInjector.injectCachedFileManager(instance, ApplicationModule_ProvideCachedFileManagerFactory.proxyProvideCachedFileManager(applicationModule));
    BaseActivity_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
    BaseActivity_MembersInjector.injectIntentUtil(instance, provideIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectPhotoIntentHelper(instance, providePhotoIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectOnlineStatusManager(instance, ApplicationModule_ProvideOnlineStatusManagerFactory.proxyProvideOnlineStatusManager(applicationModule));
    BaseActivity_MembersInjector.injectFieldValidationUtils(instance, provideFieldValidationUtilProvider.get());
    ProductHistoryActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    return instance;
  }

  private TeamInfoActivity injectTeamInfoActivity(TeamInfoActivity instance) {  
    BaseActivity_MembersInjector.injectSessionModel(instance, provideSessionModelProvider.get());
    BaseActivity_MembersInjector.injectRegistrationModel(instance, registrationModelProvider.get());
    BaseActivity_MembersInjector.injectUpComingTicketsModel(instance, provideUpComingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    BaseActivity_MembersInjector.injectNotificationsManager(instance, ApplicationModule_ProvideNotificationsManagerFactory.proxyProvideNotificationsManager(applicationModule));
    BaseActivity_MembersInjector.injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    BaseActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    BaseActivity_MembersInjector.injectPermissionsManager(instance, ApplicationModule_ProvidePermissionsManagerFactory.proxyProvidePermissionsManager(applicationModule));
    BaseActivity_MembersInjector.injectDeviceLocationManager(instance, ApplicationModule_ProvideDeviceLocationManagerFactory.proxyProvideDeviceLocationManager(applicationModule));
    BaseActivity_MembersInjector.injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    BaseActivity_MembersInjector.injectPastTicketsModel(instance, pastTicketModelProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, activityTrackerProvider.get());
    BaseActivity_MembersInjector.injectSchedulerModel(instance, provideSchedulerModelProvider.get());
    BaseActivity_MembersInjector.injectCachedFileManager(instance, ApplicationModule_ProvideCachedFileManagerFactory.proxyProvideCachedFileManager(applicationModule));
    BaseActivity_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
    BaseActivity_MembersInjector.injectIntentUtil(instance, provideIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectPhotoIntentHelper(instance, providePhotoIntentUtilProvider.get());
    BaseActivity_MembersInjector.injectOnlineStatusManager(instance, ApplicationModule_ProvideOnlineStatusManagerFactory.proxyProvideOnlineStatusManager(applicationModule));
    BaseActivity_MembersInjector.injectFieldValidationUtils(instance, provideFieldValidationUtilProvider.get());
    TeamInfoActivity_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    return instance;
  }

  /**
   * Fills a view model with its own list of 23 dependencies, close to the activity base set but
   * not the same. It adds the application context, date tools, route fetcher and upload service,
   * and leaves out the online status manager. Seven bindings (context, notifications, permissions,
   * location, cached files, route, upload) are fetched by proxyProvide per call; the other 16 are
   * cached.
   */
  private BaseViewModel injectBaseViewModel(BaseViewModel instance) {  
    BaseViewModel_MembersInjector.injectSessionModel(instance, provideSessionModelProvider.get());
    BaseViewModel_MembersInjector.injectIntentUtil(instance, provideIntentUtilProvider.get());
    // The context is not cached here, so each view model gets whatever proxyProvideContext returns
    // at injection time.
    BaseViewModel_MembersInjector.injectAppContext(instance, ApplicationModule_ProvideContextFactory.proxyProvideContext(applicationModule));
    BaseViewModel_MembersInjector.injectRegistrationModel(instance, registrationModelProvider.get());
    BaseViewModel_MembersInjector.injectUpComingTicketsModel(instance, provideUpComingTicketsModelProvider.get());
    BaseViewModel_MembersInjector.injectCertificationModel(instance, certificationModelProvider.get());
    BaseViewModel_MembersInjector.injectNotificationsManager(instance, ApplicationModule_ProvideNotificationsManagerFactory.proxyProvideNotificationsManager(applicationModule));
    BaseViewModel_MembersInjector.injectMapSearchTicketModel(instance, mapSearchTicketModelProvider.get());
    BaseViewModel_MembersInjector.injectPendingTicketsModel(instance, pendingTicketsModelProvider.get());
    BaseViewModel_MembersInjector.injectSingleTicketModel(instance, singleTicketModelProvider.get());
    BaseViewModel_MembersInjector.injectPermissionsManager(instance, ApplicationModule_ProvidePermissionsManagerFactory.proxyProvidePermissionsManager(applicationModule));
    BaseViewModel_MembersInjector.injectDeviceLocationManager(instance, ApplicationModule_ProvideDeviceLocationManagerFactory.proxyProvideDeviceLocationManager(applicationModule));
    BaseViewModel_MembersInjector.injectTicketCommentsModel(instance, ticketCommentsModelProvider.get());
    BaseViewModel_MembersInjector.injectPastTicketsModel(instance, pastTicketModelProvider.get());
    BaseViewModel_MembersInjector.injectActivityTracker(instance, activityTrackerProvider.get());
    BaseViewModel_MembersInjector.injectSchedulerModel(instance, provideSchedulerModelProvider.get());
    BaseViewModel_MembersInjector.injectCachedFileManager(instance, ApplicationModule_ProvideCachedFileManagerFactory.proxyProvideCachedFileManager(applicationModule));
    BaseViewModel_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
    BaseViewModel_MembersInjector.injectPhotoIntentHelper(instance, providePhotoIntentUtilProvider.get());
    BaseViewModel_MembersInjector.injectFieldValidationUtils(instance, provideFieldValidationUtilProvider.get());
    BaseViewModel_MembersInjector.injectDateTools(instance, provideDateToolsProvider.get());
    // The route fetcher and upload service come last and are uncached. No activity helper receives
    // either of them.
    BaseViewModel_MembersInjector.injectRouteFetcher(instance, ApplicationModule_ProvideRouteFetcherFactory.proxyProvideRouteFetcher(applicationModule));
    BaseViewModel_MembersInjector.injectAmazonUploadService(instance, ApplicationModule_ProvideAmazonUploadServiceFactory.proxyProvideAmazonUploadService(applicationModule));
    return instance;
  }

  /**
   * Sets only the tracker on the object passed in. That object need not be the cached
   * AnalyticsModel given to the app, because this helper never reads
   * provideAnalyticsModelProvider.
   */
  private AnalyticsModel injectAnalyticsModel(AnalyticsModel instance) {  
    AnalyticsModel_MembersInjector.injectActivityTracker(instance, activityTrackerProvider.get());
    return instance;
  }

  /**
   * Sets only the application context, fetched uncached for this call.
   */
  private InstallReferrerService injectInstallReferrerService(InstallReferrerService instance) {  
    InstallReferrerService_MembersInjector.injectAppContext(instance, ApplicationModule_ProvideContextFactory.proxyProvideContext(applicationModule));
    return instance;
  }

  /**
   * Collects the one required module before construction. Setting applicationModule twice keeps
   * the last value. build can be called repeatedly, and each call makes an independent component
   * whose DoubleCheck caches share nothing with earlier ones.
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule is called, and build checks for that.
     */
    private ApplicationModule applicationModule;

    /**
     * Private, so DaggerApplicationComponent.builder is the only way to obtain one.
     */
    private Builder() {  
    }

    /**
     * Throws IllegalStateException naming the module class when no module was supplied, instead of
     * constructing a component with no module.
     */
    public ApplicationComponent build() {  
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // The component reads the module from this builder only during construction and keeps no
      // reference to the builder, so later changes to the builder do not affect it.
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {  
      // Preconditions.checkNotNull throws NullPointerException on a null module, so null is never
      // stored here. build's own check only catches the case where this method was never called.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
