/*
 * Renders one compact ticket card: initView inflates the card layout into this frame and binds its
 * child views, after which setTicketData stores the ticket and setBasicData resets the card and
 * fills title and price. The protected helpers setAddress, setDistance and the two due-time
 * methods are not called here; they read the same ticketData field and re-show views that
 * setBasicData hid. The date tools and the app-wide ticket view utilities supply date parsing and
 * the formatted end-time and distance text, and the footer flag switches padding and background.
 */
package com.evrezo.platform.ui.gigmaplist.base.cards;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.interfaces.IFilterGroupHeader;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.InTimeStringsVo;
import com.evrezo.platform.data.vos.LocationBeanVo;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.interfaces.IDateTools;

import java.text.ParseException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class MiniGigCardItemBase extends FrameLayout implements ICard {
    /**
     * Ticket shown by the card; null until setTicketData runs, and every fill method dereferences
     * it.
     */
    protected TicketListVo ticketData;
    @BindView(R.id.ticket_holder)
    public RelativeLayout ticketHolder;

    @BindView(R.id.location_header)
    public RelativeLayout locationHeader;
    @BindView(R.id.location_header_text)
    public TextView locationHeaderText;

    @BindView(R.id.select)
    public CheckBox select;


    @BindView(R.id.schedule_approval_block)
    public RelativeLayout scheduleApprovalBlock;
    @BindView(R.id.label_icon)
    public ImageView scheduleIcon;
    @BindView(R.id.label_text)
    public TextView scheduleText;

    @BindView(R.id.title_side_block)
    public RelativeLayout titleSideBlock;

    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.group)
    public TextView group;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.distance)
    public TextView distance;
    @BindView(R.id.group_extra)
    public TextView groupExtra;
    @BindView(R.id.time_estimate)
    public TextView timeEstimate;


    protected Context context;
    protected Resources resources;
    protected IDateTools dateTools;
    /**
     * Starts at -1; nothing in this class assigns it.
     */
    public int position = -1;
    protected Unbinder unbinder;


    public MiniGigCardItemBase(Context context) {
        super(context);
    }

    public MiniGigCardItemBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiniGigCardItemBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void initView(Context ctx) {
        inflate(ctx, R.layout.minicard_layout, this);
        context = ctx;
        this.resources = context.getResources();
        this.dateTools = EvrezoApp.getAppComponent().getDateTools();
        ButterKnife.bind(this, this);
    }




    /**
     * Packs the five localized end-time phrases into the value object that getEndTime chooses
     * from; resources are read from getContext() on every call.
     */
    private InTimeStringsVo getEndTimeResource() {
        Context context = getContext();
        InTimeStringsVo inTimeStringsVo = new InTimeStringsVo();
        inTimeStringsVo.overdue = context.getResources().getString(R.string.overdue_upper);
        inTimeStringsVo.hourMinute = context.getResources().getString(R.string.ends_in_hours);
        inTimeStringsVo.oneHourLeft = context.getResources().getString(R.string.ends_in_hour_minute);
        inTimeStringsVo.lessThan2Days = context.getResources().getString(R.string.in_hours_bbcode);
        inTimeStringsVo.twoDaysPlus = context.getResources().getString(R.string.ends_in_days);

        return inTimeStringsVo;
    }

    @Override
    public void showHeader(IFilterGroupHeader iFilterGroupHeader) {
    }


    /**
     * The gap is counted in whole seconds to the normalized deadline, and toHours truncates, so
     * 172,799 s (47 h 59 m) gives 47 and the red style, while exactly 172,800 s gives 48 and the
     * dark style. A past deadline gives a negative gap and is also red.
     */
    protected void showDueTimeForUpComing() {
        Date due_date = dateTools.getDate(dateTools.normalizeDate(ticketData.getDeadline()));
        Date nowDate = new Date();


        long diffInSeconds = (due_date.getTime() / 1000) - (nowDate.getTime() / 1000);
        if (TimeUnit.SECONDS.toHours(diffInSeconds) < 48) {
            this.time.setTextAppearance(getContext(), R.style.RedXSmall);
        } else {
            this.time.setTextAppearance(getContext(), R.style.DarkXSmall);
        }

        // A ParseException from the formatter is only logged, so the view keeps whatever text it
        // had before.
        try {
            String m = EvrezoApp.getAppComponent()
                    .getTicketViewUtils()
                    .getEndTime(due_date, getEndTimeResource()).text;
            this.time.setText(m);
        } catch (ParseException e) {
            AppLogger.error("AvailableGigCardItem showDueTimeForAvailableAndPending " + e.toString());
        }
    }

    /**
     * Uses the same 48-hour test as above, but instead of restyling it shows the time only inside
     * that window and hides it otherwise; a null deadline returns early and leaves the view's
     * visibility as it was.
     */
    protected void showDueTimeForAvailableAndPending() {
        if (ticketData.getDeadline() == null) {
            return;
        }

        Date due_date = dateTools.getDate(dateTools.normalizeDate(ticketData.getDeadline()));
        Date nowDate = new Date();

        long diffInSeconds = (due_date.getTime() / 1000) - (nowDate.getTime() / 1000);
        if (TimeUnit.SECONDS.toHours(diffInSeconds) < 48) {
            try {
                String m = EvrezoApp.getAppComponent()
                        .getTicketViewUtils()
                        .getEndTime(due_date, getEndTimeResource()).text;
                this.time.setText(m);
                this.time.setVisibility(VISIBLE);
            } catch (ParseException e) {
                AppLogger.error("AvailableGigCardItem showDueTimeForAvailableAndPending " + e.toString());
            }
        } else {
            this.time.setVisibility(GONE);
        }

    }


    /**
     * Distance is shown for any location that is not anywhere, and for an anywhere location only
     * at city level; other anywhere levels hide it. The text is HTML, parsed by Html.fromHtml.
     */
    protected void setDistance() {
        if (ticketData.isRecycled() || ticketData.getLocation() == null) {
            return;
        }
        if (!ticketData.getLocation().isAnywhere() || (ticketData.getLocation().isAnywhere() && ticketData.getLocation().locationLevel().equals(LocationBeanVo.LocationLevel.CITY))) {
            this.distance.setText(Html.fromHtml(EvrezoApp.getAppComponent()
                    .getTicketViewUtils()
                    .getDistanceTxtLean(getContext(), ticketData)));
            distance.setVisibility(VISIBLE);
        } else {
            this.distance.setVisibility(GONE);
        }
    }

    /**
     * Hides or clears the views the other helpers may have turned on, so a reused card shows none
     * of the previous ticket's header, address, distance or estimate, then sets title and price.
     * When the ticket reports isRecycled the whole method is skipped.
     */
    protected void setBasicData() {
        if (ticketData.isRecycled()) {
            return;
        }

        locationHeader.setVisibility(GONE);
        group.setText("");
        groupExtra.setVisibility(GONE);
        distance.setVisibility(GONE);
        timeEstimate.setVisibility(GONE);

        title.setText(ticketData.getTitle());


        // A price of zero or below hides the label; a positive one is shown with a dollar sign in
        // front.
        if (ticketData.getPrice() > 0) {
            price.setText("$" + ticketData.getPrice());
            price.setVisibility(VISIBLE);
        } else {
            price.setVisibility(GONE);
        }
    }

    /**
     * Location title goes to groupExtra and formatted address to group; both are made visible
     * again after setBasicData cleared or hid them.
     */
    protected void setAddress() {
        if (ticketData.isRecycled() || ticketData.getLocation() == null) {
            return;
        }

        groupExtra.setText(ticketData.getLocation().getTitle());
        group.setText(ticketData.getLocation().getFormatedAddress());
        group.setVisibility(VISIBLE);
        groupExtra.setVisibility(VISIBLE);
    }


    /**
     * The cast throws ClassCastException for any ILeanTicket that is not a TicketListVo; only the
     * basic data is filled here.
     */
    @Override
    public void setTicketData(ILeanTicket iLeanTicket, int position) {
        ticketData = (TicketListVo) iLeanTicket;
        setBasicData();
    }

    @Override
    public void setInDueDate() {

    }

    /**
     * Both branches use the same dp_12 side and top padding; with a footer the bottom uses dp_20
     * and a white background, without it dp_8 and light blue grey.
     */
    @Override
    public void showFooter(boolean showFooter) {
        if (showFooter) {
            ticketHolder.setPadding((int) getResources().getDimension(R.dimen.dp_12),
                    (int) getResources().getDimension(R.dimen.dp_12), (int) getResources().getDimension(R.dimen.dp_12),
                    (int) getResources().getDimension(R.dimen.dp_20));

            setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            ticketHolder.setPadding((int) getResources().getDimension(R.dimen.dp_12),
                    (int) getResources().getDimension(R.dimen.dp_12), (int) getResources().getDimension(R.dimen.dp_12),
                    (int) getResources().getDimension(R.dimen.dp_8));

            setBackgroundColor(getResources().getColor(R.color.light_blue_grey));
        }
    }


    @Override
    public RelativeLayout getTicketHolder() {
        return ticketHolder;
    }

    @Override
    public CheckBox getSelect() {
        return select;
    }

    @Override
    public TicketListVo getTicketData() {
        return ticketData;
    }
}
