/*
 * Keeps downloaded attachment files and ticket JSON files in app folders, on external storage when
 * it is mounted and under the data directory otherwise, and records which attachment files belong
 * to which ticket in a map persisted with Hawk. init creates the folders and drops map entries
 * whose files are gone; the cleanup methods then remove entries for tickets no longer listed and
 * delete attachment files that no map value names, on a background executor under the manager's
 * lock. Downloads run as a chain of AsyncDownloader tasks that share one Config: each task takes
 * the first attachment, writes it to disk, records it and starts the next until the array is
 * empty, then either opens the file or posts AttachmentsLoaded. A second persisted map links local
 * media paths to remote URLs so either can be looked up from the other.
 */
package com.evrezo.platform.data.managers;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.PowerManager;

import androidx.appcompat.app.AppCompatActivity;

import com.evrezo.platform.R;
import com.evrezo.platform.constants.AppThreads;
import com.evrezo.platform.data.managers.interfaces.IActivityTracker;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.vos.AttachmentVo;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.ui.dialogs.DownloadDialogFragment;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.FragmentUtil;
import com.evrezo.platform.utils.interfaces.IIntentUtil;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Cache manager for non string files
 */
public class CachedFileManager implements ICachedFileManager {

	/**
	 * Event fired once the attachments are loaded and can be used
	 */
	public static class AttachmentsLoaded {

		/**
		 * Carries the ticket id from the finished download chain so receivers of the event can
		 * match it to a ticket.
		 */
		public String ticketId;

		public AttachmentsLoaded(String ticketId) {
			this.ticketId = ticketId;
		}

	}

	/**
	 * Folder names relative to the base chosen by createFolder; the full paths are resolved lazily
	 * into the location fields below.
	 */
	protected String attachmentFolder = ".attachmentscrowdsource";
	protected String ticketFolder = ".ticketscrowdsource";

	/**
	 * The camera folder is nested inside the media folder, giving "Evrezo/camera" under the base
	 * directory.
	 */
	protected String mediaFolder = "Evrezo";
	protected String cameraFolder = "camera";

	/**
	 * Absolute paths, null until the matching getter first creates the folder.
	 */
	private String folderLocation;
	private String ticketsLocation;
	private String mediaLocation;
	private String cameraLocation;

	/**
	 * Paths of the subdirectories found under the attachment folder, appended each time
	 * createAttachmentFolder runs.
	 */
	private List<String> attachmentFolders = new LinkedList<>();

	// Temp string list
	protected ArrayList<String> tempStringList = new ArrayList<>();

	// Map "ticketId||file name" key to file name
	protected HashMap<String, String> attachmentMap = new HashMap<>();

	// Map file path to file url
	protected HashMap<String, String> cachedFilesMap = new HashMap<>();

	private IActivityTracker activityTracker;

	private IIntentUtil intentUtil;

	//		--- Construction ---/
	private Context context;

	/**
	 * Constructor
	 *
	 * @param context Context
	 */
	public CachedFileManager(Context context, IActivityTracker activityTracker, IIntentUtil intentUtil) {
		// Initialize
		if (Hawk.contains("attachmentsMap"))
			attachmentMap = Hawk.get("attachmentsMap");

		// Unlike attachmentsMap, the cached-file map is written back on first run, so the Hawk key
		// exists from the start.
		if (Hawk.contains("cachedImgMap"))
			cachedFilesMap = Hawk.get("cachedImgMap");
		else
			Hawk.put("cachedImgMap", cachedFilesMap);

		this.activityTracker = activityTracker;
		//Preserve reference of Context
		this.context = context;
		this.intentUtil = intentUtil;
	}

