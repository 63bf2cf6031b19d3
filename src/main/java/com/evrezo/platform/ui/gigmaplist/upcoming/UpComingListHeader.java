/*
 * Shows the upcoming gigs header with its title and icon, and picks which sort spinner to offer
 * from the kind of work in the session. updateSpinnerType sets the header's type, the filters
 * model's filter type and the spinner contents together, so the three stay matched.
 */
package com.evrezo.platform.ui.gigmaplist.upcoming;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evrezo.platform.R;
import com.evrezo.platform.data.models.FiltersModel;
import com.evrezo.platform.ui.gigmaplist.base.ListHeaderWithSort;

public class UpComingListHeader extends ListHeaderWithSort {

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(v, savedInstanceState);
        title.setText(getResources().getString(R.string.upcoming_gigs));
        icon.setImageResource(R.drawable.vector_icon_work);
    }

    /**
     * Update the filter type based on the type of work for the current user session.
     */
    public void updateSpinnerType(boolean isCrowdsource, boolean isHardDated, boolean orgHasAnyUpcomingGigs) {

        // Returns before touching any view or model when the fragment is not attached.
        if (!isAdded()) {
            return;
        }
        // early out; the org does not have upcoming gigs
        if (!orgHasAnyUpcomingGigs) {
            // With no upcoming gigs the spinner is hidden and the filters model keeps its current
            // filter type.
            type = Type.NONE;
            spinner.setVisibility(View.GONE);
            return;
        }
        // Crowdsource wins when both flags are true. The default branch only runs when type is not
        // already DEFAULT, so repeated calls do not rebuild the spinner or reset the filter type;
        // in every branch the spinner ends up visible and enabled.
        if (isCrowdsource) {
            type = Type.CROWDSOURCE;
            filtersModel.setFilterType(FiltersModel.FilterType.CROWDSOURCE);
            setCrowdsourceSpinner();
        } else if (isHardDated) {
            type = Type.HARD_DATED;
            filtersModel.setFilterType(FiltersModel.FilterType.HARD_DATED);
            setHardDatedSpinner();
        } else if (type != Type.DEFAULT) {
            type = Type.DEFAULT;
            filtersModel.setFilterType(FiltersModel.FilterType.DEFAULT);
            setDefaultSpinner();
        }
        spinner.setVisibility(View.VISIBLE);
        spinner.setEnabled(true);
    }
}
