/*
 * Bulk barcode question that matches scanned or typed codes against a list of product targets and
 * marks each match as selected in the nested question model. Codes arrive through setResult or
 * through the text field, whose watcher waits 150 ms after the last edit before matching.
 * updateTarget does the matching and posts a warning event when a code has no target. setQuestion
 * must run first, since it fills dataSource and attaches the watcher; onQuit detaches the watcher
 * and cancels the pending lookup.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.interfaces.IBulkNestedQuestionModel;
import com.evrezo.platform.data.vos.ProductBarcodeStateVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.events.RequestNestedQuestionEvent;
import com.evrezo.platform.ui.Adapters.ProductBarcodeRecycler;
import com.evrezo.platform.ui.ticket.execution.views.base.BaseFormView;
import com.evrezo.platform.ui.views.inputs.ValidableEditText;
import com.evrezo.platform.utils.AppLogger;

import org.greenrobot.eventbus.EventBus;

public class BulkBarcodeFormView extends BaseFormView {


    /**
     * Runs the delayed lookup and clear tasks on the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single watcher instance, so onQuit can remove the same object that setQuestion added.
     */
    final InputTextWatcher textWatcher = new InputTextWatcher();
    private ValidableEditText input;
    private Button clearButton;
    private Button openScanner;
    private ProductBarcodeRecycler adapter;
    private ProductBarcodeStateVo[] dataSource;
    private FrameLayout listHolder;
    private RecyclerView productsList;
    /**
     * The pending lookup, kept so a newer edit or onQuit can cancel it.
     */
    private Runnable workRunnable;
    private Runnable hideDelay;

    public BulkBarcodeFormView(Context context) {
        super(context);
    }

    public BulkBarcodeFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BulkBarcodeFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(final Context context) {
        inflate(context, R.layout.task_bulk_barcode_form_view, this);
        input = findViewById(R.id.input);
        openScanner = findViewById(R.id.open_scanner);
        clearButton = findViewById(R.id.clear_button);
        productsList = findViewById(R.id.products_list);
        listHolder = findViewById(R.id.list);
        super.initView(context);
        openScanner.setOnClickListener(view ->
        {
            EvrezoApp.getAppComponent().getIntentUtil().launchBarcodeScannerActivity((Activity) getContext());
        });
        clearButton.setOnClickListener(view ->
                input.setText(""));

        productsList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProductBarcodeRecycler(new ProductBarcodeStateVo[]{});
        productsList.setAdapter(adapter);
    }

    /**
     * Returns an empty string when the code matched a target or was empty, and the not-found
     * message otherwise. For example, with a target keyed "123", the code "123" selects it and
     * gives "", while "999" gives the message. Only the first target with an equal UPC key is
     * selected. targetMatch ends true only for a non-empty code that matched nothing.
     */
    private String updateTarget(String result) {
        boolean targetMatch = !result.isEmpty();
        if (result.isEmpty()) {
            targetMatch = false;
        } else {
            for (ProductBarcodeStateVo targetId : dataSource) {
                if (targetId.getUpcScanKey() != null && targetId.getUpcScanKey().equals(result)) {
                    ((IBulkNestedQuestionModel) nestedQuestionModel).updateSelectedTargets(targetId.targetId, true);
                    targetMatch = false;
                    break;
                }
            }
        }

        String error = "";
        if (targetMatch) {
            error = getResources().getString(R.string.barcode_not_found);
            // The warning is shown for an unknown code and hidden otherwise, including for empty
            // text.
            EventBus.getDefault().post(new WarningEvent(Event.SHOW, error));

        } else {
            EventBus.getDefault().post(new WarningEvent(Event.HIDE, ""));
        }
        return error;
    }

    @Override
    public void setQuestion(QuestionVo question) {
        super.setQuestion(question);
        updateTargetSelection();
        openScanner.setEnabled(question.editable);
        input.setEnabled(question.editable);
        input.forceInput = false;
        input.setFocusOnInput(question.editable);
        // Each call adds the watcher; onQuit removes it.
        input.addTextChangedListener(textWatcher);
    }

    public void updateTargetSelection() {
        // Read-only questions list their targets too, so their answers can be looked at.
        dataSource = ((IBulkNestedQuestionModel) nestedQuestionModel).getTargetsState(question);
        adapter.updateDataSource(dataSource, question.ticketId, (IBulkNestedQuestionModel) nestedQuestionModel);
    }

    public String setResult(String result) {
        // If the watcher is attached, setting the text also schedules the same lookup 150 ms
        // later, after this direct one.
        input.setText(result);
        return updateTarget(result);
    }

    @Override
    public QuestionVo onQuit() {
        if (input != null) {
            // The watcher is removed before clearing, so the clear does not schedule another
            // lookup.
            input.removeTextChangedListener(textWatcher);
            input.setText("");
        }
        handler.removeCallbacks(workRunnable);

        EventBus.getDefault().post(new WarningEvent(Event.HIDE, ""));
        return super.onQuit();
    }

    @Override
    public boolean delegateNext() {
        // Returns true when the next nested question is requested over the event bus, and false
        // when moving on is not enabled.
        if (nestedQuestionModel.getNextEnabled()) {
            RequestNestedQuestionEvent event =
                    new RequestNestedQuestionEvent(question.ticketId, "BULK_BARCODE", RequestNestedQuestionEvent.Direction.next);
            EventBus.getDefault().post(event);
            return true;
        }
        return false;
    }

    private class InputTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit cancels the pending lookup and reschedules it. A burst of characters, such
            // as a code typed key by key, is therefore matched once, 150 ms after the last key.
            handler.removeCallbacks(workRunnable);
            workRunnable = () -> {
                try {
                    String text = input.getText().toString();

                    String err = updateTarget(text);
                    // Checked before requestFocus, so it reports whether focus was already in an
                    // edit field.
                    boolean keyboardIsOpened = findFocus() instanceof ValidableEditText;
                    input.requestFocus();

                    // A non-empty code that matched nothing leaves the feedback state as it was.
                    if (text.length() > 0 && err.isEmpty()) {
                        input.setFeedbackState(ValidableEditText.FeedbackState.VALIDATED);
                    } else if (input.length() == 0) {
                        input.setFeedbackState(ValidableEditText.FeedbackState.DEFAULT);
                    }

                    // With focus elsewhere, the field is cleared 800 ms later so the next code
                    // starts empty. That clear runs the watcher again with empty text, which hides
                    // the warning.
                    if (!keyboardIsOpened) { // means Keyboard is not opened
                        hideDelay = () -> {
                            try {
                                input.setText("");
                                input.setFeedbackState(ValidableEditText.FeedbackState.DEFAULT);
                            } catch (Exception e) {
                                AppLogger.error("InputTextWatcher afterTextChanged " + e.toString());
                            }
                        };
                        handler.postDelayed(hideDelay, 800);
                    }
                } catch (Exception e) {
                    AppLogger.error("InputTextWatcher afterTextChanged " + e.toString());
                }
            };
            handler.postDelayed(workRunnable, 150);
        }
    }

}
