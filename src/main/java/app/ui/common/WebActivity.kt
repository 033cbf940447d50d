/*
 * Base screen that hosts a WebView. onCreate inflates the binding and then calls setupWebView,
 * which configures settings, registers the analytics bridge and loads getStartUrl. WebClient shows
 * loading when a page starts and hides it when the page finishes. It sends each navigation either
 * into the WebView or to the subclass's onExternalUrl. Subclasses supply the start URL, the host
 * URL string and the external handler.
 */
package app.ui.common

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.ActivitySalesforceBinding
import app.view.ext.ViewVisibility
import app.session.HomeDependencyFactory
import es.pelrevia.rentabilibar.R
import analytics.JsAnalyticsBridge

abstract class WebActivity: BaseActivity() {

    /**
     * Assigned in onCreate before setupWebView; the loading methods throw if called earlier.
     */
    lateinit var binding: ActivitySalesforceBinding

    lateinit var sessionManager: HomeDependencyFactory
    /**
     * Built at construction with this activity and exposed to page scripts in setupWebView.
     */
    private val analyticsInterface = JsAnalyticsBridge(this)

    abstract fun onExternalUrl(url: String)
    abstract fun getHostUrl(): String
    abstract fun getStartUrl(): String

    override fun showLoading() {
        ViewVisibility.show(binding.progressBar)
        binding.webView.alpha = 0.5f
    }

    override fun hideLoading() {
        ViewVisibility.hide(binding.progressBar)
        binding.webView.alpha = 1f
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.toolbar?.apply {
            setBackAction { onBackPressed() }
            showTitleOnly()
        }
        binding.webView?.apply {
            settings.apply {
                javaScriptEnabled = true
                allowFileAccessFromFileURLs = false
                javaScriptCanOpenWindowsAutomatically = true
                databaseEnabled = true
                domStorageEnabled = true
            }
            // Clears the cache, including files on disk, every time the screen is set up, so pages
            // load fresh.
            binding.webView.clearCache(true)
            // Remote debugging of web contents is enabled only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled(
                (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
            // Scripts in loaded pages can reach the bridge under the name AnalyticsWebInterface.
            binding.webView.addJavascriptInterface(analyticsInterface, "AnalyticsWebInterface")
            webViewClient = WebClient()
            loadUrl(getStartUrl())
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_salesforce

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySalesforceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWebView()
    }

    private inner class WebClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideLoading()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoading()
        }

        /**
         * Order matters: any URL containing getHostUrl goes to onExternalUrl first, even on the
         * start host. Other URLs on the start URL's host load in this WebView, and everything else
         * goes external. Returning true stops the WebView from loading the URL itself.
         */
        override fun shouldOverrideUrlLoading(main: WebView, url: String): Boolean =
            if (url.contains(getHostUrl())) {
                onExternalUrl(url)
                true
            } else if (Uri.parse(url).host == Uri.parse(getStartUrl()).host) {
                main.loadUrl(url)
                false
            } else {
                onExternalUrl(url)
                true
            }
    }
}
