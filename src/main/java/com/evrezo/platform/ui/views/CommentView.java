/*
 * Renders one comment row with text, author name, avatar and relative age, or is reused as a
 * team-mate summary with the delete control and date hidden. Callers must call initView after
 * construction, because the constructor does not inflate the layout and every setter uses the
 * views that initView looks up. setCommentWithDownloadPicture stores the picture URL and comment
 * id that setBitmap and the delete listener read later. The age label comes from setDate, which
 * turns the normalized timestamp into an absolute difference in seconds and hands it to
 * lastTimeSent.
 */
package com.evrezo.platform.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.TeamMateVo;
import com.evrezo.platform.ui.Interfaces.CommentDeleteListener;
import com.evrezo.platform.utils.interfaces.IDateTools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CommentView extends RelativeLayout {

  private IDateTools dateTools;
  protected TextView comment;
  protected TextView name;
  protected CommentDeleteListener commentDeleteListener;
  protected TextView deleteComment;
  protected ImageView imageView;
  protected  String url;
  protected  String id;
  protected TextView date;


  public CommentView(Context context) {
    super(context);
  }

  public  void initView(Context context) {
    inflate(context, R.layout.comment_view, this);

    comment = (TextView) findViewById(R.id.comment);
    name = (TextView) findViewById(R.id.name);
    imageView = (ImageView) findViewById(R.id.user);
    deleteComment = (TextView) findViewById(R.id.delete);
    date = (TextView) findViewById(R.id.date);

    dateTools = EvrezoApp.getAppComponent().getDateTools();

  }

  public void setCommentAsTeamMember(TeamMateVo teamMateVo) {

	  // Reuses the comment and name text views for project and customer labels.
	  comment.setText("Project: " + teamMateVo.projectTitle);
	  name.setText("Name: " + teamMateVo.customerFirstName + " " + teamMateVo.customerLastName);
	  url = teamMateVo.customerPhotoUrl;

	  Glide.with(getContext())
			  .load(url)
			  .into(imageView);

	  deleteComment.setVisibility(View.GONE);
	  date.setVisibility(View.GONE);

  }

  public void setCommentWithDownloadPicture (String ownerName, String bodyComment, String pictureUrl, String visitCommentId, String commentDate) {

    comment.setText(bodyComment.trim());

	name.setText(ownerName);

    // setBitmap compares against url, so one of the set methods must have stored it before
    // setBitmap is called.
    id = visitCommentId;
    url = pictureUrl;
    Glide.with(getContext())
            .load(url)
            .into(imageView);
    // The raw date is normalized through dateTools before setDate parses it with the same tools.
    setDate(dateTools.normalizeDate(commentDate));
  }

  public void setDate(String sentDate){
    SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz");

    Date sent = dateTools.getDate(sentDate);

    Calendar cal = Calendar.getInstance();

    cal.setTime(new Date());

    Date current = cal.getTime();

    long seconds;

    // Takes the absolute difference, so a timestamp in the future gets the same label as a past
    // one at that distance; for example, 90 seconds either way ends up as the one-minute text.
    if(System.currentTimeMillis() > sent.getTime())
      seconds = (current.getTime() - sent.getTime()) / 1000;
    else
      seconds = (sent.getTime() - current.getTime()) / 1000;

    lastTimeSent(seconds);
  }

  public void lastTimeSent (long secs) {

    if (secs < 60) {
      date.setText(getResources().getString(R.string.just_now));
      return;
    }

    // Splits secs into whole days, leftover hours and leftover minutes; for example, 93,784 s
    // gives 1 day, 2 hours and 3 minutes.
    long days = (int) TimeUnit.SECONDS.toDays(secs);
    long hours = TimeUnit.SECONDS.toHours(secs) - (days * 24);
    long minutes = TimeUnit.SECONDS.toMinutes(secs) - TimeUnit.SECONDS.toHours(secs) * 60;

    // Only the largest non-zero unit is shown; 60 to 119 seconds give minutes equal to 1, which
    // falls into the single-minute text.
    if (days > 0) {
      if (days == 1) {
        date.setText(getResources().getString(R.string.field_1_day_ago));
      } else {
        date.setText(String.format(getResources().getString(R.string.field_num_days_ago), days));
      }
    } else if (hours > 0) {
      if (hours == 1) {
        date.setText(getResources().getString(R.string.field_1_hour_ago));
      } else {
        date.setText(String.format(getResources().getString(R.string.field_num_hr_ago), hours));
      }
    } else if (minutes < 2) {
      date.setText(getResources().getString(R.string.field_1_min_ago));
    } else {
      date.setText(String.format(getResources().getString(R.string.field_num_min_ago), minutes));
    }
  }

  public void setBitmap(String bitMapUrl, Bitmap bitmap) {
    // Ignores a bitmap loaded for a URL other than the one this view currently shows.
    if (url.equals(bitMapUrl)) {
      imageView.setImageBitmap(bitmap);
    }
  }

  public void hideDeleteButton() {
    deleteComment.setVisibility(View.GONE);
  }
  public void setCommentDeleteListener(final CommentDeleteListener commentDeleteListener) {
    this.commentDeleteListener = commentDeleteListener;
    deleteComment.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        // Passes this view and the id stored at click time, so the id from the latest set call is
        // the one reported.
        CommentView.this.commentDeleteListener.deleteComment(CommentView.this, id);
      }
    });
  }

  public void enableComment() {
    deleteComment.setEnabled(true);
  }

  public void disableComment() {
    deleteComment.setEnabled(false);
  }
}
