/*
 * Keeps a vertical list of CommentAdapter rows in step with one ticket's comments, driven by the
 * model's load events on the main thread. A STARTED event empties the list. An UPDATED event trims
 * surplus rows, reuses the existing ones and appends new rows, so the children match the event's
 * array in order. The items list and the child views stay parallel, and ticketId decides which
 * events apply.
 */
package com.evrezo.platform.ui.ticket.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evrezo.platform.data.models.TicketCommentsModel;
import com.evrezo.platform.data.vos.PostedCommentVo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentsList extends LinearLayout {

    Resources resources;
    /**
     * Set by the enclosing details view. Events for other tickets are ignored, and while this is
     * null every event is ignored.
     */
    String ticketId;

    ArrayList<CommentAdapter> items = new ArrayList<>();

    public CommentsList(Context context) {
        super(context);
        initView(context);
    }

    public CommentsList(Context context, AttributeSet attrs) {
        super(context,attrs,0);
        initView(context);
    }

    public CommentsList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initView(context);
    }

    private void initView(Context c) {
        this.setOrientation(LinearLayout.VERTICAL);
        resources = c.getResources();
        // Registration lasts from construction until the first detach.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    // ===========================================================
    // Events
    // ===========================================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TicketCommentsModel.LoadEvent event) {
        if (!event.ticketId.equals(ticketId)) return;
        switch (event.type) {
            case STARTED:
                resetListItem();
                break;
            case UPDATED:
                updateCommentsList(event.postedComments);
                break;
            default:
                break;
        }
    }

    // ===========================================================
    // Private
    // ===========================================================

    private void resetListItem() {
        removeAllViews();
        items = new ArrayList<>();
    }

    /**
     * A new row is appended rather than inserted at index. This lines up because
     * updateCommentsList asks for indexes in order after trimming, so a missing index is the
     * current size.
     */
    private CommentAdapter getItem(int index) {
        if (items.size() <= index || items.get(index) == null) {
            CommentAdapter item = new CommentAdapter(getContext());
            items.add(item);
            return item;
        } else {
            return items.get(index);
        }
    }

    private void updateCommentsList(PostedCommentVo[] postedComments) {
        // Example: five rows and three comments remove rows 4 and 3 from both the views and the
        // list. Two rows and four comments reuse rows 0 and 1, then create rows 2 and 3.
        while (items.size() > postedComments.length) {
            CommentAdapter item = items.get(items.size() - 1);
            if (item.getParent() != null) {
                removeView(item);
            }
            items.remove(item);
        }

        for (int i = 0; i < postedComments.length; i++) {
            PostedCommentVo data = postedComments[i];
            CommentAdapter item = getItem(i);
            // Data is set before addView, so new rows draw when they attach and reused rows redraw
            // immediately.
            item.setData(data, i == postedComments.length - 1);
            if (item.getParent() == null) {
                this.addView(item);
            }
        }
    }
}
