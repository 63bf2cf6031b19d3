/*
 * Turns a View click into a call on the stored Listener, passing a fixed source id so one listener
 * can tell apart the views it serves.
 */
package com.evrezo.platform.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View view);
    }

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }
}
