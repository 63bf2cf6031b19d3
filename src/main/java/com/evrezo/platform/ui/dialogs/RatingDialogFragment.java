/*
 * Collects a star rating and a comment on top of BaseDialogFragment's two-button dialog. The base
 * class calls createView, populateView and populateBuilder to inflate the layout, bind the views
 * and set the title, then routes events through onAction. SHOW disables OK and refills the views
 * from the model, a rating change enables OK again, and OK copies the rating and comment into the
 * model for the listener. The same RatingVo is reused across shows of one fragment, so a reshown
 * dialog starts from the last confirmed values.
 */
package com.evrezo.platform.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.RatingVo;

public class RatingDialogFragment extends BaseDialogFragment {

    public static final String TAG = RatingDialogFragment.class.getSimpleName();
    private final RatingVo model = new RatingVo();
    private RatingBar ratingBar;
    private TextView textViewRatingInfo;
    private EditText editTextComment;
    private Listener listener;

    public interface Listener {

        void onProceed(RatingVo ratingResult);

        void onCanceled();
    }

    private class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {

        @Override
        public void onRatingChanged(final RatingBar ratingBar, final float v, final boolean b) {
            // The float rating is cast to int for the label, so 3.5 stars reads as 3.
            textViewRatingInfo.setText(getString(R.string.rating_info, (int) v));
            // Enables again the OK button that SHOW disabled.
            getDialog().getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        }
    }

    public RatingDialogFragment setListener(final Listener listener) {
        this.listener = listener;
        return this;
    }

    public static RatingDialogFragment newInstance(final Listener listener) {
        return new RatingDialogFragment().setListener(listener);
    }

    @Override protected void onAction(final Action actionId) {
        // Without a listener every action is skipped, SHOW included, so OK is then never disabled.
        if (listener == null) {
            return;
        }
        switch (actionId) {
            case OK:
                // The cast truncates, so 4.5 stars is stored as 4.
                model.rating = (int) ratingBar.getRating();
                model.comments = editTextComment.getText().toString();
                listener.onProceed(model);
                break;
            case SHOW:
                getDialog().getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                populateRating();
                break;
            default:
                // CANCELED and DISMISSED land here; the base reports DISMISSED after OK too, so
                // onCanceled also follows onProceed.
                listener.onCanceled();
                break;
        }
    }

    private void populateRating() {
        if (model == null) {
            return;
        }
        ratingBar.setRating(model.rating);
        editTextComment.setText(model.comments);
    }

    @Override protected View createView(final Activity activity) {
        return LayoutInflater.from(activity).inflate(R.layout.dialog_fragment_rating, null);
    }

    @Override protected void populateBuilder(final AlertDialog.Builder builder) {
        builder.setTitle(R.string.rating_dialog_title);
    }

    @Override protected void populateView(final View view) {
        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        textViewRatingInfo = (TextView) view.findViewById(R.id.textViewRatingInfo);
        editTextComment = (EditText) view.findViewById(R.id.editTextComment);
        ratingBar.setOnRatingBarChangeListener(new RatingBarChangeListener());
    }

    @Override
    public AlertDialog getDialog() {
        return (AlertDialog) super.getDialog();
    }
}
