/*
 * Launches WebActivity with a content type, the content and an optional title, then inspects
 * Robolectric's shadow of its WebView. A URL is loaded as given, HTML is loaded as data under a
 * default title, and link handling is checked by calling the page's WebViewClient directly. Mail,
 * PDF and phone links leave the app through intents collected by the host, while a plain address
 * stays in the WebView.
 */
package com.evrezo.platform;

import android.content.Intent;
import android.webkit.WebView;

import com.evrezo.platform.ui.Activity.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebActivityTest extends JobTest {

    private ShadowWebView open(int type, String content, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebActivity.INTENT_CONTENT_TYPE, type)
                .putExtra(WebActivity.INTENT_CONTENT, content);
        // The title extra is left out when null, which is how the default-title case is reached.
        if (title != null) intent.putExtra(WebActivity.TITLE, title);
        host.launch(intent);
        assertTrue(host.activity() instanceof WebActivity);
        // The shadow records the last URL and the last data load, which the tests read back.
        return shadowOf((WebView) host.view("webview"));
    }

    @Test
    public void aPageIsShownFromItsAddress() {
        ShadowWebView page = open(WebActivity.CONTENT_TYPE_URL, server.filesUrl() + "/instructions.pdf", "Instructions");

        assertTrue(host.texts(), host.texts().contains("Instructions"));
        assertEquals(server.filesUrl() + "/instructions.pdf", page.getLastLoadedUrl());
    }

    @Test
    public void htmlIsShownUnderTheDefaultTitle() {
        ShadowWebView page = open(WebActivity.CONTENT_TYPE_HTML, "<h1>Store rules</h1>", null);

        assertTrue(host.texts(), host.texts().contains("DESCRIPTION"));
        assertEquals("<h1>Store rules</h1>", page.getLastLoadDataWithBaseURL().data);
        assertEquals("text/html", page.getLastLoadDataWithBaseURL().mimeType);
    }

    @Test
    public void linksInThePageGoToTheEmailAppThePdfViewerOrTheSamePage() {
        ShadowWebView page = open(WebActivity.CONTENT_TYPE_HTML, "<a href='mailto:help@example.com'>help</a>", "Help");
        WebView view = (WebView) host.view("webview");

        // Calls the client as a link tap would, once for each kind of link, without any real page
        // navigation.
        page.getWebViewClient().shouldOverrideUrlLoading(view, "mailto:help@example.com");
        page.getWebViewClient().shouldOverrideUrlLoading(view, "https://example.com/guide.pdf");
        page.getWebViewClient().shouldOverrideUrlLoading(view, "example.com/next");
        host.settle();

        Intent mail = null;
        Intent viewer = null;
        // Keeps the last intent sent for each action, so a mail intent and a viewer intent can
        // both be picked out of the same list.
        for (Intent sent : host.outsideIntents()) {
            if (Intent.ACTION_SENDTO.equals(sent.getAction())) mail = sent;
            if (Intent.ACTION_VIEW.equals(sent.getAction())) viewer = sent;
        }
        assertEquals("help@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("https://example.com/guide.pdf", viewer.getDataString());
        assertEquals("http://example.com/next", page.getLastLoadedUrl());
    }

    @Test
    public void aPhoneLinkGoesToTheDialerAndThePageStays() {
        ShadowWebView page = open(WebActivity.CONTENT_TYPE_HTML, "<a href='tel:+12175550101'>call</a>", "Help");

        page.getWebViewClient().shouldOverrideUrlLoading((WebView) host.view("webview"), "tel:+12175550101");
        host.settle();

        Intent dialer = null;
        for (Intent sent : host.outsideIntents()) if (Intent.ACTION_VIEW.equals(sent.getAction())) dialer = sent;
        assertEquals("tel:+12175550101", dialer.getDataString());
        // The content was loaded as HTML data, so a null last URL shows the phone link never
        // navigated the WebView.
        assertNull(page.getLastLoadedUrl());
    }
}
