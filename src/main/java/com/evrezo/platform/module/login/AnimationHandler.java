/*
 * Plays the login screen's intro: the main layout slides in while four hand images each slide in
 * and then, when their slide-in ends, slide back out. When the yellow hand's slide-out ends, the
 * form holder fades in and is made visible. Views are bound from the activity passed to the
 * constructor, so that activity's layout must already contain them, and runAnimations() starts the
 * sequence.
 */
package com.evrezo.platform.module.login;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.R;

public class AnimationHandler
{
    @BindView(R.id.orange_hand) ImageView   orangeHand;
    @BindView(R.id.purple_hand) ImageView   purpleHand;
    @BindView(R.id.green_hand) ImageView    greenHand;
    @BindView(R.id.yellow_hand) ImageView   yellowHand;
    @BindView(R.id.form_holder) RelativeLayout   formHolder;
    @BindView(R.id.main_layout) RelativeLayout   mainLayout;
    private AppCompatActivity activity;

    public AnimationHandler(AppCompatActivity act){
        activity = act;
        // ButterKnife looks up each annotated id in the activity's view hierarchy and assigns the
        // fields, so a missing view fails here rather than during the animation.
        ButterKnife.bind(this, activity);
    }

    public void runAnimations(){
        // Each Animation is loaded fresh from its resource, so repeated calls to runAnimations do
        // not share animation instances or listeners.
        Animation main = AnimationUtils.loadAnimation(activity, R.anim.slide_in);
        mainLayout.setAnimation(main);

        Animation purpleIn = AnimationUtils.loadAnimation(activity, R.anim.slide_in_hands_pruple);
        Animation greenIn = AnimationUtils.loadAnimation(activity, R.anim.slide_in_hands_green);
        Animation yellowIn = AnimationUtils.loadAnimation(activity, R.anim.slide_in_hands_yellow);
        Animation orangeIn = AnimationUtils.loadAnimation(activity, R.anim.slide_in_hands_orange);

        // Listeners are attached before the in-animations are set on the views below, so each end
        // callback is in place before its animation can run.
        purpleIn.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                Animation purpleOut = AnimationUtils.loadAnimation(activity, R.anim.slide_out_hands_pruple);
                purpleHand.startAnimation(purpleOut);
            }
        });

        greenIn.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                Animation greenOut = AnimationUtils.loadAnimation(activity, R.anim.slide_out_hands_green);
                greenHand.startAnimation(greenOut);
            }
        });

        yellowIn.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                Animation yellowOut = AnimationUtils.loadAnimation(activity, R.anim.slide_out_hands_yellow);
                yellowHand.startAnimation(yellowOut);

                // This chain is the only path that reveals the form; until the yellow hand's
                // slide-out ends, formHolder keeps whatever visibility the layout gave it.
                yellowOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The fade is set and the view made visible in the same callback, so the
                        // form appears with the fade instead of popping in.
                        Animation fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                        formHolder.setAnimation(fadeIn);
                        formHolder.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

        orangeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                // The purple, green and orange slide-outs have no listener, so only the yellow
                // hand's slide-out drives a further step.
                Animation orangeOut = AnimationUtils.loadAnimation(activity, R.anim.slide_out_hands_orange);
                orangeHand.startAnimation(orangeOut);
            }
        });

        // setAnimation, unlike startAnimation, does not start the animation at once; each
        // in-animation runs according to its start time when the view is next drawn.
        orangeHand.setAnimation(orangeIn);
        greenHand.setAnimation(greenIn);
        yellowHand.setAnimation(yellowIn);
        purpleHand.setAnimation(purpleIn);
    }
}
