/*
 * Shows one ticket's details in a LinearLayout inflated from ticket_info_details: title, start and
 * end dates, a description with a read-more toggle, earnings, distance, duration, a hint about how
 * many others are viewing, and a due-time countdown. setTicketData fills the quick fields at once.
 * It then queues the description, the linkified title, the countdown loop and the visibility
 * change on a main-thread Handler, so they run after the current message. updateDueDate
 * reschedules itself every 10 seconds on that same Handler, and the loop ends only when its
 * callbacks are cleared, either by the next setTicketData or on detach. Value objects borrowed
 * from DateElementsVoPool and InTimeVoPool are returned to their pools once read.
 */
package com.evrezo.platform.ui.ticket.views;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.models.ticketExecution.utils.ITicketDataHelper;
import com.evrezo.platform.data.vos.DateElementsVo;
import com.evrezo.platform.data.vos.InTimeStringsVo;
import com.evrezo.platform.data.vos.InTimeVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.pools.DateElementsVoPool;
import com.evrezo.platform.pools.InTimeVoPool;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.HtmlUtil;
import com.evrezo.platform.utils.ViewUtil;
import com.evrezo.platform.utils.interfaces.IDateTools;
import com.evrezo.platform.utils.interfaces.ITicketViewUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Date;

public class TicketInfoDetails extends LinearLayout {

