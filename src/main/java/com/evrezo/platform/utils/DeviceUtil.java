/*
 * Reads device and app details: the build SDK level, the model, the installed package's version
 * name and code (through the app component's context), and the primary locale of given resources.
 * getDeviceInfo combines the first three into one JSON-formatted string.
 */
package com.evrezo.platform.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import com.evrezo.platform.EvrezoApp;

import java.util.Locale;

public class DeviceUtil {

  /**
   * Built by plain concatenation, giving {"device_os":"android|<SDK
   * level>","device_type":"<model>","app_version":"<version name>"}.
   */
  public static String getDeviceInfo() {
    String info = "{" + "\"device_os\":" + "\""
        + "android" + "|"
        + android.os.Build.VERSION.SDK_INT + "\"," + "\"device_type\":" + "\""
        + android.os.Build.MODEL + "\"," + "\"app_version\":" + "\"" + getApiVersion()
        + "\"" + "}";
    return info;
  }

  /**
   * Returns the current application's version name.
   *
   * @return
   */
  public static String getApiVersion() {
    try {
      Context con = EvrezoApp.getAppComponent().getContext();
      return con.getPackageManager().getPackageInfo(con.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // A failed lookup of the app's own package is rethrown as an unchecked exception.
      throw new RuntimeException(e);
    }
  }

  public static int getAppVersionCode() {
    try {
      Context context = EvrezoApp.getAppComponent().getContext();
      return  context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns the primary locale of the given resources, or null if it can't be read.
   * @param resources
   * @return
   */
  public static Locale getLocale(Resources resources) {

    Locale locale = null;

    try {
      // API 24 and later expose a locale list, of which the first entry is taken; earlier versions
      // have only the single deprecated locale field.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
        locale = resources.getConfiguration().getLocales().get(0);
      } else{
        locale = resources.getConfiguration().locale;
      }
    } catch (Exception e) {
      AppLogger.debug("DeviceUtil getLocale is not found");
    }

    return locale;
  }
}
