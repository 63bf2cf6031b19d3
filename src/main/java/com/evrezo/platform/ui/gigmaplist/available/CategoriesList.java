/*
 * A RecyclerView fragment that lists category aggregations through a CategoryAdapter. It starts
 * with an empty source, the error message shown and the list hidden. aggregationLoaded swaps in
 * new data, pushes it to the adapter, scrolls to the top and hides the loading state.
 */
package com.evrezo.platform.ui.gigmaplist.available;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.AggregationVo;
import com.evrezo.platform.ui.gigmaplist.available.cards.CategoryAdapter;
import com.evrezo.platform.ui.gigmaplist.base.list.IListFragment;
import com.evrezo.platform.ui.gigmaplist.base.list.ListFragmentAbstract;

/**
 * Primary purpose of this class is to show a list of categories in the Available Work fragment.
 */
public class CategoriesList extends ListFragmentAbstract<AggregationVo, CategoryAdapter> implements
        IListFragment {
    public CategoriesList() {
        // An empty array gives the adapter built in onCreateView a non-null source.
        this.dataSource = new AggregationVo[0];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.category_list_recycler, container, false);
        ButterKnife.bind(this, view);

        // Initial view state before any aggregations arrive: message shown, and list, loading and
        // available-gigs views hidden.
        errorMsg.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        list.setNestedScrollingEnabled(false);
        loading.setVisibility(View.GONE);
        availableGigs.setVisibility(View.GONE);

        setAdapter();
        return view;
    }

    /**
     * Sets and loads the adapter for the categories list
     */
    @Override
    protected void setAdapter() {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CategoryAdapter(dataSource);
        list.setAdapter((RecyclerView.Adapter) adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the list every time the fragment resumes.
        list.setEnabled(true);
    }

    public void aggregationLoaded(AggregationVo[] aggregations) {
        // Stores the array reference itself. The adapter exists only after onCreateView, so this
        // must be called after the view is created.
        dataSource = aggregations;
        updateSource();
    }

    /**
     * Update source
     */
    protected void updateSource() {
        adapter.updateDataSource(dataSource);
        // Scrolls back to the top so that new data is shown from its first item.
        list.scrollToPosition(0);
        hideLoading();
    }


}
