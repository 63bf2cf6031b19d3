/*
 * Child fragment that shows a single line of header text, which the parent fragment sets through
 * setHeaderText.
 */
package com.evrezo.platform.ui.gigmaplist.past;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.Fragments.BaseFragment;

public class PastHeader extends BaseFragment {

    private View view;

    @BindView(R.id.header_text)
    public TextView headerText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView(inflater, container);
        return view;
    }

    /**
     * Keeps the inflated view in a field so onCreateView can return it after binding.
     */
    protected void inflateView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.header_past_gigs, container, false);
        ButterKnife.bind(this, view);
    }

    /**
     * Works only once onCreateView has bound headerText; before that the field is still null.
     */
    public void setHeaderText(String text) {
        headerText.setText(text);
    }
}
