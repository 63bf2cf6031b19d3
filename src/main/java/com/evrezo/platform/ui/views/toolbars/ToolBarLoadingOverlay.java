/*
 * Overlay laid over a toolbar to show a loading state with an optional title. show() clears the
 * title and uses a transparent background, show(text) sets the title over the action bar color,
 * and hide() removes the overlay from layout. The title view is bound with ButterKnife at
 * construction, released on detach and bound again on attach.
 */
package com.evrezo.platform.ui.views.toolbars;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.R;

public class ToolBarLoadingOverlay extends FrameLayout {

    Resources resources;

    @BindView(R.id.loading_title)
    public TextView loadingTitle;
    protected Unbinder unbinder;

    public ToolBarLoadingOverlay(Context context) {
        super(context, null);
        initView(context);
    }

    public ToolBarLoadingOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ToolBarLoadingOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Protected so a subclass may inflate and bind differently; resources is cached here for the
     * color lookups in both show methods.
     */
    protected void initView(Context context) {
        inflate(context, R.layout.toolbar_loading_overlay, this);
        unbinder = ButterKnife.bind(this, this);
        resources = context.getResources();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinds only if a detach has released the title view.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void show() {
        loadingTitle.setText("");
        // Set the transparent background so the toolbar is still visible
        setBackgroundColor(ResourcesCompat.getColor(resources, R.color.transparent, null));
        setVisibility(View.VISIBLE);
    }

    public void show(String text) {
        loadingTitle.setText(text);
        // Unlike show(), this uses the action bar color instead of transparent, so the overlay
        // paints its own background behind the text.
        setBackgroundColor(ResourcesCompat.getColor(resources, R.color.action_bar, null));
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE, so the hidden overlay takes no layout space; either show method makes it visible
        // again.
        setVisibility(View.GONE);
    }
}
