/*
 * Shows and hides views with the fade-and-slide animations from the app's anim resources. Each
 * method acts only when the visibility actually changes, so repeated calls do not restart an
 * animation. A listener class can collapse a view to GONE once any animation it is attached to
 * ends.
 */
package com.evrezo.platform.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evrezo.platform.R;

public class AnimationHelper {

    public static void slideInFromRight(View view, Context context) {
        // Visibility is set before the animation starts so the view is drawn while it slides in.
        if(view.getVisibility() != View.VISIBLE){
            view.setVisibility(View.VISIBLE);
            Animation slideInFromRight = AnimationUtils.loadAnimation(context, R.anim.fade_slide_in_from_right);
            view.startAnimation(slideInFromRight);
        }
    }

    public static void slideOutToRight(View view, Context context) {
        if(view.getVisibility() == View.VISIBLE){
            // INVISIBLE keeps the view's layout space, and the slide-out still plays because the
            // view holds a running animation.
            view.setVisibility(View.INVISIBLE);
            Animation slideOutToRight = AnimationUtils.loadAnimation(context, R.anim.fade_slide_out_to_right);
            view.startAnimation(slideOutToRight);
        }
    }

    /**
     * Attach to an Animation so its target collapses to GONE, giving up its layout space, when the
     * animation finishes.
     */
    public static class AnimThenHide implements Animation.AnimationListener {

        private View target;

        public AnimThenHide(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            this.target.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
