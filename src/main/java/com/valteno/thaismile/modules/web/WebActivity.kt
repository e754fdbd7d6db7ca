/*
 * Shows a web page full-screen and, when the page navigates to a URL containing "registersuccess",
 * takes an encoded "apirequest" query value from it and sends it to the API. Callers build the
 * launch Intent through the companion, either with start() in one call or with with(), withUrl(),
 * withTitle() and launch() in that order, because each later call writes into the Intent that
 * with() creates. The activity reads those extras lazily through WebActivityExtraLoader.
 * AdvancedWebView reports page events back here, and they toggle the loading widget. Once
 * registerSuccess is set, goBack does nothing.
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
import app.api.ApiClient
import app.web.callback.WebBackClickListener
import app.web.callback.WebResponseHandler
import im.delight.android.webview.AdvancedWebView
import java.lang.ref.WeakReference
import java.net.URLDecoder

@Suppress("unused")
class WebActivity : BaseActivity(), AdvancedWebView.Listener {

    /**
     * These are read from the launch Intent on first access. WebActivityExtraLoader maps index 2
     * to URL_EXTRA, 1 to TITLE_EXTRA and 0 to AUTHORIZATION.
     */
    private val url: String? by lazy { WebActivityExtraLoader(2, this).invoke() }
    private val title: String? by lazy { WebActivityExtraLoader(1, this).invoke() }
    private val authorization: String? by lazy { WebActivityExtraLoader(0, this).invoke() }
    /**
     * Set when the registersuccess page is reached. From then on, goBack ignores back requests.
     */
    private var registerSuccess: Boolean = false

    override fun goBack() {
        if (!registerSuccess) {
            super.goBack()
            // The screen shown next gets no enter animation, and this one slides down as it
            // leaves.
            WeakReference(this).get()?.overridePendingTransition(0, R.anim.slide_down)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        findViewById<AppCompatTextView>(ViewIds.webview_title).text = title
        findViewById<AdvancedWebView>(ViewIds.webview).setListener(this, this)
        // The header is registered with AdvancedWebView and also passed in the map below for the
        // first load. A null, empty or blank value, such as start()'s default "", adds no header.
        if (!authorization.isNullOrBlank()) findViewById<AdvancedWebView>(ViewIds.webview).addHttpHeader("Authorization", authorization)
        val headers = if (authorization.isNullOrBlank()) linkedMapOf() else linkedMapOf("Authorization" to authorization)
        // With no URL extra, nothing is loaded.
        url?.let { findViewById<WebView>(ViewIds.webview).loadUrl(it, headers) }
        findViewById<AppCompatImageView>(ViewIds.close_iv).setOnClickListener(WebBackClickListener(this))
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
                    // Only full progress hides the widget. onPageStarted shows it again for each
                    // new navigation.
                    if (newProgress == 100) this@WebActivity.findViewById<LoadingContentWidget>(ViewIds.lottie_widget).hideLoading()
                }
            })
        }
        findViewById<LoadingContentWidget>(ViewIds.lottie_widget).showLoading()
        // setAcceptThirdPartyCookies exists only from API 21, so older devices keep the WebView
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) CookieManager.getInstance().setAcceptThirdPartyCookies(
            findViewById(ViewIds.webview),
            true
        )
    }

    override fun onDestroy() {
        // The WebView is detached from its parent and emptied before destroy(). Exceptions from
        // each step are swallowed, so a view that is already detached still reaches destroy(); its
        // null parent would make the cast throw.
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

    override fun onExternalPageRequest(url: String?) {
        // Only URLs containing registersuccess are acted on here, and all others are ignored.
        if (url!!.contains("registersuccess")) {
            // Takes the text after the first '?' (or the whole rest if there is none), splits it
            // on '&' and decodes the value of the first pair containing apirequest. The value is
            // everything after that pair's first '='. For "x/registersuccess?apirequest=a%3Db&c=1"
            // this yields "a=b".
            val responseObject = url.substringAfter("/").substringAfter("?").split("&").firstOrNull {
                it.contains("apirequest")
            }?.let {
                URLDecoder.decode(
                    it.substringAfter("="), "UTF-8"
                )
            }

            // The decoded value is sent only when it is non-blank. The call runs asynchronously,
            // and its result goes to a WebResponseHandler built with this activity.
            if (!responseObject.isNullOrBlank()) ApiClient.INSTANCE.service.decodeFlightData(responseObject).enqueue(ApiClient.INSTANCE.createCallback(WebResponseHandler(this)))

            // The loading widget and registerSuccess are set whether or not a request was sent, so
            // back is blocked from here on either way.
            findViewById<LoadingContentWidget>(ViewIds.lottie_widget).showLoading()
            val decorView = WeakReference(window.decorView as ViewGroup)
            registerSuccess = true
        }
    }

    /**
     * A failed load also hides the loading widget, since progress may never reach 100.
     */
    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        findViewById<LoadingContentWidget>(ViewIds.lottie_widget).hideLoading()
    }

    override fun onPageFinished(url: String?) {
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        findViewById<LoadingContentWidget>(ViewIds.lottie_widget).showLoading()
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

    /** Java's builder over the companion's with/withUrl/withTitle/launch. */
    class Builder(private val launcher: Companion) {
        /**
         * Each setter returns the Builder so Java callers can chain calls. They write into the
         * shared companion Intent, which builder() has already created through with().
         */
        fun url(url: String) = apply { launcher.withUrl(url) }
        fun title(title: String) = apply { launcher.withTitle(title) }
        fun start() = launcher.launch()
    }

    @Suppress("unused")
    companion object {
        /**
         * Companion state is shared by every caller. Each with() replaces the Intent and the
         * stored activity, so two with()/launch() chains must not interleave.
         */
        lateinit var intent: Intent
        private var contextRef: WeakReference<BaseActivity>? = null
        private var activity: BaseActivity? = null
        private val instance: WebWithPostDataActivity = WebWithPostDataActivity()

        /**
         * The context must be a BaseActivity, or the cast throws ClassCastException. The Intent
         * built here is the one the chained calls below add to.
         */
        fun with(context: Context): Companion = apply {
            intent = Intent(context, WebActivity::class.java)
            contextRef = WeakReference(context as BaseActivity)
            activity = contextRef?.get()
            instance
        }

        /**
         * Called without a prior with(), the lateinit intent throws
         * UninitializedPropertyAccessException.
         */
        fun withTitle(title: String): Companion = apply { intent.putExtra("TITLE_EXTRA", title) }

        fun withUrl(url: String): Companion = apply { intent.putExtra("URL_EXTRA", url) }

        /**
         * Starts from the activity given to with() and slides the new screen up. Unlike start(),
         * it does not check the MainApplication flags.
         */
        fun launch() {
            activity?.startActivity(intent)
            WeakReference(activity as BaseActivity).get()?.overridePendingTransition(R.anim.slide_up, 0)
        }

        fun from(context: Context): Companion = with(context)

        fun builder(context: Context): Builder = Builder(with(context))

        /**
         * JvmOverloads also gives Java a three-argument form that passes "" for authorization,
         * which adds no header.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context, title: String?, url: String, authorization: String? = ""
        ) {
            // Nothing is launched while a forced update is required or the app is frozen. When a
            // launch does happen, the new Intent is also stored in the companion's intent field.
            if (!MainApplication.forceUpdateRequired && !MainApplication.freezeApp) {
                intent = Intent(context, WebActivity::class.java).apply {
                    putExtra("AUTHORIZATION", authorization)
                    putExtra("URL_EXTRA", url)
                    putExtra("TITLE_EXTRA", title)
                }.also {
                    context.startActivity(it)
                }
                // Here too, context must be a BaseActivity, or the cast throws.
                WeakReference(context as BaseActivity).get()?.overridePendingTransition(R.anim.slide_up, 0)
            }
        }
    }
}