	/**
	 * Remove attachment map entries whose files no longer exist in the folder
	 */
	protected synchronized void initializeAttachmentMap() {
		// Keys of entries whose files are missing are gathered in tempStringList first, because
		// removing from attachmentMap while iterating its entrySet would throw
		// ConcurrentModificationException.
		File folder = new File(getFolderLocation());
		tempStringList.clear();

		for (Map.Entry<String, String> entry : attachmentMap.entrySet()) {
			String value = entry.getValue();
			String key = entry.getKey();
			File attachment = new File(folder.getAbsolutePath() + "/" + value);

			if (!attachment.exists())
				tempStringList.add(key);
		}

		// The size snapshot limits the Hawk write to runs that removed something; for example, 5
		// entries with 2 missing files leave 3, which differs from 5, so the map is persisted.
		int count = attachmentMap.size();

		if (tempStringList.size() > 0) {
			for (String key : tempStringList)
				attachmentMap.remove(key);
		}

		tempStringList.clear();

		if (count != attachmentMap.size())
			Hawk.put("attachmentsMap", attachmentMap);
	}

	/**
	 * Check to see if the external storage is writable
	 *
	 * @return boolean
	 */
	protected boolean isExternalStorageWritable() {
		String state = Environment.getExternalStorageState();
		return (Environment.MEDIA_MOUNTED.equals(state));
	}

	/**
	 * mkdir creates only the last path segment, so a nested name needs its parent to exist first;
	 * the returned path is the same whether or not mkdir succeeded.
	 */
	protected String createFolder(String folderName) {
		String baseFolder;
		if (isExternalStorageWritable()) {
			File folder = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/" + folderName);
			if (!folder.exists())
				folder.mkdir();

			baseFolder = context.getExternalFilesDir(null).getAbsolutePath() + "/" + folderName;
		} else {
			File folder = new File(Environment.getDataDirectory() + "/" + folderName);
			if (!folder.exists())
				folder.mkdir();

			baseFolder = Environment.getDataDirectory() + "/" + folderName;
		}
		return baseFolder;
	}

	protected void createMediaFolder() {
		mediaLocation = createFolder(mediaFolder);
	}

	protected void createCameraFolder() {
		// Resolving the media location first creates the parent "Evrezo" folder, which mkdir would
		// not create on its own.
		getMediaLocation();
		cameraLocation = createFolder(mediaFolder + "/" + cameraFolder);
	}

	protected void createAttachmentFolder() {
		folderLocation = createFolder(attachmentFolder);
		// folderLocation is assigned before this call, so getFolderLocation inside it returns at
		// once instead of re-entering createAttachmentFolder.
		gatherAllAttachmentFolders();
	}

	protected void createTicketFolder() {
		ticketsLocation = createFolder(ticketFolder);
	}

	protected void gatherAllAttachmentFolders() {
		class Filter implements FileFilter {
			@Override
			public boolean accept(File file) {
				return file.isDirectory();
			}
		}

		// listFiles returns null when the path is not a readable directory, which the check below
		// covers.
		File[] files = new File(getFolderLocation()).listFiles(new Filter());

		if (files != null) {
			for (int i = 0; i < files.length; i++)
				attachmentFolders.add(files[i].getPath());
		}
	}

	//		--- Public API Methods---/

	/**
	 * Initialize CacheManager
	 */
	@Override
	public void init() {
		// The folders must exist before the map is pruned, since pruning checks each file under
		// the attachment folder path.
		createAttachmentFolder();
		createTicketFolder();
		initializeAttachmentMap();
	}

	/**
	 * Return true if attachment is loaded onto the disk, otherwise false.
	 *
	 * @param ticketId   Ticket Id
	 * @param attachment Attachment instance
	 * @return boolean
	 */
	@Override
	public synchronized boolean isAttachmentLoaded(String ticketId, AttachmentVo attachment) {
		// Matches the physical file name among the map values, so a file recorded under any ticket
		// counts as loaded.
		return attachmentMap.containsValue(attachment.getPhysicalFileName());
	}

