// Stand-in for com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions (legacy Firebase ML Kit),
// which no registry here serves.
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcodeDetectorOptions {
    final int barcodeFormats;

    private FirebaseVisionBarcodeDetectorOptions(int barcodeFormats) {
        this.barcodeFormats = barcodeFormats;
    }

    public static class Builder {
        private int barcodeFormats = FirebaseVisionBarcode.FORMAT_ALL_FORMATS;

        public Builder() {
        }

        /**
         * The FirebaseVisionBarcode.FORMAT_* flags to look for; FORMAT_ALL_FORMATS (0) means every
         * format.
         */
        public Builder setBarcodeFormats(int format, int... moreFormats) {
            int formats = format;
            for (int more : moreFormats) {
                formats |= more;
            }
            barcodeFormats = formats;
            return this;
        }

        public FirebaseVisionBarcodeDetectorOptions build() {
            return new FirebaseVisionBarcodeDetectorOptions(barcodeFormats);
        }
    }
}
