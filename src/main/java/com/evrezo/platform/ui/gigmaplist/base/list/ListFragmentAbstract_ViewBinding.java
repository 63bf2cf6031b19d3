/*
 * Sets each of the six view fields of a ListFragmentAbstract from a root view by resource id.
 * unbind later nulls those fields again.
 */
package com.evrezo.platform.ui.gigmaplist.base.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class ListFragmentAbstract_ViewBinding implements Unbinder {
  private ListFragmentAbstract target;

  public ListFragmentAbstract_ViewBinding(ListFragmentAbstract target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // string names the field in that error.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading_anim, "field 'loading'", RelativeLayout.class);
    target.availableGigs = Utils.findRequiredViewAsType(source, R.id.available_gigs, "field 'availableGigs'", Button.class);
    target.noWorkImg = Utils.findRequiredViewAsType(source, R.id.no_work_img, "field 'noWorkImg'", ImageView.class);
    target.noWorkTxt = Utils.findRequiredViewAsType(source, R.id.no_work_txt, "field 'noWorkTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ListFragmentAbstract target = this.target;
    // A second unbind call throws, because the first one cleared target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the bindings count as cleared even while the fields are still
    // being nulled below.
    this.target = null;

    target.list = null;
    target.errorMsg = null;
    target.loading = null;
    target.availableGigs = null;
    target.noWorkImg = null;
    target.noWorkTxt = null;
  }
}
