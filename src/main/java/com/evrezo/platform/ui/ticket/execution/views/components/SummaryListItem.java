package com.evrezo.platform.ui.ticket.execution.views.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.events.RequestQuestionTaskEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * One row of the summary list. It looks like a QuestionListItem, but a tap on an editable question
 * asks the running QuestionTasksActivity to show that question instead of starting a new screen.
 */
public class SummaryListItem extends QuestionListItem {

    public SummaryListItem(Context context) {
        super(context);
    }

    public SummaryListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SummaryListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setQuestionData(QuestionVo question, int position, TicketVo ticket) {
        super.setQuestionData(question, position, ticket, null);
        if (question.type == null || question.type.isEmpty()) {
            return;
        }

        // The header text here is the summary's title, not an overdue notice.
        if ("HEADER".equals(question.type)) {
            overdueSubmitted.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_blue_grey));
        }

        // Rows are reused, so a read-only question also drops a listener left by an earlier one.
        if (question.editable) {
            String ticketId = ticket.getId();
            String questionStringId = question.getStringId();
            setOnClickListener(view -> EventBus.getDefault().post(new RequestQuestionTaskEvent(ticketId, questionStringId)));
        } else {
            setOnClickListener(null);
            setClickable(false);
        }
    }
}
