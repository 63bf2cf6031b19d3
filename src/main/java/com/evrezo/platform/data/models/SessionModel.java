/*
 * Holds the signed-in customer's session: user, organization, auth secret, last known location and
 * calendar-sync settings. Most of these are mirrored into Hawk key-value storage so the
 * constructor can restore them at startup. Login (authenticate) and token refresh both fetch the
 * user, then call loadOrgData, whose OrgCallback finishes by posting AuthenticationEvent
 * SUCCEEDED. User fetch, update and password edit post CurrentUserEvent STARTED before each
 * request and report their outcome on the same event type. clear() wipes the stored keys, resets
 * fields, deletes calendar events, unsubscribes from push and cancels notifications. Per-user
 * app-rating flags live in a map under "rating", keyed by email.
 */
package com.evrezo.platform.data.models;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.connectivity.notifications.ParseUtils;
import com.evrezo.platform.connectivity.retrofit.RetrofitUtil;
import com.evrezo.platform.connectivity.retrofit.base.EvrezoCallback;
import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.data.managers.interfaces.IDeviceIdManager;
import com.evrezo.platform.data.managers.interfaces.IDevicesCalendarManager;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.data.vos.VersionVo;
import com.evrezo.platform.data.vos.session.CustomerVo;
import com.evrezo.platform.data.vos.session.OrganizationVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.events.UserLocationEvent;
import com.evrezo.platform.injection.ApplicationContext;
import com.evrezo.platform.utils.ICallBack;
import com.evrezo.platform.utils.interfaces.IDateTools;
import com.orhanobut.hawk.Hawk;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
* Customer session model, keeps track of all the customer data and the authentication secret
*/
public class SessionModel implements ISessionModel {
	/**
	 * Starts empty and is read only by getOldSecret in this class.
	 */
	protected String oldSecret = "";
	/**
	 * Kept in memory only, never written to Hawk; reset by clear().
	 */
	protected boolean locationDenied = false;
	/**
	 * Persisted under "locationRequested" by its setter and restored in the constructor.
	 */
	protected boolean locationRequested = false;


	/**
	 * Auth token for the session; the empty string means no session, and setLocation refuses to
	 * store a location while it is empty.
	 */
	protected String secret = "";
	protected boolean syncCalendar = false;
	protected String calendarAccount = "";
	/**
	 * Null means no known location; a 0,0 point counts as absent both on restore and in
	 * setLocation.
	 */
	protected LocationVo location = null;
	/**
	 * Epoch milliseconds of the last accepted location, stored under "locationTimestamp".
	 */
	private long lastLocationUpdateTimestamp = 0L;
	/**
	 * May be null after startup, but clear() sets it to an empty CustomerVo rather than null.
	 */
	protected CustomerVo user = null;
	/**
	 * An id of 0 is read by setUser as "no organization loaded yet".
	 */
	protected OrganizationVo org = new OrganizationVo();
	private Context context;
	private IDevicesCalendarManager devicesCalendarManager;
	private IHawkDatabase database;

