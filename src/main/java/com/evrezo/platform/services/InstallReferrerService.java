/*
 * Opens a connection to the Play install referrer service and, when setup reports OK, reads the
 * referrer details and then asks the launcher to add a home-screen shortcut that opens the login
 * screen. A Hawk flag records that the shortcut was sent, so later runs skip it. The constructor
 * pulls the application context from the app component before building the client, so start()
 * depends on that injection. The connection is ended after every setup result, so each start()
 * call is a one-shot check.
 */
package com.evrezo.platform.services;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.injection.ApplicationContext;
import com.evrezo.platform.module.login.LoginActivity;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class InstallReferrerService {

	/**
	 * Filled by injection in the constructor and used both to build the referrer client and to
	 * build and send the shortcut broadcast.
	 */
	@Inject
	@ApplicationContext
	public Context appContext;

	public final Scheduler ioScheduler = Schedulers.io();

	protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

	InstallReferrerClient referrerClient;

	public InstallReferrerService() {
		// Injection only runs when the app component exists, and it must happen before the builder
		// call because the builder takes appContext.
		if (EvrezoApp.getAppComponent() != null) {
			EvrezoApp.getAppComponent().inject(this);
		}
		referrerClient = InstallReferrerClient.newBuilder(appContext).build();
	}

	public void start() {
		referrerClient.startConnection(new InstallReferrerStateListener() {
			@Override
			public void onInstallReferrerSetupFinished(int responseCode) {
				// Only OK leads to reading the details; any other response code goes straight to
				// endConnection with nothing read.
				switch (responseCode) {
					case InstallReferrerClient.InstallReferrerResponse.OK:
						// Connection established
						try {
							checkReferral();
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
				}
				// Runs after the OK branch has finished reading the details, so the read always
				// happens on an open connection.
				referrerClient.endConnection();
			}

			@Override
			public void onInstallReferrerServiceDisconnected() {

			}
		});
	}

	/**
	 * Must be called while the connection is open, which is why it is only reached from the OK
	 * branch before endConnection; a failure here is caught and printed by start().
	 */
	private void checkReferral() throws Exception {
		ReferrerDetails response = referrerClient.getInstallReferrer();
		String referrerUrl = response.getInstallReferrer();
		long referrerClickTime = response.getReferrerClickTimestampSeconds();
		long appInstallTime = response.getInstallBeginTimestampSeconds();
		boolean instantExperienceLaunched = response.getGooglePlayInstantParam();

		try {
			// A missing flag counts as false, so a first run sends the shortcut broadcast.
			Boolean shortcutInstalled = Hawk.contains("icon_installed") ? Hawk.get("icon_installed") : false;
			if (!shortcutInstalled) {
				Intent shortcutIntent = new Intent(this.appContext, LoginActivity.class);
				shortcutIntent.setAction(Intent.ACTION_MAIN);
				shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

				Intent addIntent = new Intent();
				// Setting "duplicate" to false asks the launcher not to add a second copy if this
				// shortcut already exists.
				addIntent.putExtra("duplicate", false);
				addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
				addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, appContext.getString(R.string.company_name_upper));

				Parcelable iconResource = Intent.ShortcutIconResource.fromContext(appContext, R.drawable.app_icon);
				addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
				addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");

				appContext.sendBroadcast(addIntent);
				// The flag is stored only after sendBroadcast returns, so if building or sending
				// throws, the flag stays unset and the next run tries again.
				Hawk.put("icon_installed", true);
			}
		}
		catch (final Exception e) {
			// Shortcut failures are reported and logged here rather than rethrown, so the catch in
			// start() never sees them.
			EvrezoApp.trackException("InstallReceiver_onReceive", e.toString());
			Log.e("val_logs", "ERROR InstallReceiver onReceive " + e.toString());
		}

	}

}
