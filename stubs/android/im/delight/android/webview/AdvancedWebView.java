/*
 * Headers from addHttpHeader go with every loadUrl, including the loads that setListener's client
 * issues for each navigation it intercepts; per-call headers replace added ones of the same name,
 * and per-call entries with null values are dropped. postUrl copies the headers, runs the POST on
 * a new thread and posts the reply back to the main looper, showing it as HTML at the posted URL
 * or giving an IOException to a set listener's onPageError with code -1.
 */
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AdvancedWebView (not served here): a WebView that reports page events to a
 * Listener and sends the added HTTP headers with each URL it loads. Every navigation the page
 * asks for is reported to onExternalPageRequest and then loaded.
 */
public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    private final Map<String, String> httpHeaders = new HashMap<>();
    private Listener listener;

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Activity activity, Listener listener) {
        this.listener = listener;
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                listener.onPageError(errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                listener.onExternalPageRequest(url);
                loadUrl(url);
                return true;
            }
        });
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                listener.onDownloadRequested(url, null, mimeType, contentLength, contentDisposition, userAgent));
    }

    public void addHttpHeader(String name, String value) {
        httpHeaders.put(name, value);
    }

    @Override
    public void loadUrl(String url) {
        loadUrl(url, new HashMap<>());
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        Map<String, String> headers = new HashMap<>(httpHeaders);
        for (Map.Entry<String, String> entry : additionalHttpHeaders.entrySet()) {
            if (entry.getValue() != null) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }
        super.loadUrl(url, headers);
    }

    /**
     * Android's WebView posts without extra headers, so the POST is sent here with the added
     * headers and its answer shown as the page.
     */
    @Override
    public void postUrl(String url, byte[] postData) {
        Map<String, String> headers = new HashMap<>(httpHeaders);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                connection.getOutputStream().write(postData);
                ByteArrayOutputStream page = new ByteArrayOutputStream();
                InputStream in = connection.getInputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    page.write(buffer, 0, n);
                }
                main.post(() -> loadDataWithBaseURL(url, page.toString(), "text/html", "utf-8", url));
            } catch (IOException e) {
                main.post(() -> {
                    if (listener != null) {
                        listener.onPageError(-1, e.getMessage(), url);
                    }
                });
            }
        }).start();
    }
}
