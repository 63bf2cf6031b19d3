/*
 * Shows a round overlay that switches between a loading frame and an edit panel. initView inflates
 * the layout, binds both children and starts with the edit panel showing. Attach rebinds and
 * reapplies the loading frame's current visibility, and detach clears the bindings. dispatchDraw
 * clips all child drawing to a rounded rectangle whose corner radii are half the width and height.
 */
package com.evrezo.platform.ui.profile.userAvatar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.R;

public class EditMode extends RelativeLayout {

    @BindView(R.id.loading)
    public FrameLayout loading;

    @BindView(R.id.edit)
    public LinearLayout editMode;

    protected Unbinder unbinder;

    public EditMode(Context context) {
        super(context);
        initView(context);
    }

    public EditMode(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EditMode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.user_avatar_edit_mode, this);
        // Binding has to follow inflation, because each lookup requires the inflated child to
        // exist.
        unbinder = ButterKnife.bind(this, this);
        setLoadingStatus(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbinder.unbind();
    }

    @Override
    protected void onAttachedToWindow() {
        unbinder = ButterKnife.bind(this, this);
        super.onAttachedToWindow();
        // Reapplies the current state so the two children agree after rebinding; a visible loading
        // frame keeps the edit panel hidden.
        setLoadingStatus(loading.getVisibility() == VISIBLE);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path clipPath = new Path();
        int w = this.getWidth();
        int h = this.getHeight();

        // For a 100 by 100 view both radii are 50, which gives a full circle; a 200 by 100 view
        // gives an ellipse.
        clipPath.addRoundRect(new RectF(0, 0, w, h), Math.round(w/2), Math.round(h/2), Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
    }

    /**
     * Exactly one child is visible: true shows only the loading frame, and false shows only the
     * edit panel.
     */
    public void setLoadingStatus(boolean status) {
        if (status) {
            loading.setVisibility(VISIBLE);
            editMode.setVisibility(GONE);
        } else {
            loading.setVisibility(GONE);
            editMode.setVisibility(VISIBLE);
        }
    }
}
