// Stand-in for com.otaliastudios.cameraview.CameraView (CameraView, a camera library that no registry here serves in
// this API version). The stand-in device's camera sees a store shelf (boxes in a few colours, each with a white label,
// on wooden boards against a light wall): the preview shows it and a picture is that frame, the size of the view,
// encoded as JPEG with the set location in its EXIF GPS tags.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CameraView extends FrameLayout {
    private static final String TAG = "CameraView";
    private static final int WALL = 0xffe8e4da;
    private static final int BOARD = 0xff6e4b2a;
    private static final int LABEL = 0xfffafafa;
    private static final int[] BOXES = {0xffc0392b, 0xff2e86c1, 0xfff1c40f, 0xff27ae60, 0xffe67e22};
    private static final int DEFAULT_WIDTH = 640;
    private static final int DEFAULT_HEIGHT = 480;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<CameraListener> listeners = new ArrayList<>();
    private final Map<Gesture, GestureAction> gestures = new EnumMap<>(Gesture.class);
    private Location location;
    private boolean opened;
    private boolean destroyed;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(new BitmapDrawable(getResources(), frame(DEFAULT_WIDTH, DEFAULT_HEIGHT)));
    }

    public void addCameraListener(CameraListener cameraListener) {
        if (cameraListener != null) {
            listeners.add(cameraListener);
        }
    }

    /**
     * Maps a gesture to an action when the two fit (continuous with continuous, one-shot with
     * one-shot) and tells whether it did.
     */
    public boolean mapGesture(Gesture gesture, GestureAction action) {
        if (action == null || gesture.continuous != action.continuous) {
            return false;
        }
        gestures.put(gesture, action);
        return true;
    }

    /**
     * The location written into the pictures taken from now on; null writes none.
     */
    public void setLocation(Location location) {
        this.location = location != null ? new Location(location) : null;
    }

    public void open() {
        if (destroyed) {
            return;
        }
        opened = true;
    }

    public void close() {
        opened = false;
    }

    public void destroy() {
        close();
        destroyed = true;
        listeners.clear();
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Takes a picture while the camera is open; the listeners get it on the main thread.
     */
    public void takePicture() {
        if (!opened) {
            Log.w(TAG, "takePicture: the camera is not open");
            return;
        }
        final Location at = location;
        mainHandler.post(() -> {
            if (!opened) {
                return;
            }
            PictureResult result = new PictureResult(capture(at));
            for (CameraListener listener : new ArrayList<>(listeners)) {
                listener.onPictureTaken(result);
            }
        });
    }

    private byte[] capture(Location at) {
        int width = getWidth() > 0 ? getWidth() : DEFAULT_WIDTH;
        int height = getHeight() > 0 ? getHeight() : DEFAULT_HEIGHT;
        Bitmap frame = frame(width, height);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        frame.recycle();
        byte[] data = jpeg.toByteArray();
        return at != null ? withGps(data, at) : data;
    }

    /** The shelf: four rows of eight boxes, each row on a board; the wall shows between the boxes. The device's camera app sees it too. */
    public static Bitmap frame(int width, int height) {
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int row = y * 4 / height, v = y * 40 / height % 10;
            for (int x = 0; x < width; x++) {
                int box = x * 8 / width, u = x * 80 / width % 10;
                pixels[y * width + x] = v == 9 ? BOARD : v == 0 || u == 0 ? WALL
                        : v >= 4 && v <= 5 && u >= 2 && u <= 7 ? LABEL : BOXES[(box + row) % BOXES.length];
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Inserts an EXIF APP1 segment holding the GPS latitude and longitude after the JPEG's SOI (and
     * JFIF APP0, if any) marker.
     */
    private static byte[] withGps(byte[] jpeg, Location at) {
        if (jpeg.length < 4 || (jpeg[0] & 0xff) != 0xff || (jpeg[1] & 0xff) != 0xd8) {
            return jpeg;
        }
        int insertAt = 2;
        if ((jpeg[2] & 0xff) == 0xff && (jpeg[3] & 0xff) == 0xe0 && jpeg.length >= 6) {
            insertAt = 4 + (((jpeg[4] & 0xff) << 8) | (jpeg[5] & 0xff));
        }
        byte[] tiff = gpsTiff(at.getLatitude(), at.getLongitude());
        byte[] exifHeader = "Exif\0\0".getBytes(StandardCharsets.US_ASCII);
        int segmentLength = 2 + exifHeader.length + tiff.length;
        ByteBuffer out = ByteBuffer.allocate(jpeg.length + 2 + segmentLength);
        out.put(jpeg, 0, insertAt);
        out.put((byte) 0xff).put((byte) 0xe1);
        out.put((byte) (segmentLength >> 8)).put((byte) segmentLength);
        out.put(exifHeader).put(tiff);
        out.put(jpeg, insertAt, jpeg.length - insertAt);
        return out.array();
    }

    /** A little-endian TIFF block: IFD0 pointing at a GPS IFD with version, latitude and longitude. */
    private static byte[] gpsTiff(double latitude, double longitude) {
        final int ifd0 = 8;
        final int gpsIfd = ifd0 + 2 + 12 + 4;
        final int latitudeData = gpsIfd + 2 + 5 * 12 + 4;
        final int longitudeData = latitudeData + 24;
        ByteBuffer b = ByteBuffer.allocate(longitudeData + 24).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(ifd0);
        b.putShort((short) 1);
        entry(b, 0x8825, 4, 1, gpsIfd);
        b.putInt(0);
        b.putShort((short) 5);
        b.putShort((short) 0x0000).putShort((short) 1).putInt(4).put(new byte[] {2, 2, 0, 0});
        asciiEntry(b, 0x0001, latitude >= 0 ? 'N' : 'S');
        entry(b, 0x0002, 5, 3, latitudeData);
        asciiEntry(b, 0x0003, longitude >= 0 ? 'E' : 'W');
        entry(b, 0x0004, 5, 3, longitudeData);
        b.putInt(0);
        degreesMinutesSeconds(b, Math.abs(latitude));
        degreesMinutesSeconds(b, Math.abs(longitude));
        return b.array();
    }

    private static void entry(ByteBuffer b, int tag, int type, int count, int value) {
        b.putShort((short) tag).putShort((short) type).putInt(count).putInt(value);
    }

    private static void asciiEntry(ByteBuffer b, int tag, char value) {
        b.putShort((short) tag).putShort((short) 2).putInt(2).put((byte) value).put((byte) 0).putShort((short) 0);
    }

    private static void degreesMinutesSeconds(ByteBuffer b, double value) {
        int degrees = (int) value;
        double minutesFull = (value - degrees) * 60;
        int minutes = (int) minutesFull;
        long seconds = Math.round((minutesFull - minutes) * 60 * 10000);
        b.putInt(degrees).putInt(1);
        b.putInt(minutes).putInt(1);
        b.putInt((int) seconds).putInt(10000);
    }
}
