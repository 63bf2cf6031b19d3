/*
 * Header for the pending list that sets its title and icon and chooses the sort spinner. With no
 * tickets the type becomes NONE and the spinner is hidden. Otherwise crowdsource organisations get
 * the crowdsource filter type and spinner, other organisations get the default ones, and the
 * spinner is shown and enabled.
 */
package com.evrezo.platform.ui.gigmaplist.pending;

import android.os.Bundle;
import android.view.View;

import com.evrezo.platform.R;
import com.evrezo.platform.data.models.FiltersModel;
import com.evrezo.platform.ui.gigmaplist.base.ListHeaderWithSort;

public class PendingListHeader extends ListHeaderWithSort {


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.title.setText(getResources().getString(R.string.pending_work));
        this.icon.setImageResource(R.drawable.vector_icon_hourglass);
    }

    public void updateSpinnerType(boolean isCrowdSource, boolean hasTickets){
        // Returning early leaves the filter type on the filters model untouched.
        if(!hasTickets) {
            this.type = Type.NONE;
            this.spinner.setVisibility(View.GONE);
            return;
        }
        if(isCrowdSource) {
            this.type = Type.CROWDSOURCE;
            this.filtersModel.setFilterType(FiltersModel.FilterType.CROWDSOURCE);
            setCrowdsourceSpinner();
        } else {
            this.type = Type.DEFAULT;
            this.filtersModel.setFilterType(FiltersModel.FilterType.DEFAULT);
            setDefaultSpinner();
        }
        this.spinner.setVisibility(View.VISIBLE);
        this.spinner.setEnabled(true);
    }
}
