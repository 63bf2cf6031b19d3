/*
 * Gives progress dialogs their own subtype of the dialog event, with a builder that defaults to a
 * separate tag. Its constructor fixes two options instead of taking them from the builder.
 */
package com.evrezo.platform.events;

import com.evrezo.platform.utils.ICallBack;

public class ProgressDialogEvent extends DialogEventBase {

    protected ProgressDialogEvent(String title, String message, int positiveButtonRes, int negativeButtonRes,
                                  boolean cancelable, String tag,
                                  Object okEvent, Object cancelEvent, ICallBack okCallback, ICallBack cancelCallback ) {
        // The HTML text is always null and cancelable on touch outside is always true here, so
        // calling setHtml or setCanceledOnTouchOutside on this builder has no effect on the
        // result.
        super( title, message, null, positiveButtonRes, negativeButtonRes, cancelable, true, tag, okEvent, cancelEvent, okCallback, cancelCallback );
    }

    public static ProgressDialogEventBuilder builder() {
        return new ProgressDialogEventBuilder();
    }

    public static class ProgressDialogEventBuilder extends DialogEventBuilder {

        protected static final String DEFAULT_TAG = "MessageProgressDialog";

        /**
         * The parent's field initializer uses the parent's own constant, so the tag is overwritten
         * here; a later setTag call still replaces it.
         */
        public ProgressDialogEventBuilder() {
            tag = DEFAULT_TAG;
        }

        @Override
        public ProgressDialogEvent build() {
            return new ProgressDialogEvent( title, message, positiveButtonRes, negativeButtonRes, cancelable, tag, okEvent, cancelEvent, okCallBack, cancelCallBack );
        }
    }

}
