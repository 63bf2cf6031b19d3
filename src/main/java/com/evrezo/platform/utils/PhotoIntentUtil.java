package com.evrezo.platform.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.managers.interfaces.IPermissionsManager;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.module.camera.CameraActivity;
import com.evrezo.platform.utils.interfaces.IPhotoIntentUtil;
import com.evrezo.platform.utils.interfaces.IUriUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Builds gallery and camera intents and turns their results into file Uris. The pending capture
 * path is kept in absolutePath between launch and processResult, so the same instance must handle
 * both.
 */
public class PhotoIntentUtil implements IPhotoIntentUtil {

	/**
	 * Request codes for startActivityForResult. processResult recognizes only the gallery and
	 * camera codes and returns null for REQUEST_MULTIPLE_CAMERA_PICTURE.
	 */
	public static final int REQUEST_CAMERA_PICTURE = 2;
	public static final int REQUEST_GALLERY_PICTURE = 3;
	public static final int REQUEST_MULTIPLE_CAMERA_PICTURE = 4;
	private IPermissionsManager permissionsManager;

	public PhotoIntentUtil(IPermissionsManager permissionsManager) {

		this.permissionsManager = permissionsManager;
	}

	/**
	 * Export a file copying contents.
	 *
	 * @param src src file.
	 * @param dst dst file
	 * @return dst file
	 * @throws IOException if there were an error copying files.
	 */
	private static File exportFile(File src, File dst) throws IOException {

		FileChannel inChannel = null;
		FileChannel outChannel = null;
		File dstFile = dst;
		try {
			inChannel = new FileInputStream(src).getChannel();
			outChannel = new FileOutputStream(dstFile).getChannel();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			if (inChannel != null)
				inChannel.close();
			throw e;
		}

		try {
			// Copies from offset 0 up to the source size read at the time of this call,
			// overwriting dst.
			inChannel.transferTo(0, inChannel.size(), outChannel);
		} finally {
			if (inChannel != null)
				inChannel.close();
			if (outChannel != null)
				outChannel.close();
		}
		return dstFile;
	}

	private String absolutePath;
	/**
	 * Get the Uri utility class
	 *
	 * @return the instance of the utility
	 */
	protected IUriUtils getUriUtils() {

		return EvrezoApp.getAppComponent().getUriUtils();
	}

	/**
	 * @see IPhotoIntentUtil
	 */
	@Override
	public void launchGallery(Activity activity) {

		// Parse photo from Library and pass picture
		Intent photoPickerIntent = new
			Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		activity.startActivityForResult(photoPickerIntent, REQUEST_GALLERY_PICTURE);
	}

	/**
	 * @see IPhotoIntentUtil
	 */
	@Override
	public void launchGallery(Fragment fragment) {

		// Parse photo from Library and pass picture
		Intent photoPickerIntent = new
			Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		fragment.startActivityForResult(photoPickerIntent, REQUEST_GALLERY_PICTURE);
	}

	/**
	 * @see IPhotoIntentUtil
	 */
	@Override
	public void launchCamera(Activity activity) {

		// Any failure while preparing or starting the capture shows a non-cancelable alert tagged
		// "error_camera_disabled" instead of propagating. This includes the cast, a missing camera
		// app, and the RuntimeException from getCaptureFile.
		try {
			// Prepare camera intent with path to write photo file
			Intent intentCamera = prepareIntentForCamera((AppCompatActivity) activity);
			activity.startActivityForResult(intentCamera, REQUEST_CAMERA_PICTURE);
		} catch (Exception e) {
			AlertDialogEvent.builder()
				.setMessage(activity.getString(R.string.camera_not_working))
				.setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.setTag("error_camera_disabled")
				.send();
		}
	}

	/**
	 * @see IPhotoIntentUtil
	 */
	@Override
	public void launchCamera(Fragment fragment) {

		// The hosting activity starts the capture, so the result arrives at the activity rather
		// than the fragment.
		launchCamera(fragment.getActivity());
	}

	/**
	 * @see IPhotoIntentUtil
	 */
	@Override
	public void launchPhotoCamera(Activity activity) {

		// Go to Camera and start multiple capture of pictures.
		Intent intentMultipleCamera = new Intent(activity, CameraActivity.class);
		activity.startActivityForResult(intentMultipleCamera, REQUEST_MULTIPLE_CAMERA_PICTURE);
	}

