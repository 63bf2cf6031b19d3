/*
 * Uploads pictures to Amazon storage in two steps: the local image is shrunk and recompressed in
 * place, then a signed request URL is fetched from the app's API and the JPEG is sent to it
 * through a Retrofit service built for that URL's host. Single uploads report STARTED, SUCCEEDED
 * or FAILED as AmazonUploadEvent on the default EventBus. A bulk keeps a stack per tag and uploads
 * one picture at a time; each success posts a bulk PROGRESS event, which this service receives
 * itself and answers by popping the next picture, until an empty stack posts SUCCEEDED. The
 * processing map holds each bulk's picture in flight and its retry count.
 */
package com.evrezo.platform.connectivity.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.connectivity.retrofit.RetrofitUtil;
import com.evrezo.platform.connectivity.retrofit.base.EvrezoCallback;
import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.connectivity.retrofit.services.PublicAPIService;
import com.evrezo.platform.connectivity.services.interfaces.IAmazonUploadService;
import com.evrezo.platform.data.managers.interfaces.IActivityTracker;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.vos.AmazonRequestVo;
import com.evrezo.platform.data.vos.AmazonVo;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.ExifUtils;
import com.evrezo.platform.utils.interfaces.IUriUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class AmazonUploadService implements IAmazonUploadService {
    /**
     * JPEG quality, on Bitmap.compress's 0 to 100 scale, used when recompressing each picture
     * before upload.
     */
    private static final int QUALITY = 80;

    private Context context;
    private ICachedFileManager cachedFileManager;
    private IActivityTracker activityTracker;
    /**
     * Remaining pictures of each running bulk, keyed by tag; removing a tag stops that bulk after
     * its current upload, which is how both cancellation and final failure take effect.
     */
    private HashMap<String, Stack<AmazonRequestVo>> bulks = new HashMap<>();
    /**
     * Per bulk tag, the picture currently being uploaded and how many retries it has used; single
     * uploads never store an entry here.
     */
    private HashMap<String, UploadProcessing> processing = new HashMap<>();

    public AmazonUploadService(Context context, ICachedFileManager cachedFileManager, IActivityTracker activityTracker) {
        this.context = context;
        this.cachedFileManager = cachedFileManager;
        this.activityTracker = activityTracker;
        // Registration lets onEvent receive the PROGRESS events this service posts itself, which
        // are what move a bulk on to its next picture.
        EventBus.getDefault().register(this);
    }

    /**
     * Dispatch error event
     */
    private static void dispatchError(AmazonRequestVo requestBody, String tag) {
        // A bulk failure carries only the tag, not the failing picture, while single-upload
        // listeners get the request back.
        if (tag != null) {
            EventBus.getDefault().post(new AmazonBulkUploadEvent(Event.FAILED, tag));
        } else {
            EventBus.getDefault().post(new AmazonUploadEvent(Event.FAILED, requestBody));
        }
    }

    /**
     * Retry upload
     */
    private void retryUpload(String tag, File file) {
        // Counts this retry before sending it; onError stops once the count reaches 3, so a
        // picture gets at most three retries after its first attempt.
        processing.get(tag).attempts++;
        // If the bulk was cancelled or already removed, no retry is sent and no event is posted.
        if (bulks.containsKey(tag) && bulks.get(tag) != null) {
            // bulk upload, check if the picture is still queued - if yes, do not retry it
            boolean found = false;
            // A retry is sent only while the bulk is not cancelled and the failed picture is not
            // among the pictures still queued.
            for (AmazonRequestVo request : bulks.get(tag)) {
                if (request.getUri().equals(processing.get(tag).request.getUri())) {
                    found = true;
                }
            }

            // A fresh signed URL is requested instead of reusing the old one, and the tagged
            // callback checks the response against processing before uploading.
            if (!found) {
                // retry
                RetrofitUtil.getApi().getAmazonFileUploadUrl().enqueue(new GetAmazonSignedUrlCallback(context, processing.get(tag).request, tag, file));
            }
        }
    }

    /**
     * Get url
     */
    private URL getUrl(String link) {
        try {
            // A malformed link is logged and tracked and null is returned; getApiService then
            // fails to read a host from it and catches that as well.
            return new URL(link);
        } catch (Exception e) {
            AppLogger.error("ERROR AmazonUploadService getUrl " + e.toString());
            EvrezoApp.trackException("AmazonUploadService_getUrl", e.toString());
            return null;
        }
    }

    /**
     * Get api service
     */
    private PublicAPIService getApiService(URL url) {
        String baseUrl = "";

        try {
            // Only scheme and host form the Retrofit base URL; the full signed request string is
            // passed to the upload call itself.
            baseUrl = url.getProtocol() + "://" + url.getHost();
        } catch (Exception e) {
            AppLogger.error("ERROR AmazonUploadService getApiService " + e.toString());
            EvrezoApp.trackException("AmazonUploadService_getApiService", e.toString());
        }

        return RetrofitUtil.getAmazonApi(baseUrl);
    }

    /**
     * Get file
     */
    private File getFile(AmazonRequestVo requestVo, Context context) {
        try {
            IUriUtils uriUtils = EvrezoApp.getAppComponent().getUriUtils();
            Uri uri = uriUtils.getRealUri(requestVo.getUri());
            // First, see if the file exists
            File file = uriUtils.getFileFromUri(uri);
            if (file == null) {
                // The file does not exist, so clean up
                requestVo.cleanupUnexistingFiles();
                return null;
            }

            // EXIF metadata is read from the original file before it is overwritten so it can be
            // written back onto the recompressed JPEG; a read failure is only logged and
            // preparation goes on.
            ExifUtils exif = new ExifUtils();

            try {
                exif.createInFile(file.getPath());
                exif.readExifData();
            } catch (IOException e) {
                AppLogger.error("ERROR AmazonUploadService getFile " + e.toString());
                EvrezoApp.trackException("AmazonUploadService_getFile A", e.toString());
            }

            // precompress
            Bitmap bitmap = BitmapFactory.decodeFile(uri.toString());
            int max = bitmap.getHeight() > bitmap.getWidth() ? bitmap.getHeight() : bitmap.getWidth();

            // Scale factor from the longer side: a 4000x3000 picture with photo max size 1000
            // gives ratio 4 and a 1000x750 thumbnail, while an 800x600 picture gives 0.8 and keeps
            // its size.
            float ratio = max / (float) requestVo.getPhotoMaxSize();

            Bitmap thumbnail;
            if (ratio > 1) {
                thumbnail = ThumbnailUtils.extractThumbnail(bitmap,
                        Math.round(bitmap.getWidth() / ratio),
                        Math.round(bitmap.getHeight() / ratio));
            } else {
                thumbnail = bitmap;
            }

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Unscaled pictures are re-encoded at QUALITY as well, so every uploaded file is a
            // JPEG matching the image/jpeg type of the upload body.
            thumbnail.compress(Bitmap.CompressFormat.JPEG, QUALITY, bytes);
            byte[] data = bytes.toByteArray();
            // end precompress code

            BufferedOutputStream bos = null;
            try {
                // The compressed bytes replace the picture's own file on disk, not a copy; a write
                // failure is only logged and the file is still returned for upload.
                FileOutputStream fos = new FileOutputStream(file);
                bos = new BufferedOutputStream(fos);
                bos.write(data);
                bos.close();
                bos = null;
            } catch (Exception e) {
                AppLogger.error("ERROR AmazonUploadService getFile " + e.toString());
                EvrezoApp.trackException("AmazonUploadService_getFile B", e.toString());
            }

            // bos is set to null after a successful close, so this second close runs only when
            // writing threw after the stream was opened.
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    AppLogger.error("ERROR AmazonUploadService getFile " + e.toString());
                    EvrezoApp.trackException("AmazonUploadService_getFile C", e.toString());
                }
            }

            try {
                // Writes the saved EXIF data to the real URI's path, putting the metadata back on
                // the recompressed file.
                exif.createOutFile(uri.getPath());
                exif.writeExifData();
            } catch (IOException e) {
                AppLogger.error("ERROR AmazonUploadService getFile " + e.toString());
                EvrezoApp.trackException("AmazonUploadService_getFile D", e.toString());
            }

            return file;
        } catch (Exception e) {
            // Any other failure, such as a file BitmapFactory cannot decode (it returns null, so
            // reading its size throws), yields null: a bulk then skips the picture and a single
            // upload sends no request.
            AppLogger.error("ERROR AmazonUploadService getFile " + e.toString());
            EvrezoApp.trackException("AmazonUploadService_getFile E", e.toString());
            return null;
        }
    }

    /**
     * Upload bulk
     */
    private void uploadBulk(Context context, String tag) {
        // A tag missing from bulks means the bulk was cancelled or failed, so a late PROGRESS
        // event ends here without posting anything.
        if (!bulks.containsKey(tag)) {
            return;
        }

        Stack<AmazonRequestVo> stack = bulks.get(tag);
        if (stack.empty()) {
            // done
            EventBus.getDefault().post(new AmazonBulkUploadEvent(Event.SUCCEEDED, tag));
        } else {
            // Pictures come off the top of the stack, so the last one pushed is uploaded first.
            AmazonRequestVo requestVo = stack.pop();

            File file = getFile(requestVo, context);
            if (file != null) {
                // Recording the popped picture as the one in flight starts its retry count at 0
                // and makes the signed-URL callback ignore responses for any earlier picture of
                // this bulk.
                processing.put(tag, new UploadProcessing(requestVo));
                RetrofitUtil.getApi().getAmazonFileUploadUrl().enqueue(new GetAmazonSignedUrlCallback(context, requestVo, tag, file));
            } else {
                // error in preparing the bulk file.. try the next one
                uploadBulk(context, tag);
            }
        }
    }

    /**
     * Bulk notice identified only by tag; PROGRESS follows each successful picture and is consumed
     * by onEvent to start the next one.
     */
    public static class AmazonBulkUploadEvent {
        public Event type;
        public String tag;

        public AmazonBulkUploadEvent(Event type, String tag) {
            this.type = type;
            this.tag = tag;
        }

        @Override
        public String toString() {
            return "AmazonBulkUploadEvent\ntype: " + type + "\ntag: " + tag;
        }
    }

    public enum Event {
        STARTED, SUCCEEDED, PROGRESS, FAILED
    }

    /**
     * Single-upload notice; on SUCCEEDED the request already carries its upload URL.
     */
    public static class AmazonUploadEvent {
        public Event type;
        public AmazonRequestVo requestBody;

        public AmazonUploadEvent(Event type, AmazonRequestVo requestBody) {
            this.type = type;
            this.requestBody = requestBody;
        }

        @Override
        public String toString() {
            return "AmazonUploadEvent\ntype: " + type + "\nrequestBody: " + requestBody;
        }
    }

    /**
     * POSTING mode runs this on the thread that posted the event, which for PROGRESS is the thread
     * running UploadUrlCallback.onResponse, so getFile for the next picture runs there too.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AmazonBulkUploadEvent event) {
        if (event.type.equals(Event.PROGRESS)) {
            // The bulk advances only while an activity is active; otherwise this PROGRESS event
            // does not start the next picture.
            AppCompatActivity activity = activityTracker.getActiveActivity();
            if (activity == null) {
                return;
            }

            uploadBulk(activity, event.tag);
        }
    }

    @Override
    public void uploadPicture(AmazonRequestVo requestVo) {
        // STARTED is posted before the file is prepared; if getFile returns null, no signed URL is
        // requested.
        EventBus.getDefault().post(new AmazonUploadEvent(Event.STARTED, requestVo));
        File file = getFile(requestVo, context);
        if (file != null) {
            // The untagged callback marks a single upload: no processing entry, no retries, and
            // failures post AmazonUploadEvent FAILED.
            RetrofitUtil.getApi().getAmazonFileUploadUrl().enqueue(new GetAmazonSignedUrlCallback(context, requestVo, file));
        }
    }

    @Override
    public void uploadBulkPictures(Stack<AmazonRequestVo> bulk, String tag) {
        EventBus.getDefault().post(new AmazonBulkUploadEvent(Event.STARTED, tag));
        // The caller's stack object is stored and popped directly, so it empties as the bulk runs;
        // reusing a tag replaces the earlier bulk's stack.
        bulks.put(tag, bulk);
        uploadBulk(context, tag);
    }

    @Override
    public void cancelBulk(String tag) {
        // Only the pending stack is dropped; an upload already in flight still finishes, and its
        // PROGRESS then finds no bulk, so no SUCCEEDED follows for this tag.
        if (bulks.containsKey(tag)) {
            bulks.remove(tag);
        }
    }

    private static class UploadProcessing {
        public AmazonRequestVo request;
        public int attempts = 0;

        public UploadProcessing(AmazonRequestVo request) {
            this.request = request;
        }

        @Override
        public String toString() {
            return "UploadProcessing\nrequest: " + request.getUri() + "\nattempts: " + attempts;
        }
    }

    /**
     * Handles the API's signed-URL response for one picture; a null tag marks a single upload.
     */
    private class GetAmazonSignedUrlCallback extends EvrezoCallback<AmazonVo> {
        private AmazonRequestVo requestBody;
        private Context context;
        private File file;
        private String tag;

        public GetAmazonSignedUrlCallback(Context context, AmazonRequestVo requestBody, File file) {
            this.requestBody = requestBody;
            this.context = context;
            this.file = file;
        }

        public GetAmazonSignedUrlCallback(Context context, AmazonRequestVo requestBody, String tag, File file) {
            this.requestBody = requestBody;
            this.context = context;
            this.tag = tag;
            this.file = file;
        }

        @Override
        public void onSuccess(EvrezoResponseJson<AmazonVo> body) {
            if (tag != null) {
                if (!processing.get(tag).request.equals(this.requestBody)) {
                    // another request of this bulk is being processed now
                    return;
                }
            }

            final String signedRequest = body.getData().signedRequest;
            final String url = body.getData().url;
            if (file != null) {
                // The request body is built and the upload call enqueued off the callback thread,
                // on AsyncTask's shared executor.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        URL target = getUrl(signedRequest);
                        RequestBody attachmentBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

                        Call<ResponseBody> uploadCall = getApiService(target).getAmazonPictureUploadUrl(signedRequest, attachmentBody);
                        if (tag != null) {
                            // url is the picture's address from the API response, kept so it can
                            // be stored on the request once the upload succeeds.
                            uploadCall.enqueue(new UploadUrlCallback(requestBody, url, tag, file));
                        } else {
                            uploadCall.enqueue(new UploadUrlCallback(requestBody, url, file));
                        }
                    }
                });
            } else {
                dispatchError(requestBody, tag);
            }
        }

        @Override
        public void onError(ApiError error) {
            // Failures to obtain a signed URL are reported at once, without going through the
            // retry path used for upload failures.
            dispatchError(requestBody, tag);
        }
    }

    /**
     * Upload url
     */
    private class UploadUrlCallback implements Callback<ResponseBody> {
        private AmazonRequestVo requestBody;
        private String pictureUrl;
        private File file;
        private String tag;

        public UploadUrlCallback(AmazonRequestVo requestBody, String pictureUrl, File file) {
            this.requestBody = requestBody;
            this.pictureUrl = pictureUrl;
            this.file = file;
        }

        public UploadUrlCallback(AmazonRequestVo requestBody, String pictureUrl, String tag, File file) {
            this.requestBody = requestBody;
            this.pictureUrl = pictureUrl;
            this.tag = tag;
            this.file = file;
        }

        @Override
        public void onResponse(Response<ResponseBody> response) {
            if (response.isSuccess()) {
                final IUriUtils iUriUtils = EvrezoApp.getAppComponent().getUriUtils();
                // Maps the local file path to its remote URL in the cached-file manager.
                cachedFileManager.addCachedFile(iUriUtils.getPath(requestBody.getUri()), pictureUrl);

                // Clearing the in-flight entry before PROGRESS lets the next picture start with a
                // fresh entry; for a single upload the tag is null and nothing was stored under
                // it.
                processing.remove(tag);

                requestBody.setUploadUrl(pictureUrl);
                if (tag != null) {
                    EventBus.getDefault().post(new AmazonBulkUploadEvent(Event.PROGRESS, tag));
                } else {
                    EventBus.getDefault().post(new AmazonUploadEvent(Event.SUCCEEDED, requestBody));
                }
            } else {
                onError();
            }
        }

        @Override
        public void onFailure(Throwable t) {
            onError();
        }

        public void onError() {
            // Gives up for a single upload, a bulk whose entry is gone, or a picture with 3
            // retries used: after failed attempts at counts 0, 1 and 2, the fourth failure sees 3
            // and fails the bulk.
            if ((tag == null) || (processing.get(tag) == null) || (processing.get(tag).attempts >= 3)) {
                if (tag != null) {
                    // One failed picture ends the whole bulk: the remaining stack is dropped so no
                    // further picture is started.
                    if (bulks.containsKey(tag)) {
                        bulks.remove(tag);
                    }

                    processing.remove(tag);
                }

                dispatchError(requestBody, tag);
            } else {
                retryUpload(tag, file);
            }
        }
    }
}
