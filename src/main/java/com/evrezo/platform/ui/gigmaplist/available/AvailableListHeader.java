/*
 * A list header that inflates one of two layouts depending on whether the organisation has
 * categories on, then drives the header's sort or filter spinner and the category icon. The
 * spinner listener dispatches each new selection by the current type, either to the inherited
 * filter handlers or, for SIMILAR, by storing the order and calling the similar-options callback
 * with subscriptionId. setState switches between the category prompt and the list title, while
 * updateSpinnerType and setSpinnerForSimilar decide the type and the spinner options. inflateView
 * must run first because it sets sessionModel and the bound views, and setState must precede
 * updateSpinnerType, which reads state.
 */
package com.evrezo.platform.ui.gigmaplist.available;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.data.models.FiltersModel;
import com.evrezo.platform.ui.gigmaplist.base.ListHeaderWithSort;
import com.evrezo.platform.utils.ICallBack;
import com.evrezo.platform.utils.ViewUtil;

public class AvailableListHeader extends ListHeaderWithSort {
    /**
     * ButterKnife requires these three ids in both header layouts, because binding throws if any
     * one is missing.
     */
    @BindView(R.id.spinner) public Spinner spinner;
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.icon) public ImageView icon;
    private ISessionModel sessionModel;
    /**
     * Stored by setSpinnerForSimilar even when the spinner is hidden, and passed to the
     * similar-options callback when the order changes.
     */
    public Long subscriptionId = 0L;
    /**
     * Spinner position maps to this enum's ordinal: 0 is DEADLINE and 1 is DISTANCE.
     */
    public SimilarListOrder similarListOrder = SimilarListOrder.DEADLINE;
    /**
     * Null until setState is called; updateSpinnerType calls equals on it.
     */
    private AvailableGigsHybrid.State state;
    private ICallBack<AvailableGigsHybrid.State> stateCallBack;
    private ICallBack<Long> similarOptionsCallBack;

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container) {
        // Later methods use sessionModel, so they depend on this having run.
        sessionModel = EvrezoApp.getAppComponent().getSessionModel();
        if (sessionModel.getOrg().isCategoryOn()) {
            view = inflater.inflate(R.layout.available_list_header, container, false);
        } else {
            view = inflater.inflate(R.layout.header_list_with_sort, container, false);
        }
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, a later setState call finds no callback and clears the icon's click
        // listener.
        stateCallBack = null;
    }


    @Override
    protected void initSpinner() {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignores selections while no type is set and repeats of the last handled
                // position, so re-selecting the same item does not re-run a filter.
                if (type != null && positionMember != position) {
                    positionMember = position;
                    switch (type) {
                        case DEFAULT:
                            onSelectDefaultFilter(position);
                            break;
                        case CROWDSOURCE:
                            onSelectCrowdsourceFilter(position);
                            break;
                        case AVAILABLE_HARD_DATED:
                            onSelectAvailableHardatedFilter(position);
                            break;
                        case SIMILAR:
                            // Position becomes an ordinal, so the R.array.list_order_similar
                            // entries must follow the enum order (DEADLINE, then DISTANCE); then
                            // the callback is called, which therefore must be set beforehand.
                            similarListOrder = SimilarListOrder.values()[position];
                            similarOptionsCallBack.onCompleted(subscriptionId);
                            break;
                        default: break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    private void setSimilarGigsSpinner() {
        updateOptions(getResources().getStringArray(R.array.list_order_similar));
        similarListOrder = SimilarListOrder.DEADLINE;
        // Selects position 0, which matches the DEADLINE value just assigned above.
        setSelectionWithoutDispatch(SimilarListOrder.DEADLINE.ordinal());
    }

    public void setState(AvailableGigsHybrid.State state) {
        this.state = state;
        // CATEGORY hides the icon and spinner and shows the prompt with zero margins; LIST shows
        // the icon; any other state hides the icon only when categories are on.
        if (state.equals(AvailableGigsHybrid.State.CATEGORY)) {
            icon.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);
            title.setText(getString(R.string.what_gig_are_you_looking));
            ViewUtil.setMargins(title, 0, 0, 0, 0);
        } else if (state.equals(AvailableGigsHybrid.State.LIST)) {
            icon.setVisibility(View.VISIBLE);
            // Without categories the icon becomes a direction icon and the title reads available
            // work; with categories only a 32dp right margin is set.
            if (!sessionModel.getOrg().isCategoryOn()) {
                icon.setImageResource(R.drawable.vector_icon_direction);
                title.setText(getString(R.string.available_work));
                ViewUtil.setMargins(title, (int)getResources().getDimension(R.dimen.dp_6), 0, 0, 0);
            } else {
                ViewUtil.setMargins(title, 0, 0, (int)getResources().getDimension(R.dimen.dp_32), 0);
            }
        } else {
            if (sessionModel.getOrg().isCategoryOn()) {
                icon.setVisibility(View.GONE);
            }
        }

        // Reapplied on every call so the icon always reflects whichever state callback is current;
        // with none set, the icon click is cleared.
        if (stateCallBack != null)
        icon.setOnClickListener(view -> stateCallBack.onCompleted(AvailableGigsHybrid.State.CATEGORY));
        else icon.setOnClickListener(null);
    }

    public void onUpdateState(ICallBack<AvailableGigsHybrid.State> stateCallBack) {
        this.stateCallBack = stateCallBack;
        // The icon is null before binding; in that case the stored callback is attached by the
        // next setState call.
        if (icon != null) {
            icon.setOnClickListener(view -> stateCallBack.onCompleted(AvailableGigsHybrid.State.CATEGORY));
        }
    }

    public void updateSpinnerType(boolean isCrowdsourceList, boolean isAvailableHardDatedList, boolean crowdsourceOn) {
        // Does nothing in the category view or when the fragment is detached, since getResources
        // needs an attached fragment.
        if (state.equals(AvailableGigsHybrid.State.CATEGORY)) return;
        if (!isAdded()) {return;}
        // With crowdsource off, type becomes NONE, the spinner is hidden and the title gets a 32dp
        // right margin. Otherwise the crowdsource flag takes priority over hard-dated, and default
        // is the fallback; each branch sets the matching filter type before loading options.
        if (!crowdsourceOn) {   //hide
            type = Type.NONE;
            spinner.setVisibility(View.GONE);
            ViewUtil.setMargins(title, 0, 0, (int)getResources().getDimension(R.dimen.dp_32), 0);
        } else {
            ViewUtil.setMargins(title, 0, 0, 0, 0);
            if (isCrowdsourceList) {
                type = Type.CROWDSOURCE;
                filtersModel.setFilterType(FiltersModel.FilterType.CROWDSOURCE);
                setCrowdsourceSpinner();
            } else if (isAvailableHardDatedList) {
                type = Type.AVAILABLE_HARD_DATED;
                filtersModel.setFilterType(FiltersModel.FilterType.HARD_DATED_AVAILABLE);
                setAvailableHardDatedSpinner();
            } else {
                type = Type.DEFAULT;
                filtersModel.setFilterType(FiltersModel.FilterType.DEFAULT);
                setDefaultSpinner();
            }
            // Restores full opacity and enables the spinner in case setSpinnerForSimilar dimmed it
            // to 0.3 alpha with a background alpha of 100.
            spinner.setVisibility(View.VISIBLE);
            spinner.setEnabled(true);
            spinner.setAlpha(1.0f);
            spinner.getBackground().setAlpha(255);
        }
    }

    public void setSpinnerForSimilar(boolean hide, Long id) {
        subscriptionId = id;
        // Hiding keeps the spinner visible but disabled and dimmed. Showing reconfigures it only
        // when the type is not already SIMILAR, so repeat calls keep the user's chosen order.
        if (hide) {
            type = Type.NONE;
            spinner.setEnabled(false);
            spinner.getBackground().setAlpha(100);
            spinner.setAlpha(0.3f);
        } else if (type != Type.SIMILAR){
            type = Type.SIMILAR;
            spinner.setEnabled(true);
            spinner.setAlpha(1.0f);
            spinner.getBackground().setAlpha(255);
            setSimilarGigsSpinner();
        }
    }

    public enum SimilarListOrder {
        DEADLINE, DISTANCE
    }

    public void setSimilarOptionsCallBack(ICallBack<Long> similarOptionsCallBack){
        this.similarOptionsCallBack = similarOptionsCallBack;
    }
}
