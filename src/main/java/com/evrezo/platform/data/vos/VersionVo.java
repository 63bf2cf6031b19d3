/*
 * Holds the app's version data. isCurrentVersionSupported compares the installed version code with
 * the minimum Android version. getMajor and getMinor parse the version string and cache the
 * result, where -10 means not yet computed and -1 means missing or unparsable. Both strip the
 * version in place to digits and dots, which getPatch and toString then see.
 */
package com.evrezo.platform.data.vos;

import android.util.Log;

import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.DeviceUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionVo implements Serializable {

    @SerializedName("minimum_android_version")
    public String minimumAndroidVersion;

    public String version;

    /**
     * Any value of at least -1 counts as already computed.
     */
    int major = -10;
    int minor = -10;
    @SerializedName("minimum_ios_version")
    public String minimumIoSVersion;

    public boolean isCurrentVersionSupported() {
        boolean result = true;
        // A null minimum means the version is always supported.
        if (minimumAndroidVersion != null) {
            int currentVer = DeviceUtil.getAppVersionCode();
            int reqMinVer = 0;
            try {
                // Truncates a decimal, so "12.7" gives 12. A parse failure leaves 0, so any
                // version code passes.
                reqMinVer = (int) Float.parseFloat(minimumAndroidVersion);
            } catch (Exception e) {
                Log.e("val_logs", "ERROR VersionVo isCurrentVersionSupported " + e.toString());
            }
            result = currentVer >= reqMinVer;
        }
        return result;
    }

    public int getMajor() {
        if (major >= -1)
            return major;
        if (version == null || version.isEmpty()) {
            major = -1;
            return -1;
        }
        // For example, "v2.3-beta" becomes "2.3". Input with no digits becomes empty, parseInt
        // then throws, and -1 is cached.
        version = version.replaceAll("[^\\d.]", "");
        try {
            major = Integer.parseInt(version.split("\\.")[0]);
            return major;
        } catch (Exception e) {
            AppLogger.error("VersionVo getMajor " + e.toString() + " version: " + version);
        }
        major = -1;
        return -1;
    }

    public int getMinor() {
        if (minor >= -1)
            return minor;
        if (version == null || version.isEmpty()) {
            minor = -1;
            return -1;
        }
        version = version.replaceAll("[^\\d.]", "");
        try {
            String[] parts = version.split("\\.");
            // A single-part version such as "4" returns 0 without caching, so it is recomputed on
            // each call.
            if (parts.length > 1) {
                minor = Integer.parseInt(parts[1]);
                return minor;
            } else
                return 0;
        } catch (Exception e) {
            AppLogger.error("VersionVo getMinor " + e.toString() + " version: " + version);
        }
        minor = -1;
        return -1;
    }

    public double getPatch() {
        if (version == null || version.isEmpty()) {
            return -1;
        }
        try {
            String[] parts = version.split("\\.");
            if (parts.length > 2) {
                // Parts after the third are joined behind a dot. For example, "1.2.3.4.5" gives
                // "3.45", which parses to 3.45. Fewer than three parts give 0, and a parse failure
                // gives -1.
                String patch = parts[2];
                if(parts.length > 3)
                {
                    patch+= ".";
                }
                for (int i = 3; i < parts.length; i++) {
                    patch += parts[i];
                }
                return Double.parseDouble(patch);
            } else
                return 0;
        } catch (Exception e) {
            AppLogger.error("VersionVo getPatch " + e.toString());
        }
        return -1;
    }


    @Override
    public String toString() {
        return "VersionVo{" +
                "minimumAndroidVersion='" + minimumAndroidVersion + '\'' +
                ", version='" + version + '\'' +
                ", minimumIoSVersion='" + minimumIoSVersion + '\'' +
                '}';
    }
}
