/*
 * Connects each annotated view field of the card to the child with the matching id, and
 * disconnects them again. ButterKnife.bind(this, this) in initView creates this binder, which
 * looks each id up in the source view and stores the cast result in the target's field; unbind
 * clears them. Both share one target reference, whose null value marks the bindings as cleared.
 */
package com.evrezo.platform.ui.gigmaplist.base.cards;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class MiniGigCardItemBase_ViewBinding implements Unbinder {
  private MiniGigCardItemBase target;

  /**
   * Uses the card as both the object whose fields are set and the view searched for children.
   */
  public MiniGigCardItemBase_ViewBinding(MiniGigCardItemBase target) {
    this(target, target);
  }

  /**
   * Each lookup throws IllegalStateException, naming the field in its message, when the id is
   * missing from source or the view has another type, so the layout must contain all fifteen ids.
   */
  public MiniGigCardItemBase_ViewBinding(MiniGigCardItemBase target, View source) {
    this.target = target;

    target.ticketHolder = Utils.findRequiredViewAsType(source, R.id.ticket_holder, "field 'ticketHolder'", RelativeLayout.class);
    target.locationHeader = Utils.findRequiredViewAsType(source, R.id.location_header, "field 'locationHeader'", RelativeLayout.class);
    target.locationHeaderText = Utils.findRequiredViewAsType(source, R.id.location_header_text, "field 'locationHeaderText'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", CheckBox.class);
    target.scheduleApprovalBlock = Utils.findRequiredViewAsType(source, R.id.schedule_approval_block, "field 'scheduleApprovalBlock'", RelativeLayout.class);
    target.scheduleIcon = Utils.findRequiredViewAsType(source, R.id.label_icon, "field 'scheduleIcon'", ImageView.class);
    target.scheduleText = Utils.findRequiredViewAsType(source, R.id.label_text, "field 'scheduleText'", TextView.class);
    target.titleSideBlock = Utils.findRequiredViewAsType(source, R.id.title_side_block, "field 'titleSideBlock'", RelativeLayout.class);
    target.groupExtra = Utils.findRequiredViewAsType(source, R.id.group_extra, "field 'groupExtra'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.timeEstimate = Utils.findRequiredViewAsType(source, R.id.time_estimate, "field 'timeEstimate'", TextView.class);
  }

  /**
   * Can run only once: the target is read and nulled before the fields are cleared, so a second
   * call finds null and throws. Nulling every view field drops the card's references to the
   * inflated views.
   */
  @Override
  public void unbind() {
    MiniGigCardItemBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketHolder = null;
    target.locationHeader = null;
    target.locationHeaderText = null;
    target.select = null;
    target.scheduleApprovalBlock = null;
    target.scheduleIcon = null;
    target.scheduleText = null;
    target.titleSideBlock = null;
    target.groupExtra = null;
    target.distance = null;
    target.time = null;
    target.group = null;
    target.title = null;
    target.price = null;
    target.timeEstimate = null;
  }
}