	@Inject
	public SessionModel(@ApplicationContext Context context, IDevicesCalendarManager devicesCalendarManager, IHawkDatabase database) {
		this.context = context;
		this.database = database;
		this.devicesCalendarManager = devicesCalendarManager;

		// Checking the stored value for null as well as key presence keeps the defaults; a null
		// secret would otherwise make secret.equals in setLocation throw.
		if ( Hawk.contains("user") && Hawk.get("user") != null ) {
			this.user = (CustomerVo)Hawk.get("user");
		}
		if ( Hawk.contains("org") ) {
			this.org = Hawk.get("org");
		}
		if ( Hawk.contains("secret") && Hawk.get("secret") != null ) {
			this.secret = Hawk.get("secret");
		}
		if ( Hawk.contains("locationRequested") ) {
			this.locationRequested = Hawk.get("locationRequested");
		}
		if ( Hawk.contains("syncCalendar") ) {
			this.syncCalendar = Hawk.get("syncCalendar");
			// Restored sync settings are pushed to the calendar manager so it matches the session
			// before any setter runs.
			devicesCalendarManager.setSyncCalendar(syncCalendar);
		}
		if ( Hawk.contains("accountCalendar") ) {
			this.calendarAccount = Hawk.get("accountCalendar");
			devicesCalendarManager.setCalendarAccount(calendarAccount);
		}
		if ( Hawk.contains("location")) {
			// The "location" key is deleted whenever present; only "locationVo" is read as the
			// stored location.
			Hawk.delete("location");
		}
		if ( Hawk.contains("locationVo") ) {
			this.location = Hawk.get("locationVo");
			// A stored 0,0 point is dropped, matching the filter in setLocation.
			if( this.location != null && this.location.latitude == 0.0 && this.location.longitude == 0.0) {
				this.location = null;
			}
		}
		if (Hawk.contains("locationTimestamp")) {
			this.lastLocationUpdateTimestamp = Hawk.get("locationTimestamp");
		}
	}

	@Override
	public boolean isSyncCalendar() {
		return this.syncCalendar;
	}

	@Override
	public void setSyncCalendar(boolean syncCalendar) {
		this.syncCalendar = syncCalendar;
		devicesCalendarManager.setSyncCalendar(syncCalendar);
		Hawk.put("syncCalendar", syncCalendar);
		// The callback ignores hasActive and requests calendar permissions every time sync is set,
		// whether it is turned on or off.
		devicesCalendarManager.hasActiveCalendar(hasActive -> {
			EvrezoApp.getAppComponent().getPermissiosnManager().requestCalendarPermissions();
		});
	}

	@Override
	public void setCalendarAccount(String calendarAccount) {
		this.calendarAccount = calendarAccount;
		devicesCalendarManager.setCalendarAccount(calendarAccount);
		Hawk.put("accountCalendar", calendarAccount);
	}

	@Override
	public String getCalendarAccount() {
		return calendarAccount;
	}

	@Override
	public CustomerVo getUser() {
		return user;
	}

	@Override
	public void setUser(CustomerVo user) {
		this.user = user;

		if ( user != null ) {
			// The user's organization is adopted only while no org is loaded (id 0), so an org
			// already loaded is kept.
			if ( org.id == 0 && user.organization != null ) {
				setOrg(user.organization);
			}
			Hawk.put("user", user);
		}
		else {
			// A null user removes the stored entry instead of storing null, so the next start
			// leaves user null.
			if ( Hawk.contains("user") ) {
				Hawk.delete("user");
			}
		}
	}

	@Override
	public OrganizationVo getOrg() {
		return org;
	}

	@Override
	public void setOrg(OrganizationVo org) {
		this.org = org;
		Hawk.put("org", org);
	}

	@Override
	public boolean setLocation(LocationVo mLocation) {
		//Filter in case location is 0 - 0
		if(mLocation.latitude == 0.0 && mLocation.longitude == 0.0) {
			return false;
		}
		// INITIALIZED is posted on the first non-0,0 fix even without a secret; since location
		// then stays null, a later fix posts it again.
		if (location == null && mLocation != null) {
			EventBus.getDefault().post(
					new UserLocationEvent(UserLocationEvent.Type.INITIALIZED, mLocation));
		}
		// Without a session the fix is not kept and false is returned, even though INITIALIZED may
		// already have been posted.
		if (secret.equals("")) return false;
		location = mLocation;
		this.lastLocationUpdateTimestamp = System.currentTimeMillis();

		// Location and timestamp are stored together so the constructor restores a consistent
		// pair.
		Hawk.put("locationVo", location);
		Hawk.put("locationTimestamp", this.lastLocationUpdateTimestamp);
		return true;
	}

	@Override
	public LocationVo getLocation() {
		return location;
	}

	@Override
	public long getLocationTimestamp() {
		return this.lastLocationUpdateTimestamp;
	}

