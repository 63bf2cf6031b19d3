/*
 * Abstract base for view models. The constructor fills many public and protected dependencies from
 * the application's Dagger component, and the class supplies UI and IO schedulers plus a
 * disposable container. init registers the view model on the default EventBus, and cleanup
 * disposes the subscriptions and unregisters it. Base2Activity and Base2Fragment call these
 * methods in that order around the lifecycle.
 */
package com.evrezo.platform.basev2;

import android.content.Context;

import com.evrezo.platform.EvrezoApp;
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
import com.evrezo.platform.injection.ApplicationContext;
import com.evrezo.platform.utils.interfaces.IDateTools;
import com.evrezo.platform.utils.interfaces.IFieldValidationUtils;
import com.evrezo.platform.utils.interfaces.IIntentUtil;
import com.evrezo.platform.utils.interfaces.IPhotoIntentUtil;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseViewModel {

    /**
     * This is the application-wide context qualified by ApplicationContext. getString and
     * getStringArray depend on it being injected.
     */
    @ApplicationContext
    @Inject
    public Context appContext;

    // INJECT MODELS
    @Inject public ICertificationModel certificationModel;
    @Inject public IAmazonUploadService amazonUploadService;
    @Inject public ISessionModel sessionModel;
    @Inject public ISchedulerModel schedulerModel;
    @Inject public IUpComingTicketsModel upComingTicketsModel;
    @Inject public IRegistrationModel registrationModel;
    @Inject public IHawkDatabase database;
    @Inject protected IPendingTicketsModel pendingTicketsModel;
    @Inject protected IDeviceLocationManager deviceLocationManager;
    @Inject protected IMapSearchTicketModel mapSearchTicketModel;
    @Inject protected IPastTicketsModel pastTicketsModel;
    @Inject protected ITicketCommentsModel ticketCommentsModel;
    @Inject protected IActivityTracker activityTracker;
    @Inject protected ISingleTicketModel singleTicketModel;
    @Inject protected INotificationsManager notificationsManager;
    @Inject protected ICachedFileManager cachedFileManager;
    @Inject protected IPhotoIntentUtil photoIntentHelper;
    @Inject public IPermissionsManager permissionsManager;
    @Inject public IIntentUtil intentUtil;
    @Inject public IFieldValidationUtils fieldValidationUtils;
    @Inject public IDateTools dateTools;
    @Inject public IRouteFetcher routeFetcher;
    /**
     * AndroidSchedulers.mainThread() is the scheduler the base activity and fragment use to
     * observe view model streams.
     */
    public final Scheduler uiScheduler = AndroidSchedulers.mainThread();
    public final Scheduler ioScheduler = Schedulers.io();
    /**
     * Subclasses add their subscriptions here. After cleanup has disposed the container, anything
     * added is disposed immediately.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();


    public void refresh() {}

    public void resume(){}

    public void pause(){}

    /**
     * Injection is skipped when the app component is null, for example before the application has
     * built it. In that case every injected field stays null.
     */
    public BaseViewModel() {
        if (EvrezoApp.getAppComponent() != null) {
            EvrezoApp.getAppComponent().inject(this);
        }
    }

    public final void init () {
        // EventBus throws if an object registers twice, so the guard makes repeated init calls
        // harmless. Registration also requires that the subclass declare at least one Subscribe
        // method.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * clear disposes the current subscriptions, and dispose then blocks future ones. Unregistering
     * last stops EventBus from delivering events to a view model that has been torn down.
     */
    public void cleanup() {
        compositeDisposable.clear();
        compositeDisposable.dispose();
        unregister();

    }

    protected void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Resources are resolved through the application context, so a null appContext from skipped
     * injection makes this call fail.
     */
    protected String getString(int id) {
        return appContext.getString(id);
    }

    protected String[] getStringArray(int id) {
        return appContext.getResources().getStringArray(id);
    }

}
