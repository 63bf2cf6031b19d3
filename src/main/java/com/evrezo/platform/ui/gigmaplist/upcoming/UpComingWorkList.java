/*
 * Lists upcoming gigs as cards and switches between the list and an empty-state view. After the
 * base class refreshes the data source, updateSource picks the empty-state image and text from
 * whether the current filter is the default, and hideLoading sets which views are visible. The
 * empty-state button posts a navigation event to the available gigs section, and card selection in
 * the adapter is turned on from the org settings.
 */
package com.evrezo.platform.ui.gigmaplist.upcoming;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.constants.AppScreens;
import com.evrezo.platform.data.interfaces.IFiltersModel;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.events.NavigationEvent;
import com.evrezo.platform.ui.gigmaplist.base.list.IListFragment;
import com.evrezo.platform.ui.gigmaplist.base.list.ListGigFragment;
import com.evrezo.platform.ui.gigmaplist.upcoming.cards.UpComingGigCardAdapter;

import org.greenrobot.eventbus.EventBus;

public class UpComingWorkList extends ListGigFragment implements IListFragment {

    private ISessionModel sessionModel = EvrezoApp.getAppComponent().getSessionModel();
    private IFiltersModel filtersModel = EvrezoApp.getAppComponent().getFiltersModel();

    /**
     * See base class comments.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        // The button only posts a section update on the default event bus; the navigation is
        // carried out by whoever subscribes to it.
        availableGigs.setOnClickListener(v -> EventBus.getDefault().post(
                new NavigationEvent.SectionUpdate(AppScreens.Section.AVAILABLE_GIGS)));

        return view;
    }

    @Override
    protected void setAdapter() {

        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UpComingGigCardAdapter(dataSource);
        list.setAdapter((RecyclerView.Adapter) adapter);
        // && binds tighter than ||, so selection shows for a crowdsource org with routing enabled,
        // or for any org that shows the calendar; for example, a crowdsource org without routing
        // but with the calendar gives true.
        boolean showSelection = sessionModel.getOrg().isCrowdsource() && sessionModel.getOrg().routeEnabled() ||
                sessionModel.getOrg().showCalendar();
        ((UpComingGigCardAdapter)adapter).selectionEnabled(showSelection);
    }

    /**
     * Unregister the event bus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        onStop();
    }

    /**
     * Display no work view if there are no upcoming gigs.
     */
    @Override
    protected void updateSource() {
        super.updateSource();

        // Only the empty case is handled here; a non-empty source leaves the view states to
        // hideLoading.
        if(dataSource.length == 0) {
            // no results at all
            if (filtersModel.getFilter().isDefault()) {
                // A default filter means there is no upcoming work at all, so the button to
                // available gigs is offered; any other filter means the filter removed every
                // result.
                displayNoResultsWithButton();
            // filtered with date range or sort
            } else {
                displayNoFilteredFound();
            }
        }
    }

    public void displayNoFilteredFound() {
        list.setVisibility(View.GONE);
        errorMsg.setVisibility(View.VISIBLE);
        noWorkImg.setImageResource(R.drawable.no_filtered_search);
        availableGigs.setVisibility(View.GONE);
        noWorkTxt.setText(R.string.empty_text_filtered);
    }

    public void displayNoResultsWithButton() {
        list.setVisibility(View.GONE);
        errorMsg.setVisibility(View.VISIBLE);
        noWorkImg.setImageResource(R.drawable.nothing_found);
        availableGigs.setVisibility(View.VISIBLE);
        noWorkTxt.setText(R.string.empty_text_no_results);
    }


    /**
     * Clear card selection.
     */
    public void clearSelection() {

        // Selection is cleared by handing the adapter its current data source again rather than
        // through a separate call.
        adapter.updateDataSource(dataSource);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
        // Visibility is decided by the data source length, and the button also by the filter. The image and text set in
        // updateSource are left as they are.
        if (dataSource.length > 0) {
            errorMsg.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            availableGigs.setVisibility(View.GONE);
        } else {
            errorMsg.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            // With an empty source, the button shows only under the default filter, matching the
            // choice made in updateSource.
            availableGigs.setVisibility(filtersModel.getFilter().isDefault() ? View.VISIBLE : View.GONE);
        }
    }
}
