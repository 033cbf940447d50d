/*
 * Drives a Compose loading flag from WebView page events. The flag is set to true when any page
 * starts and cleared only when a finished page reports progress 100.
 */
package app.course.view

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class LoadingWebViewClient(private val loading: MutableState<Boolean>) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        if (view?.progress == 100) {
            loading.value = false
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loading.value = true
    }
}