	@Override
	public void cleanAttachments(TicketListVo[] tickets) {
		// Runs on the executor under the manager's lock. The ticket ids found in the map keys,
		// minus the ids in the given list, are the tickets whose entries get removed. For example,
		// keys "A||x.png" and "B||y.pdf" with tickets [A] leave {B}, so only the B entry is
		// dropped.
		AppThreads.EXECUTORS.submit(() -> {
			synchronized (CachedFileManager.this) {
				initializeAttachmentMap();

				HashMap<String, Boolean> loadedTicketIds = new HashMap<>();

				for (String key : attachmentMap.keySet())
					loadedTicketIds.put(key.split("\\|\\|")[0], true);

				for (TicketListVo bean : tickets)
					loadedTicketIds.remove(bean.getId());

				// The iterator's remove is used so entries can be dropped while looping over the
				// key set.
				for (Iterator<String> it = attachmentMap.keySet().iterator(); it.hasNext(); ) {
					if (loadedTicketIds.containsKey(it.next().split("\\|\\|")[0]))
						it.remove();
				}

				// Remove unused attachments
				deleteUnusedAttachments();
			}
		});
	}

	@Override
	public synchronized void deleteUnusedAttachments(String ticketId, ArrayList<AttachmentVo> attachments) {
		for (AttachmentVo vo : attachments) {
			String key = ticketId + "||" + vo.getPhysicalFileName();
			if (attachmentMap.containsKey(key))
				attachmentMap.remove(key);
		}

		deleteUnusedAttachments();
		Hawk.put("attachmentsMap", attachmentMap);
	}

	/**
	 * Delete unused attachments
	 */
	@Override
	public void deleteUnusedAttachments() {
		// Deletes each plain file whose name is not a value in attachmentMap, while subdirectories
		// stay. A file recorded under several tickets survives as long as any one key still maps
		// to it.
		AppThreads.EXECUTORS.submit(() -> {
			synchronized (CachedFileManager.this) {
				// Get all files in folder
				File folder = new File(getFolderLocation());
				File[] files = folder.listFiles();

				if (files != null && files.length > 0) {
					for (File item : files) {
						if (!item.isDirectory() && !attachmentMap.containsValue(item.getName()))
							item.delete();
					}
				}
			}
		});
	}

	@Override
	public void deleteUnusedTicketFile(String ticketId) {
		// The ticket file is named "<ticketId>.json"; the containment check stops an id such as
		// "../x" from resolving to a file outside the tickets folder.
		AppThreads.EXECUTORS.submit(() -> {
			File folder = new File(getTicketsLocation());
			File file = new File(folder, ticketId + ".json");
			try {
				if (!isInsideFolder(folder, file))
					return;
			} catch (IOException e) {
				AppLogger.error("CachedFileManager deleteUnusedTicketFile " + e.toString());
				return;
			}
			if (!file.isDirectory())
				file.delete();
		});
	}

	/**
	 * Canonical paths resolve ".." and symlinks before comparing. A separator is appended to the
	 * base so that "/a/tickets2/f" does not count as inside "/a/tickets".
	 */
	private boolean isInsideFolder(File folder, File file) throws IOException {
		String basePath = folder.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
	}

	/**
	 * Getter for public data
	 *
	 * @return String
	 */
	@Override
	public String getMediaLocation() {
		// Each location getter creates its folder on first call and caches the path.
		if (mediaLocation == null)
			createMediaFolder();
		return mediaLocation;
	}

	@Override
	public String getFolderLocation() {
		if (folderLocation == null)
			createAttachmentFolder();
		return folderLocation;
	}

	@Override
	public String getCameraLocation() {
		if (cameraLocation == null)
			createCameraFolder();
		return cameraLocation;
	}

	@Override
	public String getTicketsLocation() {
		if (ticketsLocation == null)
			createTicketFolder();
		return ticketsLocation;
	}

