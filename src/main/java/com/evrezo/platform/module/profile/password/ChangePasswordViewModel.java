/*
 * Checks the change-password form and shows a message per field, calling
 * sessionModel.updateUserPassword only when every check passes. initialize subscribes to each
 * input so that editing a field clears its error; without that call, errors stay until the next
 * check. onEvent takes session user events on the main thread. It switches the progress flag and,
 * once the password is updated, posts a dialog whose confirmation sends a LogOutEvent.
 */
package com.evrezo.platform.module.profile.password;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.data.models.SessionModel;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.events.LogOutEvent;
import com.evrezo.platform.utils.rx.RxUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePasswordViewModel extends NavViewModel {

    public final ObservableField<String> currentPwd;
    public final ObservableField<String> newPwd;
    public final ObservableField<String> retypePwd;
    public final ObservableField<String> currentPwdError;
    public final ObservableField<String> newPwdError;
    public final ObservableField<String> retypePwdError;
    public final ObservableBoolean progress;

    public ChangePasswordViewModel() {
        currentPwd = new ObservableField<>("");
        newPwd = new ObservableField<>("");
        retypePwd = new ObservableField<>("");
        currentPwdError = new ObservableField<>("");
        newPwdError = new ObservableField<>("");
        retypePwdError = new ObservableField<>("");
        progress = new ObservableBoolean(false);
        init();
    }

    public void initialize() {
        // The error is set to null on any new value of its field, so a message shown by
        // updatePassword lasts only until the user types there.
        compositeDisposable.add(RxUtils.toObservable(currentPwd).subscribe(text -> currentPwdError.set(null)));
        compositeDisposable.add(RxUtils.toObservable(newPwd).subscribe(text -> newPwdError.set(null)));
        compositeDisposable.add(RxUtils.toObservable(retypePwd).subscribe(text -> retypePwdError.set(null)));
    }

    public void updatePassword() {

        // Every check runs instead of returning at the first failure, so all bad fields show their
        // messages together.
        boolean hasErrors = false;

        if (TextUtils.isEmpty(retypePwd.get())) {
            retypePwdError.set(getString(R.string.msg_confirm_pass));
            hasErrors = true;
        }

        if (TextUtils.isEmpty(currentPwd.get())) {
            currentPwdError.set(getString(R.string.msg_current_pwd_empty));
            hasErrors = true;
        }

        if (TextUtils.isEmpty(newPwd.get())) {
            newPwdError.set(getString(R.string.msg_enter_new_pass));
            hasErrors = true;
        } else {
            // Example: a five-character password such as abc12 fails here; six characters pass.
            if (newPwd.get().length() < 6) {
                newPwdError.set(getString(R.string.msg_password_be_6_char));
                hasErrors = true;
            }

            // This writes the retype error. With retype empty and new password abc123, the
            // empty-retype message set above is replaced by the mismatch one.
            if (!newPwd.get().equals(retypePwd.get())) {
                retypePwdError.set(getString(R.string.msg_new_passwords_dont_match));
                hasErrors = true;
            }

            // Runs after the length check, so a short password equal to the current one shows only
            // this message.
            if (newPwd.get().equals(currentPwd.get())) {
                newPwdError.set(getString(R.string.msg_pass_cannot_same));
                hasErrors = true;
            }
        }

        if (!hasErrors) {
            // Argument order is new password, then current.
            sessionModel.updateUserPassword(newPwd.get(), currentPwd.get());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SessionModel.CurrentUserEvent event) {
        switch (event.type) {
            case STARTED: {
                progress.set(true);
                break;
            }
            case FAILED: {
                progress.set(false);
                break;
            }
            case SUCCEEDED: {
                progress.set(false);
                break;
            }
            // PWD_UPDATED leaves progress unchanged; confirming the dialog posts a LogOutEvent.
            case PWD_UPDATED: {
                AlertDialogEvent.builder()
                        .setMessage(getString(R.string.msg_password_been_updated))
                        .setCancelable(true)
                        .setOkEvent(new LogOutEvent())
                        .setTag("change_password_success")
                        .send();
                break;
            }
        }
    }
}
