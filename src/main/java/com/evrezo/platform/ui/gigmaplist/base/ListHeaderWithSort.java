/*
 * Shows a header fragment whose spinner picks the list sort order for the current filter in the
 * shared filters model. onCreateView inflates and binds the layout, fetches the filters model,
 * then installs the spinner listener. A caller picks one of the set*Spinner methods to load the
 * option strings and show the filter's current order without triggering a change. On a user
 * selection the listener uses type to pick an onSelect* method. That method writes the enum
 * constant whose ordinal equals the spinner position into the filter's listOrder and stores the
 * filter back. positionMember is shared by both paths, so a position already shown is never
 * written again.
 */
package com.evrezo.platform.ui.gigmaplist.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.interfaces.IFilter;
import com.evrezo.platform.data.interfaces.IFiltersModel;
import com.evrezo.platform.data.vos.filters.CrowdsourceFiltersVo;
import com.evrezo.platform.data.vos.filters.FilterAvailableHardDatedVo;
import com.evrezo.platform.data.vos.filters.FilterHardDatedVo;
import com.evrezo.platform.data.vos.filters.FilterVo;
import com.evrezo.platform.ui.Fragments.BaseFragment;

public class ListHeaderWithSort extends BaseFragment {
  @BindView(R.id.spinner) public Spinner spinner;
  @BindView(R.id.title) public TextView title;
  @BindView(R.id.icon) public ImageView icon;
  /**
   * Last position applied by the listener or set in code; the listener ignores a selection equal
   * to it.
   */
  protected int positionMember;
  protected IFiltersModel filtersModel;
  protected View view;
  /**
   * Chooses which filter class selections edit; while it is null, selections change nothing.
   */
  protected Type type;

  public enum Type {
    DEFAULT, CROWDSOURCE, SIMILAR, HARD_DATED, AVAILABLE_HARD_DATED, NONE
  }

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                           @Nullable final Bundle savedInstanceState) {
    // Inflation comes first because initSpinner needs the spinner that binding fills in.
    inflateView(inflater, container);
    filtersModel = EvrezoApp.getAppComponent().getFiltersModel();
    initSpinner();

    return view;
  }

  protected void inflateView(final LayoutInflater inflater, final ViewGroup container) {
    view = inflater.inflate(R.layout.header_list_with_sort,container, false);
    ButterKnife.bind(this,view);
  }

  protected void initSpinner() {
    spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Example: positionMember is 2; re-picking 2 does nothing, while picking 1 stores 1 and
        // dispatches by type.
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

            case HARD_DATED:
              onSelectHardatedFilter(position);
              break;

            // SIMILAR and NONE reach here and leave the filter alone, though positionMember has
            // already been updated.
            default:
          }
        }
      }

      @Override
      public void onNothingSelected(final AdapterView<?> parent) { }
    });
  }

  /**
   * The filter is changed only if its runtime class is FilterHardDatedVo or a subclass. Spinner
   * position is used directly as the enum ordinal, so the string array must list orders in
   * declaration order. A position past the enum's size throws.
   */
  protected void onSelectHardatedFilter(final int position) {
    IFilter filter = filtersModel.getFilter();
    if (FilterHardDatedVo.class.isAssignableFrom(filter.getClass())) {
      ((FilterHardDatedVo) filter).listOrder = FilterHardDatedVo.ListOrder.values()[position];
      filtersModel.setFilter(filter);
    }
  }

  protected void onSelectAvailableHardatedFilter(final int position) {
    IFilter filter = filtersModel.getFilter();
    if (FilterAvailableHardDatedVo.class.isAssignableFrom(filter.getClass())) {
      ((FilterAvailableHardDatedVo) filter).listOrder = FilterAvailableHardDatedVo.ListOrder.values()[position];
      filtersModel.setFilter(filter);
    }
  }

  protected void onSelectDefaultFilter(final int position) {
    IFilter filter = filtersModel.getFilter();
    if (FilterVo.class.isAssignableFrom(filter.getClass())) {
      ((FilterVo) filter).listOrder =  FilterVo.ListOrder.values()[position];
      filtersModel.setFilter(filter);
    }
  }

  protected void onSelectCrowdsourceFilter(final int position) {
    IFilter filter = filtersModel.getFilter();
    if (CrowdsourceFiltersVo.class.isAssignableFrom(filter.getClass())) {
      ((CrowdsourceFiltersVo) filter).listOrder =  CrowdsourceFiltersVo.ListOrder.values()[position];
      filtersModel.setFilter(filter);
    }
  }

  /**
   * The cast is unchecked, so this must only be called while the model holds a
   * CrowdsourceFiltersVo, or a ClassCastException follows.
   */
  protected void setCrowdsourceSpinner() {
    updateOptions(getResources().getStringArray(R.array.list_order_crowdsource));

    CrowdsourceFiltersVo filterVo = (CrowdsourceFiltersVo) filtersModel.getFilter();
    setSelectionWithoutDispatch(filterVo.listOrder.ordinal());
  }

  protected void setDefaultSpinner() {
    updateOptions(getResources().getStringArray(R.array.list_order_filter_buttons));

    FilterVo filterVo = (FilterVo) filtersModel.getFilter();
    setSelectionWithoutDispatch(filterVo.listOrder.ordinal());
  }

  /**
   * Both hard-dated variants share one string array, so both of their ListOrder enums must match
   * its order.
   */
  protected void setAvailableHardDatedSpinner() {
    updateOptions(getResources().getStringArray(R.array.list_order_hard_date_filter_buttons));

    FilterAvailableHardDatedVo filterHardDatedVo = (FilterAvailableHardDatedVo) filtersModel.getFilter();
    setSelectionWithoutDispatch(filterHardDatedVo.listOrder.ordinal());
  }

  protected void setHardDatedSpinner() {
    updateOptions(getResources().getStringArray(R.array.list_order_hard_date_filter_buttons));

    FilterHardDatedVo filterHardDatedVo = (FilterHardDatedVo) filtersModel.getFilter();
    setSelectionWithoutDispatch(filterHardDatedVo.listOrder.ordinal());
  }

  /**
   * Each call builds a fresh adapter, replacing the previous options entirely.
   */
  protected void updateOptions(String[] arrayItems) {
    ArrayAdapter<String> adapter = new ArrayAdapter<>(
        getContext(),
        android.R.layout.simple_spinner_item,
        arrayItems);

    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner.setAdapter(adapter);
  }

  /**
   * The listener is detached so this programmatic selection does not write back to the filter.
   * positionMember is set as well, so if the spinner reports the selection later, after the
   * listener is restored, the equality check skips it.
   */
  protected void setSelectionWithoutDispatch(int position) {
    OnItemSelectedListener listener = spinner.getOnItemSelectedListener();
    spinner.setOnItemSelectedListener(null);
    spinner.setSelection(position, false);
    positionMember = position;
    spinner.setOnItemSelectedListener(listener);
  }
}
