/*
 * Shows a user's avatar either as a remote image in a circular thumbnail or as text initials, with
 * an EditMode overlay that starts hidden. setData stores the values and calls updateData, which
 * touches the views only while attached. Attach sets the flag, rebinds and reruns updateData, so
 * data set before attach appears then. While an image loads, the overlay shows its loading state
 * until the load callback resets it.
 */
package com.evrezo.platform.ui.profile.userAvatar;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.views.images.CircleImage;

public class UserAvatar extends RelativeLayout {

  static String DEFAULT_IMG = "http://www.profile-images.example/img/default-user-image.gif";

  @BindView(R.id.thumbnail)
  public CircleImage thumbnail;

  @BindView(R.id.initial)
  public TextView initial;

  @BindView(R.id.edit_mode)
  public EditMode editMode;

  Resources resources;
  String initials;
  String imgSrc;
  protected Unbinder unbinder;

  /**
   * Set before rebinding on attach and cleared after unbinding on detach, so updateData never runs
   * on nulled fields.
   */
  private boolean attached = false;

  public UserAvatar(Context context) {
    super(context);
    initView(context);
  }

  public UserAvatar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public UserAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    View.inflate(context, R.layout.user_avatar, this);
    unbinder = ButterKnife.bind(this, this);
    // Only setData with showEditMode true reveals the overlay again.
    editMode.setVisibility(View.GONE);
    resources = context.getResources();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    unbinder.unbind();
    attached = false;
  }

  @Override
  protected void onAttachedToWindow() {
    attached = true;
    unbinder = ButterKnife.bind(this, this);
    super.onAttachedToWindow();
    updateData();
  }

  private void updateData() {
    if (!attached) { return; }

    // An image is used only for a non-null source that is neither equal to DEFAULT_IMG nor
    // contained in it; every other case falls back to initials.
    if (imgSrc != null && !imgSrc.equals(DEFAULT_IMG) && !DEFAULT_IMG.contains(imgSrc)) {
      editMode.setLoadingStatus(true);
      thumbnail.setVisibility(View.VISIBLE);
      thumbnail.setImgUrl(imgSrc, result -> {
        // The callback can arrive after detach has nulled editMode, hence the check.
        if (editMode != null) { editMode.setLoadingStatus(false); }
      });
      initial.setVisibility(View.GONE);
    } else {
      initial.setText(initials);
      initial.setVisibility(View.VISIBLE);
      thumbnail.setVisibility(View.GONE);
    }
  }

  public void setData(String initials, String imgSrc, boolean showEditMode) {
    this.initials = initials;
    // A refresh happens only when the source changes, so new initials with an unchanged source are
    // not shown until the next attach.
    if( this.imgSrc == null || !this.imgSrc.equals(imgSrc)) {
      this.imgSrc = imgSrc;
      updateData();
    }
    if (showEditMode) {
      editMode.setVisibility(View.VISIBLE);
    }
  }

  public void setLoadingStatus(boolean status) {
    editMode.setLoadingStatus(status);
  }
}
