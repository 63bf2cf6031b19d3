/*
 * Inflates banner_gigwalker into itself and binds actionBtn with ButterKnife. The binding is
 * released when the view leaves the window and made again when it returns, so actionBtn is null
 * while the view is detached.
 */
package com.evrezo.platform.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.R;

/**
 * A banner with one action button, inflated from banner_gigwalker.
 */
public class BannerGigwalkers extends LinearLayout {

    @BindView(R.id.action_banner)
    public Button actionBtn;

    /**
     * Null while detached; onAttachedToWindow checks for null to know that a new binding is
     * needed.
     */
    protected Unbinder unbinder;

    public BannerGigwalkers(Context context) {
        super(context);
        initView(context);
    }

    public BannerGigwalkers(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BannerGigwalkers(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        inflate(context, R.layout.banner_gigwalker, this);
        // Binding right after inflating makes actionBtn usable straight after construction, before
        // the view is attached.
        unbinder = ButterKnife.bind(this, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first attach finds the constructor's binding and skips this step; only a reattach
        // after a detach binds again.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            // unbind nulls actionBtn. Clearing unbinder afterwards prevents a second unbind, which
            // a ButterKnife binding rejects with an exception.
            unbinder.unbind();
            unbinder = null;
        }
    }
}
