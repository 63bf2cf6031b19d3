/*
 * Shows a photo question as a grid of thumbnails followed by an add tile, takes new photos from
 * the host activity and keeps them in the question's answer. Selected URIs arrive in
 * onPhotoSelected. It appends them to the answer, records EXIF and location failures when the org
 * uses fraud detection, may write a device location into camera photos, and saves through the
 * database. Image quality is scored right away for single picks, or in the background for
 * multi-camera batches while a progress overlay counts up, ending in a summary dialog and a
 * rebuilt grid. Thumbnail delete and show events arrive over EventBus on the main thread, and
 * deleting prunes the answer's lists and saves again. The view registers with EventBus and the
 * activity in initView, and on detach it unregisters from EventBus and disposes pending work.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.managers.interfaces.IImageQualityManager;
import com.evrezo.platform.data.models.ticketExecution.utils.ITicketDataHelper;
import com.evrezo.platform.data.vos.ErrorVo;
import com.evrezo.platform.data.vos.ImageQualityVo;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.data.vos.PhotoUrlVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.ui.Activity.base.EvrezoBaseActivity;
import com.evrezo.platform.ui.ticket.execution.views.base.BaseFormView;
import com.evrezo.platform.ui.ticket.execution.views.components.PhotoAdd;
import com.evrezo.platform.ui.ticket.execution.views.components.PhotoThumbnail;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.BitmapUtil;
import com.evrezo.platform.utils.ExifUtils;
import com.evrezo.platform.utils.GsonUtil;
import com.evrezo.platform.utils.PhotoIntentUtil;
import com.google.android.flexbox.FlexboxLayout;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the activity's PhotoSelectionListener, so camera or picker results come back
 * through onPhotoSelected.
 */
public class PhotoFormView extends BaseFormView implements EvrezoBaseActivity.PhotoSelectionListener {

    /**
     * Bound by ButterKnife in initView through PhotoFormView_ViewBinding; all three fields are
     * null before that call.
     */
    @BindView(R.id.flexbox)
    public FlexboxLayout flexbox;
    /**
     * Overlay that shows one photo at full size; tapping it hides it again.
     */
    @BindView(R.id.image_enlarged)
    public ImageView imageEnlarged;
    /**
     * Progress overlay, made visible only while a multi-camera batch is being scanned for quality.
     */
    @BindView(R.id.loading_anim)
    public View loadingView;

    /**
     * Resolved from the app component in initView, so they are null until the view has been
     * initialised.
     */
    protected ICachedFileManager cachedFileManager;
    protected ISessionModel sessionModel;
    protected IImageQualityManager imageQualityManager;

    /**
     * Holds the background quality scan and its progress-text updates; cleared before each new
     * scan and on detach, so an older scan's callbacks no longer reach the views.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Created once in initView and added back as the last child after every removeAllViews in
     * buildPhotoGrid.
     */
    private PhotoAdd photoAdd;

    /**
     * One message per photo whose quality check found problems, in the order checked; emptied at
     * the start of each onPhotoSelected, so the summary covers only the latest selection.
     */
    private List<String> qualityIssues = new ArrayList<>();
    /**
     * Count of photos scored in the current scan, reset to 0 by detectQualityIssues and turned
     * into a percentage by updateProgressTxt.
     */
    private int counter = 0;

    public PhotoFormView(final Context context) {
        super(context);
    }

    public PhotoFormView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public PhotoFormView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(final Context context) {
        // The layout must be inflated before ButterKnife.bind, because the binding looks up the
        // flexbox, enlarged image and loading views by id and fails if any is missing.
        inflate(context, R.layout.task_photo_form_view, this);
        super.initView(context);
        unbinder = ButterKnife.bind(this, this);
        cachedFileManager = EvrezoApp.getAppComponent().getCachedFileManager();
        sessionModel = EvrezoApp.getAppComponent().getSessionModel();
        imageQualityManager = EvrezoApp.getAppComponent().getImageQualityManager();
        // onDetachedFromWindow undoes this registration. The context must be a
        // EvrezoBaseActivity, or the cast below throws.
        EventBus.getDefault().register(this);

        ((EvrezoBaseActivity) context).setPhotoSelectionListener(this);
        photoAdd = new PhotoAdd(getContext());
        photoAdd.setOnClickListener(v -> {
            // Check if subscription allows gallery
            final boolean ticketAllowGallery;
            // Without fraud detection the gallery is offered every time; with it, the ticket
            // decides. For example, fraud detection on and allowGalleryUpload false gives
            // camera-only.
            ticketAllowGallery = !sessionModel.getOrg().hasFraudDetection() || getTicketAllowGallery();
            ((EvrezoBaseActivity) getContext()).onPhotoSelectRequested(ticketAllowGallery, true);
        });
        imageEnlarged.setOnClickListener(view -> imageEnlarged.setVisibility(GONE));
        setUpLoadingView(context);
    }

