/*
 * Holds the request code shared by camera permission requests and the Play Services error dialog.
 */
package com.evrezo.platform.module.barcode.mlkit;

public class BarcodeScanner {

  public static class Constants {

    public static final int PERMISSION_REQUEST_CAMERA = 1001;
  }
}
