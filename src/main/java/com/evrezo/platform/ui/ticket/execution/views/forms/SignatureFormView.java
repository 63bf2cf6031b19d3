/*
 * Lets the user draw a signature, writes it as a JPEG file and stores that file's path as the
 * first photo value of the question's answer, persisting each change through
 * database.updateDataItem. setQuestion first swaps in the stored data item, then loads any
 * existing signature image into imgLoader with Glide, using a local or cached file where it can
 * and the remote URL otherwise, and passes the loaded bitmap to the signature view. After that,
 * drawing calls onSignatureDetected and the clear button calls its own listener, and both rewrite
 * the file and the answer. setQuestion relies on the views and listeners set up in initView.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.vos.PhotoUrlVo;
import com.evrezo.platform.data.vos.execution.DataItemVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.ui.Interfaces.SignatureListener;
import com.evrezo.platform.ui.ticket.execution.views.base.BaseFormView;
import com.evrezo.platform.ui.ticket.execution.views.components.SignatureView;
import com.evrezo.platform.utils.interfaces.IUriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class SignatureFormView extends BaseFormView
        implements SignatureListener {

	@BindView(R.id.img_loader) public ImageView imgLoader;
	@BindView(R.id.clear_button) public Button clear;
	@BindView(R.id.signature) public SignatureView signature;
	@BindView(R.id.loading_anim) public RelativeLayout animSavingLoading;
	@BindView(R.id.test_pic) public ImageView testPic;

	/**
	 * Posts work to the main looper, so saving and answer updates run on the UI thread after the
	 * signature callback has returned.
	 */
	protected final Handler requestHandler = new Handler(Looper.getMainLooper());
	/**
	 * Turns remote image URLs into locally cached file paths in setQuestion. It is assigned in
	 * initView.
	 */
	protected ICachedFileManager cachedFileManager;

	//==============================================================================================
	// INITIALIZATION
	//==============================================================================================

	public SignatureFormView(Context context) {
		super(context);
	}

	public SignatureFormView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public SignatureFormView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void initView(Context context) {
		// The layout is inflated before binding so that every bound id exists. A missing id makes
		// the binding throw.
		inflate(context, R.layout.task_signature_form_view, this);
		super.initView(context);
		unbinder = ButterKnife.bind(this, this);
		cachedFileManager = EvrezoApp.getAppComponent().getCachedFileManager();

		// Clearing wipes the strokes and writes the now blank bitmap over the stored file path. It
		// then disables the button and empties the photo array, which makes hasPhotoAnswer false.
		clear.setOnClickListener(v -> {
			signature.clear();
			saveToFile(signature.getBitmap());
			clear.setEnabled(false);
			question.answer.dataItemPhotoValue = new PhotoUrlVo[0];
			question.answer.dirty = true;
			// The returned item replaces the in-memory answer, so later edits work on the stored
			// copy.
			question.answer = database.updateDataItem(question.ticketId, question.answer);
		});
	}

	//==============================================================================================
	// GETTERS
	//==============================================================================================
	protected boolean hasPhotoAnswer() {
		// Both a null array and an empty array count as no answer.
		return question.answer.dataItemPhotoValue != null && question.answer.dataItemPhotoValue.length > 0;
	}

	protected PhotoUrlVo getPhotoAnswer() {
		// Only the first photo value is ever read as the signature.
		return hasPhotoAnswer() ? question.answer.dataItemPhotoValue[0] : null;
	}

	/**
	 * Returns null when the bitmap is null, an empty string when writing fails, and otherwise the
	 * absolute path of the JPEG written at quality 100.
	 */
	private String saveToFile(Bitmap takenPhoto) {
		if (takenPhoto == null) {
			return null;
		}

		File photo;
		// With no stored path, a new random name is used under the app's private files directory.
		// Otherwise the existing file is overwritten, so later strokes reuse one file.
		if (this.signature.getSignaturePath().contentEquals("")) {
			File directory = getContext().getFilesDir();

			photo = new File(directory, UUID.randomUUID() + ".jpg");
		} else {
			photo = new File(this.signature.getSignaturePath());
		}

		// The empty string stays as the result if any step throws, and onSignatureDetected checks
		// for that value.
		String absPath = "";
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(photo);
			takenPhoto.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();

			absPath = photo.getAbsolutePath();
			// Double-quote characters are removed from the path before it is returned.
			absPath = absPath.replace("\"", "");

		} catch (Exception e) {
			Log.e("val_logs","ERROR SignatureFormView saveToFile " + e.toString());
		} finally {
			// Closes the stream when an exception skipped the close inside the try block.
			if(out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Log.e("val_logs","ERROR SignatureFormView saveToFile " + e.toString());
				}
			}
		}

		return absPath;
	}
	//==============================================================================================
	// SETUP
	//==============================================================================================

	@Override
	public void onSignatureDetected() {
		// Only reacts once the signature view reports it has been used. The save is posted instead
		// of being run inline.
		if(signature.hasBeenUsed) {
			requestHandler.post(() -> {
				String imgPath = saveToFile(signature.getBitmap());
				errorMsg.setVisibility(GONE);
				// A non-empty path means the file was written, so the answer can point at it.
				if(!imgPath.equals("")) {
					this.signature.updateImgPath( imgPath);

					// An empty or missing array gets one slot. A longer array keeps its extra
					// entries, and only index 0 is replaced just below.
					if (question.answer.dataItemPhotoValue == null || question.answer.dataItemPhotoValue.length == 0) {
						question.answer.dataItemPhotoValue = new PhotoUrlVo[1];
						question.answer.dataItemPhotoValue[0] = new PhotoUrlVo();
					}
					question.answer.dataItemPhotoValue[0] = new PhotoUrlVo();
					question.answer.dataItemPhotoValue[0].photoUrl = imgPath;
					question.answer.dirty = true;

					// The answer is marked dirty, saved, and replaced by the stored copy before
					// clear is enabled and onQuestionUpdated runs.
					question.answer = database.updateDataItem(question.ticketId, question.answer);
					clear.setEnabled(true);

					onQuestionUpdated();
				}else{
					Log.d("val_logs","SignatureFormView onSignatureDetected ERROR CREATING SIGN FILE");
				}
			});
		}
	}

	@Override
	public void setQuestion(QuestionVo question) {
		// Leftover strokes are removed before the new question's image is loaded.
		signature.clear();
		// A stored item, when one is found, replaces the incoming answer so the view shows what
		// was persisted.
		DataItemVo itemVo = database.getDataItem(question.ticketId, question.answer);
		if (itemVo != null) {
			question.answer = itemVo;
		}
		super.setQuestion(question);

		// Clear stays disabled until an image has loaded, and then it is enabled only if the
		// question is editable.
		clear.setEnabled(false);
		if (getPhotoAnswer() != null) {
			animSavingLoading.setVisibility(VISIBLE);
			String widgetImgName = getPhotoAnswer().photoUrl;
			String imgUrl = "";
			// A name containing "http" is treated as remote and mapped to its cached path. Any
			// other name is used as a local path. For example, "/files/x.jpg" is used as it is.
			if(widgetImgName.contains("http"))
			{
				imgUrl = cachedFileManager.getCachedFilePath(widgetImgName);
			}
			else
			{
				imgUrl = widgetImgName;
			}

			// Both callbacks hide the loading overlay. Returning false lets Glide carry on and set
			// the image into imgLoader.
			RequestListener requestListener = new RequestListener<Drawable>() {
				@Override
				public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
					clear.setEnabled(question.editable);
					animSavingLoading.setVisibility(GONE);
					return false;
				}

				@Override
				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					if(Drawable.class.isAssignableFrom(resource.getClass()))
					{
						// The loaded bitmap is handed to the signature view so the earlier
						// signature shows up there.
						Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();

						signature.setBitmap(bitmap);
						clear.setEnabled(question.editable);
						animSavingLoading.setVisibility(GONE);

					}
					return false;
				}
			};

			// Load from the local file unless only the remote URL is available
			if(!imgUrl.equals("") || !widgetImgName.contains("http"))
			{
				IUriUtils uriUtils = EvrezoApp.getAppComponent().getUriUtils();
				// The parsed URI is resolved to a File. If none is found, the overlay is hidden
				// and nothing is loaded.
				Uri uri = uriUtils.getRealUri(Uri.parse(imgUrl));
				File file = uriUtils.getFileFromUri(uri);

				if(file != null){
					Glide.with(getContext())
							.load(file.getAbsolutePath())
							.listener(requestListener)
							.into(imgLoader);
				}else{
					animSavingLoading.setVisibility(GONE);
				}
			}
			else
			{
				Glide.with(getContext())
						.load(widgetImgName)
						.listener(requestListener)
						.into(imgLoader);
			}
		}else{
			animSavingLoading.setVisibility(GONE);
		}

		// Read-only questions drop both listeners, so drawing triggers no saves.
		if (!question.editable) {
			signature.setOnTouchListener(null);
			signature.setSignatureListener(null);
		} else {
			signature.setSignatureListener(this);
			// Keep parent views from intercepting the drawing gesture
			signature.setOnTouchListener((v, event) -> {
				// Stops parent views from taking the drawing gesture. Returning false leaves the
				// event for SignatureView to handle.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			});
		}
	}
}
