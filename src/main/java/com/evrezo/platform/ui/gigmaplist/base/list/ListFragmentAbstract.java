/*
 * Inflates a shared recycler layout, binds its views with ButterKnife and switches between a
 * loading overlay, the list and an empty-state message based on how many elements dataSource
 * holds. Subclasses must assign dataSource before showLoading or hideLoading runs, since both read
 * its length. setAdapter is the hook onCreateView calls once the views are bound.
 */
package com.evrezo.platform.ui.gigmaplist.base.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.Fragments.BaseFragment;

/**
 * Base fragment for screens that present a list of gigs with a loading overlay
 * and an empty-state message.
 *
 * @param <T> the data source element type, typically ILeanTicket
 * @param <E> the adapter type, typically a GigCardAdapterBase
 */

public abstract class ListFragmentAbstract<T, E> extends BaseFragment {

    @BindView(R.id.list) public RecyclerView list;
    @BindView(R.id.error_msg) public RelativeLayout errorMsg;
    @BindView(R.id.loading_anim) public RelativeLayout loading;
    @BindView(R.id.available_gigs) public Button availableGigs;
    @BindView(R.id.no_work_txt) public TextView noWorkTxt;
    @BindView(R.id.no_work_img) public ImageView noWorkImg;

    protected E adapter;
    protected View view;
    protected T[] dataSource;

    public ListFragmentAbstract() {
        //NO-OP
    }

    protected void setAdapter() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.gig_list_recycler_layout, container, false);
        ButterKnife.bind(this, view);

        // The screen starts in the empty state: the message is shown, the list is hidden, and the
        // overlay and button stay hidden until hideLoading decides.
        errorMsg.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        list.setNestedScrollingEnabled(false);
        loading.setVisibility(View.GONE);
        availableGigs.setVisibility(View.GONE);
        // Runs after binding, so an override can already use list.
        setAdapter();

        return view;
    }

    public RecyclerView getListView() {
        return list;
    }

    public RelativeLayout getLoadingOverlay() {
        return loading;
    }

    @Override
    public View getView() {
        return view;
    }

    public void hideLoading() {
        loading.setVisibility(View.GONE);
        loading.setEnabled(false);

        // One or more items shows the list and disables the button. Zero items shows the message,
        // enables the button and makes the list INVISIBLE, which keeps its layout space unlike
        // GONE.
        if (dataSource.length > 0) {
            errorMsg.setVisibility(View.GONE);
            availableGigs.setEnabled(false);
            list.setVisibility(View.VISIBLE);
        } else {
            errorMsg.setVisibility(View.VISIBLE);
            availableGigs.setEnabled(true);
            list.setVisibility(View.INVISIBLE);
        }
    }

    public void showLoading() {
        // The overlay only appears when nothing is loaded yet, so a reload over existing items
        // leaves the screen as it is.
        if (dataSource.length == 0) {
            loading.setEnabled(true);
            loading.setVisibility(View.VISIBLE);
            errorMsg.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }
    }
}
