/*
 * Shows the answer history of one observation target as HTML in a WebView. safelyOnCreate reads
 * the target and location ids from the intent extras, opens a spinner dialog that can't be
 * cancelled and starts an asynchronous past-history request. The nested callback dismisses that
 * dialog in afterRequest, builds a page from the returned records in onSuccess, or posts an alert
 * event in onError. Question titles come from the selected ticket of the injected single-ticket
 * model, so that model must already hold a selected ticket. The back key and every menu item
 * finish the activity.
 */
package com.evrezo.platform.ui.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.connectivity.retrofit.RetrofitUtil;
import com.evrezo.platform.connectivity.retrofit.base.EvrezoCallback;
import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.data.interfaces.ISingleTicketModel;
import com.evrezo.platform.data.vos.ProductHistoryVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.ui.Activity.base.EvrezoBaseActivity;
import com.evrezo.platform.ui.Adapters.GirdViewImageAdapter;
import com.evrezo.platform.ui.base.adapters.BulletStringAdapter;
import com.evrezo.platform.ui.views.ExpandableHeightGridView;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;
import com.evrezo.platform.utils.IntentUtil;
import com.evrezo.platform.utils.interfaces.IDateTools;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import javax.inject.Inject;

public class ProductHistoryActivity extends EvrezoBaseActivity{

    private ListView listView;
    private BulletStringAdapter bulletStringAdapter;
    private TextView blank;
    /**
     * Taken from the app component in safelyOnCreate, then used by the callback to turn each
     * record's timestamp into a date.
     */
    private IDateTools dateTools;
    private ExpandableHeightGridView attachmentGrid;
    private GirdViewImageAdapter girdViewImageAdapter;
    /**
     * Kept in a field because the callback uses it as the key into the selected ticket's
     * observation-target map.
     */
    String observationTargetId;
    /**
     * The loading dialog shown while the request runs; the callback's afterRequest dismisses it.
     */
    Dialog dialog;
    String certifications;

    @BindView(R.id.web_view)
    public WebView webView;

    @BindView(R.id.toolbar)
    public ToolBarBackOnly toolbar;

    /**
     * The callback's onSuccess reads the selected ticket from this model to get question titles.
     */
    @Inject
    protected ISingleTicketModel singleTicketModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection with this static type sets the field declared here, which hides the base one.
        EvrezoApp.getAppComponent().inject(this);
        // Injection comes before super.onCreate, so the field is already set when the base
        // lifecycle code runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void safelyOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.product_history);
        ButterKnife.bind(this);
        toolbar.setTitle(getResources().getString(R.string.product_history));
        LinkedList runSessions = new LinkedList<>();
        dateTools = EvrezoApp.getAppComponent().getDateTools();
        // The activity must be started with extras holding both ids as strings; only the target id
        // is kept, and the location id is used just for the request.
        observationTargetId = getIntent().getExtras().getString(IntentUtil.OBSERVATION_ID);
        String locationId = getIntent().getExtras().getString(IntentUtil.LOCATION_ID);

        dialog = showNonCancelableDialog(getResources().getString(R.string.product_download), getResources().getString(R.string.product_download_please));

