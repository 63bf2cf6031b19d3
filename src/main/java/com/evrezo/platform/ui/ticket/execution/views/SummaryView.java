/*
 * Shows a ticket's top-level questions as a vertical list for review before submitting, headed by
 * a made-up, non-editable entry. Construction inflates the layout, binds the list view and gets
 * the ticket-execution model from the app component. buildList then reads the questions from that
 * model and installs a new adapter. Window attach and detach pair a bind with an unbind, so the
 * view reference is released while the view is detached.
 */
package com.evrezo.platform.ui.ticket.execution.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.interfaces.ITicketExecutionModel;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.ui.Adapters.SummaryListRecycler;

import org.apache.commons.lang3.ArrayUtils;

public class SummaryView extends LinearLayout {

    /**
     * Holds the last top-level questions read by buildList, without the header entry.
     */
    private QuestionVo[] questions;
    private SummaryListRecycler adapter;
    private ITicketExecutionModel ticketExecutionModel;

    @BindView(R.id.question_list) public RecyclerView questionList;

    protected Unbinder unbinder;

    public SummaryView(Context context) {
        super(context);
        initView(context);
    }

    public SummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context)
    {
        inflate(context, R.layout.summary_view, this);
        // Binding must come after inflate, because the lookup needs the inflated children, and the
        // list view is used right after.
        unbinder = ButterKnife.bind(this, this);

        ticketExecutionModel = EvrezoApp.getAppComponent().getTicketExecutionModel();

        questionList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinds only after a detach has cleared the binder, so the first attach after
        // construction does not bind twice.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Fake question to be added in the first position
     *
     * @return QuestionVo with type header StringId.
     */
    private QuestionVo getHeader(){
        QuestionVo heading = new QuestionVo();
        heading.targetId = -1L;
        heading.questionText =  getResources().getString(R.string.review_submit);
        heading.type = "HEADER";
        heading.editable = false;
        return heading;
    }

    public void buildList(final TicketVo ticketVo) {
        // A null ticket leaves the current adapter and list unchanged.
        if(ticketVo != null){
            questions = ticketExecutionModel.getTopLevelQuestionsList();
            // The header goes first: three top-level questions give four list items, with the
            // header at index 0.
            QuestionVo[] listItems = ArrayUtils.addAll(new QuestionVo[]{getHeader()}, questions);
            adapter = new SummaryListRecycler(listItems, ticketVo);
            questionList.setAdapter(adapter);
        }
    }

}
