/*
 * Binds MainActivity's drawer and progress bar fields to views found in the activity's window, and
 * clears them again on unbind. The constructor does the lookups and keeps the target; unbind may
 * run only once.
 */
package com.evrezo.platform.ui.Activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.views.ProgressBarView;

/**
 * ButterKnife binding that looks up the drawer and the progress bar by id and assigns them to the
 * activity fields.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the whole window decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so drawer_layout and
    // progress_bar must both exist in the activity's layout.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBarView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any repeated unbind fails at the
    // check above.
    this.target = null;

    target.drawerLayout = null;
    target.progressBar = null;
  }
}
