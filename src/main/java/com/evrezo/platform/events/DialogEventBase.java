/*
 * Describes a dialog request as a plain data object and posts it on the default EventBus. Callers
 * fill a DialogEventBuilder through chained setters, then call build or send; build copies the
 * builder's fields into the event's constructor, and send builds and posts in one step. The OK and
 * cancel actions can each be given as an event object, a callback or both. Whoever handles the
 * event reads them through getters and checks the has methods first. Subclasses supply their own
 * builders that override build to return their subtype.
 */
package com.evrezo.platform.events;

import com.evrezo.platform.utils.ICallBack;

import org.greenrobot.eventbus.EventBus;

public class DialogEventBase {

    protected String title;
    protected String message;
    protected String htmlMsg;
    /**
     * Holds a resource id; it stays 0 when the builder's setter is never called.
     */
    protected int positiveButtonRes;
    protected int negativeButtonRes;
    protected boolean cancelable;
    protected boolean cancelableOnTouchOutside;
    protected String tag;

    /**
     * Stored for whichever code handles the OK action; hasOkEvent reports whether one was
     * supplied.
     */
    protected Object okEvent;
    protected ICallBack okCallback;
    protected Object cancelEvent;
    protected ICallBack cancelCallback;

    /**
     * Protected, so outside code obtains instances through a builder; every argument is stored as
     * given, with nulls allowed and nothing checked.
     */
    protected DialogEventBase(String title, String message,
                              String htmlMsg, int positiveButtonRes, int negativeButtonRes,
                              boolean cancelable, boolean cancelableOnTouchOutside,
                              String tag,
                              Object okEvent, Object cancelEvent,
                              ICallBack okCallback, ICallBack cancelCallback) {
        this.title = title;
        this.message = message;
        this.htmlMsg = htmlMsg;
        this.positiveButtonRes = positiveButtonRes;
        this.negativeButtonRes = negativeButtonRes;
        this.cancelable = cancelable;
        this.cancelableOnTouchOutside = cancelableOnTouchOutside;
        this.tag = tag;
        this.okEvent = okEvent;
        this.okCallback = okCallback;
        this.cancelEvent = cancelEvent;
        this.cancelCallback = cancelCallback;
    }

    /**
     * Lets the OK event be replaced after build, so an event object stays mutable even after it
     * has been posted.
     */
    public void setOkEvent( Object okEvent ) {
        this.okEvent = okEvent;
    }

    public void setCancelEvent( Object cancelEvent ) {
        this.cancelEvent = cancelEvent;
    }

    public Object getOkEvent() {
        return okEvent;
    }

    public ICallBack getOkCallback() { return okCallback; }

    public ICallBack getCancelCallback() { return cancelCallback; }

    public Object getCancelEvent() {
        return cancelEvent;
    }

    /**
     * Changing the tag after build changes the identity reported by getTag for this instance.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getHtmlMessage() {
        return htmlMsg;
    }

    public int getPositiveButtonRes() {
        return positiveButtonRes;
    }

    public int getNegativeButtonRes() {
        return negativeButtonRes;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isCancelableOnTouchOutside() {
        return cancelableOnTouchOutside;
    }

    public static DialogEventBuilder builder() {
        return new DialogEventBuilder();
    }

    /**
     * Posts this same object to the process-wide default EventBus, so subscribers receive this
     * instance rather than a copy.
     */
    public void send() {
        EventBus.getDefault().post( this );
    }

    /**
     * This check, like the three below it, only tests for null; an empty or no-op value still
     * counts as present.
     */
    public boolean hasOkEvent() {
        return okEvent != null;
    }

    public boolean hasOkCallback() {
        return okCallback != null;
    }

    public boolean hasCancelEvent() {
        return cancelEvent != null;
    }

    public boolean hasCancelCallback() {
        return cancelCallback != null;
    }

    /**
     * Builder defaults are no title or message, button ids 0, cancelable false, cancelable on
     * touch outside true and tag "MessageAlertDialog".
     */
    public static class DialogEventBuilder {

        protected static final String DEFAULT_TAG = "MessageAlertDialog";
        protected String title;
        protected String message;
        protected String htmlMsg;
        protected int positiveButtonRes;
        protected int negativeButtonRes;
        protected boolean cancelable;
        protected boolean cancelableOnTouchOutside = true;
        protected String tag = DEFAULT_TAG;

        protected Object okEvent;
        protected ICallBack okCallBack;
        protected Object cancelEvent;
        protected ICallBack cancelCallBack;

        /**
         * Protected, so code outside the package and subclasses gets a builder only through the
         * static builder methods.
         */
        protected DialogEventBuilder() {
        }

        public DialogEventBuilder setTitle( String title ) {
            this.title = title;
            return this;
        }

        public DialogEventBuilder setMessage( String message ) {
            this.message = message;
            return this;
        }

        public DialogEventBuilder setPositiveButtonRes(int positiveButtonRes) {
            this.positiveButtonRes = positiveButtonRes;
            return this;
        }

        public DialogEventBuilder setNegativeButtonRes(int negativeButtonRes) {
            this.negativeButtonRes = negativeButtonRes;
            return this;
        }

        /**
         * Stored apart from message, so both a plain and an HTML text can be set on the same
         * event.
         */
        public DialogEventBuilder setHtml(String htmlMsg) {
            this.htmlMsg = htmlMsg;
            return this;
        }

        public DialogEventBuilder setCancelable( boolean cancelable ) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The setter name differs from the field name, but it sets the same flag passed to the
         * constructor as cancelableOnTouchOutside.
         */
        public DialogEventBuilder setCanceledOnTouchOutside( boolean cancelableOnTouchOutside ) {
            this.cancelableOnTouchOutside = cancelableOnTouchOutside;
            return this;
        }

        public DialogEventBuilder setTag( String tag ) {
            this.tag = tag;
            return this;
        }

        public DialogEventBuilder setOkEvent( Object okEvent ) {
            this.okEvent = okEvent;
            return this;
        }

        public DialogEventBuilder setCancelEvent( Object cancelEvent ) {
            this.cancelEvent = cancelEvent;
            return this;
        }

        public DialogEventBuilder setOkCallBack( ICallBack okCallBack ) {
            this.okCallBack = okCallBack;
            return this;
        }

        public DialogEventBuilder setCancelCallBack( ICallBack cancelCallBack ) {
            this.cancelCallBack = cancelCallBack;
            return this;
        }

        /**
         * Copies the builder's current values into a new event, so changing the builder afterwards
         * does not affect events already built.
         */
        public DialogEventBase build() {
            return new DialogEventBase( title, message, htmlMsg, positiveButtonRes, negativeButtonRes, cancelable, cancelableOnTouchOutside, tag, okEvent, cancelEvent, okCallBack, cancelCallBack );
        }

        /**
         * Calls build each time, so calling send twice posts two separate event objects.
         */
        public void send() {
            build().send();
        }

    }


}
