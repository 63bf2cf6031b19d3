/*
 * Thumbnail tile for one photo. It stays hidden until setImageUrl loads an image, shows a loading
 * overlay while the image resolves, and shows a broken-link overlay if loading fails. Taps on the
 * delete control or on the photo are posted to the default EventBus as DeletePhotoEvent or
 * ShowPhotoEvent, carrying the remote URL last given to setImageUrl, so the tile itself never
 * deletes or opens anything. showError and showWarning toggle extra overlays, and detaching from
 * the window drops the listeners and the view bindings.
 */
package com.evrezo.platform.ui.ticket.execution.views.components;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.views.images.RectRoundedImage;

import org.greenrobot.eventbus.EventBus;

public class PhotoThumbnail extends LinearLayout {

    protected Unbinder unbinder;

    @BindView(R.id.photo_holder) public RectRoundedImage photoHolder;
    @BindView(R.id.loading_anim) public RelativeLayout animSavingLoading;
    @BindView(R.id.delete_img) public RelativeLayout deleteImg;
    @BindView(R.id.error_geoloc) public RelativeLayout errorGeoloc;
    @BindView(R.id.quality_warning) public RelativeLayout warning;
    @BindView(R.id.broken_link) public RelativeLayout brokenLink;
    @BindView(R.id.main_holder) public RelativeLayout mainHolder;

    /**
     * Remote URL of the shown photo. The click handlers read it when they fire, so events carry
     * the latest value, or null before setImageUrl has been called.
     */
    private String url;

    public PhotoThumbnail(Context context) {
        super(context);
        initView(context);
    }

    public PhotoThumbnail(Context context, AttributeSet attrs) {
        super(context, attrs,0);
        initView(context);
    }

    public PhotoThumbnail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        initView(context);
    }

    protected void initView(Context context){

        inflate(context,R.layout.photo_thumbnail_component,this);

        // Set ButterKnife
        unbinder = ButterKnife.bind(this, this);
        // Hidden from the start. In this class, only setImageUrl makes the tile visible.
        this.setVisibility(GONE);

        deleteImg.setOnClickListener(view -> {
            EventBus.getDefault().post(new DeletePhotoEvent(this.url));
        });

        photoHolder.setOnClickListener(view -> {
            EventBus.getDefault().post(new ShowPhotoEvent(this.url));
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After unbind, every bound field is null, so showError, showWarning and setImageUrl must
        // not be called on a detached tile.
        if(deleteImg!=null)deleteImg.setOnClickListener(null);
        if(photoHolder!=null)photoHolder.setOnClickListener(null);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public static class DeletePhotoEvent {
        public String url;

        public DeletePhotoEvent(String url){
            this.url = url;
        }
    }

    public static class ShowPhotoEvent {
        public String url;

        public ShowPhotoEvent(String url){
            this.url = url;
        }
    }

    public void setImageUrl(String url, String url_local) {
        this.url = url;
        this.animSavingLoading.setVisibility(VISIBLE);
        this.brokenLink.setVisibility(GONE);
        // A non-empty local path takes priority over the remote URL. url_local must not be null,
        // because equals is called on it.
        if(!url_local.equals("")){
            this.photoHolder.setImgUrl(Uri.parse(url_local).toString(), success -> {
                // The load finishes asynchronously and can complete after detach has nulled the
                // bindings, which is why these null checks are here.
                if(animSavingLoading != null){
                    this.animSavingLoading.setVisibility(GONE);
                }
                if(!success && brokenLink != null) this.brokenLink.setVisibility(VISIBLE);
            });
        }else {
            this.photoHolder.setImgUrl(url, success -> {
                if(animSavingLoading != null){
                    this.animSavingLoading.setVisibility(GONE);
                }
                if(!success && brokenLink != null) this.brokenLink.setVisibility(VISIBLE);
            });
        }
        this.setVisibility(VISIBLE);
    }

    public void showError(Boolean show){
        if(show){
            errorGeoloc.setVisibility(VISIBLE);
        }else{
            errorGeoloc.setVisibility(GONE);
        }
    }

    public void showWarning(Boolean show){
        if(show){
            warning.setVisibility(VISIBLE);
        }else{
            warning.setVisibility(GONE);
        }
    }

    public void setWarningClickListener(OnClickListener listener) {
        warning.setOnClickListener(listener);
    }
}
