/*
 * Shows a ticket's comment section: a count title, the comment list, and a collapsible block for
 * writing a new comment. Construction inflates and binds the layout, registers for model events,
 * and wires the expand toggle, the text watcher and the send button. Typing enables sending once
 * the trimmed text has three or more characters. Sending hands the text to the ticket comments
 * model; its AddEvent results lock, clear or reopen the input, and its LoadEvent updates refresh
 * the count. setTicketData supplies the ticket id for posting and for filtering the nested list's
 * events.
 */
package com.evrezo.platform.ui.ticket.views;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.interfaces.ITicketCommentsModel;
import com.evrezo.platform.data.models.TicketCommentsModel;
import com.evrezo.platform.data.vos.TicketListVo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketCommentsDetails extends LinearLayout {

    @BindView(R.id.comment_list) public CommentsList commentList;
    @BindView(R.id.comment_button) public RelativeLayout commentButton;
    @BindView(R.id.comment_expand) public RelativeLayout commentExpand;
    @BindView(R.id.comment_block) public LinearLayout commentBlock;
    @BindView(R.id.comment_edit) public EditText commentEdit;
    @BindView(R.id.comments_title) public TextView commentsTitle;

    @BindView(R.id.add_icon) public ImageView addIcon;
    @BindView(R.id.remove_icon) public ImageView removeIcon;

    Resources resources;
    protected Unbinder unbinder;
    ITicketCommentsModel ticketCommentsModel;
    /**
     * Set by setTicketData. The send button reads its id, so it must be set before a comment is
     * posted.
     */
    TicketListVo ticketData;

    public TicketCommentsDetails(Context context) {
        super(context);
        initView(context);
    }

    public TicketCommentsDetails(Context context, AttributeSet attrs) {
        super(context,attrs,0);
        initView(context);
    }

    public TicketCommentsDetails(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Registration is made only in initView, so once detached this view receives no more add
        // or load events.
        EventBus.getDefault().unregister(this);
    }

    private void initView(Context c) {
        View.inflate(c, R.layout.ticket_comments_details,this);
        // Must follow inflation, since it looks the views up inside the inflated layout. Must also
        // precede the setup below, which uses those views.
        ButterKnife.bind(this, this);
        resources = c.getResources();

        // EventBus throws if this object is already registered. The catch prints the trace and
        // lets setup continue.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ticketCommentsModel = EvrezoApp.getAppComponent().getTicketCommentsModel();

        String str = resources.getString(R.string.n_comments);
        // The number is the length of the model's current posted-comments array, filled into the
        // n_comments format. LoadEvent updates repeat this.
        this.commentsTitle.setText(String.format(str, ticketCommentsModel.getPostedComments().length));
        initExpandButton();
        initCommentButton();
        initCommentEditText();
    }


    private void initCommentEditText() {
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "ab " trims to length 2 and keeps sending off, while "abc" enables it.
                final String trim_comment = commentEdit.getText().toString().trim();
                final int len_comment = trim_comment.length();
                enableAddComment(len_comment > 2);
            }
        });
    }

    private void initExpandButton() {
        // Starts collapsed with the add icon showing. Each click swaps the block's visibility and
        // the two icons, and moves focus to or away from this view.
        commentBlock.setVisibility(View.GONE);
        removeIcon.setVisibility(View.GONE);
        commentExpand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(commentBlock.getVisibility() == VISIBLE) {
                    commentBlock.setVisibility(View.GONE);
                    removeIcon.setVisibility(View.GONE);
                    addIcon.setVisibility(View.VISIBLE);
                    clearFocus();
                }else{
                    commentBlock.setVisibility(View.VISIBLE);
                    removeIcon.setVisibility(View.VISIBLE);
                    requestFocus();
                    addIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initCommentButton() {
        // Starts disabled because the edit box begins empty.
        enableAddComment(false);
        commentButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the enabled state again before posting the trimmed text under the current
                // ticket's id.
                if (commentButton.isEnabled()) {
                    final String text_comment = commentEdit.getText().toString().trim();
                    ticketCommentsModel.postNewComment(ticketData.getId(), text_comment);
                }
            }
        });
    }

    // ===========================================================
    // enable/disable add comment button
    // ===========================================================
    private void enableAddComment(boolean enable) {
        // Besides setting the enabled flag, paints the button with gray_9 when off and
        // gig_main_blue when on, so the state is visible.
        commentButton.setEnabled(enable);
        if (!enable) {
            commentButton.setBackgroundColor(getResources().getColor(R.color.gray_9));
        } else {
            commentButton.setBackgroundColor(getResources().getColor(R.color.gig_main_blue));
        }
    }

    // ===========================================================
    // Events
    // ===========================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TicketCommentsModel.AddEvent event) {
        // Not filtered by ticket. STARTED locks input while posting; SUCCEEDED clears and unlocks
        // it, and any other type unlocks it keeping the text so it can be retried.
        switch (event.type) {
            case STARTED:
                enableAddComment(false);
                commentEdit.setEnabled(false);
                break;
            case SUCCEEDED:
                commentEdit.setText("");
                commentEdit.setEnabled(true);
                enableAddComment(false);
                break;
            default:
                commentEdit.setEnabled(true);
                enableAddComment(commentEdit.getText().toString().trim().length() > 2);
                break;
        }
    }

    /**
     * Refreshes the count on every UPDATED event, without a ticket check, reading the model's
     * array rather than the event's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TicketCommentsModel.LoadEvent event) {
        switch (event.type) {
            case UPDATED:
                String str = resources.getString(R.string.n_comments);
                this.commentsTitle.setText(String.format(str, ticketCommentsModel.getPostedComments().length));
                break;
            default:
                break;
        }
    }

    /**
     * Also hands the id to the comment list, which ignores load events until its ticketId matches.
     * ticketData must be non-null.
     */
    public void setTicketData (TicketListVo ticketData){
        this.ticketData = ticketData;
        commentList.ticketId = ticketData.getId();
    }

}
