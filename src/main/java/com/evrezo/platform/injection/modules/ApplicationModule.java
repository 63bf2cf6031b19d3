/*
 * Builds the app's shared managers, utilities and data helpers eagerly in its constructor and
 * exposes them, along with lazily created models, as Dagger bindings. Managers and helpers are
 * plain fields wired to each other by hand, so the constructor's order is a dependency order: a
 * field must be assigned before it is passed into another constructor. Their providers just return
 * those fields. Model providers call new and rely on @Singleton plus the scoped component to build
 * each model once, from the same shared fields.
 */
package com.evrezo.platform.injection.modules;

import android.app.Application;
import android.content.Context;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.connectivity.services.AmazonUploadService;
import com.evrezo.platform.connectivity.services.interfaces.IAmazonUploadService;
import com.evrezo.platform.data.db.HawkDatabase;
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
import com.evrezo.platform.data.managers.ActivityTracker;
import com.evrezo.platform.data.managers.CachedFileManager;
import com.evrezo.platform.data.managers.CalendarDatesManager;
import com.evrezo.platform.data.managers.DeviceIdManager;
import com.evrezo.platform.data.managers.DeviceLocationManager;
import com.evrezo.platform.data.managers.DevicesCalendarManager;
import com.evrezo.platform.data.managers.ImageQualityManager;
import com.evrezo.platform.data.managers.NotificationsManager;
import com.evrezo.platform.data.managers.OnlineStatusManager;
import com.evrezo.platform.data.managers.PermissionsManager;
import com.evrezo.platform.data.managers.RouteFetcher;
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
import com.evrezo.platform.data.models.CertificationsModel;
import com.evrezo.platform.data.models.FiltersModel;
import com.evrezo.platform.data.models.MapSearchTicketModel;
import com.evrezo.platform.data.models.PastTicketsModel;
import com.evrezo.platform.data.models.PendingTicketsModel;
import com.evrezo.platform.data.models.RegistrationModel;
import com.evrezo.platform.data.models.SchedulerModel;
import com.evrezo.platform.data.models.SessionModel;
import com.evrezo.platform.data.models.SingleTicketModel;
import com.evrezo.platform.data.models.TicketCommentsModel;
import com.evrezo.platform.data.models.UpComingTicketsModel;
import com.evrezo.platform.data.models.ticketExecution.TicketExecutionModel;
import com.evrezo.platform.data.models.ticketExecution.TicketSubmissionModel;
import com.evrezo.platform.data.models.ticketExecution.ticketjs.IRuntimeJs;
import com.evrezo.platform.data.models.ticketExecution.ticketjs.RuntimeJs;
import com.evrezo.platform.data.models.ticketExecution.utils.ITicketDataHelper;
import com.evrezo.platform.data.models.ticketExecution.utils.TicketDataHelper;
import com.evrezo.platform.injection.ApplicationContext;
import com.evrezo.platform.services.InstallReferrerService;
import com.evrezo.platform.utils.DateTools;
import com.evrezo.platform.utils.FieldValidationUtils;
import com.evrezo.platform.utils.IntentUtil;
import com.evrezo.platform.utils.NotificationUtils;
import com.evrezo.platform.utils.PhotoIntentUtil;
import com.evrezo.platform.utils.TicketFilterUtil;
import com.evrezo.platform.utils.TicketViewUtils;
import com.evrezo.platform.utils.UriUtils;
import com.evrezo.platform.utils.interfaces.IDateTools;
import com.evrezo.platform.utils.interfaces.IFieldValidationUtils;
import com.evrezo.platform.utils.interfaces.IIntentUtil;
import com.evrezo.platform.utils.interfaces.INotificationUtils;
import com.evrezo.platform.utils.interfaces.IPhotoIntentUtil;
import com.evrezo.platform.utils.interfaces.ITicketFilterUtil;
import com.evrezo.platform.utils.interfaces.ITicketViewUtils;
import com.evrezo.platform.utils.interfaces.IUriUtils;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * With no no-arg constructor, Dagger cannot create this module itself, so the component's builder
 * must be given an instance built with the Application.
 */
@dagger.Module
public class ApplicationModule {
    /**
     * Both Context providers return this object, and it is passed into most constructors below.
     */
    protected Application application;

    //region utils
    protected DateTools dateTools;
    protected IntentUtil intentUtil;
    protected FieldValidationUtils fieldValidationUtil;
    protected NotificationUtils notificationUtils;
    protected PhotoIntentUtil photoIntentUtil;
    protected TicketFilterUtil ticketFilterUtil;
    //endregion


