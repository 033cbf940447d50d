/*
 * Subclasses supply the two addresses and the callback. onCreate configures the web view, installs
 * a client that routes navigations, and starts loading, so redirectUri and loginUrl must already
 * be usable during super's onCreate chain.
 */
package base

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.ActivitySalesforceBinding
import app.ui.common.BaseActivity

/**
 * Base of the Salesforce web sign-in screens. It inflates the web view layout (the screen sets it as
 * its content), opens [loginUrl] in the web view, and hands every address that starts with
 * [redirectUri] to [onCallbackUrl] instead of loading it: that redirect carries the sign-in result.
 * The progress bar shows while a page loads.
 */
abstract class BaseSalesforceActivity : BaseActivity() {

    /** The address the sign-in page redirects to once it is done. */
    abstract val redirectUri: String

    /** The sign-in page the web view opens. */
    abstract val loginUrl: String

    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var binding: ActivitySalesforceBinding

    /** Receives the redirect address, with the tokens or the error in its fragment or query. */
    abstract fun onCallbackUrl(url: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySalesforceBinding.inflate(layoutInflater)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true stops the web view from loading the address, and false lets it
            // continue.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                interceptRedirect(request.url.toString())

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.progressBar.visibility = View.GONE
            }
        }
        // Loading starts only after the client is installed, so the progress bar reacts to this
        // first page too.
        binding.webView.loadUrl(loginUrl)
    }

    private fun interceptRedirect(url: String): Boolean {
        if (!url.startsWith(redirectUri)) return false
        onCallbackUrl(url)
        return true
    }
}
