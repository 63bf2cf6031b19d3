/*
 * Drives a two-mode password reset. When query finds both email and token, the user sets a new
 * password with submit; otherwise instructions stays true and submitEmail requests a reset email.
 * Request results arrive as RegistrationModel events that disable a button while work is in flight
 * and show dialogs on success. The OK action of the reset-done dialog posts GoBackEvent, which
 * finishes the screen. Every finish returns userEmail to the caller.
 */
package com.evrezo.platform.module.forgotpwd;

import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.data.models.RegistrationModel;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.utils.rx.RxUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgotPasswordViewModel extends NavViewModel {

    /**
     * userEmail and token are filled only by query and are empty otherwise.
     */
    private String userEmail = "";
    private String token = "";
    public final ObservableField<String> email = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> confirmPassword = new ObservableField<>("");
    public final ObservableBoolean instructions = new ObservableBoolean(true);
    public final ObservableField<String> emailError = new ObservableField<>("");
    public final ObservableField<String> passwordError = new ObservableField<>("");
    public final ObservableField<String> confirmPasswordError = new ObservableField<>("");
    public final ObservableBoolean emailBtnEnabled = new ObservableBoolean(true);
    public final ObservableBoolean pwdBtnEnabled = new ObservableBoolean(true);

    public void goBack(){
        finish();
    }

    void initialize() {
        // Each edit clears that field's error; call this once after binding, since each call adds
        // another subscription.
        this.compositeDisposable.add(RxUtils.toObservable(email).subscribe(v -> emailError.set(null)));
        this.compositeDisposable.add(RxUtils.toObservable(password).subscribe(v -> passwordError.set(null)));
        this.compositeDisposable.add(RxUtils.toObservable(confirmPassword).subscribe(v -> confirmPasswordError.set(null)));
    }

    void query(String query) {
        // Reset first so that a query lacking either value returns the screen to instructions
        // mode.
        userEmail = "";
        token = "";
        if (!TextUtils.isEmpty(query)) {
            Map<String, String> kvp = new LinkedHashMap<>();
            // Example: "email=x&token=y" yields email x and token y. Parts without '=' are
            // skipped, a repeated key keeps its last value, and values are not URL-decoded.
            String[] kvps = query.split("&");
            for (String item : kvps) {
                int equal = item.indexOf("=");
                // Splits at the first '=', so a value may itself contain '='.
                if (equal != -1)
                    kvp.put(item.substring(0, equal), item.substring(equal + 1));
            }
            if (kvp.containsKey("email") && !TextUtils.isEmpty(kvp.get("email")))
                userEmail = kvp.get("email");
            if (kvp.containsKey("token") && !TextUtils.isEmpty(kvp.get("token")))
                token = kvp.get("token");
        }
        // Example: "email=x" alone leaves token empty, so instructions is true.
        instructions.set(TextUtils.isEmpty(userEmail) || TextUtils.isEmpty(token));
    }

    public void submitEmail() {
        emailError.set(null);
        String email = this.email.get();
        // An empty or null result means the email is valid; otherwise the error is shown and no
        // request is sent.
        String error = this.fieldValidationUtils.validateEmail(email);
        if (!TextUtils.isEmpty(error)) {
            this.emailError.set(error);
        } else {
            registrationModel.requestPasswordReset(email);
        }
    }

    public void submit() {
        passwordError.set(null);
        confirmPasswordError.set(null);
        String password = this.password.get();
        String confirmPassword = this.confirmPassword.get();
        boolean isValid = true;
        // Both checks run before returning, so both field errors can be shown at once.
        String passwordError = fieldValidationUtils.verifyPassword(password,"");
        if (!TextUtils.isEmpty(passwordError)) {
            this.passwordError.set(passwordError);
            isValid = false;
        }
        String confirmPasswordError = fieldValidationUtils.verifyRetypePassword(password, confirmPassword,"");
        if (!TextUtils.isEmpty(confirmPasswordError)) {
            this.confirmPasswordError.set(confirmPasswordError);
            isValid = false;
        }
        if (!isValid) {
            return;
        }
        // Uses the email and token from the query, not the email input field.
        registrationModel.resetPassword(userEmail, password, token);
    }

    @Override
    public void finish() {
        Intent intent=new Intent();
        // userEmail may be empty when the screen was opened without a query.
        intent.putExtra("userEmail", userEmail);
        setResult(intent);
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationModel.RequestResetPasswordEvent event) {
        switch (event.type) {
            case STARTED:
                // Disabled while the request is in flight to prevent double submission, and
                // re-enabled on either outcome.
                emailBtnEnabled.set(false);
                break;
            case FAILED:
                emailBtnEnabled.set(true);
                break;
            case SUCCEEDED:
                AlertDialogEvent.builder().setMessage(getString(R.string.email_been_sent)).setCancelable(false).setTag("email_sent").send();
                emailBtnEnabled.set(true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationModel.ResetPasswordEvent event) {
        switch (event.type) {
            case STARTED:
                pwdBtnEnabled.set(false);
                break;
            case FAILED:
                pwdBtnEnabled.set(true);
                break;
            case SUCCEEDED:
                // The non-cancelable dialog's OK sends GoBackEvent, so the screen closes only
                // after the user confirms.
                AlertDialogEvent.builder()
                        .setTitle(getString(R.string.pwd_reset_confirmed_title))
                        .setMessage(getString(R.string.pwd_reset_confirmed))
                        .setCancelable(false).setTag("password_reset_done")
                        .setOkEvent(new GoBackEvent()).send();
                pwdBtnEnabled.set(true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoBackEvent event) {
        finish();
    }

    /**
     * Marker type carrying no data; being private, it can be created only within this class.
     */
    private static class GoBackEvent {

    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getToken() {
        return token;
    }

}
