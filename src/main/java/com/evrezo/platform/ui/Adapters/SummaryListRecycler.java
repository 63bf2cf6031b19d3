/*
 * Binds an array of QuestionVo records to SummaryListItem rows, one per element. Each row gets its
 * question, its position and the shared TicketVo. The array and the ticket are set only in the
 * constructor; no method replaces them.
 */
package com.evrezo.platform.ui.Adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.ui.ticket.execution.views.components.SummaryListItem;

public class SummaryListRecycler extends RecyclerView.Adapter<SummaryListRecycler.ViewHolder> {

    private QuestionVo[] dataSource;
    private TicketVo ticket;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SummaryListItem questionItem;

        public ViewHolder(SummaryListItem v) {
            super(v);
            questionItem = v;
        }
    }

    public SummaryListRecycler(QuestionVo[] myDataset, TicketVo ticketVo) {
        dataSource = myDataset;
        ticket = ticketVo;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SummaryListItem v = new SummaryListItem(parent.getContext());
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With a null ticket the row is never filled, so new rows keep their default state and
        // recycled rows keep their previous question.
        if (ticket != null) {
            holder.questionItem.initBinding();
            holder.questionItem.setQuestionData(dataSource[position], position, ticket);
        }
    }

    @Override
    public int getItemCount() {
        return dataSource.length;
    }
}