	@Override
	public synchronized boolean areAttachmentsSaved(String ticketId, ArrayList<AttachmentVo> attachments) {
		// Pruning first means a recorded name whose file is gone counts as not saved. When every
		// name is present, each is recorded under this ticketId so a cleanup by ticket keeps the
		// files. An empty list returns true.
		initializeAttachmentMap();
		boolean areLoaded = true;

		for (AttachmentVo vo : attachments) {
			if (!attachmentMap.containsValue(vo.getPhysicalFileName())) {
				areLoaded = false;
				break;
			}
		}

		if (areLoaded) {
			for (AttachmentVo vo : attachments)
				saveAttachment(ticketId, vo.getPhysicalFileName());
		}

		return areLoaded;
	}

	@Override
	public synchronized void saveAttachment(String ticketId, String physicalFileName) {
		// Keys take the form "ticketId||fileName"; the map is persisted only when a new key is
		// added.
		String key = ticketId + "||" + physicalFileName;

		if (!attachmentMap.containsKey(key)) {
			attachmentMap.put(key, physicalFileName);
			Hawk.put("attachmentsMap", attachmentMap);
		}
	}

	@Override
	public synchronized void resetAttachmentsCache() {
		//Create map
		attachmentMap = new HashMap<>();
		//Store map in shared preferences for persistance
		Hawk.put("attachmentsMap", attachmentMap);

		// Get all files in folder
		File folder = new File(getFolderLocation());
		File[] files = folder.listFiles();
		// Loop over the files, removing them one by one
		if (files != null && files.length > 0) {
			for (File item : files)
				item.delete();
		}
	}

	/**
	 * Download all attachments
	 *
	 * @param ticketId    Ticket Id
	 * @param attachments Attachments array
	 */
	@Override
	public void downloadAttachments(String ticketId, AttachmentVo[] attachments) {
		// With no active activity nothing happens and no dialog is shown. The chain starts at
		// index 0 with thenOpen false; the cancel listener is bound to this first task and rebound
		// to each later task in onPostExecute.
		AppCompatActivity activeActivity = activityTracker.getActiveActivity();
		if (activeActivity == null) return;

		DownloadDialogFragment downloadProgressDialog = FragmentUtil.showDownloadProgressDialog(activeActivity.getSupportFragmentManager(), context.getResources().getString(R.string.downloading_attachment), true);

		downloadProgressDialog.setCancelButtonRes(R.string.cancel_download_lower);
		Config config = new Config(ticketId, attachments, downloadProgressDialog, 0, false);
		AsyncDownloader downloader = new AsyncDownloader(config);
		downloadProgressDialog.setCancelListener(new CancelListener(downloader));

		downloader.execute();
	}

	/**
	 * Download attachment & open file
	 *
	 * @param ticketId   Ticket Id
	 * @param attachment Attachment
	 */
	@Override
	public void downloadAttachmentAndOpen(String ticketId, AttachmentVo attachment) {
		AppCompatActivity activeActivity = activityTracker.getActiveActivity();
		if (activeActivity == null) return;

		DownloadDialogFragment downloadProgressDialog = FragmentUtil.showDownloadProgressDialog(activeActivity.getSupportFragmentManager(), context.getResources().getString(R.string.downloading_attachment), true);

		downloadProgressDialog.setCancelButtonRes(R.string.cancel_download_lower);
		AttachmentVo[] attachments = {attachment};
		// A single-element chain with thenOpen true, so the one task that runs also opens the
		// file.
		Config config = new Config(ticketId, attachments, downloadProgressDialog, 0, true);
		AsyncDownloader downloader = new AsyncDownloader(config);
		downloadProgressDialog.setCancelListener(new CancelListener(downloader));

		downloader.execute();
	}

	/**
	 * Store file path against it's remote url for future use
	 *
	 * @param filePath  File path, media path on the device
	 * @param remoteUrl Remote URL, http request URL
	 */
	@Override
	public void addCachedFile(String filePath, String remoteUrl) {
		// Null or empty arguments are ignored; a second URL for the same path replaces the first.
		if (filePath != null && !filePath.isEmpty() && remoteUrl != null && !remoteUrl.isEmpty() && cachedFilesMap != null) {
			cachedFilesMap.put(filePath, remoteUrl);
			Hawk.put("cachedImgMap", cachedFilesMap);
		}
	}

