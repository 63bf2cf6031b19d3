/*
 * Holds ZXing scan state. The handler stores each result's text and marks it scanned. Retake asks
 * the activity to resume decoding, and scanDone returns the text as the "barcode" extra.
 */
package com.evrezo.platform.module.barcode;

import android.content.Intent;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.events.ExitTicketExecutionEvent;

import io.reactivex.subjects.PublishSubject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BarcodeZXingViewModel extends NavViewModel {
  public final ObservableBoolean isScanned = new ObservableBoolean();
  public final ObservableField<String> barcodeResult = new ObservableField<>();
  public final PublishSubject<Boolean> retakeSubject = PublishSubject.create();
  public final ZXingScannerView.ResultHandler resultHandler = result -> {
    barcodeResult.set(result.getText());
    isScanned.set(true);
  };

  public void retakeScan() {
    // Emits first so the activity's subscriber resumes the camera preview, then clears the scanned
    // flag.
    retakeSubject.onNext(true);
    isScanned.set(false);
  }

  public void scanDone() {
    Intent intent = new Intent();
    // Sends the last stored text, which is null if nothing was scanned.
    intent.putExtra("barcode", barcodeResult.get());
    setResult(intent);
    finish();
  }

  /**
   * Closes the screen on the main thread when the exit event arrives; this path never calls
   * setResult.
   */
  @Subscribe (threadMode = ThreadMode.MAIN)
  public void onEvent(ExitTicketExecutionEvent event) {
    finish();
  }
}
