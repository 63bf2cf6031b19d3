package com.evrezo.platform.utils.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;

public interface IPhotoIntentUtil {
    void launchGallery(Activity activity);
    void launchGallery(Fragment fragment);
    void launchCamera(Activity activity);
    void launchCamera(Fragment fragment);
    void launchPhotoCamera(Activity activity);
    Uri processResult(int requestCode, int resultCode, Intent data);
    String getCaptureFileName();
    void move(File src, File dst);
    File moveToPictureFolder(File file);
}