    protected Unbinder unbinder;
    /**
     * Main-looper handler shared by every deferred update and by the countdown loop. A single
     * removeCallbacksAndMessages(null) cancels all of them at once.
     */
    private final Handler requestHandler = new Handler(Looper.getMainLooper());
    Resources resources;
    View view;

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.start_date)
    public TextView startDate;
    @BindView(R.id.due_date)
    public TextView endDate;
    @BindView(R.id.viewing_gig)
    public LinearLayout viewingGig;
    @BindView(R.id.viewing_gig_text)
    public TextView viewingGigTxt;
    @BindView(R.id.description)
    public HtmlTextViewNotScrolling description;
    @BindView(R.id.read_more)
    public TextView readMore;
    @BindView(R.id.earnings_block)
    public RelativeLayout earningsBlock;
    @BindView(R.id.earning_text)
    public TextView earningsText;
    @BindView(R.id.earnings_block_separation)
    public RelativeLayout earningsSeparation;

    @BindView(R.id.duration_block)
    public RelativeLayout durationBlock;
    @BindView(R.id.duration_text)
    public TextView durationText;
    @BindView(R.id.distance_block)
    public RelativeLayout distanceBlock;
    @BindView(R.id.distance_text)
    public TextView distanceText;
    @BindView(R.id.distance_block_separation)
    public RelativeLayout distanceSeparation;

    @BindView(R.id.countdown)
    public TextView countdown;

    /**
     * Ticket last accepted by setTicketData. The queued updates and the countdown read it when
     * they run, not when they were posted.
     */
    TicketVo ticketData;
    private IDateTools dateTools;

    public TicketInfoDetails(Context context) {
        super(context);
        initView(context);
    }

    public TicketInfoDetails(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        initView(context);
    }

    public TicketInfoDetails(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    /**
     * All three constructors funnel here. It inflates the layout into this view and binds the
     * annotated fields before anything reads them.
     */
    private void initView(Context context) {
        view = inflate(context, R.layout.ticket_info_details, this);
        unbinder = ButterKnife.bind(this, this);

        resources = context.getResources();
        dateTools = EvrezoApp.getAppComponent().getDateTools();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        requestHandler.removeCallbacks(null);
        // Stops the 10-second countdown loop and any still-queued updates, so none of them run
        // against a detached view.
        requestHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Formats a date through the "date_no_time" string resource, which is looked up by name at
     * runtime. The resource is filled with the short month, the day and the given time text, in
     * that order. The DateElementsVo goes back to its pool right after formatting, so it must not
     * be kept past this call.
     */
    private String getDate(Date date, String time) {
        final Context context = getContext();

        DateElementsVo dateElementsVo = EvrezoApp.getAppComponent().getTicketViewUtils().getDateElements(getContext(), date);

        String dateText = String.format(
                context.getString(resources.getIdentifier("date_no_time", "string", context.getPackageName())),
                dateElementsVo.shortMonth, dateElementsVo.day, time
        );
        DateElementsVoPool.recycle(dateElementsVo);
        return dateText;
    }

    /**
     * Normalizes the deadline before parsing it, then gives getInTimeStrings a set of overdue,
     * one-hour, under-two-days and two-days-plus templates to choose from. A ParseException yields
     * a fresh InTimeVo instead of an error.
     */
    private InTimeVo getDueInTime() {
        final Date dateDue = dateTools.getDate(dateTools.normalizeDate(ticketData.getDeadline()));

        Context context = getContext();
        InTimeStringsVo inTimeStringsVo = new InTimeStringsVo();
        inTimeStringsVo.overdue = context.getResources().getString(R.string.overdue_upper);
        inTimeStringsVo.hourMinute = context.getResources().getString(R.string.due_hour_minute_bbcode);
        inTimeStringsVo.oneHourLeft = context.getResources().getString(R.string.in_1_hour_bbcode);
        inTimeStringsVo.lessThan2Days = context.getResources().getString(R.string.in_hours_bbcode);
        inTimeStringsVo.twoDaysPlus = context.getResources().getString(R.string.in_days_bbcode);

        try {
            return EvrezoApp.getAppComponent().getTicketViewUtils().getInTimeStrings(dateDue, inTimeStringsVo);
        } catch (ParseException e) {
            return new InTimeVo();
        }
    }

    /**
     * Posts its own next run before doing any work, so the loop keeps ticking every 10 seconds
     * even when the status check returns early. An exception inside a run is logged, and because
     * the next run is already queued, the loop continues.
     */
    private void updateDueDate() {
        requestHandler.postDelayed (() -> {
            try {
                updateDueDate();
            } catch (Exception e) {
                AppLogger.error("TicketInfoDetails updateDueDate " + e.toString());
            }
        }, 10000);

        // Expired, canceled, auto-canceled and submitted tickets keep the countdown that
        // setTicketData hid.
        if (ticketData.getStatus().equals("EXPIRED") || ticketData.getStatus().equals("CANCELED") ||
                ticketData.getStatus().equals("AUTO_CANCELED") || ticketData.getStatus().equals("SUBMITTED")) {
            return;
        }

        final InTimeVo inTimeVo = getDueInTime();

        if (inTimeVo.text != null) {
            // The colour is named by the InTimeVo and resolved by resource name. Formatting the
            // ARGB int in hex and dropping two characters removes the alpha byte, e.g. 0xFFE53935
            // gives "FFE53935" and then "E53935" for the font tag.
            int colorId = resources.getIdentifier(inTimeVo.color, "color", getContext().getPackageName());
            String colorHex = String.format("%X", resources.getColor(colorId)).substring(2);

            Spanned countdownSpan = null;

            // Only under-a-day and overdue states produce a countdown; any other state leaves the
            // view as it was. Under a day, "<br>" breaks in the text become spaces.
            if (inTimeVo.islessThanAday()) {
                String txt = "<font color='#" + colorHex + "'>" + inTimeVo.text.replace("<br>", " ") + "</font>";
                countdownSpan = Html.fromHtml(txt);
            } else if (inTimeVo.isOverdue()) {
                 String txt = "<font color='#" + colorHex + "'>" + inTimeVo.text + "</font>";
                 countdownSpan = Html.fromHtml(txt);
            }

            if (countdownSpan != null) {
                countdown.setText(countdownSpan);
                countdown.setVisibility(View.VISIBLE);
            }
        }

        // Returned to the pool after all its fields are read. The fallback object from
        // getDueInTime goes back the same way.
        InTimeVoPool.recycle(inTimeVo);
    }

    public void setTicketData(TicketVo ticket) {
        // Null or recycled tickets are ignored, and the view keeps showing the previous ticket.
        if (ticket == null || ticket.isRecycled()) return;

        ticketData = ticket;

        String startDateStr = ticketData.getStartDate();
        String dueDateStr = ticketData.getDeadline();
        ITicketViewUtils ticketViewUtils = EvrezoApp.getAppComponent().getTicketViewUtils();

        // Missing dates are only logged, and execution continues with them.
        if (startDateStr == null || dueDateStr == null) {
            AppLogger.error("TicketInfoDetails setTicketData --- something is wrong with this ticket " + ticket.toJson());
        }

        final Date startDate = dateTools.getDate(startDateStr);
        final Date dueDate = dateTools.getDate(dateTools.normalizeDate(dueDateStr));

        Spanned endTxtSpan = HtmlUtil.fromHtml("<b>" + resources.getString(R.string.ends) + ": </b>" + getDate(dueDate, ticketViewUtils.getTime(getContext(), dueDate)));
        Spanned startDateTxtSpan = HtmlUtil.fromHtml("<b>" + resources.getString(R.string.starts) + ": </b>" + getDate(startDate, ticketViewUtils.getTime(getContext(), startDate)));
        endDate.setText(endTxtSpan);
        this.startDate.setText(startDateTxtSpan);

        // Plain title first; updateTitle sets it again later and linkifies it.
        this.title.setText(ticket.getTitle());

        // Both are reset on every call, so a reused view does not keep the previous ticket's hint
        // or countdown.
        viewingGig.setVisibility(View.GONE);
        countdown.setVisibility(View.GONE);

        // For available tickets in a crowdsource org, about 70% of calls show the hint. The count
        // comes from a 20-entry table weighted toward small values: 1 and 3 each have a 5-in-20
        // chance and 6 has a 1-in-20 chance. A count of 1 uses the singular string.
        if (ticket.isAvailable() && EvrezoApp.getAppComponent().getSessionModel().getOrg().isCrowdsource() && Math.random() > .3) {
            int randomIndex = (int) (Math.random() * 20);
            int[] randomNumbers = {1, 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 3, 4, 4, 4, 5, 5, 6};
            int numOthers = randomNumbers[randomIndex];

            if (numOthers == 1) {
                viewingGigTxt.setText(resources.getString(R.string.other_seeing_gig));
            } else {
                viewingGigTxt.setText(String.format(resources.getString(R.string.n_others_seeing_gig), Integer.toString(numOthers)));
            }

            viewingGig.setVisibility(View.VISIBLE);
        }

        // "#.#" keeps at most one decimal and drops a trailing zero, e.g. 3.46 becomes "3.5" and
        // 4.0 becomes "4".
        DecimalFormat df = new DecimalFormat("#.#");
        distanceText.setText(df.format(ticketViewUtils.getDistanceDouble(ticketData)));
        durationText.setText(Html.fromHtml(ticketViewUtils.getTimeEstimateNoUnit(ticketData)));

        // Earnings are hidden only when the price is zero and the org does not show prices. A
        // whole price prints without decimals, e.g. 12.0 as "$12". Any other price keeps one
        // decimal, e.g. 12.34 as "$12.3".
        if (ticketData.getPrice() == 0 && !EvrezoApp.getAppComponent().getSessionModel().getOrg().showPrice()) {
            earningsBlock.setVisibility(GONE);
            earningsSeparation.setVisibility(GONE);
        } else {
            if ((int)ticketData.getPrice() == ticketData.getPrice()) {
                earningsText.setText("$" + ((int)ticketData.getPrice()));
            } else {
                earningsText.setText("$" + df.format(ticketData.getPrice()));
            }

            earningsBlock.setVisibility(VISIBLE);
            earningsSeparation.setVisibility(VISIBLE);
        }

        distanceBlock.setVisibility(VISIBLE);
        distanceSeparation.setVisibility(VISIBLE);

        // Clears earlier posts and any running countdown loop before queuing new ones, so only one
        // loop runs per view. The four tasks then run in posting order.
        requestHandler.removeCallbacksAndMessages(null);
        requestHandler.post(() -> updateDescription());
        requestHandler.post(() -> updateTitle());
        requestHandler.post(() -> updateDueDate());
        requestHandler.post(() -> setVisibility(VISIBLE));

        // The toggle only recognises the two values used here and in updateDescription, 5 and 1000
        // lines. Any other maxLines leaves it unchanged.
        readMore.setOnClickListener(view -> {
            if (description.getMaxLines() == 5) {
                description.setMaxLines(1000);
                readMore.setText(resources.getString(R.string.read_less));
            } else if (description.getMaxLines() == 1000) {
                description.setMaxLines(5);
                readMore.setText(resources.getString(R.string.read_more));
            }
        });
    }

    private void updateTitle () {
        title.setText(ticketData.getTitle());
        ViewUtil.linkify(title);
    }

    /**
     * Hides read-more first, so a description that fits, or is absent, never shows a stale toggle.
     */
    private void updateDescription() {
        readMore.setVisibility(View.GONE);

        if (ticketData.getDescription() != null && !ticketData.getDescription().isEmpty()) {
            ITicketDataHelper ticketDataHelper = EvrezoApp.getAppComponent().getTicketDataHelper();
            String descriptionNew = ticketData.getDescription();
            // Metadata placeholders are substituted before rendering, so the measurement below
            // sees the final text.
            descriptionNew = ticketDataHelper.metadataReplace(ticketData, descriptionNew);
            description.setHtml(descriptionNew);

            // Measure full height and five-line height to decide whether "read more" is needed
            int widthSpec = View.MeasureSpec
                    .makeMeasureSpec(description.getWidth(), View.MeasureSpec.AT_MOST);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            // The view is measured twice with the same specs: first with a 1000-line limit, then
            // capped at five lines. The toggle appears only when the capped height is smaller, and
            // maxLines is left at 5 to match the "read more" label. The width comes from
            // description.getWidth(), so the result depends on the layout this view has when the
            // posted task runs.
            description.setMaxLines(1000);
            description.measure(widthSpec, heightSpec);

            final int maxLineHeight = description.getMeasuredHeight();

            description.setMaxLines(5);
            description.measure(widthSpec, heightSpec);

            int oneLineHeight = description.getMeasuredHeight();

            if (oneLineHeight < maxLineHeight) {
                readMore.setVisibility(View.VISIBLE);
                readMore.setText(resources.getString(R.string.read_more));
            }

            description.setVisibility(View.VISIBLE);

            // Link taps are forwarded to the tapped URLSpan's own onClick.
            description.setMovementMethod(new HtmlUtil.TextViewLinkHandler() {
                @Override public void onLinkClick(String url, URLSpan span) {
                    span.onClick(description);
                }
            });
        } else {
            description.setVisibility(View.GONE);
            readMore.setVisibility(View.GONE);
        }
    }
}
