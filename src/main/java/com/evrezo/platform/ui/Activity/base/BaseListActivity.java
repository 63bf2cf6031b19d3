/*
 * Lays out a list screen with a toolbar, list and empty-state text, binds them with ButterKnife
 * after BaseActivity has injected its fields, and exposes them to subclasses; setRefreshing
 * toggles the toolbar's loading indicator.
 */
package com.evrezo.platform.ui.Activity.base;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.views.toolbars.ToolBarBase;
import com.evrezo.platform.utils.AppLogger;

public class BaseListActivity extends BaseActivity {

    @BindView(R.id.toolbar) public ToolBarBase toolbar;
    @BindView(R.id.list_view) ListView listView;
    @BindView(R.id.empty_view) TextView emptyView;
    @BindView(R.id.main_layout) FrameLayout mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try{
            setContentView(R.layout.activity_base_list);
            ButterKnife.bind(this, this);
            // The list shows emptyView in its place whenever its adapter has no items. If any step
            // in this block throws, the rest are skipped and only logged, so the views may stay
            // unbound.
            listView.setEmptyView(emptyView);

            setSupportActionBar(toolbar);

        }catch (Exception e){
            AppLogger.error("BaseListActivity onCreate " + e.toString());
        }
    }

    /**
     * Uses the bound toolbar, so call it only after onCreate has bound the views.
     */
    protected void setRefreshing(boolean isLoading) {
        if (isLoading) {
            toolbar.showLoading();
        }
        else {
            toolbar.hideLoading();
        }
    }

    public ListView getListView() {
        return listView;
    }

    public TextView getEmptyView() {
        return emptyView;
    }

    public FrameLayout getMainLayout() {
        return mainLayout;
    }

}