    /**
     * Fills the scanning_quality format with an empty string, so no percentage shows until the
     * first photo has been scored.
     */
    private void resetProgressTxt() {
        final TextView progressTxt = loadingView.findViewById(R.id.progressText);
        progressTxt.setVisibility(View.VISIBLE);
        final String scanning_quality = getContext().getResources()
                .getString(R.string.scanning_quality);
        progressTxt.setText(String.format(scanning_quality, ""));
    }

    private void setUpLoadingView(final Context context) {
        resetProgressTxt();

        // The overlay height is the fixed task holder's current height minus the toolbar's, e.g.
        // 1800 − 200 = 1600 px.
        final View fixedTaskHolder = ((EvrezoBaseActivity) context)
                .findViewById(R.id.fixed_task_holder);
        final View toolbar = ((EvrezoBaseActivity) context).findViewById(R.id.toolbar);
        final int viewHeight = fixedTaskHolder.getHeight() - toolbar.getHeight();
        loadingView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, viewHeight));

    }

    /**
     * True only when the question has a non-empty ticket id, the ticket exists and its
     * subscription data allows gallery upload; any missing piece gives false.
     */
    private boolean getTicketAllowGallery() {
        if (question != null && question.ticketId != null && !question.ticketId.isEmpty()) {
            final TicketVo ticket = database.getTicket(question.ticketId);
            if (ticket == null
                    || ticket.getSubscriptionData() == null
                    || !ticket.getSubscriptionData().getAllowGalleryUpload()) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * A null array and an empty array both count as no answer; question and question.answer must
     * be non-null.
     */
    protected boolean hasPhotoAnswer() {
        return question.answer.dataItemPhotoValue != null &&
                question.answer.dataItemPhotoValue.length > 0;
    }

    /**
     * Returns the stored array itself when it has photos, otherwise a new empty array, so callers
     * can loop without null checks.
     */
    protected PhotoUrlVo[] getPhotoAnswers() {
        return hasPhotoAnswer() ? question.answer.dataItemPhotoValue : new PhotoUrlVo[0];
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering stops delete and show events from reaching a detached view, and clearing
        // the disposables stops a running scan from updating its views.
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        compositeDisposable.clear();
    }

    /**
     * Also fired by the delete button of the quality warning dialog. Read-only questions ignore
     * it. Otherwise the photo with the event's url is removed, the answer is saved and the grid
     * rebuilt.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PhotoThumbnail.DeletePhotoEvent event) {
        if (!question.editable) {
            return;
        }
        final ArrayList<PhotoUrlVo> urlVos = new ArrayList<>();
        for (final PhotoUrlVo vo : getPhotoAnswers()) {
            if (!vo.photoUrl.equals(event.url)) {
                urlVos.add(vo);
            }
        }

        // An entry is kept only if its text occurs anywhere in the JSON of the remaining photos,
        // so a path stored inside a surviving photoUrl keeps its flag while the deleted photo's
        // entries go.
        final ArrayList<String> lvGeoLoc = new ArrayList<>();
        for (String s : question.answer.geoLocationRefused) {
            if (!s.equals(event.url) &&
                    GsonUtil.get().toJson(urlVos).contains(s)) {
                lvGeoLoc.add(s);
            }
        }
        question.answer.geoLocationRefused = lvGeoLoc;

        final ArrayList<String> lvNoExifList = new ArrayList<>();
        for (String s : question.answer.hasNoExifData) {
            if (!s.equals(event.url) &&
                    GsonUtil.get().toJson(urlVos).contains(s)) {
                lvNoExifList.add(s);
            }
        }
        question.answer.hasNoExifData = lvNoExifList;

        question.answer.dataItemPhotoValue = urlVos.toArray(new PhotoUrlVo[urlVos.size()]);
        question.answer.dirty = true;
        // The value returned by the database replaces the in-memory answer, so later reads see
        // what was stored.
        question.answer = database.updateDataItem(question.ticketId, question.answer);
        // The grid is rebuilt before revalidation so the thumbnails match the saved answer.
        buildPhotoGrid();
        updateQuestion();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PhotoThumbnail.ShowPhotoEvent event) {
        Glide.with(getContext()).load(event.url).into(imageEnlarged);
        imageEnlarged.setVisibility(VISIBLE);
    }

    /**
     * Rebuilds every child from scratch: one thumbnail per stored photo that can be found, then
     * the add tile. Local photos whose file is missing get no thumbnail, and their cached paths
     * are passed to removeCorruptedImages after the loop.
     */
    private void buildPhotoGrid() {
        onQuestionUpdated();
        flexbox.removeAllViews();
        final List<String> indexesToRemove = new ArrayList<>();
        final TicketVo ticketVo = database.getTicket(question.ticketId);
        for (final PhotoUrlVo vo : getPhotoAnswers()) {
            final PhotoThumbnail thumb = new PhotoThumbnail(getContext());
            boolean localImageNotFound = false;
            final String cachedFilePath = cachedFileManager.getCachedFilePath(vo.photoUrl);
            // NEED TO CHECK IF IMAGE EXISTS, IF IT IS A REMOTE URL OR IF IT'S LOCAL
            if (!vo.photoUrl.contains("http") && !new File(vo.photoUrl).exists()) {
                localImageNotFound = true;
                // The cached path, not the url itself, is what removeCorruptedImages receives.
                indexesToRemove.add(cachedFilePath);
            }

            if (!localImageNotFound) {
                thumb.setImageUrl(vo.photoUrl, cachedFilePath);
                // A flag may have been recorded under either the cached path or the raw url, so
                // both keys are checked.
                boolean hasNoExif = question
                        .answer
                        .hasNoExifData
                        .contains(cachedFilePath) ||
                        question
                                .answer
                                .hasNoExifData
                                .contains(vo.photoUrl);
                boolean hasNoLocation = question
                        .answer
                        .geoLocationRefused
                        .contains(cachedFilePath) ||
                        question
                                .answer
                                .geoLocationRefused
                                .contains(vo.photoUrl);
                // For example, a refused location with a non-mandatory geofence still gets the
                // quality display. A refused location with a mandatory geofence, or any photo
                // without EXIF, shows the error marker instead.
                if (!hasNoExif && (!hasNoLocation || ticketVo == null
                        || ticketVo.getSubscriptionData() == null
                        || !ticketVo.getSubscriptionData().getGeofenceMandatory())) {
                    thumb.showError(false);
                    thumb.showWarning(question.answer.isBadQuality(vo));
                    thumb.setWarningClickListener(view -> {
                        // Display bigger image
                        Glide.with(getContext()).load(vo.photoUrl).into(imageEnlarged);
                        imageEnlarged.setVisibility(VISIBLE);

                        showQualityWarningDialog(vo);
                    });
                } else {
                    thumb.showError(true);
                }

                flexbox.addView(thumb);
            }
        }
        // The add tile always ends the grid.
        flexbox.addView(photoAdd);

        if (indexesToRemove.size() > 0) {
            question.answer.removeCorruptedImages(indexesToRemove);
        }
    }

    /**
     * Runs only when the org enables image quality detection, on the main thread for single picks
     * and on an io thread during scans. The photo is decoded, resized within 1000 by 1000 and
     * scored. Noise adds at most one message because it holds a single value, and blur and
     * darkness can each add another. A non-empty result is recorded in qualityIssues and stored on
     * the answer with the warning prefix and suffix. During multi-camera batches the per-photo
     * dialog is skipped in favour of the summary.
     */
    private void showImageQualityDetection(final PhotoUrlVo vo, final int requestCode) {
        if (sessionModel.getOrg().showImageQualityDetection()) {
            final int MAX_BITMAP_WIDTH = 1000;
            final int MAX_BITMAP_HEIGHT = 1000;
            final Bitmap rawBitmap = BitmapUtil.getBitmapFromPath(vo.photoUrl, getContext());
            final Bitmap bitmap = BitmapUtil
                    .getResizedBitmap(rawBitmap, MAX_BITMAP_WIDTH, MAX_BITMAP_HEIGHT);

            final ImageQualityVo imageQualityVo = imageQualityManager.getImageQuality(bitmap);

            boolean enableNoiseDetection = imageQualityVo.getNoise()
                    .equals(ImageQualityVo.Noise.TOO_NOISY);
            String text = "";
            if (enableNoiseDetection) {
                text += getResources().getString(R.string.warning_photo_quality_very_noisy);
            }

            if (imageQualityVo.getNoise().equals(ImageQualityVo.Noise.NOISY)) {
                text += getResources().getString(R.string.warning_photo_quality_noisy);
            }

            if (imageQualityVo.getSharpness().equals(ImageQualityVo.Sharpness.POOR)) {
                text += getResources().getString(R.string.warning_photo_quality_blur);
            }

            if (imageQualityVo.getBrightness().equals(ImageQualityVo.Brightness.TOO_DARK)) {
                text += getResources().getString(R.string.warning_photo_quality_dark);
            }

            if (!text.isEmpty()) {
                qualityIssues.add(text);
                final String warning_msg = getResources()
                        .getString(R.string.warning_photo_quality) +
                        text + getResources()
                        .getString(R.string.warning_photo_quality_refused);
                question.answer.addPhotoProps(vo, true, warning_msg);
                if (requestCode != PhotoIntentUtil.REQUEST_MULTIPLE_CAMERA_PICTURE) {
                    showQualityWarningDialog(vo);
                }
            }
            // Clean up bitmap
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            System.gc();
        }
    }

    /**
     * Passes the question to the execution model, then shows the model's validation error, or
     * hides the error text when the answer passes.
     */
    private void updateQuestion() {
        ticketExecutionModel.updateQuestion(question, null);
        final ErrorVo errorVo = ticketExecutionModel.answerHasError(question);
        if (errorVo != null) {
            showError(errorVo);
        } else {
            errorMsg.setVisibility(GONE);
        }
    }

    /**
     * Shows the warning text stored on the answer for this photo. Delete sends a DeletePhotoEvent
     * for its url, which onEvent handles like a thumbnail delete, and keep leaves the photo. The
     * dialog is set not to close on outside touches but stays cancelable.
     */
    private void showQualityWarningDialog(final PhotoUrlVo vo) {
        String warning_msg = question.answer.getWarningMsg(vo);
        AlertDialogEvent.builder()
                .setTitle(getResources().getString(R.string.warning))
                .setMessage(warning_msg)
                .setPositiveButtonRes(R.string.delete_photo)
                .setNegativeButtonRes(R.string.keep_photo)
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setTag("warning_quality_photo")
                .setOkEvent(new PhotoThumbnail.DeletePhotoEvent(vo.photoUrl))
                .send();
    }

    /**
     * If the photo already has EXIF coordinates, they become the session location. Otherwise the
     * device's best location is used when its last fix is under 25 s old (25000 ms). Failing that,
     * the session location is used when it is under an hour old (3600000 ms) and the helper
     * reports it inside the ticket's geofence. For example, a 30 s old fix skips the device
     * location and tries the session one. With no location, or a failed EXIF write, the method
     * returns early, and IO errors are only logged.
     */
    private void overrideMissingGeoLocation(final PhotoUrlVo vo) {
        LocationVo overriddenLoc = null;
        try {
            final boolean overriden;
            overriden = ExifUtils.hasLatLong(vo.photoUrl);
            final float[] latLong = ExifUtils.getLatLong(vo.photoUrl);
            if (overriden) {
                // Going through Float.toString keeps the float's printed digits, e.g. 48.1f
                // becomes 48.1 rather than the widened 48.099998474121094.
                overriddenLoc = new LocationVo(Double.parseDouble(Float.valueOf(latLong[0])
                        .toString()), Double.parseDouble(Float.valueOf(latLong[1]).toString()));
                sessionModel.setLocation(overriddenLoc);
            } else {
                long locTimestamp = EvrezoApp.getAppComponent()
                        .getDeviceLocationManager()
                        .getLastLocationTimestamp();
                if (System.currentTimeMillis() - locTimestamp < 25000) {
                    overriddenLoc = EvrezoApp.getAppComponent()
                            .getDeviceLocationManager()
                            .getCurrentBestLocation();
                } else {
                    locTimestamp = EvrezoApp.getAppComponent()
                            .getSessionModel()
                            .getLocationTimestamp();
                    if (System.currentTimeMillis() - locTimestamp < 3600000 &&
                            EvrezoApp.getAppComponent()
                                    .getTicketDataHelper()
                                    .isLocationInGeofence(null, question.ticketId)) {
                        overriddenLoc = EvrezoApp.getAppComponent()
                                .getSessionModel()
                                .getLocation();
                    }
                }
                if (overriddenLoc != null) {
                    if (!ExifUtils.overrideGeoTag(vo.photoUrl, overriddenLoc)) {
                        return;
                    }
                } else {
                    return;
                }
                // The session gets the coordinates read back from the file after the write, not
                // the chosen location itself.
                final ExifInterface exifInterface =
                        new ExifInterface(vo.photoUrl);
                final float[] latLng = new float[2];
                boolean res = exifInterface.getLatLong(latLng);
                if (res) {
                    overriddenLoc = new LocationVo(Double.parseDouble(Float.valueOf(latLng[0]).toString()), Double.parseDouble(Float.valueOf(latLng[1]).toString()));
                    sessionModel.setLocation(overriddenLoc);
                }
            }
        } catch (IOException e) {
            AppLogger.error("PhotoFormView overrideMissingGeoLocation " + e.toString());
        }
    }

    /**
     * Puts each recorded issue on its own line and picks the single or multiple message. For
     * example, two flagged photos format the multiple string with "2" and both lines. The count is
     * of photos with issues, not of photos scanned, and nothing is shown when the list is empty.
     */
    private void showQualityIssueDialog() {
        if (qualityIssues.size() > 0) {
            final StringBuilder builder = new StringBuilder();
            for (String issue : qualityIssues) {
                builder.append(issue + "\n");
            }

            final int numOfPhotos = qualityIssues.size();
            String message = numOfPhotos == 1 ? String
                    .format(getResources().getString(R.string.photo_quality_warning_single),
                            builder.toString()) : String
                    .format(getResources().getString(R.string.photo_quality_warning_multiple),
                            String.valueOf(numOfPhotos), builder.toString());

            AlertDialogEvent.builder()
                    .setMessage(message)
                    .setCancelable(false)
                    .send();
        }
    }

    /**
     * Shows counter as a whole percentage of total, multiplying before dividing, e.g. 2 of 3 gives
     * 200 / 3 = 66%. The text update is subscribed on the main thread because scans call this from
     * an io thread. A total of 0 or less returns before the division.
     */
    private void updateProgressTxt(final int counter, final int total) {
        if (total <= 0) {
            return;
        }
        compositeDisposable.add(Completable.fromAction(() -> {
            final TextView progressTxt = loadingView.findViewById(R.id.progressText);
            final int value = (100 * counter) / total;
            final String scanning_quality = getContext().getResources()
                    .getString(R.string.scanning_quality);
            progressTxt.setText(String.format(scanning_quality, String.valueOf(value) + "%"));
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe());
    }

    /**
     * Disposes any earlier scan and resets counter, then scores each photo in turn on an io
     * thread, advancing the progress text after each one. When all are done the results are
     * collected, and on the main thread the summary dialog shows, the grid is rebuilt with the new
     * warnings and the overlay is hidden. On error it only logs and hides the overlay.
     */
    private void detectQualityIssues(final List<PhotoUrlVo> photoUrlList) {
        this.counter = 0;
        compositeDisposable.clear();
        compositeDisposable.add(Observable.just(photoUrlList)
                .subscribeOn(Schedulers.io())
                .flatMapIterable(photoUrlVos -> photoUrlList)
                .flatMap(photoUrlVo -> {
                    showImageQualityDetection(photoUrlVo, PhotoIntentUtil.REQUEST_MULTIPLE_CAMERA_PICTURE);
                    counter++;
                    updateProgressTxt(this.counter, photoUrlList.size());
                    return Observable.just(photoUrlVo);
                }, 3)
                .toList()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    showQualityIssueDialog();
                    buildPhotoGrid();
                    loadingView.setVisibility(View.GONE);
                }, throwable -> {
                    AppLogger.error("problem in image detection:" + throwable.getMessage());
                    loadingView.setVisibility(View.GONE);
                }));
    }

    /**
     * Rebuilds the grid for the new question and hides any enlarged photo. For read-only questions
     * the add tile is disabled and drawn at half opacity.
     */
    @Override
    public void setQuestion(final QuestionVo question) {
        super.setQuestion(question);
        buildPhotoGrid();
        imageEnlarged.setVisibility(GONE);
        photoAdd.setEnabled(question.editable);
        if (!question.editable) {
            photoAdd.setAlpha(.5f);
        } else {
            photoAdd.setAlpha(1f);
        }
    }

    /**
     * For each URI the real path is resolved and quality is scored at once, unless this is a
     * multi-camera batch. Camera photos, single or batched, get a location stamped in. The photo
     * is then appended to the answer, which is marked dirty.
     */
    @Override
    public void onPhotoSelected(final Uri[] uris, final int requestCode) {
        qualityIssues.clear();
        // The overlay is shown only for multi-camera batches, which are the only selections
        // scanned in the background.
        if (requestCode == PhotoIntentUtil.REQUEST_MULTIPLE_CAMERA_PICTURE) {
            resetProgressTxt();
            loadingView.setVisibility(View.VISIBLE);
        }

        final List<PhotoUrlVo> photoUrlVoList = new ArrayList<>();

        for (final Uri uri : uris) {
            final PhotoUrlVo vo = new PhotoUrlVo();
            vo.photoUrl = EvrezoApp.getAppComponent().getUriUtils().getRealUri(uri).toString();

            if (requestCode != PhotoIntentUtil.REQUEST_MULTIPLE_CAMERA_PICTURE) {
                showImageQualityDetection(vo, requestCode);
            }

            if (requestCode == PhotoIntentUtil.REQUEST_CAMERA_PICTURE || requestCode == PhotoIntentUtil.REQUEST_MULTIPLE_CAMERA_PICTURE) {
                overrideMissingGeoLocation(vo);
            }

            PhotoUrlVo[] newDataItemPhotoValue;
            final PhotoUrlVo[] photos = getPhotoAnswers();
            newDataItemPhotoValue = ArrayUtils.addAll(photos, vo);
            question.answer.dataItemPhotoValue = newDataItemPhotoValue;
            question.answer.dirty = true;
            final TicketVo ticketVo = database.getTicket(question.ticketId);
            // If the ticket is not found the method returns inside the loop: this photo is already
            // on the in-memory answer, nothing is saved, remaining URIs are skipped and the
            // overlay is hidden.
            if (ticketVo == null) {
                if (requestCode == PhotoIntentUtil.REQUEST_MULTIPLE_CAMERA_PICTURE) {
                    loadingView.setVisibility(View.GONE);
                }
                return;
            }
            photoUrlVoList.add(vo);

            final ITicketDataHelper ticketDataHelper = EvrezoApp.getAppComponent()
                    .getTicketDataHelper();
            final boolean mustValidateExif = sessionModel
                    .getOrg()
                    .hasFraudDetection();
            // With fraud detection, a photo failing EXIF validation goes to hasNoExifData, and
            // only a photo with valid EXIF can go to geoLocationRefused, so no photo lands in both
            // lists.
            if (mustValidateExif) {
                if (!ticketDataHelper.hasValidExifData(vo.photoUrl, ticketVo, mustValidateExif)) {
                    question.answer.hasNoExifData.add(vo.photoUrl);
                } else if (!ticketDataHelper
                        .isPhotoGeoLocationAccepted(vo.photoUrl, ticketVo, mustValidateExif)) {
                    question.answer.geoLocationRefused.add(vo.photoUrl);
                }
            }
        }
        // The answer is saved once, after all URIs have been added.
        question.answer =
                database.updateDataItem(question.ticketId, question.answer);
        errorMsg.setVisibility(GONE);
        // A batch is scanned first and the grid is rebuilt when the scan finishes; single picks
        // rebuild the grid right away.
        if (requestCode == PhotoIntentUtil.REQUEST_MULTIPLE_CAMERA_PICTURE) {
            detectQualityIssues(photoUrlVoList);
        } else {
            buildPhotoGrid();
        }
        updateQuestion();
    }
}
