/*
 * Shows a ticket's location: a bold place name, up to two address lines, and a map fragment
 * holding that single ticket. A tap on the view passes the formatted address to the intent
 * utility. The fragment is added on a later message posted from initView, so setTicketData may run
 * before or after it exists. Both paths hand the fragment the current ticket and reveal the map
 * frame, which stays invisible until then. resetMap clears the fragment and hides the frame again.
 */
package com.evrezo.platform.ui.ticket.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.ui.gigmaplist.base.map.MapViewFragment;

import java.util.ArrayList;
import java.util.Locale;

public class TicketMapDetails extends LinearLayout {

    protected Unbinder unbinder;

    @BindView(R.id.map)
    public FrameLayout map;
    @BindView(R.id.address_block)
    public LinearLayout addressBlock;
    @BindView(R.id.location)
    public TextView location;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.address2)
    public TextView address2;

    private MapViewFragment gigMapFragment;

    private ILeanTicket ticketData;

    public TicketMapDetails(Context context) {
        super(context);
        initView(context);
    }

    public TicketMapDetails(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public TicketMapDetails(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.ticket_map_details, this);
        ButterKnife.bind(this, this);

        // The frame stays invisible until a ticket has been given to the fragment.
        map.setVisibility(View.INVISIBLE);
        view.post(() -> {
            setMapFragment();
       });
    }

    public void setTicketData(ILeanTicket ticketBean) {
        if (ticketBean == null || ticketBean.isRecycled()) return;

        ticketData = ticketBean;

        // The title is shown only when it differs from the formatted address, so the same text is
        // not printed twice.
        if (!ticketData.getLocation().getTitle().equals(ticketData.getLocation().getFormatedAddress())) {
            location.setText(Html.fromHtml("<b>" + ticketData.getLocation().getTitle() + "</b>"));
            location.setVisibility(VISIBLE);
        } else {
            location.setText("");
            location.setVisibility(GONE);
        }

        // At least one address line is required, since the first is read unconditionally. The
        // second and third are joined with ", ", e.g. "Springfield" and "IL" give "Springfield,
        // IL"; lines after the third are not shown.
        ArrayList<String> addressLines = ticketData.getLocation().getLocationAddressLines();

        address.setText(addressLines.get(0));
        address2.setText("");

        if (addressLines.size() > 1) {
            String address2Txt = "";
            if (addressLines.size() > 2) {
                address2Txt = addressLines.get(1) + ", " + addressLines.get(2);
            } else {
                address2Txt = addressLines.get(1);
            }
            address2.setText(address2Txt);
        }

        ILeanTicket tickets[] = {ticketData};

        // This step is skipped before the fragment exists; setMapFragment picks up ticketData when
        // it runs.
        if (gigMapFragment != null) {
            gigMapFragment.resetTicketBeans();
            gigMapFragment.setTicketsList(tickets);
            map.setVisibility(View.VISIBLE);
        }

        // The listener reads ticketData at tap time. Empty address parts are collapsed, e.g. "1
        // Main St, , Springfield" becomes "1 Main St, Springfield". If the context is not an
        // AppCompatActivity, this is logged and nothing is launched.
        setOnClickListener(view -> {
           if (ticketData != null && ticketData.getLocation() != null) {
                try {
                    String geoString = ticketData.getLocation().getFormatedAddress().replace(", ,", ",");
                    AppCompatActivity activity = (AppCompatActivity) getContext();
                    EvrezoApp.getAppComponent().getIntentUtil().launchGoogleMaps(activity, geoString);
                }
                catch (ClassCastException e) {
                    Log.e("val_logs", "TicketMapDetails setMapFragment - Can't get the activity here");
                }
            }
        });

        setVisibility(VISIBLE);
    }

    /**
     * Does nothing until the fragment has been added.
     */
    public void resetMap() {
        if (gigMapFragment != null) {
            gigMapFragment.clearMap();
            map.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adds a new MapViewFragment into the map frame under a fixed tag. commitAllowingStateLoss
     * lets the commit proceed even after the activity has saved its state. If the context is not a
     * FragmentActivity, the cast fails before gigMapFragment is assigned. It then stays null and
     * later map updates are skipped.
     */
    private void setMapFragment() {
        try {
            FragmentActivity activity = (FragmentActivity) getContext();
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            gigMapFragment = new MapViewFragment();
            transaction.add(R.id.map, gigMapFragment, "ticket_gigMapFragment");
            transaction.commitAllowingStateLoss();

            if (ticketData != null) {
                ILeanTicket tickets[] = {ticketData};
                gigMapFragment.setTicketsList(tickets);
                map.setVisibility(View.VISIBLE);
            }
        } catch (ClassCastException e) {
            Log.e("val_logs", "TicketMapDetails setMapFragment - Can't get the fragment manager here");
        }
    }
}
