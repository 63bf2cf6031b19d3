/*
 * Reads the GPS position of an image file, overwrites it with a given location, and copies a fixed
 * set of EXIF tags between files. The static methods each open the file anew. An instance shares
 * state across its four calls: inExif feeds readExifData, values holds what was read, and outExif
 * receives it.
 */
package com.evrezo.platform.utils;

import androidx.exifinterface.media.ExifInterface;

import com.evrezo.platform.data.vos.LocationVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes the EXIF position of photo files. An instance carries the tags of one file over
 * to another, since re-encoding a photo drops them: createInFile, readExifData, then createOutFile,
 * writeExifData.
 */
public class ExifUtils {

    /**
     * Only these tags are carried over: date, camera, orientation, flash, lens and GPS fields. Any
     * other tag in the source file is lost in the copy.
     */
    private static final String[] TAGS = {
            ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_DATETIME_ORIGINAL,
            ExifInterface.TAG_MAKE,
            ExifInterface.TAG_MODEL,
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.TAG_FLASH,
            ExifInterface.TAG_FOCAL_LENGTH,
            ExifInterface.TAG_WHITE_BALANCE,
            ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE,
            ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_TIMESTAMP,
            ExifInterface.TAG_GPS_DATESTAMP,
            ExifInterface.TAG_GPS_PROCESSING_METHOD
    };

    private ExifInterface inExif;
    private ExifInterface outExif;
    /**
     * Maps each tag name to its raw string value. It is filled by readExifData and kept
     * afterwards, so one read can be written to several output files in turn.
     */
    private final Map<String, String> values = new HashMap<>();

    public static boolean hasLatLong(String path) {
        try {
            // Any failure, such as a missing or unreadable file, gives false, the same answer as a
            // file without a position.
            return new ExifInterface(path).getLatLong() != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * {latitude, longitude}; both 0 when the file has no position.
     */
    public static float[] getLatLong(String path) {
        // Starts as {0, 0} and stays so when there is no position or the read fails. A real
        // position at 0,0 therefore cannot be told apart from no position.
        float[] latLong = new float[2];
        try {
            double[] value = new ExifInterface(path).getLatLong();
            if (value != null) {
                latLong[0] = (float) value[0];
                latLong[1] = (float) value[1];
            }
        } catch (Exception e) {
            AppLogger.error("ExifUtils getLatLong " + e.toString());
        }
        return latLong;
    }

    /**
     * Writes the location as the file's EXIF position. False when the file cannot be written.
     */
    public static boolean overrideGeoTag(String path, LocationVo location) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // setLatLong changes only the tags held in memory; saveAttributes then rewrites the
            // file itself.
            exif.setLatLong(location.latitude, location.longitude);
            exif.saveAttributes();
            return true;
        } catch (Exception e) {
            AppLogger.error("ExifUtils overrideGeoTag " + e.toString());
            return false;
        }
    }

    public void createInFile(String path) throws IOException {
        inExif = new ExifInterface(path);
    }

    public void readExifData() {
        // Cleared first so that tags from an earlier source cannot leak into the next copy, even
        // when no input file is set.
        values.clear();
        if (inExif == null) {
            return;
        }
        for (String tag : TAGS) {
            String value = inExif.getAttribute(tag);
            // Tags missing from the source are skipped, so the output file keeps its own values
            // for them.
            if (value != null) {
                values.put(tag, value);
            }
        }
    }

    public void createOutFile(String path) throws IOException {
        outExif = new ExifInterface(path);
    }

    public void writeExifData() throws IOException {
        // When nothing was read, the output file is left alone and is not saved again.
        if (outExif == null || values.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : values.entrySet()) {
            outExif.setAttribute(entry.getKey(), entry.getValue());
        }
        outExif.saveAttributes();
    }
}
