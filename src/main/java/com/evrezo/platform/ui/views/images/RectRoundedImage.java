/*
 * Image view that loads any URL with Glide, center-crops it to the view bounds and rounds its
 * corners, then reports success or failure to a boolean callback. Unlike the circle variant, it
 * places no filter on the URL and keeps Glide's default caching.
 */
package com.evrezo.platform.ui.views.images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evrezo.platform.utils.ICallBack;

public class RectRoundedImage extends AppCompatImageView {
    /**
     * This field is static and public, so every instance shares it. Because the options are built
     * on each call, a change affects all later setImgUrl calls but not requests already started.
     */
    public static int radius = 22;

    public RectRoundedImage(Context context) {
        super(context);
    }


    public RectRoundedImage(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public RectRoundedImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setImgUrl(String imgUrl, ICallBack<Boolean> callback) {
        Context context = this.getContext();

        // Order matters in MultiTransformation. The crop runs first, so the corners are rounded on
        // the cropped bitmap that fills the view rather than on the source image.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(radius)));

        Glide.with(context)
                .load(imgUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(final GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        callback.onCompleted(false);
                        // Returning false lets Glide go on with its own failure handling for this
                        // view after the callback gets false.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        callback.onCompleted(true);
                        // Returning false lets Glide still place the drawable into this view after
                        // the callback gets true.
                        return false;
                    }
                })
                .apply(options)
                .into(this);
    }
}