	private void showError(String message) {
		// Shows a cancelable dialog tagged "session_model_error" through the event bus.
		AlertDialogEvent
				.builder()
				.setMessage(message)
				.setCancelable(true)
				.setTag("session_model_error")
				.send();
	}

	protected void loadOrgData(int orgId) {
		// Reads user.authToken, so the user must be set first; both callers call setUser before
		// this.
		RetrofitUtil.getApiUsingToken(user.authToken).getOrgData(orgId).enqueue(new OrgCallback());
	}

	/**
	 * Last step of login and refresh: stores the org, copies config into the user's organization
	 * and stores the user, then posts SUCCEEDED.
	 */
	private class OrgCallback extends EvrezoCallback<OrganizationVo> {
		@Override
		public void onSuccess(EvrezoResponseJson<OrganizationVo> orgJsonResponse) {
			setOrg(orgJsonResponse.getData());
			//Update organization
			SessionModel.this.getUser().organization.config = orgJsonResponse.getData().config;
			// Re-stores the user in Hawk now that its organization carries the fetched config.
			setUser(getUser());
			EventBus.getDefault().post(new AuthenticationEvent(Event.SUCCEEDED, getUser()));
		}

		@Override
		public void onError(ApiError error) {
			// FAILED is posted before the null check, so listeners learn of the failure even when
			// no dialog is shown.
			EventBus.getDefault().post(new AuthenticationEvent(Event.FAILED, error.getMessage()));
			final String errorMessage = error.getMessage();
			if(errorMessage == null) {
				return;
			}
			showError( errorMessage );
		}

	}

	@Override
	public void authenticate(String email, String password) {
		// STARTED carries whatever user is currently held, which may be null or left over from
		// before.
		EventBus.getDefault().post( new AuthenticationEvent(Event.STARTED, getUser()));
		// LoginCallback continues into loadOrgData; SUCCEEDED is posted only once the organization
		// arrives.
		RetrofitUtil.getAuthCall(email, password).enqueue( new LoginCallback());
	}

	@Override
	public void loadUserData() {
		EventBus.getDefault().post(new CurrentUserEvent(Event.STARTED, getUser()));
		RetrofitUtil.getApi().getAgent().enqueue(new CurrentUserCallback());
	}

	@Override
	public void updateUserData(Map<String, Object> body) {
		EventBus.getDefault().post(new CurrentUserEvent(Event.STARTED, getUser()));
		// On success UpdateUserDataCallback re-fetches the user, so listeners see a second
		// STARTED.
		RetrofitUtil.getApi().updateAgent(body).enqueue(new UpdateUserDataCallback());
	}

	@Override
	public void updateUserPassword(String password, String confirmPassword) {
		EventBus.getDefault().post(new CurrentUserEvent(Event.STARTED, getUser()));
		// getEditPasswordCall receives confirmPassword before password.
		RetrofitUtil.getEditPasswordCall( confirmPassword, password).enqueue(new EditPasswordCallback());
	}

	@Override
	public void clear() {
		// Each key is deleted only if present, so the repeated "secret" entry does nothing the
		// second time. "rating" is not listed, so per-user rating flags survive clear().
		String[] prefsKeys = {
				"secret","location", "locationVo", "secret", "locationRequested", "syncCalendar", "accountCalendar", "server_version",
				"user", "org", "locationTimestamp"
		};

		for(String key : prefsKeys) {
			if ( Hawk.contains(key)) {
				Hawk.delete(key);
			}
		}

		this.secret = "";
		// Unlike the constructor's default, user becomes an empty CustomerVo, not null.
		this.user = new CustomerVo();
		this.org = new OrganizationVo();
		this.location = null;
		this.lastLocationUpdateTimestamp = 0L;
		this.locationDenied = false;
		this.locationRequested = false;
		devicesCalendarManager.deleteAllCalendarEvents();
		// Unsubscribe from push notifications
		ParseUtils.unsuscribe(result -> {
		});
		// Cancel all notifications
		try {
			// Any exception while cancelling notifications is logged, and clear() still returns
			// normally.
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancelAll();
		}catch (Exception e){
			Log.e("val_logs","ERROR SessionModel clear " + e.toString());
		}
	}

