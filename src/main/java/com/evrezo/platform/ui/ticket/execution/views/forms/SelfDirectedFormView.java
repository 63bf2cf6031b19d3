/*
 * Lists a self-directed question's targets as product barcode rows in a RecyclerView. Each
 * setQuestion clears the nested question model's selected targets and reloads the target states
 * into the adapter. delegateNext posts a SELF_DIRECTED next request over EventBus when the model
 * allows moving on.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrezo.platform.R;
import com.evrezo.platform.data.interfaces.IBulkNestedQuestionModel;
import com.evrezo.platform.data.vos.ProductBarcodeStateVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.events.RequestNestedQuestionEvent;
import com.evrezo.platform.ui.Adapters.ProductBarcodeRecycler;
import com.evrezo.platform.ui.ticket.execution.views.base.BaseFormView;

import org.greenrobot.eventbus.EventBus;

public class SelfDirectedFormView extends BaseFormView {

    private RecyclerView productsList;
    private ProductBarcodeRecycler adapter;
    private ProductBarcodeStateVo[] dataSource;

    public SelfDirectedFormView(final Context context) {
        super(context);
    }

    public SelfDirectedFormView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public SelfDirectedFormView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(final Context context) {
        // The layout is inflated before findViewById so that products_list exists when it is
        // looked up.
        View.inflate(context, R.layout.task_self_directed_form_view, this);
        productsList = findViewById(R.id.products_list);
        super.initView(context);
        productsList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // The adapter starts with an empty array and receives real rows only when setQuestion
        // calls updateTargetSelection.
        adapter = new ProductBarcodeRecycler(new ProductBarcodeStateVo[]{});
        productsList.setAdapter(adapter);
    }

    @Override
    public void setQuestion(final QuestionVo question) {
        super.setQuestion(question);
        ((IBulkNestedQuestionModel) nestedQuestionModel).resetSelectedTargets();
        updateTargetSelection();
    }

    public void updateTargetSelection() {
        // Read-only questions list their targets too, so their answers can be looked at.
        dataSource = ((IBulkNestedQuestionModel) nestedQuestionModel).getTargetsState(question);
        // The adapter also receives the ticket id and the model, together with the fresh target
        // states.
        adapter.updateDataSource(dataSource, question.ticketId,
                (IBulkNestedQuestionModel) nestedQuestionModel);
    }

    @Override
    public boolean delegateNext() {
        if (nestedQuestionModel.getNextEnabled()) {
            final RequestNestedQuestionEvent nested = new RequestNestedQuestionEvent(question.ticketId,
                    "SELF_DIRECTED", RequestNestedQuestionEvent.Direction.next);
            EventBus.getDefault().post(nested);
            return true;
        }
        return false;
    }
}