    //region managers
    protected DeviceIdManager deviceIdManager;
    /**
     * Passed into the cached-file, upload and permissions managers and the submission model, and
     * also bound as IActivityTracker, so all of them use one tracker.
     */
    protected ActivityTracker activityTracker;
    /**
     * Stays null when the application reports it is running tests.
     */
    protected ImageQualityManager imageQualityManager;
    protected CachedFileManager cachedFileManager;
    protected OnlineStatusManager onlineStatusManager;
    protected AmazonUploadService amazonService;
    protected RouteFetcher routeFetcher;
    protected PermissionsManager permissionsManager;
    protected DevicesCalendarManager devicesCalendarManager;
    protected DeviceLocationManager deviceLocationManager;
    protected NotificationsManager notificationsManager;
    protected CalendarDatesManager calendarDatesManager;
    //endregion


    //region data
    protected HawkDatabase database;
    protected TicketDataHelper ticketDataHelper;
    protected RuntimeJs runtimeJs;
    //endregion


    public ApplicationModule( Application application ) {
        // The application must be a EvrezoApp, because the cast in the test check below throws
        // ClassCastException otherwise.
        this.application = application;

        // Order matters from here on: intentUtil must exist before activityTracker and
        // notificationUtils receive it, and activityTracker before the cached-file, upload and
        // permissions managers.
        dateTools = new DateTools();
        intentUtil =  new IntentUtil();
        fieldValidationUtil = new FieldValidationUtils( this.application );
        activityTracker = new ActivityTracker( this.application,
                intentUtil );
        notificationUtils = new NotificationUtils( intentUtil );
        // Takes activityTracker and intentUtil, and must precede database and amazonService, which
        // both receive it.
        cachedFileManager = new CachedFileManager( this.application,
                activityTracker, intentUtil );
        database = new HawkDatabase( this.application, cachedFileManager);
        onlineStatusManager = new OnlineStatusManager( this.application );
        amazonService = new AmazonUploadService( this.application,
                cachedFileManager,
                activityTracker );
        // Both managers receive the database, so they come after it; moved above, they would get
        // null, since Java passes the field's current value.
        notificationsManager = new NotificationsManager( this.application,
                database );
        devicesCalendarManager = new DevicesCalendarManager( this.application, database );
        permissionsManager = new PermissionsManager( this.application,
                activityTracker );
        calendarDatesManager = new CalendarDatesManager( this.application );
        deviceIdManager = new DeviceIdManager( this.application );
        routeFetcher = new RouteFetcher( this.application );
        // photoIntentUtil and deviceLocationManager both take permissionsManager, so they must
        // follow it.
        photoIntentUtil = new PhotoIntentUtil( permissionsManager );

        // Under tests imageQualityManager is left null, and provideImageQualityManager returns
        // that field as it is.
        if( !((EvrezoApp)application).isRunningTests() ) {
            imageQualityManager = new ImageQualityManager(this.application);
        }

        deviceLocationManager = new DeviceLocationManager( this.application, permissionsManager );
        // Needs database and dateTools, both assigned above; it and runtimeJs are later passed
        // into the ticket execution model by its provider.
        ticketDataHelper = new TicketDataHelper( this.application, database, dateTools );
        runtimeJs = new RuntimeJs( this.application );
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return this.application;
    }

    /**
     * Same object as provideContext, typed as Application.
     */
    @Provides
    Application provideApplication() {
        return this.application;
    }

    //region managers
    @Provides
    protected ICachedFileManager provideCachedFileManager() {
        // Manager providers are unscoped, but each returns a field fixed in the constructor, so
        // every injection still gets the one shared instance.
        return this.cachedFileManager;
    }

    @Provides
    protected IDevicesCalendarManager provideDevicesCalendarManager() {
        return this.devicesCalendarManager;
    }

    @Provides
    protected IDeviceIdManager provideDeviceIdManager() {
        return this.deviceIdManager;
    }

    @Provides
    protected ITicketDataHelper provideTicketDataHelper() {
        return this.ticketDataHelper;
    }

    @Provides
    protected IRuntimeJs provideRuntimeJs() {
        return this.runtimeJs;
    }

    @Provides
    protected IPermissionsManager providePermissionsManager() {
        return this.permissionsManager;
    }

    @Provides
    protected IDeviceLocationManager provideDeviceLocationManager() {
        return this.deviceLocationManager;
    }

    @Provides
    protected IImageQualityManager provideImageQualityManager() {
        return this.imageQualityManager;
    }

    @Provides
    protected IOnlineStatusManager provideOnlineStatusManager() {
        return this.onlineStatusManager;
    }

    @Provides
    protected IAmazonUploadService provideAmazonUploadService() {
        return this.amazonService;
    }

    @Provides
    protected INotificationsManager provideNotificationsManager() {
        return this.notificationsManager;
    }

    @Provides
    protected ICalendarDatesManager provideCalendarDatesManager() {
        return this.calendarDatesManager;
    }

    @Provides
    protected IRouteFetcher provideRouteFetcher() {
        return this.routeFetcher;
    }

    //endregion


