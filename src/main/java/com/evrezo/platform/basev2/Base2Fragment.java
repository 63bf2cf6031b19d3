/*
 * Fragment version of Base2Activity's view model wiring. In onCreate it asks the subclass for a
 * NavViewModel and subscribes to navigation and date-picker events on the UI scheduler, using the
 * host activity as the target. Unlike the activity, it does not observe the dialog-fragment
 * stream. Lifecycle callbacks pause, resume and clean up the view model.
 */
package com.evrezo.platform.basev2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrezo.platform.ui.Fragments.BaseFragment;
import com.evrezo.platform.utils.JAlertUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

abstract public class Base2Fragment extends BaseFragment {


    private boolean active;
    abstract public void setBaseViewModel();

    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected NavViewModel baseViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseViewModel();
        init();
    }

    private void init() {
        if (baseViewModel == null) {
            return;
        }
        baseViewModel.init();
        compositeDisposable.add(baseViewModel.navigation
                .observeOn(baseViewModel.uiScheduler)
                .subscribe(navModel -> navModel.from(getActivity()), RxJavaPlugins::onError));
        compositeDisposable.add(baseViewModel.datePickerDialog
                .observeOn(baseViewModel.uiScheduler)
                .subscribe(dateModel -> {
                    // The cast requires the host activity to be an AppCompatActivity. Any other
                    // host makes the cast throw ClassCastException.
                    JAlertUtils.showDatePicker((AppCompatActivity) getActivity(), dateModel);
                }, RxJavaPlugins::onError));
    }

    @Override
    public void onDestroy() {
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
    public void onResume() {
        super.onResume();
        if (baseViewModel != null) {
            baseViewModel.resume();
        }
        active = true;
    }
}
