/*
 * Supplies static helpers for data binding that push model values into widgets and read them back.
 * Setters update a view only when the value differs, and getters return the widget's current
 * state. Listener setters call an InverseBindingListener when the ViewPager page, spinner item,
 * checkbox or switch changes, so two-way bindings pull the new value through the matching getter.
 * Other helpers run a background pulse, a bounce on text, Glide image loading, progress bar
 * updates and scroll-to-top.
 */
package com.evrezo.platform.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.InverseBindingListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evrezo.platform.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.List;

public class BindingUtilAdapter {

    /**
     * A negative type skips the pulse; 0 ends on the ticket_tap drawable and any positive value
     * ends on the white colour resource. The colour runs from white to light blue over 250 ms and
     * repeats 3 times in reverse, so 4 passes (1000 ms) finish back at white before the final
     * background is set.
     */
    public static void setPulseAnimation(View view, int intPulseType) {
        if(intPulseType < 0){
            return ;
        }
        ValueAnimator colorAnimation = ObjectAnimator.ofInt(view, "backgroundColor",
                Color.rgb(255, 255, 255), Color.rgb(215, 226, 238));
        colorAnimation.setDuration(250);
        colorAnimation.setEvaluator(new ArgbEvaluator());
        colorAnimation.setRepeatCount(3);
        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimation.start();
        colorAnimation.addListener(new AnimatorListenerAdapter(){
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setBackground(view.getContext().getResources().getDrawable(intPulseType == 0?R.drawable.ticket_tap:R.color.white));
            }
        });
    }

    /**
     * Clears every page change listener on the pager first, including any added through
     * setOnPageChangeListener, so that setter must be called after this one; a null listener
     * leaves existing listeners untouched.
     */
    public static void setTabChangedListener(ViewPager viewPager, final InverseBindingListener inverseBindingListener) {
        if (inverseBindingListener != null) {
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Only a completed page selection is reported; scroll progress and state
                    // changes are ignored.
                    inverseBindingListener.onChange();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }
    /**
     * Does nothing when the pager is already on the item; otherwise sets it 50 ms later through a
     * Handler on the calling thread's looper, so getCurrentTab called right away still returns the
     * old page.
     */
    public static void setCurrentPage(final ViewPager viewPager, final int item) {
        if (viewPager.getCurrentItem() == item) {
            return;
        } else {
            int delay = 50;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    viewPager.setCurrentItem(item);
                }
            }, delay);
        }
    }

    public static void setOnPageChangeListener(ViewPager viewPager, ViewPager.OnPageChangeListener mBooks) {
        viewPager.addOnPageChangeListener(mBooks);
    }

    public static int getCurrentTab(ViewPager viewPager) {
        return viewPager.getCurrentItem();
    }

    public static void setTextInputError(TextInputLayout textInputLayout, String error){
        textInputLayout.setError(error);
    }
    public static void setEditTextError(EditText editText, String error){
        editText.setError(error);
    }
    public static void setEnabled(EditText editText, Boolean enabled){
        editText.setEnabled(enabled);
    }
    public static Boolean getEnabled(EditText editText){
        return editText.isEnabled();
    }

    public static void setEnabledAttrChanged(EditText editText, final InverseBindingListener inverseBindingListener){
    }
    public static void setHintText(EditText editText, String hintText){
        editText.setHint(hintText);
    }
    public static String getStringHint(EditText editText){
        // String.valueOf turns a null hint into the text "null" rather than returning null.
        return String.valueOf(editText.getHint());
    }
    public static void setHintAttrChanged(EditText editText, final InverseBindingListener inverseBindingListener){

    }

    public static void setImageFileUrl(final ImageView view, File file) {
        Glide.with(view.getContext()).load(file).into(view);
    }
    public static void bounceAnimation(TextView target, String date) {
        // Plays the bounce animation resource through a damped-cosine interpolator with amplitude
        // 0.2 and frequency 20.
        Animation myAnim = AnimationUtils.loadAnimation(target.getContext(), R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        target.startAnimation(myAnim);
    }


    /**
     * Maps time t to 1 - e^(-t/amplitude)·cos(frequency·t). t=0 gives 0; at t≈0.157, cos(20t) is
     * -1 and the value peaks near 1.46; at t=1, e^-5·cos(20) ≈ 0.0067·0.41 leaves about 0.997. The
     * result overshoots and then settles on 1 with shrinking swings.
     */
    private static class MyBounceInterpolator implements
            Interpolator {
        private double mAmplitude;
        private double mFrequency;

        MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        public float getInterpolation(float time) {
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }

    public static void setSpinnerSelectionListener(Spinner spinner, final InverseBindingListener inverseBindingListener) {
        if (inverseBindingListener != null) {
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    inverseBindingListener.onChange();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    public static int getCurrentSelection(Spinner spinner) {
        return spinner.getSelectedItemPosition();
    }

    public static void setCurrentSelection(Spinner spinner, int position) {
        // Negative positions, such as -1 for no selection, are ignored, and an unchanged position
        // is not reapplied.
        if (spinner.getSelectedItemPosition() != position && position >= 0)
            spinner.setSelection(position);
    }

    public static void setAdapter(Spinner spinner, List<String> adapter) {
        // Builds a new ArrayAdapter over the given list on every call, using the platform's simple
        // spinner item and dropdown layouts.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(spinner.getContext(), android.R.layout.simple_spinner_item, adapter);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    public static void setCheckBoxStatus(final CheckBox checkBox, final boolean select) {
        // When the state already matches, no change is made, so the checked-change listener does
        // not report anything back to the binding.
        if (checkBox.isChecked() == select) {
            return;
        }
        if (select) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    public static void setCheckBoxStatusListener(final CheckBox checkBox, final InverseBindingListener inverseBindingListener) {
        if (inverseBindingListener != null)
            checkBox.setOnCheckedChangeListener((button, isChecked) -> inverseBindingListener.onChange());
    }

    public static boolean getCheckBoxStatus(final CheckBox checkBox) {
        return checkBox.isChecked();
    }

    public static void setCurrentTab(TabLayout tabLayout, int position) {
        if (position != tabLayout.getSelectedTabPosition()) {
            // position must be a valid tab index, since getTabAt returns null otherwise.
            tabLayout.getTabAt(position).select();
        }
    }

    public static void setImageId(ImageView imageView, int intId) {
        imageView.setImageResource(intId);
    }

    public static void setSwitchStatus(final Switch aSwitch, final boolean select) {
        if (aSwitch.isChecked() == select) {
            return;
        }
        if (select) {
            aSwitch.setChecked(true);
        } else {
            aSwitch.setChecked(false);
        }
    }

    public static void setSwitchStatusListener(final Switch aSwitch, final InverseBindingListener inverseBindingListener) {
        if (inverseBindingListener != null)
            aSwitch.setOnCheckedChangeListener((button, isChecked) -> inverseBindingListener.onChange());
    }

    public static boolean getSwitchStatus(final Switch aSwitch) {
        return aSwitch.isChecked();
    }

    public static void setCircularImageUrl(final ImageView imageView, String imageUrl) {
        // Only non-empty URLs containing "s3.amazonaws" are loaded, cropped to a circle and
        // without disk caching; any other value leaves the current image in place.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains("s3.amazonaws")){
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .circleCrop())
                    .into(imageView);
        }

    }

    public static void sethorizontalProgessBar(ProgressBar horizontal, int progress) {
        horizontal.setProgress(progress);
    }

    public static void setSwitchProgressColor(ProgressBar progressBar, int color) {
        // Requires the progress drawable to be a LayerDrawable. Tints its layer at index 1 with
        // the given colour resource id, using SRC_IN so the layer's shape keeps only the new
        // colour.
        LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
        Drawable progressDrawable = layerDrawable.getDrawable(1);
        progressDrawable.setColorFilter(ContextCompat.getColor(progressBar.getContext(), color),
                PorterDuff.Mode.SRC_IN);
    }

    public static void setScrollToTop(ScrollView scrollView, boolean move) {
        // Scrolls to the top on every call whatever move holds; the RecyclerView overload jumps to
        // position 0 without smooth scrolling.
        scrollView.scrollTo(0, 0);
    }

    public static void setScrollToTop(RecyclerView recyclerView, boolean move) {
        recyclerView.scrollToPosition(0);
    }



}
