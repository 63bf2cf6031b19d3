/*
 * Fills the dependency fields of a SelfDirectedFilterActivity through Dagger's MembersInjector
 * contract. The constructor, reached directly or through create, stores twenty javax.inject
 * providers, one per dependency, and asks none of them for a value. Only when injectMembers runs
 * is each provider queried. Each result is handed to a static setter on
 * BaseActivity_MembersInjector. The activity must therefore be injected before any code reads
 * those fields, or it finds them null.
 */
package com.evrezo.platform.ui.gigmaplist.filters;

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

public final class SelfDirectedFilterActivity_MembersInjector implements MembersInjector<SelfDirectedFilterActivity> {
    /**
     * Providers are held rather than the objects themselves, so each injection asks for a value at
     * that moment. Whether that value is a fresh object or a shared one depends on how the
     * provider is bound, not on this class.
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

    /**
     * The field name follows the setter it feeds, injectPhotoIntentHelper, rather than its
     * IPhotoIntentUtil type.
     */
    private final Provider<IPhotoIntentUtil> photoIntentHelperProvider;

    private final Provider<IOnlineStatusManager> onlineStatusManagerProvider;

    private final Provider<IFieldValidationUtils> fieldValidationUtilsProvider;

    /**
     * Takes the twenty providers in a fixed order that create and the field list mirror. Every
     * parameter has a different generic type, so passing them in the wrong order fails to compile
     * rather than injecting the wrong object. Building the injector calls no provider.
     */
    public SelfDirectedFilterActivity_MembersInjector(Provider<ISessionModel> sessionModelProvider,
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
        // These are plain assignments with no null checks. A null provider is accepted here and
        // only fails, with a NullPointerException, when injectMembers calls get on it.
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
     * Forwards its arguments to the constructor in the same order and returns the result typed as
     * the MembersInjector interface, so callers need not name the concrete class.
     */
    public static MembersInjector<SelfDirectedFilterActivity> create(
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
        return new SelfDirectedFilterActivity_MembersInjector(sessionModelProvider, registrationModelProvider, upComingTicketsModelProvider, certificationModelProvider, notificationsManagerProvider, mapSearchTicketModelProvider, pendingTicketsModelProvider, singleTicketModelProvider, permissionsManagerProvider, deviceLocationManagerProvider, ticketCommentsModelProvider, pastTicketsModelProvider, activityTrackerProvider, schedulerModelProvider, cachedFileManagerProvider, databaseProvider, intentUtilProvider, photoIntentHelperProvider, onlineStatusManagerProvider, fieldValidationUtilsProvider);
    }

    /**
     * Writes the twenty fields one after another, calling each provider's get once per injection.
     * Order matters only on failure: if a provider throws, the fields set before it stay set and
     * the rest are left untouched, so the activity is partly injected. Calling this twice queries
     * every provider again and overwrites each field with whatever the provider returns then.
     */
    @Override
    public void injectMembers(SelfDirectedFilterActivity instance) {
        // Each setter is a static helper of BaseActivity_MembersInjector that takes the instance
        // and the value, so the same setters serve any BaseActivity subclass. No setter specific
        // to SelfDirectedFilterActivity is called.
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
        // This is the last write; once it returns, all twenty fields hold a provider's value,
        // provided no get call threw.
        BaseActivity_MembersInjector.injectFieldValidationUtils(instance, fieldValidationUtilsProvider.get());
    }
}
