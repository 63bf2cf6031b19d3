/*
 * Abstract activity that connects a NavViewModel to the Android lifecycle. In onCreate the
 * subclass supplies the view model, and the activity then subscribes on the UI scheduler to its
 * navigation, dialog-fragment and date-picker streams. Pause, resume, activity results, permission
 * results and back presses are forwarded to the view model when one is set. In onDestroy the view
 * model is cleaned up and all subscriptions are dropped.
 */
package com.evrezo.platform.basev2;

import android.content.Intent;
import android.os.Bundle;

import com.evrezo.platform.ui.Activity.base.EvrezoBaseActivity;
import com.evrezo.platform.utils.FragmentUtil;
import com.evrezo.platform.utils.JAlertUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class Base2Activity extends EvrezoBaseActivity {

    private boolean active;
    public NavViewModel baseViewModel;
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setBaseViewModel must assign baseViewModel here. If the field is still null, init
        // returns early and none of the streams are observed.
        setBaseViewModel();
        init();
    }

    abstract public void setBaseViewModel();


    private void init() {
        if (baseViewModel == null) {
            return;
        }
        baseViewModel.init();
        // Each stream is observed on the view model's UI scheduler so navigation and dialogs touch
        // views on the main thread. Errors go to RxJavaPlugins instead of crashing the
        // subscription chain.
        compositeDisposable.add(baseViewModel.navigation
                .observeOn(baseViewModel.uiScheduler)
                .subscribe(navModel -> navModel.from(this), RxJavaPlugins::onError));

        compositeDisposable.add(baseViewModel.showDialogFragmentSubject
                .observeOn(baseViewModel.uiScheduler)
                .subscribe(dialogFragment -> FragmentUtil.showDialogFragment(dialogFragment, null, getSupportFragmentManager()), RxJavaPlugins::onError));

        compositeDisposable.add(baseViewModel.datePickerDialog
                .observeOn(baseViewModel.uiScheduler)
                .subscribe(dateModel -> {
                    JAlertUtils.showDatePicker(this, dateModel);
                }, RxJavaPlugins::onError));
    }

    @Override
    protected void onDestroy() {
        // The view model is cleaned up before the activity's own subscriptions are disposed.
        // dispose makes the CompositeDisposable reject any later additions by disposing them
        // immediately.
        if (baseViewModel != null) {
            baseViewModel.cleanup();
        }
        compositeDisposable.clear();
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (baseViewModel != null) {
            baseViewModel.pause();
        }
        active = false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (baseViewModel != null) {
            baseViewModel.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (baseViewModel != null) {
            baseViewModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (baseViewModel != null) {
            baseViewModel.resume();
        }
        active =  true;
    }

    @Override
    public void onBackPressed() {
        // When a view model exists, the back press is handed to its finish method, and the default
        // behaviour runs only when there is no view model.
        if (baseViewModel != null) {
            baseViewModel.finish();
        } else {
            super.onBackPressed();
        }
    }
}
