/*
 * Shows a rate-the-app prompt through BaseDialogFragment's hooks: createView inflates the layout,
 * populateBuilder sets the title, populateView wires the controls and onAction reports the
 * outcome. The checkbox writes neverShow into one OnProceedVo owned by the dialog. That same
 * object goes to the listener's onProceed on OK, or to onCanceled on any action other than OK or
 * SHOW.
 */
package com.evrezo.platform.ui.dialogs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.evrezo.platform.R;

public class AppRatingDialog extends BaseDialogFragment {

	public static final String TAG = "AppRatingDialog";

	public class OnProceedVo {
		public boolean neverShow = false;
	}

	public interface Listener {
		void onProceed(OnProceedVo vo);
		void onCanceled(OnProceedVo vo);
	}


	private Listener listener;
	private final OnProceedVo model;

	public AppRatingDialog() {
		this.model = new OnProceedVo();
	}

	public AppRatingDialog setListener(Listener listener) {
		this.listener = listener;
		return this;
	}

	public static AppRatingDialog newInstance(Listener listener) {
		return new AppRatingDialog().setListener(listener);
	}

	@Override
	protected void onAction(final BaseDialogFragment.Action action) {
		// With no listener, every action is ignored, including the neverShow choice.
		if (listener == null)
			return;
		switch (action) {
			case OK:
				listener.onProceed(model);
				break;
			case SHOW:
				break;
			default:
				listener.onCanceled(model);
		}
	}

	@Override
	protected View createView(final Activity activity) {
		// Inflated without a parent, so the layout root's own layout parameters are not applied.
		return LayoutInflater.from(activity).inflate(R.layout.dialog_app_rating, null);
	}

	@Override
	protected void populateBuilder(final AlertDialog.Builder builder) {
		builder.setTitle(R.string.rate_the_app);
	}

	@Override
	protected void populateView(final View view) {
		RatingBar ratingBar = view.findViewById(R.id.ratingBar);
		CheckBox checkBox = view.findViewById(R.id.select);
		checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
			model.neverShow = isChecked;
		});
		// the rating bar is display-only
		ratingBar.setEnabled(false);
		ratingBar.setFocusable(false);

	}

}
