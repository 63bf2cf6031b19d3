/*
 * Hosts a ZXing scanner view that sends its results to the view model's handler. The camera runs
 * only between resume and pause. Once ZXing delivers a result it stops decoding, and each retake
 * signal from the view model resumes the preview with the same handler.
 */
package com.evrezo.platform.module.barcode;

import android.os.Bundle;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.DataBindingActivity;
import com.evrezo.platform.databinding.ActivityBarcodeV2Binding;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarcodeScanActivity extends DataBindingActivity<ActivityBarcodeV2Binding> {
  private BarcodeZXingViewModel barcodeZXingViewModel = null;
  private ZXingScannerView zXingScannerView = null;

  public BarcodeScanActivity() {
    super(R.layout.activity_barcode_v2, "Barcode Scan");
  }

  @Override
  public void setBaseViewModel() {
    baseViewModel = barcodeZXingViewModel;
  }

  @Override
  protected void onBindContentView(ActivityBarcodeV2Binding binding) {
    binding.setViewmodel(barcodeZXingViewModel);
    binding.toolbar.setTitle(getString(R.string.back));
    zXingScannerView = binding.scannerView;
    zXingScannerView.setAutoFocus(true);
    // Each retake emission resumes decoding with the shared handler; adding the subscription to
    // compositeDisposable lets it be disposed with the activity's other subscriptions.
    compositeDisposable.add(barcodeZXingViewModel.retakeSubject
        .subscribe(b -> zXingScannerView.resumeCameraPreview(barcodeZXingViewModel.resultHandler)));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    barcodeZXingViewModel = new BarcodeZXingViewModel();
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    // Skipped while binding has not yet supplied the view.
    if (zXingScannerView != null) {
      zXingScannerView.setResultHandler(barcodeZXingViewModel.resultHandler);
      zXingScannerView.startCamera();
      // Cleared on every resume, so a result scanned before a pause no longer counts as scanned.
      barcodeZXingViewModel.isScanned.set(false);
    }
    super.onResume();
  }
  @Override
  public void onPause() {
    if (zXingScannerView != null) {
      zXingScannerView.stopCamera();
    }
    super.onPause();
  }
}
