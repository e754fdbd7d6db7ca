/*
 * Shows a web page loaded by an HTTP POST of bytes passed in the launch Intent, with an optional
 * Authorization header and title. Callers use the companion's with() first and then withUrl(),
 * withTitle(), withAuthorization() and withPostData() before launch(), because each writes into
 * the Intent that with() created. The activity reads those extras lazily on first use.
 * AdvancedWebView page events drive the loading widget. When IS_FROM_SEARCHFLIGHT is set, the
 * widget's search text is shown while loading and animated once loading ends or fails.
 */
package com.valteno.thaismile.modules.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valteno.thaismile.MainApplication
import com.valteno.thaismile.R
import app.ViewIds
import com.valteno.thaismile.common.base.BaseActivity
import com.valteno.thaismile.customview.LoadingContentWidget
import app.web.callback.WebPostBackClickListener
import im.delight.android.webview.AdvancedWebView
import java.lang.ref.WeakReference
import app.util.ViewUtils

@Suppress("unused")
class WebWithPostDataActivity : BaseActivity(), AdvancedWebView.Listener {

    private val url: String? by lazy { WebWithPostDataExtraLoader(2, this).invoke() }
    private val title: String? by lazy { WebWithPostDataExtraLoader(1, this).invoke() }
    /**
     * The raw POST body. withPostData() stores it as the UTF-8 bytes of the given String.
     */
    private val postData: ByteArray? by lazy { intent.getByteArrayExtra("POST_DATA") }
    private val authorization: String? by lazy { WebWithPostDataExtraLoader(0, this).invoke() }
    /**
     * False when the extra is absent, which turns off every search-text step below.
     */
    private val isFromSearchFlight: Boolean by lazy { intent.getBooleanExtra("IS_FROM_SEARCHFLIGHT", false) }

    /**
     * Matched against the whole URL string by exact, case-sensitive equality, so a URL with any
     * extra query, fragment or other difference does not match.
     */
    private val allowedUrls = listOf("https://wav.bibi.amadeus.com/plnext/Airline/Override.action", "https://book.airline.example/plnext/Airline/Override.action")

    /**
     * Unlike WebActivity, back is never blocked here.
     */
    override fun goBack() {
        super.goBack()
        WeakReference(this).get()?.overridePendingTransition(0, R.anim.slide_down)
    }

    override fun onExternalPageRequest(url: String?) {
        // For a listed URL, the loading widget is shown, with its search text when coming from the
        // flight search. For any other URL, the widget is hidden and the search text is animated
        // instead.
        if (allowedUrls.contains(url)) {
            findViewById<LoadingContentWidget>(ViewIds.lottie_widget).showLoading()
            if (isFromSearchFlight) {
                // searchflight_text sits inside the loading widget, so it is looked up from the
                // widget rather than from the activity.
                val view = findViewById<LoadingContentWidget>(ViewIds.lottie_widget).findViewById<AppCompatTextView>(ViewIds.searchflight_text)
                ViewUtils.visible(view)
            }
        } else {
            findViewById<LoadingContentWidget>(ViewIds.lottie_widget).hideLoading()
            if (isFromSearchFlight) {
                findViewById<LoadingContentWidget>(ViewIds.lottie_widget).animateSearchText()
            }
        }
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        findViewById<LoadingContentWidget>(ViewIds.lottie_widget).showLoading()
        if (isFromSearchFlight) {
            val view = findViewById<LoadingContentWidget>(ViewIds.lottie_widget).findViewById<AppCompatTextView>(ViewIds.searchflight_text)
            ViewUtils.visible(view)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        findViewById<AppCompatTextView>(ViewIds.webview_title).text = title
        findViewById<AdvancedWebView>(ViewIds.webview).setListener(this, this)
        // A null or blank authorization adds no header.
        if (!authorization.isNullOrBlank()) findViewById<AdvancedWebView>(ViewIds.webview).addHttpHeader("Authorization", authorization)
        // The page is posted only when both the URL and the POST body are present. If either is
        // missing, nothing loads.
        url?.let {
            postData?.let {
                findViewById<WebView>(ViewIds.webview).postUrl(url, it)
            }
        }
        findViewById<AppCompatImageView>(ViewIds.close_iv).setOnClickListener(WebPostBackClickListener(this))
        findViewById<WebView>(ViewIds.webview).apply {
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
            }
            // Clears the WebView cache, including disk files, and its back/forward history.
            clearCache(true)
            clearHistory()
            setWebChromeClient(object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Prints each progress value to standard output.
                    println("PROGRESS:$newProgress")
                    // At full progress the widget is hidden and, for the flight search, its text
                    // is animated, the same steps onPageError takes.
                    if (newProgress == 100) this@WebWithPostDataActivity.findViewById<LoadingContentWidget>(ViewIds.lottie_widget).apply {
                        hideLoading()
                        if (isFromSearchFlight) animateSearchText()
                    }
                }
            })
        }
        // setAcceptThirdPartyCookies exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) CookieManager.getInstance().setAcceptThirdPartyCookies(findViewById(ViewIds.webview), true)
    }

    override fun onDestroy() {
        // Detach and empty the view before destroy(), swallowing exceptions so that a view with no
        // parent still gets destroyed.
        findViewById<WebView>(ViewIds.webview).apply {
            try {
                (parent as ViewGroup).removeView(this)
            } catch (ignored: Exception) {
            }
            try {
                removeAllViews()
            } catch (ignored: Exception) {
            }
            destroy()
        }
        super.onDestroy()
    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        findViewById<LoadingContentWidget>(ViewIds.lottie_widget).hideLoading()
        if (isFromSearchFlight) {
            findViewById<LoadingContentWidget>(ViewIds.lottie_widget).animateSearchText()
        }
    }

    override fun onPageFinished(url: String?) {
    }

    override fun onDownloadRequested(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long, contentDisposition: String?, userAgent: String?) {
    }

    /**
     * The WebView is paused before the activity and resumed after it.
     */
    override fun onPause() {
        findViewById<WebView>(ViewIds.webview).onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<WebView>(ViewIds.webview).onResume()
    }

    companion object {
        /**
         * Shared by every caller: each with() replaces the Intent and the stored activity.
         */
        lateinit var intent: Intent
        private var contextRef: WeakReference<BaseActivity>? = null
        private var activity: BaseActivity? = null
        private val instance: WebWithPostDataActivity = WebWithPostDataActivity()

        /**
         * The context must be a BaseActivity, or the cast throws ClassCastException. The other
         * with* calls need this Intent to exist first.
         */
        fun with(context: Context): Companion = apply {
            intent = Intent(context, WebWithPostDataActivity::class.java)
            contextRef = WeakReference(context as BaseActivity)
            activity = contextRef?.get()
            instance
        }

        fun withAuthorization(authorization: String?): Companion = apply { intent.putExtra("AUTHORIZATION", authorization) }

        /**
         * A null String stores a null extra, so postData reads null and onCreate posts nothing.
         */
        fun withPostData(postData: String?): Companion = apply {
            intent.putExtra("POST_DATA", postData?.toByteArray())
        }

        fun withTitle(title: String): Companion = apply { intent.putExtra("TITLE_EXTRA", title) }

        fun withUrl(url: String): Companion = apply { intent.putExtra("URL_EXTRA", url) }

        /**
         * Nothing starts while a forced update is required or the app is frozen.
         */
        fun launch() {
            if (!MainApplication.forceUpdateRequired && !MainApplication.freezeApp) {
                activity?.startActivity(intent)
                WeakReference(activity as BaseActivity).get()?.overridePendingTransition(R.anim.slide_up, 0)
            }
        }
    }
}