	public static enum Event {
		/**
		 * After a user fetch, UPDATED and then SUCCEEDED are posted; after a password edit,
		 * PWD_UPDATED and then SUCCEEDED.
		 */
		STARTED, SUCCEEDED, UPDATED, PWD_UPDATED, FAILED
	}


	private class LoginCallback extends EvrezoCallback<CustomerVo> {

		@Override
		public void onSuccess(EvrezoResponseJson<CustomerVo> customerVoEvrezoResponseJson) {
			// setUser must run before setSecret because the secret is read from user.authToken.
			setUser( customerVoEvrezoResponseJson.getData() );
			setSecret( user.authToken);
			//Subscribe for notifications
			ParseUtils.subscribeWithEmailAndCustomerId(user.email, user.id);
			//Load organization data
			loadOrgData(user.organization.getId());
		}

		@Override
		public void onError(ApiError error) {
			EventBus.getDefault().post(new AuthenticationEvent(Event.FAILED, error.getMessage()));
			String errorMessage = error.getMessage();
			if(errorMessage == null) {
				return;
			}

			// Known server messages are swapped for localized strings by substring match; any
			// other message is shown unchanged.
			if (errorMessage.contains("User not found")) {
				errorMessage = context.getResources().getString(R.string.user_not_found);
			}

			else if(errorMessage.contains("Incorrect password")) {
				errorMessage = context.getResources().getString(R.string.incorrect_password);
			}

			showError( errorMessage );
		}
	}

	/**
	 * Only one of user or errorMsg is set, depending on which constructor is used.
	 */
	public static class AuthenticationEvent {
		public Event type;
		public CustomerVo user = null;
		public String errorMsg = null;
		public AuthenticationEvent(Event type, String errorMsg) {
			this.type = type;
			this.errorMsg = errorMsg;
		}
		public AuthenticationEvent(Event type, CustomerVo user) {
			this.type = type;
			this.user = user;
		}
		@Override
		public String toString() {
			return "CurrentUserEvent\ntype: " + this.type + "\nuser: " + this.user;
		}
	}

	/**
	 * Built the same way as AuthenticationEvent, with either a user or an error message.
	 */
	public static class CurrentUserEvent {
		public Event type;
		public CustomerVo user = null;
		public String errorMsg = null;
		public CurrentUserEvent(Event type, String errorMsg) {
			this.type = type;
			this.errorMsg = errorMsg;
		}
		public CurrentUserEvent(Event type, CustomerVo user) {
			this.type = type;
			this.user = user;
		}
		@Override
		public String toString() {
			return "CurrentUserEvent\ntype: " + this.type + "\nuser: " + this.user;
		}
	}

	private class CurrentUserCallback extends EvrezoCallback<CustomerVo> {

		@Override
		public void onSuccess(EvrezoResponseJson<CustomerVo> customerVoEvrezoResponseJson) {
			setUser( customerVoEvrezoResponseJson.getData() );
			// Both events carry the same freshly stored user.
			EventBus.getDefault().post(new CurrentUserEvent(Event.UPDATED, getUser() ));
			EventBus.getDefault().post(new CurrentUserEvent(Event.SUCCEEDED, getUser() ));
		}

		@Override
		public void onError(ApiError error) {
			EventBus.getDefault().post(new CurrentUserEvent(Event.FAILED, error.getMessage() ));
			showError(error.getMessage());
		}
	}

