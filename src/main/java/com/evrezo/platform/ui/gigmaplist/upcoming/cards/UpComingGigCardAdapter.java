/*
 * Shows upcoming tickets as cards in a list and, when selection is on, lets each card's checkbox
 * add or remove its ticket in the selected-tickets collection held by the upcoming-tickets model.
 * Binding reads the current selection to set each checkbox. Each click writes the change back and
 * pushes the whole collection to the model through updateSelection.
 */
package com.evrezo.platform.ui.gigmaplist.upcoming.cards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.data.interfaces.IUpComingTicketsModel;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.SelectedTicketVo;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.ui.gigmaplist.base.cards.GigCardAdapterBase;

public class UpComingGigCardAdapter extends GigCardAdapterBase {
    private IUpComingTicketsModel upComingTicketsModel;
    private boolean                  selectionEnabled;

    public UpComingGigCardAdapter(ILeanTicket[] params) {
        super(params);
        upComingTicketsModel = EvrezoApp.getAppComponent().getUpComingTicketsModel();
        // Runs after the model is fetched, storing the array as the data source and refreshing the
        // list.
        updateDataSource(params);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        UpComingGigCardItem gigCard = new UpComingGigCardItem(viewGroup.getContext());
        gigCard.initView(viewGroup.getContext());
        return new ViewHolder(gigCard, Type.UPCOMING_GIGS);
    }

    @Override
    public void updateDataSource(ILeanTicket[] params) {
        dataSource = params;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        super.onBindViewHolder(viewHolder, i);
        // The checkbox state is set again on every bind because card views are reused; with
        // selection off the checkbox is hidden instead.
        if(!selectionEnabled) {
            viewHolder.gigCard.getSelect().setVisibility(View.GONE);
        } else {
            boolean ticket = upComingTicketsModel.getSelectedTickets().isSelected(dataSource[i].getId());
            viewHolder.gigCard.getSelect().setChecked(ticket);
            viewHolder.gigCard.getSelect().setOnClickListener(view -> {
                if(((CheckBox)view).isChecked()) {
                    // Only entries that are TicketListVo can be selected this way; any other
                    // ILeanTicket type makes this cast throw.
                    SelectedTicketVo tag = new SelectedTicketVo((TicketListVo) dataSource[i]);
                    upComingTicketsModel.getSelectedTickets().addTicket(tag);
                } else {
                    upComingTicketsModel.getSelectedTickets().removeTicket(dataSource[i].getId());
                }
                // The model always receives the complete collection after each change, not just
                // the ticket that was toggled.
                upComingTicketsModel.updateSelection(upComingTicketsModel.getSelectedTickets().getCollection());
            });
        }
    }

    /**
     * Takes effect only on the next bind, since this method does not refresh the list itself.
     */
    public void selectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
    }
}