	/**
	 * Prepare the camera intent.
	 *
	 * @param act activity.
	 * @return camera intent.
	 */
	private Intent prepareIntentForCamera(AppCompatActivity act) {

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// Without storage permission the file is null. The intent then goes out without
		// EXTRA_OUTPUT, and absolutePath stays cleared.
		absolutePath = null;
		File file = getCaptureFile();
		if (file != null) {
			// Stored so processResult can return this path when the camera reports back.
			absolutePath = file.getAbsolutePath();

			// getUriForFile throws if no provider for this authority covers the file. launchCamera
			// catches that.
			Uri photoURI = FileProvider.getUriForFile(act,
				"com.evrezo.provider",
				file);

			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

			List<ResolveInfo> resInfoList =
				act.getPackageManager()
					.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

			// Every app that can handle the capture intent gets read and write access, so
			// whichever camera the user picks can write to the Uri.
			for (ResolveInfo resolveInfo : resInfoList) {
				String packageName = resolveInfo.activityInfo.packageName;
				act.grantUriPermission(packageName, photoURI,
					Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
					Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
		}

		return intent;
	}

	@Override
	public Uri processResult(int requestCode, int resultCode, Intent data) {

		// Cancelled or failed results always give null.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_GALLERY_PICTURE) {
				try {
					Uri selectedImageUri = data.getData();
					// The resolved gallery path replaces any stored capture path.
					String imagePath = getUriUtils().getPath(selectedImageUri);
					absolutePath = imagePath;
					// The result is parsed from a plain file path, not a content Uri. Any
					// exception, including null data, gives null.
					return Uri.parse(getAbsolutePath());
				} catch (Exception e) {
					return null;
				}
			} else if (requestCode == REQUEST_CAMERA_PICTURE) {
				try {
					// Depends on absolutePath set by prepareIntentForCamera on this instance.
					return Uri.parse(getAbsolutePath());
				} catch (Exception e) {
					return null;
				}
			}
		}

		return null;
	}

	/**
	 * Retrieve the keep absolute path.
	 * @return the path.
	 */
	private String getAbsolutePath() {

		return absolutePath;
	}

	@Override
	public String getCaptureFileName() {

		// Millisecond resolution, giving names of the form GIG_yyyyMMdd_HHmmssSSS.jpg.
		final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS")
				.format(new Date());

		return "GIG_" + timeStamp + ".jpg";
	}

	@Override
	public void move(File src, File dst) {

		try {
			// dst is emptied and recreated before the copy, and src is left in place. Failures are
			// only printed, so the caller cannot tell whether the copy happened.
			dst.delete();
			dst.createNewFile();
			exportFile(src, dst);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public File moveToPictureFolder(File file) {

		ICachedFileManager cachedFileManager = EvrezoApp.getAppComponent().getCachedFileManager();
		File mediaDir = new File(cachedFileManager.getMediaLocation());
		mediaDir.mkdirs();

		File dstFile = null;

		// Without permission the request is fired and null is returned at once. The caller has to
		// try again after the grant.
		if (permissionsManager.hasStoragePermissions()) {
			dstFile = new File(mediaDir, file.getName());
		} else {
			permissionsManager.requestStoragePermissions();
		}

		if (dstFile != null) {
			try {
				// If the copy fails, the error is logged and null is returned.
				dstFile = exportFile(file, dstFile);
			} catch (IOException e) {
				AppLogger.error("PhotoIntentUtil moveToPictureFolder " + e.getMessage());

				e.printStackTrace();
				return null;
			}
			return dstFile;
		}

		return null;
	}

	/**
	 * Get the temporal file to store the photo captured by the camera.
	 *  NOTE: Requests External Media Storage Access/Permission if needed
	 *
	 * @return file to store the picture.
	 */
	private File getCaptureFile() {

		// Second resolution is enough here because createTempFile inserts a unique part between
		// prefix and suffix.
		final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());

		final String imageFileName = "GIG_" + timeStamp + "_";

		ICachedFileManager cachedFileManager = EvrezoApp.getAppComponent().getCachedFileManager();
		File mediaDir = new File(cachedFileManager.getMediaLocation());
		mediaDir.mkdirs();

		File tempFile = null;

		if (permissionsManager.hasStoragePermissions()) {
			try {
				tempFile = File.createTempFile(
						imageFileName,
						".jpg", /* suffix */
						mediaDir /* directory */
				);
			} catch (IOException e) {
				// Rethrown unchecked. launchCamera catches it and shows the camera alert.
				throw new RuntimeException("This should never happen, it should always be" +
						" possible to create a new file in the photos dir", e);
			}
		} else {
			permissionsManager.requestStoragePermissions();
		}

		return tempFile;
	}
}
