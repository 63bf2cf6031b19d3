/*
 * Toolbar for the gig list screens, with a drawer menu button, a title, a filter dropdown with an
 * All/Filtered label, and a bulk-upload icon. The hosting code calls updateFilterStates with the
 * fragment on screen. That call reads the ticket count from the upcoming or map-search model, the
 * org's showFilters flag and the filter model. It then shows or hides the dropdown and bulk upload
 * and records the current section. A dropdown click reads that section to choose a filter screen,
 * taking the hard-dated variant when every ticket in the section is hard dated.
 */
package com.evrezo.platform.ui.views.toolbars;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.interfaces.IFilter;
import com.evrezo.platform.data.interfaces.IFiltersModel;
import com.evrezo.platform.data.interfaces.IMapSearchTicketModel;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.data.interfaces.IUpComingTicketsModel;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.events.ToggleDrawerEvent;
import com.evrezo.platform.ui.gigmaplist.available.AvailableGigsHybrid;
import com.evrezo.platform.ui.gigmaplist.pending.PendingGigsHybrid;
import com.evrezo.platform.ui.gigmaplist.upcoming.UpGigsHybrid;
import com.evrezo.platform.utils.interfaces.IIntentUtil;

import org.greenrobot.eventbus.EventBus;

public class ToolBarGigLists extends ToolBarBase {

    /**
     * Which list the toolbar last showed; the filter click switches on it to pick the filter
     * screen.
     */
    private enum Section {
        UPCOMING,
        AVAILABLE
    }

