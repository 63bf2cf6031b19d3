/*
 * Keeps the latest barcode text from the ML Kit pipeline and returns it to the caller as the
 * "barcode" result extra when the screen finishes.
 */
package com.evrezo.platform.module.barcode;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.module.barcode.mlkit.BarcodeScanningProcessor;
import com.evrezo.platform.module.barcode.mlkit.FrameMetadata;
import com.evrezo.platform.module.barcode.mlkit.GraphicOverlay;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import java.util.List;

public class BarcodeScannerViewModel extends NavViewModel {
  public final ObservableField<String> barcodeResult = new ObservableField<>();

  public BarcodeScanningProcessor.BarcodeResultListener getBarcodeResultListener() {
    return new BarcodeScanningProcessor.BarcodeResultListener() {

      @Override
      public void onSuccess(
          @Nullable Bitmap bitmap,
          @NonNull List<FirebaseVisionBarcode> barcodes,
          @NonNull FrameMetadata frameMetadata,
          @NonNull GraphicOverlay graphicOverlay) {
        // Each barcode in a frame overwrites the field in turn, so with two barcodes the second
        // one's raw value is kept; an empty list leaves the previous value.
        for (FirebaseVisionBarcode barcode : barcodes) {
          barcodeResult.set(barcode.getRawValue());
        }
      }

      // Detection failures leave barcodeResult unchanged.
      @Override
      public void onFailure(@NonNull Exception e) {

      }
    };
  }

  public void done() {
    finish();
  }

  @Override
  public void finish() {
    Intent intent = new Intent();
    // The extra is null if no frame produced a barcode; done and any other call to finish both
    // return the result this way.
    intent.putExtra("barcode", barcodeResult.get());
    setResult(intent);
    super.finish();
  }
}
