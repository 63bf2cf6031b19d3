/*
 * Drives the login screen: it checks for a stored session, falls back to a backup session file to
 * re-authenticate, and otherwise shows the login form or an intro animation. Authentication
 * progress arrives as SessionModel.AuthenticationEvent on the main thread, and success loops back
 * into checkUserLogin to re-check the session. With a session present, the permission check gates
 * the startup process, which loads the server version and checks upcoming tickets. The resulting
 * UpComingTicketEvent picks the start section, opens the main activity and finishes this one.
 * Every email or password edit re-validates the form, while login() sets the error texts.
 */
package com.evrezo.platform.module.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.util.PatternsCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.connectivity.notifications.ParseUtils;
import com.evrezo.platform.constants.AppScreens;
import com.evrezo.platform.data.managers.PermissionsManager;
import com.evrezo.platform.data.models.SessionModel;
import com.evrezo.platform.data.models.UpComingTicketsModel;
import com.evrezo.platform.data.vos.VersionVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.events.ExitAppEvent;
import com.evrezo.platform.utils.BackupFiles;
import com.evrezo.platform.utils.GsonUtil;
import com.evrezo.platform.utils.IntentUtil;
import com.evrezo.platform.utils.rx.RxUtils;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginViewModel extends NavViewModel {


    /**
     * Number of changeServer() calls needed before the server-change dialog is requested.
     */
    public static final int MAX_CLICKS = 15;
    /**
     * Chooses the branch in showAnimation(): true shows the login form directly, false runs the
     * intro animation; it is set only from outside through setHasEmail.
     */
    private boolean hasEmail;

    public enum ValidationError {
        Email,
        Password,
        Email_Password,
        None
    }

    /**
     * Shown while authenticating or running the startup checks, hidden again when the form or
     * animation is shown.
     */
    public final ObservableBoolean progressVisible = new ObservableBoolean();
    public final ObservableField<String> email = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableBoolean registrationVisible = new ObservableBoolean();
    public final ObservableBoolean loginBtnEnabled = new ObservableBoolean();
    public final ObservableBoolean loginVisible = new ObservableBoolean();
    /**
     * Each emission, whatever its value, sets animationVisible to true on the UI scheduler.
     */
    public final PublishSubject<Boolean> runAnimationsSubject = PublishSubject.create();
    public final ObservableField<String> emailError = new ObservableField<>();
    public final ObservableField<String> passwordError = new ObservableField<>();
    /**
     * Emits once per MAX_CLICKS calls of changeServer().
     */
    public final PublishSubject<Boolean> showServerChangeDialog = PublishSubject.create();
    public final ObservableBoolean animationVisible = new ObservableBoolean();


    /**
     * Click counter for changeServer(); reset to 0 each time the dialog is requested.
     */
    private int count = 0;


    public LoginViewModel() {
        setup();
    }

    private void setup() {
        compositeDisposable.add(
                Flowable
                        .merge(RxUtils.toObservable(email), RxUtils.toObservable(password))
                        .subscribe(s -> {
                            // Errors from an earlier login() attempt are cleared on every edit, so
                            // they disappear as soon as the user types.
                            emailError.set(null);
                            passwordError.set(null);
                            ValidationError e = validate();
                            // The button is enabled only when both fields pass validate(); any
                            // other result disables it.
                            loginBtnEnabled.set(e == ValidationError.None);
                        })
        );

        compositeDisposable.add(runAnimationsSubject.observeOn(uiScheduler).subscribe(b -> animationVisible.set(true)));

        registrationVisible.set(!TextUtils.isEmpty("YOUR_EVENT_APP_ID"));

    }

    public void initialize() {
        checkUserLogin();
    }

    private void runStartupProcess() {

        // The ticket check runs only when a version is stored and the current version is
        // supported. onEvent(UpComingTicketEvent) then picks the start
        // section.
        sessionModel.loadServerVersion((result) -> {
            // The version is read back from the database after loading; the callback's result
            // argument is not used.
            VersionVo versionVo = database.getServerVersion();
            if (versionVo != null) {
                if (!versionVo.isCurrentVersionSupported()) {
                    // An unsupported version blocks the app: the dialog cannot be dismissed and
                    // its OK button sends ExitAppEvent.
                    AlertDialogEvent.builder()
                            .setMessage(getString(R.string.version_error_message))
                            .setCancelable(false)
                            .setTag("quit_app")
                            .setOkEvent(new ExitAppEvent())
                            .send();
                } else {
                    upComingTicketsModel.hasUpComingTickets();
                }


            } else {
                // No stored version is reported as a connection problem; this dialog has no OK
                // event, so the startup flow stops here.
                AlertDialogEvent.builder()
                        .setMessage(getString(R.string.error_internet))
                        .setCancelable(false)
                        .setTag("bad_connection")
                        .send();
            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public
    void onEvent(SessionModel.AuthenticationEvent authenticationEvent) {
        // STARTED swaps the form for the progress indicator, FAILED swaps it back, and SUCCEEDED
        // re-runs the session check so the logged-in path continues from there.
        switch (authenticationEvent.type) {
            case STARTED:
                progressVisible.set(true);
                loginVisible.set(false);
                break;
            case SUCCEEDED:
                checkUserLogin();
                break;
            case FAILED:
                progressVisible.set(false);
                loginVisible.set(true);
                break;
        }
    }

    @Override @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpComingTicketsModel.UpComingTicketEvent event) {
        // unregister() is called before navigating, ahead of starting the main activity and
        // finish().
        unregister();

        // Crowdsource organisations always start on AVAILABLE_GIGS; others start on AVAILABLE_GIGS
        // only for HAS_NO_TICKETS and on UPCOMING_GIGS for any other event type.
        if (sessionModel.getOrg().isCrowdsource()) {
            start(activity -> intentUtil.startMainActivity(activity, AppScreens.Section.AVAILABLE_GIGS.toString()));
        } else {

            String startSection = (event.type == UpComingTicketsModel.Event.HAS_NO_TICKETS ?
                    AppScreens.Section.AVAILABLE_GIGS : AppScreens.Section.UPCOMING_GIGS).toString();

            start(activity -> intentUtil.startMainActivity(activity, startSection));
        }

        // must call finish
        finish();
    }

    private void checkUserLogin() {

        // A session counts as missing when either the secret is empty or there is no user; only
        // then is the backup session file consulted.
        if (TextUtils.isEmpty(sessionModel.getSecret()) || sessionModel.getUser() == null) {

            String bkSession = BackupFiles
                    .readFromFile(appContext, BackupFiles.SESSION_BK);
            if (!TextUtils.isEmpty(bkSession)) {
                JsonObject jsonData = GsonUtil.get().fromJson(bkSession, JsonObject.class);
                // Both keys are optional; a missing key leaves the value null, and that null
                // secret is still passed to refreshAuthorization.
                String userEmail = jsonData.has("emailAddress") ? jsonData.get("emailAddress")
                        .getAsString() : null;
                String secret = jsonData.has("secret") ? jsonData.get("secret")
                        .getAsString() : null;
                // Keep the secret out of the tracked event data
                jsonData.remove("secret");
                // Serialized only after the secret is removed, so the tracked string carries the
                // remaining fields.
                String trackedSession = jsonData.toString();
                sessionModel.refreshAuthorization(secret, true, (success) -> {
                    if (success) {
                        EvrezoApp
                                .trackEvent("migration_authentication", "success", trackedSession);
                        // The backup is deleted only on success; after a failure it stays, so the
                        // next checkUserLogin() tries the migration again.
                        BackupFiles.deleteFile(appContext, BackupFiles.SESSION_BK);
                        checkPermissions();
                    } else {
                        if (userEmail != null && !userEmail.isEmpty()) {
                            // Prefills the form with the backed-up address so the user only needs
                            // to enter a password.
                            email.set(userEmail);
                        }
                        EvrezoApp
                                .trackEvent("migration_authentication", "failed", trackedSession);
                        showAnimation();
                    }
                });
            } else {
                showAnimation();
            }
        } else {
            ParseUtils.verifyInstallation(sessionModel.getUser());
            // When the app returns from the background and the tracker restores the previous
            // state, nothing else runs; no permission check or startup process follows.
            if (activityTracker.wasInBackground() &&
                    activityTracker.restorePreviousState()) {

                return;
            }

            checkPermissions();
        }
    }

    private void showAnimation() {
        // Hides progress for both branches; which view appears next depends only on hasEmail.
        progressVisible.set(false);

        if (isHasEmail()) {
            loginVisible.set(true);
        } else {
            loginVisible.set(false);
            runAnimationsSubject.onNext(true);
        }
    }

    private void checkPermissions() {

        // Progress stays visible even when permissions are missing; onRequestPermissionsResult
        // re-enters this method once the request completes.
        progressVisible.set(true);
        loginVisible.set(false);

        // Without permissions nothing more happens here, so runStartupProcess waits for a later
        // call.
        if (permissionsManager.hasPermissions()) {
            // Authenticated so run startup process
            runStartupProcess();
        }
    }

    @Override
    public
    void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {

        switch (requestCode) {

            case PermissionsManager.REQUEST_STARTUP:


                // The startup request is marked done only when exactly four results arrive and
                // both arrays have that length; any other count leaves it pending without
                // re-checking.
                if (permissions.length == grantResults.length && grantResults.length == 4) {
                    permissionsManager.setRequestDone(PermissionsManager.REQUEST_STARTUP);

                    checkPermissions();
                }
                break;

            case PermissionsManager.REQUEST_LOCATION:


                // A location result marks the startup request done whatever the grant results are,
                // then re-runs the check.
                permissionsManager.setRequestDone(PermissionsManager.REQUEST_STARTUP);

                checkPermissions();

                break;
        }
    }


    public ValidationError validate() {

        String emailInput = email.get();

        // Trimming affects only validation; login() passes the untrimmed field values to
        // authenticate.
        emailInput = emailInput.trim();
        String passwordInput = password.get().trim();

        if (TextUtils.isEmpty(passwordInput) && TextUtils.isEmpty(emailInput)) {

            return ValidationError.Email_Password;
        } else if (!TextUtils.isEmpty(emailInput) && PatternsCompat.EMAIL_ADDRESS
                .matcher(emailInput)
                .matches()) {
            if (TextUtils.isEmpty(passwordInput)) {
                return ValidationError.Password;
            }
            return ValidationError.None;
        } else {

            if (TextUtils.isEmpty(passwordInput)) {
                return ValidationError.Email_Password;
            }

            return ValidationError.Email;
        }
    }


    public void login() {


        ValidationError e = validate();

        // Errors are reset first so that only the messages for the current result remain.
        emailError.set(null);
        passwordError.set(null);
        switch (e) {
            case Email:
                emailError.set(getString(R.string.msg_enter_valid_email));
                break;
            case Password:
                passwordError.set(getString(R.string.signup_error_empty_password));
                break;
            // Both messages are shown when both fields fail, including an invalid non-empty email
            // with an empty password.
            case Email_Password:
                emailError.set(getString(R.string.msg_enter_valid_email));
                passwordError.set(getString(R.string.signup_error_empty_password));
                break;
            default:
                break;
        }

        if (e != ValidationError.None) {
            return;
        }
        // The form stays visible here; the STARTED authentication event is what hides it and shows
        // progress.
        loginVisible.set(true);

        // Start authentication process
        sessionModel.authenticate(email.get(), password.get());
    }

    public void forgotPassword() {
        start(activity -> intentUtil.launchForgotPasswordScreen(activity));
    }

    @Override
    public
    void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Forgot-password and registration results are handled alike: a successful result carrying
        // userEmail prefills the email field; other request codes go to the base class.
        switch (requestCode) {
            case IntentUtil.REQUEST_FORGOT_PASSWORD:
            case IntentUtil.REQUEST_REGISTER:
                if (resultCode == Activity.RESULT_OK && data != null &&
                        data.hasExtra("userEmail")) {
                    email.set(data.getStringExtra("userEmail"));
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;

        }
    }


    public void register() {

        // Clears the session user before opening registration with an empty string argument.
        sessionModel.setUser(null);

        start(activity -> intentUtil.launchRegisterScreen(activity, ""));
    }

    public void changeServer() {

        // Pre-increment: calls 1 to 14 return early, and the 15th call reaches 15, resets the
        // counter and emits on showServerChangeDialog.
        if (++count < MAX_CLICKS) {
            return;
        }
        count = 0;
        showServerChangeDialog.onNext(true);
    }


    public boolean isHasEmail() {
        return hasEmail;
    }
    public void setHasEmail(boolean hasEmail) {
        this.hasEmail = hasEmail;
    }
}
