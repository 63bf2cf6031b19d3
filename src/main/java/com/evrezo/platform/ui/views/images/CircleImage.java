/*
 * Image view that loads a remote image with Glide, crops it to a circle and reports the outcome
 * through a boolean callback. setImgUrl is the only entry point. It starts an asynchronous request
 * tied to the view's context and lets Glide place the result into this view.
 */
package com.evrezo.platform.ui.views.images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evrezo.platform.utils.ICallBack;

public class CircleImage extends AppCompatImageView {
    public CircleImage(Context context) {
        super(context);
    }


    public CircleImage(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public CircleImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Only URLs containing "s3.amazonaws" are loaded. For any other URL nothing is requested, the
     * view keeps its current drawable and the callback is never invoked. imgUrl must not be null,
     * since contains is called on it.
     */
    public void setImgUrl(String imgUrl, ICallBack<Boolean> callback) {
        Context context = this.getContext();

        if (imgUrl.contains("s3.amazonaws")) {
            Glide.with(context)
                    .load(imgUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(final GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            callback.onCompleted(false);
                            // Returning false keeps Glide's default handling, so this view still
                            // receives the failure after the callback reports false.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            callback.onCompleted(true);
                            // Returning false lets Glide still set the drawable on this view after
                            // the callback reports true.
                            return false;
                        }
                    })
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .circleCrop())
                    .into(this);
        }
    }



}
