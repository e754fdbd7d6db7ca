/*
 * Checks how WebActivity loads and follows pages. It must load URL_EXTRA into its WebView with
 * AUTHORIZATION sent as the Authorization header. It must also handle the register page's success
 * redirect without closing the screen. navigate reaches the activity's WebViewClient directly,
 * because Robolectric's WebView does not load pages itself.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.valteno.thaismile.modules.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ViewIds;
import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /** The page sends the browser to the address. */
    private static void navigate(WebView view, String url) {
        android.net.Uri address = android.net.Uri.parse(url);
        // The request is a main-frame redirect with no user gesture. The client's return value is
        // ignored, and only what the activity does in response is checked.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return address; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        });
    }

    @Test
    public void webPageLoadsItsUrl() {
        String page = AppTestSupport.standIn().baseUrl() + "page/faq";
        Intent intent = new Intent().putExtra("URL_EXTRA", page).putExtra("TITLE_EXTRA", "FAQ").putExtra("AUTHORIZATION", "auth-1");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The shadow records the URL that was last passed to loadUrl.
        assertEquals(page, shadowOf((WebView) web.findViewById(ViewIds.webview)).getLastLoadedUrl());
        // The headers recorded are those passed along with that loadUrl call. The AUTHORIZATION
        // extra is expected under the Authorization key.
        assertEquals("auth-1", shadowOf((WebView) web.findViewById(ViewIds.webview)).getLastAdditionalHttpHeaders().get("Authorization"));

    }

    @Test
    public void theRegisterPagesRedirectIsDecodedAndKeepsTheScreen() {
        String page = AppTestSupport.standIn().baseUrl() + "page/register";
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("URL_EXTRA", page)).setup().get();
        WebView view = web.findViewById(ViewIds.webview);
        // The page sends the browser to its success address, as the server's form does.
        navigate(view, page + "/registersuccess?apirequest=abc%3D");
        // The decoded answer arrives; a failed one would close the screen.
        long answered = System.currentTimeMillis() + 1000;
        // The condition depends only on time, so this always idles about one second to let the
        // answer arrive on the main looper.
        AppTestSupport.idleUntil(() -> System.currentTimeMillis() > answered);
        web.onBackPressed();
        // The screen must still be open after the answer and the back press.
        org.junit.Assert.assertFalse(web.isFinishing());
        // A success address without its request sends nothing and keeps the screen.
        navigate(view, page + "/registersuccess");
        // Checked at once, with no idling, because this address should start no request at all.
        org.junit.Assert.assertFalse(web.isFinishing());
    }
}
