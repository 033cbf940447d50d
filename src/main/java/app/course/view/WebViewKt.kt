/*
 * Shows a URL in an Android WebView embedded in Compose and overlays a loading dialog while a page
 * is in progress. The remembered loading state is shared: LoadingWebViewClient writes it, and this
 * composable reads it to decide whether to draw the overlay.
 */
package app.course.view

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.loading.DialogLoadingOverlay

@Composable
fun WebContent(url: String, modifier: Modifier = Modifier) {
    // remember keeps the same state object across recompositions, so the client created once in
    // factory keeps writing to the state read below.
    val loading: MutableState<Boolean> = remember { mutableStateOf(false) }

    Box(modifier = modifier) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    webViewClient = LoadingWebViewClient(loading)
                    settings.apply {
                        javaScriptEnabled = true
                        // Replaces the WebView's default user agent with the JVM http.agent
                        // property.
                        userAgentString = System.getProperty("http.agent")
                        useWideViewPort = true
                    }
                    // The update block also calls loadUrl, so on first composition the page can be
                    // requested from both factory and update.
                    loadUrl(url)
                }
            },
            modifier = modifier,
            update = { webView ->
                webView.loadUrl(url)
            }
        )
        // The overlay sits above the WebView in the Box and appears or disappears as the client
        // flips the flag.
        if (loading.value) {
            DialogLoadingOverlay.Content()
        }
    }
}
