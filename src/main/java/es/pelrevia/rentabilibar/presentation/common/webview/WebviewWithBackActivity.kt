/*
 * Shows one web page in a WebView, with the URL and an optional heading from intent extras, and a
 * toolbar back action that steps back through visited pages before leaving. The setup matches the
 * plain webview screen. The back logic depends on the history list, which the WebViewClient fills
 * with one entry per page start. onCreate must assign binding before setupWebView, because every
 * step and callback reads it.
 */
package es.pelrevia.rentabilibar.presentation.common.webview

import analytics.JsAnalyticsBridge
import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.binding.ActivityWebviewBinding
import es.pelrevia.rentabilibar.R
import app.view.ext.dp

class WebviewWithBackActivity : BaseWebviewWithBackActivity() {

    lateinit var binding: ActivityWebviewBinding

    /**
     * This holds one entry per page start and is appended by onPageStarted. The back action trims
     * it, and it decides whether back leaves the screen.
     */
    val history: ArrayList<String> = arrayListOf()

    private val jsBridge = JsAnalyticsBridge(this)

    override fun getLayoutId() = R.layout.activity_webview

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.toolbar?.apply {
            showTitleOnly()
            setBackAction {
                // If history has 4 entries, back removes two, leaving 2. goBack then starts a
                // page, which adds one, so there are 3. The next back press sees 3 < 4 and leaves
                // the screen.
                if (history.size < 4) super.onBackPressed()
                else {
                    binding.progressBar.visibility = View.VISIBLE
                    // Drop the last two recorded URLs before navigating back
                    history.removeAt(history.lastIndex)
                    history.removeAt(history.lastIndex)
                    // onPageStarted re-adds the page goBack returns to, so each back step shrinks
                    // history by one overall.
                    binding.webView.goBack()
                }
            }
        }

        binding.progressBar.isIndeterminate = true
        binding.progressBar.indeterminateDrawable.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                ),
                BlendModeCompat.SRC_IN
            )
        )
        binding.progressBar.setBackgroundResource(android.R.color.transparent)
        binding.progressBar.visibility = View.VISIBLE

        // A missing title extra becomes an empty string, which hides the heading view.
        val webviewTitle = intent.getStringExtra("extra_webview_title") ?: ""
        if (webviewTitle.isEmpty()) {
            binding.webviewTitle.visibility = View.GONE
        } else {
            // When a heading is shown, the WebView also gets 16 dp margins on all sides.
            binding.webviewTitle.visibility = View.VISIBLE
            binding.webviewTitle.text = webviewTitle
            (binding.webView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(16.dp, 16.dp, 16.dp, 16.dp)
        }
        val url = intent.getStringExtra("extra_webview_url") ?: ""
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.clearCache(true)
        // Remote debugging of web contents is on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        binding.webView.settings.domStorageEnabled = true
        // Page scripts reach the bridge's exposed methods through the global object
        // AnalyticsWebInterface.
        binding.webView.addJavascriptInterface(jsBridge, "AnalyticsWebInterface")
        binding.webView.loadUrl(url)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
                // Every page start, including those from goBack, adds an entry that the back
                // action's threshold counts.
                history.add(url!!)
            }

            // Each navigation is loaded again into this same WebView, so links stay inside the
            // screen.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                view.loadUrl(request.url.toString())
                return false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs before setupWebView loads the first URL, so goBack cannot return to earlier
        // pages.
        binding.webView.clearHistory()
        setupWebView()
    }
}
