/*
 * Menu fragment that inflates the gig_menu layout in place of the base menu layout and binds it
 * the same way, so that layout must contain every view id the base class requires.
 */
package com.evrezo.platform.ui.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evrezo.platform.R;

public class EvrezoMenuFragment extends MainMenuFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.gig_menu, container, false);
        unbinder        = ButterKnife.bind(this, view);
        return view;
    }
}
