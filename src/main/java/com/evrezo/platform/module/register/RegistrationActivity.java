/*
 * Hosts RegisterViewModel on the register layout. It binds the view model, runs initialize, and
 * then passes any "query" intent extra, from the first launch or a later intent, to
 * checkServerHash.
 */
package com.evrezo.platform.module.register;

import android.content.Intent;
import android.os.Bundle;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.DataBindingActivity;
import com.evrezo.platform.databinding.ActivityRegisterV2Binding;

public class RegistrationActivity extends DataBindingActivity<ActivityRegisterV2Binding> {

    private RegisterViewModel registerViewModel = null;

    public RegistrationActivity() {
        super(R.layout.activity_register_v2, "Registration");
    }

    @Override
    public void setBaseViewModel() {
        baseViewModel = registerViewModel;
    }

    @Override
    protected void onBindContentView(ActivityRegisterV2Binding binding) {
        binding.setViewmodel(registerViewModel);

        // initialize must come first, because it resets the view to EMAIL_INPUT and would
        // overwrite the EMAIL_VERIFIED state that checkServerHash can set.
        registerViewModel.initialize();
        if (getIntent().hasExtra("query"))
            registerViewModel.checkServerHash(getIntent().getStringExtra("query"));
    }

    @Override
    public void onNewIntent(Intent intent) {
        // An existing instance that gets a new query parses it again. checkServerHash clears the
        // previous email and code first.
        super.onNewIntent(intent);
        if (intent.hasExtra("query"))
            registerViewModel.checkServerHash(intent.getStringExtra("query"));
    }

    @Override
    public void onCreate(Bundle extras) {
        // Created before super.onCreate. The other overrides use registerViewModel directly and
        // would fail on null if they ran before this.
        registerViewModel = new RegisterViewModel();
        super.onCreate(extras);
    }
}