	private class UpdateUserDataCallback extends EvrezoCallback<CustomerVo>
	{
		@Override
		public void onSuccess(EvrezoResponseJson<CustomerVo> customerVoEvrezoResponseJson) {
			// A success response whose message contains phone-parsing text is treated as a
			// failure, reported with the localized invalid-phone message.
			if ( customerVoEvrezoResponseJson != null && customerVoEvrezoResponseJson.getMessage() != null
					&& (customerVoEvrezoResponseJson.getMessage().contains("The string supplied") || customerVoEvrezoResponseJson.getMessage().contains("default region"))) {

				String phoneNumberStr = context.getResources().getString(R.string.msg_phone_number_invalid_format);
				EventBus.getDefault().post(new CurrentUserEvent( Event.FAILED, phoneNumberStr ));
			}
			else {
				// Reloads the user so that UPDATED and SUCCEEDED follow the update.
				loadUserData();
			}
		}

		@Override
		public void onError(ApiError error)
		{
			showError( error.getMessage() );
			EventBus.getDefault().post(new CurrentUserEvent( Event.FAILED, error.getMessage() ));
		}
	}

	private class EditPasswordCallback extends EvrezoCallback<CustomerVo> {

		/**
		 * Overrides afterRequest with an empty body.
		 */
		@Override
		public void afterRequest() {

		}

		@Override
		public void onSuccess(EvrezoResponseJson<CustomerVo> customerVoEvrezoResponseJson) {
			// The response body is not read; the currently held user is posted.
			EventBus.getDefault().post(new CurrentUserEvent(Event.PWD_UPDATED, user ));
			EventBus.getDefault().post(new CurrentUserEvent(Event.SUCCEEDED, user));
		}

		@Override
		public void onError(ApiError error)
		{
			showError( error.getMessage() );
			EventBus.getDefault().post(new CurrentUserEvent( Event.FAILED, error.getMessage() ));
		}
	}

	@Override
	public void loadServerVersion( final ICallBack<Boolean> callback ) {
		class VersionModelCallback extends EvrezoCallback<VersionVo> {
			public VersionModelCallback() {
				super();
			}

			@Override
			public void onSuccess(EvrezoResponseJson<VersionVo> version_obj)
			{
				// Stores the returned version in the Hawk database before reporting.
				database.setServerVersion(version_obj.getData());
				callback.onCompleted(true);
			}

			@Override
			public void onError(ApiError error)
			{
				// Errors also report true, so the caller proceeds the same way whether or not the
				// version was loaded.
				callback.onCompleted(true);
			}
		}
		// Make request
		RetrofitUtil.getApi().getVersions().enqueue( new VersionModelCallback() );
	}

	@Override
	public boolean getLocationDenied() {
		return locationDenied;
	}

	@Override
	public void setLocationDenied(boolean denied) {
		// Not persisted, unlike setLocationRequested.
		this.locationDenied = denied;
	}

	@Override
	public boolean getLocationRequested() {
		return locationRequested;
	}

	@Override
	public void setLocationRequested(boolean requested) {
		this.locationRequested = requested;
		Hawk.put("locationRequested", locationRequested);
	}

	@Override
	public String getOldSecret() {
		return this.oldSecret;
	}

	@Override
	public String getSecret() {
		return this.secret;
	}

	@Override
	public void setSecret(String secret) {
		this.secret = secret;
		Hawk.put("secret", this.secret);
	}