    //region models
    @Provides
    @Singleton
    protected ISessionModel provideSessionModel() {
        // Unlike the managers, models are built here on first request; @Singleton makes the
        // component cache the result, so this runs at most once per component instance.
        return new SessionModel( this.application,
                devicesCalendarManager,
                database );
    }

    @Provides
    @Singleton
    protected IPastTicketsModel pastTicketModel() {
        return new PastTicketsModel( this.application );
    }

    @Provides
    @Singleton
    protected ICertificationModel certificationModel() {
        return new CertificationsModel( this.application );
    }

    @Provides
    @Singleton
    protected IMapSearchTicketModel mapSearchTicketModel() {
        return new MapSearchTicketModel( this.application );
    }

    @Provides
    @Singleton
    protected AnalyticsModel provideAnalyticsModel() {
        return new AnalyticsModel( this.application );
    }

    @Provides
    @Singleton
    protected IPendingTicketsModel pendingTicketsModel() {
        return new PendingTicketsModel( this.application );
    }

    @Provides
    @Singleton
    protected ISingleTicketModel singleTicketModel() {
        return new SingleTicketModel( this.application,
                this.database );
    }

    @Provides
    @Singleton
    protected IRegistrationModel registrationModel() {
        return new RegistrationModel( this.application,
                this.database );
    }

    @Provides
    @Singleton
    protected IFiltersModel filtersModel() {
        return new FiltersModel( this.application );
    }

    @Provides
    @Singleton
    protected IActivityTracker activityTracker() {
        // Scoped like the models, but it returns the constructor field, so it yields the same
        // tracker already passed to the managers.
        return this.activityTracker;
    }

    @Provides
    @Singleton
    protected ITicketCommentsModel ticketCommentsModel() {
        return new TicketCommentsModel( this.application );
    }

    @Provides
    @Singleton
    protected ITicketExecutionModel provideTicketExecutionModel() {
        // Created lazily, yet it receives the shared helper, JS runtime, location manager and
        // database fields, so it works with the same objects as the rest of the graph.
        return new TicketExecutionModel( this.application,
                this.ticketDataHelper,
                this.runtimeJs,
                this.deviceLocationManager,
                this.database );
    }

    @Provides
    @Singleton
    protected ITicketSubmissionModel provideTicketSubmissionModel() {
        // Receives the same upload service, cached-file manager and tracker that the constructor
        // wired together, plus the shared database.
        return new TicketSubmissionModel( this.application,
                this.onlineStatusManager,
                this.amazonService,
                this.cachedFileManager,
                this.activityTracker,
                this.database );
    }

    @Provides
    @Singleton
    protected IUpComingTicketsModel provideUpComingTicketsModel() {
        return new UpComingTicketsModel( this.application,
                this.cachedFileManager,
                this.onlineStatusManager,
                this.database );
    }

    @Provides
    @Singleton
    protected ISchedulerModel provideSchedulerModel() {
        // Shares devicesCalendarManager and the database with SessionModel and with the managers
        // built in the constructor.
        return new SchedulerModel( this.application,
                this.devicesCalendarManager,
                this.calendarDatesManager,
                this.onlineStatusManager,
                this.database );
    }
//endregion


    //region data
    @Provides
    @Singleton
    protected IHawkDatabase provideDatabase() {
        // Returns the constructor field, the same database already given to the managers at
        // construction.
        return this.database;
    }
    //endregion


    //region utils
    @Provides
    @Singleton
    protected IDateTools provideDateTools() {
        return  this.dateTools;
    }

    @Provides
    @Singleton
    protected IIntentUtil provideIntentUtil() {
        return this.intentUtil;
    }

    @Provides
    @Singleton
    protected INotificationUtils provideMotificationUtils() {
        return this.notificationUtils;
    }

    @Provides
    @Singleton
    protected IFieldValidationUtils provideFieldValidationUtil() {
        return this.fieldValidationUtil;
    }

    @Provides
    @Singleton
    protected IPhotoIntentUtil providePhotoIntentUtil() {
        return this.photoIntentUtil;
    }

    @Provides
    @Singleton
    protected ITicketFilterUtil provideTicketFilterUtil() {
        // Unlike the utils above, this and the next two are created on first request rather than
        // in the constructor; @Singleton keeps one per component.
        return new TicketFilterUtil();
    }

    @Provides
    @Singleton
    protected ITicketViewUtils provideTicketViewUtils() {
        return new TicketViewUtils();
    }

    @Provides
    @Singleton
    protected IUriUtils provideUriUtils() {
        return new UriUtils();
    }
//endregion


    //region services
    @Provides
    @Singleton
    public InstallReferrerService provideInstallReferrerService() {
        // The instance is made with new, so its @Inject fields stay empty unless it is passed to
        // the component's inject(InstallReferrerService).
        return new InstallReferrerService();
    }
//endregion
}
