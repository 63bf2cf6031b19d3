package com.evrezo.platform.utils;

import android.content.res.Resources;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewUtil {

    /**
     * Click callback carrying the clicked item, used by data-bound item layouts.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    /**
     * dp to pixels with the screen's density, rounded.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Same as dpToPx.
     */
    public static int dpToPixels(int dp) {
        return dpToPx(dp);
    }

    /**
     * Margins in pixels. Views whose layout params carry no margins are left as they are.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Makes web addresses, email addresses and phone numbers in the text clickable.
     */
    public static void linkify(TextView textView) {
        Linkify.addLinks(textView, Linkify.ALL);
    }
}
