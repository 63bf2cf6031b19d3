/*
 * Hosts the login screen and binds it to a LoginViewModel that is created in onCreate before the
 * base activity is created. onBindContentView returns early when a launcher start lands on a task
 * that already has other activities. Otherwise it checks Google Play services, submits the login
 * from the password keyboard action, reacts to the view model's dialog and animation subjects,
 * pre-fills an email passed in the intent and then initialises the model. The server dialog
 * rewrites the stored server preference and, when confirmed after a change, exits through
 * ParseUtils.
 */
package com.evrezo.platform.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.DataBindingActivity;
import com.evrezo.platform.connectivity.notifications.ParseUtils;
import com.evrezo.platform.databinding.ActivityLoginV2Binding;
import com.orhanobut.hawk.Hawk;

import org.apache.commons.lang3.ArrayUtils;

public class LoginActivity extends DataBindingActivity<ActivityLoginV2Binding> {

    public static final String INTENT_START_MAIN_SCREEN = "INTENT_START_MAIN_SCREEN";
    public static final String INTENT_INVALIDATE_TOKEN = "INTENT_INVALIDATE_TOKEN";


    private LoginViewModel loginViewModel = null;

    public LoginActivity() {
        super(R.layout.activity_login_v2, "Login");
    }

    @Override
    public void setBaseViewModel() {
        baseViewModel = loginViewModel;
    }

    @Override
    protected void onBindContentView(@NonNull ActivityLoginV2Binding binding) {
        binding.setViewmodel(loginViewModel);

        // A MAIN/LAUNCHER intent on an activity that is not the task root means the app's task is
        // already running, so this copy finishes and the existing screens stay in front; none of
        // the setup below, including initialize(), runs in that case.
        if(!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }

        checkGooglePlayServices();

        binding.password.setOnEditorActionListener((v, actionId, event) -> {
            // Done or Search submit the form and return true to consume the action; any other
            // action returns false and keeps the editor's default behaviour.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Hide the keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Submit login
                loginViewModel.login();
                return true;
            }
            return false;
        });

        compositeDisposable.add(loginViewModel
                .showServerChangeDialog
                .observeOn(loginViewModel.uiScheduler)
                .subscribe(showServerChangeDialog -> showServerChangeDialog()));

        // Each emission builds a new AnimationHandler, which binds this activity's views and plays
        // the intro again.
        compositeDisposable.add(loginViewModel
                .runAnimationsSubject
                .observeOn(baseViewModel.uiScheduler)
                .subscribe(runAnimations -> new AnimationHandler(LoginActivity.this).runAnimations()));

        // Set before initialize() so the model starts with the passed email and the hasEmail flag.
        if (getIntent().hasExtra("userEmail")) {
            loginViewModel.email.set(getIntent().getStringExtra("userEmail"));
            loginViewModel.setHasEmail(true);
        }

        loginViewModel.initialize();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A later intent only replaces the email text; the hasEmail flag is not changed here.
        if (intent.hasExtra("userEmail")) {
            loginViewModel.email.set(intent.getStringExtra("userEmail"));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate so the field is already set if the base class calls
        // setBaseViewModel or onBindContentView during creation.
        loginViewModel = new LoginViewModel();
        super.onCreate(savedInstanceState);
    }

    /**
     * The safely* lifecycle hooks have empty bodies, so this screen adds no work at those points.
     */
    @Override
    public void safelyOnCreate(Bundle savedInstanceState) {

    }

    @Override
    public void safelyOnStart() {

    }

    @Override
    public void safelyOnRestart() {

    }

    @Override
    public void safelyOnResume() {

    }

    @Override
    public void safelyOnPause() {

    }

    @Override
    public void safelyOnStop() {

    }

    /**
     * Shows server edit dialog
     */
    private void showServerChangeDialog() {
        // Captured before any choice so the OK handler can compare against the server that was
        // stored when the dialog opened.
        final String currentServer = database.getServer();
        final String[] items = new String[]{
                "https://api.enterprise.platform.example/v1",
                "https://partner-api.apps.platform.example/v1",
                "https://stage-api.apps.platform.example/v1",
                "https://partner-dev-api.enterprise.platform.example/v1",
                "https://api.app.platform.example/v1",
                "https://beta-api.app.platform.example/v1"
        };

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // ArrayUtils.indexOf returns -1 when the stored server is not in the list, which leaves no
        // item checked. Picking an item writes it to the server_preference Hawk key at once,
        // before OK is pressed.
        builder.setSingleChoiceItems(items, ArrayUtils.indexOf(items, database.getServer()), (dialog, which) ->
                // Save the selected server.
                Hawk.put("server_preference", items[which]));
        // OK compares the captured server with what database.getServer() returns now. An equal
        // value just closes the dialog, and a different one leads to ParseUtils.unsuscribeAndExit.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            // Check to see if the server changed.
            if (!currentServer.equals(database.getServer())) {
                // Unsubscribe and exit.
                ParseUtils.unsuscribeAndExit(LoginActivity.this);
            }
            builder.setPositiveButton(android.R.string.ok, null);
        });
        // Do not let the user dismiss the popup.
        builder.setCancelable(false);
        // Set the title (Choose which server you want!).
        builder.setTitle(this.getResources().getString(R.string.select_evrezo_server));
        // Show the dialog.
        builder.show();
    }
}
