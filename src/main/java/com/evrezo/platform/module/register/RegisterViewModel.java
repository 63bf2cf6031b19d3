/*
 * Runs the sign-up flow across three views. Email entry calls selfInvite, and a RegistrationEvent
 * success shows EMAIL_SENT. A query string given to checkServerHash supplies an email and code and
 * switches to EMAIL_VERIFIED. register then validates the names and password and calls verifyCode.
 * A verification success or EXIST calls completeSignUp. A completed sign-up clears the session
 * user and shows a dialog whose OK posts RedirectToLoginEvent, which finish turns into a
 * LoginActivity launch. userEmail and code are shared by the parser, register and the event
 * handlers.
 */
package com.evrezo.platform.module.register;

import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.data.models.RegistrationModel;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.events.RedirectToLoginEvent;
import com.evrezo.platform.module.forgotpwd.ForgotPasswordActivity;
import com.evrezo.platform.module.login.LoginActivity;
import com.evrezo.platform.utils.rx.RxUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterViewModel extends NavViewModel {
    /**
     * Which of the three screens is visible; initialize sets it to EMAIL_INPUT.
     */
    public enum RegisterViews {
        EMAIL_INPUT, EMAIL_SENT, EMAIL_VERIFIED
    }

    public final ObservableField<String> email = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> confirmPwd = new ObservableField<>("");

    public final ObservableField<String> firstName = new ObservableField<>("");
    public final ObservableField<String> lastName = new ObservableField<>("");

    public final ObservableField<String> emailError = new ObservableField<>("");
    public final ObservableField<String> firstNameError = new ObservableField<>("");
    public final ObservableField<String> lastNameError = new ObservableField<>("");
    public final ObservableField<String> passwordError = new ObservableField<>("");
    public final ObservableField<String> confirmPwdError = new ObservableField<>("");


    public final ObservableField<RegisterViews> visibleView = new ObservableField<>();

    public final ObservableBoolean progressVisible = new ObservableBoolean();

    /**
     * Set from the query string by checkServerHash and cleared when verification fails or is
     * denied. userEmail is also set by RedirectToLoginEvent and passed on to the login screen.
     */
    private String userEmail = "";
    private String code = "";

    public String getUserEmail() {
        return userEmail;
    }

    public String getCode() {
        return code;
    }


    /**
     * Must run before checkServerHash, because setting EMAIL_INPUT here would otherwise replace
     * EMAIL_VERIFIED. Each subscription clears a field's error when that field changes.
     */
    void initialize() {
        visibleView.set(RegisterViews.EMAIL_INPUT);
        compositeDisposable.add(RxUtils.toObservable(email).subscribe(s -> emailError.set(null)));
        compositeDisposable.add(RxUtils.toObservable(firstName).subscribe(s -> firstNameError.set(null)));
        compositeDisposable.add(RxUtils.toObservable(lastName).subscribe(s -> lastNameError.set(null)));
        compositeDisposable.add(RxUtils.toObservable(password).subscribe(s -> passwordError.set(null)));
        compositeDisposable.add(RxUtils.toObservable(confirmPwd).subscribe(s -> confirmPwdError.set(null)));
    }

    @Override
    public void finish() {
        start((activity) -> {
            Intent loginActivityIntent = new Intent(activity, LoginActivity.class);
            loginActivityIntent.putExtra("userEmail", userEmail);
            loginActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(loginActivityIntent);
        });
    }

    public void goBack() {
        finish();
    }

    /**
     * Validates the email as typed but sends the trimmed value.
     */
    public void sendConfirmationLink() {
        if (validateEmail()) {
            registrationModel.selfInvite(email.get().trim());
        }
    }

    /**
     * Both validators are called before the results are combined, so name and password errors all
     * show at once. A short-circuit && would skip validateNames after a bad password.
     */
    public void register() {
        boolean isPwdValid = validatePassword();
        boolean isNameValid = validateNames();
        if (isPwdValid && isNameValid) {
            registrationModel.verifyCode(userEmail, code);
        }
    }

    public boolean validateEmail() {
        emailError.set(null);
        String currentEmail = email.get();

        String errorMsg = fieldValidationUtils.validateEmail(currentEmail);
        if (!TextUtils.isEmpty(errorMsg)) {
            emailError.set(errorMsg);
            return false;
        }
        return true;
    }

    /**
     * Parses a query such as "email=x&code=y". Each pair is split at its first "=", so values that
     * contain "=" stay whole. Parts without "=" are dropped, values are not URL-decoded, and a
     * repeated key keeps its last value. Both values must be non-empty to switch to
     * EMAIL_VERIFIED; otherwise the view stays as it is.
     */
    public void checkServerHash(String query) {
        userEmail = "";
        code = "";
        Map<String, String> params = new LinkedHashMap<>();
        String[] urlParts = query.split("&");

        for (String eachPart : urlParts) {
            int p = eachPart.indexOf("=");

            if (p != -1) {
                params.put(eachPart.substring(0, p), eachPart.substring(p + 1));
            }
        }

        if (params.containsKey("email") && !TextUtils.isEmpty(params.get("email"))) {
            userEmail = params.get("email");
        }

        if (params.containsKey("code") && !TextUtils.isEmpty("code")) {
            code = params.get("code");
        }

        if (!TextUtils.isEmpty(userEmail) && !TextUtils.isEmpty(code)) {
            visibleView.set(RegisterViews.EMAIL_VERIFIED);
            email.set(userEmail);
        }
    }

    /**
     * Both errors are cleared first, and both checks always run. The two values are compared after
     * trimming.
     */
    public boolean validatePassword() {
        boolean isValid = true;
        passwordError.set(null);
        confirmPwdError.set(null);
        String strPwd = password.get().trim();
        String strConfirmPwd = confirmPwd.get().trim();
        String errorMesg = fieldValidationUtils.verifyPassword(strPwd, "");
        if (!TextUtils.isEmpty(errorMesg)) {
            isValid = false;
            passwordError.set(errorMesg);
        }

        errorMesg = fieldValidationUtils.verifyRetypePassword(strPwd, strConfirmPwd, "");
        if (!TextUtils.isEmpty(errorMesg)) {
            isValid = false;
            confirmPwdError.set(errorMesg);
        }
        return isValid;
    }

    public boolean validateNames() {
        boolean isValid = true;
        firstNameError.set(null);
        lastNameError.set(null);
        String strFirst = firstName.get().trim();
        String strLast = lastName.get().trim();
        
        String errorMsg = fieldValidationUtils.verifyFirstName(strFirst);
        if (!TextUtils.isEmpty(errorMsg)) {
            isValid = false;
            firstNameError.set(errorMsg);
        }
        errorMsg = fieldValidationUtils.verifyLastName(strLast);
        if (!TextUtils.isEmpty(errorMsg)) {
            isValid = false;
            lastNameError.set(errorMsg);
        }

        return isValid;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationModel.RegistrationEvent event) {
        switch (event.type) {
            case STARTED:
                progressVisible.set(true);
                break;
            case SUCCEEDED:
            case RESENT:
                progressVisible.set(false);
                sessionModel.setUser(event.user);
                email.set(event.user.email);
                visibleView.set(RegisterViews.EMAIL_SENT);
                break;
            case DENIED:
            case FAILED:
                progressVisible.set(false);
                break;
            case EXIST:
                start((activity) -> {
                    Intent forgotPasswordIntent = new Intent(activity, ForgotPasswordActivity.class);
                    forgotPasswordIntent.putExtra("userEmail", email.get());
                    activity.startActivity(forgotPasswordIntent);
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationModel.VerificationEvent event) {
        switch (event.type) {
            case STARTED:
                progressVisible.set(true);
                break;
            case FAILED:
                progressVisible.set(false);
                code = "";
                userEmail = "";
                visibleView.set(RegisterViews.EMAIL_INPUT);
                break;
            case EXIST:
            case SUCCEEDED: {
                registrationModel.completeSignUp(email.get().trim(), password.get(), lastName.get().trim(), firstName.get().trim());
            }
            break;
            case DENIED:
                progressVisible.set(false);
                code = "";
                userEmail = "";
                visibleView.set(RegisterViews.EMAIL_INPUT);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegistrationModel.CompleteRegistrationEvent event) {
        switch (event.type) {
            case STARTED:
                progressVisible.set(true);
                break;
            case SUCCEEDED: {
                progressVisible.set(false);
                // The person logs in next: a user kept without its secret would count as logged in
                // and start the app with no authorization.
                sessionModel.setUser(null);
                String title = String.format(getString(R.string.successfully_registered), event.user.firstName, event.user.lastName);
                AlertDialogEvent.builder()
                        .setMessage(title)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setOkEvent(new RedirectToLoginEvent(event.user.email))
                        .setTag("successful_login")
                        .send();
            }
            break;
            case FAILED:
                progressVisible.set(false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedirectToLoginEvent event) {
        userEmail = event.userEmail;
        finish();
    }

}