        // The request runs asynchronously with a fixed third argument, and its result reaches
        // GetPastHistoryCallback.
        RetrofitUtil.getPastHistoryCall(observationTargetId, locationId, "4")
                .enqueue(new GetPastHistoryCallback());
    }

    /**
     * Inflates loading_dialog, puts msg in its text view when that view exists, and shows the
     * dialog at once with a spinning icon.
     */
    private Dialog showNonCancelableDialog(String title, String msg) {
        View loadingDialog = this.getLayoutInflater().inflate(R.layout.loading_dialog, null);
        TextView loadingMessage = (TextView)loadingDialog.findViewById(R.id.loading_text);
        if (loadingMessage != null) {
            loadingMessage.setText(msg);
        }
        // The 1 values are Animation.RELATIVE_TO_SELF, so the icon turns about its own centre at
        // (0.5, 0.5). A repeat count of -1 is INFINITE, and each full turn takes 1500 ms.
        RotateAnimation rotate = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
        rotate.setRepeatCount(-1);
        rotate.setRepeatMode(1);
        rotate.setDuration(1500L);
        ImageView loadingIcon = (ImageView)loadingDialog.findViewById(R.id.loading_icon);
        loadingIcon.setAnimation(rotate);
        loadingIcon.startAnimation(rotate);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // With cancelable off, back presses and outside taps don't close the dialog, so it stays
        // until dismissed in code.
        builder.setCancelable(false);
        builder.setView(loadingDialog);
        return builder.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item finishes the activity before the base handling runs.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and consumes the event; every other key goes to the base
        // class.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void safelyOnResume() {
        // Records the screen name before the base resume logic runs.
        EvrezoApp.trackScreen("Product history");
        super.safelyOnResume();
    }

    @Override
    public void safelyOnDestroy() {

    }

    /**
     * Escapes markup so stored text renders literally: "a<b" becomes "a&lt;b". String.valueOf
     * turns null into the text "null".
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * An inner class, so it reads the activity's dialog, webView, dateTools, observationTargetId
     * and singleTicketModel directly.
     */
    private class GetPastHistoryCallback extends EvrezoCallback<ProductHistoryVo> {

        @Override
        public void afterRequest() {
            super.afterRequest();
          dialog.dismiss();
        }

        @Override
        public void onSuccess(EvrezoResponseJson<ProductHistoryVo> evrezoResponse) {
            try {
                // A null or empty array skips the loop and shows the product_no string instead of
                // a page.
                ProductHistoryVo[] responses = evrezoResponse.getDataArray();
                // Titles are keyed by the target id as a string. If none is found, replace below
                // receives null and throws, and the catch shows the no-products string instead.
                LinkedHashMap runSessions = singleTicketModel.getSelectedTicketBean().getObservationTargetMap();
                String html = "";
                if (responses != null && responses.length > 0) {
                        for (int j = 0; j < responses.length; j++) {
                      // The key is the same on every pass, so every question gets the same title.
                      // Concatenating with "" turns a null id into the key "null".
                      String title = (String)runSessions.get(""+observationTargetId);
                        // {title} is replaced before escaping, so markup inside the title is
                        // escaped as well; a title of A&B is shown as A&amp;B.
                        html =  html+ "Question: <br><span style=\"padding-left:20px\">"+htmlText(responses[j].dataTypeQuestions.questionText.replace("{title}", title))+"</span>" + "<br>";
                        // The possible-answers block appears only when the question has at least
                        // one proposition.
                        if (responses[j].dataTypeQuestions.propositions != null && responses[j].dataTypeQuestions.propositions.length > 0) {
                            html =  html+ "Possible Answers:"+ "<br>";
                        for (int l = 0; l < responses[j].dataTypeQuestions.propositions.length; l++) {
                            html =  html+"<span style=\"padding-left:20px\">"+htmlText(responses[j].dataTypeQuestions.propositions[l])+"</span>" + "<br>";
                        }
                        }

                        // The answer block is likewise left out when the record holds no values.
                        if (responses[j].dataItemValue != null && responses[j].dataItemValue.length > 0) {
                            html =  html+ "Answer:"+ "<br>";
                            for (int l = 0; l < responses[j].dataItemValue.length; l++) {
                                html =  html+"<span style=\"padding-left:20px\">"+htmlText(responses[j].dataItemValue[l])+"</span>" + "<br>";
                            }
                        }

                            // dateTools normalizes and parses the timestamp, and the result is
                            // formatted with the MM/dd/yyyy pattern in the device's default
                            // locale.
                            html =  html+  "Date worked:"+ "<br>" +" <span style=\"padding-left:20px\">"+(new SimpleDateFormat(
                                    "MM/dd/yyyy").format(dateTools.getDate(dateTools.normalizeDate(responses[j].dataItemTimestamp)).getTime())+"</span>" + "<br>");

                        // An extra break separates each record from the next.
                        html =  html+   "<br>";
                    }
                } else {
                    html = getResources().getString(R.string.product_no);
                }
                // Empty base and history URLs are passed, and the page is plain HTML in UTF-8.
                webView.loadDataWithBaseURL("","" +html , "text/html","utf-8", "");
            } catch (Exception e) {
                // Any failure while building the page is logged and the no-products string is shown.
                Log.e("val_logs", "ERROR GetPastHistoryCallback onSuccess "+e.toString());
                webView.loadDataWithBaseURL("", getResources().getString(R.string.product_no), "text/html", "utf-8", "");
            }
        }

        @Override
        public void onError(ApiError evrezoError) {
           // Posts a cancelable alert event with the server's message under a fixed tag; the
           // loading dialog is not touched here.
           AlertDialogEvent.builder()
                    .setMessage(evrezoError.getMessage())
                    .setCancelable(true)
                    .setTag("product_history_error").send();
        }
    }
}
