/*
 * Adds photo selection and location-permission handling to BaseActivity, both driven by EventBus
 * events and tagged alert dialogs. For photos, onPhotoSelectRequested stores its flags and gets
 * storage permission. It then shows a gallery-or-camera dialog whose buttons post launch events,
 * and onActivityResult hands the outcome to the PhotoSelectionListener as a Uri array. For
 * location, onResume waits one second and, for a logged-in user, runs checkLocationPermission,
 * which posts UserLocationEvents that onEvent answers with further dialogs. A VerifyLocationEvent
 * rechecks the location five seconds later on a Timer.
 */
package com.evrezo.platform.ui.Activity.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.managers.PermissionsManager;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.events.DismissDialogEvent;
import com.evrezo.platform.events.ExitAppEvent;
import com.evrezo.platform.events.LaunchCameraEvent;
import com.evrezo.platform.events.LaunchPhotoGalleryEvent;
import com.evrezo.platform.events.OpenDeveloperSettingsEvent;
import com.evrezo.platform.events.UserLocationEvent;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.GsonUtil;
import com.evrezo.platform.utils.PhotoIntentUtil;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvrezoBaseActivity extends BaseActivity {

  /**
   * Request code for the login screen; when that result comes back without a stored session
   * secret, this activity finishes.
   */
  public static final int REQUEST_LOGIN = 1;

  public interface PhotoSelectionListener {
    void onPhotoSelected(Uri[] result, int requestCode);
  }

  /**
   * Receiver for photo results; onPhotoSelectRequested throws while it is null, and
   * onActivityResult drops photo results without any alert in that case.
   */
  private PhotoSelectionListener photoSelectionListener;
  /**
   * Becomes true only in the DOUBLE_DENIED handler, and is one of the conditions
   * checkLocationPermission needs to post DOUBLE_DENIED again.
   */
  private boolean locationPermissionDoubleDenied = false;
  /**
   * Set per request: true shows the gallery-or-camera dialog, false goes straight to the camera.
   */
  private boolean allowGallery = true;
  /**
   * Picks launchPhotoCamera over launchCamera, both when the camera event arrives and when camera
   * permission is granted later.
   */
  private boolean multipleSelection = false;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_LOGIN) {
      if (TextUtils.isEmpty(sessionModel.getSecret())) {
        finish();
      }

    } else if (requestCode == PhotoIntentUtil.REQUEST_CAMERA_PICTURE
      || requestCode == PhotoIntentUtil.REQUEST_GALLERY_PICTURE
      || requestCode == PhotoIntentUtil.REQUEST_MULTIPLE_CAMERA_PICTURE) {
      if (photoSelectionListener == null) {
        return;
      }

      // request code 4 returns a list of file paths instead of a single uri
      if (requestCode == PhotoIntentUtil.REQUEST_MULTIPLE_CAMERA_PICTURE) {
        if (resultCode == Activity.RESULT_OK
          && data.hasExtra("files")) {

          // The extra is cast unchecked to a list of paths; each path becomes a file Uri at the
          // same index, so two paths give a two-element array.
          List<String> filePaths = (List<String>) data.getSerializableExtra("files");
          if (filePaths.size() > 0) {
            Uri[] selectedUris = new Uri[filePaths.size()];
            int i = 0;
            for (String filePath : filePaths) {
              selectedUris[i] = Uri.fromFile(new File(filePath));
              i++;
            }
            photoSelectionListener.onPhotoSelected(selectedUris, requestCode);

          } else {
            AlertDialogEvent.builder().setMessage(getString(R.string.no_photo_selected))
              .setCancelable(false).setTag("photo_select_error").send();
          }

        } else {
          // A cancelled result or one without the files extra gets the same no-photo alert as an
          // empty list.
          AlertDialogEvent.builder().setMessage(getString(R.string.no_photo_selected))
              .setCancelable(false).setTag("photo_select_error").send();
        }
      } else {
        Uri photoUri = photoIntentHelper.processResult(
            requestCode, resultCode, data);
        if (photoUri != null) {
          // Decoding the bitmap checks that the photo is readable; a null bitmap shows the
          // broken-photo alert and the listener is not called.
          Bitmap bitmap = EvrezoApp.getAppComponent().getUriUtils().getBitmapFromUri(photoUri);
          if(bitmap == null) {
            AlertDialogEvent.builder().setMessage(getString(R.string.msg_broken_photo_selected))
                .setCancelable(false).setTag("photo_select_error").send();
            return;
          }
          photoSelectionListener.onPhotoSelected(new Uri[]{photoUri}, requestCode);

        } else {
          AlertDialogEvent.builder().setMessage(getString(R.string.no_photo_selected))
              .setCancelable(false).setTag("photo_select_error").send();
        }
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // safelyOnCreate runs only when checkGooglePlayServices returns false, and any exception from
    // it is logged, not rethrown.
    if (!checkGooglePlayServices()) {
      try {
        safelyOnCreate(savedInstanceState);

      } catch (Exception e) {
        AppLogger.error(getClass().getSimpleName() + " onCreate " + e.toString());
      }
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Later getIntent calls then see this newest intent instead of the one that started the
    // activity.
    setIntent(intent);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The login test runs when the 1000 ms delay ends, not at resume, so a session set up
    // meanwhile still counts.
    requestHandler.postDelayed(() -> {
      if (isUserLoggedIn()) {
        checkLocationPermission();
      }
    }, 1000);
  }

  private boolean isUserLoggedIn() {
    if (sessionModel.getUser() == null) {
      return false;
    } else {
      return !TextUtils.isEmpty(sessionModel.getUser().email) && sessionModel.getUser().id != 0;
    }
  }

  protected void onPermissionLocationResult(int[] grantResults) {
    // Only the first grant result is read; an empty array changes nothing. A denial stores the
    // flag in the session and posts DENIED, which onEvent turns into the settings dialog.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      deviceLocationManager.fetchUserLocation();
    } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
      sessionModel.setLocationDenied(true);
      EventBus.getDefault().post(new UserLocationEvent(UserLocationEvent.Type.DENIED));
    }
  }

  protected void onPermissionCameraResult(int[] grantResults) {
    // On grant the camera opens in the mode saved by the last request; a denial does nothing.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      if (multipleSelection) {
        photoIntentHelper.launchPhotoCamera(this);
      } else {
        photoIntentHelper.launchCamera(this);
      }
    }
  }

  protected void onPermissionStorageResult(int[] grantResults) {
    try {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        showPhotoDialog();
      }
    } catch (Exception e) {
      // Any exception while showing the dialog is rethrown as a RuntimeException whose message
      // carries the grant results and session details.
      throw new RuntimeException("EvreZoBaseActivity onPermissionStorageResult does not return the right value for grantResults: " + GsonUtil.get().toJson(grantResults) + " - the following Exception occured: " + e.getMessage() + " - user: " + sessionModel.getUser().email + " - env: " + database.getServer());
    }

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Request codes other than the location, camera and storage codes are ignored.
    switch (requestCode) {
      case PermissionsManager.REQUEST_LOCATION:
        onPermissionLocationResult(grantResults);
        break;
      case PermissionsManager.REQUEST_CAMERA:
        onPermissionCameraResult(grantResults);
        break;

      case PermissionsManager.REQUEST_STORAGE:
        onPermissionStorageResult(grantResults);
        break;
    }
  }

  public void checkLocationPermission() {
    Boolean hasPermission = permissionsManager.hasLocationPermission();
    Boolean permissionDenied = permissionsManager.hasLocationDenied();

    // DOUBLE_DENIED is reposted only after this activity's own DOUBLE_DENIED handler ran, while
    // the permission is still missing and denied and the session records both the request and the
    // denial; the method then carries on to the checks below.
    if (!hasPermission && permissionDenied &&
        sessionModel.getLocationRequested() &&
        sessionModel.getLocationDenied() &&
        locationPermissionDoubleDenied) {
      EventBus.getDefault().post(new UserLocationEvent(UserLocationEvent.Type.DOUBLE_DENIED));
    }

    // A denied permission ends the check before any request or fetch; DENIED is posted only while
    // the session has no location request recorded, and the DOUBLE_DENIED handler records one.
    if (permissionDenied) {
      if (!sessionModel.getLocationRequested()) {
        EventBus.getDefault().post(new UserLocationEvent(UserLocationEvent.Type.DENIED));
      }
      return;
    }

    if (!hasPermission) {
      // The fetch below runs in the same call without waiting for the answer to this request.
      permissionsManager.requestLocationPermission();
    }

    LocationVo locationVo = deviceLocationManager.fetchUserLocation();
    if (locationVo != null) {
      sessionModel.setLocation(locationVo);
    }

    // && binds tighter than ||, so no fix means a null result or both coordinates exactly 0; a
    // location of 0.0, 12.5 counts as found.
    if (locationVo == null || locationVo.latitude == 0 && locationVo.longitude == 0) {
      sessionModel.getOrg().isCrowdsource();
      // the crowdsource flag is not used, so the warning is always shown
      Boolean isCrowdsourceOrg = false;
      if (!isCrowdsourceOrg) {
        // The dialog's OK button posts VerifyLocationEvent, which starts the five-second recheck.
        AlertDialogEvent.builder()
            .setMessage(getString(R.string.finding_location))
            .setCancelable(false).setCanceledOnTouchOutside(false)
            .setTag("warning_locating_user")
            .setOkEvent(new VerifyLocationEvent()).send();
      }
    }

  }

  public void setPhotoSelectionListener(PhotoSelectionListener photoSelectionListener) {
    this.photoSelectionListener = photoSelectionListener;
  }

  public void onPhotoSelectRequested(Boolean allowGallery, boolean allowMultipleSelection) {
    // The flags are stored before the listener check, so they change even when this throws.
    // Without storage permission the dialog waits for onPermissionStorageResult.
    this.allowGallery = allowGallery;
    multipleSelection = allowMultipleSelection;
    if (photoSelectionListener == null) {
      throw new NullPointerException("No PhotoSelectionListener specified");
    }

    if (!permissionsManager.hasStoragePermissions()) {
      permissionsManager.requestStoragePermissions();
    } else {
      showPhotoDialog();
    }

  }

  protected void showPhotoDialog() {
    if (allowGallery) {
      AlertDialogEvent.builder()
          .setTitle(null)
          .setMessage(getString(R.string.photo_selector_title))
          .setPositiveButtonRes(R.string.use_existing_photo)
          .setNegativeButtonRes(R.string.take_new_photo)
          .setCancelable(true)
          .setOkEvent(new LaunchPhotoGalleryEvent())
          .setCancelEvent(new LaunchCameraEvent())
          .setTag("launch_gallery_or_camera").send();

    } else {
      EventBus.getDefault().post(new LaunchCameraEvent());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LaunchPhotoGalleryEvent event) {
    // Any registered subscriber receives the event; only the activity the tracker reports as
    // active launches, so one tap opens one screen.
    if (activityTracker.getActiveActivity().equals(this)) {
      photoIntentHelper.launchGallery(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LaunchCameraEvent event) {
    if (activityTracker.getActiveActivity().equals(this)) {
      // Without camera permission only the request is made; the camera then opens from
      // onPermissionCameraResult.
      if (!permissionsManager.hasCameraPermission()) {
        permissionsManager.requestCameraPermission();
      } else if (multipleSelection) {
        photoIntentHelper.launchPhotoCamera(this);
      } else {
        photoIntentHelper.launchCamera(this);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(OpenDeveloperSettingsEvent event) {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
    startActivity(intent);
  }

  /**
   * Shared by every VerifyLocationEvent; onDestroy cancels it so no recheck fires after the
   * activity is gone.
   */
  private Timer timer = new Timer();

  @Override
  protected void onDestroy() {
    timer.cancel();
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(VerifyLocationEvent event) {
    // A cancelled java.util.Timer cannot schedule again, so a fresh one replaces it; cancelling
    // first drops a pending recheck, so repeated taps leave a single one.
    timer.cancel();
    timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        // The TimerTask runs on the Timer's own thread, so the fetch and the dialog are posted to
        // requestHandler.
        requestHandler.post(() -> {
          LocationVo locationVo = deviceLocationManager.fetchUserLocation();
          if (locationVo == null || locationVo.latitude == 0 && locationVo.longitude == 0) {
            requestHandler.post(() ->
                AlertDialogEvent.builder()
                .setMessage(getResources().getString(R.string.warning_location_off))
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .setTag("Location_Settings_Disabled")
                .setOkEvent(new UserLocationEvent(UserLocationEvent.Type.OPEN_LOCATION_SETTING)).send()
            );
          }
        });
      }
    }, 5000);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UserLocationEvent event) {
    switch (event.type) {
      case UPDATED:
        if (sessionModel.setLocation(event.userLocation)) {
          // close the locating-user warning once the location is stored
          EventBus.getDefault().post(new DismissDialogEvent("warning_locating_user"));
        }
        break;

      case DENIED:
        // OK opens this app's permission settings; cancel escalates to DOUBLE_DENIED.
        AlertDialogEvent.builder()
            .setMessage(getResources().getString(R.string.warning_location_denied))
            .setPositiveButtonRes(R.string.open_the_settings)
            .setNegativeButtonRes(R.string.warning_location_denied_cancel)

            .setCanceledOnTouchOutside(false)
            .setCancelable(true)
            .setTag("Location_Permission_Denied")
            .setOkEvent(new UserLocationEvent(UserLocationEvent.Type.OPEN_PERMISSION_SETTINGS))
            .setCancelEvent(new UserLocationEvent(UserLocationEvent.Type.DOUBLE_DENIED))
            .send();
        break;

      case DOUBLE_DENIED:
        // Recording the request stops checkLocationPermission from reposting DENIED, and the flag
        // lets it repost DOUBLE_DENIED on later resumes; cancelling this dialog posts
        // ExitAppEvent.
        sessionModel.setLocationRequested(true);
        locationPermissionDoubleDenied = true;
        AlertDialogEvent.builder()
            .setMessage(getResources().getString(R.string.warning_location_double_denied))
            .setPositiveButtonRes(R.string.warning_location_double_denied_ok)
            .setNegativeButtonRes(R.string.warning_location_double_denied_cancel)
            .setCanceledOnTouchOutside(false)
            .setCancelable(true)
            .setTag("Location_Double_Permission_Denied")
            .setOkEvent(new UserLocationEvent(UserLocationEvent.Type.OPEN_PERMISSION_SETTINGS))
            .setCancelEvent(new ExitAppEvent())
            .send();
        break;

      case OPEN_LOCATION_SETTING:
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        break;

      case OPEN_PERMISSION_SETTINGS:
        // The package: Uri selects this app's details screen, where its permissions can be
        // changed.
        startActivity(new Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + getPackageName())));
        break;
    }
  }

  /**
   * Carries no data; it only marks the OK press on the locating-user warning. As an inner class
   * each instance holds a reference to this activity.
   */
  public class VerifyLocationEvent {}
}
