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
    @Test
    public void webPageLoadsItsUrl() {
        String page = AppTestSupport.standIn().baseUrl() + "page/faq";
        Intent intent = new Intent().putExtra("URL_EXTRA", page).putExtra("TITLE_EXTRA", "FAQ").putExtra("AUTHORIZATION", "auth-1");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(page, shadowOf((WebView) web.findViewById(ViewIds.webview)).getLastLoadedUrl());
        assertEquals("auth-1", shadowOf((WebView) web.findViewById(ViewIds.webview)).getLastAdditionalHttpHeaders().get("Authorization"));

    }
}
