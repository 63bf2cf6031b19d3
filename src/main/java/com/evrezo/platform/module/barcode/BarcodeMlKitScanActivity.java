/*
 * Runs a live barcode scanner on a camera preview. The binding supplies the preview and overlay,
 * and a camera source is built with an ML Kit detector. The processor hands each frame's barcodes
 * to the view model's listener, which fills its barcode field. The lifecycle drives the camera:
 * resume starts it, pause stops the preview, destroy releases the source, and permission results
 * go on to the preview.
 */
package com.evrezo.platform.module.barcode;

import android.app.Dialog;
import android.os.Bundle;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.DataBindingActivity;
import com.evrezo.platform.databinding.ActivityBcScannerV2Binding;
import com.evrezo.platform.module.barcode.mlkit.BarcodeScanner;
import com.evrezo.platform.module.barcode.mlkit.BarcodeScanningProcessor;
import com.evrezo.platform.module.barcode.mlkit.CameraSource;
import com.evrezo.platform.module.barcode.mlkit.CameraSourcePreview;
import com.evrezo.platform.module.barcode.mlkit.GraphicOverlay;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions;

import java.io.IOException;

public class BarcodeMlKitScanActivity extends DataBindingActivity<ActivityBcScannerV2Binding> {
  private BarcodeScannerViewModel barcodeScannerViewModel = null;
  private CameraSource cameraSource = null;
  private BarcodeScanningProcessor barcodeScanningProcessor;
  private CameraSourcePreview preview;
  private GraphicOverlay barcodeOverlay;
  boolean isCalled;
  public BarcodeMlKitScanActivity() {
    super(R.layout.activity_bc_scanner_v2, "Barcode");
  }

  @Override
  public void setBaseViewModel() {
    baseViewModel = barcodeScannerViewModel;
  }

  @Override
  protected void onBindContentView(ActivityBcScannerV2Binding binding) {
    binding.setViewmodel(barcodeScannerViewModel);
    preview = binding.preview;
    barcodeOverlay = binding.barcodeOverlay;
    // Creating the source also starts it at once; with no preview, cameraSource stays null and
    // every later start call does nothing.
    if (preview != null) createCameraSource();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Created before super.onCreate so that setBaseViewModel and onBindContentView see a non-null
    // model if the base class calls them from there.
    barcodeScannerViewModel = new BarcodeScannerViewModel();
    super.onCreate(savedInstanceState);
  }

  private void createCameraSource() {
    // 0 lets the detector accept every barcode format
    FirebaseVisionBarcodeDetectorOptions options =
        new FirebaseVisionBarcodeDetectorOptions.Builder()
            .setBarcodeFormats(0)
            .build();
    FirebaseVisionBarcodeDetector barcodeDetector = FirebaseVision.getInstance()
        .getVisionBarcodeDetector(options);

    // The camera source feeds frames to the processor, and the processor wraps the detector and
    // reports each frame's barcodes to the view model's listener.
    cameraSource = new CameraSource(this, barcodeOverlay);
    cameraSource.setFacing(0);
    barcodeScanningProcessor = new BarcodeScanningProcessor(barcodeDetector);
    barcodeScanningProcessor.setBarcodeResultListener(barcodeScannerViewModel.getBarcodeResultListener());
    cameraSource.setMachineLearningFrameProcessor(barcodeScanningProcessor);

    startCameraSource();
  }

  private void startCameraSource() {
    int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
    // A non-success code only shows the Play Services error dialog, with the camera permission
    // code as its request code; starting the preview still goes ahead below.
    if (code != ConnectionResult.SUCCESS) {
      Dialog dlg =
              GoogleApiAvailability.getInstance().getErrorDialog(this, code, BarcodeScanner.Constants.PERMISSION_REQUEST_CAMERA);
      dlg.show();
    }
    if (cameraSource != null) {
      try {
        if (preview != null && barcodeOverlay != null) {
          // Both views must exist, since the preview draws results on the overlay it is given.
          preview.start(cameraSource, barcodeOverlay);
        }
      } catch (IOException e) {
        // A failed start releases the source and drops it, so later calls from onResume skip
        // starting instead of reusing a broken source.
        cameraSource.release();
        cameraSource = null;
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Permission results are passed to the preview unchanged.
    preview.onRequestPermissionsResult( requestCode, permissions, grantResults);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Starts the camera again after onPause stopped the preview.
    startCameraSource();
  }
  @Override
  public void onPause() {
    super.onPause();

    if (preview != null) {
      // Only the preview stops here; the source is kept for the next resume and released only in
      // onDestroy.
      preview.stop();
    }
  }
  @Override
  protected void onRestart() {
    super.onRestart();
    isCalled = true;
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (cameraSource != null) {
      cameraSource.release();
    }
  }
  @Override
  public void onStop() {
    super.onStop();
  }


}