	/**
	 * Searches and returns cached file path
	 *
	 * @param remoteUrl Remote URL, http request URL
	 * @return cached File path for matching remote url
	 */
	@Override
	public String getCachedFilePath(String remoteUrl) {
		// Returns "" when the URL is unknown or its file is gone; a stale entry is removed and
		// persisted. If several paths map to the same URL, the key found first in HashMap
		// iteration order is used.
		String cachedPath = "";

		//Search this url from collection
		if (cachedFilesMap.containsValue(remoteUrl)) {
			String key = getKeyByValue(cachedFilesMap, remoteUrl);

			File file = new File(key);

			if (file.exists())
				cachedPath = key;
			else {
				cachedFilesMap.remove(key);
				Hawk.put("cachedImgMap", cachedFilesMap);
			}
		}

		return cachedPath;
	}

	/**
	 * Linear scan over the entries; returns null when no value matches.
	 */
	private String getKeyByValue(HashMap<String, String> map, String value) {
		for (Map.Entry<String, String> entry : map.entrySet()) {
			if (value.equals(entry.getValue())) {
				return entry.getKey();
			}
		}
		return null;
	}

	/**
	 * Searches and returns remote url of a cached file
	 *
	 * @param filePath File path, media path on the device
	 * @return remote url for matching cached file path
	 */
	@Override
	public String getRemoteFilePath(String filePath) {
		// Returns "" rather than null when the path is not mapped.
		String remoteUrl = "";

		//Search this path from collection
		if (cachedFilesMap.containsKey(filePath)) {
			remoteUrl = cachedFilesMap.get(filePath);
		}

		return remoteUrl;
	}

	@Override
	public boolean delete(File fileOrDirectory) {
		// Deletes depth first, because File.delete only removes empty directories; the return
		// value reflects only the top-level delete.
		if (fileOrDirectory.isDirectory() && fileOrDirectory.listFiles() != null)
			for (File child : Arrays.asList(fileOrDirectory.listFiles()))
				delete(child);

		return fileOrDirectory.delete();
	}

	/**
	 * Clear all my files from device's storage
	 */
	@Override
	public void clearAllFiles() {
		// The getters create any missing folder first, and only the contents are deleted, so the
		// three folders themselves remain.
		File attachmentFolder = new File(getFolderLocation());
		File[] attachments = attachmentFolder.isDirectory() ? attachmentFolder.listFiles() : null;

		File ticketsFolder = new File(getTicketsLocation());
		File[] tickets = ticketsFolder.isDirectory() ? ticketsFolder.listFiles() : null;

		File cameraFolder = new File(getCameraLocation());
		File[] cameraPics = cameraFolder.isDirectory() ? cameraFolder.listFiles() : null;

		// Arrays.asList accepts null elements, which stand for folders that could not be listed
		// and are skipped in the loop.
		List<File[]> folders = new ArrayList<>(Arrays.asList(attachments, tickets, cameraPics));

		try {
			for (File[] files : folders) {
				if (files != null) {
					for (File file : files) {
						if (!delete(file))
							AppLogger.error("CachedFileManager " + file.getAbsolutePath() + " was not deleted");
					}
				}
			}
		} catch (Exception e) {
			AppLogger.error("CachedFileManager clearAllFiles " + e.toString());
		}
	}

