/*
 * Sets up process-wide services when the application starts and exposes them through static
 * accessors. onCreate records the singleton instance and configures Hawk storage. It then builds
 * the Dagger component, injects this object's fields, and uses the component to register the
 * activity tracker, initialise the database and the cached file manager, and start the
 * install-referrer service. It also submits deletion of old storage files to a background
 * executor. The static helpers read INSTANCE and applicationComponent, so they work only after
 * onCreate has run.
 */
package com.evrezo.platform;

import android.app.ActivityManager;
import android.content.Context;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.evrezo.platform.connectivity.notifications.ParseUtils;
import com.evrezo.platform.constants.AppThreads;
import com.evrezo.platform.data.managers.ActivityTracker;
import com.evrezo.platform.data.models.AnalyticsModel;
import com.evrezo.platform.data.vos.session.CustomerVo;
import com.evrezo.platform.injection.components.ApplicationComponent;
import com.evrezo.platform.injection.components.DaggerApplicationComponent;
import com.evrezo.platform.injection.modules.ApplicationModule;
import com.evrezo.platform.services.InstallReferrerService;
import com.evrezo.platform.ui.dialogs.ApplicationDialogHandler;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.LogInterceptor;
import com.orhanobut.hawk.NoEncryption;

import java.io.File;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

public class EvrezoApp extends MultiDexApplication {

    public static final String FACEBOOK_ID = "YOUR_FACEBOOK_APP_ID";

    public static String sectionToShow = "";

    /**
     * Null until onCreate assigns it. get(), getDeviceMemoryClass and the tracking helpers all
     * dereference it.
     */
    private static EvrezoApp INSTANCE;

    protected static ApplicationComponent applicationComponent;

    @Inject AnalyticsModel analyticsModel;
    @Inject InstallReferrerService installReferrerService;

    /**
     * Works from any Context because it goes through the application context. The cast throws
     * ClassCastException if that context is not a EvrezoApp.
     */
    public static EvrezoApp get(Context context) {
        return (EvrezoApp) context.getApplicationContext();
    }

    /**
     * Returns null if called before onCreate, unlike get(Context), which works as soon as an
     * application context exists.
     */
    public static EvrezoApp get() {
        return INSTANCE;
    }



    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so later steps in onCreate, including the background cleanup that calls
        // get(), see a non-null instance.
        INSTANCE = this;
        Hawk.init(getApplicationContext()).setLogInterceptor(new LogInterceptor() {
                    @Override
                    public void onLog(String message) {

                    }
                })
                .setEncryption(new NoEncryption())
                .build();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        applicationComponent = buildApplicationComponent();
        // Injection must follow the build and precede the last line of onCreate, because it fills
        // installReferrerService, which start() then uses, and analyticsModel, which the tracking
        // helpers use.
        applicationComponent.inject(this);

        // The cast throws ClassCastException if the component's tracker is not an ActivityTracker.
        registerActivityLifecycleCallbacks((ActivityTracker) applicationComponent.getActivityTracker());
        ApplicationDialogHandler.init(this);
        applicationComponent.getDatabase().init();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        applicationComponent.getCachedFileManager().init();
        cleanUpOldStorage();
        ParseUtils.registerParse(this);
        JodaTimeAndroid.init(this);
        installReferrerService.start();
    }


    /**
     * Builds the application component.
     */
    protected ApplicationComponent buildApplicationComponent() {
        return DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * Deletes the old task storages in the background:
     * DBName=TaskDatabase.db
     * DBName=TicketDatabase.db
     * folder = "tickets" in the files directory
     */
    private void cleanUpOldStorage() {
        // Runs on a shared executor so the file deletions do not block onCreate. The boolean
        // results of delete are not checked.
        AppThreads.EXECUTORS.submit(() -> {
            File oldTaskDBFile = get().getDatabasePath("TaskDatabase.db");
            if (oldTaskDBFile.exists()) {
                oldTaskDBFile.delete();
            }

            File oldTicketDBFile = get().getDatabasePath("TicketDatabase.db");
            if (oldTicketDBFile.exists()) {
                oldTicketDBFile.delete();
            }

            String path = get().getFilesDir() + "/" + "tickets";
            File directory = new File(path);
            if (directory.isDirectory()) {
                String[] files = directory.list();
                // Only entries directly inside "tickets" are deleted; the folder itself is left in
                // place.
                for (String file : files) {
                    new File(directory, file).delete();
                }
            }
        });
    }

    public static ApplicationComponent getAppComponent() {
        return applicationComponent;
    }


    public boolean isRunningTests() {
        return false;
    }

    /**
     * Reads INSTANCE, so it requires onCreate to have run. ActivityManager.getMemoryClass reports
     * the per-app heap limit in megabytes.
     */
    public static int getDeviceMemoryClass() {
        ActivityManager am = (ActivityManager) INSTANCE.getSystemService(ACTIVITY_SERVICE);
        return am.getMemoryClass();
    }

    //Analytics trackers

    public static void trackScreen(String screenName) {
        get().analyticsModel.trackScreen(screenName);
    }

    public static void trackEvent(String category, String action, String label) {
        get().analyticsModel.trackEvent(category, action, label);
    }

    /**
     * Both strings are capped at 500 characters. For example, a 620-character message keeps its
     * first 500. The message must not be null, because its length is read. A missing user gives an
     * empty name.
     */
    public static void trackException(String className, String message) {
        CustomerVo currentUser = getAppComponent().getSessionModel().getUser();
        String uname = currentUser == null ? "" : currentUser.email;
        String t = "" + className + " - user: " + uname + " - env: " + getAppComponent().getDatabase().getServer();
        if (t.length() > 500) {
            t = t.substring(0, 500);
        }
        if (message.length() > 500) {
            message = message.substring(0, 500);
        }
        trackEvent(
                "catch_exception",
                t,
                message
        );
    }

}
