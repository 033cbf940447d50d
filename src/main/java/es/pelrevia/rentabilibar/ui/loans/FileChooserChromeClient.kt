/*
 * A web chrome client that intercepts WebView file chooser requests. It hands the result callback
 * to the caller first, then triggers the caller's chooser action, so that action can already use
 * the stored callback.
 */
package es.pelrevia.rentabilibar.ui.loans

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class FileChooserChromeClient(
    private val callback: (ValueCallback<Array<Uri>>?) -> Unit,
    private val filechoose: () -> Unit
) : com.google.accompanist.web.AccompanistWebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        callback(filePathCallback)
        filechoose()
        // Returning true tells the WebView the request is handled, so the stored callback must
        // later receive a value.
        return true
    }
}
