/*
 * Builds a bar that shows either a determinate progress section or a refresh section with a
 * spinning image, switched through the Visibility enum; both start hidden. setVisible is the only
 * switch point, and showing the refresh section starts the rotation while hiding it clears the
 * rotation. updateProgress(current, total) takes effect only while the progress section is
 * visible, whereas updateProgress(change) makes that section visible first and keeps the existing
 * maximum.
 */
package com.evrezo.platform.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrezo.platform.R;

public class ProgressBarView extends LinearLayout {

  private View refreshView;
  private View progressView;
  private TextView refreshTxt;
  private TextView completionTxt;
  private ProgressBar ticketProgress;
  private ImageView refreshImage;
  private Animation animation;
  private View root;

  public ProgressBarView(Context context) {
    super(context);
    initialize();
  }

  public ProgressBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  private void initialize() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Attaches the inflated layout to this view, so root is this view and the lookups below search
    // its children.
    root = inflater.inflate(R.layout.progressbar_view, this, true);
    progressView = root.findViewById(R.id.progress_view);
    refreshView = root.findViewById(R.id.refresh_view);
    completionTxt = (TextView) root.findViewById(R.id.completion);
    refreshTxt = (TextView) root.findViewById(R.id.refresh_txt);
    ticketProgress = (ProgressBar) root.findViewById(R.id.ticket_progress);
    refreshImage = (ImageView) root.findViewById(R.id.refreshImage);
    // Loaded once here and restarted each time the refresh section is shown.
    animation = getRotatingAnimation();

    setVisible(ProgressBarView.Visibility.invisible);
  }

  private Animation getRotatingAnimation() {
    Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
    // Overrides the duration from the animation resource with one second per cycle.
    anim.setDuration(1000);

    return anim;
  }

  public enum Visibility {
    progressView,
    refreshView,
    invisible
  }

  public void setVisible(ProgressBarView.Visibility visibility) {
    switch (visibility) {
      case progressView:
        setProgressViewVisible(true);
        setRefreshViewVisible(false);
        break;
      case refreshView:
        setProgressViewVisible(false);
        setRefreshViewVisible(true);
        break;
      case invisible:
        setProgressViewVisible(false);
        setRefreshViewVisible(false);
        break;
    }
  }

  private void setProgressViewVisible(boolean bool){
    if (bool) progressView.setVisibility(View.VISIBLE);
    else progressView.setVisibility(View.GONE);
  }

  private void setRefreshViewVisible(boolean bool){
    if (bool) {
      refreshView.setVisibility(View.VISIBLE);
      refreshImage.startAnimation(animation);
    } else {
      refreshView.setVisibility(View.GONE);
      refreshImage.clearAnimation();
    }
  }

  public void setRefreshText(String text) {
    refreshTxt.setText(text);
  }

  public void setCompletionText(String text) {
    completionTxt.setText(text);
  }

  public void updateProgress(int current, int total) {
    // A call made while the bar is hidden or showing the refresh section is dropped, new maximum
    // included.
    if (progressView.getVisibility() == View.VISIBLE) {
      ticketProgress.setMax(total);
      ticketProgress.setProgress(current);
    }
  }

  public int getMax() {
    return ticketProgress.getMax();
  }

  /**
   * Progress is set against whatever maximum was last applied; a ProgressBar defaults to a maximum
   * of 100 if none was set.
   */
  public void updateProgress(int change) {
    setVisible(ProgressBarView.Visibility.progressView);
    ticketProgress.setProgress(change);
  }

}
