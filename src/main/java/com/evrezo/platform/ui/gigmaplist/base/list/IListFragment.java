/*
 * Declares the views and loading toggles that a list screen exposes to callers.
 */
package com.evrezo.platform.ui.gigmaplist.base.list;

import android.view.View;

public interface IListFragment {

    View getView();

    void showLoading();

    void hideLoading();

    View getLoadingOverlay();

    View getListView();
}
