// Stand-in for com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector (legacy Firebase ML Kit), which
// no registry here serves. Decoding is handed on to ZXing core.
package com.google.firebase.ml.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Finds every barcode of the wanted formats in an image, on a worker thread of its own. The task's
 * listeners run on the main looper; an image without barcodes gives an empty list.
 */
public class FirebaseVisionBarcodeDetector implements Closeable {
    private static final Map<Integer, BarcodeFormat> FORMATS = new LinkedHashMap<>();

    static {
        FORMATS.put(FirebaseVisionBarcode.FORMAT_CODE_128, BarcodeFormat.CODE_128);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_CODE_39, BarcodeFormat.CODE_39);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_CODE_93, BarcodeFormat.CODE_93);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_CODABAR, BarcodeFormat.CODABAR);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_DATA_MATRIX, BarcodeFormat.DATA_MATRIX);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_EAN_13, BarcodeFormat.EAN_13);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_EAN_8, BarcodeFormat.EAN_8);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_ITF, BarcodeFormat.ITF);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_QR_CODE, BarcodeFormat.QR_CODE);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_UPC_A, BarcodeFormat.UPC_A);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_UPC_E, BarcodeFormat.UPC_E);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_PDF417, BarcodeFormat.PDF_417);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_AZTEC, BarcodeFormat.AZTEC);
    }

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "barcode-detector");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean closed;

    public FirebaseVisionBarcodeDetector(FirebaseVisionBarcodeDetectorOptions options) {
        int barcodeFormats = options != null ? options.barcodeFormats : FirebaseVisionBarcode.FORMAT_ALL_FORMATS;
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (Map.Entry<Integer, BarcodeFormat> entry : FORMATS.entrySet()) {
            if (barcodeFormats == FirebaseVisionBarcode.FORMAT_ALL_FORMATS || (barcodeFormats & entry.getKey()) != 0) {
                formats.add(entry.getValue());
            }
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        if (closed) {
            throw new IllegalStateException("The detector is closed");
        }
        return Tasks.call(executor, () -> detect(image));
    }

    @Override
    public void close() throws IOException {
        closed = true;
        executor.shutdown();
    }

    private List<FirebaseVisionBarcode> detect(FirebaseVisionImage image) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.getLuminance(), image.getWidth(),
                image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap, hints);
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
        List<FirebaseVisionBarcode> barcodes = new ArrayList<>(results.length);
        for (Result result : results) {
            // Only the decoded text is kept. The format, corner points and bounds that ZXing's
            // Result also holds are dropped, so these barcodes carry less than the library's,
            // which also report their format and bounding box.
            barcodes.add(new FirebaseVisionBarcode(result.getText()));
        }
        return barcodes;
    }
}
