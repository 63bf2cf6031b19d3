/*
 * Shows either a remote URL or an HTML string passed in the launching Intent inside a WebView
 * under a back-only toolbar. safelyOnCreate picks the title, and setupWebView inflates the layout,
 * binds the views and installs the Chrome and view clients. loadContent then chooses URL or HTML
 * by the content-type extra. Clicked links go through shouldOverrideUrlLoading: mailto, PDF and
 * box links leave through the intent helper or an ACTION_VIEW intent, web and scheme-less links
 * stay in the WebView, and other schemes go out as ACTION_VIEW. The Back key steps through web
 * history before leaving the screen.
 */
package com.evrezo.platform.ui.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.animation.AlphaAnimation;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.ui.Activity.base.EvrezoBaseActivity;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;

public class WebActivity extends EvrezoBaseActivity {
    public static final String INTENT_CONTENT = "com.evrezo.ui.activity.WebActivity.CONTENT";
    public static final String INTENT_CONTENT_TYPE =
            "com.evrezo.ui.activity.WebActivity.CONTENT_TYPE";
    public static final String TITLE = "com.evrezo.ui.activity.WebActivity.TITLE";
    /**
     * These are the values expected in the INTENT_CONTENT_TYPE extra. INTENT_CONTENT then holds
     * either the URL or the HTML text.
     */
    public static final int CONTENT_TYPE_URL = 1;
    public static final int CONTENT_TYPE_HTML = 2;
    public static final int HEAP_FRACTION_FOR_IMAGE_CACHE = 16;
    public static final int MAX_HEAP_FRACTION_FOR_WEB_CACHE = 8;
    /**
     * Evaluates to 16 and is the divisor for minCacheSize. MAX_HEAP_FRACTION_FOR_WEB_CACHE (8)
     * sets the cap checked in the quota callbacks.
     */
    public static final int MIN_HEAP_FRACTION_FOR_WEB_CACHE = 32 / 2;

    private ProgressBar progressBar;
    @BindView(R.id.webview) public WebView webView;
    private AlphaAnimation fadeIn;
    private AlphaAnimation fadeOut;


    @BindView(R.id.toolbar) public ToolBarBackOnly toolbar;
    String description;

    @Override
    public void safelyOnDestroy() {

    }

    @Override
    protected void safelyOnCreate(Bundle savedInstanceState) {
        super.safelyOnCreate(savedInstanceState);

        String description = getResources().getString(R.string.description_upper);

        // The TITLE extra wins when present; otherwise the localized description string becomes
        // the toolbar title.
        setupWebView(getIntent().getStringExtra(TITLE) != null ? getIntent().getStringExtra(TITLE): description);
        // Must follow setupWebView, which binds webView. Calling it first would reach webView
        // while it is still null.
        loadContent();
    }

    protected void loadContent() {

        // A missing extra reads as 0, which matches neither case, so the WebView stays empty.
        switch (getIntent().getIntExtra(INTENT_CONTENT_TYPE, 0)) {
            case CONTENT_TYPE_URL:
                String url = getIntent().getStringExtra(INTENT_CONTENT);
                webView.loadUrl(url);
                break;

            case CONTENT_TYPE_HTML:
                String html = getIntent().getStringExtra(INTENT_CONTENT);
                webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the activity outright, unlike the Back key, which
            // first walks web history.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressLint({
            "SetJavaScriptEnabled",
            "AddJavascriptInterface",
            "NewApi"
    })
    private void setupWebView(String title) {

        // The layout has to be inflated before ButterKnife.bind, since bind looks up the webview
        // and toolbar in it and fails if either is absent.
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        toolbar.setTitle(title);
        // Sets web view to auto zoom to On
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);

        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        // The memory class in megabytes is converted to bytes and divided by 16. A memory class of
        // 128 gives 8,388,608.
        int minCacheSize = EvrezoApp.getDeviceMemoryClass() * 1024 * 1024 / MIN_HEAP_FRACTION_FOR_WEB_CACHE;

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }

            @Override
            public void onReachedMaxAppCacheSize(long aRequiredStorage, long aQuota,
                                                 WebStorage.QuotaUpdater aQuotaUpdater) {
                // Asks for twice the required storage, but only if that fits in one eighth of the
                // memory class in bytes. For example, a memory class of 128 gives a cap of
                // 16,777,216 bytes. A 10 MB need becomes a 20 MB request, which is over the cap,
                // so the quota stays as it is.
                long newQuota = aRequiredStorage * 2;

                if (newQuota <= (EvrezoApp.getDeviceMemoryClass() * 1024 * 1024) /
                        MAX_HEAP_FRACTION_FOR_WEB_CACHE )
                    aQuotaUpdater.updateQuota(newQuota);
                else
                    aQuotaUpdater.updateQuota(aQuota);
            }

            @Override
            public void onExceededDatabaseQuota (String url, String databaseIdentifier,
                                                 long currentQuota, long estimatedSize,
                                                 long totalUsedQuota, WebStorage.QuotaUpdater aQuotaUpdater)

            {
                // The same doubling rule as for the app cache is applied to estimatedSize. With a
                // memory class of 64 the cap is 8,388,608 bytes, so a 3 MB estimate asks for 6 MB
                // and is granted; otherwise currentQuota is kept.
                long newQuota = estimatedSize * 2;

                if (newQuota <= (EvrezoApp.getDeviceMemoryClass() * 1024 * 1024) /
                        MAX_HEAP_FRACTION_FOR_WEB_CACHE )
                    aQuotaUpdater.updateQuota(newQuota);
                else
                    aQuotaUpdater.updateQuota(currentQuota);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error is answered with cancel, so a page with a certificate problem is
                // not loaded.
                handler.cancel();
            }

            /**
             * Check URLs to see whether we shall handle them using some custom logic,
             * or simply load the URL in the same WebView
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
                // The whole mailto URL, including the scheme, is passed as the single recipient
                // entry.
                if (urlString.startsWith("mailto:")) {
                    intentUtil.openEmailClient(WebActivity.this, new String[]{ urlString }, null, null, null, null);
                    return true;
                }

                // This check comes before the box prefix, so a URL that starts with box and ends
                // in .pdf is opened through ACTION_VIEW.
                if (urlString.endsWith(".pdf")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlString)));
                    return true;
                } else if (urlString.startsWith("box")) {
                    Uri u = Uri.parse(urlString);
                    intentUtil.launchIntentChooser(WebActivity.this, u);
                    return true;
                }
                try {
                    if (Uri.parse(urlString).getScheme() == null || urlString.startsWith("http://")
                            || urlString.startsWith("https://")) {
                        view.loadUrl((urlString.startsWith("http://")
                                || urlString.startsWith("https://")) ? urlString : "http://" + urlString);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlString)));
                    }
                } catch (Exception e) {
                    Log.e("val_logs", "ERROR WebActivity shouldOverrideUrlLoading " + e.toString());
                }
                // Every path returns true, so the WebView never loads a clicked link by itself;
                // each link is handled by one of the branches above.
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void safelyOnResume() {

    }
}
