/*
 * Edit text whose background shows either its enabled state or a validation feedback state, and
 * which takes focus and raises the soft keyboard when enabled. setEnabled applies the enabled or
 * disabled look, and setFeedbackState swaps in an error, warning, default or validated background.
 * setFocusOnInput enables the field and focuses it. Attaching to a window and resetState both go
 * through setFocusOnInput, so any feedback background is replaced by the plain enabled or disabled
 * one.
 */
package com.evrezo.platform.ui.views.inputs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.evrezo.platform.R;
import com.evrezo.platform.utils.KeyboardUtils;

public class ValidableEditText extends AppCompatEditText {

    Context context;
    /**
     * Passed to KeyboardUtils.showSoftKeyboard each time the field takes focus.
     */
    public Boolean forceInput = true;

    public ValidableEditText(Context context) {
        super(context);
        this.context = context;
    }

    public ValidableEditText(Context context,  AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ValidableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-applies the current enabled state so the background and text color match it. If the
        // field is enabled, it also focuses the field and shows the keyboard.
        setFocusOnInput(isEnabled());
    }

    @Override
    public void setEnabled(boolean enabled) {
        int txtColor;
        Drawable drawable;
        Context context = getContext();

        // Super runs first so isEnabled reports the new value. The background set below replaces
        // any feedback background. Disabled gives the disabled background with white text; enabled
        // gives the enabled background with gray_2 text.
        super.setEnabled(enabled);

        if (!enabled) {
            drawable = ContextCompat.getDrawable(context, R.drawable.edit_text_background_disabled);
            txtColor = ContextCompat.getColor(context, R.color.white);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.edit_text_background_enabled);
            txtColor = ContextCompat.getColor(context, R.color.gray_2);
        }
        setBackground(drawable);
        setTextColor(txtColor);
    }

    /**
     * Clears feedback: setEnabled restores the enabled or disabled background, then
     * setFocusOnInput applies it again and, when enabled, focuses the field.
     */
    public void resetState() {
        setEnabled(isEnabled());
        setFocusOnInput(isEnabled());
    }

    public void setFeedbackState(FeedbackState state) {
        Drawable drawable;
        if (state == FeedbackState.ERROR) {
            drawable = ContextCompat.getDrawable(context, R.drawable.edit_text_background_error);
        } else if (state == FeedbackState.WARNING) {
            drawable = ContextCompat.getDrawable(context, R.drawable.edit_text_background_warning);
        } else if (state == FeedbackState.DEFAULT) {
            drawable = ContextCompat.getDrawable(context, R.drawable.edit_text_background_enabled);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.edit_text_background_validated);
        }
        setBackground(drawable);
    }

    /**
     * focus must not be null, as it is unboxed. false disables the field; true enables it,
     * requests focus and shows the keyboard.
     */
    public void setFocusOnInput(Boolean focus) {
        setEnabled(focus);
        if (focus) {
            requestFocus();
            KeyboardUtils.showSoftKeyboard(this.getContext(), forceInput);
        }
    }

    /**
     *  Feedback state enum
     *  Used to implement the field feedback state
     */
    public enum FeedbackState {
        DEFAULT,
        ERROR,
        WARNING,
        VALIDATED
    }
}
