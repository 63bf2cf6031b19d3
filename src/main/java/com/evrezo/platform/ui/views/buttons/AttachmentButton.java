/*
 * A compound view that shows an attachment either as a file row (its name plus a PDF or image
 * icon) or as a thumbnail loaded into a rounded image. Each constructor calls initView, which
 * inflates the layout, binds the child fields and fetches the shared cached-file manager. Both
 * setters store the item for getData and switch which children are visible. The thumbnail setter
 * passes the URL to setPicture, which loads a cached copy when one exists and the URL otherwise.
 */
package com.evrezo.platform.ui.views.buttons;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.vos.AttachmentVo;
import com.evrezo.platform.ui.views.images.RectRoundedImage;

import java.io.File;

public class AttachmentButton extends LinearLayout {

    @BindView(R.id.pdf_type) public ImageView pdf;
    @BindView(R.id.img_type) public ImageView img;
    @BindView(R.id.filename) public TextView filename;
    @BindView(R.id.img_holder) public RelativeLayout imgHolder;

    @BindView(R.id.photo_holder) public RectRoundedImage photoHolder;
    @BindView(R.id.loading_anim) public RelativeLayout animSavingLoading;
    @BindView(R.id.broken_link) public RelativeLayout brokenLink;

    /**
     * The item from the most recent setter call; it is cleared on detach, so getData returns null
     * once the view has left the window.
     */
    private AttachmentVo data;

    /**
     * Used only to look up a cached path for a thumbnail URL.
     */
    protected ICachedFileManager cachedFileManager;

    public AttachmentButton(Context context) {
        super(context);
        initView(context);
    }

    public AttachmentButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public AttachmentButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Must run before either setter, because the bound fields are null until ButterKnife.bind
     * fills them. The Unbinder that bind returns is not kept, so the bindings last for the view's
     * lifetime.
     */
    protected void initView(Context context) {
        inflate(context, R.layout.attachment_button, this);

        ButterKnife.bind(this, this);
        cachedFileManager = EvrezoApp.getAppComponent().getCachedFileManager();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.data = null;
    }

    public AttachmentVo getData() {
        return this.data;
    }

    /**
     * Needs non-null data, since getFileName is called on it. The thumbnail holder is hidden so
     * that a view reused after setAttachmentAsThumbnail shows only the row form. isPdf makes
     * exactly one of the two icons visible.
     */
    public void setAttachment(AttachmentVo data) {
        this.data = data;

        filename.setText(data.getFileName());
        filename.setVisibility(VISIBLE);
        imgHolder.setVisibility(GONE);

        if (data.isPdf()) {
            pdf.setVisibility(VISIBLE);
            img.setVisibility(GONE);
        } else {
            pdf.setVisibility(GONE);
            img.setVisibility(VISIBLE);

        }
    }

    /*
     * Attachment for rendering thumbnail.
     */
    public void setAttachmentAsThumbnail(AttachmentVo data) {
        this.data = data;

        // Hides every row-form child, so a reused view shows only the thumbnail.
        filename.setVisibility(View.GONE);
        pdf.setVisibility(View.GONE);
        img.setVisibility(View.GONE);

        String url = data.getUrl();
        String cachedFilePath = cachedFileManager.getCachedFilePath(url);

        boolean isLocalPath = ! url.contains("http") && ! new File(url).exists();

        if (! isLocalPath) {
            setPicture(url, cachedFilePath);
        }

        imgHolder.setVisibility(View.VISIBLE);
        // Forwards taps on the holder to the button itself, so click listeners set on the button
        // fire either way.
        imgHolder.setOnClickListener(view -> {
            this.performClick();
        });
    }

    /**
     * Shows the loading view and hides the broken-link view before the load starts. The callback
     * hides the loading view and shows the broken-link view only on failure. The null checks cover
     * fields that unbind may have cleared before an asynchronous load finishes.
     */
    private void setPicture(String url, String cachedFilePath) {
        animSavingLoading.setVisibility(View.VISIBLE);
        brokenLink.setVisibility(View.GONE);

        //Load from cache
        if (!cachedFilePath.equals("")) {
            // A non-empty cached path wins; an empty string means there is no cached copy. Both
            // branches use the same callback.
            photoHolder.setImgUrl(Uri.parse(cachedFilePath).toString(), loadSucceed -> {
                if (animSavingLoading != null) {
                    animSavingLoading.setVisibility(View.GONE);
                }

                if (!loadSucceed) {
                    if (brokenLink != null) {
                        brokenLink.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // With no cached copy, the original URL is handed straight to the image view.
            photoHolder.setImgUrl(url, loadSucceed -> {
                if (animSavingLoading != null) {
                    animSavingLoading.setVisibility(View.GONE);
                }

                if (!loadSucceed) {
                    if (brokenLink != null) {
                        brokenLink.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

    }
}