    Resources resources;

    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.menu_button)
    ImageView menuButton;
    @BindView(R.id.toggle)
    public RelativeLayout toggle;
    @BindView(R.id.filters_dropdown)
    public FrameLayout filtersDropdown;
    @BindView(R.id.filter_label)
    public TextView label;
    @BindView(R.id.bulk_upload)
    public ImageView bulkUpload;

    /**
     * Set in initView and onAttachedToWindow and cleared after unbind in onDetachedFromWindow, so
     * null means the views are currently unbound.
     */
    protected Unbinder unbinder;
    private IUpComingTicketsModel upComingTicketsModel;
    private IMapSearchTicketModel mapSearchTicketModel;
    private IFiltersModel filtersModel;
    private ISessionModel sessionModel;
    /**
     * Null until updateFilterStates sees an available or upcoming fragment; left unchanged for
     * pending or any other fragment.
     */
    Section section;

    public ToolBarGigLists(Context context) {
        super(context, null);
        initView(context);
    }

    public ToolBarGigLists(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ToolBarGigLists(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor. inflate with this as root returns the toolbar itself, so view
     * and this are the same object for both the binding and the loading lookup.
     */
    private void initView(Context context) {
        View view = inflate(context, R.layout.toolbar_gig_lists, this);
        unbinder = ButterKnife.bind(this, view);
        // The drawer is toggled by posting an event rather than through a direct reference, so
        // whichever subscriber owns the drawer reacts.
        menuButton.setOnClickListener(v -> EventBus.getDefault().post(new ToggleDrawerEvent()));

        resources = context.getResources();
        filtersDropdown.setOnClickListener(new FilterClickListener());

        // loading is not declared in this class, so it is an inherited ToolBarBase field filled
        // from the inflated layout.
        loading = view.findViewById(R.id.loading_overlay);

        // Set the hidden bulk upload option
        bulkUpload.setVisibility(View.GONE);
        // The cast assumes the toolbar was built with an AppCompatActivity context; any other
        // context fails with ClassCastException when the icon is clicked.
        bulkUpload.setOnClickListener(v -> EvrezoApp.getAppComponent().getIntentUtil()
                .launchBulkUploader((AppCompatActivity) context));

        // Removes the toolbar's default start and end content insets so the custom layout spans
        // the full width.
        setContentInsetsAbsolute(0, 0);
        // The models are fetched from the app component once and kept for updateFilterStates and
        // the filter click.
        upComingTicketsModel = EvrezoApp.getAppComponent().getUpComingTicketsModel();
        mapSearchTicketModel = EvrezoApp.getAppComponent().getMapSearchTicketModel();
        sessionModel = EvrezoApp.getAppComponent().getSessionModel();
        filtersModel = EvrezoApp.getAppComponent().getFiltersModel();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds again only after the detach handler has released the views, so the first attach
        // after construction does not bind a second time.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Bound views are null after this until the toolbar is attached again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * GONE rather than INVISIBLE, so the dropdown also gives up its space, and disabling it stops
     * clicks.
     */
    private void enableFilterImg(boolean isEnabled) {
        toggle.setVisibility(isEnabled ? VISIBLE: GONE);
        toggle.setEnabled(isEnabled);
    }

    @Override
    public void setTitle(CharSequence title) {
        toolBarTitle.setText(title);
    }
    
    /**
     * A pending fragment returns before the filter is read, leaving label, section and bulk upload
     * untouched. For example, an available list with 3 active tickets hides the dropdown, and with
     * 4 it shows only if the org's showFilters returns true. Upcoming uses the same threshold of 4
     * but shows bulk upload, while available hides it.
     */
    public void updateFilterStates(Fragment fragment) { 
        if (fragment instanceof PendingGigsHybrid) {
            toggle.setVisibility(GONE);
            return;
        }
        IFilter filter = filtersModel.getFilter();
        if (fragment instanceof AvailableGigsHybrid) {
            TicketListVo[] activeTickets = mapSearchTicketModel.getActiveCollection();
            enableFilterImg(activeTickets != null && activeTickets.length > 0 &&
                    activeTickets.length >= 4 &&
                    sessionModel.getOrg().showFilters());
            bulkUpload.setVisibility(GONE);
            section = Section.AVAILABLE;
        }
        if (fragment instanceof UpGigsHybrid) {
            TicketListVo[] upcomingTickets = upComingTicketsModel.getTickets();
            enableFilterImg(!(upcomingTickets == null || (upcomingTickets.length < 4)) &&
                    sessionModel.getOrg().showFilters());
            bulkUpload.setVisibility(VISIBLE);
            section = Section.UPCOMING;
        }
        // Runs for every non-pending fragment, including one that matches neither branch above.
        if (filter.isDefault()) {
            label.setText(resources.getString(R.string.all));
        } else {
            label.setText(resources.getString(R.string.filtered));
        }
    }

    public void hideFilters() {
        enableFilterImg(false);
    }

    /**
     * Relies on updateFilterStates having set section before the dropdown is clicked. The ticket
     * arrays are read at click time, so they reflect the model then, not when the toolbar was last
     * updated.
     */
    private class FilterClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            IIntentUtil intentUtil = EvrezoApp.getAppComponent().getIntentUtil();
            switch (section) {
                case AVAILABLE:
                    TicketListVo[] ticketListVos =
                            mapSearchTicketModel.getActiveCollection();
                    boolean areAllHardDated = EvrezoApp.getAppComponent().getTicketFilterUtil()
                            .checkIfAllHardDated(ticketListVos);
                    if (areAllHardDated) {
                        intentUtil.launchAvailableWorkHardDatedFilterActivity(
                                (Activity) getContext());
                    } else {
                        intentUtil.launchAvailableWorkFilterActivity(
                                (Activity) getContext());
                    }
                    break;
                case UPCOMING:
                    ticketListVos =  upComingTicketsModel.getTickets();
                    areAllHardDated = EvrezoApp.getAppComponent().getTicketFilterUtil()
                    .checkIfAllHardDated(ticketListVos);
                    if (areAllHardDated) {
                        intentUtil.launchUpComingGigsHardDatedFilterActivity(
                                (Activity) getContext());
                    } else {
                        intentUtil.launchUpComingGigsFilterActivity(
                                (Activity) getContext());
                    }
                    break;
            }
        }
    }
}
