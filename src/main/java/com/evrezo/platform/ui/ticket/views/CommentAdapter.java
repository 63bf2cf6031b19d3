/*
 * Renders one ticket comment as a row with an author line, an HTML body, a relative age, an
 * avatar, a separator, and a delete link that appears only on the signed-in user's own comments.
 * Content arrives through setData and is drawn by updateLayout. updateLayout acts only while the
 * row is attached and holds a comment, so data set before attachment is drawn from
 * onAttachedToWindow instead. Views are bound on each attach and unbound on each detach, and
 * detaching also drops the comment. Deletion is handed to the ticket comments model taken from the
 * app component.
 */
package com.evrezo.platform.ui.ticket.views;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.interfaces.ITicketCommentsModel;
import com.evrezo.platform.data.vos.CreatedCustomerVo;
import com.evrezo.platform.data.vos.PostedCommentVo;
import com.evrezo.platform.data.vos.session.CustomerVo;
import com.evrezo.platform.ui.profile.userAvatar.UserAvatar;
import com.evrezo.platform.utils.interfaces.IDateTools;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * View for a single comment in the comment list
 */
public class CommentAdapter extends LinearLayout {

    @BindView(R.id.author) public TextView author;
    @BindView(R.id.comment_body) public HtmlTextView commentBody;
    @BindView(R.id.date) public TextView date;
    @BindView(R.id.delete) public TextView delete;
    @BindView(R.id.user_avatar) public UserAvatar userAvatar;
    @BindView(R.id.separator) public LinearLayout separator;
    protected Unbinder unbinder;
    IDateTools dateTools;
    /**
     * Set by setData and cleared on detach. The delete listener reads this field when clicked
     * rather than capturing a copy, so a reused row deletes the comment it currently shows.
     */
    PostedCommentVo comment;
    ITicketCommentsModel ticketCommentsModel;
    Resources resources;
    /**
     * True when the comment creator's id equals the session user's id (compared with ==). It
     * selects the author string and decides whether the delete link is shown.
     */
    boolean isYou;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow. updateLayout does nothing while it
     * is false, because the bound view fields are only set while attached.
     */
    boolean attached;
    /**
     * Hides the separator under the final row of the list.
     */
    boolean isLast;

    public CommentAdapter(Context context) {
        super(context);
        initView(context);
    }
    public CommentAdapter(Context context, AttributeSet attrs) {
        super(context,attrs,0);
        initView(context);
    }

