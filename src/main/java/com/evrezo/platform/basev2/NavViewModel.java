/*
 * View model that turns navigation and dialog requests into RxJava PublishSubject emissions and
 * EventBus events for a host screen to act on. The subscribe method chains child view models into
 * this one, so their navigation and date picker emissions reach a single observer.
 */
package com.evrezo.platform.basev2;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.evrezo.platform.R;
import com.evrezo.platform.data.models.SchedulerModel;
import com.evrezo.platform.data.models.UpComingTicketsModel;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.events.DismissDialogEvent;
import com.evrezo.platform.events.ProgressDialogEvent;
import com.evrezo.platform.navigation.Navigation;
import com.evrezo.platform.navigation.Navigator;
import com.evrezo.platform.navigation.Route;
import com.evrezo.platform.utils.DateModel;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NavViewModel extends BaseViewModel {

  public final PublishSubject<DialogFragment> showDialogFragmentSubject = PublishSubject.create();
  public final PublishSubject<DateModel> datePickerDialog = PublishSubject.create();
  /**
   * A PublishSubject delivers only items emitted after subscription, so a call such as start()
   * made before anyone subscribes is lost.
   */
  public final PublishSubject<Navigation> navigation = PublishSubject.create();

  /**
   * The two result hooks do nothing by default; subclasses override them.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  public void onRequestPermissionsResult(int requestCode,
      String[] permissions,
      int[] grantResults) {
  }

  /**
   * The title is empty and the dialog cannot be cancelled. The tag is the same one
   * hideProgressDialog uses, so the two calls pair up.
   */
  public void showProgressDialog() {
    ProgressDialogEvent.builder()
        .setTitle("")
        .setMessage(getString(R.string.loading_dots))
        .setCancelable(false)
        .setTag(SchedulerModel.PROGRESS_DIALOG_TAG)
        .send();
  }

  public void hideProgressDialog() {
    EventBus.getDefault().post(new DismissDialogEvent(SchedulerModel.PROGRESS_DIALOG_TAG));
  }

  public void finish() {
    navigation.onNext(Navigator.end());
  }

  public void start(Route route) {
    navigation.onNext(Navigator.start(route));
  }

  public void setResult(Intent data) {
    navigation.onNext(Navigator.setResult(data));
  }

  public void startForResult(Route route, int requestCode) {
    navigation.onNext(Navigator.startForResult(route, requestCode));
  }

  public void startWithCleanStack(Route route) {
    navigation.onNext(Navigator.cleanStackStart(route));
  }

  public void showOkDialog(String message) {
    AlertDialogEvent.builder()
        .setMessage(message)
        .setCancelable(false)
        .setTag("ok_dialog")
        .send();
  }

  /**
   * EventBus delivers this event on the main thread; the default body ignores it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UpComingTicketsModel.UpComingTicketEvent event) {
  }

  /**
   * Only navigation and datePickerDialog are relayed, not showDialogFragmentSubject. The
   * subscriptions stay in compositeDisposable until it is cleared. Calling this twice with the
   * same list relays each event twice.
   */
  public void subscribe(List<? extends NavViewModel> viewModels) {
    for (NavViewModel model : viewModels) {
      compositeDisposable.add(model.navigation.subscribe(this.navigation::onNext));
      compositeDisposable.add(model.datePickerDialog.subscribe(this.datePickerDialog::onNext));
    }
  }
}
