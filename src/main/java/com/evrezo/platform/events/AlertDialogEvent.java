/*
 * Gives alert dialogs their own subtype of the shared dialog event, so the class of a posted event
 * tells alert requests apart. Its builder reuses every setter of the base builder and only
 * overrides build, passing all collected fields through unchanged.
 */
package com.evrezo.platform.events;

import com.evrezo.platform.utils.ICallBack;

public class AlertDialogEvent extends DialogEventBase {

    protected AlertDialogEvent( String title, String message,
                                String htmlMsg, int positiveButtonRes, int negativeButtonRes,
                                boolean cancelable, boolean cancelableOnTouchOutside,
                                String tag, Object okEvent, Object cancelEvent, ICallBack okCallback, ICallBack cancelCallback ) {
        super( title, message, htmlMsg, positiveButtonRes, negativeButtonRes, cancelable, cancelableOnTouchOutside, tag, okEvent, cancelEvent, okCallback, cancelCallback );
    }

    public static AlertDialogEventBuilder builder() {
        return new AlertDialogEventBuilder();
    }

    public static class AlertDialogEventBuilder extends DialogEventBuilder {

        protected static final String DEFAULT_TAG = "MessageAlertDialog";

        @Override
        public AlertDialogEvent build() {
            // The inherited setters return the base builder type, so a chained call yields a
            // static DialogEventBase, but virtual dispatch still runs this override, and the
            // runtime object is an AlertDialogEvent; the inherited send also posts this subtype.
            return new AlertDialogEvent( title, message, htmlMsg, positiveButtonRes, negativeButtonRes, cancelable, cancelableOnTouchOutside, tag, okEvent, cancelEvent, okCallBack, cancelCallBack );
        }
    }

}
