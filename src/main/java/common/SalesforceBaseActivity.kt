/*
 * Unlike BaseSalesforceActivity, it sets the layout as content itself. It also routes loading
 * state through the base activity's showLoading and hideLoading, which it overrides to toggle the
 * progress bar. The web client's page start and finish call those overrides, and the toolbar's
 * back action runs normal back handling.
 */
package common

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.ActivitySalesforceBinding
import app.session.HomeDependencyFactory
import app.ui.common.BaseActivity
import app.view.ext.ViewVisibility
import hilt.scope.ApiError
import javax.inject.Inject

/**
 * A Salesforce community page opened in a web view with the user's session: it loads
 * getLoginUrl() and, once the page navigates to an address starting with getRedirectUrl(), hands
 * that address to onRedirect instead of loading it. An empty redirect address means there is none.
 */
abstract class SalesforceBaseActivity : BaseActivity() {

    /**
     * Inflated and set as content in onCreate before setupWebView reads it; any earlier access
     * throws.
     */
    lateinit var binding: ActivitySalesforceBinding

    /** Holds the session; its access token is the session id the community pages accept. */
    @Inject
    lateinit var sessionManager: HomeDependencyFactory

    abstract fun getLoginUrl(): String

    /**
     * Read on every navigation rather than once, so its current value decides each redirect check.
     */
    abstract fun getRedirectUrl(): String

    abstract fun onRedirect(url: String)

    /** An API failure while the page is open is shown like any other API error. */
    open fun showApiFailure(apiError: ApiError) {
        showApiError(apiError)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySalesforceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWebView()
    }

    /**
     * These override the base hooks, so any other caller of showLoading also drives this progress
     * bar.
     */
    override fun showLoading() {
        ViewVisibility.show(binding.progressBar)
    }

    override fun hideLoading() {
        ViewVisibility.hide(binding.progressBar)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.toolbar.setBackAction { onBackPressed() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideLoading()
            }

            // Uses the string overload of shouldOverrideUrlLoading. The emptiness check is needed
            // because every address starts with an empty prefix, so without it all navigations
            // would be handed to onRedirect.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val redirectUrl = getRedirectUrl()
                return if (redirectUrl.isNotEmpty() && url.startsWith(redirectUrl)) {
                    onRedirect(url)
                    true
                } else {
                    false
                }
            }
        }
        // Loading starts after the client is installed, so the first page's start and finish also
        // toggle the progress bar.
        binding.webView.loadUrl(getLoginUrl())
    }
}