	@Override
	public void refreshAuthorization(final String token, Boolean useSecretToken, final ICallBack<Boolean> snackCallback) {

		// Callback wrapper to intercept result or error
		class RefreshAuthTokenCallback extends EvrezoCallback {
			@Override
			public void onSuccess(EvrezoResponseJson customerVoEvrezoResponseJson) {
				// Any exception before the success report reports false. User and secret already
				// set by then stay set.
				boolean completed = false;
				try {
					IDateTools dateTools = EvrezoApp.getAppComponent().getDateTools();
					CustomerVo customerLogin = (CustomerVo) customerVoEvrezoResponseJson.getData();
					setUser(customerLogin);
					setSecret(customerLogin.authToken);
					// loadOrgData is asynchronous, so snackCallback reports true before
					// AuthenticationEvent SUCCEEDED is posted.
					loadOrgData(customerLogin.organization.getId());
					completed = true;
					// Reported before the analytics calls, so a failure in tracking does not turn
					// the result into false.
					snackCallback.onCompleted(true);
					// Add analytics events
					IDeviceIdManager deviceIdManager = EvrezoApp.getAppComponent().getDeviceIdManager();
					String label = customerLogin.id + "_" + customerLogin.email + "_" + customerLogin.organization.getId();
					String value = dateTools.getFormatedUtcTstringForDate(new Date()) + "_" + deviceIdManager.getVersion() + "_" + deviceIdManager.getUserAgent();
					EvrezoApp.trackEvent("session", label, value);
					EvrezoApp.trackEvent("version", deviceIdManager.getVersion(), deviceIdManager.getUserAgent());
					EvrezoApp.trackEvent("device", deviceIdManager.getUserAgent(), deviceIdManager.getVersion());
				} catch (Exception ex) {
					if (!completed) {
						snackCallback.onCompleted(false);
					}
				}
			}

			@Override
			public void onError(ApiError error) {
				snackCallback.onCompleted(false);
			}
		}
		// Build auth header
		final String fToken = useSecretToken ? "Secret " + token : "Token " + token;
		RetrofitUtil.getAuthCallWithToken(fToken).enqueue(new RefreshAuthTokenCallback());
	}

	/**
	 * Rating for app
	 * **/
	public static class AppRating{
		/**
		 * Both flags start false for a user with no stored entry.
		 */
		public Boolean on = false;
		public Boolean neverShow = false;
	}

	/**
	 * Get AppRating object from local storage
	 * **/
	@Override
	public AppRating getAppRating(){
		// Looks up the current user's entry by email and creates a default if it is missing. The
		// map is written back only when the user has an email, so without a user the default is
		// returned but not stored.
		if(Hawk.contains("rating")){
			HashMap<String, AppRating> map = (HashMap<String, AppRating>) Hawk.get("rating");
			AppRating rating = null;
			if(map != null && getUser() != null) {
				rating = map.get(getUser().email);
			}else{
				// Without a user the stored map is replaced by an empty one, but the email check
				// below then skips the write, so storage is untouched.
				map = new HashMap<>();
			}
			if(rating == null ){
				rating = new AppRating();
			}
			//Check if user is valid
			if(getUser() != null && getUser().email != null){
				map.put(getUser().email, rating);
				Hawk.put("rating", map);
			}

			return rating;
		}else{
				// With no "rating" key yet, a user with email x@y gets a stored entry {on=false,
				// neverShow=false}.
				AppRating rating = new AppRating();
				HashMap<String, AppRating> map = new HashMap<>();
				if(getUser() != null && getUser().email != null) {
					map.put(getUser().email, rating);
					Hawk.put("rating", map);
				}
				return rating;
		}
	}

	/**
	 * Set whether user liked or not the app
	 * **/
	@Override
	public void setAppRating(Boolean rated){
		// getAppRating usually has just written the map under "rating", so it is read back here,
		// or started empty, and updated.
		AppRating rating = getAppRating();
		rating.on= rated;
		// Reads back the map that getAppRating may have just written, so the updated entry
		// replaces the one stored there.
		HashMap<String, AppRating> map = Hawk.get("rating");
		if (map == null) {
			map = new HashMap<>();
		}
		map.put(getUser().email, rating);
		Hawk.put("rating", map);
	}

	/**
	 * Set whether user wants to never be asked about rating
	 * **/
	@Override
	public void neverShowAppRating(Boolean showRating){
		AppRating rating = getAppRating();
		// The argument is written directly to neverShow, so true means the user should never be
		// asked again.
		rating.neverShow = showRating;
		HashMap<String, AppRating> map = Hawk.get("rating");
		if (map == null) {
			map = new HashMap<>();
		}
		map.put(getUser().email, rating);
		Hawk.put("rating", map);
	}



}
