package es.pelrevia.rentabilibar.ui.loans

import android.graphics.Bitmap
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient

/**
 * Forwards page start and finish URLs to the callbacks after the accompanist client has handled them; the
 * URL may be null.
 */
class LoansWebViewClient(
    private val onLoading: (String?) -> Unit,
    private val onFinished: (String?) -> Unit
) : AccompanistWebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onFinished(url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onLoading(url)
    }
}