	@Override
	public void clearOldFolders() {
		// This local list hides the attachmentFolders field. It names folders without the
		// "crowdsource" suffix used by the current folder fields, and only the contents of those
		// folders are deleted.
		List<String> attachmentFolders = new LinkedList<>();
		attachmentFolders.add(".attachments");
		attachmentFolders.add(".tickets");

		List<File[]> folders = new ArrayList<>();
		for (String folderPath : attachmentFolders) {
			if (isExternalStorageWritable()) {
				File folder = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/" + folderPath);
				if (folder.exists())
					folders.add(folder.listFiles());
			} else {
				File folder = new File(Environment.getDataDirectory() + "/" + folderPath);
				if (folder.exists())
					folders.add(folder.listFiles());
			}
		}

		try {
			for (File[] files : folders) {
				if (files != null) {
					for (File file : files) {
						if (!delete(file))
							AppLogger.error("CachedFileManager " + file.getAbsolutePath() + " was not deleted");
					}
				}
			}
		} catch (Exception e) {
			AppLogger.error("CachedFileManager clearAllFiles " + e.toString());
		}

	}

	//		--- Async Task ---/

	private class Config {
		String ticketId;
		int downloadIndex;
		AttachmentVo[] attachments;
		DownloadDialogFragment downloadProgressDialog;
		boolean thenOpen;

		public Config(String ticketId, AttachmentVo[] attachments, DownloadDialogFragment downloadProgressDialog, int downloadIndex, boolean thenOpen) {
			this.ticketId = ticketId;
			this.downloadIndex = downloadIndex;
			this.attachments = attachments;
			this.downloadProgressDialog = downloadProgressDialog;
			this.thenOpen = thenOpen;
		}
	}


	private class CancelListener implements DialogInterface.OnClickListener {
		AsyncDownloader downloader;

		public CancelListener(AsyncDownloader downloader) {
			this.downloader = downloader;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Cancelling makes the read loop return null at its next isCancelled check;
			// onCancelled then runs instead of onPostExecute, so the chain stops there.
			downloader.cancel(true);
		}
	}

	/**
	 * Async downloader for downloading file from remote url
	 */
	private class AsyncDownloader extends AsyncTask<String, Integer, String> {

		private AttachmentVo attachment;
		private String physicalName;

		// Parameters
		private Config config;

		// Wake lock for preventing device from sleeping
		private PowerManager.WakeLock wakeLock;

		/**
		 * Constructor
		 *
		 * @param config Download parameters
		 */
		public AsyncDownloader(Config config) {
			//Preserve references of parameters
			this.config = config;
		}

		@Override
		protected String doInBackground(String... arg0) {
			String failureMessage = null;

			InputStream input = null;
			OutputStream output = null;
			HttpURLConnection connection = null;

			try {
				// An empty attachments array throws here, and the catch below turns that into a
				// failure message.
				attachment = this.config.attachments[0];
				//Get physical file name of attachment
				physicalName = attachment.getPhysicalFileName();

				this.config.downloadIndex++;
				// removeElement returns a new array without the first element. For 3 attachments
				// this leaves 2 and sets downloadIndex to 1, so progress reads as item 1 of 3.
				this.config.attachments = ArrayUtils.removeElement(this.config.attachments, this.config.attachments[0]);

				File attachmentFolder = new File(getFolderLocation());
				File targetFile = new File(attachmentFolder, physicalName);
				// The name is checked before any network access so the download cannot write
				// outside the attachment folder.
				if (!isInsideFolder(attachmentFolder, targetFile))
					return "Invalid attachment file name " + physicalName;

				URL url = new URL(attachment.getUrl());
				connection = (HttpURLConnection) url.openConnection();
				// 10-second limits for connecting and for each read.
				connection.setReadTimeout(10000);
				connection.setConnectTimeout(10000);
				connection.connect();

				// expect HTTP 200 OK, so we don't mistakenly save error report
				// instead of the file
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK || connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
					return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
				}

				// this will be useful to display download percentage
				// might be -1: server did not report the length
				int fileLength = connection.getContentLength();

				// download the file
				input = connection.getInputStream();
				output = new FileOutputStream(targetFile);

				byte data[] = new byte[4096];
				long total = 0;
				int count;
				// Reads in 4 KB chunks until end of stream.
				while ((count = input.read(data)) != -1) {
					// allow canceling with back button
					if (isCancelled()) {
						input.close();
						return null;
					}
					total += count;
					// publishing the progress....
					if (fileLength > 0) // only if total length is known
						publishProgress((int) (total * 100 / fileLength));
					output.write(data, 0, count);
				}
			} catch (Exception e) {
				//Log error
				AppLogger.error("AsyncDownloader doInBackground - 1 " + e.toString());

				//Overwrite message
				failureMessage = e.toString();

			} finally {
				//Try closing streams
				try {
					// Runs on every exit, including cancel and error. A partial file left by a
					// failure is not in the map, so the next deleteUnusedAttachments removes it
					// unless its name is already mapped.
					if (output != null)
						output.close();

					if (input != null)
						input.close();
				} catch (IOException e) {
					//Log error
					AppLogger.error("AsyncDownloader doInBackground - 2 " + e.toString());
				}

				if (connection != null)
					connection.disconnect();
			}

