package com.evrezo.platform.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerUtils {

    /**
     * Gives the page view the pager shows at the moment of each call.
     */
    public interface CurrentView {
        View currentView();
    }

    /**
     * The current page is the child laid out at the pager's scroll position. Null while the pager
     * has no such child.
     */
    public static CurrentView currentView(final ViewPager viewPager) {
        return () -> {
            int left = viewPager.getScrollX() + viewPager.getPaddingLeft();
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View child = viewPager.getChildAt(i);
                if (!((ViewPager.LayoutParams) child.getLayoutParams()).isDecor
                        && child.getLeft() == left) {
                    return child;
                }
            }
            return null;
        };
    }
}
