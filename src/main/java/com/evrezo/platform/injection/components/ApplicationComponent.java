/*
 * Declares the app-wide Dagger graph, whose every binding comes from ApplicationModule. The inject
 * methods fill the @Inject members of objects created elsewhere, such as activities, the
 * application, a service and view models. The getter methods hand the module's bindings straight
 * to whoever holds the component. The @Singleton scope ties each @Singleton-marked provider in the
 * module to one cached result per component instance, so models are shared only among objects
 * served by the same component. A new dependency needs a provider in the module before it can
 * appear here.
 */
package com.evrezo.platform.injection.components;

import android.app.Application;
import android.content.Context;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.basev2.BaseViewModel;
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
import com.evrezo.platform.data.models.ticketExecution.ticketjs.IRuntimeJs;
import com.evrezo.platform.data.models.ticketExecution.utils.ITicketDataHelper;
import com.evrezo.platform.injection.ApplicationContext;
import com.evrezo.platform.injection.modules.ApplicationModule;
import com.evrezo.platform.services.InstallReferrerService;
import com.evrezo.platform.ui.Activity.DeepLinkActivity;
import com.evrezo.platform.ui.Activity.MainActivity;
import com.evrezo.platform.ui.Activity.ProductHistoryActivity;
import com.evrezo.platform.ui.Activity.ProductMetaDataActivity;
import com.evrezo.platform.ui.Activity.TeamInfoActivity;
import com.evrezo.platform.ui.Activity.TicketMetaDataActivity;
import com.evrezo.platform.ui.Activity.base.BaseActivity;
import com.evrezo.platform.ui.Activity.base.EvrezoBaseActivity;
import com.evrezo.platform.ui.gigmaplist.filters.AvailableWorkHardDateFilterActivity;
import com.evrezo.platform.ui.gigmaplist.filters.FilterActivity;
import com.evrezo.platform.ui.gigmaplist.filters.HardDateFilterActivity;
import com.evrezo.platform.ui.gigmaplist.filters.SelfDirectedFilterActivity;
import com.evrezo.platform.ui.ticket.TicketActivity;
import com.evrezo.platform.ui.ticket.execution.QuestionListActivity;
import com.evrezo.platform.ui.ticket.execution.QuestionTasksActivity;
import com.evrezo.platform.utils.interfaces.IDateTools;
import com.evrezo.platform.utils.interfaces.IFieldValidationUtils;
import com.evrezo.platform.utils.interfaces.IIntentUtil;
import com.evrezo.platform.utils.interfaces.INotificationUtils;
import com.evrezo.platform.utils.interfaces.IPhotoIntentUtil;
import com.evrezo.platform.utils.interfaces.ITicketFilterUtil;
import com.evrezo.platform.utils.interfaces.ITicketViewUtils;
import com.evrezo.platform.utils.interfaces.IUriUtils;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component( modules = ApplicationModule.class )
public interface ApplicationComponent {
    void inject(InstallReferrerService installReferrerService);

    void inject(AnalyticsModel analyticsModel);

    void inject(EvrezoApp evrezoApp);

    void inject(BaseViewModel viewModel);

    //region activities
    void inject(MainActivity activity);

    /**
     * As with BaseViewModel, an activity passed through either base overload receives only the
     * base class's injected fields.
     */
    void inject(EvrezoBaseActivity activity);

    void inject(BaseActivity baseActivity);

    void inject(TicketMetaDataActivity ticketMetaDataActivity);

    void inject(ProductHistoryActivity productHistoryActivity);

    void inject(TeamInfoActivity teamInfoActivity);

    void inject(ProductMetaDataActivity productMetaDataActivity);

    void inject(SelfDirectedFilterActivity selfDirectedFilterActivity);

    void inject(HardDateFilterActivity hardDateFilterActivity);

    void inject(FilterActivity filterActivity);

    void inject(AvailableWorkHardDateFilterActivity
            availableWorkHardDateFilterActivity);

    void inject(TicketActivity ticketActivity);

    void inject(DeepLinkActivity deepLinkActivity);

    void inject(QuestionListActivity questionListActivity);

    void inject(QuestionTasksActivity questionTasksActivity);

    //endregion


    // region possible injections
    @ApplicationContext Context getContext();
    /**
     * Returns the same object as the qualified Context getter, since both module providers return
     * the stored application; this one is typed as Application.
     */
    Application getApplication();
    IUpComingTicketsModel getUpComingTicketsModel();
    ITicketExecutionModel getTicketExecutionModel();
    ITicketSubmissionModel getTicketSubmissionModel();
    ITicketCommentsModel getTicketCommentsModel();
    IActivityTracker getActivityTracker();
    ISingleTicketModel getSingleTicketModel();
    IFiltersModel getFiltersModel();
    IRegistrationModel getRegistrationModel();
    ISessionModel getSessionModel();
    ICertificationModel getCertificationModel();
    IPastTicketsModel getPastTicketsModel();
    IMapSearchTicketModel getMapSearchTicketModel();
    IPendingTicketsModel getPendingTicketsModel();
    ISchedulerModel getSchedulerModel();
    IFieldValidationUtils getFieldValidationUtils();
    IIntentUtil getIntentUtil();
    INotificationUtils getNotificationUtils();
    IDateTools getDateTools();
    /**
     * The same database object the module passes into the managers, helper and models it builds,
     * so callers share it with them.
     */
    IHawkDatabase getDatabase();
    /**
     * Returns the module's field, which the module constructor leaves unset when the application
     * reports it is running tests.
     */
    IImageQualityManager getImageQualityManager();
    IDeviceLocationManager getDeviceLocationManager();
    IPermissionsManager getPermissiosnManager();
    IRuntimeJs getRuntimeJs();
    ITicketDataHelper getTicketDataHelper();
    IDevicesCalendarManager getDevicesCalendarManager();
    IDeviceIdManager getDeviceIdManager();
    IOnlineStatusManager getOnlineStatusManager();
    ICachedFileManager getCachedFileManager();
    /**
     * The same upload service object the module hands to the ticket submission model.
     */
    IAmazonUploadService getAmazonUploadService();
    INotificationsManager getNotificationsManager();
    IPhotoIntentUtil getPhotoIntentUtil();
    ICalendarDatesManager getCalendarDatesManager();
    IRouteFetcher getRouteFetcher();
    ITicketFilterUtil getTicketFilterUtil();
    ITicketViewUtils getTicketViewUtils();
    IUriUtils getUriUtils();
    //endregion
}
