// Stand-in for ru.noties.scrollable.ScrollableLayout (Scrollable, which no registry here serves): a FrameLayout whose
// content scrolls up by at most maxScrollY (a header collapsing), after which touches go to the inner scrolling
// content; it scrolls back down once the delegate says the inner content is at its top.
package ru.noties.scrollable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The maximum scroll comes from the layout attribute scrollable_maxScroll (a dimension). Children
 * are measured that much taller than the layout, so that fully scrolled they fill it again.
 */
public class ScrollableLayout extends FrameLayout {
    private static final String ATTR_MAX_SCROLL = "scrollable_maxScroll";

    private final int touchSlop;
    private int maxScrollY;
    private CanScrollVerticallyDelegate canScrollVerticallyDelegate;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxScrollY = readMaxScroll(attrs);
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        canScrollVerticallyDelegate = delegate;
    }

    public int getMaxScrollY() {
        return maxScrollY;
    }

    /**
     * An animator, not yet started, that scrolls to y (kept within 0 and getMaxScrollY()).
     */
    public ValueAnimator animateScroll(int y) {
        ValueAnimator animator = ValueAnimator.ofInt(getScrollY(), clamp(y));
        animator.setDuration(250);
        animator.addUpdateListener(animation -> scrollTo(0, (Integer) animation.getAnimatedValue()));
        return animator;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, clamp(y));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxScrollY <= 0 || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + maxScrollY, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (Math.abs(dy) > touchSlop && shouldScroll(dy)) {
                    dragging = true;
                    lastY = event.getY();
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                scrollTo(0, getScrollY() + Math.round(lastY - y));
                lastY = y;
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    /**
     * A finger moving up (dy < 0) scrolls this layout until it is fully scrolled; moving down, it
     * scrolls back only once the inner content cannot scroll up any more.
     */
    private boolean shouldScroll(float dy) {
        if (dy < 0) {
            return getScrollY() < maxScrollY;
        }
        return getScrollY() > 0
                && (canScrollVerticallyDelegate == null || !canScrollVerticallyDelegate.canScrollVertically(-1));
    }

    private int clamp(int y) {
        return Math.max(0, Math.min(maxScrollY, y));
    }

    private int readMaxScroll(AttributeSet attrs) {
        if (attrs == null) {
            return 0;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!ATTR_MAX_SCROLL.equals(attrs.getAttributeName(i))) {
                continue;
            }
            int resource = attrs.getAttributeResourceValue(i, 0);
            if (resource != 0) {
                return getResources().getDimensionPixelSize(resource);
            }
            return parseDimension(attrs.getAttributeValue(i));
        }
        return 0;
    }

    /** A dimension such as "120dp", "120.0dip", "48px" or "20sp", in pixels. */
    private int parseDimension(String value) {
        if (value == null) {
            return 0;
        }
        String[] suffixes = {"dip", "dp", "px", "sp", "pt", "in", "mm"};
        int[] units = {TypedValue.COMPLEX_UNIT_DIP, TypedValue.COMPLEX_UNIT_DIP, TypedValue.COMPLEX_UNIT_PX,
                TypedValue.COMPLEX_UNIT_SP, TypedValue.COMPLEX_UNIT_PT, TypedValue.COMPLEX_UNIT_IN,
                TypedValue.COMPLEX_UNIT_MM};
        String trimmed = value.trim();
        for (int i = 0; i < suffixes.length; i++) {
            if (trimmed.endsWith(suffixes[i])) {
                try {
                    float number = Float.parseFloat(trimmed.substring(0, trimmed.length() - suffixes[i].length()));
                    return Math.round(TypedValue.applyDimension(units[i], number,
                            getResources().getDisplayMetrics()));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return 0;
    }
}