			return failureMessage;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// take CPU lock to prevent CPU from going off if the user
			// presses the power button during download
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			// A partial wake lock keeps the CPU running while the screen is off; it is released in
			// onPostExecute or onCancelled.
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
			wakeLock.acquire();
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			// onPostExecute is skipped on cancel, so release the lock here
			if (wakeLock != null && wakeLock.isHeld()) {
				wakeLock.release();
				wakeLock = null;
			}
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);

			// The second value adds the remaining count to the started count to give the total; on
			// the second of 3 files that is 2 and 2 + 1 = 3.
			String message = String.format(context.getResources().getString(R.string.field_downloading_num_of_num), this.config.downloadIndex, this.config.downloadIndex + this.config.attachments.length);

			this.config.downloadProgressDialog.updateMessage(message);

			this.config.downloadProgressDialog.setProgress(progress[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// Any failure message dismisses the dialog and ends the chain without recording the
			// file.
			wakeLock.release();
			wakeLock = null;
			System.gc();

			if (result != null) {
				try {
					this.config.downloadProgressDialog.dismiss();
				} catch (Exception e) {
					AppLogger.error("CachedFileManager AsyncDownloader onPostExecute " + e.toString());
				}
			} else {
				// The next task reuses the same Config, so the index and the shrinking array carry
				// over, and the dialog's cancel button is rebound to that task.
				saveAttachment(this.config.ticketId, physicalName);
				if (this.config.attachments.length > 0) {
					AsyncDownloader downloader = new AsyncDownloader(this.config);
					this.config.downloadProgressDialog.setCancelListener(new CancelListener(downloader));
					downloader.execute();

				} else {
					try {
						this.config.downloadProgressDialog.dismiss();
					} catch (Exception e) {
						AppLogger.error("CachedFileManager AsyncDownloader onPostExecute " + e.toString());
					}

					saveAttachment(this.config.ticketId, physicalName);
					// Opens the last downloaded attachment, which for downloadAttachmentAndOpen is
					// the only one; the path is built with "/" the same way createFolder builds
					// it.
					if (this.config.thenOpen) {
						//Get physical location on the device
						String filePath = getFolderLocation() + "/" + physicalName;

						// Get active activity reference
						AppCompatActivity activity = activityTracker.getActiveActivity();

						// Make sure it is not empty
						if (activity == null)
							return;

						//Is pdf?
						if (attachment.isPdf()) {
							//Open in eligible app
							intentUtil.launchPdfActionView(activity, filePath);
						} else {
							//Open in eligible app
							intentUtil.launchImgActionView(activity, filePath);
						}
					} else {
						// Only chains that do not open a file announce completion on the default
						// EventBus.
						EventBus.getDefault().post(new CachedFileManager.AttachmentsLoaded(this.config.ticketId));
					}

				}
			}
		}

	}

}
