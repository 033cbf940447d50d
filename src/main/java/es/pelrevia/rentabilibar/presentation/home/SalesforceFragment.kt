/*
 * Hosts a WebView that loads a fixed logout page from the backend and calls the onExit callback as
 * soon as that page tries to navigate anywhere else. onViewCreated binds the view and then runs
 * setupWebView. That method turns on JavaScript and storage, clears the cache, exposes the
 * analytics bridge and loads the page. The inner client's page start and finish callbacks toggle
 * the progress bar and dim the WebView while loading.
 */
package es.pelrevia.rentabilibar.presentation.home

import app.di2.BackendUrls
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebViewBinding
import app.ui.common.BaseFragment
import app.view.ext.ViewVisibility
import analytics.JsAnalyticsBridge
import es.pelrevia.rentabilibar.R

class SalesforceFragment(val onExit: () -> Unit) : BaseFragment() {
    override fun getLayoutResId(): Int = R.layout.fragment_salesforce

    /**
     * Lazy creation delays requireActivity until setupWebView first uses the bridge, which is
     * after the fragment is attached.
     */
    private val analyticsInterface by lazy { JsAnalyticsBridge(requireActivity()) }
    lateinit var binding: WebViewBinding

    private fun setupWebView() {
        binding.webview?.apply {
            settings.apply {
                javaScriptEnabled = true
                @Suppress("DEPRECATION")
                allowFileAccessFromFileURLs = true
                javaScriptCanOpenWindowsAutomatically = true
                databaseEnabled = true
                domStorageEnabled = true
            }
            // Passing true also drops disk-cached files, so each time the fragment opens it
            // fetches the logout page again.
            binding.webview.clearCache(true)
            // Remote WebView debugging follows the app's debuggable flag bit, so it is on only in
            // debuggable builds.
            WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            // AnalyticsWebInterface is the global object name that page scripts use to reach the
            // bridge.
            binding.webview.addJavascriptInterface(
                analyticsInterface,
                "AnalyticsWebInterface"
            )
            webViewClient = SalesforceWebViewClient()
            loadUrl(BackendUrls.url("https://auth.portal.example/sso/secur/logout.jsp?retUrl=%2Fsso%2Flogout?retUrl=app.portal%3A%2F%2Flogin"))
        }
    }

    private inner class SalesforceWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoading()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideLoading()
        }

        // Any navigation away from the logout page closes this screen
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The match is exact string equality against the same BackendUrls.url value that
            // setupWebView loads, so any redirect or query change counts as leaving; returning
            // true cancels that navigation.
            when {
                url != BackendUrls.url("https://auth.portal.example/sso/secur/logout.jsp?retUrl=%2Fsso%2Flogout?retUrl=app.portal%3A%2F%2Flogin") -> {
                    onExit.invoke()
                    return true
                }
                else -> {
                    view.loadUrl(url)
                    return false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WebViewBinding.bind(view)
        setupWebView()
    }

    override fun showLoading() {
        ViewVisibility.show(binding.progressBar)
        // Half alpha dims the page while the progress bar is shown; hideLoading restores it to 1.
        binding.webview.alpha = .5f
    }

    override fun hideLoading() {
        ViewVisibility.hide(binding.progressBar)
        binding.webview.alpha = 1f
    }
}
