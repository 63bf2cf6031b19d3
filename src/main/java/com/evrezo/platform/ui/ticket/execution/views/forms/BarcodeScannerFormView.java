/*
 * Barcode question form with a camera scanner embedded in the view, and an option to hand scanning
 * to an ML Kit scanner activity. The retake button launches that activity when the ticket's
 * subscription asks for ML Kit, and otherwise starts the inline camera. A decoded code reaches
 * handleResult, which stores it through setResult, stops the camera and shows the retake button
 * again. The retake button's visibility doubles as the scanning state: it is hidden while the
 * camera runs and shown once the camera stops. onVisibilityChanged and onDetachedFromWindow read
 * and reset that state.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.DataItemVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.ui.ticket.execution.views.base.InputFormView;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.KeyboardUtils;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarcodeScannerFormView extends InputFormView implements ZXingScannerView.ResultHandler {

    /**
     * Created in initView and kept inside scannerFrame; its camera runs only between startScanning
     * and a stop.
     */
    private ZXingScannerView scannerView;
    @BindView(R.id.retake_button)
    TextView openScannerBtn;

    @BindView(R.id.scanner_frame)
    FrameLayout scannerFrame;

    public BarcodeScannerFormView(Context context) {
        super(context);
    }

    public BarcodeScannerFormView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public BarcodeScannerFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            // A hidden retake button means scanning was in progress, so it restarts after a 500 ms
            // delay if the view is still shown then. Otherwise the camera stays off and the frame
            // stays hidden.
            if (openScannerBtn.getVisibility() == GONE) {
                new Handler().postDelayed(() -> {
                    if (isShown()) {
                        startScanning();
                    }
                }, 500);
            } else {
                scannerFrame.setVisibility(GONE);
                stopCamera();
            }
        } else {
            scannerView.stopCamera();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resets to the stopped state, with the frame hidden and the retake button shown, so
        // showing the view again leaves the camera off.
        stopCamera();

        if (scannerFrame != null) {
            scannerFrame.setVisibility(GONE);
        }
        if (openScannerBtn != null) {
            openScannerBtn.setVisibility(VISIBLE);
        }
    }

    private void stopCamera() {
        if (scannerView != null) {
            scannerView.stopCamera();
        }
    }

    /**
     * Clears the old text so a stale code is not shown during a new scan, and hides the retake
     * button to mark scanning as running.
     */
    private void startScanning() {
        hideKeyBoard();
        input.setText("");
        scannerFrame.setVisibility(VISIBLE);
        openScannerBtn.setVisibility(GONE);
        scannerView.startCamera();
    }


    @Override
    protected void initView(final Context context) {
        inflate(context, R.layout.barcode_scanner_form_view, this);
        input = findViewById(R.id.input);
        super.initView(context);
        // Bound after super.initView, so the retake button and the frame are unset until this
        // line.
        ButterKnife.bind(this);

        this.scannerView = new ZXingScannerView(context);
        scannerView.setResultHandler(this);
        scannerFrame.addView(scannerView);
        scannerView.setAutoFocus(true);

        scannerFrame.setVisibility(VISIBLE);

        openScannerBtn.setOnClickListener(view -> {

            // The ticket is read on each tap, so the scanner choice follows its current
            // subscription data.
            TicketVo ticket = database.getTicket(question.ticketId);


            if (ticket != null) {

                if (ticket.getSubscriptionData().useMlkitScanner()) {
                    KeyboardUtils.hideSoftKeyboard(getContext(), this);
                    EvrezoApp.getAppComponent().getIntentUtil().launchMlKitBarcodeScannerActivity((Activity) getContext());
                } else {
                    startScanning();

                }

            } else {
                AppLogger.error("ticket vo null in barcode scanner form:" + question.ticketId);
            }

        });
        hideKeyBoard();
    }

    /**
     * Posts the hide 1000 ms later on a Handler of the calling thread's looper, so a keyboard
     * opened in the meantime is closed as well.
     */
    private void hideKeyBoard() {
        new Handler().postDelayed(() -> KeyboardUtils.hideSoftKeyboard(getContext(), this), 1000);
    }


    @Override
    public void setQuestion(QuestionVo question) {
        super.setQuestion(question);
        // A read-only question also disables the retake button.
        openScannerBtn.setEnabled(question.editable);
        if (!question.editable) {
            scannerFrame.setVisibility(GONE);
        } else {
            scannerFrame.setVisibility(VISIBLE);
        }
    }

    public void setResult(String result) {
        input.setText(result);
        // An empty result only clears the text; nothing is stored.
        if (result.length() > 0) {

            errorMsg.setVisibility(GONE);
            // A question with no answer yet gets a fresh DataItemVo, so the first scan can be
            // stored.
            if (question.answer == null) {
                question.answer = new DataItemVo();
            }
            question.answer.dataItemValue = new String[]{result};
            question.answer.dirty = true;
            question.answer = database.updateDataItem(question.ticketId, question.answer);
            onQuestionUpdated();
        }
    }

    @Override
    public void handleResult(Result result) {
        // The scanner clears its result handler before delivering a result. Resuming registers
        // this view again, so a later startCamera still reports scans.
        scannerView.resumeCameraPreview(this);
        setResult(result.getText());
        openScannerBtn.setVisibility(VISIBLE);

        // The camera stops after one code and the retake button reappears, so each scan takes one
        // tap.
        scannerView.stopCamera();
        scannerFrame.setVisibility(GONE);


    }

}
