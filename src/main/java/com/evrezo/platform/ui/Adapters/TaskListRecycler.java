/*
 * Binds an array of QuestionVo records to QuestionListItem rows, one per element. Each row gets
 * the question, its position, the shared ticket and the TicketActivity.From value. All three are
 * set only in the constructor.
 */
package com.evrezo.platform.ui.Adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.ui.ticket.TicketActivity;
import com.evrezo.platform.ui.ticket.execution.views.components.QuestionListItem;

public class TaskListRecycler extends RecyclerView.Adapter<TaskListRecycler.ViewHolder> {

    private QuestionVo[] dataSource;
    private TicketVo ticket;
    private TicketActivity.From from;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public QuestionListItem questionItem;

        public ViewHolder(QuestionListItem v) {
            super(v);
            questionItem = v;
        }
    }

    public TaskListRecycler(QuestionVo[] myDataset, TicketVo ticketVo, TicketActivity.From selectedFromType) {
        ticket = ticketVo;
        dataSource = myDataset;
        from = selectedFromType;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QuestionListItem v = new QuestionListItem(parent.getContext());
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // initBinding runs before setQuestionData on every bind, recycled rows included.
        holder.questionItem.initBinding();
        holder.questionItem.setQuestionData(dataSource[position], position, ticket, from);
    }

    @Override
    public int getItemCount() {
        // The array must be non-null once the list lays out.
        return dataSource.length;
    }
}
