/*
 * An HtmlTextView whose scrollTo override ignores every request, so any scrolling routed through
 * scrollTo leaves the content at its starting position.
 */
package com.evrezo.platform.ui.ticket.views;

import android.content.Context;
import android.util.AttributeSet;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class HtmlTextViewNotScrolling extends HtmlTextView{


    public HtmlTextViewNotScrolling(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public HtmlTextViewNotScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextViewNotScrolling(Context context) {
        super(context);
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrolling is disabled
    }
}
