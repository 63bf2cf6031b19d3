/*
 * Hosts the password-reset screen, whose mode is chosen by ForgotPasswordViewModel. The view model
 * is created before super.onCreate. At binding, initialize sets up error clearing, the "query"
 * extra is parsed for email and token, and the email field is prefilled from a "userEmail" extra
 * if present. onNewIntent parses the new query again, so a newly delivered link can switch the
 * screen between requesting an email and setting a password.
 */
package com.evrezo.platform.module.forgotpwd;

import android.content.Intent;
import android.os.Bundle;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.DataBindingActivity;
import com.evrezo.platform.databinding.ActivityForgotPasswordV2Binding;

public class ForgotPasswordActivity extends DataBindingActivity<ActivityForgotPasswordV2Binding> {

    private ForgotPasswordViewModel forgotPasswordViewModel = null;

    @Override
    public void setBaseViewModel() {
        this.baseViewModel=forgotPasswordViewModel;
    }

    public ForgotPasswordActivity() {
        super(R.layout.activity_forgot_password_v2, "Forgot Password");
    }

    @Override
    protected void onBindContentView(ActivityForgotPasswordV2Binding binding) {
        binding.setViewmodel(forgotPasswordViewModel);
        // Runs once per binding; query may run again later from onNewIntent.
        forgotPasswordViewModel.initialize();
        forgotPasswordViewModel.query(getIntent().getStringExtra("query"));
        if (getIntent().hasExtra("userEmail")) {
            forgotPasswordViewModel.email.set(getIntent().getStringExtra("userEmail"));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        forgotPasswordViewModel.query(intent.getStringExtra("query"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.forgotPasswordViewModel = new ForgotPasswordViewModel();
        super.onCreate(savedInstanceState);
    }
}
