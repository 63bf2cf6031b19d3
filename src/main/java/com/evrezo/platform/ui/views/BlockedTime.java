/*
 * Shows one blocked time range as a row whose text gives the start and stop times, and whose
 * unblock icon asks the scheduler model to unblock that entry. The click listener is set only
 * while the view is attached to a window and is removed again on detach.
 */
package com.evrezo.platform.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.interfaces.ISchedulerModel;
import com.evrezo.platform.data.vos.calendar.ScheduledDateVo;
import com.evrezo.platform.utils.interfaces.IDateTools;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BlockedTime extends RelativeLayout {

  private TextView blockedText;

  private ImageView unBlock;
  private ISchedulerModel schedulerModel;
  private ScheduledDateVo scheduledDate;
  private IDateTools dateTools;

  public BlockedTime (Context context, ScheduledDateVo blockedDate) {
    super(context);
    schedulerModel = EvrezoApp.getAppComponent().getSchedulerModel();
    this.scheduledDate = blockedDate;

    // Both fields are assigned before initView because initView formats the stored date straight
    // away.
    initView(context);
  }

  private void initView (Context context) {

    View.inflate(context, R.layout.block_time, this);

    // dateTools must be set before processStartAndEnd runs two steps below, since that method
    // parses through it.
    dateTools = EvrezoApp.getAppComponent().getDateTools();

    blockedText = (TextView) findViewById(R.id.blocked_text);

    blockedText.setText(processStartAndEnd(scheduledDate));

    unBlock = (ImageView) findViewById(R.id.unblock_time);

  }

  @Override
  protected void onAttachedToWindow () {
    super.onAttachedToWindow();

    // Sends the entry's id and description, with false as the flag, when the unblock icon is
    // tapped.
    unBlock.setOnClickListener(view -> schedulerModel.unblockDate(scheduledDate .id, false, scheduledDate.description));
  }

  @Override
  protected void onDetachedFromWindow () {
    super.onDetachedFromWindow();

    unBlock.setOnClickListener(null);

  }

  public String processStartAndEnd (ScheduledDateVo scheduledDate) {

    Date start = dateTools.getDate(scheduledDate.start);
    Date stop = dateTools.getDate(scheduledDate.stop);
    // Uses the 12-hour clock with an AM/PM marker in the default locale, then lowercases it; in an
    // English locale a 9:05 to 17:30 range gives "09:05 am 05:30 pm", joined by a single space.
    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
    return timeFormat.format(start).toLowerCase() + " " + timeFormat.format(stop).toLowerCase();
  }
}