    public CommentAdapter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initView(context);
    }

    private void initView(Context c) {
        View.inflate(c, R.layout.comment_adapter, this);
        resources = c.getResources();
        ticketCommentsModel = EvrezoApp.getAppComponent().getTicketCommentsModel();
        dateTools = EvrezoApp.getAppComponent().getDateTools();
    }

    /**
     * May be called at any time: it returns without effect until both attachment and a comment are
     * present. The customer bean is dereferenced, so it must be non-null.
     */
    private void updateLayout() {
        if (attached && comment != null) {
            CreatedCustomerVo customer = comment.createdCustomerBean;
            setAuthor(customer);
            commentBody.setHtml(comment.postedComment.getComment());
            setDate();
            setEditMode();
            if (isLast) {
                separator.setVisibility(GONE);
            } else {
                separator.setVisibility(VISIBLE);
            }
            userAvatar.setData(customer.getInitials(), customer.photoUrl, false);
        }
    }

    /**
     * hasOnClickListeners stops a second listener from being stacked when a row showing the user's
     * own comment is redrawn. The other branch removes the listener, so a reused row that shows
     * someone else's comment has no delete action.
     */
    private void setEditMode() {
        if(!isYou){
            delete.setVisibility(View.GONE);
            delete.setOnClickListener(null);
        }else{
            final String delete_string = getContext().getResources().getString(R.string.delete_upper);
            delete.setText(Html.fromHtml("<u>" + delete_string + "</u>"));
            delete.setVisibility(View.VISIBLE);
            if(!delete.hasOnClickListeners()) {
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ticketCommentsModel.deleteComment(comment.id, comment.ticketId);
                    }
                });
            }
        }
    }

    /**
     * The chosen resource string is a format pattern filled with the customer's full name, then
     * wrapped in bold markup and parsed as HTML.
     */
    private void setAuthor(CreatedCustomerVo customer) {
        final Context c = getContext();
        String str = isYou ? c.getResources().getString(R.string.comment_you) : c.getResources().getString(R.string.comment_admin);
        str = String.format(str, customer.getFullName());
        this.author.setText(Html.fromHtml("<b>" + str + "</b>"));
    }

    private void setDate() {
        String gmtDate = dateTools.normalizeDate(comment.ticketEventDate);
        Date tDate = dateTools.getDate(gmtDate);

        // compare time
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());

        long curr = System.currentTimeMillis();
        Date currDate = cal.getTime();
        // Absolute gap in whole seconds, so a future timestamp reads like a past one. For example,
        // an event 3,700 s away gives elapsedSeconds 3700.
        long elapsedSeconds = (curr > tDate.getTime()) ? (currDate.getTime() - tDate.getTime()) / 1000: (tDate.getTime() - currDate.getTime()) / 1000;

        lastTimeSent(elapsedSeconds);
    }

    /**
     * Under 60 s the row shows "just now". Otherwise the largest non-zero unit wins, in the order
     * days, hours, minutes, each taken as the remainder within the next larger unit. Example:
     * 93,780 s gives day 1, toHours 26 so hours 2, and toMinutes 1,563 so minute 3; it shows the
     * one-day text. 3,700 s gives day 0 and hours 1, so the one-hour text.
     */
    private void lastTimeSent(long elapsedSeconds) {

        if (elapsedSeconds < 60) {
            this.date.setText(getResources().getString(R.string.just_now));
        } else {

            final long day = (int) TimeUnit.SECONDS.toDays(elapsedSeconds);
            final long hours = TimeUnit.SECONDS.toHours(elapsedSeconds) - (day * 24);
            final long minute = TimeUnit.SECONDS.toMinutes(elapsedSeconds) -
                    (TimeUnit.SECONDS.toHours(elapsedSeconds) * 60);

            if (day > 0) {
                if (day == 1)
                    this.date.setText(getResources().getString(R.string.field_1_day_ago));
                else
                    this.date.setText(String.format(getResources().getString(R.string.field_num_days_ago), day));
            } else if (hours > 0) {
                if (hours == 1)
                    this.date.setText(getResources().getString(R.string.field_1_hour_ago));
                else
                    this.date.setText(String.format(getResources().getString(R.string.field_num_hr_ago), hours));
            } else if (minute < 2) {
                this.date.setText(getResources().getString(R.string.field_1_min_ago));
            } else {
                this.date.setText(String.format(getResources().getString(R.string.field_num_min_ago), minute));
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Binding comes first and attached is set before updateLayout, because updateLayout writes
        // to the bound views and returns early while attached is false.
        unbinder = ButterKnife.bind(this, this);
        super.onAttachedToWindow();
        attached = true;
        updateLayout();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the comment means a row that is attached again keeps its old content until
        // setData is called. unbind nulls the bound fields, so nothing may touch them until the
        // next attach.
        super.onDetachedFromWindow();
        comment = null;
        unbinder.unbind();
        attached = false;
    }

    /**
     * Works out ownership against the session user before drawing, so comment and its
     * createdCustomerBean must be non-null. If the row is not attached yet, drawing waits for
     * onAttachedToWindow.
     */
    public void setData(PostedCommentVo comment, boolean isLast) {
        this.comment = comment;
        this.isLast = isLast;
        CustomerVo user = EvrezoApp.getAppComponent().getSessionModel().getUser();
        this.isYou =  (comment.createdCustomerBean.id == user.id);
        updateLayout();
    }
}
