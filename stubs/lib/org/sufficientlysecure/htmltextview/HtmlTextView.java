// Stand-in for org.sufficientlysecure.htmltextview.HtmlTextView (html-textview, which no registry here serves): a
// TextView showing HTML through android.text.Html.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the HTML (null shows nothing) with its links clickable. The trailing blank lines that
     * closing paragraphs leave are dropped.
     */
    public void setHtml(String html) {
        CharSequence text = Html.fromHtml(html != null ? html : "", Html.FROM_HTML_MODE_LEGACY);
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        setText(text.subSequence(0, end));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
