/*
 * Converts between HTML and Spanned text across Android versions, and supplies a touch handler
 * that reports link taps in a TextView to a callback instead of opening them.
 */
package com.evrezo.platform.utils;

import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class HtmlUtil {

  @SuppressWarnings("deprecation")
  public static Spanned fromHtml(String source) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // Legacy mode on API 24 and later matches the older single-argument behaviour.
      return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    } else {
      return Html.fromHtml(source);
    }
  }

  @SuppressWarnings("deprecation")
  public static String toHtml(Spannable source) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // Groups consecutive text lines into a shared <p> element.
      return Html.toHtml(source, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    } else {
      return Html.toHtml(source);
    }
  }

  /**
   * Subclasses are set as a TextView's movement method and implement onLinkClick.
   */
  public static abstract class TextViewLinkHandler extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
      int action = event.getAction();

      // Only a finger-up event selects a link; other events keep the default scrolling behaviour.
      if (action != MotionEvent.ACTION_UP) {
        return super.onTouchEvent(widget, buffer, event);
      }

      int x = (int) event.getX();
      int y = (int) event.getY();

      // Touch coordinates are relative to the view, so removing the padding and adding the scroll
      // gives coordinates within the text layout.
      x -= widget.getTotalPaddingLeft();
      y -= widget.getTotalPaddingTop();

      x += widget.getScrollX();
      y += widget.getScrollY();

      Layout layout = widget.getLayout();
      int line = layout.getLineForVertical(y);
      int off = layout.getOffsetForHorizontal(line, x);

      // The zero-width range at the offset returns the spans that cover that character.
      URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

      if (link.length != 0) {
        onLinkClick(link[0].getURL(), link[0]);
      }

      // ACTION_UP is consumed even when there is no link, so the default link opening never runs.
      return true;
    }

    public abstract void onLinkClick(String url, URLSpan urlSpan);
  }
}
